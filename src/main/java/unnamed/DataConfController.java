/*
 * Runs a data-conference session for desktop, auxiliary-stream and whiteboard sharing on top of
 * the native Conference SDK and a ConferenceClient. startJoinDataConf validates join parameters,
 * then a worker runs joinDataConf: initialise the SDK, choose an SBC server (pinging when several
 * are listed, with the answer arriving in onEvent), build a NewConfMsg and MediaSessionInfo,
 * create the client and join. Native events enter at onConfMessage, move onto MessageExecutor, and
 * go through share handlers, whiteboard-page handlers, then two conference handler groups. Fields
 * such as conf, currentDocId, sharingUserId, currentTokenType and the port statuses carry state
 * between handlers, and ShareEventListener receives the UI notifications.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Process;
import android.text.TextUtils;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.EncodeVersionType;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfExtendConfig;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.media.data.Conference;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the ConfDataListener that receives every native conference event through onConfMessage,
 * and as the ProgressCallback that receives ping results through onEvent after requestBestServer
 * registers it. Subclasses can override the protected hooks to change the values written into
 * MediaSessionInfo and the reactions to whiteboard and annotation events.
 */
public class DataConfController implements ConfDataListener, ProgressCallback {
    private static final String TAG = "tk1";

    /**
     * Records whether the auxiliary-stream owner event has already set up video rendering.
     * handleAuxTokenMsg checks it so render setup runs once per owner event and detachAs runs once
     * per release event. resetShareState clears it on every new conference and on every leave.
     */
    private boolean isAuxAttached = false;

    /**
     * Join descriptor built by joinInConference and stored by startNewDataConf. createNewConf,
     * newDataConf, loadComponent, initAnnotRes and the confId lookups for event reports all read
     * it. resetConfState releases it and sets it to null, so after a leave those readers see null
     * until the next join.
     */
    private NewConfMsg newConfMsg = null;

    /**
     * Last join parameters that passed the user URI check in startJoinDataConf. requestBestServer
     * and onEvent overwrite its SBC address with the host they chose, and joinDataConf reads it,
     * so startJoinDataConf must have stored it before any join runs.
     */
    private JoinShareParam dataConfParams;

    /**
     * Own user id in the offset form built by createNewConf (parsed id plus 0x10000). Token,
     * document-owner and sender ids from native events are compared against this value, and the
     * token calls narrow it to int.
     */
    private long myUserId = 0;
    private boolean isAnnotInited = false;
    protected boolean isShareAnnotEnabled = false;
    private boolean isShareDesktopStart = false;
    /**
     * Becomes true only when the listener accepts the first key frame in handleScreenKeyFrame.
     * handleScreenData forwards remote frames only while this and isShareDesktopStart are both
     * true, and resetDesktopMark clears it when a desktop share ends.
     */
    private boolean isRecvKeyFrame = false;
    private boolean isRecvWBStart = false;
    /**
     * Id of the whiteboard document this client created. The value 0 means there is none.
     * stopWhiteboardShare, leaveDataConf and handleWbOnDocNew delete the document when it is
     * non-zero, and resetWhiteBoardMark sets it back to 0.
     */
    private long currentDocId = 0;

    private int wbWidth = 0;
    private int wbHeight = 0;

    private int encodeVerType;
    private int maxBitRate;
    private int dataCodecVer;

    /**
     * User currently recorded as sharing, where 0 means nobody. Token events set it through
     * notifyShareMemberChanged. User leave and offline events compare against it so the listener
     * is told to stop receiving when the sharer disappears.
     */
    private long sharingUserId;
    private boolean wbShareRunning = false;

    private ConferenceClient conf;

    /**
     * Marked volatile because initConfSdk and destroyConf run inside DataConfLocker tasks, and the
     * value must be visible to whichever thread runs the next task. It prevents a second initSDK
     * until exitSDK has run.
     */
    private volatile boolean sdkInitialized = false;
    /**
     * Token type currently owned in the conference, or -1 for none. The values follow the token
     * log in handleTokenMsg: 0 aux, 1 desktop, 2 whiteboard. handleWbDrawData accepts drawing data
     * only while the value is 2.
     */
    private int currentTokenType = -1;
    private boolean isAsComponentLoaded = false;
    private boolean isComponentLoaded = false;
    private long frameCount = 0;
    /**
     * One-shot bind number. requestBestServer copies it from the join parameters, and
     * createNewConf packs it into the session payload and then empties it, so a later join carries
     * a payload only if a new value was copied first.
     */
    private String bindNum = "";
    private int callId;
    /**
     * isInDataConf is true from a successful join until confLeave or releaseConf, and it sends
     * startJoinDataConf down the rejoin path. hasPendingShare and wasSharing remember across a
     * rejoin that a local share was running, so handleConferenceJoin can post ConfShareState
     * afterwards.
     */
    private boolean isInDataConf = false;
    private boolean hasPendingShare = false;
    private boolean wasSharing = false;
    protected ShareEventListener notification;
    private ShareType2 shareSource;
    private ShareType shareType;
    /**
     * Signalling and media port states, updated by handleDisconnect and handleReconnect.
     * notifyType records which kind of disconnect was reported to the UI, and handleReconnect uses
     * it to decide whether a reconnect notification is due.
     */
    private PortStatus mediaStatus;
    private PortStatus signalStatus;
    private PortDisconnectType notifyType;

    /**
     * Both ports start as connected, with desktop as the share type and source and no disconnect
     * type. Nothing native is created here, because conf stays null until createNewConf runs
     * during a join.
     */
    public DataConfController(ShareEventListener shareEventListener) {
        signalStatus = mediaStatus = PortStatus.PORT_CONNECT;
        shareType = ShareType.SHARE_TYPE_SCREEN;
        shareSource = ShareType2.SCREEN;
        notifyType = PortDisconnectType.TYPE_NULL;

        ErrorLogHelper.logError(TAG, "set ConferenceDataNotification start");
        notification = shareEventListener;
    }

    /**
     * Overridable hooks whose values createNewConf copies into MediaSessionInfo: PNC type into
     * channels, encode method into sample rate, share method into quality, render type into
     * bitrate and frame rate into frame rate. The defaults are 0, except render type, which is the
     * data-conference render value.
     */
    protected int getPncType() {
        return 0;
    }

    protected int getEncodeDataMethod() {
        return 0;
    }

    protected int getScreenShareMethod() {
        return 0;
    }

    protected int getRenderType() {
        return RenderType.RENDER_TYPE_DATA_CONF.getValue();
    }

    protected int getFrameRate() {
        return 0;
    }

    public boolean isAsComponentLoaded() {
        return this.isAsComponentLoaded;
    }

    public long getMyUserId() {
        return this.myUserId;
    }

    /**
     * Returns 0x04 on tablets and 0x03 otherwise. These are the same two values joinInConference
     * uses as the device type, and initConfSdk passes the result to initSDK.
     */
    protected int getDpiMode() {
        return DisplayUtils.isTablet(AppContextUtils.getApplication()) ? 0x04 : 0x03;
    }

    protected int getDefaultBgColor() {
        return 0xFF;
    }

    /**
     * Logs a warning but still returns null when no client exists. updateMediaTransMode checks the
     * result for null, and every other caller of the client in this class reads the field directly
     * instead.
     */
    public ConferenceClient getConfInstance() {
        if (this.conf == null) {
            ErrorLogHelper.logWarning(TAG, "getConfInstance conf is null");
        }
        return this.conf;
    }

    public boolean isWbShareRunning() {
        return this.wbShareRunning;
    }

    protected void setWbShareRunning(boolean value) {
        this.wbShareRunning = value;
    }

    /**
     * The listener decides whether remote screen frames are shown. With no listener the result is
     * false, so isRecvKeyFrame stays false and the next key frame asks again.
     */
    protected boolean notifyStartReceivingScreen(boolean isShareAnnotEnabled) {
        if (notification != null) {
            return notification.onStartReceivingScreen();
        }

        return false;
    }

    /**
     * Hook run right after annotation is turned on for a desktop share, from handleShareState or
     * handleScreenKeyFrame. The base version only logs.
     */
    protected void refreshAnnotBg() {
        ErrorLogHelper.logInfo(TAG, " getAnnotationBg to nothing ");
    }

    /**
     * Registers and initialises annotation resources for component types 2, 512 and 1024 only. The
     * flag is set before the native calls, so only the first qualifying load in a conference does
     * the work, and newDataConf clears the flag for the next conference.
     */
    public void initAnnotRes(int type) {
        ErrorLogHelper.logError(TAG, "handRegAndInitAnno the value is: " + type);
        // Worked example: handleComponentLoad passes value2. A first event with 2 registers type 2
        // and sets the flag, so a later event with 512 returns here. An event with 4 always
        // returns, because 4 is not one of the accepted types.
        if (((type != 2) && (type != 512) && (type != 1024)) || isAnnotInited) {
            return;
        }
        isAnnotInited = true;

        if (conf != null) {
            try {
                ErrorLogHelper.logError(TAG, "hand Reg And Init AnnoRes: " + newConfMsg.getResourcePath());
                // 注册支持的标注类型
                conf.registerAnnotTypes(type);
                // 初始化标注资源
                int annotInitResult = conf.initAnnotResources(newConfMsg.getResourcePath(), type);
                ErrorLogHelper.logError(TAG, "annotInitResult is: " + annotInitResult);
            } catch (Exception e) {
                ErrorLogHelper.logFatal(TAG, " handRegAndInitAnno conf may be set to null in another thread : " + e);
            }
        }
    }

    /**
     * Entry point for a join request. It rejects a null request or one without a user URI and
     * reports those cases as key-info errors, stores the parsed parameters, and then either
     * rejoins an existing data conference or starts a fresh join on a UtReporter worker.
     */
    public void startJoinDataConf(JoinShareConfParamInfo joinShareConfParamInfo) {
        ErrorLogHelper.logError(TAG, "enter start join dataconf ");

        if (joinShareConfParamInfo == null) {
            ErrorLogHelper.logWarning(TAG, "startJoinDataConf error context is null or joinShareConfParamInfo is empty ");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "startJoinDataConf error context is null or joinShareConfParamInfo is empty ");
            return;
        }
        // 解析会议信息
        JoinShareParam parsedConfParams = parseConfParam(joinShareConfParamInfo);

        ErrorLogHelper.logWarning(TAG, "startJoinDataConf dataconfParams is : " + parsedConfParams.toString());

