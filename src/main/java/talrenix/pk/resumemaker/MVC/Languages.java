package talrenix.pk.resumemaker.MVC;

/**
 * One language and how well it is spoken. Stored under TemplateCatagory.LanguageKey.
 */
public class Languages {
    private String language;
    private String experties;

    public Languages(String language, String experties) {
        this.language = language;
        this.experties = experties;
    }

    public String getLanguage() {
        return language;
    }

    public String getExperties() {
        return experties;
    }
}
