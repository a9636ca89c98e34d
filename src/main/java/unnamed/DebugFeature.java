package unnamed;

/**
 * Debug list entry that turns the debug hooks on and off: checked offers closing, unchecked opening.
 */
public class DebugFeature implements CheckableItem {
    @Override
    public int getId() {
        return 0;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_hook_debug_close;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_hook_debug_open;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_hook_debug_open;
    }
}
