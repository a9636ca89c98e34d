/*
 * Menu item for the hand-raise action: fixed id and text resources, an icon chosen by the handsUp
 * flag set through setHandsUp, and per-attendee answers read from AttendeeInfo.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class HandsUpMenuItem2 implements AttendeePermission {

    private boolean handsUp;

    public HandsUpMenuItem2 setHandsUp(boolean state) {
        this.handsUp = state;
        return this;
    }

    @Override
    public int getId() {
        return ViewIds2.hwmconf_inmeeting_hands_up_toast;
    }

    @Override
    public int getImage() {
        // Uses the popup handup drawable while handsUp is true and the more-item drawable
        // otherwise.
        return handsUp ? DrawableResources.hwmconf_participant_popup_handup : DrawableResources.hwmconf_more_item_handup;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_handup;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_handup;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_put_hands_down;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo info) {
        // True only for an attendee whose hand is currently raised.
        return info.getIsHandup();
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo info) {
        return AttendeeMenuHelper.isLowerHandMenuVisible(info);
    }

    @Override
    public String getAttendeeName(AttendeeInfo info) {
        // Picks the put-down key for an attendee with a raised hand and the raise key otherwise.
        return info.getIsHandup() ? "CONF_CONTROL_PUT_DOWN_HANDS" : "CONF_CONTROL_RAISE_HANDS";
    }
}
