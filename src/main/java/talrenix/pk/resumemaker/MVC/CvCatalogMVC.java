package talrenix.pk.resumemaker.MVC;

/**
 * One CV catalog entry: the template's title and its picture.
 */
public class CvCatalogMVC {
    private final String title;
    private final int image;

    public CvCatalogMVC(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
