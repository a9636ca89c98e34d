package unnamed;

import com.huawei.hwmsdk.model.result.AppNotifyInfo;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;

/**
 * What ChatController hands on from the SDK: app notifications, each chat message received and
 * the channels whose messages must be queried again.
 */
public interface AppNotifyListener {
    void onAppNotify(AppNotifyInfo appNotifyInfo);

    void onChatMessage(ConfMessageInfo confMessageInfo);

    void onChannelRefresh(String channelId);
}
