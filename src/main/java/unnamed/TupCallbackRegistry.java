package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the replies of the private JSON channel to their callbacks: a reply to the one registered
 * under its request's key (once), a notify to every callback registered for its notify id.
 */
public class TupCallbackRegistry {
    private static final String TAG = "TupCallbackRegistry";

    private static final TupCallbackRegistry INSTANCE = new TupCallbackRegistry();

    private final Map<String, TupCallback> callbacks = new ConcurrentHashMap<>();

    private final Map<Integer, List<TupCallback>> notifyCallbacks = new ConcurrentHashMap<>();

    public static TupCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String key, TupCallback callback) {
        callbacks.put(key, callback);
    }

    public void registerResultCallback(String callId, TupCallback callback) {
        register(callId, callback);
    }

    public void registerNotifyCallback(int notify, TupCallback callback) {
        notifyCallbacks.computeIfAbsent(notify, k -> new CopyOnWriteArrayList<>()).add(callback);
    }

    public void removeCallback(String key) {
        callbacks.remove(key);
    }

    /**
     * @param type the module id the message came from
     * @param msg the reply or notify, as TupResult parses it
     */
    public void onPrivateJsonMessage(int type, String msg) {
        TupResult result;
        try {
            result = TupResult.parse(msg);
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning(TAG, "module " + type + ": " + e.getMessage());
            return;
        }
        if (result.getNotify() != 0) {
            List<TupCallback> list = notifyCallbacks.get(result.getNotify());
            for (TupCallback callback : list == null ? List.<TupCallback>of() : list) {
                callback.onCallback(result.getNotify(), msg);
            }
            return;
        }
        TupCallback callback = callbacks.remove(result.getKey());
        if (callback == null) {
            ErrorLogHelper.logWarning(TAG, "module " + type + ": nobody waits for " + result.getKey());
            return;
        }
        callback.onCallback(result.optInt("rsp"), msg);
    }
}
