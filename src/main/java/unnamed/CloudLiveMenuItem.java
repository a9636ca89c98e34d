/*
 * Checkable in-meeting menu item built only from fixed resource ids. Its label, checked text and
 * unchecked text all point at the same string, so the text shown never changes with the checked
 * state.
 */
package unnamed;

public class CloudLiveMenuItem implements CheckableItem {

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_live;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_cloud_live;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_cloud_live;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_live;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_live;
    }
}
