/*
 * Title and subtitle pair; both fields start null and have no setters.
 */
package unnamed;

public class TitleSubtitlePair {
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
