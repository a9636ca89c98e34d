/*
 * Handles launcher badge counts and message notifications for the page. updateBadgeNum writes the
 * count to the badge of the app's launch activity and also posts a BadgeEvent so in-app
 * subscribers see the same number. showMessageNotify and cancelMessageNotify show and remove
 * notifications through NotificationUtil, and cancellation uses an id computed from the owner
 * string.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.commonkit.utils.NotificationUtil;
import com.huawei.foundation.utils.BadgeUtil;
import com.huawei.hwmbiz.event.BadgeEvent;
import com.huawei.hwmclink.R;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import unnamed.WebViewHost;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NotifyApi implements JsBridgeApi {
    public static String RegisterName = "notify";

    public static void updateBadgeNum(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        Context context = view.getContext();
        // An absent badgeNum sends 0 to both the launcher badge and the event.
        int badgeNum = args.optInt("badgeNum", 0);
        String launcherClassName =
            context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        BadgeUtil.setBadgeNum(context, badgeNum, launcherClassName);
        EventBus.getDefault().post(new BadgeEvent(badgeNum));
        listener.success();
    }

    public static void showMessageNotify(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        NotificationUtil
            .show(view.getContext(), args.optInt("notifyType", 0), args.optString("owner", ""), args.optString("title", ""),
                args.optString("content", ""), args.optBoolean("showOnForeground", true), R.drawable.ic_launcher);
        listener.success();
    }

    public static void cancelMessageNotify(WebViewHost page, WebView view, JSONObject args, CallListener listener) {
        String owner = args.optString("owner", "");
        if (TextUtils.isEmpty(owner)) {
            listener.fail("owner is empty");
            return;
        }
        // The notification id is derived from the owner
        int id = owner.hashCode();
        // Cancellation is posted to the UI thread while success is reported at once, so the page
        // may be answered before the notification is removed.
        page.getActivity().runOnUiThread(() -> NotificationUtil.cancel(id));
        listener.success();
    }
}
