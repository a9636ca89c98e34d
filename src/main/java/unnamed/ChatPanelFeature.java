package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * Participant-menu entry for a private chat with the attendee. It is greyed out while the chat
 * permission of the meeting does not allow a private chat with this attendee.
 */
public class ChatPanelFeature implements AttendeePermission {
    @Override
    public String getAttendeeName(AttendeeInfo attendeeInfo) {
        return "CONF_CONTROL_PRIVATE_CHAT";
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_private_chat;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_participant_item_chat_with;
    }

    @Override
    public int getImage() {
        return DrawableResources.hwmconf_chat_private_menu;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_private_chat;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_private_chat;
    }

    @Override
    public boolean canMuteAttendee(AttendeeInfo attendeeInfo) {
        return false;
    }

    @Override
    public boolean canRemoveAttendee(AttendeeInfo attendeeInfo) {
        return AttendeeMenuHelper.isPrivateChatMenuVisible(attendeeInfo);
    }

    public boolean isPrivateChatDisabled(AttendeeInfo attendeeInfo) {
        return !PrivateChatManager.INSTANCE.isValidityTargetInPermission(attendeeInfo);
    }
}
