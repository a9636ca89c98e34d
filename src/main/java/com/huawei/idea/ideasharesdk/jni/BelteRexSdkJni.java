/*
 * Bridges Java callers and a set of native libraries for screen-sharing sessions covering
 * discovery, connect, play, mirror control, remote device settings, diagnostics, cast
 * authorization and a message channel. Outbound calls turn their bean arguments into XML with
 * XmlStringUtil and pass them to private native methods that return int result codes. Inbound
 * results reach notifyCallback as an event number plus a text payload: event 0 is an error sent to
 * a Callback's onFailed, and every other event goes by JniCallbackEvent ordinal through
 * handleSuccessCallback. That dispatcher updates cached status, calls shareEventHandler and posts
 * observer updates to globalHandler. loadLib must run before any native method is used.
 */
package com.huawei.idea.ideasharesdk.jni;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Message;

import com.huawei.idea.ideasharesdk.handler.GlobalHandler;
import com.huawei.idea.ideasharesdk.handler.GlobalHandlerAdapter;
import com.huawei.idea.ideasharesdk.interfaces.IViewDataObserver;
import com.huawei.idea.ideasharesdk.object.AppInfo;
import com.huawei.idea.ideasharesdk.object.AppMsg;
import com.huawei.idea.ideasharesdk.object.AppMsgType;
import com.huawei.idea.ideasharesdk.object.CallStatus;
import com.huawei.idea.ideasharesdk.object.CaptureCodeStatus;
import com.huawei.idea.ideasharesdk.object.CertfileIssuerInfo;
import com.huawei.idea.ideasharesdk.object.ChangeMirrorControlStatus;
import com.huawei.idea.ideasharesdk.object.ConnectInfo;
import com.huawei.idea.ideasharesdk.object.ConnectResult;
import com.huawei.idea.ideasharesdk.object.ConnectionStatus;
import com.huawei.idea.ideasharesdk.object.ControlInfo;
import com.huawei.idea.ideasharesdk.object.DeviceType;
import com.huawei.idea.ideasharesdk.object.DiagParam;
import com.huawei.idea.ideasharesdk.object.DiagResult;
import com.huawei.idea.ideasharesdk.object.DiscoverInfo;
import com.huawei.idea.ideasharesdk.object.DiscoverResult;
import com.huawei.idea.ideasharesdk.object.EncoderEnum;
import com.huawei.idea.ideasharesdk.object.ErrorResult;
import com.huawei.idea.ideasharesdk.object.LogInfo;
import com.huawei.idea.ideasharesdk.object.MirrorAuthorize;
import com.huawei.idea.ideasharesdk.object.MirrorControlVideoResolution;
import com.huawei.idea.ideasharesdk.object.ProjectionCodeType;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceCapability;
import com.huawei.idea.ideasharesdk.object.RemoteDeviceStatus;
import com.huawei.idea.ideasharesdk.object.RemoteServiceStatus;
import com.huawei.idea.ideasharesdk.object.ServiceStatus;
import com.huawei.idea.ideasharesdk.object.ShareAppCastAuthInfo;
import com.huawei.idea.ideasharesdk.object.ShareAppCastClientInfo;
import com.huawei.idea.ideasharesdk.object.ShareStatus;
import com.huawei.idea.ideasharesdk.object.ShareStatusNotify;
import com.huawei.idea.ideasharesdk.object.SharingPolicy;
import com.huawei.idea.ideasharesdk.object.StartMirrorControl;
import com.huawei.idea.ideasharesdk.object.TlsInfo;
import com.huawei.idea.ideasharesdk.object.UltrasoundScanResult;
import com.huawei.idea.ideasharesdk.object.VerifyCodeResult;
import com.huawei.idea.ideasharesdk.object.VideoCaptureState;
import com.huawei.idea.ideasharesdk.object.VideoResolution;
import com.huawei.idea.ideasharesdk.sdk.Callback;
import com.huawei.idea.ideasharesdk.sdk.ChannelCallback;
import com.huawei.idea.ideasharesdk.sdk.IShareServiceController;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;
import com.huawei.idea.ideasharesdk.utils.CallBackKeyMapper;
import com.huawei.idea.ideasharesdk.utils.LogUtil;
import com.huawei.idea.ideasharesdk.utils.RemoteDeviceCapabilityUtil;
import com.huawei.idea.ideasharesdk.utils.RemoteDeviceStatusUtil;
import com.huawei.idea.ideasharesdk.utils.RemoteServiceStatusUtil;
import com.huawei.idea.ideasharesdk.utils.Utils;
import com.huawei.idea.ideasharesdk.utils.XmlStringUtil;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * jni for share observer list
 */
public class BelteRexSdkJni {
    /**
     * Time limit in milliseconds for startSearchingTarget, which polls every 200 ms. Elapsed time
     * first reaches 3500 on the poll at about 3600 ms, so roughly nineteen polls run before the
     * search falls back to a plain discovery success.
     */
    private static final int P2P_DISCOVERY_FAILED_DELAY = 3500;

    /**
     * Static, so it is shared by every instance: maps an observer id such as 100005 to the
     * observers registered for it. registerObserver fills it, noticeDataChange reads it and
     * unRegisterDataChangeListenerObj removes entries from it.
     */
    private static HashMap<Integer, List<IViewDataObserver>> airPresenceObservedList = new HashMap<>();

    private static final String TAG = "BelteRexSdkJni";

    /**
     * The same map object the constructor receives, so entries the caller adds later are visible
     * here. Keys come from CallBackKeyMapper or the literal "IDEA_SHARE_PLAY". notifyPlayResult
     * removes its entry, so a play callback fires at most once per registration.
     */
    private final Map<String, Callback> callbackMap;

    private final IShareServiceController.IShareEventHandler shareEventHandler;

    /**
     * Target of every observer Message built in noticeDataChange, so observers run on this
     * handler's looper rather than on the thread that delivered the native event.
     */
    private GlobalHandler globalHandler = null;

    /**
     * Non-null only while a play result is waiting for video capture; startPlayResultTimer returns
     * early if one is pending, and stopPlayResultTimer clears it.
     */
    private Timer playResultTimer;

    /**
     * Set true by a ready video-capture notice and cleared only by resetShareState. Play event 4
     * reads it to choose between reporting success at once and starting the five-second wait.
     */
    private boolean isVideoCaptureReady;

    /**
     * Compared with the lower-cased payload of the mute and chairman events, so "True" and "TRUE"
     * both count as true.
     */
    private static final String TRUE = "true";

    /**
     * Copied from the transcode flag of the latest capability notice (event 24); false until one
     * arrives.
     */
    private boolean remoteDeviceCapabilityTransCode;

    /**
     * Starts as an empty object, so the mic, speaker, camera, volume, call and chairman events can
     * set single fields before any full status arrives. Events 6 and 18 replace it with a freshly
     * parsed object.
     */
    private RemoteServiceStatus remoteServiceStatusCache = new RemoteServiceStatus();

    /**
     * Set by the mirror control status notice (event 29); the screen switch and annotation events
     * read and change this object.
     */
    private RemoteDeviceStatus remoteDeviceStatus;

    /**
     * Target for ideaChannelCallback, set by registerChannelApp; while it is null, incoming
     * channel messages are logged and dropped.
     */
    private ChannelCallback channelCallback;

    /**
     * Collects cast clients across the chunks of a client-list notice. A copy-on-write list lets
     * getClientList hand out this live list while a callback thread clears it and adds to it.
     */
    private List<ShareAppCastClientInfo> clientList = new CopyOnWriteArrayList<>();

    /**
     * True when the last chunk parsed had status 1; the next chunk then clears clientList before
     * adding, which starts a new batch.
     */
    private boolean isClientListFinished;

    /**
     * The last client list announced to observers; event 37 compares it with clientList so an
     * unchanged list is not announced twice.
     */
    private List<ShareAppCastClientInfo> authorizeValue = new CopyOnWriteArrayList<>();

    /**
     * Client count from the most recent client-list chunk, kept even when that chunk was empty.
     */
    private int count;

    /**
     * Latest cast authorization info from event 38; null until that event arrives.
     */
    private ShareAppCastAuthInfo authInfo;

    /**
     * The single active P2P search timer; startSearchingTarget cancels any earlier one before
     * starting a new one.
     */
    private Timer p2pSearchingTimer;

    /**
     * Cast code from the most recent discoverAsync call, stored even when it is rejected.
     * Discovery results later look it up in the peer list and pass it to p2pConnect.
     */
    private String caseCode;

    /**
     * Only stores references and clears the capture flag; no library is loaded and no native call
     * is made here.
     */
    public BelteRexSdkJni(GlobalHandler globalHandler, final Map<String, Callback> callbackMap,
            final IShareServiceController.IShareEventHandler shareEventHandler) {
        this.isVideoCaptureReady = false;
        this.globalHandler = globalHandler;
        this.callbackMap = callbackMap;
        this.shareEventHandler = shareEventHandler;
    }

