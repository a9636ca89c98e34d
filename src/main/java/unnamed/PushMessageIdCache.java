/*
 * Removes duplicate push message ids for each app identity by keeping the most recent ids in an
 * in-memory queue. The queue is loaded lazily from SharedPreferences and written back as a
 * comma-joined string. One static lock serializes all callers, so the load, check, append and save
 * happen as one step.
 */
package unnamed;

import android.text.TextUtils;
import android.content.SharedPreferences;

import com.xiaomi.push.service.XMPushService;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public abstract class PushMessageIdCache {

    private static Object lock = new Object();
    private static Map<String, Queue<String>> idQueues = new HashMap<String, Queue<String>>();

    /**
     * 检查消息Id是否已存在，并加入消息Id
     *
     * @param xmPushService xmPushService
     * @param identity      应用标识
     * @param messageId     消息Id
     * @return true:消息Id已存在, false:消息Id不存在
     */
    public static boolean checkAndAddMessageId(XMPushService xmPushService, String identity, String messageId) {
        boolean exists = false;
        synchronized (lock) {
            // Mode 0 is MODE_PRIVATE, which keeps the id store private to the app.
            SharedPreferences preferences = xmPushService.getSharedPreferences("push_message_ids", 0);
            Queue<String> ids = idQueues.get(identity);
            if (ids == null) {
                // The stored list is read only the first time an identity is seen; after that, the
                // in-memory queue is the source of truth.
                String[] idStrings = preferences.getString(identity, "").split(",");
                ids = new LinkedList<String>();
                for (String id : idStrings) {
                    ids.add(id);
                }
                idQueues.put(identity, ids);
            }
            if (ids.contains(messageId)) {
                exists = true;
            } else {
                ids.add(messageId);
                // The queue is capped at 25 entries: adding a 26th new id evicts the oldest, which
                // can then be accepted again as new.
                if (ids.size() > 25) {
                    ids.poll();
                }
                String idString = TextUtils.join(",", ids);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(identity, idString);
                // commit writes synchronously while the lock is held, so the stored string matches
                // the queue; a duplicate id skips the write entirely.
                editor.commit();
            }
        }
        return exists;
    }
}
