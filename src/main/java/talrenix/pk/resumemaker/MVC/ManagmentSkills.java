/*
 * Holds one management skill as text, fixed at construction. MgtskillsAdopter reads it through
 * getManagmentskill to fill a row.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * One management skill. Stored under TemplateCatagory.ManagmentSkillKey.
 */
public class ManagmentSkills {
    private String managmentskill;

    public ManagmentSkills(String managmentskill) {
        this.managmentskill = managmentskill;
    }

    public String getManagmentskill() {
        return managmentskill;
    }
}