    /**
     * destroy C
     *
     * @return result
     */
    public int destroy() {
        // Releases the native side; the wrapper's own timers and caches are left as they are.
        return belteRexUninitialize();
    }

    /**
     * discover device asynchronously
     *
     * @param searchInfo search info
     * @return error code, 0 is discover successfully
     */
    public int discoverAsync(DiscoverInfo searchInfo) {
        // The code is stored first, so a rejected call still replaces the code used by later
        // discovery results.
        caseCode = searchInfo.getCastCode();
        // Codes that are null or shorter than six characters return 1 without reaching the native
        // side.
        if (caseCode == null || caseCode.length() < 6) {
            LogUtil.error(TAG, "discoverAsync error, invaild castcode!");
            return 1;
        } else {
            // Masks the code for the log: every occurrence of its first four characters becomes
            // "****", so "123456" is logged as "****56".
            String regex = caseCode.substring(0, 4);
            String newCaseCode = caseCode.replaceAll(regex, "****");
            LogUtil.info(TAG, "discoverAsync Code:" + newCaseCode);
        }
        // The whole DiscoverInfo is sent as XML; the outcome arrives later as event 2 or as an
        // error event.
        return this.belteRexDiscover(XmlStringUtil.bean2Xml(searchInfo));
    }

    /**
     * connect device asynchronously
     *
     * @param connectInfo connect info
     * @return error code, 0 is connect successfully
     */
    public int connectAsync(ConnectInfo connectInfo) {
        // The connection result comes later as event 1, where the connected state is set.
        return this.belteRexConnect(XmlStringUtil.bean2Xml(connectInfo));
    }

    /**
     * disconnect asynchronously
     *
     * @return error code, 0 is disconnect successfully
     */
    public int disconnectAsync() {
        return this.belteRexDisconnect();
    }

    /**
     * leave Conference asynchronously
     *
     * @param isFollowLeaveMirroring set wheter to follow leave mirroring
     * @return error code, 0 is leave conference successfully
     */
    public int leaveConferenceAsync(boolean isFollowLeaveMirroring) {
        // Passes the caller's choice about also leaving mirroring straight through to the native
        // side.
        return this.belteRexLeaveConference(isFollowLeaveMirroring);
    }

    /**
     * project asynchronously
     *
     * @return error code, 0 is success
     */
    public int sharePlayAsync() {
        return this.belteRexPlay();
    }

    /**
     * stop project
     *
     * @return error code, 0 is success
     */
    public int shareStopAsync() {
        return this.belteRexStop();
    }

    /**
     * get SDK version
     *
     * @return version
     */
    public String getSDKVersion() {
        return this.belteRexGetSdkVersion();
    }

    /**
     * get SDK latest version
     *
     * @return result
     */
    public int getSDKLatestVersionAsync() {
        return this.belteRexGetSdkLatestVersion();
    }

    /**
     * get shrae status
     *
     * @return status
     */
    public ShareStatus getStatus() {
        // The native int is used as an ordinal of ShareStatus, so native value 0 maps to the first
        // declared constant.
        return ShareStatus.values()[this.belteRexGetShareStatus()];
    }

    /**
     * init C
     *
     * @param info initialization info
     * @return result
     */
    public int initialize(AppInfo info) {
        LogUtil.info(TAG, "initialize, call");
        // The app info goes as XML; the int return is passed back unchanged.
        return this.belteRexInitialize(XmlStringUtil.bean2Xml(info));
    }

    /**
     * set app info C
     *
     * @param info social key and mode
     */
    public void setAppInfo(AppInfo info) {
        LogUtil.info(TAG, "setAppInfo call");
        // Unlike most setters, the native result is only logged and not returned to the caller.
        int ret = this.belteRexSetAppInfo(XmlStringUtil.bean2Xml(info));
        LogUtil.info(TAG, "The result of belteRexSetAppInfo is:" + ret);
    }

    /**
     * set device type
     *
     * @param deviceType,device type
     * @return result(0 is ok)
     */
    public int setDeviceType(DeviceType deviceType) {
        // Sends the enum ordinal, so native values follow the order of the DeviceType constants.
        return this.belteRexSetDeviceType(deviceType.ordinal());
    }

    /**
     * load library
     *
     * @return result
     */
    public int loadLib() {
        // The three libraries load in this order before jniInit. A missing library throws
        // UnsatisfiedLinkError out of this method, and jniInit then never runs.
        System.loadLibrary("idea_dataprojectionclient_jni");
        System.loadLibrary("idea_om_devm_client");
        System.loadLibrary("idea_om_devm_server");
        jniInit();

        // Always 0 when it returns; any failure comes out as an exception.
        return 0;
    }

    /**
     * set sharing policy
     *
     * @param policy sharing policy
     * @return result(0 is ok)
     */
    public int setSharingPolicy(SharingPolicy policy) {
        String xml = XmlStringUtil.bean2Xml(policy);
        // Logs the full policy XML before sending it.
        LogUtil.info(TAG, "PolicyStr = " + xml);
        return this.belteRexSetPolicy(xml);
    }

    /**
     * set video resolutions
     *
     * @param resolution video resolution
     * @return result(0 is ok)
     */
    public int setVideoResolution(VideoResolution resolution) {
        // The resolution bean is sent as XML; the native int is returned unchanged.
        return this.belteRexSetVideoResolution(XmlStringUtil.bean2Xml(resolution));
    }

    /**
     * set android context object
     *
     * @return result(0 is ok)
     */
    public int setAndroidObject(Context context) {
        LogUtil.info(TAG, "setAndroidObject......");
        // Hands the Android Context object itself to the native side, not a serialized form.
        return this.belteRexSetAndroidObject(context);
    }

    /**
     * set TLS info
     *
     * @param tlsInfo TLS info
     * @return result(0 is ok)
     */
    public int setTlsAsync(TlsInfo tlsInfo) {
        // TLS settings go as XML; any asynchronous outcome arrives through notifyCallback.
        return this.belteRexSetTls(XmlStringUtil.bean2Xml(tlsInfo));
    }

    /**
     * set token
     *
     * @param token token
     * @return result(0 is ok)
     */
    public int setToken(String token) {
        LogUtil.info(TAG, "setToken......");
        // Logs only that the call happened, not the token value.
        return this.belteRexSetToken(token);
    }

    /**
     * apply idea manager verify code
     *
     * @param verifyCode verify code
     * @param needVerifyCert  indicating whether verify idea manager cert
     * @param needVerifyServerName  indicating whether verify server name
     * @return result(0 is ok)
     */
    public int applyIdeaManagerVerifyCode(String verifyCode, boolean needVerifyCert, boolean needVerifyServerName) {
        // The outcome arrives later as event 42, which parseVerifyCodeResult reads.
        return this.belteRexApplyIdeaManagerVerifyCode(verifyCode, needVerifyCert, needVerifyServerName);
    }

    /**
     * startIdeaManagerUploadLog
     *
     * @param filePath  log fill path
     * @param appName  app name
     * @param appId app id
     * @return result(0 is ok)
     */
    public int startIdeaManagerUploadLog(String filePath, String appName, String appId) {
        // The upload result arrives later as event 43 with an integer payload.
        return this.belteRexStartIdeaManagerUploadLog(filePath, appName, appId);
    }

    /**
     * mirror rollback asynchronously
     *
     * @return error code, 0 is mirror rollback successfully
     */
    public int mirrorRollbackAsync() {
        LogUtil.info(TAG, "mirrorRollbackAsync:");
        return this.belteRexMirrorRollback();
    }

    /**
     * mirror back homepage asynchronously
     *
     * @return error code, 0 is mirror back homepagesuccessfully
     */
    public int mirrorBackHomePageAsync() {
        LogUtil.info(TAG, "mirrorBackHomePageAsync:");
        return this.belteRexMirrorBackHomePage();
    }

    /**
     * mirror control asynchronously
     *
     * @return error code, 0 is mirror control successfully
     */
    public int mirrorControlAsync(ControlInfo controlInfo) {
        String controlInfoXml = XmlStringUtil.bean2Xml(controlInfo);
        LogUtil.info(TAG, "mirrorControlAsync:" + controlInfoXml);
        // The control XML is logged in full before it is sent.
        return this.belteRexMirrorControl(controlInfoXml);
    }

    /**
     * bind to render
     *
     * @return error code, 0 is bind to render successfully
     */
    public int bindRender(int renderId) {
        LogUtil.info(TAG, "bindRender:");
        // Passes the render id straight through; unbindRender takes the same id.
        return belteRexBindRender(renderId);
    }

    /**
     * unbind to render
     *
     * @return error code, 0 is unbind to render successfully
     */
    public int unbindRender(int renderId) {
        LogUtil.info(TAG, "unBindRender:");
        return belteRexUnbindRender(renderId);
    }

    /**
     * Clears capture readiness and cancels any pending play wait, so the next play event waits for
     * a fresh ready notice. A waiting play callback is not told anything here.
     */
    public void resetShareState() {
        isVideoCaptureReady = false;
        stopPlayResultTimer();
    }

