/*
 * Adapts the SDK's send result to a LogListener, tagging both outcomes with the message's client
 * id. On success it also adds one to the sent count for the message's channel in the controller's
 * ChannelManager. On failure it reports the error code and description, using an empty string for
 * a null description, and leaves the counts unchanged.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.SendChatMessageResultInfo;

public final class SendChatMessageCallback implements SdkCallback<SendChatMessageResultInfo> {
    final LogListener callback;
    final String clientMsgId;
    final ChatController controller;
    final String channelId;

    SendChatMessageCallback(LogListener callback, String clientMsgId, ChatController controller, String channelId) {
        this.callback = callback;
        this.clientMsgId = clientMsgId;
        this.controller = controller;
        this.channelId = channelId;
    }

    @Override
    public void onSuccess(SendChatMessageResultInfo info) {
        ErrorLogHelper.logDebug(ChatController.getTag(), " sendChatMessage onSuccess");
        this.callback.logObject(this.clientMsgId, info);
        ChatController.getChannelManager(this.controller).addSentCount(this.channelId, 1);
    }

    @Override
    public void onFailed(SDKERR error) {
        ErrorLogHelper.logDebug(ChatController.getTag(), " sendChatMessage onFailed: " + error);
        this.callback.log(this.clientMsgId, error.getValue(), error.getDescription() != null ? error.getDescription() : "");
    }
}
