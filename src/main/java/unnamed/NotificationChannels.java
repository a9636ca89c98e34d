/*
 * Looks up and deletes notification channels by id through a NotificationManager. Each delete
 * fetches the current channel list again, so deleteChannels over several ids sees the deletions
 * made earlier in the same loop.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.util.Iterator;
import java.util.List;

public class NotificationChannels {

    private static final String TAG = "ha7";

    /**
     * Deletes only the first channel whose id equals channelId. Channels with a null id are skipped. A
     * null or empty list returns without logging. No match only logs.
     */
    public static void deleteChannel(NotificationManager notificationManager, String channelId) {
        List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
        if (isListEmpty(notificationChannels)) {
            return;
        }
        Iterator<NotificationChannel> it = notificationChannels.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            NotificationChannel next = it.next();
            if (next.getId() != null) {
                if (next.getId().equals(channelId)) {
                    ErrorLogHelper.logError(TAG, "deleteNoNumberNotification: " + next.getId());
                    notificationManager.deleteNotificationChannel(next.getId());
                    return;
                }
                // Logged for each channel that does not match. Channels with a null id are passed
                // over without a log.
                ErrorLogHelper.logInfo(TAG, "continue");
            }
        }
        ErrorLogHelper.logError(TAG, "deleteNoNumberNotification: no channel found !");
    }

    /**
     * True as soon as a channel id equals channelId. Null ids never match.
     */
    public static boolean hasChannel(NotificationManager notificationManager, String channelId) {
        for (NotificationChannel notificationChannel : notificationManager.getNotificationChannels()) {
            if (notificationChannel.getId() != null && notificationChannel.getId().equals(channelId)) {
                ErrorLogHelper.logError(TAG, "founded channel: " + notificationChannel.getId());
                return true;
            }
        }
        return false;
    }

    /**
     * Shared emptiness test in which null counts as empty.
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * Example: for ids {a, b}, deleteChannel runs twice. An id with no channel only logs an error,
     * and the remaining ids are still processed.
     */
    public static void deleteChannels(NotificationManager notificationManager, String[] channelIds) {
        for (String channelId : channelIds) {
            deleteChannel(notificationManager, channelId);
        }
    }
}
