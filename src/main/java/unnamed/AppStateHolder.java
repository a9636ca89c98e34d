package unnamed;

import android.content.Intent;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

/**
 * Routes a meeting that was created, joined or rung in to the in-meeting screen, and keeps how the
 * current meeting was entered (its join type, one of the actions below) until the meeting ends.
 * The action of the intent tells InMeetingActivity's presenter how to set the meeting up.
 */
public final class AppStateHolder {
    private static final String TAG = "AppStateHolder";

    private static final String IN_MEETING_URL = "cloudlink://hwmeeting/conf?action=inmeeting";

    public static final String ACTION_CREATE_CONF = "com.huawei.hwmconf.action.CREATE_CONF";

    public static final String ACTION_JOIN_CONF_BY_ID = "com.huawei.hwmconf.action.JOIN_CONF_BY_ID";

    /** Joined through a link, a random code, a nonce or a projection. */
    public static final String ACTION_JOIN_CONF = "com.huawei.hwmconf.action.JOIN_CONF";

    public static final String ACTION_ANONYMOUS_JOIN = "com.huawei.hwmconf.action.ANONYMOUS_JOIN";

    public static final String ACTION_P2P = "com.huawei.hwmconf.action.P2P";

    public static final String ACTION_CALL_OUT = "com.huawei.hwmconf.action.CALL_OUT";

    public static final String ACTION_INCOMING_CALL = "com.huawei.hwmconf.action.INCOMING_CALL";

    public static final String ACTION_CALL_ACCEPT = "com.huawei.hwmconf.action.CALL_ACCEPT";

    public static final String ACTION_CALL_CANCEL = "com.huawei.hwmconf.action.CALL_CANCEL";

    /** Back to the running meeting: the screen restores it and does not enter it again. */
    public static final String ACTION_RESUME_CONF = "com.huawei.hwmconf.action.RESUME_CONF";

    public static final String ACTION_SWITCH_ROLE = "com.huawei.hwmconf.action.SWITCH_ROLE";

    /** Type of a ConfEndTipEvent that a failed join posts; the join screen shows it, the home page not. */
    public static final String JOIN_CONF_FAILED = "joinConfFailed";

    private static volatile String joinConfType = "";

    private AppStateHolder() {
    }

    /**
     * The action by which the current meeting was entered, "" when there is none.
     */
    public static String getJoinConfType() {
        return joinConfType;
    }

    public static void resetAppState() {
        joinConfType = "";
    }

    public static void onConfCreated(String subject, boolean isVideo, boolean isCamOn, boolean isMicOn) {
        Intent intent = newIntent(ACTION_CREATE_CONF);
        intent.putExtra("subject", subject);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("isOpenCamera", isCamOn);
        intent.putExtra("isOpenMic", isMicOn);
        enter(ACTION_CREATE_CONF, intent);
    }

    /**
     * A join by meeting ID succeeded.
     */
    public static void onJoinConfSuccess(JoinConfResultInfo info) {
        enter(ACTION_JOIN_CONF_BY_ID, joinIntent(ACTION_JOIN_CONF_BY_ID, info));
    }

    /**
     * A join by link, random code, nonce or projection succeeded.
     */
    public static void handleJoinResult(JoinConfResultInfo info) {
        enter(ACTION_JOIN_CONF, joinIntent(ACTION_JOIN_CONF, info));
    }

    public static void onAnonymousConfJoined(JoinConfResultInfo info) {
        enter(ACTION_ANONYMOUS_JOIN, joinIntent(ACTION_ANONYMOUS_JOIN, info));
    }

    /**
     * A point-to-point call was placed: the screen shows the callee while it rings.
     */
    public static void recordCreateSuccess(boolean isVideo, String subject, String calleeName, String calleeNumber,
            String calleeAccountId, String calleeExtendedField) {
        Intent intent = newIntent(ACTION_P2P);
        intent.putExtra("isVideo", isVideo);
        intent.putExtra("subject", subject);
        intent.putExtra("callee_name", calleeName);
        intent.putExtra("callee_number", calleeNumber);
        intent.putExtra("callee_account_id", calleeAccountId);
        intent.putExtra("callee_extended_field", calleeExtendedField);
        enter(ACTION_P2P, intent);
    }

    /**
     * Hands a ringing call to the in-meeting screen, which offers to answer or reject it. Returns
     * false when there is no call to show.
     */
    public static boolean showIncomingCall(ConfIncomingInfo incomingInfo, boolean isAutoAnswer) {
        if (incomingInfo == null) {
            ErrorLogHelper.logWarning(TAG, "showIncomingCall without incoming info");
            return false;
        }
        Intent intent = newIntent(ACTION_INCOMING_CALL);
        intent.putExtra("isVideo", incomingInfo.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
        intent.putExtra("is_p2p", incomingInfo.getIsP2PConf());
        intent.putExtra("subject", incomingInfo.getSubject());
        intent.putExtra("confHandle", incomingInfo.getConfHandle());
        intent.putExtra("is_auto_answer", isAutoAnswer);
        enter(ACTION_INCOMING_CALL, intent);
        return true;
    }

    /**
     * Brings the running meeting's screen back to the front; does nothing outside a meeting.
     */
    public static void returnToConf() {
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logWarning(TAG, "returnToConf while not in conf");
            return;
        }
        start(newIntent(ACTION_RESUME_CONF));
    }

    private static Intent joinIntent(String action, JoinConfResultInfo info) {
        Intent intent = newIntent(action);
        if (info != null) {
            intent.putExtra("isOpenCamera", info.getIsCamOn());
            intent.putExtra("isOpenMic", info.getIsMicOn());
        }
        return intent;
    }

    /**
     * The in-meeting screen is the one the router maps the in-meeting address to.
     */
    private static Intent newIntent(String action) {
        Intent intent = new Intent(action);
        String screen = Router.getInstance().getActivityPackageName(IN_MEETING_URL);
        if (screen != null) {
            intent.setClassName(AppContextUtils.getApplication(), screen);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void enter(String type, Intent intent) {
        joinConfType = type;
        start(intent);
    }

    private static void start(Intent intent) {
        if (intent.getComponent() == null) {
            ErrorLogHelper.logError(TAG, "no in-meeting screen for " + intent.getAction());
            return;
        }
        ErrorLogHelper.logInfo(TAG, "open in-meeting screen: " + intent.getAction());
        AppContextUtils.getApplication().startActivity(intent);
    }
}
