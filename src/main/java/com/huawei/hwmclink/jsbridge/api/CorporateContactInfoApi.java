/*
 * Exposes corporate contact lookups to web pages: each handler reads uuids from the page's JSON
 * arguments, asks the contact info service from SiteConfig for details, and answers through the
 * CallListener. Results arrive by subscription, so success or fail is called from the subscription
 * callbacks, while argument errors fail at once, before any request is made. Identifiers and
 * accounts are masked with StringHelper before they are logged.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;
import unnamed.SiteConfig;
import unnamed.StringHelper;

public class CorporateContactInfoApi implements JsBridgeApi {
    /**
     * Also passed as the log tag in every log call of this class.
     */
    public static String RegisterName = "corporateContact";

    public static void downloadUserDetail(WebViewHost bridgeView, WebView webView, JSONObject data,
            final CallListener callListener) {
        try {
            // Logging uses optString so that this line cannot throw; the strict getString below is
            // what rejects a missing uuid, through the JSONException catch.
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] start: " + StringHelper.maskGeneric(data.optString("uuid")));
            String uuid = data.getString("uuid");
            SiteConfig.getContactInfoApi().downloadUserDetail(uuid).subscribe(model -> {
                ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] succeed: " + StringHelper.maskGeneric(model.getAccount()));
                // Success hands the page the model's own string form, whereas the list call wraps
                // each model's JSON in an envelope.
                callListener.success(model.getString());
            }, throwable -> {
                ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] failed: " + throwable.toString());
                callListener.fail(throwable.toString());
            });
        } catch (JSONException e) {
            // Reached when the uuid cannot be read from the arguments; no request has been made at
            // this point.
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] failed: " + e.toString());
            callListener.fail(e.toString());
        }
    }

    public static void downloadUserDetailList(WebViewHost bridgeView, WebView webView, JSONObject data,
            final CallListener callListener) {
        try {
            JSONArray jsonUuidList = data.optJSONArray("uuidList");
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] uuid count: "
                    + (jsonUuidList == null ? 0 : jsonUuidList.length()));
            // An absent key and an empty array are both rejected here, so the service is never
            // asked for zero ids.
            if (jsonUuidList == null || jsonUuidList.length() == 0) {
                callListener.fail("invalid uuidList");
                return;
            }
            List<String> uuidList = new ArrayList<>();
            // The masked copy exists only for the log line below; the unmasked list is what goes
            // to the service.
            List<String> secureList = new ArrayList<>();
            for (int i = 0; i < jsonUuidList.length(); i++) {
                uuidList.add(jsonUuidList.getString(i));
                secureList.add(StringHelper.maskGeneric(jsonUuidList.getString(i)));
            }
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] uuidList: " + secureList);
            SiteConfig.getContactInfoApi().downloadUserDetailList(uuidList).subscribe(
                    models -> {
                        ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] succeed: " + models.size());
                        JSONArray json = new JSONArray();
                        for (CorporateContactInfoModel model : models) {
                            json.put(model.getJSON());
                        }
                        // The page receives {"count": n, "details": [...]}, where n is the length
                        // of the array built from the returned models, not the number of ids
                        // requested.
                        callListener.success(new JSONObject()
                                .put("count", json.length())
                                .put("details", json).toString());
                    }, throwable -> {
                        ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] failed: " + throwable.toString());
                        callListener.fail(throwable.toString());
                    });
        } catch (JSONException e) {
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] failed: " + e.toString());
            callListener.fail(e.toString());
        }
    }
}
