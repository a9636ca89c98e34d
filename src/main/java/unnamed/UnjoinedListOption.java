package unnamed;

/**
 * List option titled with the absent (not yet joined) string. It is always enabled.
 */
public class UnjoinedListOption implements ListOption {
    @Override
    public int getTitleResId() {
        return HwmconfStringIds.hwmconf_participant_list_option_absent;
    }

    public boolean isEnabled() {
        return true;
    }
}
