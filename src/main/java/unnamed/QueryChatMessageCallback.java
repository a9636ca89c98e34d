/*
 * Adapts the SDK's asynchronous chat-history query result to a LogListener, tagging both outcomes
 * with the channel id that was queried. On success it passes the result object through logObject.
 * On failure it passes the error code and description, using an empty string when the description
 * is null.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.QueryChatMessageResultInfo;

public final class QueryChatMessageCallback implements SdkCallback<QueryChatMessageResultInfo> {
    final LogListener callback;
    final String channelId;

    QueryChatMessageCallback(LogListener callback, String channelId) {
        this.callback = callback;
        this.channelId = channelId;
    }

    @Override
    public void onSuccess(QueryChatMessageResultInfo info) {
        ErrorLogHelper.logDebug(ChatController.getTag(), " queryChatMessage onSuccess");
        this.callback.logObject(this.channelId, info);
    }

    @Override
    public void onFailed(SDKERR error) {
        ErrorLogHelper.logDebug(ChatController.getTag(), " queryChatMessage onFailed: " + error);
        this.callback.log(this.channelId, error.getValue(), error.getDescription() != null ? error.getDescription() : "");
    }
}
