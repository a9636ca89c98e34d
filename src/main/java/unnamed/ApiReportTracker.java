/*
 * Turns API outcomes into ordered key-value event records and hands each one to EventReporter,
 * tagging it "T" or "F" for whether privacy authorization is granted. One lazily created instance
 * is shared, and both report methods are synchronized on it.
 */
package unnamed;

import java.util.LinkedHashMap;

public class ApiReportTracker {

    public static volatile ApiReportTracker instance;
    public static final Integer STATUS_SUCCESS = 0;
    public static final Integer STATUS_FAILURE = 1;

    /**
     * Double-checked locking: the volatile field makes the fully constructed instance visible to
     * threads that skip the lock.
     */
    public static ApiReportTracker getInstance() {
        if (instance == null) {
            synchronized (ApiReportTracker.class) {
                if (instance == null) {
                    instance = new ApiReportTracker();
                }
            }
        }
        return instance;
    }

    public synchronized void reportModemQuery(int code) {
        LinkedHashMap<String, Object> triggerMap = new LinkedHashMap();
        triggerMap.put("apiName", "queryModem_complete");
        // Only code 0 counts as success, and result keeps the raw code, so code 5 gives statusCode
        // 1 and result "5".
        triggerMap.put("statusCode", code == 0 ? STATUS_SUCCESS : STATUS_FAILURE);
        triggerMap.put("result", String.valueOf(code));
        triggerMap.put("costTime", 0);
        triggerMap.put("callTime", System.currentTimeMillis());
        triggerMap.put("privacyAuthorization", EventReporter.getInstance().isPrivacyAuthorized() ? "T" : "F");
        EventReporter.getInstance().report(triggerMap);
    }

    public synchronized void reportApiCall(String apiName, boolean success, long endTime, long startTime) {
        LinkedHashMap<String, Object> triggerMap = new LinkedHashMap();
        triggerMap.put("apiName", apiName);
        triggerMap.put("statusCode", success ? STATUS_SUCCESS : STATUS_FAILURE);
        triggerMap.put("result", success ? "0" : "-1");
        // The duration is narrowed to int: start 1000 and end 1250 give costTime 250 and callTime
        // 1000.
        triggerMap.put("costTime", (int) (endTime - startTime));
        triggerMap.put("callTime", startTime);
        triggerMap.put("privacyAuthorization", EventReporter.getInstance().isPrivacyAuthorized() ? "T" : "F");
        EventReporter.getInstance().report(triggerMap);
    }
}
