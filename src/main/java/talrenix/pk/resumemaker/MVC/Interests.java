/*
 * Holds one interest name, set by the constructor and read through getinterestname; there is no
 * setter.
 */
package talrenix.pk.resumemaker.MVC;

/**
 * One interest. Stored under TemplateCatagory.InterestsKey.
 */
public class Interests {
    private String interestname;

    public Interests(String interestname) {
        this.interestname = interestname;
    }

    public String getinterestname() {
        return interestname;
    }
}
