/*
 * A permission menu entry for forbidding chat for all attendees. Normal, checked and unchecked
 * states share one string, there is no image (0), and the menu id is fixed.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ChatPermission;

/**
 * 禁止所有人聊天菜单
 */
public class ForbidAllChatItem extends PermissionItem {
    @Override
    public ChatPermission getPermission() {
        return ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
    }

    @Override
    public int getTextRes() {
        return R.string.hwmconf_not_allow_chat;
    }

    @Override
    public int getCheckedText() {
        return R.string.hwmconf_not_allow_chat;
    }

    @Override
    public int getUnCheckedText() {
        return R.string.hwmconf_not_allow_chat;
    }

    @Override
    public int getImage() {
        return 0;
    }

    @Override
    public int getId() {
        return R.id.hwmconf_confmsg_forbid_chat;
    }
}
