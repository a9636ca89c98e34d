/*
 * Holds a title and a subtitle on top of BaseItem; setters return this so calls chain, and unset
 * fields stay null.
 */
package unnamed;

public class TitledItem extends BaseItem {
    private String title;

    private String subtitle;

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public TitledItem setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public TitledItem setTitle(String title) {
        this.title = title;
        return this;
    }
}
