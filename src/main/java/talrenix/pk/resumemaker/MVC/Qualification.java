/*
 * Holds one degree's name, institute, and start and end dates as text, fixed at construction.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * One degree of the qualification section. Stored under TemplateCatagory.QualificationKey.
 */
public class Qualification {
    private String degreeName;
    private String instituteName;
    /**
     * Both dates are free text, so nothing enforces that the start comes before the end.
     */
    private String startDate;
    private String endDate;

    /**
     * The degree comes before the institute. Both are strings, so swapping them compiles but shows
     * each value in the other's place.
     */
    public Qualification(String degreeName, String instituteName, String startDate, String endDate) {
        this.degreeName = degreeName;
        this.instituteName = instituteName;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
