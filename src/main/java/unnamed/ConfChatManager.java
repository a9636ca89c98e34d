/*
 * Singleton that tracks the current in-meeting chat group id and applies sensitive-word updates
 * from the native conference SDK. Its constructor registers an anonymous conference-state callback
 * with the SDK. That callback overwrites the group id field and pushes sensitive words into the
 * shared filter. Callers read the id through hasChatGroupId and clear it with reset.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SelfNameChangedInfo;
import com.huawei.hwmsdk.model.result.SensitiveWordList;

public class ConfChatManager {
    private static final String TAG = "kh3";

    /**
     * Created eagerly when the class loads, so the SDK callback is registered at that moment.
     */
    private static ConfChatManager instance = new ConfChatManager();

    /**
     * An empty string means no group; reset puts it back to this value.
     */
    private String chatGroupId = "";

    /**
     * The callback field has an instance initializer, so it is already assigned when this
     * constructor body registers it.
     */
    private ConfChatManager() {
        // register conf state callback
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(callback);
    }

    public static ConfChatManager getInstance() {
        return instance;
    }

    public void reset() {
        this.chatGroupId = "";
    }

    public boolean hasChatGroupId() {
        return !TextUtils.isEmpty(this.chatGroupId);
    }

    public void onLoginPrivateStateChanged(LoginPrivateStateInfo loginPrivateStateInfo) {
    }

    public void init() {
    }

    private IHwmConfStateNotifyCallback callback = new ConfStateNotifyCallback() {
        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            if (meetingInfo == null) {
                return;
            }

            // 如果不支持会中聊天，则不需要处理了
            if (!CallConfig2.isHardwareAccelerationEnabled()) {
                ErrorLogHelper.logError(TAG, " processConfImGroupIdChanged no need conf chat ");
                return;
            }

            // If the SDK returns null here, equals is false and null is stored; hasChatGroupId
            // still reports false because TextUtils.isEmpty treats null as empty.
            String chatGroupId = meetingInfo.getCimGroupId();
            // 只在群组id修改时更新
            if (!ConfChatManager.this.chatGroupId.equals(chatGroupId)) {
                ErrorLogHelper.logError(TAG, "group id changed");
                ConfChatManager.this.chatGroupId = chatGroupId;
            }
        }

        /**
         * 昵称发生变更回调
         *
         */
        @Override
        public void onSelfNameChanged(SelfNameChangedInfo selfNameChangedInfo) {

        }

        /**
         * 敏感词通知回调
         *
         */
        @Override
        public void onSensitiveWordChanged(SensitiveWordList sensitiveWordList) {
            ErrorLogHelper.logError(TAG, " onSensitiveWordChanged ");
            // Only the first list entry's words are applied; a null or empty list sets the filter
            // to an empty string.
            SensitiveWordFilter.getInstance().setSensitiveWords(
                    sensitiveWordList.getSensitiveWordList() != null && sensitiveWordList.getSensitiveWordList().size() > 0?
                            sensitiveWordList.getSensitiveWordList().get(0).getSensitiveWords(): "");
        }
    };
}
