/*
 * Describes the host-only chat permission option: it maps to CHAT_PERMISSION_PRIVATE_ONLY, uses
 * one string resource for its label and for both the checked and unchecked texts, has a fixed view
 * id, and returns 0 as its image.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ChatPermission;

public class PrivateChatOption extends PermissionItem {

    @Override
    public ChatPermission getPermission() {
        return ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY;
    }

    @Override
    public int getCheckedText() {
        return HwmconfStringIds.hwmconf_private_chat_host;
    }

    @Override
    public int getId() {
        return ViewIds.hwmconf_confmsg_host_only_chat;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return HwmconfStringIds.hwmconf_private_chat_host;
    }

    @Override
    public int getUnCheckedText() {
        return HwmconfStringIds.hwmconf_private_chat_host;
    }
}
