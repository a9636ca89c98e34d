package unnamed;

/**
 * A section header of a list.
 */
public class TitleItem extends BaseItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
