/*
 * Robolectric shadows for the hwmsdk JNI classes. They hand each native call to the
 * NativeSdkStandIn that sdk() returns, so all the shadowed interfaces read and change state
 * through that one object. Model parameters reach it as JSON made by json(), and getters that
 * expect text wrap its answer under one key through wrap(). Every callback setter passes its
 * pointer to register. Both helpers fall back to an empty JSON object when building the JSON
 * fails, and json() gives an empty object for a null model.
 */
package standin.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.MicOperatorType;
import com.huawei.hwmsdk.enums.RecordType;
import com.huawei.hwmsdk.enums.SpecialDeviceBusinessType;
import com.huawei.hwmsdk.enums.TerminalType;
import com.huawei.hwmsdk.jni.HwmNativeSDK;
import com.huawei.hwmsdk.jni.HwmPrivateNativeSDK;
import com.huawei.hwmsdk.jni.IHwmCall;
import com.huawei.hwmsdk.jni.IHwmConfMgr;
import com.huawei.hwmsdk.jni.IHwmConfState;
import com.huawei.hwmsdk.jni.IHwmConfUsg;
import com.huawei.hwmsdk.jni.IHwmDeviceMgr;
import com.huawei.hwmsdk.jni.IHwmEvvoVex;
import com.huawei.hwmsdk.jni.IHwmLogin;
import com.huawei.hwmsdk.jni.IHwmNetwork;
import com.huawei.hwmsdk.jni.IHwmPrivateConfMgr;
import com.huawei.hwmsdk.jni.IHwmPrivateConfShare;
import com.huawei.hwmsdk.jni.IHwmPrivateConfState;
import com.huawei.hwmsdk.jni.IHwmPrivateDeviceMgr;
import com.huawei.hwmsdk.jni.IHwmPrivateEvvoVex;
import com.huawei.hwmsdk.jni.IHwmPrivateLogin;
import com.huawei.hwmsdk.jni.IHwmPrivateNetwork;
import com.huawei.hwmsdk.jni.IHwmPrivateUtils;
import com.huawei.hwmsdk.jni.IHwmUtils;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.BookCycleConfParam;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.CancelCycleConfParam;
import com.huawei.hwmsdk.model.param.CancelSubCycleConfParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.ConfJoinByRandomParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinBreakoutConfByIdParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifySubCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.param.ReturnConfParam;
import com.huawei.hwmsdk.model.param.QueryCorpApplicantListParam;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.param.StartProjectionParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;
import com.huawei.hwmsdk.model.result.QueryChatMessageInfo;
import com.huawei.hwmsdk.model.result.SecondaryDialingInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.VersionInfo;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

import unnamed.GsonUtils;

/**
 * Stand-in for the native methods of com.huawei.hwmsdk.jni.* (libraries hwm_sdk_ext and
 * mmr_sdk_platform_cpp) under Robolectric: shadows of the JNI classes that hand the calls to
 * NativeSdkStandIn, reading the model objects' fields as JNI code reads them. Natives not shadowed
 * here keep Robolectric's default for an instrumented native (0, false), which lets the code go on;
 * every text getter answers at least an empty JSON object. src/test/resources/robolectric.properties
 * names these classes and instruments com.huawei.hwmsdk, whose System.loadLibrary calls Robolectric
 * then makes no-ops.
 */
public final class JniShadows {
    private JniShadows() {
    }

