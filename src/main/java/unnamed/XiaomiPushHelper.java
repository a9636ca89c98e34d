/*
 * Turns push-click callbacks into a start-activity report. Each public entry point picks a fixed
 * integer result code, and a lazily created singleton, when reporting is allowed, builds a
 * NotificationHandler of type SDK_START_ACTIVITY. The handler carries that code plus the message's
 * meta id, app id and package name, and is then passed to p.h(appContext).G.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.p;
import com.xiaomi.mipush.sdk.x;

import java.util.HashMap;

/**
 * 上报点击通知启动Activity的结果
 */
public class XiaomiPushHelper {
    /**
     * volatile lets the double-checked lazy creation in getInstance publish a fully built instance
     * to other threads.
     */
    private static volatile XiaomiPushHelper instance;
    private final Context appContext;

    private XiaomiPushHelper(Context context) {
        // Holding the application context keeps the singleton from retaining whatever Context the
        // first caller passed.
        this.appContext = context.getApplicationContext();
    }

    private static XiaomiPushHelper getInstance(Context context) {
        // Only the first call's context is used; once the instance exists, later contexts are
        // ignored.
        if (instance == null) {
            synchronized (XiaomiPushHelper.class) {
                if (instance == null) {
                    instance = new XiaomiPushHelper(context);
                }
            }
        }
        return instance;
    }

    public static void onPushClicked(Context context, PushPacket msg) {
        // Codes are fixed per entry point: 0 here, 1 to 4 in the others, and 5 to 7 from the
        // config check; this entry always passes requestResult as true.
        getInstance(context).startActivityFromMessage(msg, 0, true);
    }

    public static void onPushClickedWithResult(Context context, PushPacket msg,
                                               boolean requestResult) {
        getInstance(context).startActivityFromMessage(msg, 1, requestResult);
    }

    public static void onPushClickedWithConfig(Context context, PushPacket msg,
                                               boolean requestResult) {
        x config = x.c(context);
        if (TextUtils.isEmpty(config.q()) || TextUtils.isEmpty(config.t())) {
            getInstance(context).startActivityFromMessage(msg, 6, requestResult);
        } else if (config.x()) {
            getInstance(context).startActivityFromMessage(msg, 7, requestResult);
        } else {
            getInstance(context).startActivityFromMessage(msg, 5, requestResult);
        }
    }
    public static void onPushType2(Context context, PushPacket msg,
                                   boolean requestResult) {
        getInstance(context).startActivityFromMessage(msg, 2, requestResult);
    }
    public static void onPushType3(Context context, PushPacket msg,
                                   boolean requestResult) {
        getInstance(context).startActivityFromMessage(msg, 3, requestResult);
    }
    public static void onPushType4(Context context, PushPacket msg,
                                   boolean requestResult) {
        getInstance(context).startActivityFromMessage(msg, 4, requestResult);
    }
    private void startActivityFromMessage(PushPacket msg, int result, boolean requestResult) {

        // Nothing reaches the handler call unless PushUtils allows reporting, the message is a
        // SendMessage with meta info, and requestResult is true; each failed check returns
        // silently. The code goes into extras as a decimal string under result, e.g. 7 becomes
        // "7".
        if (!PushUtils.isBlocked(appContext) && PushUtils.isReportEnabled()) {
            if (msg != null && msg.messageType == MessageType.SendMessage) {
                if (msg.getMetaInfo() != null) {
                    if (requestResult) {
                        ErrorLogHelper.logDebug("XiaomiPushHelper", "click to start activity result:" + String.valueOf(result));
                        NotificationHandler handler = new NotificationHandler(msg.getMetaInfo().getId()
        , false);
                        handler.setType(PushCommandType.SDK_START_ACTIVITY
                                .value);
                        handler.setAppId(msg.getAppId());
                        handler.setPackageName(msg.packageName);
                        handler.extras = new HashMap<String, String>();
                        handler.extras.put("result", String.valueOf(result));
                        p.h(appContext)
                                .G(handler, MessageType.Notification
        , false, false,
                                        null, true, msg.packageName
                                , msg.appId, true,
                                        false);
                    }
                }
            }
        }
    }
}
