package talrenix.pk.resumemaker.MVC;

/**
 * One entry of the profile list. Profile_Activity keeps the list in ProfilesPref as Gson JSON, so
 * the field name is part of the stored form.
 */
public class Profiles {
    private String Profile_Name;

    public Profiles(String Profile_Name) {
        this.Profile_Name = Profile_Name;
    }

    public String getProfile_Name() {
        return Profile_Name;
    }
}
