/*
 * Fixed menu item for the in-meeting virtual background. The checked, unchecked and plain text all
 * use the same string resource, and the id and image are fixed as well.
 */
package unnamed;

public class VirtualBackgroundItem2 implements CheckableItem {
    @Override
    public int getCheckedText() {
        return R.string.hwmconf_virtual_background;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_inmeeting_virtual_bg;
    }

    @Override
    public int getImage() {
        return R.drawable.hwmconf_virtual_bg;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_virtual_background;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_virtual_background;
    }
}
