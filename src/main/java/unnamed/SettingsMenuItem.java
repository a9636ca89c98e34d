/*
 * Fixed menu entry for the meeting settings. The same string is used as label, checked text and
 * unchecked text, so the entry looks the same whatever its checked state.
 */
package unnamed;

/**
 * Entry of the more menu that opens the meeting settings.
 */
public class SettingsMenuItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_conf_setting;
    }

    @Override
    public int getImage() {
        // A real drawable is returned here, so this entry shows an icon.
        return DrawableResources.hwmconf_more_item_setting;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_mine_settings;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_mine_settings;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_mine_settings;
    }
}
