package com.huawei.hwmbiz.contact.cache.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads one directory entry of the server: its "status" (0 when the user exists) and the model.
 */
public class ContactInfoBuilder {
    private final JSONObject json;

    public ContactInfoBuilder(JSONObject json) {
        this.json = json;
    }

    public int getStatus() throws JSONException {
        return json.getInt("status");
    }

    public CorporateContactInfoModel toModel() throws JSONException {
        return new CorporateContactInfoModel(json);
    }
}
