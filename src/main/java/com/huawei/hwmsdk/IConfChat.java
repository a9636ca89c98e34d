/*
 * Conference-chat facade. Listener registration reaches ConfChatManager only while CloudLinkUtils
 * reports chat as enabled; otherwise it is just logged. Sending and resending go directly to
 * IMManager's group messaging with a 30000 ms timeout and return its send handle. Add and remove
 * each check the flag at call time, so a listener added while chat was enabled stays registered if
 * the flag is off when removal is attempted.
 */
package com.huawei.hwmsdk;


import com.huawei.cloudlink.tup.CloudLinkUtils;
import com.huawei.hwmconf.sdk.modules.chat.ConfChatManager;
import com.huawei.hwmsdk.jni.callback.IHwmConfChatNotifyCallback;
import com.huawei.imsdk.IMManager;
import com.huawei.imsdk.IMSendHandle;
import com.huawei.imsdk.ImCallback;
import com.huawei.imsdk.msg.chat.GroupChatAck;
import unnamed.ErrorLogHelper;

/**
 *
 * 会议聊天操作API
 */
public class IConfChat {
    private static final String TAG = IConfChat.class.getSimpleName();

    /**
     * 添加会议聊天回调
     * @param hwmConfChatNotifyCallback
     */
    public void addConfChatNotifyCallback(IHwmConfChatNotifyCallback hwmConfChatNotifyCallback) {
        // The flag is read on every call rather than once, so the outcome can change while the app
        // runs.
        if (CloudLinkUtils.isConfChatEnabled()) {
            ConfChatManager.getInstance().addNotifyCallback(hwmConfChatNotifyCallback);
        } else {
            // 无需会议聊天，不添加回调
            ErrorLogHelper.logInfo(TAG, " no need conf chat not add ");
        }
    }

    /**
     *
     * @Brief 重发会议聊天消息
     * @param msgID
     * @param groupId
     * @param content
     * @return
     */
    public IMSendHandle reSendIMMsg(long msgID, String groupId, String content,
            ImCallback<GroupChatAck> imCallback) {
        // Resend passes the caller's original message ID and group ID with the same 30000 ms
        // timeout that sendIMMsg uses. The acknowledgement arrives through imCallback.
        return IMManager.getInstance().resendGroupMessage(msgID, groupId, content, 30000, imCallback);
    }

    /**
     * 移除会议聊天回调
     * @param hwmConfChatNotifyCallback
     */
    public void removeConfChatNotifyCallback(IHwmConfChatNotifyCallback hwmConfChatNotifyCallback) {
        if (CloudLinkUtils.isConfChatEnabled()) {
            ConfChatManager.getInstance().removeNotifyCallback(hwmConfChatNotifyCallback);
        } else {
            // 无需会议聊天，不移除回调
            ErrorLogHelper.logInfo(TAG, " no need conf chat not remove ");
        }
    }

    /**
     *
     * @Brief 发送会议聊天消息
     * @param confId 会议id
     * @param content 发送内容
     * @return
     */
    public IMSendHandle sendIMMsg(long confId, String content, ImCallback<GroupChatAck> imCallback) {
        // 30s超时
        return IMManager.getInstance().sendGroupMessage(confId, content, 30000, false, null, imCallback);
    }

}
