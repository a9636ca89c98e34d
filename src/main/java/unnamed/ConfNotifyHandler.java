/*
 * Receives conference-manager notifications from the native SDK and turns them into app-side
 * effects: tips, dialogs, EventBus events, conference-history writes, ringtone playback and
 * foreground-service changes. One instance is created on the first getInstance call, and its
 * constructor registers both this class and a private callback, so no notification is handled
 * before that call. Connect and end work as a pair. Connect resets the join retry count, records
 * the network type and attaches the network listener; end detaches the listener, releases any
 * temporary-user state and resets role handlers. Incoming calls pass from onConfIncomingNotify
 * through an optional contact lookup into ringForIncoming, which decides whether to ring.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LeaveConfMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.TmpUserInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import com.huawei.mmrallplatform.network.NetworkUtils;

public class ConfNotifyHandler extends ConfMgrNotifyCallback {
    private static final String TAG = "is0";
    /**
     * Counts delayed retries of saveConfHistory while the join type is still empty. It is reset to
     * 0 on every connect, so each conference gets a fresh set of retries.
     */
    private int joinConfRetryCount = 0;
    /**
     * Holds the flag posted as a sticky event by onTmpUserInfoNotify. It stays non-null until
     * releasePrevTmpUuid clears it when the conference ends, and a non-null value is what triggers
     * that cleanup.
     */
    private LabeledFlag tmpUuidState;
    /**
     * Holds the last network type seen. onConfConnectedNotify seeds it, the listener updates it,
     * and a disconnect sets it to NETWORK_NO. Because of this, reconnecting to the same mobile
     * network after a disconnect still counts as a change.
     */
    private NetworkType networkType;
    // 监听网络 状态切换提示移动网络
    private NetworkStateListener networkListener = new NetworkStateListener() {
        // Repeated reports of the same type are ignored, so the mobile-traffic toast appears only
        // on a real switch. For example, going from WIFI to a cellular type shows it, a second
        // identical cellular report does not, and switching to WIFI or UNKNOWN only updates the
        // stored type.
        @Override
        public void onNetworkConnected(NetworkType networkType) {
            if (networkType == ConfNotifyHandler.this.networkType) {
                return;
            }
            ConfNotifyHandler.this.networkType = networkType;
            if (networkType == NetworkType.NETWORK_UNKNOWN || networkType == NetworkType.NETWORK_WIFI) {
                return;
            }
            ToastHelper.getInstance()
                .setContext(AppContextUtils.getContext())
                .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_using_mobile_traffic))
                .show();
        }

        @Override
        public void onNetworkDisconnected() {
            ConfNotifyHandler.this.networkType = NetworkType.NETWORK_NO;
        }
    };

    /**
     * The holder class is initialised only when getInstance first touches it. That gives lazy,
     * once-only creation through the JVM's class-initialisation guarantee, without explicit
     * locking.
     */
    private static class SingletonHolder {
        private static final ConfNotifyHandler INSTANCE = new ConfNotifyHandler();

        private static ConfNotifyHandler getInstance() {
            return INSTANCE;
        }
    }

    public static ConfNotifyHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Field initialisers, including privateConfMgrCallback declared at the end of the class, run
     * before this constructor body. The private callback is therefore already assigned when
     * registerCallbacks passes it to the SDK.
     */
    private ConfNotifyHandler() {
        registerCallbacks();
    }

    private void registerCallbacks() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(this);
        PrivateSdkApi.getConfMgrApi().addNotifyCallback(privateConfMgrCallback);
    }

    /**
     * Handles an anonymous-join logout from the public SDK callback. It always logs out, and the
     * remote-error check only adds a log line. The private callback version does the same but
     * skips everything in sink mode.
     */
    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR reason, String desc) {
        handleAnonyJoinLogout();
        if (RemoteErrorChecker.isRemoteError(reason.getValue())) {
            ErrorLogHelper.logError(TAG, "onAnonyJoinConfLogoutNotify show remote error message");
        }
    }

    private void handleAnonyJoinLogout() {
        ErrorLogHelper.logError(TAG, " handleAnonymousJoinConfLogoutNotify ");
        handleAnonymousLogout();
    }

    @Override
    public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
        // The start time is written only while it is still 0. A reconnect after a rejoin therefore
        // keeps the original start time instead of restarting the call clock.
        ErrorLogHelper.logError(TAG, " recv onConfConnectedNotify anonymousOfflineConfUuidState : " + tmpUuidState);
        ConfUIConfig.getInstance().clearIncomingState();
        if (ConfUIConfig.getInstance().getConfStartTime() == 0L) {
            ConfUIConfig.getInstance().setConfStartTime(System.currentTimeMillis());
        }
        joinConfRetryCount = 0;
        RenderHelper.init(confConnectedInfo);
        // Beauty and howling detection are applied asynchronously from site configuration. A
        // failure only logs a warning and leaves the device setting unchanged.
        SiteConfig.getPrivateConfigApi()
            .isOpenBeauty()
            .subscribe((enable) -> NativeSDK.getDeviceMgrApi()
                .enableBeauty(enable), (error) ->
                    ErrorLogHelper.logWarning(TAG, "onConfConnectedNotify isOpenBeauty error " + error));

        SiteConfig.getPrivateConfigApi()
            .isHowlAutoMute().subscribe((enable) -> NativeSDK.getDeviceMgrApi()
            .enableHowlingDetection(enable), (error) ->
                ErrorLogHelper.logWarning(TAG, "isHowlAutoMute error " + error));
        ConfUiManager.getInstance();
        ConfUiManager.getUserDetailCallback().onDetailLoadFailed(true);
        ConfUIConfig.getInstance().loadOutgoingNumberList();
        ConfUIConfig.getInstance().loadLockShareAllowed();
        ConfUIConfig.getInstance().loadQualityPromptEnable();

        // P2P calls skip the foreground service here, as the log states. Every other conference
        // type starts it on connect.
        if (ConfUIConfig.getInstance().isP2pCall()) {
            ErrorLogHelper.logError(TAG, " onConfConnectedNotify is p2p conf , start foreground service when attendee size above 2 ");
        } else {
            ForegroundServiceManager.startForegroundService(AppContextUtils.getApplication());
        }
        if (confConnectedInfo != null) {
            // The VMR id takes precedence over the plain conference id whenever it is non-empty.
            // That chosen number keys both the history entry and the incoming-call report.
            String confInfoNumber = (TextUtils.isEmpty(confConnectedInfo.getVmrConfId())
                ? confConnectedInfo.getConfId() : confConnectedInfo.getVmrConfId());
            saveConfHistory(confInfoNumber, confConnectedInfo.getConfSubject());
            // The join-success event is reported only when the connect arrives for an answered
            // incoming call, which has no join callback of its own.
            if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_INCOMING_CALL)) {
                UtReporter.getInstance().reportEvent(confInfoNumber, 4, "0", "");
            }
        }

        if (CallConfig2.isHardwareAccelerationEnabled()) {
            ImChatManager.getInstance()
                .leaveWaitingRoomGroup();
        }

        // handleExperienceConf reads confConnectedInfo.getConfId() without the null check used
        // just above, so this step assumes the SDK passes a non-null info object.
        handleExperienceConf(confConnectedInfo);
        handleEnableBrighten();
        // The pending-rejoin flag is set by handleRecallNotify. When this connect ends a rejoin,
        // the foreground service is restarted and any audio float window has its call timer reset.
        if (ConfUIConfig.getInstance().isPendingRejoin()) {
            ForegroundServiceManager.restartForegroundService(AppContextUtils.getApplication());
            if (FloatWindowManager.getInstance()
                .isAudioFloatWindowShown()) {
                FloatWindowManager.getInstance()
                    .resetAudioFloatWindowCallTime();
            }
        }
        // Records the current network type so the listener's change check has a baseline. The
        // toast below repeats the listener's rule for the network in use at connect time.
        networkType = NetworkUtils.getNetworkType(AppContextUtils.getApplication());
        if (networkType != NetworkType.NETWORK_UNKNOWN && networkType != NetworkType.NETWORK_WIFI) {
            ToastHelper.getInstance()
                .setContext(AppContextUtils.getContext())
                .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_using_mobile_traffic))
                .show();
        }
        // The listener is added only if not already registered, so repeated connects during
        // rejoins do not stack duplicate listeners. onConfEndedNotify removes it.
        if (!NetworkChangeReceiver.isListenerRegistered(networkListener)) {
            NetworkChangeReceiver.addListener(networkListener);
        }
        UtReporter.getInstance().reportEvent("ut_event_boolean", "joinconf_connect_audio", NativeSDK.getDeviceMgrApi()
            .getAudioState() == AudioState.AUDIO_STATE_CONNECTED);
    }

    @Override
    public void onConfEndedNotify(SDKERR result, String reasonDesc, ConfEndInfo endInfo) {
        // Cleanup runs in this order: clear the pinyin cache, signal the user-detail callback, run
        // the reason-specific and shared end handling, post the token event, detach the network
        // listener, post ConfEndedEvent, then reset native conference data.
        ErrorLogHelper.logError(TAG, " onConfEndedNotify reason: " + result + " , anonymousOfflineConfUuidState : " + tmpUuidState);
        clearCacheQuietly();
        ConfUiManager.getInstance();
        ConfUiManager.getUserDetailCallback().onDetailLoadFailed(false);
        handleConfEnded(result, endInfo);

        if (LoginStatusHolder.getAccount() != null) {
            SDKERR errorCode = TokenInvalidEvent.getErrorCode(LoginStatusHolder.getAccount());
            EventBus.getDefault().post(new TokenInvalidEvent(LoginStatusHolder.getAccount()));
            UtReporter.getInstance().reportEvent("leave_conf_invalid_token", errorCode == null ? "" : String.valueOf(errorCode.getValue()));
        }
        NetworkChangeReceiver.removeListener(networkListener);
        EventBus.getDefault().post(new ConfEndedEvent());
        PrivateSdkApi.getEvvoVexApi().resetConfData();
    }

    /**
     * getMethod throws NoSuchMethodException when no public clearCache method exists. In that case
     * clearCache is never called and only a warning is logged, so the end flow continues either
     * way.
     */
    private void clearCacheQuietly() {
        try {
            PinyinConverter.class.getMethod("clearCache");
            PinyinConverter.clearCache();
        } catch (NoSuchMethodException e) {
            ErrorLogHelper.logWarning(TAG, "no clearCache");
        }
    }

    /**
     * Only the final else branch posts ConfLeaveEvent, the sticky SdkResultInfo and the end-reason
     * report. The chair-hangup, host-stop, communal and ignored reasons skip them. Every branch
     * then falls through to the shared teardown, which needs a non-null endInfo because its
     * conference id is read.
     */
    private void handleConfEnded(SDKERR result, ConfEndInfo endInfo) {
        if (result == SDKERR.SDK_EVVOVEX_CONF_END_CHAIR_HANGUP) {
            handleChairHangup(result);
        } else if (result == SDKERR.SDK_EVVOVEX_CONF_END_STOP_CONF || result == SDKERR.SDK_EVVOVEX_CONF_END_SELF_END) {
            handleConfEndedByOtherHost(result, endInfo);
        } else if (result == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            EventBus.getDefault().postSticky(new ConfEndInfoHolder(endInfo));
        } else if (isIgnoredEndReason(result)) {
            ErrorLogHelper.logError(TAG, "ignoredConfEndedReason, result = " + result);
        } else {
            if (result == SDKERR.RTC_SDK_CLIENT_CRYPTO_METHOD_IS_WRONG) {
                showTip(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip), 1, Gravity.CENTER);
            }
            if (result == SDKERR.CMS_CONF_NUM_OVER_MAX_ALLOWED) {
                ErrorLogHelper.logError(TAG, "num over max allowed end conf");
                showTip(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_query_vmr_request_none), 2000, Gravity.CENTER);
            }
            if (result == SDKERR.SDK_EVVOVEX_E_ERR_END_PROJECTION_BY_RECEIVER) {
                showTip(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_has_stop_share), 2000, Gravity.CENTER);
            }
            if (result == SDKERR.SDKERR_SUCCESS) {
                showTip(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_exit), 2000, Gravity.CENTER);
            }
            if (result == SDKERR.SDK_EVVOVEX_E_ERR_CHAIR_END_CONF && ConfUiManager.getTipsEnabled()) {
                // The chair-end tip appears 1.5 s later, and only when the app enables tips.
                MainThreadHandler.getInstance().postDelayed(this::showChairEndConfTip, 1500L);
            }
            EventBus.getDefault().post(new ConfLeaveEvent());
            EventBus.getDefault().postSticky(new SdkResultInfo(result, ""));
            reportEndReason(result);
        }
        // Shared teardown for every end reason: stop the foreground service and ringtones, clear
        // UI resources and the sensitive-word list, release temporary-user state, possibly post
        // the NSS prompt, reset role handlers and drop the sticky activity event.
        ForegroundServiceManager.stopForegroundService(AppContextUtils.getApplication(), false);
        CallRingtonePlayer.getInstance().stopAll();
        ConfUIConfig.getInstance().clearConfUIResource();
        SensitiveWordFilter.getInstance().setSensitiveWords("");
        releasePrevTmpUuid();
        notifyShowConfNss(endInfo.getConfId());
        notifyConfEndedListeners();
        EventBus.getDefault().removeStickyEvent(ConfActivityEvent.class);
    }

    /**
     * While hostHangupPending is true, saveConfHistory skips writing history. The flag stays set
     * for 2.5 s until showHangupTip shows the tip and clears it.
     */
    private void handleChairHangup(SDKERR result) {
        ConfUIConfig.getInstance().setHostHangupPending(true);
        MainThreadHandler.getInstance().postDelayed(this::showHangupTip, 2500L);
        EventBus.getDefault().post(new SdkResultInfo(result, ""));
    }

    private void showHangupTip() {
        showTip(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reason_chair_hangup), 2000, Gravity.CENTER);
        ConfUIConfig.getInstance().setHostHangupPending(false);
    }

    /**
     * These four reasons end the conference silently, with only a log line. No tip, no leave event
     * and no sticky result are produced before the shared teardown.
     */
    private boolean isIgnoredEndReason(SDKERR result) {
        return result == SDKERR.SDK_NO_STREAM_END_CONF_NET_BREAK
            || result == SDKERR.SDK_EVVOVEX_TIMEOUT
            || result == SDKERR.CMS_CTRL_HANGUP_MMR_REJOIN_FAILED
            || result == SDKERR.SDK_CONF_END_MMR_REJOIN_FAIL;
    }

    /**
     * There are three outcomes. If the conference was not closed by another host, a plain
     * non-sticky SdkResultInfo is posted. If it was closed by another host and no sharing window
     * is open, a non-cancellable dialog names that host. If it was closed by another host while a
     * sharing window is open, nothing happens.
     */
    private void handleConfEndedByOtherHost(SDKERR result, ConfEndInfo endInfo) {
        if (!endInfo.getIsClosedByOtherHost()) {
            EventBus.getDefault().post(new SdkResultInfo(result, ""));
        } else if (!ConfUiManager.getSharingWindowOpen()) {
            Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                ErrorLogHelper.logWarning(TAG, "no activity exists now");
                return;
            }
            // The dialog can be closed only through its single button, because both back-press
            // cancel and outside-touch cancel are turned off.
            CommonDialogBuilder dialogBuilder = new CommonDialogBuilder(currentActivity);
            dialogBuilder.setMessage(
                    String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_host_ended_meeting),
                            endInfo.getOtherHost()))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                            (dialog1, button1, which1) -> dismissDialog(dialog1, button1, which1))
                .show();
        }
    }

    /**
     * A method-reference target for the dialog button. It ignores the button and index and just
     * dismisses the dialog.
     */
    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    private void showChairEndConfTip() {
        showTip(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chair_end_conf), 1, Gravity.CENTER);
    }

    /**
     * The log line prints the count before it is incremented. The nested saveConfHistory call runs
     * while the count still holds its old value.
     */
    private void retryJoinConfType(String confId, String subject) {
        ErrorLogHelper.logError(TAG, "cannot find joinConfType, try again later: " + joinConfRetryCount);
        saveConfHistory(confId, subject);
        joinConfRetryCount++;
    }

    /**
     * Persists the conference to the recent-conference list. It proceeds only when confId is
     * non-empty, the join type is known, no host hangup is pending, and the join was by ID, by
     * link or anonymous. Other join types, such as incoming calls, are never recorded.
     */
    private void saveConfHistory(String confId, String conSubject) {
        if (TextUtils.isEmpty(confId)) {
            ErrorLogHelper.logWarning(TAG, " onConfInfoNotify confId is empty ");
            return;
        }
        ErrorLogHelper.logError(TAG, "save Conf History:" + AppStateHolder.getJoinConfType());
        // Retry trace while the join type stays empty: the first call at count 0 schedules retry
        // 1. Retry 1 calls back at count 0, schedules retry 2, then sets count to 1. Retry 2 at
        // count 1 schedules retry 3 and sets count to 2. Retry 3 at count 2 stops retrying and
        // continues with the type checks. That gives at most three delayed attempts, about 1 s
        // apart.
        if (TextUtils.isEmpty(AppStateHolder.getJoinConfType()) && joinConfRetryCount < 2) {
            MainThreadHandler.getInstance().postDelayed(() -> retryJoinConfType(confId, conSubject), 1000L);
            return;
        }
        if (ConfUIConfig.getInstance().isHostHangupPending()) {
            return;
        }
        if (!AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF_BY_ID) && !AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF) && !AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            return;
        }
        ErrorLogHelper.logError(TAG, " saveConfList confId: " + confId + " subject: " + ActivityNavigator.mask(conSubject));
        // The list is read and written on the sub-thread scheduler, and only the result log hops
        // back to the main thread.
        getConfListModel().observeOn(UtReporter.getInstance().getSubThreadSchedule())
            .flatMap(listModel -> saveConfListModel(confId, conSubject, (ConfListDaoModel) listModel))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((result) -> ErrorLogHelper.logError(TAG, " saveConfList result: " + result),
                    (error) -> ErrorLogHelper.logWarning(TAG, error.toString()));
    }

    /**
     * Deduplicates by conference id, then puts the new entry first. For example, if the stored
     * list is [A, B, C] and confId is B, the result is [B (new subject), A, C]. Matching entries
     * are removed from the passed-in list itself before it is copied.
     */
    private static ObservableSource saveConfListModel(String confId, String conSubject,
        ConfListDaoModel listModel) {
        ConfListDaoModel confListDaoModel = new ConfListDaoModel();
        List<ConfInfoDaoModel> cachedModels = new ArrayList<>();
        if (listModel != null && listModel.getConfInfoDaoModels() != null) {
            Iterator<ConfInfoDaoModel> iterator = listModel.getConfInfoDaoModels().iterator();
            while (iterator.hasNext()) {
                ConfInfoDaoModel confInfoDaoModel = iterator.next();
                if (confInfoDaoModel.getConfId().equals(confId)) {
                    iterator.remove();
                }
            }
            cachedModels.addAll(listModel.getConfInfoDaoModels());
        }
        // Even with a null or empty stored list, the result is a one-entry list holding the new
        // conference.
        cachedModels.add(0, new ConfInfoDaoModel(conSubject, confId));
        confListDaoModel.setConfInfoDaoModels(cachedModels);
        // saveConfHistory only gets here after a join by ID, by link or anonymously. The
        // first two write to the user store, and active also refreshes the in-memory cache. This
        // is the same split getConfListModel reads from, so a read and the following write hit the
        // same store.
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF_BY_ID) || AppStateHolder
            .getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF)) {
            return ConfUserDaoImpl.getInstance(AppContextUtils.getApplication()).saveConfList(confListDaoModel);
        } else {
            ConfListCache.save(confListDaoModel);
            return ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveConfList(confListDaoModel);
        }
    }

    /**
     * Joins by ID or by link read the user store, and every other type reads the system store.
     * saveConfListModel writes using the same split.
     */
    private Observable getConfListModel() {
        if (!AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF_BY_ID) && !AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF)) {
            return ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).queryConfList();
        } else {
            return ConfUserDaoImpl.getInstance(AppContextUtils.getApplication()).queryConfList();
        }
    }

    /**
     * Every tip in this class is suppressed while the sharing window is open, so calls made during
     * screen sharing show nothing.
     */
    private void showTip(String text, int yOffset, int gravity) {
        if (ConfUiManager.getSharingWindowOpen()) {
            return;
        }
        ToastHelper.getInstance()
            .setContext(AppContextUtils.getApplication())
            .setText(text)
            .setOffsetY(yOffset)
            .setGravity(gravity)
            .show();
    }

    private void reportEndReason(SDKERR result) {
        // Only these five reasons post ConfEndTipEvent. They do so only once the SDK no longer
        // reports being in a conf, and the event is sticky so a later screen can pick it up.
        if (!Arrays.asList(
                SDKERR.SDK_EVVOVEX_E_ERR_TIMEOVER_END_CONF,
                SDKERR.SDK_EVVOVEX_E_ERR_CHAIR_END_CONF,
                SDKERR.SDK_EVVOVEX_E_ERR_END_FORCE_OPEN_CAMERA_HANGUP,
                SDKERR.CMS_CONF_MANAGER_SHARE_VMR_NOT_ENOUGH,
                SDKERR.CMS_NORMAL_AUDIENCE_REACH_MAX
        ).contains(result)) {
            return;
        }
        if (!NativeSDK.getConfMgrApi()
            .isInConf()) {
            EventBus.getDefault().postSticky(new ConfEndTipEvent(result, AppStateHolder.getJoinConfType()));
        }
    }

    /**
     * Each registered handler is cast to ConfStateListener and reset. Any handler that is not a
     * ConfStateListener would raise a ClassCastException at this point.
     */
    private void notifyConfEndedListeners() {
        Iterator iterator = ConfRoleHandlers.getAllHandlers().iterator();
        while (iterator.hasNext()) {
            ((ConfStateListener) iterator.next()).resetState();
        }
    }

    /**
     * Undoes onTmpUserInfoNotify: it releases the private config manager, clears the temporary
     * data stored under the flag's label, removes the sticky flag and unregisters it from
     * EventBus. It does nothing when no temporary user was reported.
     */
    private void releasePrevTmpUuid() {
        if (tmpUuidState != null) {
            ErrorLogHelper.logError(TAG, " enter releasePrevTmpUuid ");
            ServiceLocator2.getInstance().release(PrivateConfigManager.class);
            AnonymousStateManager.clearTmpData(tmpUuidState.getLabel());
            EventBus.getDefault().removeStickyEvent(tmpUuidState);
            EventBus.getDefault().unregister(tmpUuidState);
            tmpUuidState = null;
        }
    }

    /**
     * Anonymous users have no site configuration to query, so they reuse the locally stored
     * preference, defaulting to false. Signed-in users take the site setting asynchronously on the
     * main thread.
     */
    private void handleEnableBrighten() {
        boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
        ErrorLogHelper.logError(TAG, "handleEnableBrighten isSelfAnonymous:" + selfIsAnonymous);
        if (selfIsAnonymous) {
            // 匿名入会采用上次保存的配置
            boolean enableBrighten = PreferenceUtil.getBoolean("mjet_preferences", "enable_brighten", false,
                AppContextUtils.getApplication());
            NativeSDK.getDeviceMgrApi().enableBrighten(enableBrighten);
        } else {
            SiteConfig.getPrivateConfigApi()
                .isEnableBrighten()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfNotifyHandler::enableBrighten, ConfNotifyHandler::logBrightenError);
        }
    }

    /**
     * Posts a sticky BooleanHolder(false) and reports a join event only when the conference is an
     * experience conference and the checker identifies the local user as its creator.
     */
    private void handleExperienceConf(ConfConnectedInfo confConnectedInfo) {
        ConfBaseInfo confBaseInfo = PrivateSdkApi.getConfMgrApi().getConfBaseInfo2(confConnectedInfo.getConfId());
        ErrorLogHelper.logError(TAG, "handExperienceConf getConfBaseInfo success " + confBaseInfo.getIsExperienceConf());
        if (confBaseInfo.getIsExperienceConf() && ExperienceChecker.isCreator(confBaseInfo)) {
            EventBus.getDefault().postSticky(new BooleanHolder(false));
            UtReporter.getInstance().reportEvent("ut_event_join_experience_conf", null, confBaseInfo.getConfId());
        }
    }

    private static void enableBrighten(Boolean enable) {
        NativeSDK.getDeviceMgrApi().enableBrighten(enable);
    }

    private static void logBrightenError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "get isEnableBrighten error: " + error.getMessage());
    }

    /**
     * Delegates to AnonymousStateManager.logout, shared by both anonymous-logout callbacks.
     */
    private void handleAnonymousLogout() {
        // 匿名入会异常或者不能入会的处理
        AnonymousStateManager.logout();
    }

    /**
     * Waiting-room info is forwarded to the chat manager only while the join status is
     * JOIN_STATUS_WAITINGROOM. Updates that arrive in any other state are logged and dropped.
     */
    @Override
    public void onWaitingRoomInfoNotify(WaitingRoomInfo waitingRoomInfo) {
        if (waitingRoomInfo == null) {
            ErrorLogHelper.logWarning(TAG, "waitingRoomInfo is null");
            return;
        }
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        ErrorLogHelper.logError(TAG, "isInWaitingRoom joinStatusType : " + joinStatusType);
        if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            ImChatManager.getInstance().handleWaitingRoomInfo(waitingRoomInfo);
        }
    }

    /**
     * Only SDK_SVN_DETECT_FAILED produces user feedback: a dialog when an activity is available,
     * otherwise a 5-second toast. Any other reason is only logged.
     */
    @Override
    public void onConfIncomingErrorNotify(SDKERR reason, String reasonDesc) {
        ErrorLogHelper.logError(TAG, " onConfIncommingErrorNotify result: " + reason + " reasonDesc: " + reasonDesc);
        if (reason == SDKERR.SDK_SVN_DETECT_FAILED) {
            if (ActivityStackManager.getInstance().getCurrentActivity() != null) {
                ConfUiManager.getInstance();
                ConfUiManager.getDialogFactory()
                    .showSingleButtonDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_incoming_call_detect_port_fail),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end_i_know), Gravity.CENTER,
                        (dialog1, button2, which2) -> {
                            dialog1.dismiss();
                        }, ActivityStackManager.getInstance().getCurrentActivity());
            } else {
                ErrorLogHelper.logError(TAG, " onConfIncommingErrorNotify getCurActivity is null!");
                ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_incoming_call_detect_port_fail),
                    5000,
                    Gravity.CENTER);
            }
        }
    }

    /**
     * A non-empty chat group id is reported, and an empty or null one makes the client leave the
     * waiting-room group.
     */
    @Override
    public void onWaitingRoomDynamicInfoNotify(WaitingRoomDynamicInfo waitingRoomDynamicInfo) {
        if (waitingRoomDynamicInfo == null) {
            ErrorLogHelper.logWarning(TAG, "waitingRoomInfo is null");
            return;
        }
        String waitingRoomIMGroupId = waitingRoomDynamicInfo.getCimGroupId();
        ErrorLogHelper.logError(TAG, " onWaitingRoomDynamicInfoNotify, waitingRoomIMGroupId = " + waitingRoomIMGroupId);
        if (!TextUtils.isEmpty(waitingRoomIMGroupId)) {
            ImChatManager.getInstance().reportWaitingRoomGroupId(waitingRoomIMGroupId);
        } else {
            ImChatManager.getInstance().leaveWaitingRoomGroup();
        }
    }

    @Override
    public void onStartReJoinConfNotify(LeaveConfMode leaveConfMode) {
        handleRecallNotify(leaveConfMode);
    }

    /**
     * Marks a rejoin as pending, which the next connect checks. It also resets the connection
     * state and removes screen-share float windows. The restart toast appears only when a float
     * window is visible and the leave mode is MODE_NOSTREAM.
     */
    private void handleRecallNotify(LeaveConfMode leaveConfMode) {
        ErrorLogHelper.logError(TAG, " onRecallNotify ");
        ConfUIConfig.getInstance().setPendingRejoin(true);
        ConfUIConfig.getInstance().setConnectionState(0);
        FloatWindowManager.getInstance().removeAllScreenShareFloatWindow(AppContextUtils.getApplication());
        if ((FloatWindowManager.getInstance().isVideoFloatWindowShown() || FloatWindowManager.getInstance().isAudioFloatWindowShown())
                && leaveConfMode == LeaveConfMode.MODE_NOSTREAM) {
            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_start_recall),
                    5000,
                    Gravity.CENTER);
        }
    }

    /**
     * A null info object or an empty uuid is ignored. Otherwise a new enabled flag labelled with
     * the uuid is posted sticky and stored, and conference end later releases it.
     */
    @Override
    public void onTmpUserInfoNotify(TmpUserInfo tmpUserInfo) {
        String uuid = tmpUserInfo == null ? null : tmpUserInfo.getUuid();
        if (TextUtils.isEmpty(uuid)) {
            ErrorLogHelper.logWarning(TAG, " onTmpUserInfoNotify invalid uuid ");
            return;
        }
        ErrorLogHelper.logError(TAG, " onTmpUserInfoNotify uuid : " + String.format(uuid));
        LabeledFlag anonymousOfflineConfUuidState = new LabeledFlag(uuid);
        anonymousOfflineConfUuidState.setEnabled(true);

        EventBus.getDefault().postSticky(anonymousOfflineConfUuidState);
        tmpUuidState = anonymousOfflineConfUuidState;
    }

    /**
     * Flow: a null info object is dropped. Auto-decline rejects the call and clears the stored
     * incoming info. Otherwise any in-meeting activity is finished, and the call either rings
     * directly or rings after a contact-detail lookup. Both the success path and the error path of
     * that lookup end in ringForIncoming.
     */
    @Override
    public void onConfIncomingNotify(ConfIncomingInfo incomingInfo) {
        if (incomingInfo == null) {
            ErrorLogHelper.logError(TAG, "receive conf but confIncomingInfo is null");
            return;
        }
        AutoAnswerMode autoAnswerMode =
                ConfUiManager.getIncomingTypeProvider().getSource();
        ErrorLogHelper.logError(TAG, "recv onConfIncommingNotify incomingAnswerType: " + autoAnswerMode +
            " confMediaType: " + incomingInfo.getConfMediaType());
        if (AutoAnswerMode.HWM_IMCOMING_AUTO_DECLINE == autoAnswerMode) {
            NativeSDK.getConfMgrApi().rejectConf(incomingInfo.getConfHandle(), new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    ErrorLogHelper.logError(TAG, " rejectConf onSuccess ");
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    ErrorLogHelper.logError(TAG, " rejectConf onFailed retCode: " + sdkerr);
                }
            });
            ConfUiManager.setIncomingInfo(null);
            return;
        }
        // Finishing the in-meeting activity before ringing means the incoming-call UI does not sit
        // on top of a stale meeting screen.
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivityRef();
        if (currentActivity instanceof InMeetingBaseActivity) {
            currentActivity.finish();
        }
        ConfUIConfig.getInstance().setAudioMuteSwitching(true);

        // When the package name equals this fixed value, the contact lookup is skipped and the
        // call rings immediately.
        if (AppContextUtils.getApplication().getPackageName().equals("com.huawei.CloudLink")) {
            ringForIncoming(incomingInfo, autoAnswerMode);
            return;
        }

        IncomingContactRequest contactRequest = new IncomingContactRequest();
        contactRequest.setAccountId(null);
        contactRequest.setNumber(incomingInfo.getNumber());
        contactRequest.setThirdAccount(incomingInfo.getThirdUserId());
        contactRequest.setExtendedField(incomingInfo.getInviteExtendedField());
        ConfUiManager.getInstance();
        // doOnNext shows the contact before the subscriber runs, so the detail callback receives
        // the account before ringing begins.
        ConfUiManager.getUserDetailCallback()
            .queryUserDetail(contactRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(corporateContactInfoModel ->
                showCorporateContact(incomingInfo, corporateContactInfoModel))
            .subscribe(
                corporateContactInfoModel -> {
                    answerAfterQuery(incomingInfo, autoAnswerMode, corporateContactInfoModel);
                },
                throwable -> {
                    onQueryUserDetailError(incomingInfo, autoAnswerMode, throwable);
                });
    }

    /**
     * Passes the looked-up account to the detail callback, together with whether the incoming call
     * is a video call.
     */
    private static void showCorporateContact(ConfIncomingInfo incomingInfo,
        CorporateContactInfoModel corporateContactInfoModel) {
        ErrorLogHelper.logError(TAG, "corporateContactInfoModel " +
            String.format(corporateContactInfoModel.getAccount()));
        ConfUiManager.getInstance();
        ConfUiManager.getUserDetailCallback().onDetailLoaded(corporateContactInfoModel.getAccount(),
            incomingInfo.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO);
    }

    /**
     * A failed lookup still rings, so a contact-service error never silences an incoming call.
     */
    private void onQueryUserDetailError(ConfIncomingInfo incomingInfo, AutoAnswerMode incomingAnswerType, Throwable throwable) {
        ErrorLogHelper.logError(TAG, " queryUserDetail error:" + throwable);
        ringForIncoming(incomingInfo, incomingAnswerType);
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void answerAfterQuery(ConfIncomingInfo incomingInfo, AutoAnswerMode incomingAnswerType, CorporateContactInfoModel corporateContactInfoModel) {
        ringForIncoming(incomingInfo, incomingAnswerType);
    }

    /**
     * Stores the incoming info, then drops out without ringing in three cases: custom answer mode,
     * showIncomingCall returning false, or auto-answer while an activity is in front. Otherwise it
     * reads the ring and vibrate settings in parallel, checks them on the main thread and plays on
     * the sub-thread.
     */
    private void ringForIncoming(ConfIncomingInfo confIncomingInfo, AutoAnswerMode isAutoAnswer) {
        ConfUiManager.setIncomingInfo(confIncomingInfo);
        if (AutoAnswerMode.HWM_INCOMING_CUSTOM == isAutoAnswer) {
            ErrorLogHelper.logError(TAG, " incomingAnswerType is "
                + "HWM_INCOMING_CUSTOM, do not ring or shock ");
            return;
        }
        boolean isAutoAnswerBoolean = AutoAnswerMode.HWM_INCOMING_AUTO_ANSWER == isAutoAnswer;
        if (!AppStateHolder.showIncomingCall(confIncomingInfo, isAutoAnswerBoolean)) {
            ErrorLogHelper.logError(TAG, " do not ring since not in conf");
            return;
        }
        if (isAutoAnswerBoolean && ActivityStackManager.getInstance().getCurrentActivityRef() != null) {
            ErrorLogHelper.logError(TAG, " do not ring since  isAutoAnswer is true");
            return;
        }
        Observable
            .zip(SiteConfig.getPrivateConfigApi().isCallCommingRing(), SiteConfig.getPrivateConfigApi().isOpenShock(),
                    ConfNotifyHandler::pairBooleans)
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(ConfNotifyHandler::filterRingPlayback)
            .observeOn(UtReporter.getInstance().getSubThreadSchedule())
            .subscribe(this::playRing, ConfNotifyHandler::logPlayRingError);
    }

    /**
     * zip emits one pair per matching emission of the ring and shock settings, so a single pair is
     * formed from one value of each.
     */
    private static Pair pairBooleans(Boolean ring, Boolean shock) {
        return new Pair<>(ring, shock);
    }

    /**
     * Let the pair through only when isRecentAudioMute is true and no ringtone is already playing.
     * Otherwise it returns an empty Observable, which completes without calling playRing.
     */
    private static ObservableSource<Pair> filterRingPlayback(Pair pair) {
        boolean calling = ConfUIConfig.getInstance().isRecentAudioMute();
        boolean isPlaying = CallRingtonePlayer.getInstance().isPlaying();
        boolean canPlay = calling && !isPlaying;
        ErrorLogHelper.logError(TAG,
                "playCallRing, playCallRingNotice " + canPlay + " ,isConfInComing is " + calling + " ,isPlaying is " + isPlaying);
        if (canPlay) {
            return Observable.just(pair);
        }
        ErrorLogHelper.logError(TAG, "playCallRing, skipped: not in conf coming or already playing");
        return Observable.empty();
    }

    /**
     * The first element of the pair is the ring setting and the second is the vibrate setting,
     * matching the argument order given to zip.
     */
    private void playRing(Pair bothCheck) {
        ErrorLogHelper.logError(TAG,
                "playCallRing, isRing is " + bothCheck.first + " ,isShock is " + bothCheck.second);
        CallRingtonePlayer.getInstance()
            .playAppSetting((Boolean) bothCheck.first, (Boolean) bothCheck.second);
    }

    private static void logPlayRingError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "playCallRing, Query failed: " + error.toString());
    }

    /**
     * An empty conference id skips the prompt. A missing corporate config does not block it; only
     * an explicit false disables it. When both checks pass, the site setting decides whether a
     * sticky NameHolder3 is posted.
     */
    private void notifyShowConfNss(String confId) {
        if (TextUtils.isEmpty(confId)) {
            ErrorLogHelper.logError(TAG, "notifyShowConfNSS, confId is empty");
            return;
        }
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if ((corpConfigParam != null) && (!corpConfigParam.getEnableConfNss())) {
            ErrorLogHelper.logError(TAG, "notifyShowConfNSS, enableConfNss is false");
            return;
        }
        SiteConfig.getPrivateConfigApi()
            .isEnableConfNSS()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((isEnableConfNss) -> onConfNssEnabled(confId, isEnableConfNss),
                    (error) -> logConfNssError(error));
    }

    /**
     * The Boolean is auto-unboxed in the if, so a null emission would throw here instead of being
     * treated as false.
     */
    private static void onConfNssEnabled(String confId, Boolean isEnableConfNss) {
        ErrorLogHelper.logError(TAG, "isEnableConfNSS is " + isEnableConfNss);
        if (isEnableConfNss) {
            EventBus.getDefault().postSticky(new NameHolder3(confId));
        }
    }

    private static void logConfNssError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "isEnableConfNSS " + error.toString());
    }

    /**
     * Mirrors the public onAnonyJoinConfLogoutNotify, but returns before logging out when sink
     * mode is active. It is registered with the private SDK API in registerCallbacks.
     */
    private final PrivateConfMgrNotifyCallback privateConfMgrCallback = new PrivateConfMgrNotifyCallback() {
        @Override
        public void onAnonyJoinConfLogoutNotify(SDKERR result, String desc) {
            if (LoginSetting.isSinkMode()) {
                ErrorLogHelper.logError(TAG, "onAnonyJoinConfLogoutNotify isSinkMode, just return. ");
                return;
            }
            handleAnonyJoinLogout();
            if (RemoteErrorChecker.isRemoteError(result.getValue())) {
                ErrorLogHelper.logError(TAG, "onAnonyJoinConfLogoutNotify show remote error message");
            }
        }
    };
}
