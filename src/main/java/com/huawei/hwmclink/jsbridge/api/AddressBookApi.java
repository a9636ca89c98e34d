package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import b.f.a.g_2;

import com.huawei.base.callback.ResultCallback;
import com.huawei.conference.contact.ConfListener;
import com.huawei.hwmclink.bridge.base.CallListener;
import com.huawei.hwmclink.bridge.base.JsApi;
import com.huawei.hwmclink.jsbridge.view.BridgeContext;
import com.huawei.hwmfoundation.utils.contact.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class AddressBookApi implements JsApi {

    public static String RegisterName = "addressBook";

    /**
     * 查询通讯录
     *
     * @param bridgeContext 上下文
     * @param webView  webView
     * @param params   参数
     * @param callback 回调接口
     */
    public static void query(BridgeContext bridgeContext, WebView webView, JSONObject params,
        final CallListener callback) {
        ConfListener confListener = new ConfListener();
        String keyWord = params.optString("keyword");
        boolean isSearchPhone = params.optBoolean("hasPhoneNumber");
        confListener.queryContacts(bridgeContext.getContext(), keyWord, isSearchPhone,
            new ResultCallback<List<Contact>>() {
                @Override
                public void onSuccess(List<Contact> result) {
                    Map<String, Object> data = new HashMap<>();
                    ErrorLogHelper.logDebug(RegisterName, "query contact result size:" + result.size());
                    Object contactList = new g_2().a().a(result);
                    data.put("contacts", contactList);
                    callback.onSuccess(data);
                }

                @Override
                public void onFailure(int i, String s) {
                    ErrorLogHelper.logDebug(RegisterName, "query contact fail");
                    callback.onFailure(s);
                }
            });
    }
}