    /**
     * mirror switch screen asynchronously
     *
     * @return error code, 0 is mirror switch screen successfully
     */
    public int mirrorSwitchScreenAsync(int screenId) {
        LogUtil.info(TAG, "mirrorSwitchScreenAsync:" + screenId);
        // The screen id is logged and sent as is; event 30 later reports the screen in use.
        return this.belteRexMirrorSwitchScreen(screenId);
    }

    /**
     * mirror annotation asynchronously
     *
     * @return error code, 0 is mirror annotation successfully
     */
    public int mirrorAnnotationAsync() {
        LogUtil.info(TAG, "mirrorAnnotationAsync:");
        return this.belteRexMirrorAnnotation();
    }

    /**
     * stop mirror control asynchronously
     *
     * @return error code, 0 is stop mirror control successfully
     */
    public int stopReverseShareingAsync() {
        LogUtil.info(TAG, "stopMirrorControlAsync:");
        // The outcome arrives as event 27, or as observer id 100029 when no callback is
        // registered.
        return this.belteRexStopReverseShareing();
    }

    /**
     * start mirror control asynchronously
     *
     * @return error code, 0 is start mirror control successfully
     */
    public int startReverseShareingAsync() {
        LogUtil.info(TAG, "startMirrorControlAsync:");
        // The outcome arrives as event 26, which stores the mirror video width and height.
        return this.belteRexStartReverseShareing();
    }

    /**
     * set remote camera mute asynchronously
     *
     * @param isMute boolean mute or not
     * @return error code, 0 is set remote camera mute successfully
     */
    public int setRemoteCameraMuteAsync(boolean isMute) {
        // The confirmed mute state arrives later as event 14, which updates the cached status.
        return this.belteRexSetRemoteCameraMute(isMute);
    }

    /**
     * set remote mic mute asynchronously
     *
     * @param isMute boolean mute or not
     * @return error code, 0 is set remote mic mute successfully
     */
    public int setRemoteMicMuteAsync(boolean isMute) {
        // The confirmed mute state arrives later as event 13.
        return this.belteRexSetRemoteMicMute(isMute);
    }

    /**
     * set remote speaker mute asynchronously
     *
     * @param isMute boolean mute or not
     * @return error code, 0 is set remote speaker mute successfully
     */
    public int setRemoteSpeakerMuteAsync(boolean isMute) {
        // The confirmed state arrives later as event 16.
        return this.belteRexSetRemoteSpeakerMute(isMute);
    }

    /**
     * set remote speaker volume asynchronously
     *
     * @param volume volume level
     * @return error code, 0 is set remote speaker volume successfully
     */
    public int setRemoteSpeakerVolumeAsync(int volume) {
        // The confirmed volume arrives later as event 15.
        return this.belteRexSetRemoteSpeakerVolume(volume);
    }

    /**
     * set remote brightness asynchronously
     *
     * @param brightness brightness level
     * @return error code, 0 is set remote brightness successfully
     */
    public int setRemoteBrightnessAsync(int brightness) {
        // Sends the brightness level as is; event 31 later reports the applied value.
        return this.belteRexSetRemoteBrightness(brightness);
    }

    /**
     * get remote device capability
     *
     * @return boolean
     */
    public boolean getRemoteDeviceCapabilityTransCode() {
        // Reflects only the latest capability notice; false before any such notice.
        return remoteDeviceCapabilityTransCode;
    }

    /**
     * get RemoteServiceStatus asynchronously
     *
     * @return error code, 0 is get RemoteServiceStatus successfully
     */
    public int getRemoteServiceStatusAsync() {
        // Only starts the request; the parsed status arrives as event 6 and is cached there.
        return this.belteRexGetRemoteServiceStatus();
    }

    /**
     * Returns the live cached object, which later events change or replace.
     */
    public RemoteServiceStatus getRemoteServiceStatusCache() {
        return remoteServiceStatusCache;
    }

    public int sendAudioData(byte[] aByteBuffer, int len) {
        // len is passed separately from the array, so the native side reads len bytes from it.
        return belteRexSendAudioData(aByteBuffer, len);
    }

