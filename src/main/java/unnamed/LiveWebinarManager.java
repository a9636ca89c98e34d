/*
 * Runs a WebView page that lets a conference audience member watch the main stream and the
 * shared-content stream, and falls back ("downgrades") when that page or its streams fail. start()
 * resets both stream states, builds the view with its JavaScript bridge, fetches the page address
 * and loads it. The page then posts JSON commands, which postJsMessage routes through the
 * jsActions table to handler methods. Conference SDK callbacks for pause, sharing, audience info,
 * connection and end call the same start and stop methods, which read and update the stream states
 * and web-ready flag held in LiveWebinarCache. Load times and failures are reported as analytics
 * events throughout.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.huawei.hwmcommonui.ui.view.webview.MobileWebViewEx;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.LiveWebinarJSModel;
import com.huawei.hwmconf.presentation.view.component.livewebinar.LiveWebinarBridgeApi;
import com.huawei.hwmconf.presentation.view.component.livewebinar.LiveWebinarView;
import com.huawei.hwmconf.presentation.view.component.livewebinar.model.LiveStatusUTModel;
import com.huawei.hwmconf.presentation.view.component.livewebinar.model.LiveWebinarUTModel;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarShareInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.greenrobot.eventbus.EventBus;

/**
 * One instance holds the view, the lifecycle flag and the pending timers, while the stream states,
 * the web-ready flag and the share info live in LiveWebinarCache; both must be kept consistent
 * when changing any start or stop path.
 */
public class LiveWebinarManager {

    private static final String TAG = "LiveWebinarManager";

    // 最近一次开始视频直播的事件戳，主要打log和日志上报
    private long mainStartTime = 0;

    // 最近一次开始共享直播的时间戳，主要打log和日志上报
    private long auxStartTime = 0;

    // 最近一次请求Web内容的时间戳，主要打log和日志上报
    private long loadStartTime = 0;

    /**
     * Created by setupWebView during start() and set to null by endLiveWebinar after its WebView
     * is destroyed, so callers outside the lifecycle must null-check it.
     */
    private LiveWebinarView webinarView;

    /**
     * Set by start() and cleared by endLiveWebinar; it makes a second start() a no-op and lets
     * endLiveWebinar, and so downgrade(), run their teardown only once per session.
     */
    private boolean started = false;

    /**
     * Holds the pending web-ready timeout so that a later start, a ready message or teardown can
     * cancel it.
     */
    private Disposable webReadyDisposable;

    /**
     * Maps the "cmd" field of page messages to handlers; keys are unique, so refilling it on every
     * setupWebView call replaces entries rather than adding duplicates.
     */
    private final Map<String, ActionRunnable> jsActions = new HashMap<>();

    /**
     * Optional receiver of main and aux stream start events; when it is null, those events only
     * update the cache and report.
     */
    private LiveStateListener liveStateListener;

    /**
     * Receives the main-window value from the page; when it is null, handleMainWindow also skips
     * caching that value.
     */
    private StringCallback mainWindowListener;

    /**
     * Private so that only the holder builds it; SDK callbacks are therefore registered exactly
     * once, when getInstance() is first called.
     */
    private LiveWebinarManager() {
        ErrorLogHelper.logInfo(TAG, "new instance LiveWebinarManager: " + this);
        registerCallbacks();
    }

