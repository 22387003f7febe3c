/*
 * Holds a project's name, description, start and end dates and link as five strings, set by the
 * constructor and read through getters.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * One project. Stored under TemplateCatagory.ProjectsKey.
 */
public class Projects {
    private String projectName;
    private String projectDescription;
    private String startDate;
    private String endDate;
    /**
     * The link is stored as given, with no check that it is a valid URL.
     */
    private String projectUrl;

    /**
     * Parameter order matches field order: the description comes second, before the dates.
     */
    public Projects(String projectName, String projectDescription, String startDate, String endDate, String projectUrl) {
        this.projectName = projectName;
        this.projectDescription = projectDescription;
        this.startDate = startDate;
        this.endDate = endDate;
        this.projectUrl = projectUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getProjectUrl() {
        return projectUrl;
    }
}
