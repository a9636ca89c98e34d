/*
 * Toolbar entry for rotating the screen: it supplies a fixed view id and image and ignores any
 * conference info it is given.
 */
package unnamed;

public class RotateScreenMenuItem implements ToolbarItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_slidelist_rotate_screen;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_scroll_to_lan;
    }

    @Override
    public void setConfInfo(SlideMenuHost confInfo) {
        return;
    }
}
