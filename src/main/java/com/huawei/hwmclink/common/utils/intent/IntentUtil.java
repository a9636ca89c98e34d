package com.huawei.hwmclink.common.utils.intent;

import android.content.Intent;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts the data a page hands to a native screen into the screen's intent: each key of an object
 * becomes an extra with its value as text; an array is a list of such objects.
 */
public final class IntentUtil {
    private IntentUtil() {
    }

    public static void putExtras(JSONObject data, Intent intent) {
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, data.optString(key));
        }
    }

    public static void putExtras(JSONArray data, Intent intent) throws JSONException {
        for (int i = 0; i < data.length(); i++) {
            putExtras(data.getJSONObject(i), intent);
        }
    }
}
