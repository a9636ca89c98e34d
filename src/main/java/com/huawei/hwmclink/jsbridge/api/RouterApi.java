/*
 * Handles navigation for the hybrid web container: closing the page with an optional result,
 * reloading, opening another hybrid page, opening a native activity by class name, and returning a
 * token map. open builds a GHConfigModel from the raw arguments and fills blank fields from the
 * current page's config. It then launches directly, or first asks for confirmation when the URL is
 * remote and outside the allowed hosts. Both open and openLocal register the listener's result
 * handler for the OnPageResult event and start the target with RequestCodes.OPEN_PAGE.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;

import com.huawei.CloudLink.R;
import com.huawei.foundation.utils.program.ProgramUtil;
import com.huawei.hwmclink.common.utils.intent.IntentUtil;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.hybrid.constant.RequestCodes;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.GalaxyHybridActivity;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.WebViewHost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.ErrorLogHelper;

public class RouterApi implements JsBridgeApi {
    public static String RegisterName = "router";

    public static void close(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        // Without resultData the page just finishes. With it, the data is set as an OK result
        // extra and the bridge sends results before finishing. The listener is not called on
        // either branch.
        String data = args.optString("resultData");
        if (TextUtils.isEmpty(data)) {
            page.getActivity().finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("resultData", data);
            page.getActivity().setResult(Activity.RESULT_OK, intent);
            // A page without a bridge skips sendResult but is still finished.
            if (page.getBridge() != null) {
                page.getBridge().sendResult();
            }
            page.getActivity().finish();
        }
    }

    public static void reload(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        view.reload();
        listener.success();
    }

    public static void open(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        GHConfigModel openConfigModel = prepareGHConfigModel(page, args);
        String requestURL = args.optString("requestURL");
        // Remote pages outside the allowed hosts are only opened after the user confirms
        if (requestURL.matches("^(?i)(ht|f)tps?://.*") && !isAllowedHwURL(Uri.parse(requestURL))) {
            ErrorLogHelper.logInfo(TAG, "open remote page.");
            new CommonDialogBuilder(page.getActivity())
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_open_website))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_cancle_btn_str),
                    (dialog, which, time) -> dialog.dismiss())
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, which, time) -> {
                        dialog.dismiss();
                        openLink(page, openConfigModel, listener);
                    }).show();
        } else {
            ErrorLogHelper.logInfo(TAG, "open local page.");
            openLink(page, openConfigModel, listener);
        }
    }

    /**
     * Accepts an exact host or any subdomain, compared case-sensitively: the dot in the suffix
     * check lets "a.store.example" match but not "xstore.example". A URI with no host is never
     * allowed.
     */
    private static boolean isAllowedHwURL(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        String[] allowedHosts = {"vendor.example", "store.example", "brand.example", "hosting.example"};
        for (String allowedHost : allowedHosts) {
            if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                return true;
            }
        }
        return false;
    }

    private static void openLink(WebViewHost page, GHConfigModel openConfigModel, CallListener listener) {
        // A null model means the target smart program is disabled, as decided in
        // prepareGHConfigModel.
        if (openConfigModel != null) {
            Intent intent = new Intent();
            intent.setClass(page.getActivity(), GalaxyHybridActivity.class);
            intent.putExtra("config_model", openConfigModel);
            // The result handler is registered for OnPageResult before the activity is started.
            page.getBridge().sendEvent("OnPageResult", listener.getResultHandler());
            page.getActivity().startActivityForResult(intent, RequestCodes.OPEN_PAGE);
        } else {
            listener.fail("smart program is disabled");
        }
    }

    private static GHConfigModel prepareGHConfigModel(WebViewHost page, JSONObject args) {
        // Gson maps the arguments' JSON text onto the model, ignoring unknown keys and leaving
        // missing ones unset; the progress bar is always switched off for opened pages.
        GHConfigModel openConfigModel = new Gson().fromJson(String.valueOf(args), GHConfigModel.class);
        openConfigModel.setShowProgressBar(false);
        // 判断色值、标题是否为空，如果为空则继承上级页面。
        GHConfigModel configModel = page.getWebConfig();
        if (TextUtils.isEmpty(openConfigModel.getTitleColor())) {
            openConfigModel.setTitleColor(configModel.getTitleColor());
        }

        if (TextUtils.isEmpty(openConfigModel.getNavigatorColor())) {
            openConfigModel.setNavigatorColor(configModel.getNavigatorColor());
        }

        if (TextUtils.isEmpty(openConfigModel.getPageTitle())) {
            openConfigModel.setPageTitle(configModel.getPageTitle());
        }

        if (TextUtils.isEmpty(openConfigModel.getSmartProgramTitle())) {
            openConfigModel.setSmartProgramTitle(configModel.getSmartProgramTitle());
        }

        if (TextUtils.isEmpty(openConfigModel.getCompany())) {
            openConfigModel.setCompany(configModel.getCompany());
        }

        if (TextUtils.isEmpty(openConfigModel.getLevel())) {
            openConfigModel.setLevel(configModel.getLevel());
        }

        // A blank program ID skips both checks; "contact_details" is marked as the top web view,
        // and a disabled program aborts the open by returning null.
        if (!TextUtils.isEmpty(openConfigModel.getSmartProgramID())) {
            if ("contact_details".equals(openConfigModel.getSmartProgramID())) {
                openConfigModel.setIsWebViewTop(true);
            }

            if (ProgramUtil.isDisabled(openConfigModel.getSmartProgramID())) {
                return null;
            }
        }

        if (!TextUtils.isEmpty(openConfigModel.getRequestURL())) {
            openConfigModel.setRequestURL(Uri.encode(openConfigModel.getRequestURL()));
        }
        return openConfigModel;
    }

    private static final String TAG = RouterApi.class.getSimpleName();

    public static void getToken(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        Map<String, Object> result = new HashMap<>();
        result.put("access_token", "test-token-galaxyhybrid");
        listener.success(result);
    }

    public static void openLocal(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String className = args.optString("className");
        String isOpenExist = args.optString("isOpenExist");
        String dataValue = args.optString("data");
        try {
            Class classInfo = Class.forName(className);
            Intent intent = new Intent(page.getActivity(), classInfo);
            intent.putExtra("from", "galaxy");
            // "1" adds FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of the target is brought
            // forward by clearing activities above it; any other value starts it normally.
            if ("1".equals(isOpenExist)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }

            // Data starting with "[" is read as a JSON array and data starting with "{" as an
            // object, then copied into extras; anything else, including empty, adds none.
            // Malformed JSON throws into the catch.
            if (dataValue.startsWith("[")) {
                IntentUtil.putExtras(new JSONArray(dataValue), intent);
            } else if (dataValue.startsWith("{")) {
                IntentUtil.putExtras(new JSONObject(dataValue), intent);
            }

            page.getActivity().startActivityForResult(intent, RequestCodes.OPEN_PAGE);
            page.getBridge().sendEvent("OnPageResult", listener.getResultHandler());
        } catch (Exception exception) {
            ErrorLogHelper.logError(TAG, "[openLocal]: " + exception.toString());
            listener.fail(exception.toString());
        }
    }
}
