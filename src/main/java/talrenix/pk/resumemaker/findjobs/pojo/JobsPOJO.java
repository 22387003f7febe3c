/*
 * Plain data holder with five String fields, getters only and no setters. Gson, set up in the API
 * client, fills the fields by reflection, so field names must match the JSON keys. A key missing
 * from the response leaves its field null.
 */
package talrenix.pk.resumemaker.findjobs.pojo;

/** One job listing as the job search API sends it. */
public class JobsPOJO {
    private String title;
    private String company;
    private String city;
    private String state;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCompany() {
        return company;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
