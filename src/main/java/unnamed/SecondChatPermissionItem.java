package unnamed;

import com.huawei.hwmsdk.enums.ChatPermission;

/**
 * Chat-setting item that allows public chat only, with no private chat. Checked, unchecked and label text all use one string; getImage returns 0, so no icon shows.
 */
public class SecondChatPermissionItem extends PermissionItem {

    @Override
    public ChatPermission getPermission() {
        return ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_no_private_chat;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_confmsg_allow_chat;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_no_private_chat;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_no_private_chat;
    }
}
