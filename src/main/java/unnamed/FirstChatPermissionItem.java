package unnamed;

import com.huawei.hwmsdk.enums.ChatPermission;

/**
 * Chat-setting item that lets everyone chat freely, in public and in private. Checked, unchecked and label text all use one string; getImage returns 0, so no icon shows.
 */
public class FirstChatPermissionItem extends PermissionItem {

    @Override
    public ChatPermission getPermission() {
        return ChatPermission.CHAT_PERMISSION_FREE_TALK;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_private_chat_free;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_confmsg_free_chat;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_private_chat_free;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_private_chat_free;
    }
}
