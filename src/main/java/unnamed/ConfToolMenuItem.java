package unnamed;

/**
 * "More" menu entry that opens the dial pad; the menu keeps it only in the main meeting while
 * dialing is enabled.
 */
public class ConfToolMenuItem implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_inmeeting_dial_btn;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_toolbar_btn_dial;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_dial_pad;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_dial_pad;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_dial_pad;
    }
}
