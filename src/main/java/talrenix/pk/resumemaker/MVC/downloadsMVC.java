package talrenix.pk.resumemaker.MVC;

/**
 * One saved PDF in the downloads list, by its file name.
 */
public class downloadsMVC {
    private final String name;

    public downloadsMVC(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