    /**
     * Holder idiom: INSTANCE is created lazily on the first get(), and the JVM's class
     * initialisation makes that creation happen once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final LiveWebinarManager INSTANCE = new LiveWebinarManager();

        public static LiveWebinarManager get() {
            return INSTANCE;
        }
    }

    public static LiveWebinarManager getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The callbacks stay registered for the life of the instance, so SDK events also arrive when
     * no webinar is running; the handlers rely on the started flag and the cache guards to ignore
     * them.
     */
    private void registerCallbacks() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
    }

    /**
     * Each entry adapts a handler to ActionRunnable; dispatchJsMessage passes the whole parsed
     * LiveWebinarJSModel as the parameter, so handlers test it with instanceof before reading
     * fields.
     */
    private void initJsActions() {
        jsActions.put("touchLargeWindow", (Object param) -> handleTouchLargeWindow(param));
        jsActions.put("videoStart", (Object param) -> handleVideoStart(param));
        jsActions.put("audioStart", (Object param) -> handleAudioStart(param));
        jsActions.put("auxStart", (Object param) -> handleAuxStart(param));
        jsActions.put("ready", (Object param) -> handleWebReady(param));
        jsActions.put("error", (Object param) -> handleError(param));
        jsActions.put("isBrowserNotSupport", (Object param) -> handleUnsupportedError(param));
        jsActions.put("mainWindow", (Object param) -> handleMainWindow(param));
        jsActions.put("videoBroken", (Object param) -> handleVideoBroken(param));
        jsActions.put("audioBroken", (Object param) -> handleAudioBroken(param));
        jsActions.put("videoRecovery", (Object param) -> handleVideoRecovery(param));
        jsActions.put("audioRecovery", (Object param) -> handleAudioRecovery(param));
        jsActions.put("retryFail", (Object param) -> handleRetryFail(param));
        jsActions.put("noneBitrate", (Object param) -> handleNoneBitrate(param));
    }

    /**
     * Registers the bridge object under the name "liveBridgeApi" that page scripts call, and wires
     * the load callbacks that decide between timing reports and downgrading.
     */
    private void setupWebView(Context context) {
        webinarView = new LiveWebinarView(context);
        webinarView.getWbContent().addJavascriptInterface(new LiveWebinarBridgeApi(), "liveBridgeApi");
        webinarView.setOnLoadingStatusChangedListener(new EmptyWebViewClient() {

            @Override
            public void onPageVisibilityChanged(WebView view, boolean isSuccess, String errorMsg) {
                // 记录耗时上报
                if (isSuccess) {
                    // Example: load started at 5000 ms and the page becomes visible at 5300 ms, so
                    // cost is 300 and is reported because it exceeds 100; shorter loads are only
                    // logged.
                    long loadFinishTime = System.currentTimeMillis();
                    long costTime = loadFinishTime - loadStartTime;
                    ErrorLogHelper.logInfo(TAG, "LiveWebinar WebPage onLoadingFinished, timestamp is " + loadFinishTime + ", spent " + costTime);
                    if (costTime > 100) {
                        LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
                        liveWebinarUTModel.setCostTime(costTime);
                        liveWebinarUTModel.setStreamType("url");
                        UtReporter.getInstance().reportEvent("pullStreamInfo", GsonUtils.toJson(liveWebinarUTModel));
                    }
                    // Moving the start mark to the visible time makes handleWebReady measure only
                    // the time from page shown to "ready" (for example, ready at 5800 gives 500).
                    loadStartTime = loadFinishTime;
                } else {
                    ErrorLogHelper.logInfo(TAG, "LiveWebinar WebPage onLoadingFinished, load failed ");
                    downgrade();
                    LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
                    liveWebinarUTModel.setReason(4);
                    UtReporter.getInstance().reportEvent("downGradeReason", GsonUtils.toJson(liveWebinarUTModel));
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Requests with no URL or response are only logged, and a 404 for favicon.ico is
                // ignored, so neither case starts the ready timer.
                super.onReceivedHttpError(view, request, errorResponse);
                if (request == null || request.getUrl() == null || errorResponse == null) {
                    ErrorLogHelper.logError(TAG, "onReceivedHttpError return");
                    return;
                }
                if (request.getUrl().toString().endsWith("favicon.ico") && errorResponse.getStatusCode() == 404) {
                    return;
                }
                // Once the page has reported ready, HTTP errors on sub-resources are ignored;
                // before that, each error restarts the 10 s countdown, so the timeout runs from
                // the latest error.
                if (!LiveWebinarCache.getInstance().isValid()) {
                    ErrorLogHelper.logError(TAG, "onReceivedHttpError error, Web not ready, code is " + errorResponse.getStatusCode());
                    startWebReadyTimer();
                }
            }

            @Override
            public void onReceivedError(WebView view, String errMsg, int errorCode, String errorMsg) {
                ErrorLogHelper.logInfo(TAG, "LiveWebinar WebPage onLoadingErrorReceived, errorCode is " + errorCode + ", errorMsg is " + errorMsg);
                // Any load error downgrades immediately; only errorCode -1 is additionally
                // reported, with reason 5.
                downgrade();
                if (errorCode == -1) {
                    LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
                    liveWebinarUTModel.setReason(5);
                    UtReporter.getInstance().reportEvent("downGradeReason", GsonUtils.toJson(liveWebinarUTModel));
                }

            }
        });
        initJsActions();
    }

    /**
     * The watermark arrives asynchronously and is stored on the main thread; a failure is only
     * logged and leaves the cached share URL unchanged.
     */
    private void subscribeWaterMark() {
        WaterMarkHelper.getWaterMark()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    waterMark -> applyWaterMark((String) waterMark),
                    error -> logWaterMarkError((Throwable) error));
    }

    /**
     * Puts both streams back to DEFAULT so that the start guards in startMainLive and startAuxLive
     * pass for the new session.
     */
    private void resetLiveStatus() {
        LiveWebinarCache.getInstance().setState(StreamState.DEFAULT);
        LiveWebinarCache.getInstance().setShareState(AuxStreamState.DEFAULT);
    }

    private static void logJsResult(String scriptTag, String result) {
        ErrorLogHelper.logInfo(TAG, scriptTag + " evaluateJavascript refreshContent result : " + result);
    }

    private static void logWaterMarkError(Throwable err) {
        ErrorLogHelper.logError(TAG, "initWaterMarkValue failed, " + err.toString());
    }

    private static void applyWaterMark(String waterMark) {
        ErrorLogHelper.logInfo(TAG, "initWaterMarkValue is empty : " + TextUtils.isEmpty(waterMark));
        LiveWebinarCache.getInstance().setShareUrl(waterMark);
    }

    private void loadPage(String urlParam) {
        String originUrl = urlParam;

        LoginSetting loginSetting = LoginSettingCache.getInstance(AppContextUtils.getApplication()).getLoginSetting();
        if (loginSetting != null && !TextUtils.isEmpty(loginSetting.getServerAddress())) {
            originUrl = originUrl.replaceFirst("https://\\S+com", "https://" + loginSetting.getServerAddress());
        }

        // When the view is missing (ended before the address arrived), nothing is loaded and
        // loadStartTime keeps its old value.
        if (webinarView != null) {
            ErrorLogHelper.logInfo(TAG, "liveWebinarUrl: " + originUrl);
            webinarView.loadUrlWithOptions(originUrl, false, true);
            loadStartTime = System.currentTimeMillis();
            ErrorLogHelper.logInfo(TAG, "start load webPage, timestamp is " + loadStartTime);
        }
    }

    private static void logLoadPageError(Throwable err) {
        ErrorLogHelper.logError(TAG, "loadLiveWebinarPage failed, loadLiveWebinarPage error " + err);
    }

    /**
     * Malformed JSON, a missing or empty cmd, and any cmd without a jsActions entry are dropped
     * without logging.
     */
    private void dispatchJsMessage(String message) {
        LiveWebinarJSModel msgModel = (LiveWebinarJSModel) GsonUtils.fromJson(message, LiveWebinarJSModel.class);
        if (msgModel == null || TextUtils.isEmpty(msgModel.getCmd())) {
            return;
        }

        String cmd = msgModel.getCmd();
        ActionRunnable action = jsActions.get(cmd);
        if (action != null) {
            action.run(msgModel);
        }
    }

    /**
     * Parsing and handling run on the conference message handler's thread rather than the bridge's
     * calling thread, which keeps all handler work on one looper.
     */
    public void postJsMessage(String message) {
        ConfMessageHandler.getInstance().getHandler().post(() -> dispatchJsMessage(message));
    }

    private void handleWebReady(Object param) {
        // Cancelling first means a timeout can no longer downgrade a page that has reached ready.
        stopWebReadyTimer();
        long webReadyTime = System.currentTimeMillis();
        long costTime = webReadyTime - loadStartTime;
        ErrorLogHelper.logInfo(TAG, "handleWebMsgWebReady, timestamp is " + webReadyTime + ", spent " + costTime + param);
        // The valid flag must be set before startMainLive and startAuxLive, whose first guard
        // returns when the page is not ready; sharing that began before ready is started here.
        LiveWebinarCache.getInstance().setValid(true);
        startMainLive(false);
        if (LiveWebinarCache.getInstance().getShareInfo().getIsInSharing()) {
            startAuxLive();
        }
        LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
        liveWebinarUTModel.setCostTime(costTime);
        liveWebinarUTModel.setStreamType("ready");
        UtReporter.getInstance().reportEvent("pullStreamInfo", GsonUtils.toJson(liveWebinarUTModel));
    }

    /**
     * Marks the aux stream as playing and reports the time since startAuxLive's bridge call
     * succeeded.
     */
    private void handleAuxStart(Object param) {
        LiveWebinarCache.getInstance().setShareState(AuxStreamState.SUCCESS);
        if (liveStateListener != null) {
            liveStateListener.onAuxLiveStarted();
        }
        long auxStartTime = System.currentTimeMillis();
        long spentTime = 0L;
        String logText = " ";
        // The local auxStartTime shadows the field. Example: field 1000, now 1450 gives spent 450.
        // The field is then zeroed, so a repeated auxStart reports 0 and logs no duration.
        if (this.auxStartTime != 0) {
            spentTime = auxStartTime - this.auxStartTime;
            logText = ", spent " + spentTime;
            this.auxStartTime = 0L;
        }

        if (param instanceof LiveWebinarJSModel) {
            LiveWebinarJSModel liveWebinarJSModel = (LiveWebinarJSModel)param;
            LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
            liveWebinarUTModel.setCostTime(spentTime);
            liveWebinarUTModel.setStreamType("auxLive");
            liveWebinarUTModel.setLiveWebinarSession(liveWebinarJSModel.getSessionId());
            UtReporter.getInstance().reportEvent("pullStreamInfo", GsonUtils.toJson(liveWebinarUTModel));
        }
        ErrorLogHelper.logInfo(TAG, "handleWebMsgAuxStart,timestamp is " + auxStartTime + logText + param);
    }

    private void handleAudioStart(Object param) {
        ErrorLogHelper.logInfo(TAG, "handleWebMsgAudioStart ");
    }

    /**
     * Same timing scheme as handleAuxStart, measured from mainStartTime set in startMainLive.
     */
    private void handleVideoStart(Object param) {
        LiveWebinarCache.getInstance().setState(StreamState.SUCCESS);
        if (liveStateListener != null) {
            liveStateListener.onMainLiveStarted();
        }
        long startTime = System.currentTimeMillis();
        long spentTime = 0L;
        String logText = " ";
        if (this.mainStartTime != 0) {
            spentTime = startTime - this.mainStartTime;
            logText = ", spent " + spentTime;
            this.mainStartTime = 0L;
        }
        if (param instanceof LiveWebinarJSModel) {
            LiveWebinarJSModel liveWebinarJSModel = (LiveWebinarJSModel)param;
            LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
            liveWebinarUTModel.setCostTime(spentTime);
            liveWebinarUTModel.setStreamType("mainLive");
            liveWebinarUTModel.setLiveWebinarSession(liveWebinarJSModel.getSessionId());
            UtReporter.getInstance().reportEvent("pullStreamInfo", GsonUtils.toJson(liveWebinarUTModel));
            // The session id is cached as the passcode that stopMainLive and stopAuxLive put into
            // their stop reports.
            LiveWebinarCache.getInstance().setPasscode(liveWebinarJSModel.getSessionId());
        }
        // Clears the loading indicator that start() or a resume raised, since video is now
        // showing.
        notifyEndLoading();
        ErrorLogHelper.logInfo(TAG, "handleWebMsgVideoStart, timestamp is " + startTime + logText + param);
    }

    /**
     * Only reports when the page sends errorInfo; the stream states are not changed, so the page's
     * own retry logic stays in charge until retryFail.
     */
    private void handleError(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgError, " + param);
        if (param instanceof LiveWebinarJSModel) {
            LiveWebinarJSModel liveWebinarJSModel = (LiveWebinarJSModel) param;
            LiveWebinarJSModel.ErrorInfo errorInfo = liveWebinarJSModel.getErrorInfo();
            if (errorInfo != null) {
                LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
                liveWebinarUTModel.setErrorCode(errorInfo.getErrorCode());
                liveWebinarUTModel.setStreamType(errorInfo.getStreamType());
                UtReporter.getInstance().reportEvent("pullStreamError", GsonUtils.toJson(liveWebinarUTModel));
            }
        }
    }

    private void handleMainWindow(Object param) {
        ErrorLogHelper.logInfo(TAG, "handleWebMsgMainWindow, " + param);
        if (mainWindowListener != null && param instanceof LiveWebinarJSModel) {
            LiveWebinarJSModel liveWebinarJSModel = (LiveWebinarJSModel) param;
            // The value is cached before the listener runs, so the listener can read it back from
            // the cache.
            LiveWebinarCache.getInstance().setLiveUrl(liveWebinarJSModel.getMainWindow());
            mainWindowListener.accept(liveWebinarJSModel.getMainWindow());
        }
    }

    private void handleVideoBroken(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgVideoBroken, " + param);
    }

    private void handleAudioBroken(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgAudioBroken, " + param);
    }

    /**
     * Recovery of video, like noneBitrate, is reported as a status event whose status is the cmd
     * string itself, e.g. "videoRecovery".
     */
    private void handleVideoRecovery(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgVideoRecovery, " + param);
        reportLiveStatus(param);
    }

    private void handleAudioRecovery(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgAudioRecovery, " + param);
    }

    private void handleUnsupportedError(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgUnSupportError, " + param);
        // Moving active streams to ERROR before downgrading lets the stop calls inside downgrade
        // still act on them, because ERROR is neither DEFAULT nor STOPPING.
        resetToErrorStatus();
        downgrade();
        LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
        liveWebinarUTModel.setReason(7);
        UtReporter.getInstance().reportEvent("downGradeReason", GsonUtils.toJson(liveWebinarUTModel));
    }

    /**
     * Same steps as handleUnsupportedError, reported with reason 2 instead of 7.
     */
    private void handleRetryFail(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgRetryFail, " + param);
        resetToErrorStatus();
        downgrade();
        LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
        liveWebinarUTModel.setReason(2);
        UtReporter.getInstance().reportEvent("downGradeReason", GsonUtils.toJson(liveWebinarUTModel));
    }

    /**
     * Reports the status, then shows the reconnecting tip; it does not change the stream states or
     * downgrade.
     */
    private void handleNoneBitrate(Object param) {
        ErrorLogHelper.logError(TAG, "handleWebMsgNoneBitrate, " + param);
        reportLiveStatus(param);
        ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reconnecting_tip)).show();
    }

    /**
     * Forwards the touch to the conference message handler under id 900002 with no payload.
     */
    private void handleTouchLargeWindow(Object param) {
        ConfMessageHandler.getInstance().dispatchMessage(900002, null);
    }

    /**
     * 页面Web未准备好，启动计时器，如果到达计时器结束时间，web仍然未准备好，降级处理
     * 10s
     */
    private static final int WEB_READY_TIMEOUT = 10000;

    /**
     * 启动页面ready印戳计时器
     */
    private void startWebReadyTimer() {
        // Cancelling any earlier timer first keeps at most one countdown alive, so repeated errors
        // extend rather than stack timeouts.
        stopWebReadyTimer();
        ErrorLogHelper.logInfo(TAG, "startWebReadyTimer");
        webReadyDisposable = Observable.timer(WEB_READY_TIMEOUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onWebReadyTimeout,
                        LiveWebinarManager::logWebReadyTimerError);
    }

    /**
     * The flag is checked again because the page may have become ready after this emission was
     * scheduled; in that case nothing is reported or downgraded.
     */
    private void onWebReadyTimeout(Long timerValue) {
        if (LiveWebinarCache.getInstance().isValid()) {
            ErrorLogHelper.logInfo(TAG, "startWebReadyTimer, WebReady");
            return;
        }
        ErrorLogHelper.logError(TAG, "webReady timeout " + WEB_READY_TIMEOUT + " ms");
        LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
        liveWebinarUTModel.setReason(4);
        UtReporter.getInstance().reportEvent("downGradeReason", GsonUtils.toJson(liveWebinarUTModel));
        downgrade();
    }

    /**
     * 停止计时器
     */
    private void stopWebReadyTimer() {
        // Safe to call when no timer exists or it has already fired; dispose is skipped in those
        // cases.
        ErrorLogHelper.logInfo(TAG, "stopWebReadyTimer");
        if (webReadyDisposable != null && !webReadyDisposable.isDisposed()) {
            webReadyDisposable.dispose();
            ErrorLogHelper.logInfo(TAG, "stopWebReadyTimer, webReadyDisposable disposed");
        }
    }

    private static void logWebReadyTimerError(Throwable err) {
        ErrorLogHelper.logError(TAG, "startWebReadyTimer failed, " + err);
    }

    /**
     * Pausing stops both streams; resuming restarts main with the loading indicator and aux only
     * if sharing is on. Each call is still filtered by the web-ready and state guards.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsPausedChanged(final boolean isPaused) {
            ErrorLogHelper.logInfo(TAG, " onConfIsPausedChanged, isPaused is " + isPaused);
            if (isPaused) {
                stopMainLive();
                stopAuxLive();
            } else {
                startMainLive(true);
                if (LiveWebinarCache.getInstance().getShareInfo().getIsInSharing()) {
                    startAuxLive();
                }
            }
        }

        @Override
        public void onLiveWebinarAudienceInfo(LiveWebinarInfo liveWebinarInfo) {
            ErrorLogHelper.logInfo(TAG, " onLiveWebinarAudienceInfo " + WebinarRoleChecker.liveWebinarInfoToString(liveWebinarInfo));
            // The info is cached even when null; only a non-null audience info switches the UI
            // into waiting-for-answer mode.
            LiveWebinarCache.getInstance().setWebinarInfo(liveWebinarInfo);
            saveConfHistory(liveWebinarInfo);
            if (liveWebinarInfo != null && liveWebinarInfo.getIsLiveWebinarAudience()) {
                ConfUIConfig.getInstance().setWaitingForAnswer(true);
            }
        }

        @Override
        public void onShareStateForLiveWebinarAudience(LiveWebinarShareInfo liveWebinarShareInfo) {
            ErrorLogHelper.logInfo(TAG, " onShareStateForLiveWebinarAudience " + WebinarRoleChecker.liveWebinarShareInfoToString(liveWebinarShareInfo));
            updateShareInfo(liveWebinarShareInfo);
        }
    };

    /**
     * Conference end tears the viewer down; a connected notification during a running session
     * downgrades it, ending the live view.
     */
    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR result, String reason, ConfEndInfo endInfo) {
            ErrorLogHelper.logInfo(TAG, "onConfEndedNotify, do onLiveWebinarEnd");
            endLiveWebinar();
        }

        @Override
        public void onConfConnectedNotify(ConfConnectedInfo connectInfo) {
            if (started) {
                ErrorLogHelper.logInfo(TAG, "onConfConnectedNotify, do onDowngraded");
                downgrade();
            }
        }
    };

    /**
     * Runs only for audience members. The VMR conference id is preferred when present; for
     * example, an empty VMR id with conference id "123" saves "123". With both values empty it
     * logs, and saveConfList2 then drops the empty id.
     */
    private void saveConfHistory(LiveWebinarInfo liveWebinarInfo) {
        if (liveWebinarInfo == null) {
            ErrorLogHelper.logError(TAG, "saveConfHistory failed, liveWebinarInfo is null");
            return;
        }
        if (liveWebinarInfo.getIsLiveWebinarAudience()) {
            ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            String confId = "";
            String subject = "";
            if (baseInfo != null) {
                subject = baseInfo.getConfSubject();
                confId = TextUtils.isEmpty(baseInfo.getVmrConfId()) ? baseInfo.getConfId() : baseInfo.getVmrConfId();
            }
            if (TextUtils.isEmpty(confId) && TextUtils.isEmpty(subject)) {
                ErrorLogHelper.logError(TAG, "saveConfHistory failed, confId or subject is empty");
            }
            saveConfList2(confId, subject);
        }
    }

    private void saveConfList2(String confId, String subject) {
        if (TextUtils.isEmpty(confId)) {
            ErrorLogHelper.logError(TAG, " onConfInfoNotify confId is empty ");
            return;
        }
        // Nothing is saved while local recording is on, or for join types other than the three
        // listed.
        if (ConfUIConfig.getInstance().isLocalRecording()) {
            return;
        }
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF_BY_ID)
                || AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF)
                || AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            ErrorLogHelper.logInfo(TAG, " saveConfList confId: " + confId + " subject: " + ActivityNavigator.mask(subject));
            // The list is read and rewritten on the sub-thread scheduler, and only the boolean
            // result is logged, on the main thread.
            queryConfList2().observeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .flatMap(confListModel -> buildSaveConfSource(confId, subject, confListModel))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            LiveWebinarManager::logSaveConfResult,
                            LiveWebinarManager::logSaveConfError);
        }
    }

    /**
     * Entries with the same conference id are removed from the queried list (mutating it) before
     * it is copied, and the new entry is put first. Example: [B, A, C] saved with A gives [A, B,
     * C], with A's subject updated and no duplicate.
     */
    private static ObservableSource<Boolean> buildSaveConfSource(String confId, String subject, ConfListDaoModel confListDaoModel) {
        ConfListDaoModel confListCache = new ConfListDaoModel();
        List<ConfInfoDaoModel> confInfoList = new ArrayList<>();
        if (confListDaoModel != null && confListDaoModel.getConfInfoDaoModels() != null) {
            for (Iterator<ConfInfoDaoModel> it = confListDaoModel.getConfInfoDaoModels().iterator(); it.hasNext(); ) {
                if (it.next().getConfId().equals(confId)) {
                    it.remove();
                }
            }
            confInfoList.addAll(confListDaoModel.getConfInfoDaoModels());
        }
        // A null or empty stored list still yields a one-entry list holding this conference.
        confInfoList.add(0, new ConfInfoDaoModel(subject, confId));
        confListCache.setConfInfoDaoModels(confInfoList);
        // Joins by ID and by link write to the user store; anonymous joins also update ConfListCache
        // and write to the system store. queryConfList2 reads from the same store for each state.
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF_BY_ID)
                || AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF)) {
            return ConfUserDaoImpl.getInstance(AppContextUtils.getApplication()).saveConfList(confListCache);
        } else {
            ConfListCache.save(confListCache);
            return ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveConfList(confListCache);
        }
    }

    private static void logSaveConfResult(Boolean saveResult) {
        ErrorLogHelper.logInfo(TAG, " saveConfList result: " + saveResult);
    }

    private static void logSaveConfError(Throwable err) {
        ErrorLogHelper.logError(TAG, err.toString());
    }

    private Observable<ConfListDaoModel> queryConfList2() {
        if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF_BY_ID)
                || AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_JOIN_CONF)) {
            return ConfUserDaoImpl.getInstance(AppContextUtils.getApplication()).queryConfList();
        } else {
            return ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).queryConfList();
        }
    }

    /**
     * The share info is cached for every role, but only audience members start or stop the aux
     * stream in response.
     */
    private void updateShareInfo(LiveWebinarShareInfo liveWebinarShareInfo) {
        if (liveWebinarShareInfo == null) {
            ErrorLogHelper.logError(TAG, "setLiveWebinarShareInfo failed, liveWebinarShareInfo is null");
            return;
        }
        LiveWebinarCache.getInstance().setShareInfo(liveWebinarShareInfo);
        if (!WebinarRoleChecker.isLiveWebinarAudience()) {
            return;
        }
        if (liveWebinarShareInfo.getIsInSharing()) {
            startAuxLive();
        } else {
            stopAuxLive();
        }
    }

    /**
     * Only STARTING and SUCCESS become ERROR; DEFAULT and STOPPING are left alone. ERROR passes
     * the start guards, so a later startMainLive or startAuxLive can retry.
     */
    private static void resetToErrorStatus() {
        ErrorLogHelper.logInfo(TAG, "resetToErrorStatus");
        if (LiveWebinarCache.getInstance().getState() == StreamState.STARTING
                || LiveWebinarCache.getInstance().getState() == StreamState.SUCCESS) {
            LiveWebinarCache.getInstance().setState(StreamState.ERROR);
        }
        if (LiveWebinarCache.getInstance().getShareState() == AuxStreamState.STARTING
                || LiveWebinarCache.getInstance().getShareState() == AuxStreamState.SUCCESS) {
            LiveWebinarCache.getInstance().setShareState(AuxStreamState.ERROR);
        }
    }

    /**
     * Window-mode changes are sent to the page only after it has reported ready; earlier changes
     * are dropped, not queued.
     */
    public void notifyFloatWindowMode(boolean isFloat) {
        if (LiveWebinarCache.getInstance().isValid()) {
            LiveWebinarBridgeApi.callOnFloatWindowMode(isFloat);
        }
    }

    public void notifySmallWindowMode(boolean isSmall) {
        if (LiveWebinarCache.getInstance().isValid()) {
            LiveWebinarBridgeApi.callOnSmallWindowMode(isSmall);
        }
    }

    /**
     * Runs only when the page is ready, watching is enabled and the main stream is not already
     * STARTING or SUCCESS. It sets STARTING before the bridge call so that overlapping calls
     * return early; a failure reports reason 1 and downgrades.
     */
    public void startMainLive(boolean isShowLoading) {
        boolean isWebReady = LiveWebinarCache.getInstance().isValid();
        boolean isWatchLiveWebinarEnable = WebinarRoleChecker.isWatchLiveWebinarEnable();
        StreamState liveStatus = LiveWebinarCache.getInstance().getState();
        ErrorLogHelper.logInfo(TAG, " onLiveStart, isWebReady: " + isWebReady
            + ", isWatchLiveWebinarEnable: " + isWatchLiveWebinarEnable
            + ", liveStatus: " + liveStatus);
        if (!isWebReady) {
            return;
        }
        if (!isWatchLiveWebinarEnable) {
            return;
        }
        if (liveStatus == StreamState.STARTING || liveStatus == StreamState.SUCCESS) {
            return;
        }
        if (isShowLoading) {
            notifyStartLoading();
        }
        LiveWebinarCache.getInstance().setState(StreamState.STARTING);
        LiveWebinarBridgeApi.callLiveStart(new FailureCallback() {
            public void onStarted(String param) {
                // Stamped when the bridge call succeeds; handleVideoStart measures from here to
                // the page's videoStart message.
                mainStartTime = System.currentTimeMillis();
                ErrorLogHelper.logInfo(TAG, "onLiveStart, timestamp is " + mainStartTime);
                if (!TextUtils.isEmpty(param)) {
                    ErrorLogHelper.logInfo(TAG, param);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ErrorLogHelper.logError(TAG, message);
                }
                LiveWebinarUTModel liveWebinarUTModel = new LiveWebinarUTModel();
                liveWebinarUTModel.setReason(1);
                UtReporter.getInstance().reportEvent("downGradeReason", GsonUtils.toJson(liveWebinarUTModel));
                downgrade();
            }

            @Override
            public void onSuccess(Object result) {
                onStarted((String) result);
            }
        });
    }

    /**
     * Follows the same guards and STARTING marking as startMainLive, but a bridge failure is only
     * logged: the share state stays STARTING, so later calls return early until a stop, an error
     * reset or a new start changes it.
     */
    public void startAuxLive() {
        boolean isWebReady = LiveWebinarCache.getInstance().isValid();
        boolean isWatchLiveWebinarEnable = WebinarRoleChecker.isWatchLiveWebinarEnable();
        AuxStreamState auxLiveStatus = LiveWebinarCache.getInstance().getShareState();
        ErrorLogHelper.logInfo(TAG, " onAuxLiveStart, isWebReady: " + isWebReady
            + ", isWatchLiveWebinarEnable: " + isWatchLiveWebinarEnable
                + ", auxLiveStatus: " + auxLiveStatus);
        if (!isWebReady) {
            return;
        }
        if (!isWatchLiveWebinarEnable) {
            return;
        }
        if (auxLiveStatus == AuxStreamState.STARTING || auxLiveStatus == AuxStreamState.SUCCESS) {
            return;
        }
        LiveWebinarCache.getInstance().setShareState(AuxStreamState.STARTING);
        LiveWebinarBridgeApi.callAuxLiveStart(new FailureCallback() {
            public void onStarted(String param) {
                auxStartTime = System.currentTimeMillis();
                ErrorLogHelper.logInfo(TAG, "onLiveStart, timestamp is " + auxStartTime);
                if (!TextUtils.isEmpty(param)) {
                    ErrorLogHelper.logInfo(TAG, param);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ErrorLogHelper.logError(TAG, message);
                }
            }

            @Override
            public void onSuccess(Object result) {
                onStarted((String) result);
            }
        });
    }

    /**
     * Acts on STARTING, SUCCESS and ERROR streams. It ends loading first so that a spinner raised
     * by startMainLive(true) does not stay up after the stop.
     */
    public void stopMainLive() {
        boolean isWebReady = LiveWebinarCache.getInstance().isValid();
        StreamState liveStatus = LiveWebinarCache.getInstance().getState();
        ErrorLogHelper.logInfo(TAG, " onLiveStop, isWebReady: " + isWebReady + ", liveStatus: " + liveStatus);
        if (!isWebReady) {
            return;
        }
        if (liveStatus == StreamState.DEFAULT || liveStatus == StreamState.STOPPING) {
            return;
        }
        notifyEndLoading();
        LiveWebinarCache.getInstance().setState(StreamState.STOPPING);
        LiveWebinarBridgeApi.callLiveStop();
        LiveStatusUTModel liveStatusUTModel = new LiveStatusUTModel();
        liveStatusUTModel.setStatus("videoStop");
        liveStatusUTModel.setStreamType("mainLive");
        // The passcode is the session id cached by handleVideoStart; if no video start arrived
        // this session, it carries whatever the cache holds.
        liveStatusUTModel.setLiveWebinarSession(LiveWebinarCache.getInstance().getPasscode());
        UtReporter.getInstance().reportEvent("liveStreamStatus", GsonUtils.toJson(liveStatusUTModel));
    }

    public void stopAuxLive() {
        boolean isWebReady = LiveWebinarCache.getInstance().isValid();
        AuxStreamState liveStatus = LiveWebinarCache.getInstance().getShareState();
        ErrorLogHelper.logInfo(TAG, " onAuxLiveStop, isWebReady: " + isWebReady + ", auxLiveStatus: " + liveStatus);
        if (!isWebReady) {
            return;
        }
        // Mirrors stopMainLive for the shared-content stream, without touching the loading
        // indicator.
        if (liveStatus == AuxStreamState.DEFAULT || liveStatus == AuxStreamState.STOPPING) {
            return;
        }
        LiveWebinarCache.getInstance().setShareState(AuxStreamState.STOPPING);
        LiveWebinarBridgeApi.callAuxLiveStop();
        LiveStatusUTModel liveStatusUTModel = new LiveStatusUTModel();
        liveStatusUTModel.setStatus("auxStop");
        liveStatusUTModel.setStreamType("auxLive");
        liveStatusUTModel.setLiveWebinarSession(LiveWebinarCache.getInstance().getPasscode());
        UtReporter.getInstance().reportEvent("liveStreamStatus", GsonUtils.toJson(liveStatusUTModel));
    }

    /**
     * The order matters: states are reset before anything can start a stream, and started is set
     * before the view is built so that an early downgrade can tear it down. The page loads
     * asynchronously, so the loading indicator is shown until video starts or the session ends.
     */
    public void start() {
        if (started) {
            return;
        }

        resetLiveStatus();
        subscribeWaterMark();
        started = true;
        setupWebView(AppContextUtils.getApplication());
        LiveWebinarManager.getInstance().requestWebinarUrl();
        notifyStartLoading();
    }

    public void setLiveStateListener(LiveStateListener liveStateListener) {
        this.liveStateListener = liveStateListener;
    }

    public void setMainWindowListener(StringCallback callback) {
        this.mainWindowListener = callback;
    }

    /**
     * Does nothing before start() or after the session ended, because the view is null then.
     */
    public void attachWebView(ViewGroup parentView) {
        if (webinarView != null) {
            webinarView.attachTo(parentView);
        }
    }

    /**
     * The field is copied to a local before the null check, so a teardown in between cannot clear
     * it mid-call. The result is only logged under the given tag.
     */
    public void refreshContent(String script, String stringCallback) {
        MobileWebViewEx webView = webinarView;
        if (webView == null) {
            return;
        }
        webView.getWbContent().evaluateJavascript(script, value -> logJsResult(stringCallback, value));
    }

    public void setIgnoreTouchEvent(boolean ignoreTouchEvent) {
        if (webinarView != null) {
            webinarView.setWebViewIgnoreTouchEvent(ignoreTouchEvent);
        }
    }

    /**
     * The address arrives asynchronously and loadPage runs on the main thread; a failure is only
     * logged, leaving the loading indicator up until something else ends it.
     */
    public void requestWebinarUrl() {
        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getLiveWebinarAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadPage, LiveWebinarManager::logLoadPageError);
    }

    /**
     * The loading state is a sticky event, so the opposite state is removed first and late
     * subscribers receive only the latest one.
     */
    public void notifyEndLoading() {
        ErrorLogHelper.logInfo(TAG, "notifyEndLoading");
        EventBus.getDefault().removeStickyEvent(LoadingState.LOADING_START);
        EventBus.getDefault().postSticky(LoadingState.LOADING_END);
    }

    public void notifyStartLoading() {
        ErrorLogHelper.logInfo(TAG, "notifyStartLoading");
        EventBus.getDefault().removeStickyEvent(LoadingState.LOADING_END);
        EventBus.getDefault().postSticky(LoadingState.LOADING_START);
    }
    /**
     * Non-model parameters are ignored; the event's status is the page command name.
     */
    private void reportLiveStatus(Object param) {
        if (param instanceof LiveWebinarJSModel) {
            LiveWebinarJSModel jsModel = (LiveWebinarJSModel) param;
            LiveStatusUTModel liveStatusUTModel = new LiveStatusUTModel();
            liveStatusUTModel.setStatus(jsModel.getCmd());
            liveStatusUTModel.setStreamType(jsModel.getStreamType());
            liveStatusUTModel.setLiveWebinarSession(jsModel.getSessionId());
            UtReporter.getInstance().reportEvent("liveStreamStatus", GsonUtils.toJson(liveStatusUTModel));
        }
    }

    /**
     * Tells the SDK the pull failed, then tears down. notifyEndLoading is repeated here because
     * endLiveWebinar returns early when no session is running.
     */
    private void downgrade() {
        ErrorLogHelper.logInfo(TAG, "onDowngraded");
        NativeSDK.getEvvoVexApi().setLiveWebinarPullStreamResult(false);
        endLiveWebinar();
        notifyEndLoading();
    }

    /**
     * The streams are stopped while the web-ready flag and the view still exist, since the stop
     * methods check that flag and call into the page. Only then are the view destroyed and the
     * cache cleared; started is reset last so start() can run again.
     */
    private void endLiveWebinar() {
        if (!started) {
            return;
        }
        ErrorLogHelper.logInfo(TAG, "onLiveWebinarEnd");
        stopWebReadyTimer();
        notifyEndLoading();
        stopAllLive();
        webinarView.getWbContent().destroy();
        webinarView = null;
        LiveWebinarCache.getInstance().clear();
        started = false;
    }

    /**
     * Main is stopped before aux; each call is filtered by its own state guard.
     */
    private void stopAllLive() {
        stopMainLive();
        stopAuxLive();
    }
}
