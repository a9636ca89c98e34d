/*
 * Lets the page search the phone's contacts through the JS bridge. query reads keyword and
 * hasPhoneNumber from the request and runs PhoneContactQuery against the host activity. It then
 * returns the matches in a map under "contacts", or passes the failure message to the callback.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;
import com.huawei.hwmfoundation.utils.contact.Contact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import unnamed.ErrorLogHelper;
import unnamed.FailureCallback;
import unnamed.PhoneContactQuery;

public class AddressBookApi implements JsBridgeApi {

    /**
     * This name is used as the log tag as well; it is public and not final, so it can be
     * reassigned.
     */
    public static String RegisterName = "addressBook";

    /**
     * 查询通讯录
     *
     * @param bridgeContext 上下文
     * @param webView  webView
     * @param params   参数
     * @param callback 回调接口
     */
    public static void query(WebViewHost bridgeContext, WebView webView, JSONObject params,
        final CallListener callback) {
        PhoneContactQuery confListener = new PhoneContactQuery();
        // optString and optBoolean do not throw on missing keys, and a missing hasPhoneNumber
        // reads as false.
        String keyWord = params.optString("keyword");
        boolean isSearchPhone = params.optBoolean("hasPhoneNumber");
        confListener.query(bridgeContext.getActivity(), keyWord, isSearchPhone, true,
            new FailureCallback<List<Contact>>() {
                @Override
                public void onSuccess(List<Contact> result) {
                    Map<String, Object> data = new HashMap<>();
                    // Calling size() requires the query to deliver a non-null list.
                    ErrorLogHelper.logDebug(RegisterName, "query contact result size:" + result.size());
                    Object contactList = result;
                    // The list is stored as it is, with no copy or conversion.
                    data.put("contacts", contactList);
                    callback.success(data);
                }

                @Override
                public void onFailed(int errorCode, String errorMessage) {
                    ErrorLogHelper.logDebug(RegisterName, "query contact fail");
                    // The error code is dropped and only the message reaches the page.
                    callback.fail(errorMessage);
                }
            });
    }
}
