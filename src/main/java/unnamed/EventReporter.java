/*
 * Queues event reports onto one background thread through a lazily created singleton. report and
 * reportConnecting build a tag, key and value and hand them to postEvent, which submits writeEvent
 * to a single-thread executor, so reports run one at a time in submission order. release shuts
 * that executor down and clears the singleton, so the next getInstance call builds a new reporter
 * with a new executor.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventReporter {
    private static volatile EventReporter instance;
    private Context context;
    private ExecutorService executor;
    private long lastSentTime = 0;

    private EventReporter(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Only the first context passed is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized EventReporter getInstance(Context context) {
        if (instance == null) {
            instance = new EventReporter(context);
        }
        return instance;
    }

    public static EventReporter getInstance() {
        return getInstance(AppContextUtils.getApplication());
    }

    /**
     * Whether the user has signed the privacy statement, which reports depend on.
     */
    public boolean isPrivacyAuthorized() {
        return SiteConfig.getPrivacyApi() != null && SiteConfig.getPrivacyApi().isSign();
    }

    /**
     * Posts one API call report (apiName, statusCode, result, costTime, callTime, ...).
     */
    public void report(Map<String, Object> event) {
        // The key is String.valueOf of apiName, so a map without that entry yields the text null
        // as the key.
        postEvent("api_call", String.valueOf(event.get("apiName")), event.toString());
    }


    private void postEvent(String tag, String key, String value) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeEvent(tag, key, value);
            }
        });
    }

    private void writeEvent(String tag, String key, String value) {
    }

    public void reportConnecting() {
        postEvent("connect_state", "connecting", "");
    }

    public void release() {
        if (executor != null) {
            executor.shutdown();
            context = null;
            instance = null;
        }
    }
}
