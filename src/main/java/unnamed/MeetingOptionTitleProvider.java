package unnamed;

/**
 * a provider to get option title Res.
 *
 */
public class MeetingOptionTitleProvider implements ListOption{
    @Override public int getTitleResId() {
        return HwmconfStringIds.hwmconf_participant_list_option_meeting;
    }
}
