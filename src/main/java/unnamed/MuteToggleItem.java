package unnamed;

import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Menu item whose label is always the unmute string. The checked and unchecked texts switch
 * between unmute and the mic label.
 */
public class MuteToggleItem implements AttendeePermission {
    public MuteToggleItem() {
    }

    /**
     * @return the text resource id
     */
    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_unmute;
    }

    /**
     * @return the image resource id
     */
    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_mute;
    }

    /**
     * @param attendee the AttendeeInfo object
     * @return true if the condition is satisfied
     */
    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendee) {
        // Delegates to the audio-control menu visibility check.
        return AttendeeMenuHelper.isAudioControlMenuVisible(attendee);
    }

    /**
     * @param attendee the AttendeeInfo object
     * @return the result string
     */
    @Override
    public String getAttendeeName(AttendeeInfo attendee) {
        // Muted or carrier-answering attendees get CONF_CONTROL_UNMUTE; everyone else gets
        // CONF_CONTROL_MUTE.
        if (canMuteAttendee(attendee)) {
            return "CONF_CONTROL_UNMUTE";
        }
        return "CONF_CONTROL_MUTE";
    }

    /**
     * @param attendee the AttendeeInfo object
     * @return true if the condition is met
     */
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendee) {
        // Answering a call from the carrier counts the same as being muted.
        return attendee.getIsMute() || attendee.getCallStatusType() == TelCallStatusType.ANSWERING_CALL_FROM_CARRIER;
    }

    /**
     * @return an int value
     */
    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_mute_unmute;
    }

    /**
     * @return the checked text resource ID
     */
    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_unmute;
    }

    /**
     * @return the unchecked text resource id
     */
    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_toolbar_btn_mic_str;
    }
}
