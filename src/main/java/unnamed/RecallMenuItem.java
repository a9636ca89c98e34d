/*
 * canRemoveAttendee defers to AttendeeMenuHelper.isInviteAttendeeVisible, and canMuteAttendee is
 * always false. getAttendeeName returns a fixed control key rather than a name. The text, checked
 * and unchecked resources are all the recall string.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class RecallMenuItem implements AttendeePermission {
  @Override
  public String getAttendeeName(AttendeeInfo attendee) {
    return "CONF_CONTROL_RECALL";
  }
  @Override
  public boolean canRemoveAttendee(AttendeeInfo attendee) {
    return AttendeeMenuHelper.isInviteAttendeeVisible(attendee);
  }
  @Override
  public boolean canMuteAttendee(AttendeeInfo attendee) {
    return false;
  }
  @Override
  public int getId() {
    return ViewIds.hwmconf_participant_item_redial;
  }
  @Override
  public int getImage() {
    return DrawableResources.hwmconf_participant_popup_callother;
  }
  @Override
  public int getTextRes() {
    return HwmconfStringIds.hwmconf_recall;
  }
  @Override
  public int getCheckedText() {
    return HwmconfStringIds.hwmconf_recall;
  }
  @Override
  public int getUnCheckedText() {
    return HwmconfStringIds.hwmconf_recall;
  }
}
