/*
 * Attendee menu item for setting a participant as a webinar panelist, supplying its view ID, icon
 * and text resources and the rules for when it applies.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class SetPanelistMenuItem implements AttendeePermission{

    @Override
    public int getId() {
        return ViewIds.hwmconf_menu_set_panelist;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_participant_popup_panelist;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_webinar_set_as_panelist;
    }

    /**
     * The checked and unchecked texts are the same string, so the label does not change with
     * state.
     */
    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_webinar_set_as_panelist;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_webinar_set_as_panelist;
    }

    /**
     * Always false, whatever the attendee.
     */
    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        // The pause state comes from the native SDK on each call rather than being cached.
        boolean isConfPaused = NativeSDK.getConfStateApi().getConfIsPaused();
        // True only for an audience-role attendee while the conference is not paused; for example,
        // a panelist or a paused conference gives false.
        return attendeeInfo.getRole() == ConfRole.ROLE_AUDIENCE && !isConfPaused;
    }

    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        // Returns a fixed constant string whatever attendee is passed in.
        return "CONF_CONTROL_SET_PANELIST";
    }
}