    /** The set fields of a model object as JSON, enums by their values, as the app's Gson writes them. */
    static JSONObject json(Object model) {
        try {
            return model == null ? new JSONObject() : new JSONObject(GsonUtils.toJson(model, false));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    static NativeSdkStandIn sdk() {
        return NativeSdkStandIn.get();
    }

    static String wrap(String key, Object value) {
        try {
            return new JSONObject().put(key, value).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    /**
     * The installer's part for the native libraries: a device's package manager gives the app the
     * directory its libraries are unpacked to, under the package's code path, named by the ABI in
     * use (lib/arm64, lib/x86_64); Robolectric leaves it unset. Set before the Application is
     * attached, so onCreate reads it as on a device.
     */
    @Implements(Application.class)
    public static class ShadowNativeLibraryApplication extends ShadowApplication {
        @Override
        public void callAttach(Context context) {
            ApplicationInfo info = context.getApplicationInfo();
            if (info != null && info.nativeLibraryDir == null && info.sourceDir != null) {
                // On a device the installer names this folder after the app's primary ABI, which
                // can also be a 32-bit one such as lib/arm or lib/x86. Here any os.arch other than
                // aarch64 gets lib/x86_64.
                String abi = "aarch64".equals(System.getProperty("os.arch")) ? "arm64" : "x86_64";
                info.nativeLibraryDir = new File(new File(info.sourceDir).getParentFile(), "lib/" + abi).getPath();
            }
            super.callAttach(context);
        }
    }

    /** Shadow of HwmNativeSDK. */
    @Implements(HwmNativeSDK.class)
    public static class ShadowHwmNativeSDK {
        @Implementation
        protected static long getDeviceMgrApi() { return sdk().handle("getDeviceMgrApi"); }
        @Implementation
        protected static long getNetworkApi() { return sdk().handle("getNetworkApi"); }
        @Implementation
        protected static long getLoginApi() { return sdk().handle("getLoginApi"); }
        @Implementation
        protected static long getConfMgrApi() { return sdk().handle("getConfMgrApi"); }
        @Implementation
        protected static long getEvvoVexApi() { return sdk().handle("getEvvoVexApi"); }
        @Implementation
        protected static long getConfStateApi() { return sdk().handle("getConfStateApi"); }
        @Implementation
        protected static long getConfUsgApi() { return sdk().handle("getConfUsgApi"); }
        @Implementation
        protected static long getRenderApi() { return sdk().handle("getRenderApi"); }
        @Implementation
        protected static String getSdkInfo() { return "{\"sdkInfo\":{}}"; }
    }

    /** Shadow of HwmPrivateNativeSDK. */
    @Implements(HwmPrivateNativeSDK.class)
    public static class ShadowHwmPrivateNativeSDK {
        @Implementation
        protected static int initPrivate(AndroidAppInfoParamPrivate paraminfo) { return sdk().initPrivate(json(paraminfo)); }
        @Implementation
        protected static long getPrivateDeviceMgrApi() { return sdk().handle("getPrivateDeviceMgrApi"); }
        @Implementation
        protected static long getPrivateNetworkApi() { return sdk().handle("getPrivateNetworkApi"); }
        @Implementation
        protected static long getPrivateLoginApi() { return sdk().handle("getPrivateLoginApi"); }
        @Implementation
        protected static long getPrivateConfMgrApi() { return sdk().handle("getPrivateConfMgrApi"); }
        @Implementation
        protected static long getPrivateEvvoVexApi() { return sdk().handle("getPrivateEvvoVexApi"); }
        @Implementation
        protected static long getPrivateConfStateApi() { return sdk().handle("getPrivateConfStateApi"); }
        @Implementation
        protected static long getPrivateConfShareApi() { return sdk().handle("getPrivateConfShareApi"); }
        @Implementation
        protected static long getPrivateConfArAssistApi() { return sdk().handle("getPrivateConfArAssistApi"); }
        @Implementation
        protected static long getPrivateUtilsApi() { return sdk().handle("getPrivateUtilsApi"); }
        @Implementation
        protected static int setPrivateJsonCallback(long callbackPtr) { return sdk().register(callbackPtr); }
        @Implementation
        protected static int sendPrivateJsonMsg(int apiID, String param) { return sdk().sendPrivateJsonMsg(apiID, param); }
    }

    /** Shadow of IHwmCall. */
    @Implements(IHwmCall.class)
    public static class ShadowIHwmCall {
        @Implementation
        protected int setCallResultCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setCallNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected String getCallInfo() { return "{}"; }
        @Implementation
        protected String getPeerInfo() { return "{}"; }
    }

    /** Shadow of IHwmConfMgr. */
    @Implements(IHwmConfMgr.class)
    public static class ShadowIHwmConfMgr {
        @Implementation
        protected int setConfMgrNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setConfMgrResultCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int joinConfById(JoinConfByIdParam param) { return sdk().join(json(param), "id", false); }
        @Implementation
        protected int joinConfAnonymouslyById(AnonymousJoinConfParam param) { return sdk().join(json(param), "id", true); }
        @Implementation
        protected int createConf(CreateConfParam param) { return sdk().createConf(json(param), false); }
        @Implementation
        protected int bookConf(BookConfParam param) { return sdk().createConf(json(param), true); }
        @Implementation
        protected int startP2PConf(CreateConfParam param) { return sdk().startP2PConf(json(param)); }
        @Implementation
        protected int queryConfInfo(String confId) { return sdk().queryConfInfo(confId); }
        @Implementation
        protected int queryVmrInfo() { return sdk().queryVmrInfo(); }
        @Implementation
        protected int modifyVmrInfo(ModifyVmrParam param) { return sdk().modifyVmrInfo(json(param)); }
        @Implementation
        protected int startProjection(StartProjectionParam param) { return sdk().startProjection(json(param)); }
        @Implementation
        protected int cancelConf(CancelConfParam param) { return sdk().cancelConf(json(param), "onCancelConfResult"); }
        @Implementation
        protected int cancelCycleConf(CancelCycleConfParam param) { return sdk().cancelConf(json(param), "onCancelCycleConfResult"); }
        @Implementation
        protected int bookCycleConf(BookCycleConfParam param) { return sdk().bookCycleConf(json(param)); }
        @Implementation
        protected int modifyConf(ModifyConfParam param) { return sdk().modifyConf(json(param), null); }
        @Implementation
        protected int modifyCycleConf(ModifyCycleConfParam param) {
            JSONObject both = json(param);
            return sdk().modifyConf(both.optJSONObject("modifyConfParam"), both.optJSONObject("cycleParam"));
        }
        @Implementation
        protected int modifySubCycleConf(ModifySubCycleConfParam param) { return sdk().changeSubConf(json(param), false); }
        @Implementation
        protected int cancelSubCycleConf(CancelSubCycleConfParam param) { return sdk().changeSubConf(json(param), true); }
        @Implementation
        protected boolean isInConf() { return sdk().inConfOrRinging(); }
        @Implementation
        protected String getWaitingRoomManagerList() { return "{}"; }
        @Implementation
        protected String getWaitingRoomDynamicInfo() { return "{}"; }
        @Implementation
        protected String getConfListInfo() { return sdk().confList().toString(); }
        @Implementation
        protected int acceptConf(AcceptConfParam param) { return sdk().answerCall(param.getConfHandle(), json(param)); }
        @Implementation
        protected int rejectConf(int confHandle) { return sdk().answerCall(confHandle, null); }
    }

    /** Shadow of IHwmConfState. */
    @Implements(IHwmConfState.class)
    public static class ShadowIHwmConfState {
        @Implementation
        protected int setLocalVideoInfoNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setConfStateNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setShareVideoInfoNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setMajorVideoInfoNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setNormalVideoInfoNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected String getAudienceSizeInfo() { return wrap("showAudienceSizeInfo", sdk().audienceSize()); }
        @Implementation
        protected String getAllAttendeeList() { return wrap("result", sdk().attendees()); }
        @Implementation
        protected String getQOSInfo() { return "{}"; }
        @Implementation
        protected String getAudienceList() { return wrap("result", sdk().audience()); }
        @Implementation
        protected int getConfAudienceSize() { return sdk().audience().length(); }
        @Implementation
        protected boolean getConfIsAllowAudienceJoin() { return sdk().audienceJoinAllowed(); }
        @Implementation
        protected boolean getConfIsPaused() { return sdk().paused(); }
        @Implementation
        protected String getAudioQOSInfo() { return "{}"; }
        @Implementation
        protected String getDataConfQOSInfo() { return "{}"; }
        @Implementation
        protected int getJoinStatus() { return sdk().joinStatus(); }
        @Implementation
        protected String getBreakoutConfInfo() { return wrap("basicConfInfoInBreakoutConf", sdk().breakoutInfo()); }
        @Implementation
        protected String getWaitingList() { return wrap("result", sdk().waitingList()); }
        @Implementation
        protected String getServerMultiPictureInfo() { return "{}"; }
        @Implementation
        protected String getLiveWebinarInfo() { return "{}"; }
        @Implementation
        protected String getLiveWebinarShareInfo() { return "{}"; }
        @Implementation
        protected String getSpeakerList() { return "{}"; }
        @Implementation
        protected String getSelfInterpreter() { return wrap("interpreterInfo", sdk().selfInterpreter()); }
        @Implementation
        protected String getSensitiveWordInfo() { return "{}"; }
        @Implementation
        protected String getConfConnectedInfo() { return wrap("confConnectedInfo", sdk().connectedInfo()); }
        @Implementation
        protected String getConfSubtitleLanguageSrc() { return "{}"; }
        @Implementation
        protected String getConfSubtitleLanguageDst() { return "{}"; }
        @Implementation
        protected String getAttendeesListBeforeBreakoutConf() { return "{}"; }
        @Implementation
        protected String getSubConfListBeforeBreakoutConf() { return "{}"; }
        @Implementation
        protected String getSubConfListInBreakoutConf() { return wrap("result", sdk().breakoutRooms()); }
        @Implementation
        protected String getSelfBreakoutConfInfo() { return wrap("breakoutConfAttendeeInfo", sdk().selfBreakoutInfo()); }
        @Implementation
        protected String getGuestWaitingBeforeConfInfo() { return "{}"; }
        @Implementation
        protected String getAttendeeByUserId(int attendeeId) { return sdk().attendee(attendeeId).toString(); }
        @Implementation
        protected String getSelfLocalRecord() { return "{}"; }
        @Implementation
        protected String getConfLocalRecord() { return wrap("localRecordInfo", sdk().localRecord()); }
        @Implementation
        protected String getCustomMultiPictureInfo() { return "{}"; }
        @Implementation
        protected String getConfBroadcastInfo() { return "{}"; }
        @Implementation
        protected String getConfRollCallInfo() { return "{}"; }
        @Implementation
        protected String getVideoAttendeeList() { return "{}"; }
        @Implementation
        protected String getSelfConstantInfo() { return wrap("selfConstantInfo", sdk().selfConstantInfo()); }
        @Implementation
        protected String getConfPermissionMode() { return "{}"; }
        @Implementation
        protected String getConfAttendeeSize() { return wrap("attendeeSizeInfo", sdk().attendeeSize()); }
        @Implementation
        protected String getLiveAddrTypeList() { return "{}"; }
        @Implementation
        protected String getSelfName() { return wrap("nameInfo", sdk().selfName()); }
        @Implementation
        protected int getSelfRole() { return sdk().selfRole(); }
        @Implementation
        protected boolean getConfIsAllMuted() { return sdk().allMuted(); }
        @Implementation
        protected boolean getConfHasHost() { return sdk().hasHost(); }
        @Implementation
        protected String getAttendeeList() { return wrap("result", sdk().attendees()); }
        @Implementation
        protected String getRecordPictureLayoutAbilities() { return "{}"; }
        @Implementation
        protected boolean getConfIsConnected() { return sdk().inConf(); }
        @Implementation
        protected boolean getSelfHandup() { return sdk().selfHandup(); }
        @Implementation
        protected int getConfCloudLive() { return sdk().cloudLiveStatus(); }
        /** The host may stream its meeting live; the meeting may ask attendees to open or close their cameras. */
        @Implementation
        protected boolean getSelfHasCloudLivePermission() { return sdk().selfRole() == 1; }
        @Implementation
        protected boolean getSupportInviteCamera() { return sdk().inConf(); }
        @Implementation
        protected boolean getEnableForceCloseCamera() { return sdk().inConf(); }
        @Implementation
        protected boolean getEvvoVexState() { return sdk().inConf(); }
        @Implementation
        protected int getChatPermission() { return sdk().inConf() ? 2 : 1; }
        @Implementation
        protected boolean getConfIsLocked() { return sdk().locked(); }
        @Implementation
        protected boolean getConfIsOpenWaitingRoom() { return sdk().waitingRoomOpen(); }
        @Implementation
        protected boolean getConfSupportWaitingRoom() { return sdk().inConf(); }
        @Implementation
        protected boolean getConfSupportCohost() { return sdk().inConf(); }
        @Implementation
        protected boolean getConfHasCoHost() { return sdk().hasCohost(); }
        @Implementation
        protected String getWaitingRoomInfo() { return "{}"; }
        @Implementation
        protected String getBroadcastAuxPicInfo() { return "{}"; }
        @Implementation
        protected String getVideoQOSInfo() { return "{}"; }
        @Implementation
        protected String getRecordAuxAddVideoPic() { return "{}"; }
        @Implementation
        protected String getVideoNameByUserId(int userId, boolean isCompositeStream) { return "{}"; }
        @Implementation
        protected String getLocalVideoName() { return "{}"; }
        @Implementation
        protected String getConfSimuInterpret() { return wrap("result", sdk().simuInterpret()); }
        @Implementation
        protected boolean getConfIsSimuInterpretOpened() { return sdk().simuInterpretOpened(); }
        @Implementation
        protected boolean getConfIsAllowUnmute() { return sdk().allowed(0); }
        @Implementation
        protected boolean getConfIsAllowRename() { return sdk().allowed(1); }
        @Implementation
        protected boolean getIsAllowOpenCamera() { return sdk().allowed(2); }
        @Implementation
        protected boolean getEnableAllowOpenCamera() { return sdk().inConf(); }
        /** The original voice is a channel of every interpretation the host opens. */
        @Implementation
        protected boolean getEnableOriginVoice() { return sdk().simuInterpretOpened(); }
        @Implementation
        protected String getAudienceWaitingInfo() { return "{}"; }
        @Implementation
        protected String getAttendeeListInBreakoutConf() { return wrap("result", sdk().breakoutAttendees()); }
        @Implementation
        protected String getAttendeeListSupportBreakoutConf() { return "{}"; }
        @Implementation
        protected String getOnlineAttendeeListInBreakoutConf() { return "{}"; }
        @Implementation
        protected String getBreakoutConfSetting() { return wrap("breakoutConfBasicSetting", sdk().breakoutSetting()); }
        @Implementation
        protected int getBreakoutConfState() { return sdk().breakoutState(); }
        @Implementation
        protected String getInviteOpenCameraInfo() { return "{}"; }
        @Implementation
        protected String getMeetingInfo() { return wrap("meetingInfo", sdk().meetingInfo()); }
        @Implementation
        protected String getConfCloudRecord() { return wrap("cloudRecordInfo", sdk().cloudRecord()); }
        @Implementation
        protected String getRecordAbility(RecordType type) { return "{}"; }
        @Implementation
        protected String getConfHandupInfo() { return wrap("confHandupInfo", sdk().handupInfo()); }
        @Implementation
        protected boolean getConfIsSupportSubtitle() { return sdk().inConf(); }
        /** Every meeting lets its host or a co-host dial keys to a phone attendee. */
        @Implementation
        protected boolean getConfSupportSecondaryDialing() { return sdk().inConf(); }
        /** Every attendee may share, after the fraud tip (ConfShareMode 1). */
        @Implementation
        protected int getSelfShareMode() { return com.huawei.hwmsdk.enums.ConfShareMode.MODE_SHARE_NEED_TIPS.getValue(); }
    }

    /** Shadow of IHwmConfUsg. */
    @Implements(IHwmConfUsg.class)
    public static class ShadowIHwmConfUsg {
        @Implementation
        protected int setConfUsgNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setConfUsgResultCallback(long callback) { return sdk().register(callback); }
    }

    /** Shadow of IHwmDeviceMgr. */
    @Implements(IHwmDeviceMgr.class)
    public static class ShadowIHwmDeviceMgr {
        @Implementation
        protected int muteMicrophone(boolean isMute, MicOperatorType operatorType) { return sdk().muteMicrophone(isMute); }
        @Implementation
        protected boolean getMicState() { return sdk().micOn(); }
        @Implementation
        protected boolean getSpeakState() { return sdk().speakerOn(); }
        @Implementation
        protected int muteSpeaker(boolean isMute) { return sdk().muteSpeaker(isMute); }
        @Implementation
        protected int openCamera(boolean isOpen) { return sdk().openCamera(isOpen); }
        @Implementation
        protected int getCameraState() { return sdk().cameraOn() ? 1 : 0; }
        @Implementation
        protected int switchCamera() { return sdk().switchCamera(); }
        @Implementation
        protected int getUsingCameraPosition() { return sdk().cameraPosition(); }
        @Implementation
        protected int setConfDeviceNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setConfDeviceResultCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected String getCameraDevices() { return wrap("result", sdk().cameraDevices()); }
        @Implementation
        protected String getSpecialDeviceCpuLevel(SpecialDeviceBusinessType businessType) { return "{}"; }
        /** The phone rates as a middle device (CpuLevel 11): it may share its screen, with no high-end extras. */
        @Implementation
        protected int getCpuLevel() { return com.huawei.hwmsdk.enums.CpuLevel.CALL_CPU_LEVEL_MIDDLE.getValue(); }
        /** Its engine runs the segmentation models on the CPU through MNN (AlgoAbility 32). */
        @Implementation
        protected int getAlgoAbility() { return com.huawei.hwmsdk.enums.AlgoAbility.ALGO_ABILITY_MNN_CPU.getValue(); }
    }

    /** Shadow of IHwmEvvoVex. */
    @Implements(IHwmEvvoVex.class)
    public static class ShadowIHwmEvvoVex {
        @Implementation
        protected int setEvvoVexNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setEvvoVexResultCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int endConf() { return sdk().leave(true); }
        @Implementation
        protected int leaveConf() { return sdk().leave(false); }
        @Implementation
        protected int muteAllAttendee(boolean isAllExcludeHost, boolean isAllIncludeHost) { return sdk().muteAll(isAllExcludeHost); }
        @Implementation
        protected int muteAttendee(int participantId, boolean isMute) { return sdk().muteAttendee(participantId, isMute); }
        @Implementation
        protected String getSelfPermissionList() { return "{}"; }
        @Implementation
        protected int sendChatMessage(SendChatMessageInfo param) { return sdk().sendChatMessage(json(param)); }
        @Implementation
        protected int queryChatMessage(QueryChatMessageInfo param) { return sdk().queryChatMessage(json(param)); }
        @Implementation
        protected int attendeeHandsup(int attendeeId, boolean isHandup) { return sdk().handUp(attendeeId, isHandup); }
        @Implementation
        protected int removeAttendee(int participantId) { return sdk().removeAttendee(participantId); }
        @Implementation
        protected int addAttendee(AddAttendeeList attendeelist) { return sdk().addAttendee(json(attendeelist)); }
        @Implementation
        protected int rename(RenameParam param) { return sdk().rename(json(param)); }
        @Implementation
        protected int setCohostRight(int attendeeId, boolean isGrant) { return sdk().setCohostRight(attendeeId, isGrant); }
        @Implementation
        protected int grantHostRole(int attendeeId) { return sdk().grantHostRole(attendeeId); }
        @Implementation
        protected int lockConf(boolean isLock) { return sdk().lockConf(isLock); }
        @Implementation
        protected int pauseConf(boolean isPause) { return sdk().pauseConf(isPause); }
        @Implementation
        protected int allowAudienceJoin(boolean isAllow) { return sdk().allowAudienceJoin(isAllow); }
        @Implementation
        protected int openWaitingRoom(boolean isOpen) { return sdk().openWaitingRoom(isOpen); }
        @Implementation
        protected int moveToWaitingRoom(int attendeeId) { return sdk().moveToWaitingRoom(attendeeId); }
        @Implementation
        protected int setAutoMute(TerminalType type, boolean isMute) { return sdk().setAutoMute(type == TerminalType.TERMINAL_TYPE_HARD, isMute); }
        @Implementation
        protected int allowAttendeeUnMute(boolean isAllow) { return sdk().allowAttendee(0, isAllow); }
        @Implementation
        protected int allowAttendeeRename(boolean isAllow) { return sdk().allowAttendee(1, isAllow); }
        @Implementation
        protected int allowAttendeeOpenCamera(boolean isAllow) { return sdk().allowAttendee(2, isAllow); }
        @Implementation
        protected int allowAudienceSpeak(int attendeeId, boolean isAllow) { return sdk().allowAudienceSpeak(attendeeId, isAllow); }
        @Implementation
        protected int switchRoleByHost(int participantId, ConfRole role) { return sdk().switchRoleByHost(participantId, role.getValue()); }
        @Implementation
        protected int allowWaitingAttendeeEnter(int participantId, boolean isAllow) { return sdk().allowWaitingAttendeeEnter(participantId, isAllow); }
        @Implementation
        protected int operateCloudRecord(CloudRecordType type, boolean isReq) { return sdk().operateCloudRecord(type.getValue()); }
        @Implementation
        protected int broadcastAttendee(int attendeeId, boolean isSubCall) { return sdk().broadcastAttendee(attendeeId, isSubCall); }
        @Implementation
        protected int inviteShare(int attendeeId, boolean isInvite) { return sdk().inviteShare(attendeeId, isInvite); }
        @Implementation
        protected int inviteOpenCamera(int attendeeId, boolean isAudio) { return sdk().inviteOpenCamera(attendeeId, isAudio); }
        @Implementation
        protected int localRecordGrantAttendee(int participantId, boolean isAllow) { return sdk().localRecordGrantAttendee(participantId, isAllow); }
        @Implementation
        protected int setLocalRecordMode(com.huawei.hwmsdk.enums.ClientRecordMode type) { return sdk().setLocalRecordMode(type.getValue()); }
        @Implementation
        protected int answerStartCloudRecordRequest(com.huawei.hwmsdk.model.param.AnswerParam param) { return sdk().answerStartCloudRecordRequest(json(param)); }
        @Implementation
        protected int operateCloudLive(com.huawei.hwmsdk.enums.CloudLiveType type) { return sdk().operateCloudLive(type.getValue()); }
        @Implementation
        protected int openSubtitle(boolean isOpen) { return sdk().openSubtitle(isOpen); }
        @Implementation
        protected int setLanguageChannel(com.huawei.hwmsdk.model.param.LanguageChannelParam param) { return sdk().setLanguageChannel(json(param)); }
        @Implementation
        protected int joinBreakoutConfById(JoinBreakoutConfByIdParam param) { return sdk().joinBreakoutConf(json(param)); }
        @Implementation
        protected int returnMainconf(ReturnConfParam param) { return sdk().returnMainConf(json(param)); }
        @Implementation
        protected int askHelp(AskHelpParam param) { return sdk().askHelp(json(param)); }
        @Implementation
        protected int callSecondaryDialing(SecondaryDialingInfo param) { return sdk().callSecondaryDialing(json(param)); }
    }

    /** Shadow of IHwmLogin. */
    @Implements(IHwmLogin.class)
    public static class ShadowIHwmLogin {
        @Implementation
        protected int queryNonce() { return sdk().queryNonce(); }
        @Implementation
        protected int setLoginResultCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int setLoginNotifyCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int logout() { return sdk().logout(); }
        @Implementation
        protected String getLoginStateInfo() { return wrap("loginStateInfo", sdk().loginState()); }
        @Implementation
        protected String getCorpConfigInfo() { return wrap("corpConfigParam", sdk().corpConfig()); }
        @Implementation
        protected String getDeprecatedSDKCheckInfo() { return "{}"; }
        @Implementation
        protected int queryVersionInfo(VersionInfo info) { return sdk().queryVersionInfo(json(info)); }
    }

    /** Shadow of IHwmNetwork. */
    @Implements(IHwmNetwork.class)
    public static class ShadowIHwmNetwork {
        @Implementation
        protected String getNetworkModeInfo(AccessAddrType addrType) { return "{}"; }
        @Implementation
        protected int setServerAddress(ServerInfo info) { return sdk().setServerAddress(json(info)); }
    }

    /** Shadow of IHwmPrivateConfMgr. */
    @Implements(IHwmPrivateConfMgr.class)
    public static class ShadowIHwmPrivateConfMgr {
        @Implementation
        protected int setPrivateConfMgrResultCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int setPrivateConfMgrNotifyCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int joinConfByRandom(ConfJoinByRandomParam info) { return sdk().join(json(info), "random", !json(info).optBoolean("hasLogined")); }
        @Implementation
        protected int joinConfByLink(ConfJoinByLinkParam param) { return sdk().join(json(param), "link", !json(param).optBoolean("hasLogined")); }
        @Implementation
        protected String getConfBaseInfo(String confId) { return wrap("confBaseInfo", sdk().confBaseInfo(confId)); }
        @Implementation
        protected int getConfPairState() { return sdk().confPairState(); }
        @Implementation
        protected int queryHistoryConflist(long beginTime, long endTime) { return sdk().queryHistory(beginTime, endTime, false); }
        @Implementation
        protected int queryLocalHistoryConflist(long beginTime, long endTime) { return sdk().queryHistory(beginTime, endTime, true); }
        @Implementation
        protected int queryNonceByType(com.huawei.hwmsdk.enums.NonceType nonceType) { return sdk().queryNonceByType(); }
        @Implementation
        protected int queryHistoryConfAttendee(String confId) { return sdk().queryHistoryAttendees(confId); }
        @Implementation
        protected int bookCtdConf(BookConfParam param) { return sdk().bookCtdConf(json(param)); }
        @Implementation
        protected int checkNeedSliderAuth(String nonce, String userId) { return sdk().checkNeedSliderAuth(nonce); }
        @Implementation
        protected int refreshSlider() { return sdk().refreshSlider(); }
        @Implementation
        protected int requestVerifycode(int countryCodeId, int autoRegisterMode) { return sdk().requestVerifycode(countryCodeId); }
        @Implementation
        protected int joinConfByVerifyCode(String verfycode, AutoRegisterMode autoLoginMode, int countryCodeId) {
            return sdk().joinConfByVerifyCode(verfycode);
        }
        @Implementation
        protected int endQrCodePair() { return sdk().endQrCodePair(); }
    }

    /** Shadow of IHwmPrivateConfShare. */
    @Implements(IHwmPrivateConfShare.class)
    public static class ShadowIHwmPrivateConfShare {
        @Implementation
        protected int setPrivateConfShareResultCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int setPrivateConfShareNotifyCallback(long callbackAddr) { return sdk().register(callbackAddr); }
    }

    /** Shadow of IHwmPrivateConfState. */
    @Implements(IHwmPrivateConfState.class)
    public static class ShadowIHwmPrivateConfState {
        @Implementation
        protected int setPrivateConfStateNotifyCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected boolean getSupportAnnotationPermission() { return true; }
        @Implementation
        protected int getAnnotationPermission(boolean isOthersConf) { return sdk().annotationPermission(); }
    }

    /** Shadow of IHwmPrivateDeviceMgr. */
    @Implements(IHwmPrivateDeviceMgr.class)
    public static class ShadowIHwmPrivateDeviceMgr {
        /** The phone's media engine separates the speaker from the background (blur, pictures); it has no super resolution. */
        @Implementation
        protected String getAICapability() { return "{\"aICapability\":{\"supportBackgroundProcess\":true,\"supportSuperResolution\":false}}"; }
        @Implementation
        protected int setPrivateConfDeviceResultCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int setVirtualBackground(com.huawei.hwmsdk.model.result.VirtualBackgroundInfo info) { return sdk().setVirtualBackground(json(info)); }
        @Implementation
        protected int setPrivateConfDeviceNotifyCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int setPrivateE2EENotifyCallback(long callbackAddr) { return sdk().register(callbackAddr); }
    }

    /** Shadow of IHwmPrivateEvvoVex. */
    @Implements(IHwmPrivateEvvoVex.class)
    public static class ShadowIHwmPrivateEvvoVex {
        @Implementation
        protected int setPrivateEvvoVexResultCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int setPrivateEvvoVexNotifyCallback(long callbackAddr) { return sdk().register(callbackAddr); }
        @Implementation
        protected int setAnnotationPermission(AnnotationPermission permission, boolean needAnnoDetsExport) { return sdk().setAnnotationPermission(permission.getValue()); }
        @Implementation
        protected String getConfExtendConfig() { return "{}"; }
        @Implementation
        protected int inviteHardTerminalByScanQRCode(com.huawei.hwmsdk.model.param.InviteHardTerminalParam param) { return sdk().inviteHardTerminal(json(param)); }
    }

    /** Shadow of IHwmPrivateLogin. */
    @Implements(IHwmPrivateLogin.class)
    public static class ShadowIHwmPrivateLogin {
        @Implementation
        protected int setPrivateLoginResultCallback(long hCallback) { return sdk().register(hCallback); }
        @Implementation
        protected int setPrivateLoginNotifyCallback(long hCallback) { return sdk().register(hCallback); }
        @Implementation
        protected int loginByAccount(AccountAuthInfo accountAuthInfo) { return sdk().loginByAccount(json(accountAuthInfo)); }
        @Implementation
        protected int loginByUsgToken(UsgTokenAuthInfo usgTokenAuthInfo) { return sdk().loginByToken(json(usgTokenAuthInfo)); }
        @Implementation
        protected int loginByNonce(NonceAuthInfo nonceAuthInfo) { return sdk().loginByNonce(json(nonceAuthInfo)); }
        @Implementation
        protected String getLoginPrivateStateInfo() { return wrap("loginPrivateStateInfo", sdk().privateLoginState()); }
        @Implementation
        protected String getVmrInfoList() { return "{\"result\":[]}"; }
        @Implementation
        protected int loginByVerifyCode(VerifyCodeAuthInfo verifyCodeAuthInfo) { return sdk().loginByVerifyCode(json(verifyCodeAuthInfo)); }
        @Implementation
        protected String getUserConfigInfo() { return "{\"config\":{}}"; }
        @Implementation
        protected String getConfigInfo() { return "{\"config\":{}}"; }
        @Implementation
        protected String getLatestConfNoticeInfo() { return "{}"; }
        @Implementation
        protected int sendReqVerifyCode(ReqVerifyCodeParam reqVerifyCodeParam) { return sdk().sendReqVerifyCode(json(reqVerifyCodeParam)); }
        @Implementation
        protected int registerRequestVerifyCode(com.huawei.hwmsdk.model.result.RegisterVerifyInfo info) { return sdk().registerRequestVerifyCode(json(info)); }
        @Implementation
        protected int userRegisterPreVerify(com.huawei.hwmsdk.model.param.PreVerifyParam param) { return sdk().userRegisterPreVerify(json(param)); }
        @Implementation
        protected int userRegister(com.huawei.hwmsdk.model.param.UserRegParam param) { return sdk().userRegister(json(param)); }
        @Implementation
        protected int loginByRegister(com.huawei.hwmsdk.model.result.RegisterAuthInfo info) { return sdk().loginByRegister(json(info)); }
        @Implementation
        protected int requestSlider(com.huawei.hwmsdk.model.result.RequestSliderInfo info) { return sdk().requestSlider(json(info)); }
        @Implementation
        protected int checkSlider(com.huawei.hwmsdk.model.result.CheckSliderInfo info) { return sdk().checkSlider(json(info)); }
        @Implementation
        protected int requestControllerSlider(com.huawei.hwmsdk.model.result.RequestControllerSliderInfo info) { return sdk().requestControllerSlider(json(info)); }
        @Implementation
        protected int checkControllerSlider(com.huawei.hwmsdk.model.result.CheckControllerSliderInfo info) { return sdk().checkControllerSlider(json(info)); }
        @Implementation
        protected int requestPair(com.huawei.hwmsdk.model.result.RequestPairInfo info) { return sdk().requestPair(json(info)); }
        @Implementation
        protected int checkVerifyCode(com.huawei.hwmsdk.model.param.CheckVerifyCodeParam param) { return sdk().checkVerifyCode(json(param)); }
        @Implementation
        protected int resetPassword(com.huawei.hwmsdk.model.param.ResetPasswordParam param) { return sdk().resetPassword(json(param)); }
        @Implementation
        protected int changeRegisterPwd(com.huawei.hwmsdk.model.param.RegisterPwdParam param) { return sdk().changeRegisterPwd(json(param)); }
        @Implementation
        protected int unbindThirdApp(com.huawei.hwmsdk.model.result.ThirdAppInfo info) { return sdk().unbindThirdApp(json(info)); }
        @Implementation
        protected int queryCorpApplicantList(QueryCorpApplicantListParam param) { return sdk().queryCorpApplicantList(json(param)); }
        @Implementation
        protected int acceptCorpApplicant(String applicantId) { return sdk().answerCorpApplicant(applicantId, true); }
        @Implementation
        protected int rejectCorpApplicant(String applicantId) { return sdk().answerCorpApplicant(applicantId, false); }
        @Implementation
        protected int getSSOAuthorizeUrl(String domain) { return sdk().getSsoAuthorizeUrl(domain); }
        @Implementation
        protected int loginBySSO(com.huawei.hwmsdk.model.result.SSOAuthInfo info) { return sdk().loginBySso(json(info)); }
        @Implementation
        protected int querySSOSchemaConfig(String organizationName) { return sdk().querySsoSchemaConfig(organizationName); }
        @Implementation
        protected int loginByWechat(com.huawei.hwmsdk.model.result.WechatAuthInfo info) { return sdk().loginByWechat(); }
        @Implementation
        protected int bindAccountByWeChat(com.huawei.hwmsdk.model.result.BindWechatInfo info) { return sdk().bindAccountByWeChat(json(info)); }
        @Implementation
        protected int queryInvitationCode(String applicantId) { return sdk().queryInvitationCode(applicantId); }
        @Implementation
        protected int registerCorp(com.huawei.hwmsdk.model.param.RegisterCorpParam param) { return sdk().registerCorp(json(param)); }
        @Implementation
        protected int scanPairCodeForJoin(com.huawei.hwmsdk.model.param.ScanJoinConfParam param) { return sdk().scanPairCodeForJoin(json(param)); }
    }

    /** Shadow of IHwmPrivateNetwork. */
    @Implements(IHwmPrivateNetwork.class)
    public static class ShadowIHwmPrivateNetwork {
        @Implementation
        protected String getSvnUrl() { return sdk().mediaServerUrl(); }
        @Implementation
        protected String getMsUrl() { return sdk().mediaServerUrl(); }
        @Implementation
        protected int setLocalIp(String localIpAddress) { return sdk().setLocalIp(localIpAddress); }
    }

    /** Shadow of IHwmPrivateUtils. */
    @Implements(IHwmPrivateUtils.class)
    public static class ShadowIHwmPrivateUtils {
        @Implementation
        protected int setPrivateUtilsResultCallback(long hCallback) { return sdk().register(hCallback); }
        @Implementation
        protected int setPrivateUtilsNotifyCallback(long hCallback) { return sdk().register(hCallback); }
        @Implementation
        protected String getDeviceGuid() { return "{}"; }
        @Implementation
        protected int setNetDetectSrvs(com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs srvs) { return sdk().setNetDetectSrvs(json(srvs)); }
        @Implementation
        protected int netDetect(int type) { return sdk().netDetect(type); }
    }

    /** Shadow of IHwmUtils. */
    @Implements(IHwmUtils.class)
    public static class ShadowIHwmUtils {
        @Implementation
        protected int setUtilsResultCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected int setUtilsNotifyCallback(long callback) { return sdk().register(callback); }
        @Implementation
        protected String getDeviceGuid() { return "{}"; }
    }
}
