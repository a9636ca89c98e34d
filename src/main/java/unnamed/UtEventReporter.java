/*
 * Builds small JSON event records for annotation and screen-sharing status changes and passes them
 * to sendUtEvent. sendUtEvent triggers SiteConfig.onUtEvent when the text is non-empty and a
 * SiteConfig instance exists.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UtEventReporter {
    private static final String logTag = "cj1";

    public static void sendAnnotateEvent(String status) {
        JSONObject jSONObject = new JSONObject();
        try {
            // put returns the same object, so both keys land on one record, e.g.
            // {"event":"annotate","status":"start"}.
            jSONObject.put("event", "annotate").put("status", status);
        }
        catch (JSONException e) {
            // The event is still sent after a failure, with whatever keys were put before it.
            ErrorLogHelper.logWarning(logTag, "[onAnnotateUTEvent] failed!");
        }
        sendUtEvent(jSONObject.toString());
    }

    private static void sendUtEvent(String str) {
        // JSONObject.toString always gives at least "{}", so both callers pass this check.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (SiteConfig.getInstance() != null) {
            SiteConfig.getInstance().onUtEvent();
        }
    }

    public static void sendShareScreenEvent(String status) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("event", "share_screen").put("status", status);
        }
        catch (JSONException ex) {
            ErrorLogHelper.logWarning(logTag, "[onShareScreenUTEvent] failed!");
        }
        sendUtEvent(jSONObject.toString());
    }

    /**
     * Lowercase status strings; for example, START.value() is "start".
     */
    public static enum UtStatus {
        START("start"),
        START_FAIL("start_fail"),
        STOP("stop");

        private final String value;

        private UtStatus(String value) {
            this.value = value;
        }
        public String value() {
            return this.value;
        }
    }

}
