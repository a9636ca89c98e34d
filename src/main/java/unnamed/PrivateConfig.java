package unnamed;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The user's private settings as the local database keeps them: rows of strkey and strvalue. A
 * setting that is not there reads as false, 0 or "".
 */
public class PrivateConfig {
    private final Map<String, String> values = new LinkedHashMap<>();

    /**
     * Reads the rows of a user-config query ("_userconfiglist" in the result's param).
     */
    public static PrivateConfig fromResult(TupResult result, Application application) {
        PrivateConfig config = new PrivateConfig();
        JSONObject param = result == null ? null : result.getParam();
        JSONArray rows = param == null ? null : param.optJSONArray("_userconfiglist");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row != null && row.has("strkey")) {
                config.values.put(row.optString("strkey"), row.optString("strvalue"));
            }
        }
        return config;
    }

    /**
     * The rows to save, one per setting.
     */
    public JSONArray toConfigList() throws JSONException {
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            rows.put(new JSONObject().put("strkey", entry.getKey()).put("strvalue", entry.getValue()));
        }
        return rows;
    }

    public void putStringEntry(String key, String value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value ? "1" : "0");
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public int getInt(String key) {
        return StringHelper.parseInt(getString(key));
    }

    /**
     * "1" and "true" are on.
     */
    public boolean getBoolean(String key) {
        String value = getString(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
