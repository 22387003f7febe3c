/*
 * Immutable holder of five strings for one job, set once by the constructor and read by
 * ExperienceAdopter to fill a row.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * One job of the experience section. Gson stores it under TemplateCatagory.ExperienceKey by these field names.
 */
public class Experience {
    /**
     * Renaming these fields changes the stored JSON keys, so data saved earlier would no longer
     * load into them.
     */
    private String companyname;
    private String designation;
    /**
     * Dates are plain text; nothing here parses or orders them.
     */
    private String startDate;
    private String endDate;
    private String jobDescription;

    public Experience(String companyname, String designation, String startDate, String endDate, String jobDescription) {
        this.companyname = companyname;
        this.designation = designation;
        this.startDate = startDate;
        this.endDate = endDate;
        this.jobDescription = jobDescription;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getDesignation() {
        return designation;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getJobDescription() {
        return jobDescription;
    }
}
