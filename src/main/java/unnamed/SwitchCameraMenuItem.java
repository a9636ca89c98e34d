/*
 * Menu entry for switching the camera, with fixed view, text and image resources. Checked and
 * unchecked text are the same string, so the label never changes with the item's state.
 */
package unnamed;

public class SwitchCameraMenuItem implements CheckableItem {
    public SwitchCameraMenuItem() {
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_more_menu_switch_camera;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_switch_camera;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_more_item_switch_camera;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_switch_camera;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_switch_camera;
    }
}
