package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.common.util.StringUtil;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.ContactService;
import com.huawei.hwmclink.bridge.base.CallListener;
import com.huawei.hwmclink.bridge.base.JsApi;
import com.huawei.hwmclink.jsbridge.view.JsBridgeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class CorporateContactInfoApi implements JsApi {
    public static String RegisterName = "corporateContact";

    public static void downloadUserDetail(JsBridgeView bridgeView, WebView webView, JSONObject data,
            final CallListener callListener) {
        try {
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] start: " + StringUtil.mask(data.optString("uuid")));
            String uuid = data.getString("uuid");
            ContactService.getInstance().downloadUserDetail(uuid).subscribe(model -> {
                ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] succeed: " + StringUtil.mask(model.getAccount()));
                callListener.successString(model.getString());
            }, throwable -> {
                ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] failed: " + throwable.toString());
                callListener.error(throwable.toString());
            });
        } catch (JSONException e) {
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetail] failed: " + e.toString());
            callListener.error(e.toString());
        }
    }

    public static void downloadUserDetailList(JsBridgeView bridgeView, WebView webView, JSONObject data,
            final CallListener callListener) {
        try {
            JSONArray jsonUuidList = data.optJSONArray("uuidList");
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] uuid count: "
                    + (jsonUuidList == null ? 0 : jsonUuidList.length()));
            if (jsonUuidList == null || jsonUuidList.length() == 0) {
                callListener.error("invalid uuidList");
                return;
            }
            List<String> uuidList = new ArrayList<>();
            List<String> secureList = new ArrayList<>();
            for (int i = 0; i < jsonUuidList.length(); i++) {
                uuidList.add(jsonUuidList.getString(i));
                secureList.add(StringUtil.mask(jsonUuidList.getString(i)));
            }
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] uuidList: " + secureList);
            ContactService.getInstance().downloadUserDetailList(uuidList).subscribe(
                    models -> {
                        ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] succeed: " + models.size());
                        JSONArray json = new JSONArray();
                        for (CorporateContactInfoModel model : models) {
                            json.put(model.getJSON());
                        }
                        callListener.successString(new JSONObject()
                                .put("count", json.length())
                                .put("details", json).toString());
                    }, throwable -> {
                        ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] failed: " + throwable.toString());
                        callListener.error(throwable.toString());
                    });
        } catch (JSONException e) {
            ErrorLogHelper.logInfo(RegisterName, "[downloadUserDetailList] failed: " + e.toString());
            callListener.error(e.toString());
        }
    }
}
