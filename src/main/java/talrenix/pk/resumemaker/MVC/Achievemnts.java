/*
 * Holds four strings that are fixed at construction and read back through getters. No field is
 * checked, so any of them may be null or empty.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * One achievement. Stored under TemplateCatagory.AchiKey.
 */
public class Achievemnts {
    private String achiTitle;
    private String achiDate;
    private String achiOriginization;
    private String achiDesc;

    /**
     * The argument order is title, date, organisation, description. All four are strings, so
     * swapped arguments still compile but land in the wrong row fields.
     */
    public Achievemnts(String achiTitle, String achiDate, String achiOriginization, String achiDesc) {
        this.achiTitle = achiTitle;
        this.achiDate = achiDate;
        this.achiOriginization = achiOriginization;
        this.achiDesc = achiDesc;
    }

    public String getAchiTitle() {
        return achiTitle;
    }

    public String getAchiDate() {
        return achiDate;
    }

    public String getAchiOriginization() {
        return achiOriginization;
    }

    public String getAchiDesc() {
        return achiDesc;
    }
}
