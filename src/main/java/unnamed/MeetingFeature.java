package unnamed;

/**
 * Participant list button that mutes everyone; shown activated while the meeting is all muted.
 */
public class MeetingFeature implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_mute_all;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_mute_all;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_mute_all;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_mute_all;
    }
}
