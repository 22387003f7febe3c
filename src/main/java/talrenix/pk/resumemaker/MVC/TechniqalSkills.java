package talrenix.pk.resumemaker.MVC;

/**
 * One technical skill and its level in percent (as text). Stored under TemplateCatagory.TechniqalskillKey.
 */
public class TechniqalSkills {
    private String techniqalskill;
    private String skillpercentage;

    public TechniqalSkills(String techniqalskill, String skillpercentage) {
        this.techniqalskill = techniqalskill;
        this.skillpercentage = skillpercentage;
    }

    public String gettechniqalskill() {
        return techniqalskill;
    }

    public String getSkillpercentage() {
        return skillpercentage;
    }
}