        if (StringHelper.isInvalid(parsedConfParams.getUserUri())) {
            ErrorLogHelper.logWarning(TAG, "user_uri is null.");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "user_uri is null.");
            return;
        }

        // Parameters are stored only after validation, so a rejected request leaves the previous
        // parameters in place for any join still pending.
        dataConfParams = parsedConfParams;

        ErrorLogHelper.logError(TAG, "mIsInDataConf when receive notify:" + isInDataConf);

        // Already joined: the method records that a share was pending, captures local sharing only
        // if no earlier step already recorded it, broadcasts ReconnectDataConfState, stops
        // sharing, and then runs leave-then-join on a worker. After the rejoin succeeds,
        // handleConferenceJoin reads hasPendingShare and wasSharing to post ConfShareState.
        if (isInDataConf) {
            // 已在数据会议中：记录共享状态后重新入会
            hasPendingShare = true;
            if (!wasSharing) {
                wasSharing = ScreenShareManager.getInstance().isSharing();
            }
            EventBus.getDefault().post(new ReconnectDataConfState(wasSharing));
            ErrorLogHelper.logError(TAG, "mIsShare:" + wasSharing);
            // When the native share API still reports an active share, that share is stopped.
            // Otherwise only the listener is told to stop receiving the remote screen.
            if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                NativeSDK.getConfShareApi().stopShare();
            } else {
                notifyStopShareDesktop();
            }

            UtReporter.getInstance().start(() -> rejoinConfOnReconnectTimeout());
        } else {
            UtReporter.getInstance().start(() -> DataConfController.this.joinConfAsync());
        }
    }

    /**
     * Besides converting the request, it copies the encode version, max bitrate, data codec
     * version and call id into fields. setDataCapability, setDataCodecVersion, joinInConference
     * and createNewConf read them later. A missing encode version falls back to version 30.
     */
    private JoinShareParam parseConfParam(JoinShareConfParamInfo joinShareConfParamInfo) {
        JoinShareParam joinShareParam = JoinShareParam.fromJoinShareConfParamInfo(joinShareConfParamInfo);
        if (joinShareConfParamInfo.getEncodeVerType() != null) {
            this.encodeVerType = joinShareConfParamInfo.getEncodeVerType().getValue();
        } else {
            ErrorLogHelper.logWarning(TAG, " getEncodeVerType is null ");
            this.encodeVerType = EncodeVersionType.ENCODE_VERSION_TYPE_30.getValue();
        }
        maxBitRate = joinShareConfParamInfo.getMaxEncBitRate();
        ErrorLogHelper.logError(TAG, " parseConfParam encodeVerType: " + joinShareConfParamInfo.getEncodeVerType());
        ErrorLogHelper.logError(TAG, " parseConfParam maxBitRate: " + joinShareConfParamInfo.getMaxEncBitRate());
        ErrorLogHelper.logError(TAG, " parseConfParam DataCodecVersion: " + joinShareConfParamInfo.getDataCodecVer());
        dataCodecVer = joinShareConfParamInfo.getDataCodecVer();
        callId = joinShareConfParamInfo.getCallId();
        return joinShareParam;
    }

    /**
     * Asks the client for parameter 35. The answer arrives as event 2160, and handleDataConfParam
     * sends an ExtendCodecMsg with codec id 35 to onAsGetCodecInfo. Nothing happens when no client
     * exists.
     */
    public void getDataConfCodeInfo() {
        try {
            if (null != conf) {
                conf.getAsParam(35L);
            }
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " getDataConfCodeInfo conf may be set to null in another thread : " + e);
        }
    }

    /**
     * Pushes the codec version saved by parseConfParam as parameter 32. It returns nothing and has
     * no effect before a client exists, because setConfParam returns -1 in that case.
     */
    public void setDataCodecVersion() {
        ErrorLogHelper.logError(TAG, "enter setDataCodecVersion version: " + dataCodecVer);
        setConfParam(32L, dataCodecVer);
    }

    /**
     * Token helpers use operType 1 to request and 0 to release, with token type 1 for desktop and
     * 2 for whiteboard. A true result only means the native call returned 0. Ownership is
     * confirmed later by event 3000, which handleTokenMsg handles.
     */
    public boolean requestScreenShareToken() {
        ErrorLogHelper.logError(TAG, "enter requestScreenShareToken ");
        return operateConfToken((int) getMyUserId(), 1, 1);
    }

    public boolean releaseScreenShareToken() {
        ErrorLogHelper.logError(TAG, "enter releaseScreenShareToken ");
        return operateConfToken((int) getMyUserId(), 0, 1);
    }

    public boolean releaseWhiteBoardToken() {
        ErrorLogHelper.logError(TAG, "enter releaseWhiteBoardToken ");
        return operateConfToken((int) getMyUserId(), 0, 2);
    }

    public boolean requestWhiteBoardToken() {
        ErrorLogHelper.logError(TAG, "enter requestWhiteBoardToken ");
        return operateConfToken((int) getMyUserId(), 1, 2);
    }

    public int setParam(long id, long value) {
        return setConfParam(id, value);
    }

    /**
     * Returns -1 when no client exists or the native call throws, which callers cannot tell apart
     * from a real -1 value.
     */
    public int getParam(long id) {
        if (conf == null) {
            ErrorLogHelper.logFatal(TAG, "confGetParam conf is null");
            return -1;
        }
        ErrorLogHelper.logError(TAG, " enter confGetParam type: " + id);
        int nRet = -1;
        try {
            nRet = conf.getAsParam(id);
            ErrorLogHelper.logError(TAG, " leave confGetParam result: " + nRet);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " confGetParam conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    /**
     * Forwards the type, colour and width to sendAnnotDelete with fixed arguments 1 and 0. It
     * returns -1 when no client exists or the call throws, and otherwise returns the native
     * result.
     */
    public int annotSetPen(int type, int color, int width) {
        ErrorLogHelper.logError(TAG, "enter annotSetPen ciid: " + type + " color: " + color + " width: " + width);
        if (conf == null) {
            ErrorLogHelper.logFatal(TAG, "annotSetPen conf is null");
            return -1;
        }
        int nRet = -1;
        try {
            nRet = conf.sendAnnotDelete(type, 1, 0, color, width);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " annotSetPen conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    public void sendWhiteboardContent(byte[] data, int len) {
        ErrorLogHelper.logInfo(TAG, " sendWhiteboardContent length: " + len);

        try {
            if (conf != null) {
                conf.sendWbContentNotify(len, data);
            }
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " sendWhiteboardContent conf may be set to null in another thread : " + e);
        }
    }

    protected void stopWhiteboardShareLocal() {
        stopWhiteboardShare();
    }

    /**
     * Releases the whiteboard token first and then deletes the current document. currentDocId is
     * not cleared here: it is cleared when the release event reaches handleWbShareTokenMsg and
     * runs resetWhiteBoardMark. With no client or no document, it only logs.
     */
    public void stopWhiteboardShare() {
        ErrorLogHelper.logError(TAG, " enter stopWhiteboardShare ");
        if (conf == null || currentDocId == 0) {
            ErrorLogHelper.logFatal(TAG, "stopWhiteboardShare conf == null or mCurrentDocID == 0 ");
        } else {
            ErrorLogHelper.logError(TAG, "stopWhiteboardShare mCurrentDocID: " + currentDocId);
            // 先释放对应的token
            releaseWhiteBoardToken();
            deleteWbDoc(currentDocId);
        }
    }

    protected void notifyAnnotStateChange(ShareType shareType, long action) {
        if (notification == null) {
            ErrorLogHelper.logFatal(TAG, "notifyAnnotStateChange confNotification is null");
            return;
        }

        ErrorLogHelper.logError(TAG, "enter notifyAnnotStateChange sharedType: " + shareType + " action: " + action);
        notification.onAnnotStateChange(shareType, action);
    }

    protected void notifyWhiteBoardShareStateChange(CastShareState castShareState) {
        if (notification == null) {
            ErrorLogHelper.logFatal(TAG, " notifyWhiteBoardShareStateChange confNotification is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "enter notifyWhiteBoardShareStateChange state: " + castShareState);
        notification.onWhiteBoardShareStateChange(castShareState);
    }

    protected void notifyScreenShareStateChange(CastShareState castShareState) {
        if (notification == null) {
            ErrorLogHelper.logFatal(TAG, "confNotification is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "enter notifyScreenShareStateChange state: " + castShareState);
        notification.onScreenShareStateChange(castShareState);
    }

    /**
     * Option value written into NewConfMsg by joinInConference. Subclasses override it to request
     * a different conference type.
     */
    protected int getConfOption() {
        return 514;
    }

    protected void onOtherWhiteBoardShareStarted() {
    }

    /**
     * Runs when this client wins the whiteboard token. newWBDoc asks the client for a new
     * document, and handleWbOnDocNew completes the setup when a document-new event names this user
     * as its owner.
     */
    protected void startLocalWhiteBoard() {
        newWBDoc();
    }

    /**
     * Handles whiteboard page events and returns true for the four ids it knows, so handleMsgChain
     * stops there. Any other id returns false and falls through to dispatchConfMsg.
     */
    protected boolean handleWbPageMsg(final ConfEvent msg, final BaseResponseCallback confExtendMsg) {
        switch (msg.getEventId()) {
            case 2832: // COMPT_MSG_WB_ANDROID_GETPAGEINFO
                ErrorLogHelper.logError(TAG, "COMPT_MSG_WB_ANDROID_GETPAGEINFO width: " + msg.getValue1() + " height: " + msg.getValue2());
                break;
            case 2808: { // COMPT_MSG_WB_ON_DRAW_DATA_NOTIFY
                handleWbDrawData(msg);
            }
            break;
            case 2801: { // COMPT_MSG_WB_ON_DOC_NEW
                handleWbOnDocNew(msg, confExtendMsg);
            }
            break;
            case 2805: { // COMPT_MSG_WB_ON_CURRENT_PAGE_IND
                ErrorLogHelper.logError(TAG, "COMPT_MSG_WB_ON_CURRENT_PAGE_IND DocId: " + msg.getValue1() + " pageId: " + msg.getValue2());
                // A document id of 0 is skipped. Otherwise the current page is set, and then its
                // page info is requested.
                if (msg.getValue1() != 0) {
                    setWBCurrentPage(msg.getValue1(), (int) msg.getValue2());
                    getPageInfo(msg.getValue1(), (int) msg.getValue2());
                }
            }
            break;

            case 2803: { // COMPT_MSG_WB_ON_PAGE_NEW
                ErrorLogHelper.logError(TAG, "COMPT_MSG_WB_ON_PAGE_NEW docId: " + msg.getValue1() + " pageId: " + msg.getValue2() + " myUserID: " + getMyUserId());
                // Only pages of this client's own document are synced and given a background
                // colour. Pages of other users' documents are ignored.
                if (currentDocId == msg.getValue1()) {
                    setWBCurrentPageSync(msg.getValue1(), (int) msg.getValue2(), 1);
                    setWBPageBgColor(msg.getValue1(), (int) msg.getValue2(), 0xFFFFFFFF, 1);
                }
            }
            break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Share events come first, then whiteboard page events. With no listener it returns false, and
     * dispatchConfMsg also returns at once in that case, so every event is dropped while the
     * listener is null.
     */
    private boolean handleMsgChain(final ConfEvent msg, final BaseResponseCallback confExtendMsg) {
        if (notification == null) {
            ErrorLogHelper.logError(TAG, "confNotification is null, return");
            return false;
        }

        if (handleShareMsg(msg, confExtendMsg)) {
            return true;
        }

        return handleWbPageMsg(msg, confExtendMsg);
    }

    /**
     * Called for every remote screen frame. frameCount starts at 0, so frames 0, 100, 200 and so
     * on are logged. While a local screen share runs, only the annotation view is refreshed.
     * Otherwise frames are forwarded only after the share has started and the first key frame has
     * been accepted.
     */
    protected void handleScreenData() {
        boolean isScreenSharing = ScreenShareManager.getInstance().isSharing();
        boolean isCastSharing = CastShareManager.getInstance().isCastSharing();

        if (0 == frameCount % 100) {
            ErrorLogHelper.logError(TAG, "recv COMPT_MSG_AS_ON_SCREEN_DATA" + " isShareDesktopStart: " + isShareDesktopStart + " isRecvKeyFrame: " + isRecvKeyFrame + " mFrameCount: " + frameCount + " isScreenSharing: " + isScreenSharing + " isCastSharing: " + isCastSharing);
        }
        frameCount++;

        if (isScreenSharing) {
            if (notification != null) {
                notification.updateAnnotationDrawingView();
            }
        } else {
            if (isShareDesktopStart && isRecvKeyFrame) {
                notifyScreenDataChanged();
            }
        }
    }

    private void notifyScreenDataChanged() {
        if (notification != null)
            notification.onScreenDataChanged();
    }

    private void setComponentLoaded(boolean isComponentLoaded1) {
        isComponentLoaded = isComponentLoaded1;
    }

    /**
     * The listener is told only when the auxiliary component becomes loaded. Clearing the flag in
     * resetShareState sends no notification.
     */
    private void setAsComponentLoaded(boolean isAsComponentLoaded1) {
        isAsComponentLoaded = isAsComponentLoaded1;
        if (notification != null) {
            if (isAsComponentLoaded) {
                notification.onAsComponentLoaded();
            }
        }
    }

    /**
     * Runs once per SDK lifetime. It first calls exitSDK to drop any earlier native state, then
     * sets paths, log size (50 * 1024 = 51200), DPI and log levels before initSDK, and sets the
     * local IP last. destroyConf clears the flag so a later join initialises again.
     */
    private void initConfSdk() {
        ErrorLogHelper.logError(TAG, "isConfSdkInitialized:" + sdkInitialized);
        if (!sdkInitialized) {
            Conference.getInstance().exitSDK();

            String resourcePath = FrameRateConfig.getDataPath();
            ErrorLogHelper.logError(TAG, "confInitSDK start. path: " + resourcePath);
            int dpi = Resources.getSystem().getDisplayMetrics().densityDpi;

            Conference.getInstance().setPath(resourcePath, resourcePath);
            Conference.getInstance().setLogMaxFileSize(50 * 1024);
            Conference.getInstance().setDpi((float) dpi, (float) dpi);
            Conference.getInstance().setLogLevel(2, 2, 2);
            Conference.getInstance().initSDK(false, getDpiMode());

            Conference.getInstance().SetLocalIp(NetworkUtils2.getIpAddress(AppContextUtils.getApplication()));
            sdkInitialized = true;
            ErrorLogHelper.logError(TAG, "confInitSDK end");
        }

    }

    /**
     * Returns false when the client or session info is missing (reported as a key-info error) or
     * when createConf throws. Otherwise it returns the native result.
     */
    private boolean newConf(MediaSessionInfo confInfo) {
        if (conf != null) {
            if (confInfo != null) {
                ErrorLogHelper.logError(TAG, "call confNew Thread: " + Process.myTid());
                boolean nRet = false;
                try {
                    nRet = conf.createConf(confInfo);
                    ErrorLogHelper.logError(TAG, "confNew  nRet is: " + nRet);
                } catch (Exception e) {
                    ErrorLogHelper.logFatal(TAG, " confNew conf may be set to null in another thread : " + e);
                }
                return nRet;
            }

        }

        ErrorLogHelper.logWarning(TAG, "confNew conf or confInfo is null ");
        UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "confNew conf or confInfo is null");
        return false;
    }

    private void joinConfAsync() {
        doJoinConf();
    }

    private void leaveConfAsync() {
        doLeaveConf();
    }

    /**
     * Entry for each event that onConfMessage has moved onto MessageExecutor. Share and
     * whiteboard-page handlers get the first chance, and only unhandled events go to the grouped
     * dispatch.
     */
    private void handleConfMsg(final ConfEvent msg, final BaseResponseCallback confExtendMsg) {
        if (msg == null) {
            ErrorLogHelper.logError(TAG, "msg is null.");
            return;
        }

        if (handleMsgChain(msg, confExtendMsg)) {
            return;
        }

        dispatchConfMsg(msg, confExtendMsg);
    }

    /**
     * Both groups run for every event. Their ids do not overlap, so each event reaches at most one
     * branch, and ids in neither group are silently ignored.
     */
    private void dispatchConfMsg(final ConfEvent msg, final BaseResponseCallback confExtendMsg) {
        if (notification == null) {
            ErrorLogHelper.logError(TAG, "confNotification is null, return");
            return;
        }

        handleConfMsgGroupOne(msg, confExtendMsg);
        handleConfMsgGroupTwo(msg, confExtendMsg);
    }

    private void handleConfMsgGroupOne(final ConfEvent msg, final BaseResponseCallback confExtendMsg) {
        if (msg.getEventId() == 2160) {
            handleDataConfParam(confExtendMsg);
        } else if (msg.getEventId() == 1031) { // CONF_MSG_ON_COMPONENT_LOAD
            handleComponentLoad(msg, confExtendMsg);
        } else if (msg.getEventId() == 1001) { // CONF_MSG_ON_CONFERENCE_JOIN
            handleConferenceJoin(msg);
        } else if (msg.getEventId() == 1004) { // CONF_MSG_ON_COM_STATUS_UPDATE
            ErrorLogHelper.logError(TAG, " CONF_MSG_ON_COM_STATUS_UPDATE " + msg.getValue1());
            // value1 is a component id. For example, 512 gives SHARE_TYPE_WHITEBOARD and 2 gives
            // SHARE_TYPE_SCREEN, because shareTypeOfComponent maps every id other than 512 and
            // 1024 to screen.
            setShareType(shareTypeOfComponent(msg.getValue1()));
        } else if (msg.getEventId() == 1022) { // CONF_MSG_ON_DISCONNECT
            handleDisconnect(msg);
        } else if (msg.getEventId() == 1023) { // CONF_MSG_ON_RECONNECT
            handleReconnect(msg);
        } else if (msg.getEventId() == 3001) {
            handleTrackLog(confExtendMsg);
        }
    }

    private void handleConfMsgGroupTwo(final ConfEvent msg, final BaseResponseCallback confExtendMsg) {
        if (msg.getEventId() == 1002) { // CONF_MSG_ON_CONFERENCE_TERMINATE
            handleConferenceTerminate();
        } else if (msg.getEventId() == 1003) { // CONF_MSG_ON_CONFERENCE_LEAVE
            handleConferenceLeave(msg);
        } else if (msg.getEventId() == 1113) { // CONF_MSG_USER_ON_OFFLINE_IND
            handleUserOffline(msg);
        } else if (msg.getEventId() == 1110) { // CONF_MSG_USER_ON_LEAVE_IND
            handleUserLeave(msg, confExtendMsg);
        } else if (msg.getEventId() == 1109) { // CONF_MSG_USER_ON_ENTER_IND
            handleUserEnter(msg, confExtendMsg);
        } else if (msg.getEventId() == 1008) {
            handleMsgUpdate(confExtendMsg);
        } else if (msg.getEventId() == 3000) { // COMPT_TOKEN_MSG
            handleTokenMsg(confExtendMsg);
        } else if (msg.getEventId() == 2163) {
            ErrorLogHelper.logError(TAG, "COMPT_MSG_AS_ON_AUX_DEC_FRIST_FRAME");
        } else if (msg.getEventId() == 1233) {
            ErrorLogHelper.logError(TAG, "recv CONF_MSG_ON_CONF_DATA_CAPINFO_IND " + msg.toString());
        }
    }

    /**
     * Resets the shared whiteboard helper after a failed join. The caller then tears the session
     * down through leaveOrEndConf.
     */
    private void onJoinDataConfFail() {
        ErrorLogHelper.logError(TAG, "join datameeting fail.");
        WhiteboardUtil.reset();
    }

    private boolean handleShareMsg(ConfEvent msg, BaseResponseCallback confExtendMsg) {
        int msgId = msg.getEventId();
        switch (msgId) {
            case 2111: { // COMPT_MSG_AS_ON_SCREEN_DATA
                handleScreenData();
            }
            break;

            case 2115: { // COMPT_MSG_AS_ON_SCREEN_KEYFRAME
                handleScreenKeyFrame();
            }
            break;

            case 2121: { // COMPT_MSG_AS_ON_SHARING_STATE
                long action = 0L;
                // When the extension is not an ExtendShareStateMsg, action stays 0, so
                // handleShareState sees annotation as disabled.
                if (confExtendMsg instanceof ExtendShareStateMsg) {
                    action = ((ExtendShareStateMsg) confExtendMsg).getActionValue();
                }
                ErrorLogHelper.logError(TAG, "COMPT_MSG_AS_ON_SHARING_STATE: " + msg.toString() + " action: " + action);
                handleShareState(msg.getValue1(), (int) msg.getValue2(), action);
            }
            break;

            case 2122: { // COMPT_MSG_AS_ON_SHARING_SESSION
                ErrorLogHelper.logError(TAG, "COMPT_MSG_AS_ON_SHARING_SESSION: " + msg.toString());
                // A session event with value1 1 and an extension user id of 0 tells the listener
                // to stop receiving the screen. This branch runs only when an extension is
                // present.
                if (1 == msg.getValue1()) {
                    if (confExtendMsg != null) {
                        if (0 == ((UserIdHandler) confExtendMsg).getUserId()) {
                            notifyStopShareDesktop();
                        }
                    }
                }
            }
            break;

            default:
                return false;
        }

        return true;
    }

    /**
     * Only logs who entered. Entering users change no state.
     */
    private void handleUserEnter(ConfEvent msg, BaseResponseCallback confExtendMsg) {
        if (confExtendMsg instanceof UserIdHandler) {
            UserIdHandler userEnterIndMsg = (UserIdHandler) confExtendMsg;

            ErrorLogHelper.logError(TAG, "CONF_MSG_USER_ON_ENTER_IND userid : " + userEnterIndMsg.getUserId());
        }
    }

    private void handleUserLeave(ConfEvent msg, BaseResponseCallback confExtendMsg) {
        if (confExtendMsg instanceof UserIdHandler) {
            UserIdHandler userLeaveInd = (UserIdHandler) confExtendMsg;

            ErrorLogHelper.logError(TAG, "CONF_MSG_USER_ON_LEAVE_IND userId: " + userLeaveInd.getUserId());

            // When the departing user is the recorded sharer, the listener stops receiving and the
            // sharer is cleared. Departures of other users change nothing.
            if (getSharingUserId() == userLeaveInd.getUserId()) {
                notifyStopShareDesktop();
                setSharingUserId(0);
            }
        }
    }

    /**
     * Same reaction as a user leaving, except that the user id comes from value1 instead of the
     * extension.
     */
    private void handleUserOffline(ConfEvent msg) {
        ErrorLogHelper.logError(TAG, "CONF_MSG_USER_ON_OFFLINE_IND userId: " + msg.getValue1());

        if (getSharingUserId() == msg.getValue1()) {
            notifyStopShareDesktop();
            setSharingUserId(0);
        }
    }

    private void notifyReconnect() {
        if (null == notification) {
            ErrorLogHelper.logFatal(TAG, "notifyReconnect confNotification is null");
            return;
        }

        notification.onReconnect();
    }

    private void notifyDisconnect() {
        if (null == notification) {
            ErrorLogHelper.logFatal(TAG, "notifyDisconnect confNotification is null");
            return;
        }

        notification.onDisconnect();
    }

    /**
     * Handles whiteboard token events: msgType 2 means a new owner, 3 means a release, and any
     * other type with a non-zero result is reported to the listener as a failed request. The token
     * type and sharer are updated so later drawing data and leave events can be checked against
     * them.
     */
    private void handleWbShareTokenMsg(int msgType, int userId, int result) {
        ErrorLogHelper.logError(TAG, "COMPT_TOKEN_MSG WB_SHARE_TOKEN");

        // A new whiteboard owner ends any local screen share notification and sets the token type
        // to 2. This client either starts its own whiteboard or, when someone else owns it,
        // switches the share type and stops its own running whiteboard.
        if (2 == msgType) {
            if (ScreenShareManager.getInstance().isSharing()) {
                notifyScreenShareStateChange(CastShareState.TYPE_STOP);
            }
            setCurrentTokenType(2);
            if (userId == getMyUserId()) {
                // 本端申请成功
                startLocalWhiteBoard();
            } else {
                setShareType(ShareType.SHARE_TYPE_WHITEBOARD);
                // 如果正在白板共享,通知APP停止白板
                if (isWbShareRunning()) {
                    setWbShareRunning(false);
                    notifyWhiteBoardShareStateChange(CastShareState.TYPE_NULL);
                }
                onOtherWhiteBoardShareStarted();
            }

            // 通知UI整个会议中共享人员的变化
            notifyShareMemberChanged(userId, 1);
        } else if (3 == msgType) {
            // 收到此消息，表示已经有一个人释放了
            if (userId == getMyUserId()) {
                // 本端释放成功
                stopWhiteboardShareLocal();
                notifyWhiteBoardShareStateChange(CastShareState.TYPE_NULL);
            }
            // The token type is reset only when the releaser is the recorded sharer and the type
            // is still 2. For example, if the desktop token (type 1) was granted before a late
            // whiteboard release arrives, the type stays 1.
            if (userId == getSharingUserId()) {
                if (getCurrentTokenType() == 2) {
                    setCurrentTokenType(-1);
                }
            }
            resetWhiteBoardMark();
            notifyStopWhiteBoard();
            notifyAnnotStateChange(ShareType.SHARE_TYPE_WHITEBOARD, 0L);
            notifyShareMemberChanged(userId, 0);
        } else {
            ErrorLogHelper.logError(TAG, " handleWbShareTokenMsg do nothing msgType: " + msgType + " ucResult:" + result);
            if (result != 0) {
                // 申请失败
                notification.onRequestTokenErrorNotify();
            }
        }
    }

    /**
     * Auxiliary-stream token events: an owner event stops local screen and whiteboard share
     * notifications, sets type 0, and sets up video rendering once, guarded by isAuxAttached. A
     * release event detaches the stream only when it was attached. Other message types report a
     * non-zero result as a failed request.
     */
    private void handleAuxTokenMsg(int msgType, int userId, int result) {
        ErrorLogHelper.logError(TAG, "COMPT_TOKEN_MSG AUX_SHARE_TOKEN");

        if (2 == msgType) {
            if (ScreenShareManager.getInstance().isSharing()) {
                notifyScreenShareStateChange(CastShareState.TYPE_STOP);
            }
            if (isWbShareRunning()) {
                notifyWhiteBoardShareStateChange(CastShareState.TYPE_STOP);
            }
            setCurrentTokenType(0);
            if (isAuxAttached) {
                ErrorLogHelper.logInfo(TAG, "is already Attached");
                return;
            }
            RenderManager.getInstance().initVideoRender(AppContextUtils.getApplication());
            isAuxAttached = true;
            // 重置标记
            resetDataMark();
            notifyShareMemberChanged(0, 0);
        } else if (3 == msgType) {
            if (!isAuxAttached) {
                ErrorLogHelper.logInfo(TAG, "is already detached");
                return;
            }
            ErrorLogHelper.logError(TAG, "stop bfcp, asDetach");

            try {
                conf.detachAs(4L);
            } catch (Exception e) {
                ErrorLogHelper.logFatal(TAG, " handleAuxTokenMsg conf may be set to null in another thread : " + e);
            }

            isAuxAttached = false;
        } else {
            ErrorLogHelper.logError(TAG, " handleAuxTokenMsg do nothing msgType: " + msgType + " ucResult:" + result);
            if (result != 0) {
                // 申请失败
                notification.onRequestTokenErrorNotify();
            }
        }
    }

    /**
     * Desktop token events: an owner event sets type 1 and reports start to this client or
     * switches other clients to screen type. A release event resets the desktop marks and stops
     * receiving. Other message types report a non-zero result as a failed request.
     */
    private void handleScreenShareToken(int msgType, int userId, int result) {
        ErrorLogHelper.logError(TAG, "COMPT_TOKEN_MSG DATA_SHARE_TOKEN");

        if (2 == msgType) {
            setCurrentTokenType(1);
            if (userId == getMyUserId()) {
                // 本端申请成功
                notifyScreenShareStateChange(CastShareState.TYPE_START);
            } else {
                setShareType(ShareType.SHARE_TYPE_SCREEN);
                notifyScreenShareStateChange(CastShareState.TYPE_NULL);
            }
            // 通知UI整个会议中共享人员的变化
            notifyShareMemberChanged(userId, 1);
        } else if (3 == msgType) {
            // 收到此消息，表示已经有一个人释放了
            if (userId == getMyUserId()) {
                // 本端释放成功
                notifyScreenShareStateChange(CastShareState.TYPE_NULL);
            }
            // 重置标记
            resetDesktopMark();
            notifyStopShareDesktop();
            notifyShareMemberChanged(userId, 0);
        } else {
            ErrorLogHelper.logError(TAG, " handleScreenShareToken do nothing msgType: " + msgType + " ucResult:" + result);
            if (result != 0) {
                // 申请失败
                notification.onRequestTokenErrorNotify();
            }
        }
    }

    /**
     * Takes token event 3000 apart and routes it by token type to the aux, whiteboard or desktop
     * handler. Extensions that are null or not ExtendTokenMsg are dropped with a log entry.
     */
    private void handleTokenMsg(BaseResponseCallback confExtendMsg) {
        if (null == confExtendMsg) {
            ErrorLogHelper.logError(TAG, " handleTokenMsg extendMsg is null.");
            return;
        }

        if (!(confExtendMsg instanceof ExtendTokenMsg)) {
            ErrorLogHelper.logError(TAG, " handleTokenMsg extendMsg not instanceof ConfExtendTokenMsg ");
            return;
        }

        ExtendTokenMsg tokenMsg = (ExtendTokenMsg) confExtendMsg;

        int msgType = tokenMsg.getMsgType();
        int tokenType = tokenMsg.getTokenType();
        int userId = tokenMsg.getUserId();
        int userType = tokenMsg.getUserType();
        int result = tokenMsg.getResult();

        ErrorLogHelper.logError(TAG, "COMPT_TOKEN_MSG userType: " + userType);

        // 只处理数据用户或 userId 为 0xFFFFFFFD 的消息
        if ((userType == 0) || (userId == -3)) {
            ErrorLogHelper.logError(TAG, "COMPT_TOKEN_MSG tokenType: " + tokenType + " (0: aux 1: Desktop 2: WhiteBoard)" + " msgType : " + msgType + " (2: owner 3: release)" + "  ucResult : " + result);
            ErrorLogHelper.logError(TAG, "COMPT_TOKEN_MSG userId: " + userId + " myUserId: " + getMyUserId() + " sharingUserId: " + getSharingUserId());

            ErrorLogHelper.logError(TAG, "COMPT_TOKEN_MSG currentTokenType: " + getCurrentTokenType());

            // 处理辅流
            if (tokenType == 0) {
                handleAuxTokenMsg(msgType, userId, result);
            }
            // 处理白板
            else if (tokenType == 2) {
                handleWbShareTokenMsg(msgType, userId, result);
            }
            // 处理桌面
            else if (tokenType == 1) {
                handleScreenShareToken(msgType, userId, result);
            } else {
                ErrorLogHelper.logError(TAG, " handleTokenMsg un support token type: " + tokenType);
            }
        } else {
            ErrorLogHelper.logFatal(TAG, "not DATA_USER and userId is not 0xFFFFFFFD ");
        }
    }

    /**
     * Writes the track data to the track log, decoding the bytes with the platform default charset
     * through the String(byte[]) constructor. Other extension types are ignored.
     */
    private void handleTrackLog(BaseResponseCallback confExtendMsg) {
        if (confExtendMsg instanceof TrackIdCallback) {
            TrackIdCallback trackIdMsg = (TrackIdCallback) confExtendMsg;
            PrivateSdkApi.getUtilsApi().writeTrackLog(trackIdMsg.getTrackId(), new String(trackIdMsg.getData()));
            ErrorLogHelper.logInfo(TAG, "handleTrackLog TrackID " + trackIdMsg.getTrackId());
        }
    }

    /**
     * Returns -1 when no client exists (reported as a key-info error) or when joinConf throws.
     * newDataConf treats 0 and 402 as success.
     */
    private int confJoin() {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "confJoin conf is null ");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "confJoin conf is null");
            return -1;
        }

        ErrorLogHelper.logError(TAG, "call confJoin Thread: " + Process.myTid());
        int nRet = -1;
        try {
            nRet = conf.joinConf();
            ErrorLogHelper.logError(TAG, "confJoin nRet is: " + nRet);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " confJoin conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    /**
     * value2 names the component and value1 carries the result, where 0 means loaded. Example:
     * value1 0 and value2 2 mark the aux component loaded and notify the listener; value2 512 or
     * 1024 set the general loaded flag. Annotation resources are requested for every value2 first.
     */
    private void handleComponentLoad(ConfEvent msg, BaseResponseCallback confExtendMsg) {
        ErrorLogHelper.logError(TAG, "CONF_MSG_ON_COMPONENT_LOAD value1: " + msg.getValue1() + " value2: " + msg.getValue2());

        initAnnotRes((int) msg.getValue2());

        if (msg.getValue2() == 2L) {
            if (0 == msg.getValue1()) {
                setAsComponentLoaded(true);
            }
            // This cast runs for every type-2 load. The following null check covers only a missing
            // extension.
            MessageTypeHandler confExtendComponentLoadMsg = (MessageTypeHandler) confExtendMsg;
            if (confExtendComponentLoadMsg != null && 2 == confExtendComponentLoadMsg.getType()) {
                ErrorLogHelper.logError(TAG, "CONF_MSG_ON_COMPONENT_LOAD type is CONF_AS_TYPE_SCREENSHARE_EX ");
            }
        } else if ((msg.getValue2() == 512L) || (msg.getValue2() == 1024L)) {
            if (0 == msg.getValue1()) {
                setComponentLoaded(true);
            }
        } else {
            ErrorLogHelper.logError(TAG, " handleComponentLoad do nothing ");
        }
    }

    /**
     * Event 2160 replies carry an ExtendCodecMsg. Replies for codec id 35 reach onAsGetCodecInfo
     * as null until a desktop share has started, and all other ids go to onDataConfGetParamNotify.
     */
    private void handleDataConfParam(BaseResponseCallback confExtendMsg) {
        if (confExtendMsg instanceof ExtendCodecMsg) {
            ExtendCodecMsg confExtendMsg1 = (ExtendCodecMsg) confExtendMsg;
            if (confExtendMsg1.getCodecId() == 35L) {
                notification.onAsGetCodecInfo(!isShareDesktopStart ? null : confExtendMsg1);
            } else {
                notification.onDataConfGetParamNotify(confExtendMsg1);
            }
        }
    }

    /**
     * Handles the join result: 0 completes the join, 102 or 131 start a rejoin while the main
     * conference is still active, and any other value tears the session down. Every result is
     * reported first, with 0 for success and 1 for failure together with the raw code.
     */
    private void handleConferenceJoin(ConfEvent msg) {
        ErrorLogHelper.logError(TAG, "CONF_MSG_ON_CONFERENCE_JOIN");
        String confId = (newConfMsg == null || newConfMsg.getJoinShareParam() == null) ? "" : newConfMsg.getJoinShareParam().getConfId();
        int result = msg.getValue1();
        WhiteboardUtil.reportEvent(confId, ConfDataEventType.HWM_JOIN_DATA_CONF.getTypeCode(), (msg.getValue1() == 0) ? 0 : 1, result);
        if (msg.getValue1() == 0) {
            ErrorLogHelper.logError(TAG, "JOIN_CONF_RESULT_SUCCEED loadComponent");
            // A rejoin that began while a share was running posts ConfShareState so the share can
            // resume. hasPendingShare is then cleared so only this one join reacts.
            if (hasPendingShare && wasSharing) {
                EventBus.getDefault().post(new ConfShareState());
            }
            hasPendingShare = false;
            DataConfManager.getIns().setDataConfJoined(true);
            DataConfManager.getIns().setDisconnected(false);
            signalStatus = mediaStatus = PortStatus.PORT_CONNECT;
            // 当前token设置默认值
            setCurrentTokenType(-1);
            // 加入会议成功需要加载插件
            loadComponent();
            // Loads the conference component, tells web clients which components are loaded, and
            // marks the session as joined. A non-zero receive bandwidth from DataConfManager is
            // then pushed to the client.
            notifyWebClientLoadComponents(515);
            isInDataConf = true;
            if (null != notification) {
                notification.onConfJoin();
            }
            ErrorLogHelper.logError(TAG, "confOperateUpdateRecvMaxBandwidth bandwidth is " + DataConfManager.getIns().getMaxReceiveBandWidth());
            if (DataConfManager.getIns().getMaxReceiveBandWidth() != 0) {
                if (conf != null) {
                    try {
                        conf.updateRecvMaxBandwidth(DataConfManager.getIns().getMaxReceiveBandWidth());
                    } catch (Exception e) {
                        ErrorLogHelper.logFatal(TAG, " handleConferenceJoin conf may be set to null in another thread : " + e);
                    }
                }
            }
        } else if ((msg.getValue1() == 102) || (msg.getValue1() == 131)) {
            // 网络错误时在会中则重新加入数据会议
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                ErrorLogHelper.logFatal(TAG, "receive message TC_IMCC_RESULT_NETWORK_ERROR after meeting, just return");
                return;
            }
            UtReporter.getInstance().start(this::rejoinConfOnNetworkError);
        } else {
            // 会议加入失败时，释放会议资源
            onJoinDataConfFail();
            leaveOrEndConf();
        }

        ErrorLogHelper.logError(TAG, "JOIN_CONF_RESULT: " + msg.getValue1());
    }

    /**
     * Marks the reported port as connected. Example: after a desktop share lost the media port
     * (notifyType TYPE_AS), a signal reconnect alone changes nothing, and only the later media
     * reconnect sends notifyReconnect. A whiteboard disconnect (TYPE_WB) recovers as soon as the
     * signal port returns, even while media is still down.
     */
    private void handleReconnect(ConfEvent msg) {
        ErrorLogHelper.logError(TAG, "CONF_MSG_ON_RECONNECT, status = " + msg.getValue1());
        String confId = (newConfMsg == null || newConfMsg.getJoinShareParam() == null) ? "" : newConfMsg.getJoinShareParam().getConfId();
        WhiteboardUtil.reportEvent(confId, ConfDataEventType.HWM_DATA_CONF_RECONNECT.getTypeCode(), 0, msg.getValue1());

        if (msg.getValue1() == 0) { // 0是信令端口，1是媒体端口
            signalStatus = PortStatus.PORT_CONNECT;
        } else if (msg.getValue1() == 1) {
            mediaStatus = PortStatus.PORT_CONNECT;
        } else {
            ErrorLogHelper.logError(TAG, "handleDataConfConnect, Status error, value = " + msg.getValue1());
        }

        ErrorLogHelper.logError(TAG, "CONF_MSG_ON_RECONNECT, mSignalStatus = " + signalStatus + ", mMediaStatus = " + mediaStatus + ", mNotifyType = " + notifyType);

        if ((signalStatus == PortStatus.PORT_CONNECT) && (mediaStatus == PortStatus.PORT_CONNECT)) {
            // 信令和媒体都已连接
            DataConfManager.getIns().setDisconnected(false);
            if (notifyType != PortDisconnectType.TYPE_NULL) {
                // 给UI发一个断链之后重连成功的通知
                notifyReconnect();
            }
        } else if ((signalStatus == PortStatus.PORT_CONNECT) && (mediaStatus == PortStatus.PORT_DISCONNECT)) {
            if (notifyType == PortDisconnectType.TYPE_WB) {
                DataConfManager.getIns().setDisconnected(false);
                notifyReconnect();
            }
        } else {
            ErrorLogHelper.logError(TAG, "CONF_MSG_ON_RECONNECT, do nothing !");
        }
    }

    /**
     * Sets the disconnected flag for every status. The UI is notified only when a desktop, program
     * or camera share loses either port, or when a whiteboard share loses the signal port. A
     * whiteboard share that loses only media keeps the previous notifyType.
     */
    private void handleDisconnect(ConfEvent msg) {
        ErrorLogHelper.logError(TAG, "CONF_MSG_ON_DISCONNECT, status = " + msg.getValue1());
        String confId = (newConfMsg == null || newConfMsg.getJoinShareParam() == null) ? "" : newConfMsg.getJoinShareParam().getConfId();
        WhiteboardUtil.reportEvent(confId, ConfDataEventType.HWM_DATA_CONF_DISCONNECT.getTypeCode(), 1, msg.getValue1());

        DataConfManager.getIns().setDisconnected(true);

        // 0是信令端口，1是媒体端口
        if (msg.getValue1() == 0) {
            signalStatus = PortStatus.PORT_DISCONNECT;
        } else if (msg.getValue1() == 1) {
            mediaStatus = PortStatus.PORT_DISCONNECT;
        } else {
            ErrorLogHelper.logError(TAG, "handleDataConfDisconnect, Status error, value = " + msg.getValue1());
        }

        ErrorLogHelper.logError(TAG, "handleDataConfDisconnect, mSignalStatus = " + signalStatus + ", mMediaStatus = " + mediaStatus + ", mShareType = " + shareType);

        if (((shareType == ShareType.SHARE_TYPE_PROGRAM) || (shareType == ShareType.SHARE_TYPE_SCREEN) || (shareType == ShareType.SHARE_TYPE_CAMERA)) && ((signalStatus == PortStatus.PORT_DISCONNECT) || (mediaStatus == PortStatus.PORT_DISCONNECT))) {
            // 给UI层通知一个断网的消息
            notifyDisconnect();
            // 设置断网类型，重连的时候需要区分断网的类型
            notifyType = PortDisconnectType.TYPE_AS;
        } else if ((shareType == ShareType.SHARE_TYPE_WHITEBOARD) && (signalStatus == PortStatus.PORT_DISCONNECT)) {
            notifyDisconnect();
            notifyType = PortDisconnectType.TYPE_WB;
        } else if (isUndefinedShareType(shareType)) {
            // 未定义的类型
            notifyType = PortDisconnectType.TYPE_NULL;
            ErrorLogHelper.logError(TAG, "handleDataConfDisconnect, mNotifyType error, the type has not defined!");
        }
    }

    /**
     * Status 0 clears the sharer and any other status records userId. Token handlers pass 1 for a
     * new owner and 0 for a release.
     */
    private void notifyShareMemberChanged(long userId, int status) {
        ErrorLogHelper.logError(TAG, "notifyShareMemberChanged userId: " + userId + " status: " + status);
        if (status == 0) {
            setSharingUserId(0);
        } else {
            setSharingUserId(userId);
        }
    }

    /**
     * Handles event 1008 when its parameter is a component status update, whose XML the parser
     * reads as component and status. For example, component 512 with status 1 switches the share
     * type to whiteboard. A status or component of 0 is ignored, as is any other parameter name.
     */
    private void handleMsgUpdate(BaseResponseCallback confExtendMsg) {
        if (null == confExtendMsg) {
            ErrorLogHelper.logError(TAG, " handleMsgUpdate extendMsg is null.");
            return;
        }

        if (!(confExtendMsg instanceof ConfParamReceiver)) {
            ErrorLogHelper.logError(TAG, " handleMsgUpdate extendMsg is not instanceof ConfExtendParamMsg.");
            return;
        }

        ConfParamReceiver receiver = (ConfParamReceiver) confExtendMsg;
        ExtendMsg extendMsg = parseComponentMsg(receiver.getConfParamName(), receiver.getParamData());
        if (null == extendMsg) {
            return;
        }

        if (ExtendMsgType.UC_COMPONENT_STATUS_UPDATE == extendMsg.getMsgType()) {
            if (extendMsg instanceof ComponentStatusUpdateNotifyMsg) {
                ComponentStatusUpdateNotifyMsg componentStatuMsg = (ComponentStatusUpdateNotifyMsg) extendMsg;
                int component = componentStatuMsg.getComponentId();
                int status = componentStatuMsg.getStatus();

                ErrorLogHelper.logError(TAG, "component status change. component: " + component + ",status: " + status);

                if ((0 == status) || (0 == component)) {
                    ErrorLogHelper.logError(TAG, "no deal!");
                } else {
                    // 共享开始
                    setShareType(shareTypeOfComponent(component));
                }
            } else {
                ErrorLogHelper.logError(TAG, "msg is not instanceof ComponentStatusUpdateNotifyMsg");
            }
        }
    }

    private void resetWhiteBoardMark() {
        ErrorLogHelper.logError(TAG, "enter resetWhiteBoardMark");
        isRecvWBStart = false;
        currentDocId = 0;
        setWbShareRunning(false);
    }

    /**
     * Clears every desktop-share flag, including the key-frame acceptance and annotation, and sets
     * the frame counter back to 0. The source returns to SCREEN so a later key frame maps to
     * SHARE_TYPE_SCREEN until a new share-state event changes it.
     */
    private void resetDesktopMark() {
        ErrorLogHelper.logError(TAG, "enter resetDesktopMark");
        isShareDesktopStart = false;
        isRecvKeyFrame = false;
        isShareAnnotEnabled = false;
        frameCount = 0;
        shareSource = ShareType2.SCREEN;
    }

    private void resetDataMark() {
        ErrorLogHelper.logError(TAG, "enter resetDataMark");
        resetWhiteBoardMark();
        resetDesktopMark();
    }

    /**
     * Creates the client, sends the phone configuration and joins. The annotation flag is cleared
     * first so the new conference initialises its resources again. A join result other than 0 or
     * 402 tears down and reports a join failure, and success sets the media transport channel.
     */
    private void newDataConf() {
        ErrorLogHelper.logError(TAG, "newDataConf enter.");
        isAnnotInited = false;
        int ret = createNewConf();
        if (0 != ret) {
            ErrorLogHelper.logError(TAG, "newDataConf newConf false.");
            return;
        }

        if (newConfMsg == null) {
            ErrorLogHelper.logError(TAG, "newDataConf newConfMsg == null.");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "newConfMsg is null");
            return;
        }

        ConfJoinParam conf4ClientParam = new ConfJoinParam();
        conf4ClientParam.setConfId(newConfMsg.getJoinShareParam().getConfId());
        conf4ClientParam.setConfName(newConfMsg.getJoinShareParam().getConfId());
        conf4ClientParam.setCallType("3");
        conf4ClientParam.setSiteUrl(newConfMsg.getJoinShareParam().getSiteUrl());
        conf4ClientParam.setVersion("20");
        // The access code is the conference id followed directly by the host key. For example, ids
        // "123" and "456" give "123456".
        String accessCode = newConfMsg.getJoinShareParam().getConfId() + newConfMsg.getJoinShareParam().getHostKey();
        conf4ClientParam.setAccessCode(accessCode);
        try {
            if (conf != null) {
                conf.setPhoneConfigParam(conf4ClientParam);
            }
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " newDataConf conf may be set to null in another thread : " + e);
        }
        int nRet = confJoin();
        ErrorLogHelper.logError(TAG, "confJoin: " + nRet);
        if ((nRet != 0) && (402 != nRet)) {
            ErrorLogHelper.logError(TAG, "release conf.");
            onJoinDataConfFail();
            leaveOrEndConf();
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_JOIN_FAILED.getErrorCode(), ConfErrorType.JOIN_DATA_CONF_JOIN_FAILED.getErrorDesc());
        } else {
            updateMediaTransMode();
        }
    }

    private void updateMediaTransMode() {
        int mediaTransMode = PrivateSdkApi.getNetworkApi().getMediaTransMode();
        if (getConfInstance() != null) {
            ErrorLogHelper.logError(TAG, "updateMediaTransMode: " + mediaTransMode);
            getConfInstance().switchChannel(mediaTransMode);
        }
    }

    /**
     * Builds MediaSessionInfo from the stored join message and creates the native conference. It
     * returns -1, with a key-info report, when the message or a server list is missing, and it
     * tears down on a failed create. The client registers this object as listener before
     * createConf so every event reaches onConfMessage.
     */
    private int createNewConf() {
        ErrorLogHelper.logError(TAG, "new conf msg:" + newConfMsg);

        if ((newConfMsg == null) || (newConfMsg.getJoinShareParam() == null)) {
            ErrorLogHelper.logError(TAG, "newConf false, null == newConfMsg or null == newConfMsg.getConfUriData()");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "newConfMsg or ConfUriData is null");
            return -1;
        }

        JoinShareParam dataConfParams = newConfMsg.getJoinShareParam();

        conf = new ConferenceClient();
        conf.setListener(this);

        MediaSessionInfo confInfo = new MediaSessionInfo();
        confInfo.setPriority(StringHelper.parseIntWithHex(dataConfParams.getConfId(), 0x0));
        confInfo.setConfName(dataConfParams.getCryptKey());
        confInfo.setFlag(newConfMsg.getConfFlag());
        confInfo.setRoomId(dataConfParams.getHostKey());
        long myUserId = StringHelper.parseIntWithHex(dataConfParams.getUserId(), 0x0);
        // The parsed user id is offset by 0x10000 (65536). For example, a parsed id of 5 becomes
        // 65541, and that offset value is what myUserId stores and compares against event ids.
        myUserId = 0x10000L + myUserId;
        confInfo.setTimeout(myUserId);
        setMyUserId(myUserId);
        confInfo.setAddress(dataConfParams.getUserName());
        // The bind number travels as a NUL-terminated UTF-8 XML payload whose length includes the
        // terminator. For example, "12" gives a 42-byte string plus one terminator, so the payload
        // length is 43.
        if (!StringHelper.isInvalid(bindNum)) {
            String userInfo = "<UserInfo>" + "<BindNum>" + bindNum + "</BindNum>" + "</UserInfo>";

            byte[] userInfoData = userInfo.getBytes(StandardCharsets.UTF_8);

            byte[] passWordDataTmp = new byte[userInfoData.length + 1];

            System.arraycopy(userInfoData, 0, passWordDataTmp, 0, userInfoData.length);

            // 以0结尾
            passWordDataTmp[userInfoData.length] = 0;

            confInfo.setPayloadLength(passWordDataTmp.length);
            confInfo.setPayload(passWordDataTmp);
            String resultStr = "UserInfoLen: " + passWordDataTmp.length;
            ErrorLogHelper.logError(TAG, resultStr);

            bindNum = "";
        }

        // Only the first entry of each server list is used. The SBC address has its port removed,
        // and the MCU address is passed as it stands.
        String[] sbcServerIpList = StringHelper.splitMultiValue(dataConfParams.getSbcAddress());
        if (sbcServerIpList == null) {
            ErrorLogHelper.logWarning(TAG, "sbcServerIpList is null.");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "sbcServerIpList is null");
            return -1;
        }
        String sbcServerIp = parseServerIp(sbcServerIpList[0]);

        String serverIp = dataConfParams.getServerAddr();
        ErrorLogHelper.logError(TAG, "serverIp is: " + serverIp);
        String[] mcuServerIpList = StringHelper.splitMultiValue(serverIp);
        if (mcuServerIpList == null) {
            ErrorLogHelper.logWarning(TAG, "mcuServerIp is null.");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "mcuServerIp is null");
            return -1;
        }

        String mcuServerIp = mcuServerIpList[0];
        confInfo.setDeviceId(sbcServerIp);
        confInfo.setSessionKey(mcuServerIp);

        ErrorLogHelper.logError(TAG, "sbcServerIp is: " + sbcServerIp + " mcuServerIp: " + mcuServerIp);

        confInfo.setPassword(dataConfParams.getShortConfName());

        confInfo.setUserId(dataConfParams.getSiteId());

        confInfo.setUserName(dataConfParams.getSiteUrl());

        confInfo.setRegion(dataConfParams.getUserUri());

        confInfo.setRetryCount(dataConfParams.getNumberM());
        confInfo.setPort(dataConfParams.getNumberT());
        ErrorLogHelper.logError(TAG, "newConf set call id: " + this.callId);
        confInfo.setIndex(this.callId);

        // Both flags default to true when no meeting info is available, so width is 1 only for an
        // MCU video meeting or when the info is missing.
        boolean isMCUServer = true;
        boolean isAnyBodyInMeeting = true;
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null) {
            isMCUServer = confBaseInfo.getConfServerType() == ConfServerType.MCU;
            // 判断当前会议是否是视频会议
            isAnyBodyInMeeting = confBaseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }

        boolean enableWeb = isMCUServer && isAnyBodyInMeeting;
        confInfo.setWidth(enableWeb ? 1 : 0);

        confInfo.setBitrate(getRenderType());
        confInfo.setFrameRate(getFrameRate());
        confInfo.setSampleRate(getEncodeDataMethod());
        confInfo.setChannels(getPncType());
        confInfo.setQuality(getScreenShareMethod());

        confInfo.setMode(RenderManager.getInstance().getPncType().getValue());
        // Level is 1 for servers that are not MCU, and height is 1 when annotator names are shown.
        confInfo.setLevel(!isMCUServer ? 1 : 0);
        confInfo.setToken(dataConfParams.getServerUdpPortConvergent());
        confInfo.setTicket(dataConfParams.getServerTcpPortConvergent());
        confInfo.setSecret(dataConfParams.getServerUdpPort());
        confInfo.setNonce(dataConfParams.getServerTcpPort());
        confInfo.setTimeStamp(dataConfParams.getMmrTcpPort());

        confInfo.setHeight(!DataConfSDK.getPrivateDataConfApi().isAnnotatorNameHidden() ? 1 : 0);

        ErrorLogHelper.logError(TAG, "newConf renderType: " + confInfo.getBitrate() + " dataRenderIndex: " + confInfo.getFrameRate() + " encodeDataMethod: " + confInfo.getSampleRate() + " annotationType: " + confInfo.getChannels() + " screenShareMethod: " + getScreenShareMethod() + " pncType:" + confInfo.getMode() + " confType:" + confInfo.getLevel() + " DisplayAnnotName:" + confInfo.getHeight());

        // Data capability is set whether or not creation succeeded. A failure triggers an
        // asynchronous leave and returns -1, and success clears the share state for the new
        // conference.
        boolean nRet = newConf(confInfo);
        setDataCapability();
        if (!nRet) {
            onJoinDataConfFail();
            leaveOrEndConf();
            ErrorLogHelper.logError(TAG, "confNew false, releaseConf.");
            return -1;
        }
        resetShareState();
        return 0;
    }

    /**
     * Sends encode version, max bitrate (twice) and bandwidth-detection settings as parameter 33.
     * Inside an MCU meeting the detection flag comes from the corporate config, and otherwise from
     * the extended config. A missing config skips the call silently.
     */
    private void setDataCapability() {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "setDataCapability conf is null ");
            return;
        }

        CorpConfigParam sysConfig = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (sysConfig == null) {
            ErrorLogHelper.logWarning(TAG, " setDataCapability corpconfigInfo is null");
            return;
        }

        ConfExtendConfig confExtendConfig = PrivateSdkApi.getEvvoVexApi().getConfExtendConfig();
        if (confExtendConfig == null) {
            ErrorLogHelper.logWarning(TAG, "setDataCapability confExtendConfig is null");
            return;
        }
        boolean isEnableDetectMaxBWE = confExtendConfig.getEnableDetectMaxBWE();
        int maxBitrateDetectMax = confExtendConfig.getMaxBitrateValue();

        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (confBaseInfo != null) {
            boolean isInPcMc = confBaseInfo.getConfServerType() == ConfServerType.MCU;
            if (isInPcMc) {
                isEnableDetectMaxBWE = sysConfig.getEnableDetectMaxBWE();
                maxBitrateDetectMax = confExtendConfig.getMaxBitrateValue();
            }
        }

        ErrorLogHelper.logError(TAG, "setDataCapability maxBitRate: " + maxBitRate + " encodeVerType: " + encodeVerType + " isEnableDetectMaxBWE: " + isEnableDetectMaxBWE + " maxBitrateValue: " + maxBitrateDetectMax);

        try {
            conf.setAsParam(33L, encodeVerType, maxBitRate, maxBitRate, isEnableDetectMaxBWE, maxBitrateDetectMax, maxBitrateDetectMax);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " setDataCapability conf may be set to null in another thread : " + e);
        }
    }

    /**
     * Cuts the address at the first colon, so "host:443" becomes "host", and an empty or null
     * input gives "".
     */
    private String parseServerIp(String serverAddress) {
        if (TextUtils.isEmpty(serverAddress)) {
            return "";
        }
        // 去掉端口部分
        return serverAddress.contains(":") ? serverAddress.substring(0, serverAddress.indexOf(":")) : serverAddress;
    }

    /**
     * Ping result from pingIpList. resultCode 1 is ignored and 2 stores the reported best server.
     * Any other code joins with the unchanged SBC string, whose first entry createNewConf then
     * uses. The join runs on a UtReporter worker.
     */
    @Override
    public void onEvent(int startTime, String serverIP, int resultCode, int totalTime, int packetSize, int sendPackets) {
        // pingIpList 的结果回调
        ErrorLogHelper.logError(TAG, " pingMsgNotify recordId: " + startTime + " bestServerAddress: " + serverIP + " nType: " + resultCode);

        if (1 == resultCode) {
            return;
        }

        if (2 == resultCode) {
            dataConfParams.setSbcAddress(parseServerIp(serverIP));
        }

        UtReporter.getInstance().start(new Runnable() {
            @Override
            public void run() {
                joinInConference(dataConfParams);
            }
        });
    }

    /**
     * With one SBC server it joins directly. With several it pings them all, passing 10000 to
     * pingIpList, and the join continues in onEvent. The bind number is copied here so
     * createNewConf can send it once.
     */
    private void requestBestServer(String sbcServerIpList) {
        ErrorLogHelper.logError(TAG, "requestBestServer enter. sbcServers: " + sbcServerIpList);

        String[] sbcServerIpListTmp = StringHelper.splitMultiValue(sbcServerIpList);
        if (sbcServerIpListTmp == null) {
            ErrorLogHelper.logError(TAG, "mcuServerIp is null, the server has error");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "mcuServerIp is null, the server has error");
            return;
        }

        int serverIpCount = sbcServerIpListTmp.length;
        bindNum = dataConfParams.getBindNumber();

        if (serverIpCount == 1) {
            ErrorLogHelper.logError(TAG, "the serverIp is only one, no Need Ping");
            String serverIp = sbcServerIpListTmp[0];
            dataConfParams.setSbcAddress(parseServerIp(serverIp));
            joinInConference(dataConfParams);
        } else {
            ErrorLogHelper.logError(TAG, "the serverIp is not only one serverIpCount: " + serverIpCount);

            Conference.getInstance().setPingCallback(this);
            int nRet = Conference.getInstance().pingIpList(sbcServerIpListTmp, serverIpCount, 0, 10000);
            ErrorLogHelper.logError(TAG, "requestBestServer pingIpList nRet = " + nRet);
        }
    }

    /**
     * Builds the join message with paths, option flags, DPI, device type, media type and session
     * type. Codec version 5 selects a flag set that also loads the extended screen-share option.
     * It refuses to continue when conference id, server, crypt key or site id is empty.
     */
    private void joinInConference(final JoinShareParam dataUrl) {
        ErrorLogHelper.logError(TAG, "joinInConference enter.");

        if (dataUrl == null) {
            ErrorLogHelper.logError(TAG, "the dataUrl is null.");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "dataUrl is null");
            return;
        }

        NewConfMsg newMsg = new NewConfMsg(dataUrl);

        // 设置不同的会议类型
        newMsg.setConfOption(getConfOption());

        String resourcePath = FrameRateConfig.getDataPath();

        newMsg.setDataPath(resourcePath);
        newMsg.setLogPath(resourcePath);

        String cacheDir = FrameRateConfig.getCacheDir(AppContextUtils.getApplication());
        newMsg.setCacheDir(cacheDir);

        // 设置不同的会议参数
        if (dataCodecVer == 5) {
            ErrorLogHelper.logError(TAG, "joinInConference load CONF_OPTION_SCREENSHARE_EX ");
            // 额外加载 CONF_OPTION_SCREENSHARE_EX
            newMsg.setOptionFlags(8389765);
        } else {
            newMsg.setOptionFlags(8389637);
        }

        // 设置不同的dpi
        int densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        ErrorLogHelper.logError(TAG, "metric densityDpi:" + densityDpi);
        newMsg.setDpiX(densityDpi);
        newMsg.setDpiY(densityDpi);

        if (DisplayUtils.isTablet(AppContextUtils.getApplication())) {
            newMsg.setDeviceType(4);
        } else {
            newMsg.setDeviceType(3);
        }

        newMsg.setMediaType(4);

        newMsg.setSessionType(2);

        if (TextUtils.isEmpty(dataUrl.getConfId()) || TextUtils.isEmpty(dataUrl.getServerAddr()) || TextUtils.isEmpty(dataUrl.getCryptKey()) || TextUtils.isEmpty(dataUrl.getSiteId())) {
            ErrorLogHelper.logError(TAG, "confid, serverip,cryptkey or siteid is null.");
            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_KEY_INFO_INVALID.getErrorCode(), "confid, serverip,cryptkey or siteid is null");
            return;
        }

        startNewDataConf(newMsg);

        ErrorLogHelper.logError(TAG, "joinInConference leave.");

    }

    private void startNewDataConf(NewConfMsg conf) {
        newConfMsg = conf;
        this.newDataConf();
    }

    /**
     * Pages are always created in landscape from the system display size. For example, a 1080x2340
     * display gives a 2340x1080 page.
     */
    private void newWBPage(long nDocID) {
        if (conf == null) {
            ErrorLogHelper.logFatal(TAG, "newWBPage conf is null ");
            return;
        }
        wbWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        wbHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int width = Math.max(wbWidth, wbHeight);
        int height = Math.min(wbWidth, wbHeight);
        ErrorLogHelper.logError(TAG, "newWBPage nDocID: " + nDocID + " width: " + width + " height: " + height);
        try {
            conf.newWbPage(nDocID, width, height);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " newWBPage conf may be set to null in another thread : " + e);
        }
    }

    private void newWBDoc() {
        if (conf == null) {
            ErrorLogHelper.logFatal(TAG, "newWBDoc conf is null ");
            return;
        }
        ErrorLogHelper.logError(TAG, "enter newWBDoc ");
        try {
            conf.sendCommand500();
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " newWBDoc conf may be set to null in another thread : " + e);
        }
    }

    /**
     * These page helpers return true only when the native call returns 0. A missing client or an
     * exception gives false.
     */
    private boolean getPageInfo(long nDocID, int nPageID) {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "getPageInfo conf is null ");
            return false;
        }
        ErrorLogHelper.logError(TAG, "getPageInfo docId: " + nDocID + " pageId: " + nPageID);
        boolean nRet = false;
        try {
            int result = conf.getWbPageInfo(nDocID, nPageID);
            nRet = (0 == result);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " getPageInfo conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    private boolean setWBCurrentPage(int nDocID, int nPageID) {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "setWBCurrentPage conf is null ");
            return false;
        }
        ErrorLogHelper.logError(TAG, "setWBCurrentPage docId: " + nDocID + " pageId: " + nPageID);
        boolean nRet = false;
        try {
            int result = conf.setWbCurrentPage(nDocID, nPageID);
            ErrorLogHelper.logError(TAG, "nRet is: " + result);
            nRet = (0 == result);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " setWBCurrentPage conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    private boolean setWBPageBgColor(long docId, int pageId, int bgColor, int isSync) {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "setWBPageBgColor conf is null ");
            return false;
        }
        ErrorLogHelper.logError(TAG, "setWBPageBgColor docId: " + docId + " pageId: " + pageId + " isSyn: " + isSync);
        boolean nRet = false;
        try {
            int result = conf.setWbPageBgcolor(docId, pageId, bgColor, isSync);
            nRet = (result == 0);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " setWBPageBgColor conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    private boolean setWBCurrentPageSync(long docId, int pageId, int isSync) {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "setWBCurrentPage conf is null ");
            return false;
        }
        ErrorLogHelper.logError(TAG, "setWBCurrentPage docId: " + docId + " pageId: " + pageId + " isSyn: " + isSync);
        boolean nRet = false;

        try {
            int result = conf.setWbCurrentPageFlag(docId, pageId, isSync);
            nRet = (result == 0);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " setWBCurrentPage conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    /**
     * Selects the document by setting the page flag with page 0.
     */
    private boolean setWBCurrentDoc(long docId, int isSyn) {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "setWBCurrentDoc conf is null ");
            return false;
        }
        ErrorLogHelper.logError(TAG, "setWBCurrentDoc docId: " + docId + " isSyn: " + isSyn);
        boolean nRet = false;

        try {
            int result = conf.setWbCurrentPageFlag(docId, 0, isSyn);
            ErrorLogHelper.logError(TAG, "nRet is: " + result);
            nRet = (0 == result);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " setWBCurrentDoc conf may be set to null in another thread : " + e);
        }

        return nRet;
    }

    /**
     * A value2 of zero or less stops whiteboard receiving. Positive data is accepted only while
     * the whiteboard token is held (type 2). The listener is asked to start receiving on the first
     * accepted data, annotation is enabled when it agrees, and every accepted update is forwarded.
     */
    private void handleWbDrawData(ConfEvent msg) {
        ErrorLogHelper.logError(TAG, "COMPT_MSG_WB_ON_DRAW_DATA_NOTIFY " + msg.toString() + " isRecvWBStart: " + isRecvWBStart + " currentTokenType: " + getCurrentTokenType());
        if ((int) msg.getValue2() <= 0) {
            // 停止白板共享
            ErrorLogHelper.logError(TAG, "stop wb doc share");
            isRecvWBStart = false;
            notifyStopWhiteBoard();
            notifyAnnotStateChange(ShareType.SHARE_TYPE_WHITEBOARD, 0L);
        } else {
            if (getCurrentTokenType() != 2) {
                // 非白板共享
                ErrorLogHelper.logFatal(TAG, "currentTokenType not WB_SHARE_TOKEN");
                return;
            }
            if (!isRecvWBStart) {
                // 通知UI接收白板共享
                isRecvWBStart = notification.onStartReceivingWhiteBoard();
                if (isRecvWBStart) {
                    notifyAnnotStateChange(ShareType.SHARE_TYPE_WHITEBOARD, 1L);
                }
            }
            if (null != notification) {
                notification.onWhiteBoardDataChanged();
            }
        }
    }

    /**
     * The extension's length field holds the owner id and its offset holds the document id. Only
     * documents owned by this client are adopted: the previous document is deleted, the new one is
     * selected with a landscape page, web clients switch to component 512, and the whiteboard is
     * marked as running.
     */
    private void handleWbOnDocNew(ConfEvent msg, BaseResponseCallback confExtendMsg) {
        ErrorLogHelper.logError(TAG, "COMPT_MSG_WB_ON_DOC_NEW docID: " + msg.getValue1());

        if (!(confExtendMsg instanceof AttachmentInfo)) {
            ErrorLogHelper.logWarning(TAG, "COMPT_MSG_WB_ON_DOC_NEW: confExtendMsg is not a instance of ConfExtendDsDocInfoMsg");
            return;
        }

        AttachmentInfo doc = (AttachmentInfo) confExtendMsg;
        long userId = doc.getLength();
        long currentDocId = doc.getOffset();

        ErrorLogHelper.logError(TAG, "COMPT_MSG_WB_ON_DOC_NEW : userId: " + userId + " myUserID: " + getMyUserId() + " docId = " + currentDocId);

        if (userId == getMyUserId()) {
            // 删除之前的文档
            if (this.currentDocId != 0) {
                try {
                    conf.deleteWbDoc(this.currentDocId);
                } catch (Exception e) {
                    ErrorLogHelper.logFatal(TAG, " handleWbOnDocNew conf may be set to null in another thread : " + e);
                }
            }

            // 本地新建
            this.currentDocId = currentDocId;
            this.setWBCurrentDoc(currentDocId, 1);
            this.newWBPage(currentDocId);
            notifyWebClientSwitchTab(512, userId, currentDocId);
            setWbShareRunning(true);
        }
    }

    private void deleteWbDoc(long docID) {
        if (conf == null) {
            ErrorLogHelper.logFatal(TAG, "delWBDoc conf is null ");
            return;
        }
        ErrorLogHelper.logError(TAG, "enter delWBDoc nDocID: " + docID);
        try {
            conf.deleteWbDoc(docID);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " delWBDoc conf may be set to null in another thread : " + e);
        }
    }

    /**
     * wasSharing is captured first so a later rejoin can restore the share. Codes 304 and 305
     * report a network error, rejoin on a worker and clear the disconnected flag. 301 reports
     * ejection. Any other code stops sharing and tells the listener the conference was left,
     * except for 300.
     */
    private void handleConferenceLeave(ConfEvent msg) {
        ErrorLogHelper.logError(TAG, "CONF_MSG_ON_CONFERENCE_LEAVE: " + msg.getValue1());
        wasSharing = ScreenShareManager.getInstance().isSharing();
        DataConfManager.getIns().setDataConfJoined(false);
        if ((msg.getValue1() == 304) || (msg.getValue1() == 305)) {
            notifyScreenShareStateChange(CastShareState.TYPE_NETWORK_ERROR);
            if (isWbShareRunning()) {
                notifyWhiteBoardShareStateChange(CastShareState.TYPE_NETWORK_ERROR);
            }
            // 网络差时重连
            UtReporter.getInstance().start(this::rejoinConfOnLeaveAsync);
            notification.onReconnectTimeout();
            notifyReconnect();
            DataConfManager.getIns().setDisconnected(false);
        } else if (msg.getValue1() == 301) {
            // 被踢出会议
            notifyScreenShareStateChange(CastShareState.TYPE_USER_EJECTED);
            if (isWbShareRunning()) {
                notifyWhiteBoardShareStateChange(CastShareState.TYPE_USER_EJECTED);
            }
        } else {
            notifyScreenShareStateChange(CastShareState.TYPE_STOP);
            if (isWbShareRunning()) {
                notifyWhiteBoardShareStateChange(CastShareState.TYPE_STOP);
            }
            if (msg.getValue1() != 300) {
                notification.onConfLeave(3);
            }
        }
    }

    /**
     * Stops the screen share, and the whiteboard share when it is running, then reports leave
     * reason 4 to the listener.
     */
    private void handleConferenceTerminate() {
        ErrorLogHelper.logError(TAG, "CONF_MSG_ON_CONFERENCE_TERMINATE");
        DataConfManager.getIns().setDataConfJoined(false);
        notifyScreenShareStateChange(CastShareState.TYPE_STOP);
        if (isWbShareRunning()) {
            notifyWhiteBoardShareStateChange(CastShareState.TYPE_STOP);
        }
        if (notification != null) {
            notification.onConfLeave(4);
        }
    }

    private void rejoinConfOnLeaveAsync() {
        this.rejoinConf();
    }

    private ShareType shareTypeOfComponent(int component) {
        switch (component) {
            case 512:
            case 1024:
                return ShareType.SHARE_TYPE_WHITEBOARD;
            default:
                // 其他插件编号都按照桌面共享来处理
                return ShareType.SHARE_TYPE_SCREEN;
        }
    }

    private long getSharingUserId() {
        return sharingUserId;
    }

    private void setSharingUserId(long userId) {
        ErrorLogHelper.logError(TAG, "setbSharingUserId sharingUserId: " + userId);
        this.sharingUserId = userId;
    }

    /**
     * Only the screen, app and camera source types are handled. Status 0 ends the desktop share.
     * Status 1 or 2 starts it, sets the default background, and enables annotation when action
     * equals 512. Annotation is shown at once only if a key frame was already accepted, and
     * otherwise handleScreenKeyFrame shows it later.
     */
    private void handleShareState(int type, int status, long action) {
        if ((ShareType2.SCREEN.getValue() == type) || (ShareType2.APP.getValue() == type) || (ShareType2.CAMERA.getValue() == type)) {
            ErrorLogHelper.logError(TAG, "enter handleShareState type: " + type + " (0: desktop 1: app 3: camera) " + " state: " + status);

            shareSource = ShareType2.enumOf(type);
            ShareType tmpType = shareTypeOf(shareSource);

            if (status == 0) {
                ErrorLogHelper.logError(TAG, "desktop share status is AS_STATE_NULL");
                resetDesktopMark();
                notifyStopShareDesktop();
                // 关闭标注
                notifyAnnotStateChange(tmpType, 0L);
            } else if ((status == 1) || (status == 2)) {
                ErrorLogHelper.logError(TAG, "desktop share status is AS_STATE_VIEW or AS_STATE_START");
                setShareType(tmpType);
                isShareDesktopStart = true;
                setAsBgColor(getDefaultBgColor());
                isShareAnnotEnabled = action == 512L;
                if (isShareAnnotEnabled) {
                    if (isRecvKeyFrame) {
                        notifyAnnotStateChange(tmpType, 1L);
                        refreshAnnotBg();
                    }
                } else {
                    if (!ScreenShareManager.getInstance().isSharing()) {
                        notifyAnnotStateChange(tmpType, 0L);
                    }
                }
            }
        }
    }

    private void notifyStopShareDesktop() {
        ErrorLogHelper.logError(TAG, " notifyStopShareDesktop ");
        if (notification != null) {
            notification.onStopReceivingScreen();
        }
    }

    private void notifyStopWhiteBoard() {
        if (null == notification) {
            ErrorLogHelper.logFatal(TAG, "notifyStopWhiteBoard confNotification is null");
            return;
        }

        ErrorLogHelper.logError(TAG, "enter notifyStopWhiteBoard ");
        notification.onStopReceivingWhiteBoard();
    }

    /**
     * SCREEN maps to screen and CAMERA to camera, and every other source, APP included, maps to
     * program.
     */
    private ShareType shareTypeOf(ShareType2 source) {
        ShareType ret = ShareType.SHARE_TYPE_SCREEN;
        if (source == ShareType2.SCREEN) {
            ret = ShareType.SHARE_TYPE_SCREEN;
        } else if (source == ShareType2.CAMERA) {
            ret = ShareType.SHARE_TYPE_CAMERA;
        } else {
            ret = ShareType.SHARE_TYPE_PROGRAM;
        }

        return ret;
    }

    private void setShareType(ShareType value) {
        shareType = value;
        if (notification != null) {
            notification.onShareTypeChanged(value);
        }
    }

    /**
     * Returns -1 when no client exists or the native call throws, and otherwise returns
     * setAsParamPair's result.
     */
    protected int setConfParam(long paramId, long paramValue) {
        if (conf == null) {
            ErrorLogHelper.logFatal(TAG, "confSetParam conf is null");
            return -1;
        }

        ErrorLogHelper.logError(TAG, " enter confSetParam type: " + paramId + " value: " + paramValue);
        int nRet = -1;
        try {
            nRet = conf.setAsParamPair(paramId, paramValue);
            ErrorLogHelper.logError(TAG, " leave confSetParam result: " + nRet);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " confSetParam conf may be set to null in another thread : " + e);
        }

        return nRet;
    }

    private void setAsBgColor(int bgColor) {
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "setWBPageBgColor conf is null ");
            return;
        }
        ErrorLogHelper.logError(TAG, "enter setASBgColor color: " + bgColor);
        try {
            conf.setAsBgColor(bgColor);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " setASBgColor conf may be set to null in another thread : " + e);
        }
    }

    private boolean operateConfToken(int sourceId, int operType, int tokenType) {

        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "operateConfToken: conf is null");
            return false;
        }
        ErrorLogHelper.logError(TAG, "operateConfToken: nSrcID = " + sourceId + " ucOperType: " + operType + " ucTokenType: " + tokenType);
        boolean nRet = false;

        try {
            int result = conf.operateToken(sourceId, operType, tokenType);

            nRet = (result == 0);
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " operateConfToken conf may be set to null in another thread : " + e);
        }
        return nRet;
    }

    /**
     * True for any value other than the four handled share types, null included. In that case
     * handleDisconnect sets notifyType to TYPE_NULL.
     */
    private boolean isUndefinedShareType(ShareType shareType1) {
        return ((shareType1 != ShareType.SHARE_TYPE_SCREEN) && (shareType1 != ShareType.SHARE_TYPE_PROGRAM) && (shareType1 != ShareType.SHARE_TYPE_WHITEBOARD) && (shareType1 != ShareType.SHARE_TYPE_CAMERA));
    }

    private void setCurrentTokenType(int currentTokenType1) {
        ErrorLogHelper.logError(TAG, "setCurrentTokenType tokenType: " + currentTokenType1);
        currentTokenType = currentTokenType1;
    }

    private int getCurrentTokenType() {
        return currentTokenType;
    }

    /**
     * Sends the component number wrapped in nested LoadedCom tags. For example, 515 becomes
     * "<LoadedCom><LoadedCom>515</LoadedCom></LoadedCom>".
     */
    private void notifyWebClientLoadComponents(int components) {
        if (null == conf) {
            ErrorLogHelper.logWarning(TAG, "notifyWebClientLoadComponents: conf is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "notifyWebClientLoadComponents: components = " + components);

        String content = "<LoadedCom><LoadedCom>" + components + "</LoadedCom></LoadedCom>";
        try {
            conf.sendConfData("Param_UpdateLoadedCom", content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " notifyWebClientLoadComponents conf may be set to null in another thread : " + e);
        }

    }

    /**
     * Sends a component status update using the same component and status tags that
     * parseComponentMsg reads, with status fixed at 1 and src at 2.
     */
    private void notifyWebClientSwitchTab(int component, long userId, long index) {
        if (null == conf) {
            ErrorLogHelper.logWarning(TAG, "notifyWebClientSwitchTab: conf is null");
            return;
        }
        ErrorLogHelper.logError(TAG, "notifyWebClientSwitchTab component: " + component);

        StringBuilder content = new StringBuilder();
        content.append("<root>");
        content.append("<component>" + component + "</component>");
        content.append("<index>" + index + "</index>");
        content.append("<sender>" + userId + "</sender>");
        content.append("<status>1</status>");
        content.append("<src>" + 2 + "</src>");
        content.append("</root>");
        try {
            conf.sendConfData("uc_component_status_update", content.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " notifyWebClientSwitchTab conf may be set to null in another thread : " + e);
        }
    }

    /**
     * Loads the component id from the join message and returns true only when the native result is
     * 0. A missing client or message, or an exception, gives false.
     */
    private boolean loadComponent() {
        if ((conf != null) && (newConfMsg != null)) {
            try {
                int nRet = conf.loadComponent(newConfMsg.getComponentId());
                ErrorLogHelper.logError(TAG, "load component component: " + newConfMsg.getComponentId() + " result: " + nRet);
                return nRet == 0;
            } catch (Exception e) {
                ErrorLogHelper.logFatal(TAG, " loadComponent conf may be set to null in another thread : " + e);
                return false;
            }
        }
        ErrorLogHelper.logWarning(TAG, " loadComponent conf is null or newConfMsg is null ");
        return false;
    }

    public void setMyUserId(long myUserId1) {
        this.myUserId = myUserId1;
    }

    /**
     * Leaves without the 50 ms pause and then joins again. The order matters because joinDataConf
     * refuses to start while conf is non-null, and destroyConf is what sets conf to null.
     */
    private void rejoinConf() {
        ErrorLogHelper.logError(TAG, " enter rejoinConf ");
        leaveDataConf(false);
        joinDataConf();
    }

    private void rejoinConfOnNetworkError() {
        this.rejoinConf();
    }

    /**
     * Asks the listener only until it accepts a key frame. On acceptance the whiteboard marks are
     * reset, and annotation is shown if handleShareState already enabled it.
     */
    private void handleScreenKeyFrame() {
        if (!isRecvKeyFrame) {
            isRecvKeyFrame = notifyStartReceivingScreen(isShareAnnotEnabled);
            ErrorLogHelper.logError(TAG, "recv COMPT_MSG_AS_ON_SCREEN_KEYFRAME isRecvKeyFrame: " + isRecvKeyFrame);
            if (isRecvKeyFrame) {
                resetWhiteBoardMark();
                if (isShareAnnotEnabled) {
                    notifyAnnotStateChange(shareTypeOf(shareSource), 1L);
                    refreshAnnotBg();
                }
            }
        }
    }

    /**
     * Runs under DataConfLocker: deletes the own whiteboard document, leaves, sleeps 50 ms only
     * when bInitiativity is true, and then destroys the client and SDK state. With no client it
     * returns at once.
     */
    private void leaveDataConf(boolean bInitiativity) {
        DataConfLocker.executeSynchronously(new DataConfLocker.Task() {
            @Override
            public void run() {
                ErrorLogHelper.logError(TAG, "enter leaveDataConf ");

                if (conf == null) {
                    ErrorLogHelper.logError(TAG, "leaveDataConf conf == null, no need to exit!! ");
                    return;
                }

                if (currentDocId != 0) {
                    deleteWbDoc(currentDocId);
                }

                confLeave();

                if (bInitiativity) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        ErrorLogHelper.logError(TAG, "InterruptedException");
                    }
                }

                // 释放SDK会议资源
                destroyConf();
            }

            @Override
            public String getName() {
                return "leaveDataConf";
            }
        });
    }

    private void doLeaveConf() {
        ErrorLogHelper.logFatal(TAG, "doLeaveConf start.");
        leaveDataConf(true);
    }

    private void doJoinConf() {
        ErrorLogHelper.logFatal(TAG, "doJoinConf start.");
        joinDataConf();
    }

    /**
     * Refuses with an already-exists report while a client exists. Otherwise it initialises the
     * SDK and starts server selection under DataConfLocker, which requires dataConfParams from
     * startJoinDataConf.
     */
    private void joinDataConf() {
        ErrorLogHelper.logFatal(TAG, "joinDataConf start.");

        if (conf != null) {
            ErrorLogHelper.logWarning(TAG, "doJoinConf conf is not null, no need to join conf again!! ");

            UtReporter.getReportListener().reportCallError("func_interrupt_join_conf_ctrl", ConfErrorType.JOIN_DATA_CONF_ALREADY_EXIST.getErrorCode(), ConfErrorType.JOIN_DATA_CONF_ALREADY_EXIST.getErrorDesc());
            return;
        }

        DataConfLocker.executeSynchronously(new DataConfLocker.Task() {
            @Override
            public void run() {
                initConfSdk();
                requestBestServer(dataConfParams.getSbcAddress());
            }

            @Override
            public String getName() {
                return "joinDataConf";
            }
        });
    }

    private void confLeave() {
        ErrorLogHelper.logError(TAG, "call confLeave Thread: " + Process.myTid());
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "confLeave conf is null ");
            return;
        }
        try {
            conf.leaveConf();
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " confLeave conf may be set to null in another thread : " + e);
        }

        isInDataConf = false;
        ErrorLogHelper.logError(TAG, "call confLeave end ");
    }

    /**
     * Releases the native conference, sets conf to null, removes the ping callback, exits the SDK
     * if it was initialised, and resets all session state, in that order.
     */
    private void destroyConf() {
        releaseConf();

        conf = null;

        Conference.getInstance().setPingCallback(null);
        if (sdkInitialized) {
            ErrorLogHelper.logError(TAG, "enter exitSDK ");
            Conference.getInstance().exitSDK();
            sdkInitialized = false;
            ErrorLogHelper.logError(TAG, "leave exitSDK ");
        }

        resetConfState();
    }

    private void releaseConf() {
        ErrorLogHelper.logError(TAG, "call confRelease Thread: " + Process.myTid());
        if (conf == null) {
            ErrorLogHelper.logWarning(TAG, "confRelease conf is null ");
            return;
        }
        try {
            conf.releaseConf();
        } catch (Exception e) {
            ErrorLogHelper.logFatal(TAG, " confRelease conf may be set to null in another thread : " + e);
        }

        ErrorLogHelper.logError(TAG, "call confRelease end ");
        isInDataConf = false;
    }

    /**
     * Both ports end up disconnected and notifyType returns to TYPE_NULL, and the token and share
     * state are cleared. handleConferenceJoin sets both ports to connected again on the next
     * successful join.
     */
    private void resetConfState() {
        setCurrentTokenType(-1);
        resetShareState();
        if (newConfMsg != null) {
            newConfMsg.release();
            newConfMsg = null;
        }
        shareType = ShareType.SHARE_TYPE_SCREEN;
        notifyType = PortDisconnectType.TYPE_NULL;
        signalStatus = mediaStatus = PortStatus.PORT_DISCONNECT;
    }

    /**
     * Decodes only "uc_component_status_update" data, using the platform default charset. The
     * component and status are read from their tags, with 0 as the fallback passed to
     * extractIntOrDefault. Any other parameter name, or null data, gives null.
     */
    private ExtendMsg parseComponentMsg(String paramName, byte[] data) {
        if (TextUtils.isEmpty(paramName)) {
            return null;
        }

        ExtendMsg extendMsg = null;

        if ("uc_component_status_update".equals(paramName) && data != null) {
            String value = new String(data, Charset.defaultCharset());
            int componentId = StringHelper.extractIntOrDefault(value, "<component>", "</component>", 0);

            int nStatus = StringHelper.extractIntOrDefault(value, "<status>", "</status>", 0);

            ComponentStatusUpdateNotifyMsg componentStatusUpdateNotifyMsg = new ComponentStatusUpdateNotifyMsg(componentId, nStatus);
            componentStatusUpdateNotifyMsg.setMsgType(ExtendMsgType.UC_COMPONENT_STATUS_UPDATE);
            extendMsg = componentStatusUpdateNotifyMsg;
        }

        return extendMsg;
    }

    /**
     * Native callbacks are handed to MessageExecutor so handleConfMsg runs on that executor
     * instead of on the callback thread.
     */
    @Override
    public void onConfMessage(final ConfEvent msg, final BaseResponseCallback confExtendMsg) {
        MessageExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                handleConfMsg(msg, confExtendMsg);
            }
        });
    }

    /**
     * Starts the leave on a UtReporter worker, and doLeaveConf runs it with the 50 ms pause.
     */
    public void leaveOrEndConf() {
        ErrorLogHelper.logError(TAG, "leaveOrEndConf begin.");
        UtReporter.getInstance().start(this::leaveConfAsync);
    }

    /**
     * Clears both component-loaded flags, all whiteboard and desktop marks, and the auxiliary
     * attach flag. It runs after each successful native create and again during teardown.
     */
    private void resetShareState() {
        setAsComponentLoaded(false);
        setComponentLoaded(false);
        resetDataMark();
        isAuxAttached = false;
    }

    private void rejoinConfOnReconnectTimeout() {
        this.rejoinConf();
    }
}
