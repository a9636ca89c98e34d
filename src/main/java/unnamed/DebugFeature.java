package unnamed;

/**
 * Toolbar button of the not-joined tab that calls every invited attendee who is not in the meeting.
 */
public class DebugFeature implements CheckableItem {
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_call_all;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_call_all;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_call_all;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_call_all;
    }
}