    /**
     * Delivery is asynchronous: each non-null observer for the id gets its own Message carrying a
     * GlobalHandlerAdapter that holds the observer, the id and the payload. Ids with no list are
     * ignored.
     */
    public void noticeDataChange(Integer value, Object object) {
        List<IViewDataObserver> list = airPresenceObservedList.get(value);
        if (list == null) {
            return;
        }
        Handler handler = globalHandler;
        for (IViewDataObserver object1 : list) {
            if (object1 != null) {
                GlobalHandlerAdapter globalHandlerAdapter = new GlobalHandlerAdapter(object1, value, object);
                // Message.obtain reuses pooled messages; a separate one is needed per observer
                // because the handler takes ownership of each sent message.
                Message message = Message.obtain();
                message.obj = globalHandlerAdapter;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * notify callback
     *
     * @param event which callback
     * @param data string in xml
     */
    public void notifyCallback(int event, String data) {
        // Event 0 carries an ErrorResult in XML whose errcode string is parsed as an int and
        // mapped to JniCallbackError.
        if (event == 0) {
            ErrorResult errResult = XmlStringUtil.xml2Bean(data, ErrorResult.class);
            int errorIndex = Integer.parseInt(errResult.getErrcode());
            // Certificate verification failures reset connState to CONNECT_IDLE and pass the raw
            // XML to onFailed rather than the enum name. They then return, skipping the generic
            // path below.
            if (errorIndex == JniCallbackError.IDEA_SHARE_CERTFILE_VERIFY_RESULT.ordinal()) {
                String callbackKey =
                        CallBackKeyMapper.findErrorCallBackKey(JniCallbackError.values()[errorIndex]);
                LogUtil.info(TAG, "notifyCallback onFailed" + data);
                ShareServiceController.connState = ShareStatus.CONNECT_IDLE;
                callbackMap.get(callbackKey).onFailed(errorIndex, data);
                return;
            }
            LogUtil.info(TAG, "notifyCallback Error = " + JniCallbackError.getCallbackStatus(errorIndex));
            JniCallbackError errorCode = JniCallbackError.getCallbackStatus(errorIndex);

            // An updating error while already connected is not reported as a failure; observers
            // with id 100026 are told instead, with no payload.
            if (errorCode == JniCallbackError.IDEA_SHARE_CONNECT_UPDATING_ERROR
                && ShareServiceController.connState == ShareStatus.CONNECTED) {
                noticeDataChange(100026, null);
                return;
            }

            String callbackKey = CallBackKeyMapper.findErrorCallBackKey(errorCode);
            LogUtil.info(TAG, "notifyCallback callbackKey" + callbackKey);
            // Errors with a registered callback get onFailed with the enum name. An auth error
            // also posts id 100025, a cancelled cast auth with no callback posts id 100030, and
            // any other error without a callback is only logged.
            if (callbackKey != null && callbackMap.containsKey(callbackKey)) {
                LogUtil.info(TAG, "notifyCallback errorIndex" + errorIndex);
                callbackMap.get(callbackKey).onFailed(errorIndex, errorCode.name());
                if (errorIndex == JniCallbackError.IDEA_SHARE_AUTH_ERROR.ordinal()) {
                    noticeDataChange(100025, null);
                }
            } else if (errorCode == JniCallbackError.IDEA_SHARE_CAST_AUTH_CANCELED) {
                noticeDataChange(100030, null);
            }
        } else if (event < JniCallbackEvent.values().length) {
            JniCallbackEvent callbackEvent = JniCallbackEvent.values()[event];
            String sucCallbackKey = CallBackKeyMapper.findSuccessCallBackKey(callbackEvent);
            handleSuccessCallback(sucCallbackKey, callbackEvent, data);
        } else {
            LogUtil.error(TAG, "out of bound notifyCallback Event = " + event + "; data = " + data);
        }
    }

    /**
     * get AC transmit ID
     *
     * @return string
     */
    public String getACTransmitID() {
        LogUtil.info(TAG, "getACTransmitID......");
        // Returns the native string directly, without parsing or caching it.
        return belteRexGetACTransmitID();
    }

    /**
     * set sharing policy
     *
     * @param policyStr policy string
     * @return int
     */
    private native int belteRexSetPolicy(String policyStr);

    /**
     * Discover packet data
     *
     * @param searchInfo The search info string
     * @return int resultc
     */
    private native int belteRexDiscover(String searchInfo);

    /**
     * Connect command
     *
     * @param connectInfo connect info string
     * @return int result
     */
    private native int belteRexConnect(String connectInfo);

    /**
     * Disconnect command
     *
     * @return int result
     */
    private native int belteRexDisconnect();

    private native int belteRexLeaveConference(boolean isFollowLeaveMirroring);

    /**
     * Play
     *
     * @return int result
     */
    private native int belteRexPlay();

    /**
     * Stop
     *
     * @return result
     */
    private native int belteRexStop();

    /**
     * get Capture ultrasound scan support
     *
     * @return bool
     */
    private native boolean belteRexIsSupportUltrasoundScan();

    /**
     * start ultrasound scan
     *
     * @return int result
     */
    private native int belteRexStartUltrasoundScan();

    /**
     * stop ultrasound scan
     *
     * @return int result
     */
    private native int belteRexStopUltrasoundScan();

    private native int belteRexStartDiagnosis(String diagParam);

    private native int belteRexStopDiagnosis();

    private native int belteRexStartDiagnosisFileTransfer(String diagParam);

    /**
     * Get SDK version
     *
     * @return version
     */
    private native String belteRexGetSdkVersion();

    /**
     * Get SDK latest version
     *
     * @return int result
     */
    private native int belteRexGetSdkLatestVersion();

    /**
     * initialize
     *
     * @param initializeParam Initialization parameters
     * @return int result
     */
    private native int belteRexInitialize(String initializeParam);

    /**
     * belteRexSetAppInfo
     *
     * @param appInfo AppInfo
     * @return int result
     */
    private native int belteRexSetAppInfo(String appInfo);

    /**
     * belteRexSetDeviceType
     *
     * @param deviceType device type
     * @return int result
     */
    private native int belteRexSetDeviceType(int deviceType);

    /**
     * Get AC transmit ID
     *
     * @return transmit ID
     */
    private native String belteRexGetACTransmitID();

    private native int belteRexGetShareStatus();

    private native int belteRexSetLog(String logParam);

    /**
     * mirror rollback
     *
     * @return int
     */
    private native int belteRexMirrorRollback();

    /**
     * mirror back homepage
     *
     * @return int
     */
    private native int belteRexMirrorBackHomePage();

    /**
     * mirror control
     *
     * @param controlInfo control info string
     * @return int
     */
    private native int belteRexMirrorControl(String controlInfo);

    private native int belteRexUninitialize();

    private native int belteRexMirrorSwitchScreen(int screenSwitchInt);

    private native int belteRexMirrorAnnotation();

    private native int belteRexStartReverseShareing();

    private native int belteRexStopReverseShareing();

    private native int belteRexSetRemoteCameraMute(boolean isMute);

    private native int belteRexSetRemoteMicMute(boolean isMute);

    private native int belteRexSetRemoteSpeakerMute(boolean isMute);

    private native int belteRexSetRemoteSpeakerVolume(int volume);

    private native int belteRexSetRemoteBrightness(int brightness);

    private native int belteRexGetRemoteServiceStatus();

    private native int belteRexBindRender(int renderId);

    private native int belteRexUnbindRender(int renderId);

    private native int belteRexSetAudioCapability(String audioCapability);

    private native int belteRexSetVideoCapability(String videoCapability);

    private native boolean belteRexIsSupportH264();

    private native int belteRexSetHardEncoder(boolean isHardEncoder);

    private native int belteRexSendAudioData(byte[] aByteBuffer, int len);

    private native int belteRexShowBitmap(byte[] imageData, int width, int height);

    private native int belteRexSetAndroidObject(Context context);

    private native int belteRexSetTls(String tlsInfo);

    private native int belteRexApplyIdeaManagerVerifyCode(String verifyCode, boolean needVerifyCert,
        boolean needVerifyServerName);

    private native int belteRexStartIdeaManagerUploadLog(String filePath, String appName, String appId);

    private native int belteRexSetVideoResolution(String display);

    private native void jniInit();

    private native int belteRexSetToken(String param);

    private native String belteRexGetPolicy();

    private native int belteRexGetCastClientAuthList();

    /**
     * clientID is a long, matching the clientID that parseClientList reads from the client list
     * JSON.
     */
    private native int belteRexSetCastAuth(long clientID, int actionType, int castAuthValue);

    /**
     * Passes the MediaProjection object itself along with the capture result code.
     */
    private native int belteRexSetCaptureAuthResult(int uCapRet, MediaProjection projection);

    /**
     * Public native method, callable from outside without a wrapper.
     */
    public native int updateCertificate();

    // msg channel callback
    private native int ideaChannelRegisterApp(String appName);

    /**
     * Length and payload are passed separately, so the AppMsg length decides how many bytes are
     * sent.
     */
    private native int ideaChannelSendMsg(int appId, int len, byte[] aByteBuffer);

    private native int ideaChannelUnRegisterApp(String appName);

    public int getCastClientAuthList() {
        // Only triggers a native request; the list itself is filled later by event 37.
        LogUtil.info(TAG, "getCastClientAuthList......");
        return this.belteRexGetCastClientAuthList();
    }

    /**
     * An empty list triggers a fresh native request and returns a new empty list, so callers must
     * ask again later. Otherwise the live list is returned, not a copy.
     */
    public List<ShareAppCastClientInfo> getClientList() {
        if (clientList == null || clientList.isEmpty()) {
            LogUtil.info(TAG, "current clientList invalid, request update");
            belteRexGetCastClientAuthList();
            return new ArrayList<>();
        }
        return clientList;
    }

    public int setCastAuth(long clientID, int actionType, int castAuthValue) {
        // Logs all three arguments; the changed authorization state is reported later through
        // event 38.
        LogUtil.info(TAG, "setCastAuth: called clientID " + clientID
                + " actionType " + actionType
                + " castAuthValue " + castAuthValue);
        return this.belteRexSetCastAuth(clientID, actionType, castAuthValue);
    }

    public ShareAppCastAuthInfo getShareAppCastAuthInfo() {
        // Returns the stored object, while event 38 gives shareEventHandler a copy.
        return authInfo;
    }

    public boolean isSupportH264() {
        // Asks the native side each time; nothing is cached.
        boolean value = this.belteRexIsSupportH264();
        return value;
    }

    public boolean isSupportUltrasoundScan() {
        LogUtil.info(TAG, "isSupportUltrasoundScan......");
        boolean value = this.belteRexIsSupportUltrasoundScan();
        return value;
    }

    public int startUltrasoundScan() {
        LogUtil.info(TAG, "startUltrasoundScan......");
        // Scan results arrive later as event 36 and go to onUltrasoundScanResNotify.
        return belteRexStartUltrasoundScan();
    }

    public int stopUltrasoundScan() {
        LogUtil.info(TAG, "stopUltrasoundScan......");
        return belteRexStopUltrasoundScan();
    }

    /**
     * Copies the asset tree into destDir first, then boots from its resource subfolder: srcDir "a"
     * and destDir "/data/x" give "/data/x/resource". Copy errors are only logged, so the boot is
     * still attempted.
     */
    public int startSystemBoot(AssetManager assetMgr, String srcDir, String destDir) {
        copyAssetFolder(assetMgr, srcDir, destDir);
        String resourceDir = destDir + "/" + "resource";
        return belteRexStartSystemBoot(resourceDir);
    }

    /**
     * start system boot with the copied resource directory
     * @param startCmd startCmd
     * @return int result
     */
    private native int belteRexStartSystemBoot(String startCmd);

    /**
     * Copies an asset path recursively. An empty listing is treated as a file, and a non-empty one
     * as a directory whose entries are copied in turn. destDir never changes while srcDir grows,
     * so "res" holding "a.bin" ends up at destDir/res/a.bin.
     */
    private void copyAssetFolder(AssetManager assetMgr, String srcDir, String destDir) {
        try {
            String[] srcFiles = assetMgr.list(srcDir);
            if (srcFiles == null) {
                return;
            }
            if (srcFiles.length <= 0) {
                // Streams in 1024-byte chunks until read returns -1; try-with-resources closes
                // both streams even when a write fails.
                try (InputStream input = assetMgr.open(srcDir);
                        OutputStream output = Files.newOutputStream(Paths.get(destDir + "/" + srcDir))) {
                    int readLength;
                    byte[] buffer = new byte[1024];
                    while ((readLength = input.read(buffer)) != -1) {
                        output.write(buffer, 0, readLength);
                    }
                    output.flush();
                }
                return;
            }
            // The directory is created before its children are copied, because the children are
            // opened for writing inside it.
            File path = new File(destDir + "/" + srcDir);
            if (!path.exists()) {
                path.mkdirs();
            }
            // Each recursive call has its own try, so a failing entry is logged and skipped while
            // its siblings are still copied.
            for (String file : srcFiles) {
                copyAssetFolder(assetMgr, srcDir + "/" + file, destDir);
            }
        } catch (Exception e) {
            // Any failure at this level ends the copy of this path; nothing is rethrown, so
            // callers cannot see it.
            LogUtil.error(TAG, "Failed to copy asset folder!");
        }
    }

    /**
     * set start msg channel
     *
     * @param appName app Name
     * @param callback msg callback
     * @return int resultc
     */
    public int registerChannelApp(String appName, ChannelCallback callback) {
        // The callback is stored before registration so ideaChannelCallback has a target as soon
        // as the native side accepts the app. It is stored even when registration fails.
        LogUtil.info(TAG, "registerChannelApp...");
        this.channelCallback = callback;
        return ideaChannelRegisterApp(appName);
    }

    /**
     * set stop msg channel
     *
     * @param appName app Name
     * @return int resultc
     */
    public int unregisterChannelApp(String appName) {
        LogUtil.info(TAG, "unregisterChannelApp...");
        return ideaChannelUnRegisterApp(appName);
    }

    /**
     * msg channel send msg
     *
     * @param msg msg body
     * @return int resultc
     */
    public int sendChannelMsg(AppMsg msg) {
        LogUtil.info(TAG, "sendChannelMsg...");
        // Sends the message's app id, its declared length and its payload.
        return ideaChannelSendMsg(msg.getAppId(), msg.getLength(), msg.getPayload());
    }

    /**
     * channel payload call back
     *
     * @param appId appID
     * @param msgType msgTYpe
     * @param len  payload len
     * @param aByteBuffer content
     */
    public void ideaChannelCallback(int appId, int msgType, int len, byte[] aByteBuffer) {
        // Receives channel messages. msgType is used as an AppMsgType ordinal, and values at or
        // beyond the number of constants are rejected with the missing-callback case. Valid
        // messages become an AppMsg holding the given byte array and go to channelCallback.
        LogUtil.info(TAG, "ideaChannelCallback: msgType = " + msgType);
        if (channelCallback == null || msgType >= AppMsgType.values().length) {
            LogUtil.error(TAG, "ideaChannelCallback callback maybe null or index out of bound...");
            return;
        }
        AppMsg msg = new AppMsg();
        msg.setAppId(appId);
        msg.setLength(len);
        msg.setPayload(aByteBuffer);
        AppMsgType type = AppMsgType.values()[msgType];
        LogUtil.info(TAG, "ideaChannelCallback: app Msg = " + msg);
        channelCallback.handlePayload(type, msg);
    }

    /**
     * start diag file transfer
     *
     * @param filePath file path
     * @return int resultc
     */
    public int startDiagFileTransfer(String filePath) {
        LogUtil.info(TAG, "111startDiagFileTransfer, filePath: " + filePath);
        // The file path is logged and passed through unchanged.
        return belteRexStartDiagnosisFileTransfer(filePath);
    }

    public int startDiagnosis(DiagParam param) {
        LogUtil.info(TAG, "startDiagnosis......");
        // The diagnosis settings go as XML; results arrive as event 41 and are read by
        // parseDiagResult.
        return belteRexStartDiagnosis(XmlStringUtil.bean2Xml(param));
    }

    public int stopDiagnosis() {
        LogUtil.info(TAG, "stopDiagnosis......");
        // Stops diagnosis on the native side; results already delivered stay as they are.
        return belteRexStopDiagnosis();
    }

    public int setCaptureAuthResult(int uCapRet, MediaProjection projection) {
        LogUtil.info(TAG, "setCaptureAuthResult, call");
        // Forwards the capture result code and projection to the native side unchanged.
        return belteRexSetCaptureAuthResult(uCapRet, projection);
    }

    /**
     * load the audio and video library
     */
    public void loadAVLibs() {
        // Loaded separately from loadLib, so audio and video support is only present after this
        // call.
        System.loadLibrary("idea_video_master");
    }

    /**
     * Applies a toolbar notice. When RemoteDeviceStatusUtil already holds a status, that shared
     * object is changed in place and returned; otherwise a new one is used. Only the isValid flags
     * of homeButton and backButton are read, so {"toolBarStatus":{"homeButton":{"isValid":1}}}
     * sets the home page state to 1 and leaves rollback unchanged.
     */
    private RemoteDeviceStatus ParseToolbarStatusNotifyJson(String json) {
        RemoteDeviceStatus remoteDeviceStatusObj = new RemoteDeviceStatus();
        if (RemoteDeviceStatusUtil.getRemoteDeviceStatus() != null) {
            remoteDeviceStatusObj = RemoteDeviceStatusUtil.getRemoteDeviceStatus();
        }
        try {
            JSONObject jsobj = new JSONObject(json);
            // Without a toolBarStatus member the object is returned unchanged.
            if (!jsobj.has("toolBarStatus")) {
                LogUtil.error(TAG, "no member named toolBarStatus");
                return remoteDeviceStatusObj;
            }
            JSONObject jsonToolbar = jsobj.getJSONObject("toolBarStatus");

            if (jsonToolbar.has("homeButton")) {
                JSONObject jsonHome = jsonToolbar.getJSONObject("homeButton");
                if (jsonHome.has("isValid")) {
                    remoteDeviceStatusObj.setHomePageState(jsonHome.getInt("isValid"));
                }
            }
            if (jsonToolbar.has("backButton")) {
                JSONObject jsonBack = jsonToolbar.getJSONObject("backButton");
                if (jsonBack.has("isValid")) {
                    remoteDeviceStatusObj.setRollbackState(jsonBack.getInt("isValid"));
                }
            }
        } catch (JSONException ex) {
            LogUtil.error(TAG, "ParseToolbarStatusNotifyJson has JSONException.");
        }
        return remoteDeviceStatusObj;
    }

    /**
     * Cancels and forgets the active search so that no more than one search task keeps polling
     * peers.
     */
    private void clearP2pSearchingTimerState() {
        if (p2pSearchingTimer != null) {
            LogUtil.info(TAG, "stop p2p searching timer");
            p2pSearchingTimer.cancel();
            p2pSearchingTimer = null;
        }
    }

    /**
     * Cancels the given search timer and forgets it only if it is still the active one.
     */
    private synchronized void stopP2pSearchingTimer(Timer timer) {
        timer.cancel();
        // The identity check matters because a task from an older timer may finish after a newer
        // search began; it must not clear the newer timer.
        if (p2pSearchingTimer == timer) {
            p2pSearchingTimer = null;
        }
    }

    /**
     * Decides how to act on a discovered device. The peer list and MAC map are refreshed and the
     * first address is checked. When neither knows the device, success is reported at once, unless
     * the code came from ultrasound and the address is outside the LAN, which starts a timed
     * search. When either knows it, a same-LAN address reports success and any other address
     * starts p2pConnect without a success callback here.
     */
    private void discoverResultHandle(DiscoverResult discoverResult, String callbackKey) {
        List<String> peers = ShareServiceController.getInstance().updatePeers();
        Map<String, String> macAddressList = ShareServiceController.getInstance().updateMacAddressMap();
        String connectIp = discoverResult.getAddressArray()[0];
        boolean inSameLAN;
        if (!peers.contains(caseCode)) {
            LogUtil.info(TAG, "discoverResultHandle:");
            if (!macAddressList.containsKey(connectIp)) {
                if (ProjectionCodeType.ULTRASOUND_CODE == ShareServiceController.getInstance().getProjectionCodeType()
                        && !Utils.isInSameLAN(connectIp)) {
                    startSearchingTarget(discoverResult, callbackKey);
                    return;
                }
                // Unknown target treated as reachable directly: report success and record same-LAN
                // as true.
                callbackMap.get(callbackKey).onSuccess(discoverResult);
                Utils.setSameLAN(true);
                return;
            }
        }
        // A known peer or MAC reaches this point, as does the case where the code is in the peer
        // list whatever the MAC map holds.
        inSameLAN = Utils.isInSameLAN(discoverResult.getAddressArray()[0]);
        LogUtil.info(TAG, "inSameLAN: " + inSameLAN);
        if (inSameLAN) {
            callbackMap.get(callbackKey).onSuccess(discoverResult);
        } else {
            ShareServiceController.getInstance().p2pConnect(discoverResult, caseCode);
        }
        // Records the LAN result for both branches; on the P2P branch success is reported later by
        // the connect flow, not here.
        Utils.setSameLAN(inSameLAN);
    }

    /**
     * Dispatches non-error events by JniCallbackEvent ordinal. Request-result cases act only when
     * their success key is in callbackMap; notification cases update caches and observers whether
     * or not a callback exists. Ordinals not listed fall to default and are ignored.
     */
    private void handleSuccessCallback(String sucCallbackKey, JniCallbackEvent callbackEvent, String data) {
        // the cases are ordinals of JniCallbackEvent
        switch (callbackEvent.ordinal()) {
            // The connected state is set and the scheduled search and P2P discovery are stopped
            // before onSuccess, so the caller already sees the connected state inside its
            // callback.
            case 1:
                if (callbackMap.containsKey(sucCallbackKey)) {
                    ConnectResult result = XmlStringUtil.xml2Bean(data, ConnectResult.class);
                    ConnectionStatus.setConnected(true);
                    ShareServiceController.connState = ShareStatus.CONNECTED;
                    ShareServiceController.getInstance().removeScheduledSearch();
                    ShareServiceController.getInstance().stopP2pDiscovery();
                    callbackMap.get(sucCallbackKey).onSuccess(result);
                }
                break;
            // Discovery results go through discoverResultHandle, which may report success, start
            // P2P or start a timed search.
            case 2:
                if (callbackMap.containsKey(sucCallbackKey)) {
                    discoverResultHandle(XmlStringUtil.xml2Bean(data, DiscoverResult.class), sucCallbackKey);
                }
                break;
            // The state is reset even without a callback, but P2P teardown and activeDisconnect
            // run only when a disconnect callback is registered.
            case 3:
                LogUtil.info(TAG, "IDEA_SHARE_ON_DISCONNECT_RESULT" + data);
                ConnectionStatus.setConnected(false);
                ShareServiceController.connState = ShareStatus.CONNECT_IDLE;
                if (callbackMap.containsKey(sucCallbackKey)) {
                    ShareServiceController.getInstance().p2pDisconnect();
                    ShareServiceController.getInstance().activeDisconnect();
                    callbackMap.get(sucCallbackKey).onSuccess(null);
                }
                break;
            // Completions whose payload is ignored; the registered callback gets onSuccess(null).
            case 5:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                if (callbackMap.containsKey(sucCallbackKey)) {
                    callbackMap.get(sucCallbackKey).onSuccess(null);
                }
                break;
            // Play completion. If capture is not yet ready, a five-second wait starts and the
            // capture notice or the timeout reports the result; otherwise success is reported at
            // once.
            case 4:
                // the play result is reported once video capture is ready
                if (!isVideoCaptureReady) {
                    startPlayResultTimer();
                } else {
                    notifyPlayResult(true, "");
                    stopPlayResultTimer();
                }
                break;
            // Caches the parsed status, then calls back, then publishes it to
            // RemoteServiceStatusUtil; nothing happens without a registered callback.
            case 6:
                LogUtil.info(TAG, "get_remote" + data);
                if (callbackMap.containsKey(sucCallbackKey)) {
                    RemoteServiceStatus remoteStatus = XmlStringUtil.xml2Bean(data, RemoteServiceStatus.class);
                    remoteServiceStatusCache = remoteStatus;
                    callbackMap.get(sucCallbackKey).onSuccess(remoteStatus);
                    RemoteServiceStatusUtil.setRemoteServiceStatus(remoteStatus);
                }
                break;
            // Capability notice: stores the transcode flag, informs the handler and the util, and
            // posts id 100002 with the item. When image control status is false, id 100011 is also
            // posted with no payload.
            case 24:
                LogUtil.info(TAG, "get_remote_capabilitys" + data);
                RemoteDeviceCapability item = XmlStringUtil.xml2Bean(data, RemoteDeviceCapability.class);
                remoteDeviceCapabilityTransCode = item.isIssupporttranscode();
                shareEventHandler.onRemoteDeviceCapabilityNotify(item);
                RemoteDeviceCapabilityUtil.setRemoteDeviceCapability(item);
                noticeDataChange(100002, item);
                if (!item.isimagecontrolstatus()) {
                    noticeDataChange(100011, null);
                }
                break;
            case 13:
                // Payload "true" in any letter case means muted; "1" or "yes" counts as false.
                remoteServiceStatusCache.setMute(data.toLowerCase(Locale.ENGLISH).equals(TRUE));
                shareEventHandler.onRemoteServiceStatusChangedNotify(remoteServiceStatusCache);
                LogUtil.info(TAG, "IDEA_SHARE_ON_UPDATE_REMOTE_MIC_MUTE" + remoteServiceStatusCache.isMute());
                // The shared device status is updated only if one exists; the observer update for
                // id 100006 is sent either way.
                if (RemoteDeviceStatusUtil.getRemoteDeviceStatus() != null) {
                    RemoteDeviceStatusUtil.getRemoteDeviceStatus().setMic(remoteServiceStatusCache.isMute());
                }
                noticeDataChange(100006, remoteServiceStatusCache.isMute());
                break;
            // Unlike the other mute events, observers for id 100022 get the whole cached status
            // object rather than a boolean.
            case 16:
                remoteServiceStatusCache.setSpeakerMute(data.toLowerCase(Locale.ENGLISH).equals(TRUE));
                shareEventHandler.onRemoteServiceStatusChangedNotify(remoteServiceStatusCache);
                noticeDataChange(100022, remoteServiceStatusCache);
                break;
            case 14:
                remoteServiceStatusCache.setCameraMute(data.toLowerCase(Locale.ENGLISH).equals(TRUE));
                shareEventHandler.onRemoteServiceStatusChangedNotify(remoteServiceStatusCache);
                if (RemoteDeviceStatusUtil.getRemoteDeviceStatus() != null) {
                    RemoteDeviceStatusUtil.getRemoteDeviceStatus().setCamera(remoteServiceStatusCache.isCameraMute());
                }
                noticeDataChange(100007, remoteServiceStatusCache.isCameraMute());
                break;
            case 15:
                // The payload must be a plain decimal integer, for example "35" gives volume 35.
                int vol = Integer.parseInt(data);
                remoteServiceStatusCache.setVolume(vol);
                shareEventHandler.onRemoteServiceStatusChangedNotify(remoteServiceStatusCache);
                if (RemoteDeviceStatusUtil.getRemoteDeviceStatus() != null) {
                    RemoteDeviceStatusUtil.getRemoteDeviceStatus().setVolume(vol);
                }
                noticeDataChange(100008, vol);
                break;
            // Replaces the whole cache and informs the handler; no observer id is posted here.
            case 18:
                remoteServiceStatusCache = XmlStringUtil.xml2Bean(data, RemoteServiceStatus.class);
                shareEventHandler.onRemoteServiceStatusChangedNotify(remoteServiceStatusCache);
                break;
            case 21:
                // valueOf needs the exact constant name; an IDLE call status also clears chairman
                // before the status is stored and posted as id 100016.
                CallStatus status = CallStatus.valueOf(data);
                if (status == CallStatus.IDLE) {
                    remoteServiceStatusCache.setChairman(false);
                }
                remoteServiceStatusCache.setCallStatus(status);
                shareEventHandler.onRemoteServiceStatusChangedNotify(remoteServiceStatusCache);
                noticeDataChange(100016, remoteServiceStatusCache.getCallStatus());
                break;
            case 17:
                // A null payload counts as chairman, and any text other than "true" in some letter
                // case does not.
                boolean isChanrman = data == null || data.toLowerCase(Locale.ENGLISH).equals(TRUE);
                remoteServiceStatusCache.setChairman(isChanrman);
                shareEventHandler.onRemoteServiceStatusChangedNotify(remoteServiceStatusCache);
                noticeDataChange(100015, remoteServiceStatusCache.isChairman());
                break;
            case 19:
                LogUtil.info(TAG, "IDEA_SHARE_ON_GET_SDK_LATEST_VERSION_RESULT" + data);
                if (callbackMap.containsKey(sucCallbackKey)) {
                    callbackMap.get(sucCallbackKey).onSuccess(data);
                }
                break;
            // Share status change. DISCONNECT marks not connected, tears down P2P and posts id
            // 100010 for reason 3 or id 100013 with 421 for reason 2. STOPSHARING or DISCONNECT
            // while the service is online stops projection, and reason 3 with any status calls
            // activeDisconnect. connState is updated after the handler call, so the handler still
            // sees the previous state.
            case 20:
                LogUtil.info(TAG, "IDEA_SHARE_ON_SHARE_STATUS_CHANGED_NOTIFY" + data);
                ShareStatusNotify item1 = XmlStringUtil.xml2Bean(data, ShareStatusNotify.class);
                ShareStatus shareStatus = item1.getShareStatus();
                if (shareStatus.equals(ShareStatus.DISCONNECT)) {
                    ConnectionStatus.setConnected(false);
                    ShareServiceController.getInstance().p2pDisconnect();
                    if (item1.getReason() == 3) {
                        noticeDataChange(100010, null);
                    } else if (item1.getReason() == 2) {
                        noticeDataChange(100013, 421);
                    } else {
                        LogUtil.error(TAG, "share status changed notify abnormal branch");
                    }
                }
                if ((shareStatus.equals(ShareStatus.STOPSHARING) || shareStatus.equals(ShareStatus.DISCONNECT))
                        && ServiceStatus.isServiceOnline()) {
                    ShareServiceController.getInstance().stopProjection();
                }
                if (item1.getReason() == 3) {
                    ShareServiceController.getInstance().activeDisconnect();
                }
                shareEventHandler.onShareStatusChangedNotify(item1.getShareStatus(), item1.getReason());
                ShareServiceController.connState = shareStatus;
                break;
            case 22:
                // Only a change to SOFT while online and capturing in hard mode starts soft
                // projection; other encoder values are ignored.
                if (EncoderEnum.valueOf(data).equals(EncoderEnum.SOFT)) {
                    if (ServiceStatus.isServiceOnline() && CaptureCodeStatus.isHardCapture()) {
                        ShareServiceController.getInstance().startSoftProjection();
                    }
                }
                break;
            // The mirror video width and height are stored before onSuccess so the callback can
            // read them.
            case 26:
                LogUtil.info(TAG, "IDEA_SHARE_ON_START_REVERSE_SHAREING_RESULT" + data);
                if (callbackMap.containsKey(sucCallbackKey)) {
                    StartMirrorControl result = XmlStringUtil.xml2Bean(data, StartMirrorControl.class);
                    MirrorControlVideoResolution.setWidth(result.getWidth());
                    MirrorControlVideoResolution.setHeight(result.getHeight());
                    callbackMap.get(sucCallbackKey).onSuccess(result);
                }
                break;
            case 27:
                LogUtil.info(TAG, "IDEA_SHARE_ON_STOP_REVERSE_SHAREING_RESULT" + data);
                if (callbackMap.containsKey(sucCallbackKey)) {
                    callbackMap.get(sucCallbackKey).onSuccess(null);
                } else {
                    // With no registered callback, the raw payload is posted to observers with id
                    // 100029 instead.
                    noticeDataChange(100029, data);
                }
                break;
            case 28:
                LogUtil.info(TAG, "IDEA_SHARE_ON_NOTIFY_MIRROR_AUTHORIZE_NOTIFY" + data);
                MirrorAuthorize authorizeResult = XmlStringUtil.xml2Bean(data, MirrorAuthorize.class);
                // Result 0 posts id 100012, 1 posts id 100018, and any other value is only logged;
                // every post carries the raw XML.
                if (authorizeResult.getMirrorAuthorizeResult() == 0) {
                    noticeDataChange(100012, data);
                } else if (authorizeResult.getMirrorAuthorizeResult() == 1) {
                    noticeDataChange(100018, data);
                } else {
                    LogUtil.error(TAG, "authorize notify abnormal branch");
                }
                break;
            case 29:
                LogUtil.info(TAG, "IDEA_SHARE_ON_NOTIFY_MIRROR_CONTROL_STATUS_NOTIFY" + data);
                // The field and RemoteDeviceStatusUtil hold the same parsed object, so later
                // screen and annotation changes show through both.
                remoteDeviceStatus = XmlStringUtil.xml2Bean(data, RemoteDeviceStatus.class);
                RemoteDeviceStatusUtil.setRemoteDeviceStatus(remoteDeviceStatus);
                noticeDataChange(100005, remoteDeviceStatus);
                break;
            case 30:
                LogUtil.info(TAG, "IDEA_SHARE_ON_NOTIFY_SCREEN_SWITCH_NOTIFY" + data);
                // Observers for id 100017 are told only when the screen really changes: stored 1
                // and payload "2" notifies and stores 2, and a repeated "2" stores without
                // notifying.
                if (Integer.parseInt(data) != remoteDeviceStatus.getScreenInfo().getMirrorProjectScreen()) {
                    noticeDataChange(100017, data);
                }
                remoteDeviceStatus.getScreenInfo().setMirrorProjectScreen(Integer.parseInt(data));

                break;
            case 31:
                LogUtil.info(TAG, "IDEA_SHARE_ON_NOTIFY_BRIGHTNESS_NOTIFY" + data);
                // The shared status is updated only if present; observers for id 100009 get the
                // raw string either way.
                if (RemoteDeviceStatusUtil.getRemoteDeviceStatus() != null) {
                    RemoteDeviceStatusUtil.getRemoteDeviceStatus().setBrightness(Integer.parseInt(data));
                }
                noticeDataChange(100009, data);
                break;
            case 32:
                LogUtil.info(TAG, "IDEA_SHARE_ON_NOTIFY_MIRROR_STATUS_CHANGED_NOTIFY" + data);
                // Posts on id 100013, the same id the disconnect path uses with 421, here carrying
                // the parsed changed status.
                noticeDataChange(100013,
                        XmlStringUtil.xml2Bean(data, ChangeMirrorControlStatus.class).getChangedstatus());
                break;
            case 33:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_NOTIFY_ANNOTTIONSTATE_NOTIFY" + data);
                // Changes the cached device status in place and publishes it again before posting
                // id 100023.
                remoteDeviceStatus.setAnnotationState(Integer.parseInt(data));
                RemoteDeviceStatusUtil.setRemoteDeviceStatus(remoteDeviceStatus);
                noticeDataChange(100023, data);
                break;
            case 34:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_SCREEN_SHOT_STATE_NOTIFY" + data);
                noticeDataChange(100024, data);
                break;
            case 36:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_NOTIFY_ULTRASOUND_SCAN_RES_NOTIFY");
                UltrasoundScanResult item5 = XmlStringUtil.xml2Bean(data, UltrasoundScanResult.class);
                shareEventHandler.onUltrasoundScanResNotify(item5);
                break;
            case 37:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_CLIENT_AUTHORIZE_CHANGED_NOTIFY" + data);
                // Announces only when a batch is finished and differs from the last announced
                // list; copies are passed so later chunks cannot change what consumers hold.
                // Example: chunk one with status 0 adds two clients silently, and chunk two with
                // status 1 adds one more and announces all three.
                parseClientList(data);
                if (isClientListFinished && !clientList.equals(authorizeValue)) {
                    authorizeValue.clear();
                    authorizeValue.addAll(clientList);
                    noticeDataChange(100028, new ArrayList<>(clientList));
                    shareEventHandler.onCastClientAuthListChangeNotify(new ArrayList<>(clientList));
                }
                break;
            case 38:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_AUTHORIZE_CHANGED_NOTIFY" + data);
                // Observers for id 100027 get the stored object, while the handler gets a copy
                // made by the constructor.
                authInfo = XmlStringUtil.xml2Bean(data, ShareAppCastAuthInfo.class);
                noticeDataChange(100027, authInfo);
                shareEventHandler.onCastAuthChangeNotify(new ShareAppCastAuthInfo(authInfo));
                break;
            case 35:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_MIRROR_TOOLBAR_STATUS_CHANGE_NOTIFY" + data);
                // Parses toolbar JSON, often changing the shared device status in place, and posts
                // the result as id 100032.
                RemoteDeviceStatus obj = ParseToolbarStatusNotifyJson(data);
                noticeDataChange(100032, obj);
                break;
            case 39:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_VIDEO_CAPTURE_READY: " + data);
                notifyVideoCaptureState(data);
                break;
            case 40:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_HARD_ENCODER_CHANGE_NOTIFY");
                // Hard encoder changes are only logged; no state changes.
                break;
            case 41:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_DIAGNOSIS_RESULT_NOTIFY");
                // A partly parsed result is still delivered when the JSON is malformed.
                DiagResult item3 = parseDiagResult(data);
                shareEventHandler.OnDiagnosisResultNotify(item3);
                break;
            case 42:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_IDEAMANAGER_LOG_UPLOAD_VERIFY_CODE_RESULT" + data);
                VerifyCodeResult item4 = parseVerifyCodeResult(data);
                shareEventHandler.OnIdeaManagerLogUploadVerifyCodeResult(item4);
                break;
            case 43:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_IDEAMANAGER_LOG_UPLOAD_RESULT" + data);
                // The payload must be a decimal integer, which is passed to the handler as the
                // upload result.
                shareEventHandler.OnIdeaManagerLogUploadResult(Integer.parseInt(data));
                break;
            case 44:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_DIAGNOSIS_FILE_UPLOAD_RESULT" + data);
                // Diagnosis file upload results are only logged.
                break;
            case 45:
                LogUtil.info(TAG, "IDEA_SHARE_JNI_ON_CERTIFICATE_DOWNLOAD_NOTIFY" + data);
                // The payload is parsed as an integer and passed on as the certificate result.
                shareEventHandler.OnUploadCertfileResult(Integer.parseInt(data));
                break;
            default:
                break;
        }
    }

    /**
     * Synchronized with the timeout task. A ready notice sets the flag; if play is already
     * waiting, success is reported and the wait ends, and otherwise the later play event sees the
     * flag. A not-ready notice fails the waiting play at once and leaves the flag unchanged.
     */
    private synchronized void notifyVideoCaptureState(String data) {
        VideoCaptureState videoCaptureState = XmlStringUtil.xml2Bean(data, VideoCaptureState.class);
        if (videoCaptureState.isReady()) {
            isVideoCaptureReady = true;
            if (playResultTimer != null) {
                notifyPlayResult(true, "");
                stopPlayResultTimer();
            }
        } else {
            notifyPlayResult(false, "Video capture init failed.");
            stopPlayResultTimer();
        }
    }

    private synchronized void notifyPlayResult(boolean ret, String reason) {
        // Removing the entry makes the result one-shot: a later success, failure or timeout finds
        // no callback and returns.
        Callback playCallback = callbackMap.remove("IDEA_SHARE_PLAY");
        if (playCallback == null) {
            return;
        }

        if (ret) {
            LogUtil.error(TAG, "notify play success");
            playCallback.onSuccess(null);
        } else {
            LogUtil.error(TAG, "notify play failed, reason: " + reason);
            // Failures use the video-capture error code with the given reason text.
            playCallback.onFailed(JniCallbackError.IDEA_SHARE_VIDEO_CAPTURE_ERROR.getValue(), reason);
        }
    }

    /**
     * Searches for an ultrasound-discovered target outside the LAN. With P2P disabled, success is
     * reported at once. Otherwise any earlier search is cancelled and a task polls peers every 200
     * ms. If the cast code or address appears, p2pConnect starts; after 3500 ms the result falls
     * back to a plain success with same-LAN set true.
     */
    private void startSearchingTarget(DiscoverResult discoverResult, String callbackKey) {
        if (!ShareServiceController.getInstance().isP2pEnable()) {
            LogUtil.info(TAG, "p2p search disable, no need to wait");
            callbackMap.get(callbackKey).onSuccess(discoverResult);
            Utils.setSameLAN(true);
            return;
        }
        LogUtil.info(TAG, "startSearchingTarget");
        clearP2pSearchingTimerState();

        final Timer searchingTimer = new Timer();
        p2pSearchingTimer = searchingTimer;
        // Start time and address are captured once so every poll measures from the same moment and
        // checks the same address.
        long startTime = System.currentTimeMillis();
        String connectIp = discoverResult.getAddressArray()[0];

        // The task holds its own timer, so it stops exactly that search even if p2pSearchingTimer
        // was replaced.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                List<String> peers = ShareServiceController.getInstance().updatePeers();
                Map<String, String> macAddressList = ShareServiceController.getInstance().updateMacAddressMap();
                if (peers.contains(caseCode) || macAddressList.containsKey(connectIp)) {
                    LogUtil.info(TAG, "discover target device in 3.5s");
                    ShareServiceController.getInstance().p2pConnect(discoverResult, caseCode);
                    stopP2pSearchingTimer(searchingTimer);
                    return;
                }

                if (System.currentTimeMillis() - startTime >= P2P_DISCOVERY_FAILED_DELAY) {
                    LogUtil.info(TAG, "failed to discover target device in 3.5s");
                    callbackMap.get(callbackKey).onSuccess(discoverResult);
                    Utils.setSameLAN(true);
                    stopP2pSearchingTimer(searchingTimer);
                }
            }
        };

        // First poll runs at once, then every 200 ms until the task stops its timer.
        searchingTimer.scheduleAtFixedRate(task, 0, 200);
    }

    /**
     * Starts at most one five-second wait for video capture. When it fires, it takes the instance
     * lock shared with notifyVideoCaptureState and reports failure only if capture is still not
     * ready; this keeps a ready notice and the timeout from both running at the same moment.
     */
    private void startPlayResultTimer() {
        if (playResultTimer != null) {
            return;
        }
        LogUtil.info(TAG, "startPlayResultTimer, waiting video capture ready.");
        playResultTimer = new Timer();
        TimerTask playResultTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (BelteRexSdkJni.this) {
                    if (!isVideoCaptureReady) {
                        notifyPlayResult(false, "Video not ready");
                        stopPlayResultTimer();
                    }
                }
            }
        };
        // One-shot after 5000 ms, unlike the repeating P2P search.
        playResultTimer.schedule(playResultTask, 5000);
    }

    /**
     * Safe to call from the timer's own task: Timer.cancel lets the running task finish and
     * schedules nothing more.
     */
    private void stopPlayResultTimer() {
        if (playResultTimer != null) {
            LogUtil.info(TAG, "stopPlayResultTimer");
            playResultTimer.cancel();
            playResultTimer = null;
        }
    }

    /**
     * Reads one chunk of {count, status, clients[]}. The list is cleared only when the previous
     * batch finished, so unfinished batches add up across calls. Status 1 marks the last chunk. A
     * count of 0 returns before status is read, so the finished flag keeps its old value; after a
     * finished batch this leaves an empty list.
     */
    private void parseClientList(String data) {
        try {
            JSONObject clientListObj = new JSONObject(data);
            if (clientList != null && isClientListFinished) {
                clientList.clear();
            }
            count = clientListObj.getInt("count");
            if (count == 0) {
                return;
            }
            int status = clientListObj.getInt("status");
            this.isClientListFinished = status == 1;
            JSONArray clients = clientListObj.getJSONArray("clients");

            for (int i = 0; i < clients.length(); i++) {
                JSONObject ClientObj =  clients.getJSONObject(i);
                // Missing client fields throw JSONException; clients added before the failure stay
                // in the list.
                ShareAppCastClientInfo client = new ShareAppCastClientInfo(ClientObj.getLong("clientID"),
                        ClientObj.getString("clientName"),
                        ClientObj.getInt("clientType"),
                        ClientObj.getInt("castAuthValue"),
                        ClientObj.getInt("serviceStatus"));
                clientList.add(client);
            }
        } catch (JSONException ex) {
            LogUtil.error(TAG, "parseClientList has JSONException.");
        }
    }

    /**
     * Builds a DiagResult from {count, isFinal, list[]}. A count of 0 returns with only the count
     * set. A JSON error returns whatever was filled in before it.
     */
    private DiagResult parseDiagResult(String data) {
        DiagResult diagResult = new DiagResult();
        try {
            JSONObject jsobj = new JSONObject(data);
            int count = jsobj.getInt("count");
            diagResult.setCount(count);
            if (count == 0) {
                return diagResult;
            }
            diagResult.setIsFinal(jsobj.getBoolean("isFinal"));
            JSONArray jsonObjs = jsobj.getJSONArray("list");

            for (int i = 0; i < jsonObjs.length(); i++) {
                JSONObject diagItemObj =  jsonObjs.getJSONObject(i);
                String name = diagItemObj.getString("name");
                String res = diagItemObj.getString("result");
                DiagResult.DiagSingleResult diagSingleResult = new DiagResult.DiagSingleResult(name, res);
                diagResult.addSingleResult(diagSingleResult);
            }
        } catch (JSONException ex) {
            LogUtil.error(TAG, "parseDiagResult has JSONException.");
        }
        return diagResult;
    }

    private VerifyCodeResult parseVerifyCodeResult(String data) {
        // Defaults are errCode 0 and no certificate info; malformed JSON returns them unchanged.
        VerifyCodeResult verifyCodeResult = new VerifyCodeResult(0, null);
        try {
            JSONObject jsobj = new JSONObject(data);
            // optInt and optString use defaults, so missing fields give 0 or "" rather than an
            // exception.
            verifyCodeResult.setErrCode(jsobj.optInt("errCode", 0));
            JSONObject certObj = jsobj.optJSONObject("expiredCertInfo");
            if (certObj != null) {
                CertfileIssuerInfo certInfo = new CertfileIssuerInfo();
                certInfo.setComonName(certObj.optString("issuer", ""));
                certInfo.setSubjectName(certObj.optString("user", ""));
                certInfo.setNoBefore(certObj.optString("notBefore", ""));
                certInfo.setNoAfter(certObj.optString("notAfter", ""));
                verifyCodeResult.setCertInfo(certInfo);
            }
        } catch (JSONException ex) {
            LogUtil.error(TAG, "parseVerifyCodeResult has JSONException.");
        }
        return verifyCodeResult;
    }

    /**
     * Creates an id's list on first use. contains uses equals, so an equal observer is not added
     * twice under one id, though one observer may be registered under several ids.
     */
    public void registerObserver(int id, IViewDataObserver observer) {
        List<IViewDataObserver> list = airPresenceObservedList.get(id);
        if (list == null) {
            list = new ArrayList<>();
            airPresenceObservedList.put(id, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    /**
     * Removes the observer from every id's list, comparing by reference and taking only the first
     * match in each list. Lists left empty stay in the map.
     */
    public synchronized void unRegisterDataChangeListenerObj(IViewDataObserver observer) {
        for (Map.Entry<Integer, List<IViewDataObserver>> entry : airPresenceObservedList.entrySet()) {
            List<IViewDataObserver> callbackList = entry.getValue();
            int index = -1;
            for (int i = 0; i < callbackList.size(); i++) {
                if (observer == callbackList.get(i)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                callbackList.remove(index);
            }
        }
    }

    public int setShowBitmap(byte[] ieesFile, int width, int height) {
        // Logs the byte length; the data, width and height go to the native side unchanged.
        LogUtil.info(TAG, "setShowBitmap called bitmap.len = " + ieesFile.length);
        return belteRexShowBitmap(ieesFile, width, height);
    }

    public int setHardEncoder(boolean isHardEncoder) {
        LogUtil.info(TAG, "setHardEncoder:");
        // Passes the encoder choice to the native side; later changes appear as event 40, which is
        // only logged.
        return belteRexSetHardEncoder(isHardEncoder);
    }

    @SuppressWarnings("LineLength")
    public int setLog(LogInfo logInfo) {
        LogUtil.info("belteRexSDK", "setLog");

        // Sends the log settings as XML and returns the native result unchanged.
        return belteRexSetLog(XmlStringUtil.bean2Xml(logInfo));
    }
}
