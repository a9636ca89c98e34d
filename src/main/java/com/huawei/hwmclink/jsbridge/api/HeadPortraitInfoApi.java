package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.foundation.utils.CommonUtil;
import com.huawei.hwmbiz.BizManager;
import com.huawei.hwmbiz.contact.cache.model.ContactHeadPortrait;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.jsbridge.view.HybridPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class HeadPortraitInfoApi implements JsBridgeApi {
    public static String RegisterName = "headportrait";

    public static void getAllHeadportrait(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        BizManager.getInstance().getAllHeadportrait().subscribe(capas -> {
            ErrorLogHelper.logInfo(RegisterName, "[getAllHeadportrait] succeed: " + capas.size());
            JSONArray infos = new JSONArray();
            for (ContactHeadPortrait capa : capas) {
                infos.put(capa.toJsonObject());
            }
            JSONObject result = new JSONObject()
                .put("count", infos.length())
                .put("details", infos);
            listener.onData(result.toString());
        }, error -> {
            ErrorLogHelper.logInfo(RegisterName, "[getAllHeadportrait] failed: " + error.toString());
            listener.onError(error.toString());
        });
    }

    public static void downloadHeadPortrait(HybridPage page, WebView view, JSONObject args, CallListener listener) {
        try {
            String uuid = args.getString("uuid");
            BizManager.getInstance().downloadHeadPortrait(uuid).subscribe(capa -> {
                ErrorLogHelper.logInfo(RegisterName, "[downloadHeadPortrait] succeed: " + CommonUtil.format(capa.getFilePath()));
                listener.onData(capa.getResult());
            }, error -> {
                ErrorLogHelper.logInfo(RegisterName, "[downloadHeadPortrait] failed: " + error.toString());
                listener.onError(error.toString());
            });
        } catch (JSONException e) {
            listener.onError(e.toString());
        }
    }
}
