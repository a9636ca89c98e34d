package com.huawei.hwmsdk.common;

import org.json.JSONObject;

/**
 * Turns the JSON of a native result into the object that the pending callback receives.
 */
public interface JsonParseAction {
    Object parse(JSONObject object);
}
