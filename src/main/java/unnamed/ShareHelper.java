/*
 * Wraps either a webpage with title and description or an image from a bitmap in a WeChat media
 * message. Both paths go through send, which checks that WeChat is installed before it sends the
 * request to a single chat. The API object comes from WxApiHolder for the given context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares an invitation link or a captured image with a WeChat chat, through the WeChat app.
 */
public final class ShareHelper {
    private static final String TAG = ShareHelper.class.getSimpleName();

    private ShareHelper() {
    }

    public static void shareWebLink(String link, String title, String description, Context context) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        send(context, message, "webpage");
    }

    public static void shareImage(Bitmap bitmap) {
        if (bitmap == null) {
            ErrorLogHelper.logWarning(TAG, "shareImage bitmap is null");
            return;
        }
        // A null bitmap has already returned above. With no caller context, the application
        // context is used.
        send(AppContextUtils.getApplication(), new WXMediaMessage(new WXImageObject(bitmap)), "img");
    }

    private static void send(Context context, WXMediaMessage message, String type) {
        IWXAPI api = WxApiHolder.getInstance(context).getApi();
        // When WeChat is not installed, a toast tells the user and nothing is sent.
        if (!api.isWXAppInstalled()) {
            ErrorLogHelper.logWarning(TAG, "WeChat is not installed");
            ToastHelper.getInstance().setContext(context)
                .setText(context.getString(HwmconfStringIds.hwmconf_share_cloudlink_to_wechat_uninstalled)).show();
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxApiHolder.getInstance(context).buildUniqueId(type);
        req.message = message;
        // WXSceneSession sends the message to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // The boolean that sendReq returns is only logged; nothing acts on it.
        ErrorLogHelper.logError(TAG, "share " + type + " result: " + api.sendReq(req));
    }
}
