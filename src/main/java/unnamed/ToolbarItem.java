/*
 * Contract for a toolbar entry: a view id, an icon, and a setter for conference info.
 */
package unnamed;

public interface ToolbarItem {
    int getId();

    int getImage();

    void setConfInfo(SlideMenuHost confInfo);
}
