package unnamed;

/**
 * The breakout-room entry of the meeting screen's slide list: the list shows the breakout bubble
 * in its place.
 */
public class ContentToolbarItem implements ToolbarItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_slidelist_breakout_conf;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_breakout_conf_icon_img;
    }

    @Override
    public void setConfInfo(SlideMenuHost confInfo) {
        return;
    }
}
