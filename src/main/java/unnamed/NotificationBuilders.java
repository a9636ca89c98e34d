package unnamed;

import android.app.Notification;
import android.content.Context;

/**
 * 提供通知构建器的工厂方法
 */
public abstract class NotificationBuilders {

    /**
     * 创建带通知通道的通知构建器
     *
     * @param context 应用的上下文，用于创建通知
     * @param channelId 通知通道的ID
     * @return 通知构建器实例
     */
    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        // The Notification.Builder(Context, String) constructor exists from API level 26. The
        // channel with this ID must already exist for the notification to be shown.
        return new Notification.Builder(context, channelId);
    }
}
