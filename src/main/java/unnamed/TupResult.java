/*
 * Wraps TUP reply text as a JSONObject and extracts result, rsp, sno, notify, description and
 * param into typed fields. parse() fills these fields and turns parse failures into
 * IllegalArgumentException. getKey() combines rsp and sno through NativeIdCache.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a TUP message, parsed from its JSON text.
 */
public class TupResult extends JSONObject {
    private static final String TAG = "ly6";
    private String description;
    private int notify;
    private JSONObject param;
    private int result;
    private int rsp;
    private int sno;

    /**
     * Only the JSONObject content is set here; the typed fields stay 0 or null unless the object
     * is built through parse().
     */
    public TupResult(String str) throws JSONException {
        super(str);
    }

    public static TupResult parse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            TupResult tupResult = new TupResult(str);
            // Missing keys and explicit JSON nulls are both skipped, leaving 0 for ints and null
            // for strings and objects.
            if (jSONObject.has("result") && !jSONObject.isNull("result")) {
                tupResult.result = jSONObject.getInt("result");
            }
            if (jSONObject.has("rsp") && !jSONObject.isNull("rsp")) {
                tupResult.rsp = jSONObject.getInt("rsp");
            }
            if (jSONObject.has("sno") && !jSONObject.isNull("sno")) {
                tupResult.sno = jSONObject.getInt("sno");
            }
            if (jSONObject.has("notify") && !jSONObject.isNull("notify")) {
                tupResult.notify = jSONObject.getInt("notify");
            }
            if (jSONObject.has("description") && !jSONObject.isNull("description")) {
                tupResult.description = jSONObject.getString("description");
            }
            if (jSONObject.has("param") && !jSONObject.isNull("param")) {
                tupResult.param = jSONObject.getJSONObject("param");
            }
            return tupResult;
        } catch (JSONException e) {
            // A non-numeric value under an int key also throws JSONException, so it too becomes an
            // IllegalArgumentException carrying the raw text.
            ErrorLogHelper.logWarning(TAG, "TupResult newInstane exception : " + e.toString());
            throw new IllegalArgumentException("tup ret is not json: " + str);
        }
    }

    public String getKey() {
        return NativeIdCache.buildKey(this.rsp, this.sno);
    }

    public int getNotify() {
        return this.notify;
    }

    public JSONObject getParam() {
        return this.param;
    }

    public int getResult() {
        return this.result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
