/*
 * Bridges web-page requests for head portraits to the head portrait service from SiteConfig,
 * relaying each subscribe outcome to the listener. getAllHeadportrait turns every returned
 * endpoint into a uuid/filePath pair, with the uuid taken from the host and the path from the
 * query, and reports them as a JSON string with a count. downloadHeadPortrait forwards one uuid
 * and reports the returned query as the file path.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.webkit.WebView;

import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;
import unnamed.ServerEndpoint;
import unnamed.SiteConfig;
import unnamed.StringHelper;

public class HeadPortraitInfoApi implements JsBridgeApi {
    public static String RegisterName = "headportrait";

    public static void getAllHeadportrait(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        SiteConfig.getHeadPortraitInfoApi().getAllHeadPortrait().subscribe(capas -> {
            ErrorLogHelper.logInfo(RegisterName, "[getAllHeadportrait] succeed: " + capas.size());
            JSONArray infos = new JSONArray();
            // An empty list still succeeds, giving {"count":0,"details":[]}; three endpoints give
            // count 3 and three details entries in list order.
            for (ServerEndpoint capa : capas) {
                infos.put(new JSONObject().put("uuid", capa.getHost()).put("filePath", capa.getQuery()));
            }
            JSONObject result = new JSONObject()
                .put("count", infos.length())
                .put("details", infos);
            listener.success(result.toString());
        }, error -> {
            ErrorLogHelper.logInfo(RegisterName, "[getAllHeadportrait] failed: " + error.toString());
            listener.fail(error.toString());
        });
    }

    public static void downloadHeadPortrait(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        try {
            // A missing uuid makes getString throw before any request is made, and the exception
            // text goes to fail.
            String uuid = args.getString("uuid");
            SiteConfig.getHeadPortraitInfoApi().downloadHeadPortrait(uuid).subscribe(capa -> {
                // Only the logged copy of the path is masked; the listener receives it unmasked.
                ErrorLogHelper.logInfo(RegisterName, "[downloadHeadPortrait] succeed: " + StringHelper.maskGeneric(capa.getQuery()));
                listener.success(capa.getQuery());
            }, error -> {
                ErrorLogHelper.logInfo(RegisterName, "[downloadHeadPortrait] failed: " + error.toString());
                listener.fail(error.toString());
            });
        } catch (JSONException e) {
            listener.fail(e.toString());
        }
    }
}
