/*
 * Tracks one conference join or create attempt at a time and sends a UT event through
 * PrivateSdkApi when that attempt ends in timeout after the network shifted. prepare() arms the
 * ready flag and records the start network type. While armed, network events set networkChanged
 * and a connected notice clears everything. An end, from the SDK callback or from onConfEnded, is
 * checked in handleConfEnded, which then always clears state. The fields are volatile so writes
 * made in callbacks are visible across threads.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import org.json.JSONObject;
import com.huawei.mmrallplatform.network.NetworkUtils;

/**
 * Singleton that reports a timed-out join or create as a UT event when the network changed between
 * prepare() and the conference ending with SDK_EVVOVEX_TIMEOUT.
 */
public class JoinConfTimeoutPresenter {
    /**
     * Only this end code can trigger a report; other codes just reset.
     */
    private static final SDKERR TIMEOUT_ERROR = SDKERR.SDK_EVVOVEX_TIMEOUT;

    /**
     * Counts only while armed; one connect or disconnect is enough, even if the type ends where it
     * started.
     */
    private final NetworkStateListener networkCallback = new NetworkStateListener() {
        @Override
        public void onNetworkConnected(NetworkType networkType) {
            ErrorLogHelper.logError("JoinConfTimeoutUtPresenter", " onNetworkConnected ");
            if (JoinConfTimeoutPresenter.this.ready) {
                JoinConfTimeoutPresenter.this.networkChanged = true;
            }
        }

        @Override
        public void onNetworkDisconnected() {
            ErrorLogHelper.logError("JoinConfTimeoutUtPresenter", " onNetworkDisconnected ");
            if (JoinConfTimeoutPresenter.this.ready) {
                JoinConfTimeoutPresenter.this.networkChanged = true;
            }
        }
    };
    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {

        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            // A connect means the attempt did not time out, so state is cleared and a later end is
            // not reported until prepare() runs again.
            if (JoinConfTimeoutPresenter.this.ready) {
                ErrorLogHelper.logError("JoinConfTimeoutUtPresenter", " onConfConnectedNotify after ready ");
                JoinConfTimeoutPresenter.this.reset();
            }
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String str, ConfEndInfo confEndInfo) {
            // Ends without ConfEndInfo are ignored; SDK ends pass type 0 and the raw conf id,
            // which is not normalised to an empty string.
            if (confEndInfo != null) {
                JoinConfTimeoutPresenter.this.handleConfEnded(0, sdkerr, confEndInfo.getConfId());
            }
        }
    };
    private volatile NetworkType endNetworkType;
    private volatile boolean networkChanged;
    private volatile boolean ready;
    private volatile NetworkType startNetworkType;

    /**
     * Example: with no network events, a type read at prepare() that differs from the one read
     * here still reports. State resets afterwards whether or not a report was sent.
     */
    private void handleConfEnded(int type, SDKERR sdkerr, String confId) {
        if (this.ready && sdkerr == TIMEOUT_ERROR) {
            this.endNetworkType = NetworkUtils.getNetworkType(AppContextUtils.getApplication());
            ErrorLogHelper.logError("JoinConfTimeoutUtPresenter", " onConfConnectedNotify after ready isNetworkChanged : " + this.networkChanged + " , startNetworkType : " + this.startNetworkType + " , endNetworkType : " + this.endNetworkType);
            if (this.networkChanged || this.startNetworkType != this.endNetworkType) {
                UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
                utilSpecialParam.setEventId(MonitorEventType.UI.getEventId());
                utilSpecialParam.setArg1("ut_event_common_join_conf");
                try {
                    // An empty conf id is worded as creating and any other as joining; a
                    // JSONException from put, or any failure in addUtEvent, only logs.
                    utilSpecialParam.setArgs(new JSONObject().put("confId", confId).put("type", type).put("errorCode", ConfErrorType.JOIN_CONF_TIME_OUT_WITH_NETWORK_STATUS_CHANGED).put("errorMsg", "Network changed when " + (TextUtils.isEmpty(confId) ? "creating" : "joining") + " conference, from " + this.startNetworkType + " to " + this.endNetworkType).toString());
                    ErrorLogHelper.logError("JoinConfTimeoutUtPresenter", " execute args : " + utilSpecialParam.getArgs());
                    PrivateSdkApi.getUtilsApi().addUtEvent(utilSpecialParam);
                } catch (Exception e) {
                    ErrorLogHelper.logWarning("JoinConfTimeoutUtPresenter", " onConfEndedNotify error " + e);
                }
            }
        }
        // Runs on every end, armed or not, so each prepare() covers at most one end.
        reset();
    }

    public static JoinConfTimeoutPresenter getInstance() {
        return SingletonHolder.get();
    }

    private void reset() {
        ErrorLogHelper.logError("JoinConfTimeoutUtPresenter", " reset ");
        this.ready = false;
        this.networkChanged = false;
        this.startNetworkType = null;
        this.endNetworkType = null;
    }

    /**
     * Null becomes "", so the event text says creating.
     */
    public void onConfEnded(int type, SDKERR sdkerr, String confId) {
        if (TextUtils.isEmpty(confId)) {
            confId = "";
        }
        handleConfEnded(type, sdkerr, confId);
    }

    public void prepare() {
        ErrorLogHelper.logError("JoinConfTimeoutUtPresenter", " prepare ");
        // Clearing first keeps a networkChanged flag from an earlier attempt from carrying over.
        reset();
        // ready is set before the start type is read, so a network event in between already counts
        // as a change.
        this.ready = true;
        this.startNetworkType = NetworkUtils.getNetworkType(AppContextUtils.getApplication());
    }

    private JoinConfTimeoutPresenter() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(this.confMgrCallback);
        NetworkChangeReceiver.addListener(this.networkCallback);
    }

    private static class SingletonHolder {
        private static final JoinConfTimeoutPresenter INSTANCE = new JoinConfTimeoutPresenter();

        static JoinConfTimeoutPresenter get() {
            return INSTANCE;
        }
    }
}
