package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a VoIP push's data, a JSON object: "account", the caller shown as the notification's
 * title, and "message", its text. Data that is no JSON object gives "" for both, and the push is
 * then shown as a plain incoming call.
 */
public final class PushDataExtractor {
    private static final String TAG = "PushDataExtractor";

    private PushDataExtractor() {
    }

    public static String extractAccount(String data) {
        return read(data, "account");
    }

    public static String extractMessage(String data) {
        return read(data, "message");
    }

    private static String read(String data, String key) {
        try {
            return StringHelper.getJsonString(new JSONObject(data), key, "");
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "unreadable push data: " + e.getMessage());
            return "";
        }
    }
}
