/*
 * List option whose title is the hwmconf_participant_list_option_waiting string resource and which
 * always reports itself enabled.
 */
package unnamed;

public class ParticipantListOption implements ListOption {
    @Override
    public int getTitleResId() {
        return HwmconfStringIds.hwmconf_participant_list_option_waiting;
    }

    public boolean isEnabled() {
        return true;
    }
}
