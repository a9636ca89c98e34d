/*
 * Popup menu entry for making an attendee chairman. Muting is never allowed, and the remove check
 * follows AttendeeMenuHelper.isTransferHostMenuVisible. getAttendeeName returns a fixed key
 * whatever the attendee is, and all three text getters return the same string id.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class SetChairmanMenuItem implements AttendeePermission {
	@Override
	public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
		return false;
	}

	@Override
	public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
		return AttendeeMenuHelper.isTransferHostMenuVisible(attendeeInfo);
	}

	@Override
	public String getAttendeeName(AttendeeInfo attendeeInfo) {
		return "CONF_CONTROL_TRANSFER_CHAIRMAN";
	}

	@Override
	public int getCheckedText() {
		return HwmconfStringIds.hwmconf_set_chairman;
	}

	@Override
	public int getId() {
		return ViewIds.hwmconf_participant_item_set_chair;
	}

	@Override
	public int getImage() {
		return DrawableResources.hwmconf_participant_popup_requestchair;
	}

	@Override
	public int getTextRes() {
		return HwmconfStringIds.hwmconf_set_chairman;
	}

	@Override
	public int getUnCheckedText() {
		return HwmconfStringIds.hwmconf_set_chairman;
	}
}
