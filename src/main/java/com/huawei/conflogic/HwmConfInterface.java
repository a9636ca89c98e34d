/*
 * Bridges a conference engine reached through private native methods and one registered
 * HwmConfNotifyCallback. Outbound requests enter through the public instance methods, which either
 * forward plain ints and strings or first pass a request object through ifGson.a and hand the
 * resulting String to the matching native method, returning its int unchanged. Inbound
 * notifications arrive as a message code plus a string through onCallback or
 * processNotifyCallback, are wrapped in an a_2 reader, and are routed by postMsg, which picks the
 * notification class for the code, asks ifGson.a for an instance and calls one callback method
 * with it. On Android that routing is posted to a Handler on the main looper; elsewhere it runs on
 * the calling thread. setCallback must have run before routing happens, or the message is dropped.
 */
package com.huawei.conflogic;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import b.f.a.a0.a_2;
import b.f.a.f;

import java.io.StringReader;

/**
 * One process-wide instance: the constructor is private and getInstance returns the static field.
 * Every caller therefore shares the same callback slot, Handler and ifGson object, and a later
 * setCallback replaces the listener for all of them.
 */
public class HwmConfInterface {
    /**
     * Message codes compared against the msgType passed to onCallback; postMsg has one case per
     * constant. Java rejects duplicate case labels, so every value must stay distinct. The
     * numbering skips values such as 97 and 101 to 105, and a msgType with no constant falls
     * through to the default branch with no callback.
     */
    private static final int MSG_ON_SWITCH_UITHREAD_CALLBACK = 0;
    private static final int MSG_ON_CREATECONF_CALLBACK = 1;
    private static final int MSG_ON_BOOKCONF_CALLBACK = 2;
    private static final int MSG_ON_LEAVECONF_CALLBACK = 3;
    private static final int MSG_ON_JOINCONF_CALLBACK = 4;
    private static final int MSG_ON_GETCONFINFOFAIL_CALLBACK = 5;
    private static final int MSG_ON_CALLINCOMING_CALLBACK = 6;
    private static final int MSG_ON_CONFINCOMMING_CALLBACK = 7;
    private static final int MSG_ON_SPKDEVSELECT_CALLBACK = 8;
    private static final int MSG_ON_ISSRTPMODE_CALLBACK = 9;
    private static final int MSG_ON_NOCAMERA_CALLBACK = 10;
    private static final int MSG_ON_GETDEVICEINFO_CALLBACK = 11;
    private static final int MSG_ON_UPDATECONFINFO_CALLBACK = 12;
    private static final int MSG_ON_REQUESETCHAIRMAN_CALLBACK = 13;
    private static final int MSG_ON_RELEASECHAIRMAN_CALLBACK = 14;
    private static final int MSG_ON_CALLATTENDEE_CALLBACK = 15;
    private static final int MSG_ON_HANGUPATTENDEE_CALLBACK = 16;
    private static final int MSG_ON_MUTECONF_CALLBACK = 17;
    private static final int MSG_ON_MUTEATTENDEE_CALLBACK = 18;
    private static final int MSG_ON_ADDATTENDEE_CALLBACK = 19;
    private static final int MSG_ON_DELATTENDEE_CALLBACK = 20;
    private static final int MSG_ON_ATTENDEELISTUPDATE_CALLBACK = 21;
    private static final int MSG_ON_GETCONFLIST_CALLBACK = 22;
    private static final int MSG_ON_GETVMRLIST_CALLBACK = 23;
    private static final int MSG_ON_GETCONFINFO_CALLBACK = 24;
    private static final int MSG_ON_DELCONF_CALLBACK = 25;
    private static final int MSG_ON_REGISTERSIP_CALLBACK = 26;
    private static final int MSG_ON_STARTCALL_CALLBACK = 27;
    private static final int MSG_ON_ADDVIDEO_CALLBACK = 28;
    private static final int MSG_ON_DELVIDEO_CALLBACK = 29;
    private static final int MSG_ON_MODIDYVIDEO_CALLBACK = 30;
    private static final int MSG_ON_REFRESHVIEW_CALLBACK = 31;
    private static final int MSG_ON_SIPKICKOFF_CALLBACK = 32;
    private static final int MSG_ON_SETSITENAME_CALLBACK = 33;
    private static final int MSG_ON_SVCDESTROYWND_CALLBACK = 34;
    private static final int MSG_ON_SVCADDWND_CALLBACK = 35;
    private static final int MSG_ON_SVCUPDATEWND_CALLBACK = 36;
    private static final int MSG_ON_CALLCONNECTED_CALLBACK = 37;
    private static final int MSG_ON_CALLENDED_CALLBACK = 38;
    private static final int MSG_ON_CALLSESSIONMODIFY_CALLBACK = 39;
    private static final int MSG_ON_SVCUPDATEMODE_CALLBACK = 40;
    private static final int MSG_ON_SVCSETVIEWMODE_CALLBACK = 41;
    private static final int MSG_ON_SVCPAGENUM_CALLBACK = 42;
    private static final int MSG_ON_TRANSTOCONF_CALLBACK = 43;
    private static final int MSG_ON_TRANSTOCONF_NOTIFY_CALLBACK = 44;
    private static final int MSG_ON_DATACONFJOINRESULT_CALLBACK = 45;
    private static final int MSG_ON_DATACONFSHOWCONTROL_CALLBACK = 46;
    private static final int MSG_ON_DATACONFSHOWRECV_CALLBACK = 47;
    private static final int MSG_ON_DATACONFANNOSTATUS_CALLBACK = 48;
    private static final int MSG_ON_DATACONFSHOWWB_CALLBACK = 49;
    private static final int MSG_ON_DECODE_SUCCESS_CALLBACK = 50;
    private static final int MSG_ON_ONEKEYJOINCONF_NOTIFY_CALLBACK = 51;
    private static final int MSG_ON_MOBILE_ONLINEATTENDEE_UPDATE_CALLBACK = 52;
    private static final int MSG_ON_MOBILE_ALLATTENDEE_UPDATE_CALLBACK = 53;
    private static final int MSG_ON_MOBILE_TRANSTOCONF_CALLBACK = 54;
    private static final int MSG_ON_MOBILE_CONFCONNECTED_CALLBACK = 55;
    private static final int MSG_ON_MOBILE_WATCH_IND_CALLBACK = 56;
    private static final int MSG_ON_TRANSCHAIRMAN_CALLBACK = 57;
    private static final int MSG_ON_BROADCAST_CALLBACK = 58;
    private static final int MSG_ON_CANCELBROADCAST_CALLBACK = 59;
    private static final int MSG_ON_HANDSUPORDOWN_CALLBACK = 60;
    private static final int MSG_ON_HANDSDOWNATTENDEE_CALLBACK = 61;
    private static final int MSG_ON_SPEAKERSLIST_CALLBACK = 62;
    private static final int MSG_ON_BROADCASTSTATUS_CALLBACK = 63;
    private static final int MSG_ON_BIGCONFPARAMS_CALLBACK = 64;
    private static final int MSG_ON_DATACONFREMOTECONTROLSTATUS_CALLBACK = 65;
    private static final int MSG_ON_REFRESH_WINDOW_CELL_CALLBACK = 66;
    private static final int MSG_ON_CONF_ENDED_IND_CALLBACK = 67;
    private static final int MSG_ON_AVC_WATCHED_ATTENDEELEAVE_CALLBACK = 68;
    private static final int MSG_ON_CONFSTATEINFO_CALLBACK = 69;
    private static final int MSG_ON_DEVICESSTATE_CALLBACK = 70;
    private static final int MSG_ON_CONFENDED_CALLBACK = 71;
    private static final int MSG_ON_DEVICES_HOWLSTATUS_CALLBACK = 72;
    private static final int MSG_RECONNECT_STATUS_CALLBACK = 73;
    private static final int MSG_ON_RECORD_PERMISSION_CALLBACK = 74;
    private static final int MSG_ON_RECORD_STATUS_CALLBACK = 75;
    private static final int MSG_ON_RECORD_TYPE_CALLBACK = 76;
    private static final int MSG_ON_OPERATE_RECORD_ERROR_CALLBACK = 77;
    private static final int MSG_ON_RECORD_WHEN_ENDCONF_CALLBACK = 78;
    private static final int MSG_ON_DATACONFNAMECHANGE_CALLBACK = 79;
    private static final int MSG_ON_CHANGEPERSONALCONFINFO_CALLBACK = 80;
    private static final int MSG_ON_MOBILE_BROADCAST_CALLBACK = 81;
    private static final int MSG_ON_ONEKEYENTERCONFFAILED_CALLBACK = 82;
    private static final int MSG_ON_ANONY_JOINCONF_NEEDPWD_CALLBACK = 83;
    private static final int MSG_ON_ANONY_JOINCONF_FAIL_CALLBACK = 84;
    private static final int MSG_ON_ANONY_JOINCONF_LOGINSUCCESS_CALLBACK = 85;
    private static final int MSG_ON_LOCAL_NETWORK_QUALITY_CHANGE_CALLBACK = 86;
    private static final int MSG_ON_VIDEO_BW_SWITCH_CAMERA_NOTIFY_CALLBACK = 87;
    private static final int MSG_ON_CORP_RECORD_CONF_NOTIFY_CALLBACK = 88;
    private static final int MSG_ON_ANONY_JOINCONF_LOGOUT_CALLBACK = 89;
    private static final int MSG_ON_ADDATTENDEEWITHPWD_CALLBACK = 90;
    private static final int MSG_ON_CREATEVIDEOPREVIEWWND_CALLBACK = 91;
    private static final int MSG_ON_CONF_PAIR_RESULT_CALLBACK = 92;
    private static final int MSG_ON_CONF_PAIR_CANCEL_NOTIFY_CALLBACK = 93;
    private static final int MSG_ON_ENTER_PAIR_CONF_RET_NOTIFI_CALLBACK = 94;
    private static final int MSG_ON_STOP_CALL_RING_NOTIFY_CALLBACK = 95;
    private static final int MSG_ON_CONF_NO_STREAM_NOTIFY = 96;
    private static final int MSG_ON_MEDIA_TRACE_LOG_NOTIFY = 98;
    private static final int MSG_ON_SERVER_IP_CHANGE_NOTIFY_CALLBACK = 99;
    private static final int MSG_ON_ANONY_GETCONFINFO_CALLBACK = 100;
    private static final int MSG_ON_MODIFY_CONF_RESULT_CALLBACK = 106;
    private static final int MSG_ON_LOCK_CONF_RESULT_CALLBACK = 107;
    private static final int MSG_ON_LOCK_SHARE_RESULT_CALLBACK = 108;
    private static final int MSG_ON_OPERATE_AI_CONF_RECORD_RESULT_CALLBACK = 111;
    private static final int MSG_ON_AI_CONF_RECORD_STATE_NOTIFY_CALLBACK = 112;
    private static final int MSG_ON_MIC_INPUT_LEVEL_CHANGE_NOTIFY_CALLBACK = 114;
    private static final int MSG_ON_EACH_WND_NET_QUALITY_CHANGE_NOTIFY_CALLBACK = 115;
    private static final int MSG_ON_LOW_NET_QUALITY_NOTIFY_CALLBACK = 116;
    private static final int MSG_ON_ANONY_ENTER_CONF_WITH_CONF_ID_CALLBACK = 117;
    private static final int MSG_ON_BOOKCONFCTD_CALLBACK = 120;
    private static final int MSG_ON_JOIN_CONF_BY_ID_RESULT_CALLBACK = 121;
    private static final int MSG_ON_REQUSET_VERIFY_CODE_NOTIFY_CALLBACK = 122;
    private static final int MSG_ON_CHECK_NEED_SLIDER_AUTH_CALLBACK = 123;
    private static final int MSG_ON_JOIN_ANONYMOUS_CONF_BY_VERIFYCODE_CALLBACK = 124;
    private static final int MSG_ON_GET_RTC_SIGNATURE_CALLBACK = 125;
    private static final int MSG_ON_CONF_SERVER_TYPE_NOTIFY_CALLBACK = 126;
    private static final int MSG_ON_MODIFY_UNMUTE_NOTIFY_CALLBACK = 128;
    private static final int MSG_ON_RENAME_SITE_NOTIFY_CALLBACK = 129;
    private static final int MSG_ON_MUTE_CHAT_RESULT_CALLBACK = 130;
    private static final int MSG_ON_REINVITE_RESULT_NOTIFY_CALLBACK = 131;
    private static final int MSG_ON_AUDIENCE_UPDATE_NOTIFY_CALLBACK = 134;
    private static final int MSG_ON_CONF_SELF_INFO_NOTIFY_CALLBACK = 137;
    private static final int MSG_ON_ALLOW_AUDIENCE_SPEAK_RESULT_CALLBACK = 139;
    private static final int MSG_ON_ALLOW_AUDIENCE_JOIN_RESULT_CALLBACK = 140;
    private static final int MSG_ON_WAIT_INFO_NOTIFY_CALLBACK = 141;
    private static final int MSG_ON_PAUSE_CONF_RESULT_CALLBACK = 142;
    private static final int MSG_ON_VOICE_DETECT_NOTIFY_CALLBACK = 143;
    private static final int MSG_ON_SET_LANGUAGECHANNEL_RESULT_CALLBACK = 146;
    private static final int MSG_ON_INTERPRETER_CONFIRM_RESULT_CALLBACK = 147;
    private static final int MSG_ON_PROCESSCIRCLE_NOTIFY_CALLBACK = 151;
    private static final int MSG_ON_CAPTURETYPECHANGED_NOTIFY_CALLBACK = 152;
    private static final int MSG_ON_ASYNADDATTENDEE_RESULT_CALLBACK = 154;
    private static final int MSG_ON_CHAIR_MAN_RENAME_CALLBACK = 156;
    private static final int MSG_ON_SET_COHOST_RESULT_CALLBACK = 157;
    private static final int MSG_ON_LOCALRECORD_MODE_CHANGE_CALLBACK = 158;
    private static final int MSG_ON_LOCALRECORD_GRANTATTENDEE_CALLBACK = 159;
    private static final int MSG_ON_LOCALRECORD_GRANTALLATTENDEE_CALLBACK = 160;
    private static final int MSG_ON_LOCALRECORD_TRANSCODE_NOTIFY_CALLBACK = 161;
    private static final int MSG_ON_SWITCH_ROLE_RESULT_CALLBACK = 162;
    private static final int MSG_ON_SWITCH_ROLE_CALLBACK = 163;
    private static final int MSG_ON_JOIN_VMR_CONFLICTNOTIFY_CALLBACK = 165;

    /**
     * Built during class initialization, so the constructor, including its read of Build.BRAND,
     * runs once and finishes before getInstance can hand the object out.
     */
    private static HwmConfInterface interfaceServiceIns = new HwmConfInterface();
    /**
     * The only listener that inbound messages reach. It is null until setCallback runs, and
     * postMsg reads it when dispatch actually happens, not when the message arrives.
     */
    private HwmConfNotifyCallback callback;
    /**
     * Shared by the outbound wrappers, which pass request objects through ifGson.a, and by postMsg
     * and the string getters, which pass text plus a target class through it. On Android the
     * inbound use runs on the main thread, while outbound calls run on whatever thread the caller
     * uses.
     */
    private f ifGson = new f();
    /**
     * Bound to the main looper when isAndroid is true and left null otherwise. onCallback touches
     * it only under the same isAndroid test, so the null is never dereferenced there.
     */
    private Handler mHandler;
    /**
     * Set once in the constructor and never changed. It decides whether onCallback posts
     * notifications to mHandler or dispatches them inline on the caller's thread.
     */
    private boolean isAndroid;

    /**
     * Treats the process as Android when Build.BRAND is a non-null string of length at least one.
     * A null or zero-length brand gives isAndroid false and no Handler; any other brand gives a
     * Handler on the main looper.
     */
    private HwmConfInterface() {
        String brand = android.os.Build.BRAND;
        // The null test must come first so that length() is never called on a null brand; the
        // length test then treats a zero-length brand the same as a missing one.
        isAndroid = ((brand != null) && (brand.length() > 0));
        // Looper.getMainLooper() lets the Handler be built on any thread, including one without a
        // looper of its own, such as the thread doing class initialization. Runnables posted to it
        // later run on the UI thread.
        mHandler = isAndroid ? (new Handler(Looper.getMainLooper())) : null;
    }

    /**
     * Returns the same object on every call; no second instance can be made, so there is exactly
     * one callback slot per process.
     */
    public static HwmConfInterface getInstance() {
        return interfaceServiceIns;
    }

    /**
     * Dispatches one inbound notification. After the callback check, the switch uses msgType to
     * choose which notification class to request from ifGson.a with the reader, and which single
     * callback method receives the result. On Android this runs from the runnable onCallback
     * posted to the main thread; otherwise it runs inline. Each call gets its own jReader built by
     * onCallback, so notifications never share a reader.
     */
    private void postMsg(int msgType, a_2 jReader) {
        // Checked at dispatch time, so a message that arrived while a callback was set is still
        // dropped if setCallback(null) ran before the main thread reached it. In that case the
        // reader is never passed to ifGson.a.
        if (callback == null) {
            return;
        }

        // Every case follows one pattern: request the class for that code, call one callback
        // method, then break. Adding a notification means a new constant, a new case and a new
        // method on HwmConfNotifyCallback. A missing break would also run the following case with
        // the same reader.
        switch (msgType) {
        case MSG_ON_SWITCH_UITHREAD_CALLBACK: {
            HwmConfOnSwitchUiThread obj = ifGson.a(jReader, HwmConfOnSwitchUiThread.class);
            callback.onSwitchUiThread(obj);
        }
            break;
        case MSG_ON_CREATECONF_CALLBACK: {
            HwmConfOnCreateconfResult obj = ifGson.a(jReader, HwmConfOnCreateconfResult.class);
            callback.onCreateconfResult(obj);
        }
            break;
        case MSG_ON_BOOKCONF_CALLBACK: {
            HwmConfOnBookconfResult obj = ifGson.a(jReader, HwmConfOnBookconfResult.class);
            callback.onBookconfResult(obj);
        }
            break;
        case MSG_ON_LEAVECONF_CALLBACK: {
            HwmConfOnLeaveconfResult obj = ifGson.a(jReader, HwmConfOnLeaveconfResult.class);
            callback.onLeaveconfResult(obj);
        }
            break;
        // Despite the constant's name, code 4 is built as HwmConfOnJoinconfNeedpwdNotify and
        // delivered to onJoinconfNeedpwdNotify.
        case MSG_ON_JOINCONF_CALLBACK: {
            HwmConfOnJoinconfNeedpwdNotify obj = ifGson.a(jReader, HwmConfOnJoinconfNeedpwdNotify.class);
            callback.onJoinconfNeedpwdNotify(obj);
        }
            break;
        case MSG_ON_GETCONFINFOFAIL_CALLBACK: {
            HwmConfOnGetConfinfoFailNotify obj = ifGson.a(jReader, HwmConfOnGetConfinfoFailNotify.class);
            callback.onGetConfinfoFailNotify(obj);
        }
            break;
        // Code 6 builds HwmConfOnCallIncommingNotify and code 7 builds
        // HwmConfOnConfIncomingNotify. The two class names are spelled differently, and each must
        // match the callback method's parameter type exactly.
        case MSG_ON_CALLINCOMING_CALLBACK: {
            HwmConfOnCallIncommingNotify obj = ifGson.a(jReader, HwmConfOnCallIncommingNotify.class);
            callback.onCallIncommingNotify(obj);
        }
            break;
        case MSG_ON_CONFINCOMMING_CALLBACK: {
            HwmConfOnConfIncomingNotify obj = ifGson.a(jReader, HwmConfOnConfIncomingNotify.class);
            callback.onConfIncomingNotify(obj);
        }
            break;
        case MSG_ON_SPKDEVSELECT_CALLBACK: {
            HwmConfOnSpkDevSelectNotify obj = ifGson.a(jReader, HwmConfOnSpkDevSelectNotify.class);
            callback.onSpkDevSelectNotify(obj);
        }
            break;
        case MSG_ON_ISSRTPMODE_CALLBACK: {
            HwmConfOnIsSrtpModeNotify obj = ifGson.a(jReader, HwmConfOnIsSrtpModeNotify.class);
            callback.onIsSrtpModeNotify(obj);
        }
            break;
        case MSG_ON_NOCAMERA_CALLBACK: {
            HwmConfOnNoCameraNotify obj = ifGson.a(jReader, HwmConfOnNoCameraNotify.class);
            callback.onNoCameraNotify(obj);
        }
            break;
        case MSG_ON_GETDEVICEINFO_CALLBACK: {
            HwmConfOnGetDeviceInfoResult obj = ifGson.a(jReader, HwmConfOnGetDeviceInfoResult.class);
            callback.onGetDeviceInfoResult(obj);
        }
            break;
        case MSG_ON_UPDATECONFINFO_CALLBACK: {
            HwmConfOnUpdateConfinfoNotify obj = ifGson.a(jReader, HwmConfOnUpdateConfinfoNotify.class);
            callback.onUpdateConfinfoNotify(obj);
        }
            break;
        case MSG_ON_REQUESETCHAIRMAN_CALLBACK: {
            HwmConfOnReqChairmanResult obj = ifGson.a(jReader, HwmConfOnReqChairmanResult.class);
            callback.onReqChairmanResult(obj);
        }
            break;
        case MSG_ON_RELEASECHAIRMAN_CALLBACK: {
            HwmConfOnReleaseChairmanResult obj = ifGson.a(jReader, HwmConfOnReleaseChairmanResult.class);
            callback.onReleaseChairmanResult(obj);
        }
            break;
        case MSG_ON_CALLATTENDEE_CALLBACK: {
            HwmConfOnCallAttendeeResult obj = ifGson.a(jReader, HwmConfOnCallAttendeeResult.class);
            callback.onCallAttendeeResult(obj);
        }
            break;
        case MSG_ON_HANGUPATTENDEE_CALLBACK: {
            HwmConfOnHangupAttendeeResult obj = ifGson.a(jReader, HwmConfOnHangupAttendeeResult.class);
            callback.onHangupAttendeeResult(obj);
        }
            break;
        case MSG_ON_MUTECONF_CALLBACK: {
            HwmConfOnMuteConfResult obj = ifGson.a(jReader, HwmConfOnMuteConfResult.class);
            callback.onMuteConfResult(obj);
        }
            break;
        case MSG_ON_MUTEATTENDEE_CALLBACK: {
            HwmConfOnMuteAttendeeResult obj = ifGson.a(jReader, HwmConfOnMuteAttendeeResult.class);
            callback.onMuteAttendeeResult(obj);
        }
            break;
        case MSG_ON_ADDATTENDEE_CALLBACK: {
            HwmConfOnAddAttendeeResult obj = ifGson.a(jReader, HwmConfOnAddAttendeeResult.class);
            callback.onAddAttendeeResult(obj);
        }
            break;
        case MSG_ON_DELATTENDEE_CALLBACK: {
            HwmConfOnDelAttendeeResult obj = ifGson.a(jReader, HwmConfOnDelAttendeeResult.class);
            callback.onDelAttendeeResult(obj);
        }
            break;
        case MSG_ON_ATTENDEELISTUPDATE_CALLBACK: {
            HwmConfOnAttendeelistUpdate obj = ifGson.a(jReader, HwmConfOnAttendeelistUpdate.class);
            callback.onAttendeelistUpdate(obj);
        }
            break;
        case MSG_ON_GETCONFLIST_CALLBACK: {
            HwmConfOnGetConfListResult obj = ifGson.a(jReader, HwmConfOnGetConfListResult.class);
            callback.onGetConfListResult(obj);
        }
            break;
        case MSG_ON_GETVMRLIST_CALLBACK: {
            HwmConfOnGetVmrListResult obj = ifGson.a(jReader, HwmConfOnGetVmrListResult.class);
            callback.onGetVmrListResult(obj);
        }
            break;
        case MSG_ON_GETCONFINFO_CALLBACK: {
            HwmConfOnGetConfInfoResult obj = ifGson.a(jReader, HwmConfOnGetConfInfoResult.class);
            callback.onGetConfInfoResult(obj);
        }
            break;
        case MSG_ON_DELCONF_CALLBACK: {
            HwmConfOnDelConfResult obj = ifGson.a(jReader, HwmConfOnDelConfResult.class);
            callback.onDelConfResult(obj);
        }
            break;
        case MSG_ON_REGISTERSIP_CALLBACK: {
            HwmConfOnRegisterSipResult obj = ifGson.a(jReader, HwmConfOnRegisterSipResult.class);
            callback.onRegisterSipResult(obj);
        }
            break;
        case MSG_ON_STARTCALL_CALLBACK: {
            HwmConfOnStartCallResult obj = ifGson.a(jReader, HwmConfOnStartCallResult.class);
            callback.onStartCallResult(obj);
        }
            break;
        case MSG_ON_ADDVIDEO_CALLBACK: {
            HwmConfOnAddVideoNotify obj = ifGson.a(jReader, HwmConfOnAddVideoNotify.class);
            callback.onAddVideoNotify(obj);
        }
            break;
        case MSG_ON_DELVIDEO_CALLBACK: {
            HwmConfOnDelVideoNotify obj = ifGson.a(jReader, HwmConfOnDelVideoNotify.class);
            callback.onDelVideoNotify(obj);
        }
            break;
        case MSG_ON_MODIDYVIDEO_CALLBACK: {
            HwmConfOnModifyVideoResult obj = ifGson.a(jReader, HwmConfOnModifyVideoResult.class);
            callback.onModifyVideoResult(obj);
        }
            break;
        case MSG_ON_REFRESHVIEW_CALLBACK: {
            HwmConfOnRefreshViewNotify obj = ifGson.a(jReader, HwmConfOnRefreshViewNotify.class);
            callback.onRefreshViewNotify(obj);
        }
            break;
        case MSG_ON_SIPKICKOFF_CALLBACK: {
            HwmConfOnSipKickOffNotify obj = ifGson.a(jReader, HwmConfOnSipKickOffNotify.class);
            callback.onSipKickOffNotify(obj);
        }
            break;
        case MSG_ON_SETSITENAME_CALLBACK: {
            HwmConfOnSetSiteNameNotify obj = ifGson.a(jReader, HwmConfOnSetSiteNameNotify.class);
            callback.onSetSiteNameNotify(obj);
        }
            break;
        case MSG_ON_SVCDESTROYWND_CALLBACK: {
            HwmConfOnSvcDestroyWndNotify obj = ifGson.a(jReader, HwmConfOnSvcDestroyWndNotify.class);
            callback.onSvcDestroyWndNotify(obj);
        }
            break;
        case MSG_ON_SVCADDWND_CALLBACK: {
            HwmConfOnSvcAddWndNotify obj = ifGson.a(jReader, HwmConfOnSvcAddWndNotify.class);
            callback.onSvcAddWndNotify(obj);
        }
            break;
        case MSG_ON_SVCUPDATEWND_CALLBACK: {
            HwmConfOnSvcUpdateWndNotify obj = ifGson.a(jReader, HwmConfOnSvcUpdateWndNotify.class);
            callback.onSvcUpdateWndNotify(obj);
        }
            break;
        case MSG_ON_CALLCONNECTED_CALLBACK: {
            HwmConfOnCallConnectedNotify obj = ifGson.a(jReader, HwmConfOnCallConnectedNotify.class);
            callback.onCallConnectedNotify(obj);
        }
            break;
        case MSG_ON_CALLENDED_CALLBACK: {
            HwmConfOnCallEndedNotify obj = ifGson.a(jReader, HwmConfOnCallEndedNotify.class);
            callback.onCallEndedNotify(obj);
        }
            break;
        case MSG_ON_CALLSESSIONMODIFY_CALLBACK: {
            HwmConfOnCallSessionModify obj = ifGson.a(jReader, HwmConfOnCallSessionModify.class);
            callback.onCallSessionModify(obj);
        }
            break;
        case MSG_ON_SVCUPDATEMODE_CALLBACK: {
            HwmConfOnSvcUpdateModeListNotify obj = ifGson.a(jReader, HwmConfOnSvcUpdateModeListNotify.class);
            callback.onSvcUpdateModeListNotify(obj);
        }
            break;
        case MSG_ON_SVCSETVIEWMODE_CALLBACK: {
            HwmConfOnSvcSetViewModeNotify obj = ifGson.a(jReader, HwmConfOnSvcSetViewModeNotify.class);
            callback.onSvcSetViewModeNotify(obj);
        }
            break;
        case MSG_ON_SVCPAGENUM_CALLBACK: {
            HwmConfOnSvcPagenumNotify obj = ifGson.a(jReader, HwmConfOnSvcPagenumNotify.class);
            callback.onSvcPagenumNotify(obj);
        }
            break;
        case MSG_ON_TRANSTOCONF_CALLBACK: {
            HwmConfOnCallTransToConfResult obj = ifGson.a(jReader, HwmConfOnCallTransToConfResult.class);
            callback.onCallTransToConfResult(obj);
        }
            break;
        case MSG_ON_TRANSTOCONF_NOTIFY_CALLBACK: {
            HwmConfOnCallTransToConfNotify obj = ifGson.a(jReader, HwmConfOnCallTransToConfNotify.class);
            callback.onCallTransToConfNotify(obj);
        }
            break;
        case MSG_ON_DATACONFJOINRESULT_CALLBACK: {
            HwmConfOnDataconfJoinresult obj = ifGson.a(jReader, HwmConfOnDataconfJoinresult.class);
            callback.onDataconfJoinresult(obj);
        }
            break;
        case MSG_ON_DATACONFSHOWCONTROL_CALLBACK: {
            HwmConfOnDataconfShowControl obj = ifGson.a(jReader, HwmConfOnDataconfShowControl.class);
            callback.onDataconfShowControl(obj);
        }
            break;
        case MSG_ON_DATACONFSHOWRECV_CALLBACK: {
            HwmConfOnDataconfShowRecv obj = ifGson.a(jReader, HwmConfOnDataconfShowRecv.class);
            callback.onDataconfShowRecv(obj);
        }
            break;
        case MSG_ON_DATACONFANNOSTATUS_CALLBACK: {
            HwmConfOnDataconfAnnoStatus obj = ifGson.a(jReader, HwmConfOnDataconfAnnoStatus.class);
            callback.onDataconfAnnoStatus(obj);
        }
            break;
        case MSG_ON_DATACONFSHOWWB_CALLBACK: {
            HwmConfOnDataconfShowWb obj = ifGson.a(jReader, HwmConfOnDataconfShowWb.class);
            callback.onDataconfShowWb(obj);
        }
            break;
        case MSG_ON_DECODE_SUCCESS_CALLBACK: {
            HwmConfOnDecodeSuccessNotify obj = ifGson.a(jReader, HwmConfOnDecodeSuccessNotify.class);
            callback.onDecodeSuccessNotify(obj);
        }
            break;
        case MSG_ON_ONEKEYJOINCONF_NOTIFY_CALLBACK: {
            HwmConfOnOnekeyJoinConfNotify obj = ifGson.a(jReader, HwmConfOnOnekeyJoinConfNotify.class);
            callback.onOnekeyJoinConfNotify(obj);
        }
            break;
        // Codes 52 and 53 both build HwmConfOnMobileAttendeeListUpdateNotify and differ only in
        // the callback method: onMobileOnlineAttendeelistUpdate for 52 and
        // onMobileAttendeeListUpdateNotify for 53. A change to that class affects both paths.
        case MSG_ON_MOBILE_ONLINEATTENDEE_UPDATE_CALLBACK: {
            HwmConfOnMobileAttendeeListUpdateNotify obj = ifGson.a(jReader,
                    HwmConfOnMobileAttendeeListUpdateNotify.class);
            callback.onMobileOnlineAttendeelistUpdate(obj);
        }
            break;
        case MSG_ON_MOBILE_ALLATTENDEE_UPDATE_CALLBACK: {
            HwmConfOnMobileAttendeeListUpdateNotify obj = ifGson.a(jReader,
                    HwmConfOnMobileAttendeeListUpdateNotify.class);
            callback.onMobileAttendeeListUpdateNotify(obj);
        }
            break;
        case MSG_ON_MOBILE_TRANSTOCONF_CALLBACK: {
            HwmConfOnMobileConfBeTranstoconf obj = ifGson.a(jReader, HwmConfOnMobileConfBeTranstoconf.class);
            callback.onMobileTranstoconf(obj);
        }
            break;
        case MSG_ON_MOBILE_CONFCONNECTED_CALLBACK: {
            HwmConfOnMobileConfConnected obj = ifGson.a(jReader, HwmConfOnMobileConfConnected.class);
            callback.onMobileConfConnected(obj);
        }
            break;
        case MSG_ON_MOBILE_WATCH_IND_CALLBACK: {
            HwmConfOnMobileWatchInd obj = ifGson.a(jReader, HwmConfOnMobileWatchInd.class);
            callback.onMobileWatchInd(obj);
        }
            break;
        case MSG_ON_TRANSCHAIRMAN_CALLBACK: {
            HwmConfOnTransferChairmanResult obj = ifGson.a(jReader, HwmConfOnTransferChairmanResult.class);
            callback.onTransferChairmanResult(obj);
        }
            break;
        case MSG_ON_BROADCAST_CALLBACK: {
            HwmConfOnBroadcastResult obj = ifGson.a(jReader, HwmConfOnBroadcastResult.class);
            callback.onBroadcastResult(obj);
        }
            break;
        case MSG_ON_CANCELBROADCAST_CALLBACK: {
            HwmConfOnCancelBroadcastResult obj = ifGson.a(jReader, HwmConfOnCancelBroadcastResult.class);
            callback.onCancelBroadcastResult(obj);
        }
            break;
        case MSG_ON_HANDSUPORDOWN_CALLBACK: {
            HwmConfOnHandsUpOrDownResult obj = ifGson.a(jReader, HwmConfOnHandsUpOrDownResult.class);
            callback.onHandsUpOrDownResult(obj);
        }
            break;
        case MSG_ON_HANDSDOWNATTENDEE_CALLBACK: {
            HwmConfOnHandsDownAttendeeResult obj = ifGson.a(jReader, HwmConfOnHandsDownAttendeeResult.class);
            callback.onHandsDownAttendeeResult(obj);
        }
            break;
        case MSG_ON_SPEAKERSLIST_CALLBACK: {
            HwmConfOnSpeakersListNotify obj = ifGson.a(jReader, HwmConfOnSpeakersListNotify.class);
            callback.onSpeakersListNotify(obj);
        }
            break;
        case MSG_ON_BROADCASTSTATUS_CALLBACK: {
            HwmConfOnBroadcastStatusNotify obj = ifGson.a(jReader, HwmConfOnBroadcastStatusNotify.class);
            callback.onBroadcastStatusNotify(obj);
        }
            break;
        case MSG_ON_BIGCONFPARAMS_CALLBACK: {
            HwmConfOnBigConfParamsNotify obj = ifGson.a(jReader, HwmConfOnBigConfParamsNotify.class);
            callback.onBigConfParamsNotify(obj);
        }
            break;
        case MSG_ON_DATACONFREMOTECONTROLSTATUS_CALLBACK: {
            HwmConfOnDataconfRemotecontrolStatus obj = ifGson.a(jReader,
                    HwmConfOnDataconfRemotecontrolStatus.class);
            callback.onDataconfRemotecontrolStatus(obj);
        }
            break;
        case MSG_ON_REFRESH_WINDOW_CELL_CALLBACK: {
            HwmConfOnRefreshWindowCell obj = ifGson.a(jReader, HwmConfOnRefreshWindowCell.class);
            callback.onRefreshWindowCell(obj);
        }
            break;
        case MSG_ON_CONF_ENDED_IND_CALLBACK: {
            HwmConfOnConfEndedInd obj = ifGson.a(jReader, HwmConfOnConfEndedInd.class);
            callback.onConfEndedInd(obj);
        }
            break;
        case MSG_ON_AVC_WATCHED_ATTENDEELEAVE_CALLBACK: {
            HwmConfOnWatchedAttendLeave obj = ifGson.a(jReader, HwmConfOnWatchedAttendLeave.class);
            callback.onWatchedAttendLeave(obj);
        }
            break;
        case MSG_ON_CONFSTATEINFO_CALLBACK: {
            HwmConfOnConfStateInfoNotify obj = ifGson.a(jReader, HwmConfOnConfStateInfoNotify.class);
            callback.onConfStateInfoNotify(obj);
        }
            break;
        case MSG_ON_DEVICESSTATE_CALLBACK: {
            HwmConfOnDevicesStateNotify obj = ifGson.a(jReader, HwmConfOnDevicesStateNotify.class);
            callback.onDevicesStateNotify(obj);
        }
            break;
        case MSG_ON_CONFENDED_CALLBACK: {
            HwmConfOnConfEndedResult obj = ifGson.a(jReader, HwmConfOnConfEndedResult.class);
            callback.onConfEndedResult(obj);
        }
            break;

        case MSG_ON_DEVICES_HOWLSTATUS_CALLBACK: {
            HwmConfOnDevicesHowlStatus obj = ifGson.a(jReader, HwmConfOnDevicesHowlStatus.class);
            callback.onDevicesHowlStatus(obj);
        }
            break;
        // Code 73 is the only constant without the ON_ infix; it is routed like the others, to
        // onReconnectStatusNotify.
        case MSG_RECONNECT_STATUS_CALLBACK: {
            HwmConfOnReconnectStatusNotify obj = ifGson.a(jReader, HwmConfOnReconnectStatusNotify.class);
            callback.onReconnectStatusNotify(obj);
        }
            break;
        case MSG_ON_RECORD_PERMISSION_CALLBACK: {
            HwmConfOnRecordPermission obj = ifGson.a(jReader, HwmConfOnRecordPermission.class);
            callback.onRecordPermission(obj);
        }
            break;
        case MSG_ON_RECORD_STATUS_CALLBACK: {
            HwmConfOnRecordStatusNotify obj = ifGson.a(jReader, HwmConfOnRecordStatusNotify.class);
            callback.onRecordStatusNotify(obj);
        }
            break;
        case MSG_ON_RECORD_TYPE_CALLBACK: {
            HwmConfOnRecordTypeNotify obj = ifGson.a(jReader, HwmConfOnRecordTypeNotify.class);
            callback.onRecordTypeNotify(obj);
        }
            break;
        case MSG_ON_OPERATE_RECORD_ERROR_CALLBACK: {
            HwmConfOnOperateRecordError obj = ifGson.a(jReader, HwmConfOnOperateRecordError.class);
            callback.onOperateRecordError(obj);
        }
            break;
        case MSG_ON_RECORD_WHEN_ENDCONF_CALLBACK: {
            HwmConfOnRecordWhenEndConf obj = ifGson.a(jReader, HwmConfOnRecordWhenEndConf.class);
            callback.onRecordWhenEndConf(obj);
        }
            break;
        case MSG_ON_DATACONFNAMECHANGE_CALLBACK: {
            HwmConfOnDataconfNameChange obj = ifGson.a(jReader, HwmConfOnDataconfNameChange.class);
            callback.onDataconfNameChange(obj);
        }
            break;
        // Code 80 is built as HwmConfOnChangeVmrInfoResult and delivered to onChangeVmrInfoResult,
        // so the constant's name and the callback's name do not match.
        case MSG_ON_CHANGEPERSONALCONFINFO_CALLBACK: {
            HwmConfOnChangeVmrInfoResult obj = ifGson.a(jReader, HwmConfOnChangeVmrInfoResult.class);
            callback.onChangeVmrInfoResult(obj);
        }
            break;
        case MSG_ON_MOBILE_BROADCAST_CALLBACK: {
            HwmConfOnMobileBroadcastChange obj = ifGson.a(jReader, HwmConfOnMobileBroadcastChange.class);
            callback.onMobileBroadcastChange(obj);
        }
            break;
        case MSG_ON_ONEKEYENTERCONFFAILED_CALLBACK: {
            HwmConfOnOneKeyEnterConfFailed obj = ifGson.a(jReader, HwmConfOnOneKeyEnterConfFailed.class);
            callback.onOneKeyEnterConfFailed(obj);
        }
            break;
        case MSG_ON_ANONY_JOINCONF_NEEDPWD_CALLBACK: {
            HwmConfOnAnonyJoinconfNeedpwdNotify obj = ifGson.a(jReader, HwmConfOnAnonyJoinconfNeedpwdNotify.class);
            callback.onAnonyJoinconfNeedpwdNotify(obj);
        }
            break;
        case MSG_ON_ANONY_JOINCONF_FAIL_CALLBACK: {
            HwmConfOnAnonyJoinconfFailNotify obj = ifGson.a(jReader, HwmConfOnAnonyJoinconfFailNotify.class);
            callback.onAnonyJoinconfFailNotify(obj);
        }
            break;
        case MSG_ON_ANONY_JOINCONF_LOGINSUCCESS_CALLBACK: {
            HwmConfOnAnonyJoinconfLoginsuccessNotify obj = ifGson.a(jReader,
                    HwmConfOnAnonyJoinconfLoginsuccessNotify.class);
            callback.onAnonyJoinconfLoginsuccessNotify(obj);
        }
            break;
        // Code 86 goes to onNetworkChangeNotify, not to a method named after local network
        // quality, even though the payload class is HwmConfOnLocalNetQualityChangeNotify.
        case MSG_ON_LOCAL_NETWORK_QUALITY_CHANGE_CALLBACK: {
            HwmConfOnLocalNetQualityChangeNotify obj = ifGson.a(jReader,
                    HwmConfOnLocalNetQualityChangeNotify.class);
            callback.onNetworkChangeNotify(obj);
        }
            break;
        case MSG_ON_VIDEO_BW_SWITCH_CAMERA_NOTIFY_CALLBACK: {
            HwmConfOnVideoBwSwitchCameraNotify obj = ifGson.a(jReader,
                    HwmConfOnVideoBwSwitchCameraNotify.class);
            callback.onVideoBwSwitchCameraNotify(obj);
        }
            break;
        case MSG_ON_CORP_RECORD_CONF_NOTIFY_CALLBACK: {
            HwmConfOnCorpCanRecordConfNotify obj = ifGson.a(jReader, HwmConfOnCorpCanRecordConfNotify.class);
            callback.onCorpCanRecordConfNotify(obj);
        }
            break;
        case MSG_ON_ANONY_JOINCONF_LOGOUT_CALLBACK: {
            HwmConfOnAnonyJoinconfLogoutResult obj = ifGson.a(jReader,
                    HwmConfOnAnonyJoinconfLogoutResult.class);
            callback.onAnonyJoinconfLogoutResult(obj);
        }
            break;
        case MSG_ON_ADDATTENDEEWITHPWD_CALLBACK: {
            HwmConfOnAddAttendeeWithPwdResult obj = ifGson.a(jReader, HwmConfOnAddAttendeeWithPwdResult.class);
            callback.onAddAttendeeWithPwdResult(obj);
        }
            break;
        case MSG_ON_CREATEVIDEOPREVIEWWND_CALLBACK: {
            HwmConfOnCreateVideoPreviewWndNotify obj = ifGson.a(jReader, HwmConfOnCreateVideoPreviewWndNotify.class);
            callback.onCreateVideoPreviewWndNotify(obj);
        }
            break;
        case MSG_ON_CONF_PAIR_RESULT_CALLBACK: {
            HwmConfOnConfPairResult obj = ifGson.a(jReader, HwmConfOnConfPairResult.class);
            callback.onConfPairResult(obj);
        }
            break;
        case MSG_ON_CONF_PAIR_CANCEL_NOTIFY_CALLBACK: {
            HwmConfOnConfPairCancelNotify obj = ifGson.a(jReader, HwmConfOnConfPairCancelNotify.class);
            callback.onConfPairCancelNotify(obj);
        }
            break;
        case MSG_ON_ENTER_PAIR_CONF_RET_NOTIFI_CALLBACK: {
            HwmConfOnEnterPairConfResultNotify obj = ifGson.a(jReader, HwmConfOnEnterPairConfResultNotify.class);
            callback.onEnterPairConfResultNotify(obj);
        }
            break;
        case MSG_ON_STOP_CALL_RING_NOTIFY_CALLBACK: {
            HwmConfOnStopCallRingNotify obj = ifGson.a(jReader, HwmConfOnStopCallRingNotify.class);
            callback.onStopCallRingNotify(obj);
        }
            break;
        // Code 96 builds HwmConfOnMediaNoStreamNotify but calls onConfNoStreamNotify. The next
        // handled code is 98, so a msgType of 97 reaches the default branch.
        case MSG_ON_CONF_NO_STREAM_NOTIFY: {
            HwmConfOnMediaNoStreamNotify obj = ifGson.a(jReader, HwmConfOnMediaNoStreamNotify.class);
            callback.onConfNoStreamNotify(obj);
        }
            break;
        case MSG_ON_MEDIA_TRACE_LOG_NOTIFY: {
            HwmConfOnMediaTraceLogNotify obj = ifGson.a(jReader, HwmConfOnMediaTraceLogNotify.class);
            callback.onMediaTraceLogNotify(obj);
        }
            break;
        case MSG_ON_SERVER_IP_CHANGE_NOTIFY_CALLBACK: {
            HwmConfOnServerIpChangeNotify obj = ifGson.a(jReader, HwmConfOnServerIpChangeNotify.class);
            callback.onServerIpChangeNotify(obj);
        }
            break;
        // Code 100 builds the same HwmConfOnGetConfInfoResult as code 24 and calls the same
        // onGetConfInfoResult. The callback therefore cannot tell from its argument which of the
        // two codes produced the call.
        case MSG_ON_ANONY_GETCONFINFO_CALLBACK: {
            HwmConfOnGetConfInfoResult obj = ifGson.a(jReader, HwmConfOnGetConfInfoResult.class);
            callback.onGetConfInfoResult(obj);
        }
            break;
        case MSG_ON_MODIFY_CONF_RESULT_CALLBACK: {
            HwmConfOnModifyconfResult obj = ifGson.a(jReader, HwmConfOnModifyconfResult.class);
            callback.onModifyconfResult(obj);
        }
            break;
        case MSG_ON_LOCK_CONF_RESULT_CALLBACK: {
            HwmConfOnLockconfResult obj = ifGson.a(jReader, HwmConfOnLockconfResult.class);
            callback.onLockconfResult(obj);
        }
            break;
        case MSG_ON_LOCK_SHARE_RESULT_CALLBACK: {
            HwmConfOnLockShareResult obj = ifGson.a(jReader, HwmConfOnLockShareResult.class);
            callback.onLockShareResult(obj);
        }
            break;
        case MSG_ON_OPERATE_AI_CONF_RECORD_RESULT_CALLBACK: {
            HwmConfOnOperateAIConfRecordResult obj = ifGson.a(jReader, HwmConfOnOperateAIConfRecordResult.class);
            callback.onOperateAIConfRecordResult(obj);
        }
            break;
        case MSG_ON_AI_CONF_RECORD_STATE_NOTIFY_CALLBACK: {
            HwmConfOnAIConfRecordStateNotify obj = ifGson.a(jReader, HwmConfOnAIConfRecordStateNotify.class);
            callback.onAIConfRecordStateNotify(obj);
        }
            break;
        case MSG_ON_MIC_INPUT_LEVEL_CHANGE_NOTIFY_CALLBACK: {
            HwmConfOnMicInputLevelChangeNotify obj = ifGson.a(jReader, HwmConfOnMicInputLevelChangeNotify.class);
            callback.onMicInputLevelChangeNotify(obj);
        }
            break;
        case MSG_ON_EACH_WND_NET_QUALITY_CHANGE_NOTIFY_CALLBACK: {
            HwmConfOnEachWndNetQualityChangeNotify obj = ifGson.a(jReader,
                    HwmConfOnEachWndNetQualityChangeNotify.class);
            callback.onEachWndNetQualityChangeNotify(obj);
        }
            break;
        case MSG_ON_LOW_NET_QUALITY_NOTIFY_CALLBACK: {
            HwmConfOnLowNetQualityNotify obj = ifGson.a(jReader, HwmConfOnLowNetQualityNotify.class);
            callback.onLowNetQualityNotify(obj);
        }
            break;
        case MSG_ON_ANONY_ENTER_CONF_WITH_CONF_ID_CALLBACK: {
            HwmConfOnAnonyEnterConfWithConfIdNotify obj = ifGson.a(jReader, HwmConfOnAnonyEnterConfWithConfIdNotify.class);
            callback.onAnonyEnterConfWithConfIdNotify(obj);
        }
            break;
        // Code 120 reuses HwmConfOnBookconfResult, the class code 2 uses, but delivers it to
        // onBookconfCtdResult instead of onBookconfResult.
        case MSG_ON_BOOKCONFCTD_CALLBACK: {
            HwmConfOnBookconfResult obj = ifGson.a(jReader, HwmConfOnBookconfResult.class);
            callback.onBookconfCtdResult(obj);
        }
            break;
        case MSG_ON_JOIN_CONF_BY_ID_RESULT_CALLBACK: {
            HwmConfOnJoinConfByIdResult obj = ifGson.a(jReader, HwmConfOnJoinConfByIdResult.class);
            callback.onJoinConfByIdResult(obj);
        }
            break;
        case MSG_ON_REQUSET_VERIFY_CODE_NOTIFY_CALLBACK: {
            HwmConfOnRequestVerifyCodeNotify obj = ifGson.a(jReader, HwmConfOnRequestVerifyCodeNotify.class);
            callback.onRequestVerifyCodeNotify(obj);
        }
            break;
        case MSG_ON_CHECK_NEED_SLIDER_AUTH_CALLBACK: {
            HwmConfOnCheckNeedSliderAuthNotify obj = ifGson.a(jReader, HwmConfOnCheckNeedSliderAuthNotify.class);
            callback.onCheckNeedSliderAuthNotify(obj);
        }
            break;
        // Code 124 builds HwmConfOnAnonyEnterConfWithConfIdNotify, the class code 117 uses, but
        // hands it to onJoinAnonymousConfByVerifyCodeNotify.
        case MSG_ON_JOIN_ANONYMOUS_CONF_BY_VERIFYCODE_CALLBACK: {
            HwmConfOnAnonyEnterConfWithConfIdNotify obj = ifGson.a(jReader,
                    HwmConfOnAnonyEnterConfWithConfIdNotify.class);
            callback.onJoinAnonymousConfByVerifyCodeNotify(obj);
        }
            break;
        case MSG_ON_GET_RTC_SIGNATURE_CALLBACK: {
            HwmConfOnGetRtcSignatureResult obj = ifGson.a(jReader, HwmConfOnGetRtcSignatureResult.class);
            callback.onGetRtcSignatureResult(obj);
        }
            break;
        case MSG_ON_CONF_SERVER_TYPE_NOTIFY_CALLBACK: {
            HwmConfOnConfServerTypeNotify obj = ifGson.a(jReader, HwmConfOnConfServerTypeNotify.class);
            callback.onConfServerTypeNotify(obj);
        }
            break;
        case MSG_ON_MODIFY_UNMUTE_NOTIFY_CALLBACK: {
            HwmConfOnModifyUnmuteNotify obj = ifGson.a(jReader, HwmConfOnModifyUnmuteNotify.class);
            callback.onModifyUnmuteNotify(obj);
        }
            break;
        case MSG_ON_RENAME_SITE_NOTIFY_CALLBACK: {
            HwmConfOnRenameSiteNotify obj = ifGson.a(jReader, HwmConfOnRenameSiteNotify.class);
            callback.onRenameSiteNotify(obj);
        }
            break;
        case MSG_ON_MUTE_CHAT_RESULT_CALLBACK: {
            HwmConfOnMuteChatResult obj = ifGson.a(jReader, HwmConfOnMuteChatResult.class);
            callback.onMuteChatResult(obj);
        }
            break;
        case MSG_ON_REINVITE_RESULT_NOTIFY_CALLBACK: {
            HwmConfOnReInviteResultNotify obj = ifGson.a(jReader, HwmConfOnReInviteResultNotify.class);
            callback.onReInviteResultNotify(obj);
        }
            break;
        case MSG_ON_AUDIENCE_UPDATE_NOTIFY_CALLBACK: {
            HwmConfOnAudienceUpdateNotify obj = ifGson.a(jReader, HwmConfOnAudienceUpdateNotify.class);
            callback.onAudienceUpdateNotify(obj);
        }
            break;
        case MSG_ON_CONF_SELF_INFO_NOTIFY_CALLBACK: {
            HwmConfOnSelfInfoNotify obj = ifGson.a(jReader, HwmConfOnSelfInfoNotify.class);
            callback.onConfSelfInfoNotify(obj);
        }
            break;
        case MSG_ON_ALLOW_AUDIENCE_SPEAK_RESULT_CALLBACK: {
            HwmConfOnAllowAudienceSpeakResult obj = ifGson.a(jReader, HwmConfOnAllowAudienceSpeakResult.class);
            callback.onAllowAudienceSpeakResult(obj);
        }
            break;
        case MSG_ON_ALLOW_AUDIENCE_JOIN_RESULT_CALLBACK: {
            HwmConfOnAllowAudienceJoinResult obj = ifGson.a(jReader, HwmConfOnAllowAudienceJoinResult.class);
            callback.onAllowAudienceJoinResult(obj);
        }
            break;
        case MSG_ON_WAIT_INFO_NOTIFY_CALLBACK: {
            HwmConfOnWaitInfoNotify obj = ifGson.a(jReader, HwmConfOnWaitInfoNotify.class);
            callback.onWaitInfoNotify(obj);
        }
            break;
        case MSG_ON_PAUSE_CONF_RESULT_CALLBACK: {
            HwmConfOnPauseResult obj = ifGson.a(jReader, HwmConfOnPauseResult.class);
            callback.onPauseConfResult(obj);
        }
            break;
        case MSG_ON_VOICE_DETECT_NOTIFY_CALLBACK: {
            HwmConfOnVoiceDetectNotify obj = ifGson.a(jReader, HwmConfOnVoiceDetectNotify.class);
            callback.onVoiceDetectNotify(obj);
        }
            break;
        case MSG_ON_SET_LANGUAGECHANNEL_RESULT_CALLBACK: {
            HwmConfOnSetLanguageChannelResult obj = ifGson.a(jReader, HwmConfOnSetLanguageChannelResult.class);
            callback.onSetLanguageChannelResult(obj);
        }
            break;
        case MSG_ON_INTERPRETER_CONFIRM_RESULT_CALLBACK: {
            HwmConfOnInterpreterConfirmResult obj = ifGson.a(jReader, HwmConfOnInterpreterConfirmResult.class);
            callback.onInterpreterConfirmResult(obj);
        }
            break;
        case MSG_ON_PROCESSCIRCLE_NOTIFY_CALLBACK: {
            HwmConfOnProcessCircleNotify obj = ifGson.a(jReader, HwmConfOnProcessCircleNotify.class);
            callback.onProcessCircleNotify(obj);
        }
            break;
        case MSG_ON_CAPTURETYPECHANGED_NOTIFY_CALLBACK: {
            HwmConfOnCaptureTypeChanged obj = ifGson.a(jReader, HwmConfOnCaptureTypeChanged.class);
            callback.onCaptureTypeChanged(obj);
        }
            break;
        case MSG_ON_ASYNADDATTENDEE_RESULT_CALLBACK: {
            HwmConfOnAsynAddAttendeeResult obj = ifGson.a(jReader, HwmConfOnAsynAddAttendeeResult.class);
            callback.onAsynAddAttendeeResult(obj);
        }
            break;
        case MSG_ON_CHAIR_MAN_RENAME_CALLBACK: {
            HwmConfOnChairManRenameNotify obj = ifGson.a(jReader, HwmConfOnChairManRenameNotify.class);
            callback.onChairManRenameNotify(obj);
        }
            break;
        case MSG_ON_SET_COHOST_RESULT_CALLBACK: {
            HwmConfOnSetCoHostResult obj = ifGson.a(jReader, HwmConfOnSetCoHostResult.class);
            callback.onSetCoHostResult(obj);
        }
            break;
        case MSG_ON_LOCALRECORD_MODE_CHANGE_CALLBACK: {
            HwmConfOnLocalRecordModeChange obj = ifGson.a(jReader, HwmConfOnLocalRecordModeChange.class);
            callback.onLocalRecordModeChange(obj);
        }
            break;
        case MSG_ON_LOCALRECORD_GRANTATTENDEE_CALLBACK: {
            HwmConfOnLocalRecordGrantAttendeeResult obj = ifGson.a(jReader, HwmConfOnLocalRecordGrantAttendeeResult.class);
            callback.onLocalRecordGrantAttendeeResult(obj);
        }
            break;
        case MSG_ON_LOCALRECORD_GRANTALLATTENDEE_CALLBACK: {
            HwmConfOnLocalRecordGrantAllAttendeeResult obj = ifGson.a(jReader, HwmConfOnLocalRecordGrantAllAttendeeResult.class);
            callback.onLocalRecordGrantAllAttendeeResult(obj);
        }
            break;
        case MSG_ON_LOCALRECORD_TRANSCODE_NOTIFY_CALLBACK: {
            HwmConfOnLocalRecordTransCodeNotify obj = ifGson.a(jReader, HwmConfOnLocalRecordTransCodeNotify.class);
            callback.onLocalRecordTransCodeNotify(obj);
        }
            break;
        // Codes 162 and 163 use HwmConfSwitchRoleResult and HwmConfSwitchRoleParam. These two
        // class names lack the HwmConfOn prefix the other notification classes share, so searches
        // by that prefix will miss them.
        case MSG_ON_SWITCH_ROLE_RESULT_CALLBACK: {
            HwmConfSwitchRoleResult obj = ifGson.a(jReader, HwmConfSwitchRoleResult.class);
            callback.onSwitchRoleResult(obj);
        }
            break;
        // Code 163 delivers HwmConfSwitchRoleParam to onSwitchRole, and switchRole is the matching
        // outbound method; the payload class is shared by name only with code 162's result type.
        case MSG_ON_SWITCH_ROLE_CALLBACK: {
            HwmConfSwitchRoleParam obj = ifGson.a(jReader, HwmConfSwitchRoleParam.class);
            callback.onSwitchRole(obj);
        }
            break;
        case MSG_ON_JOIN_VMR_CONFLICTNOTIFY_CALLBACK: {
            HwmConfOnJoinVmrConflictNotify obj = ifGson.a(jReader, HwmConfOnJoinVmrConflictNotify.class);
            callback.onJoinVmrConflictNotify(obj);
        }
            break;
        // Any code without a case ends here with no callback and no error, so a message type the
        // engine sends but postMsg does not list is ignored.
        default:
            break;
        }
    }

    /**
     * None of the wrappers below checks its arguments. Ranges and flag values are whatever the
     * native side accepts, and its int result comes back unchanged. These three local-record
     * wrappers start with a capital letter, and bEnable is an int, not a boolean.
     */
    public int LocalRecordGrantAllAttendee(int bEnable) {
        return confsdkLocalRecordGrantAllAttendee(bEnable);
    }

    public int LocalRecordGrantAttendee(int iAttendeeId, int bEnable) {
        return confsdkLocalRecordGrantAttendee(iAttendeeId, bEnable);
    }

    public int LocalRecordSetMode(int iMode) {
        return confsdkLocalRecordSetMode(iMode);
    }

    /**
     * Hands the Android Context object itself to native code. By contrast, the request-object
     * wrappers first reduce their argument to a String through ifGson.a.
     */
    public int SetAndroidObjects(Context context) {
        return confsdkSetAndroidObjects(context);
    }

    /**
     * acceptCall sends the call id and type as two ints, while acceptCallEx sends an
     * HwmAcceptCallParamEx as the String ifGson.a produces. Both return the native int unchanged.
     */
    public int acceptCall(int nCallid, int nCallType) {
        return confsdkAcceptCall(nCallid, nCallType);
    }

    public int acceptCallEx(HwmAcceptCallParamEx objParam) {
        return confsdkAcceptCallEx(ifGson.a(objParam));
    }

    public int acceptConf(int conId, int route) {
        return confsdkAcceptConf(conId, route);
    }

    /**
     * Packs the three arguments into an HwmAcceptConfParamEx, so callers keep acceptConf's
     * int-style arguments while the native side receives one String built by ifGson.a. For
     * example, acceptConfEx(7, 1, state) sends the text for an object holding 7, 1 and state.
     */
    public int acceptConfEx(int conId, int route, HwmDeviceState deviceState) {
        HwmAcceptConfParamEx objParam = new HwmAcceptConfParamEx(conId, route, deviceState);
        return confsdkAcceptConfEx(ifGson.a(objParam));
    }

    public int acceptTransferVideo(int nCallid, int route) {
        return confsdkAcceptTransferVideo(nCallid, route);
    }

    /**
     * Same conversion as acceptCallEx, but for a transfer-video request carried in
     * HwmAcceptTransferVideoParamEx; acceptTransferVideo above sends the call id and route as bare
     * ints.
     */
    public int acceptTransferVideoEx(HwmAcceptTransferVideoParamEx objParam) {
        return confsdkAcceptTransferVideoEx(ifGson.a(objParam));
    }

    /**
     * addAttendee and addAttendeeWithPwd take different request classes and reach different
     * natives; each sends its object as the String from ifGson.a.
     */
    public int addAttendee(HwmAddAttendeeInfo param) {
        return confsdkAddAttendee(ifGson.a(param));
    }

    public int addAttendeeWithPwd(HwmAddAttendeeWithPwdParam param) {
        return confsdkAddAttendeeWithPwd(ifGson.a(param));
    }

    public int aiConfRecord(int enable) {
        return confsdkAIConfRecord(enable);
    }

    /**
     * allowAudieneceJoin and allowAudieneceSpeak are spelled differently from the natives they
     * call, confsdkAllowAudienceJoin and confsdkAllowAudienceSpeak. Callers bind to the public
     * spelling, and native linkage depends on the private one.
     */
    public int allowAudieneceJoin(int hwuserid) {
        return confsdkAllowAudienceJoin(hwuserid);
    }

    public int allowAudieneceSpeak(int hwuserid, int speak) {
        return confsdkAllowAudienceSpeak(hwuserid, speak);
    }

    /**
     * anonymousEnterConf and anonymousEnterConfWithConfId take the same HwmAnonymousConfInfo and
     * differ only in the native method that receives its String form.
     */
    public int anonymousEnterConf(HwmAnonymousConfInfo param) {
        return confsdkAnonymousEnterConf(ifGson.a(param));
    }

    public int anonymousEnterConfWithConfId(HwmAnonymousConfInfo objAnonyParam) {
        return confsdkAnonymousEnterConfWithConfId(ifGson.a(objAnonyParam));
    }

    public int attendeeChangeName(String name) {
        return confsdkAttendeeChangeName(name);
    }

    /**
     * attendeeHandsUp and muteAllAttendee call the two natives whose names begin with condsdk
     * rather than confsdk, and their declarations must keep that exact spelling to stay linked.
     */
    public int attendeeHandsUp(int attendeeId, int lower) {
        return condsdkAttendeeHandsUp(attendeeId, lower);
    }

    public int avcWatchAttendee(int attendeeId) {
        return confsdkAvcWatchAttendee(attendeeId);
    }

    /**
     * bookConf and bookCtdConf share the HwmBookConfInfo request type and differ only in the
     * native entry point.
     */
    public int bookConf(HwmBookConfInfo param) {
        return confsdkBookConf(ifGson.a(param));
    }

    public int bookCtdConf(HwmBookConfInfo param) {
        return confsdkBookCtdConf(ifGson.a(param));
    }

    public int broadcastAttendee(int attendeeId, int broadcast) {
        return confsdkBroadcastAttendee(attendeeId, broadcast);
    }

    public int callAttendee(String attendeeNumber) {
        return confsdkCallAttendee(attendeeNumber);
    }

    /**
     * callTransToConf and createConf both take HwmCreateConfInfo, so a field added to that class
     * reaches both native calls.
     */
    public int callTransToConf(HwmCreateConfInfo transInfo) {
        return confsdkCallTransToConf(ifGson.a(transInfo));
    }

    /**
     * cancelConf identifies the conference by a String, while rejectConf takes an int confId. The
     * two identifiers have different types and cannot be passed interchangeably.
     */
    public int cancelConf(String confId, int attr) {
        return confsdkCancelConf(confId, attr);
    }

    public int chairManRename(int hwuserid, String name) {
        return confsdkChairManRename(hwuserid, name);
    }

    public int changeVmrInfo(HwmChangeVmrInfo param) {
        return confsdkChangeVmrInfo(ifGson.a(param));
    }

    /**
     * Both strings are passed to native as given, with no trimming or empty check on the Java
     * side.
     */
    public int checkConfIdAndConfPwd(String confId, String confPwd) {
        return confsdkCheckConfIdAndConfPwd(confId, confPwd);
    }

    /**
     * numberLen is typed as a String and forwarded as is, alongside siteId.
     */
    public int checkNeedSliderAuth(String siteId, String numberLen) {
        return confsdkCheckNeedSliderAuth(siteId, numberLen);
    }

    /**
     * closePreview and openPreview are separate native calls. openPreview takes a camera index and
     * a resolution value that are passed through unvalidated.
     */
    public int closePreview() {
        return confsdkClosePreview();
    }

    /**
     * Converts the HwmConfCloudRecord through ifGson.a. aiConfRecord and the local-record methods
     * reach their own natives with plain ints instead.
     */
    public int cloudRecord(HwmConfCloudRecord param) {
        return confsdkCloudRecord(ifGson.a(param));
    }

    public int createConf(HwmCreateConfInfo confInfo) {
        return confsdkCreateConf(ifGson.a(confInfo));
    }

    public int doWhenSimCall(int nState) {
        return confsdkDoWhenSimCall(nState);
    }

    public int enableVirtualCamera(int enable) {
        return confsdkEnableVirtualCamera(enable);
    }

    public int endCall(int nCallId) {
        return confsdkEndCall(nCallId);
    }

    /**
     * endConf, leaveConf and leaveConfEx are three separate natives. Only leaveConfEx carries an
     * attr value, and none of them touches Java-side state here.
     */
    public int endConf() {
        return confsdkEndConf();
    }

    public int endQrCodePair() {
        return confsdkEndQrCodePair();
    }

    /**
     * The public name differs from its native, confsdkMediaFlipCamera.
     */
    public int flipCamera() {
        return confsdkMediaFlipCamera();
    }

    /**
     * Unlike the string getters below, the native side returns an HwmConfAICapability object
     * directly, so no default object is built and no string handling happens here.
     */
    public HwmConfAICapability getAICapability() {
        return confsdkGetAICapability();
    }

    public int getAIConfRecordprivilege() {
        return confsdkGetAIConfRecordPrivilege();
    }

    public int getCameraIndexInUsed() {
        return confsdkGetCameraIndexInUsed();
    }

    public int getConfInfo(HwmGetConfInfoParam objParam) {
        return confsdkGetConfInfo(ifGson.a(objParam));
    }

    /**
     * Starts from a default HwmConfStateInfo and replaces it only when the native string has at
     * least one character. An empty result therefore yields new HwmConfStateInfo() without calling
     * ifGson.a. The native must not return null, because length() is called on the string
     * directly.
     */
    public HwmConfStateInfo getConfStateInfo() {
        String confStateInfo = confsdkGetConfStateInfo();
        HwmConfStateInfo info = new HwmConfStateInfo();
        if (confStateInfo.length() > 0) {
            info = ifGson.a(confStateInfo, HwmConfStateInfo.class);
        }

        return info;
    }

    public int getCorpPstn() {
        return confsdkGetCorpPstn();
    }

    /**
     * Same default-then-replace rule as getConfStateInfo, with deviceId forwarded unchanged. A
     * zero-length answer returns a freshly constructed HwmDeviceInfoNotify.
     */
    public HwmDeviceInfoNotify getDeviceInfo(int deviceId) {
        String deviceInfo = confsdkGetDeviceInfo(deviceId);
        HwmDeviceInfoNotify notify = new HwmDeviceInfoNotify();
        if (deviceInfo.length() > 0) {
            notify = ifGson.a(deviceInfo, HwmDeviceInfoNotify.class);
        }

        return notify;
    }

    public int getEnableSuperResolution() {
        return confsdkGetEnableSuperResolution();
    }

    /**
     * Same rule again: the text from confsdkGetHdAccelerate is handed to ifGson.a only when its
     * length is greater than zero; otherwise a new HwmVideoHdAccelerate is returned.
     */
    public HwmVideoHdAccelerate getHdAccelerate() {
        String data = confsdkGetHdAccelerate();
        HwmVideoHdAccelerate accelerate = new HwmVideoHdAccelerate();
        if (data.length() > 0) {
            accelerate = ifGson.a(data, HwmVideoHdAccelerate.class);
        }

        return accelerate;
    }

    /**
     * Each call builds a new HwmDialogStreamInfo, so callers never share a result object between
     * calls, whether or not the native text was empty.
     */
    public HwmDialogStreamInfo getQosData() {
        String qosData = confsdkGetQosData();
        HwmDialogStreamInfo ds = new HwmDialogStreamInfo();
        if (qosData.length() > 0) {
            ds = ifGson.a(qosData, HwmDialogStreamInfo.class);
        }

        return ds;
    }

    /**
     * Mirrors getQosData for the separate RTC native call and the HwmRtcDialogStreamInfo class;
     * the two getters return unrelated types.
     */
    public HwmRtcDialogStreamInfo getRtcQosData() {
        String rtcQosData = confsdkGetRtcQosData();
        HwmRtcDialogStreamInfo rtcInfo = new HwmRtcDialogStreamInfo();
        if (rtcQosData.length() > 0) {
            rtcInfo = ifGson.a(rtcQosData, HwmRtcDialogStreamInfo.class);
        }

        return rtcInfo;
    }

    /**
     * Returns only the native int; unlike the string getters, it carries no list data back through
     * this method.
     */
    public int getVmrList() {
        return confsdkGetVmrList();
    }

    public int hangupAttendee(int attendeeId) {
        return confsdkHangupAttendee(attendeeId);
    }

    /**
     * Takes no arguments and sets no Java-side state; setCallback is the only way the Java
     * listener gets registered.
     */
    public int initCallback() {
        return confsdkInitCallback();
    }

    /**
     * initParam and setInitParam both end in confsdkSetInitParam. initParam converts an
     * HwmConfInitParam through ifGson.a, while setInitParam forwards a caller-built String
     * untouched.
     */
    public int initParam(HwmConfInitParam param) {
        return confsdkSetInitParam(ifGson.a(param));
    }

    public int interpreterConfirm(int userid) {
        return confsdkInterpreterConfirm(userid);
    }

    public int joinAnonymousConfByVerifyCode(String VerifyCodeLen) {
        return confsdkJoinAnonymousConfByVerifyCode(VerifyCodeLen);
    }

    /**
     * joinConfByConfList sends a bare confId String, while joinConfById sends an
     * HwmJoinConfByIdParam converted through ifGson.a.
     */
    public int joinConfByConfList(String confId) {
        return confsdkJoinConfByConfList(confId);
    }

    public int joinConfById(HwmJoinConfByIdParam param) {
        return confsdkJoinConfById(ifGson.a(param));
    }

    /**
     * joinConfByLink and linkEnterConf both take HwmLinkConfInfo but reach different natives.
     * joinConfByLink goes to confsdkLinkEnterConfWithVerifycode, not to confsdkLinkEnterConf.
     */
    public int joinConfByLink(HwmLinkConfInfo objParam) {
        return confsdkLinkEnterConfWithVerifycode(ifGson.a(objParam));
    }

    public int joinPairConf(String PairCode) {
        return confsdkJoinPairConf(PairCode);
    }

    public int leaveConf() {
        return confsdkLeaveConf();
    }

    public int leaveConfEx(int attr) {
        return confsdkLeaveConfEx(attr);
    }

    public int linkEnterConf(HwmLinkConfInfo objParam) {
        return confsdkLinkEnterConf(ifGson.a(objParam));
    }

    /**
     * lockConf and lockShare pass their lock flag as an int straight through.
     */
    public int lockConf(int lock) {
        return confsdkLockConf(lock);
    }

    public int lockShare(int lock) {
        return confsdkLockShare(lock);
    }

    /**
     * Converts the watch request through ifGson.a before the native call, unlike avcWatchAttendee,
     * which sends a bare attendee id.
     */
    public int mobileWatch(HwmMobileWatchInfo watchOpr) {
        return confsdkMobileWatch(ifGson.a(watchOpr));
    }

    public int modifyConf(HwmModifyConfInfo param) {
        return confsdkModifyConf(ifGson.a(param));
    }

    /**
     * The only wrapper returning void: the int from confsdkMsgSwitchThread is dropped, so callers
     * get no status back.
     */
    public void msgSwitchThread() {
        confsdkMsgSwitchThread();
    }

    public int muteAllAttendee(int mute, int self) {
        return condsdkMuteAllAttendee(mute, self);
    }

    /**
     * muteAttendee addresses a participant by hwuserid, while muteAllAttendee takes mute and self
     * flags; neither value is checked here.
     */
    public int muteAttendee(int hwuserid, int mute) {
        return confsdkMuteAttendee(hwuserid, mute);
    }

    public int muteChat(int mute) {
        return confsdkMuteChat(mute);
    }

    /**
     * Parses the native JSON notification leniently and dispatches it,
     * on the main thread when running on Android.
     */
    public void onCallback(int msgType, String ret) {
        // ret must be non-null because trim() is called on it; leading and trailing whitespace is
        // removed, so "  {...}\n" becomes "{...}". The reader and jReader are set up on the
        // calling thread, so a failure at this stage reaches the caller, and processNotifyCallback
        // catches it.
        StringReader reader = new StringReader(ret.trim());
        a_2 jReader = new a_2(reader);
        jReader.a(true);

        // isAndroid is fixed at construction, so a given process either always posts or always
        // dispatches inline. The lambda captures msgType and this call's jReader, so each posted
        // message keeps its own reader.
        if (isAndroid) {
            // post returns at once, and the runnable runs later on the main thread in the order it
            // was posted. An exception thrown there is no longer inside processNotifyCallback's
            // try block.
            mHandler.post(() -> postMsg(msgType, jReader));
        } else {
            // Off Android, the whole dispatch, including the callback method, runs before
            // onCallback returns, so exceptions from it reach processNotifyCallback's catch.
            postMsg(msgType, jReader);
        }
    }

    /**
     * oneKeyEnterConf and oneKeyEnterConfEx take different request classes and reach different
     * natives; both convert through ifGson.a.
     */
    public int oneKeyEnterConf(HwmOneKeyEnterConfParam objParam) {
        return confsdkOneKeyEnterConf(ifGson.a(objParam));
    }

    public int oneKeyEnterConfEx(HwmOneKeyEnterConfParamEx param) {
        return confsdkOneKeyEnterConfEx(ifGson.a(param));
    }

    public int openPreview(int cameraIndex, int videoResolution) {
        return confsdkOpenPreview(cameraIndex, videoResolution);
    }

    public int pauseConf(int pause) {
        return confsdkPauseConf(pause);
    }

    /**
     * Wraps onCallback so that any Exception is printed and swallowed instead of propagating. On
     * Android the try covers only trimming and building the reader, because dispatch happens later
     * from the Handler; off Android it also covers postMsg and the callback. Throwables that are
     * not Exceptions, such as Errors, still propagate.
     */
    public void processNotifyCallback(int msgType, String ret) {
        try {
            onCallback(msgType, ret);
        } catch (Exception ex) { // 捕获所有异常
            ex.printStackTrace();
        }
    }

    public int refreshSlider() {
        return confsdkRefreshSlider();
    }

    /**
     * All three Strings go to the native side as given, without trimming or empty checks.
     */
    public int registerSip(String Name, String Pwd, String Server) {
        return confsdkRegisterSip(Name, Pwd, Server);
    }

    /**
     * Takes confId as an int, unlike cancelConf's String confId.
     */
    public int rejectConf(int confId) {
        return confsdkRejectConf(confId);
    }

    public int releaseChairman() {
        return confsdkReleaseChairman();
    }

    /**
     * removeAttendee takes an hwuserid, while hangupAttendee takes an attendeeId; each is
     * forwarded to its own native unchanged.
     */
    public int removeAttendee(int hwuserid) {
        return confsdkRemoveAttendee(hwuserid);
    }

    /**
     * Calls confsdkRequireChairman; the public method keeps its own spelling, and the pwd String
     * is forwarded as given.
     */
    public int requesetChairman(String pwd) {
        return confsdkRequireChairman(pwd);
    }

    public int requestVerifyCode(int codeType, int eSenderType) {
        return confsdkRequestVerifyCode(codeType, eSenderType);
    }

    public int setAttendeeUnmute(int hwuserid) {
        return confsdkSetAttendeeUnmute(hwuserid);
    }

    public int setBsModulesPath(String path) {
        return confsdkSetBsModulesPath(path);
    }

    /**
     * Replaces the single listener. Passing null also drops messages already posted but not yet
     * run, because postMsg reads this field when it runs.
     */
    public void setCallback(HwmConfNotifyCallback callback) {
        this.callback = callback;
    }

    public int setCameraOrient(int nAngle) {
        return confsdkSetCameraOrient(nAngle);
    }

    public int setCameraSwitch(int route) {
        return confsdkSetCameraSwitch(route);
    }

    /**
     * Reads the five frame values from param in the order format, data, width, height, rotation
     * that the native signature expects. param must be non-null, since its getters are called
     * directly.
     */
    public int setCaptureInput(HwmCaptureInputFrameParam param) {
        return confsdkSetCaptureInput(param.getFormat(), param.getData(), param.getWidth(),
                param.getHeight(), param.getRotation());
    }

    /**
     * Passes cohost as a boolean, unlike the int on/off values most other wrappers use, and the
     * native declaration takes a boolean to match.
     */
    public int setCoHost(int hwuserid, boolean cohost) {
        return confsdkSetCoHost(hwuserid, cohost);
    }

    /**
     * Calls confsdkSetDevFoldedState; the public method name is spelled differently.
     */
    public int setDevFoledState(int state) {
        return confsdkSetDevFoldedState(state);
    }

    public int setExternalCapture(int enable) {
        return confsdkSetExternalCapture(enable);
    }

    public int setFaceBeauty(int value) {
        return confsdkSetFaceBeauty(value);
    }

    public int setHandsFree(int enable) {
        return confsdkSetHandsFree(enable);
    }

    public int setHasOtherAudioDev(int hasOtherAudioDev) {
        return confsdkSetHasOtherAudioDev(hasOtherAudioDev);
    }

    public int setHighResolutionPriority(int enable) {
        return confsdkSetHighResolutionPriority(enable);
    }

    /**
     * Sends a caller-built String straight to the same native that initParam uses, bypassing
     * ifGson.a, so the caller must supply text in whatever form that native accepts.
     */
    public int setInitParam(String Info) {
        return confsdkSetInitParam(Info);
    }

    public int setLanguageChannel(HwmLanguageChannelParam lanParam) {
        return confsdkSetLanguageChannel(ifGson.a(lanParam));
    }

    public int setLogPath(String strPath) {
        return confsdkSetLogPath(strPath);
    }

    public int setMicMute(int mute) {
        return confsdkSetMicMute(mute);
    }

    public int setMobileRemoteViewHandle(HwmMobileRemoteViewHandleInfo handleInfo) {
        return confsdkSetMobileRemoteViewHandle(ifGson.a(handleInfo));
    }

    /**
     * Takes an HwmConfInitParam, the same class initParam uses, but reaches confsdkSetPlatformType
     * instead of confsdkSetInitParam.
     */
    public int setPlatformType(HwmConfInitParam vLicense) {
        return confsdkSetPlatformType(ifGson.a(vLicense));
    }

    /**
     * Like setInitParam, this forwards a caller-built String without conversion.
     */
    public int setSelfInfo(String Info) {
        return confsdkSetSelfInfo(Info);
    }

    public int setSrModulesPath(String strPath) {
        return confsdkSetSrModulesPath(strPath);
    }

    /**
     * Calls confsdkSetVideoWindow; the public method name is spelled differently.
     */
    public int setVideWindow(HwmVideoWndBasicInfo videoWindow) {
        return confsdkSetVideoWindow(ifGson.a(videoWindow));
    }

    /**
     * setVideoRender and setVideoRenderExt take the same HwmVideoRenderInfo and differ only in the
     * native entry point.
     */
    public int setVideoRender(HwmVideoRenderInfo videoInfo) {
        return confsdkSetVideoRender(ifGson.a(videoInfo));
    }

    public int setVideoRenderExt(HwmVideoRenderInfo videoInfo) {
        return confsdkSetVideoRenderExt(ifGson.a(videoInfo));
    }

    /**
     * jsonVB is forwarded as the caller supplied it and never passes through ifGson.a;
     * mirrorEnable goes alongside as an int.
     */
    public int setVirtualBackground(int mirrorEnable, String jsonVB) {
        return confsdkSetVirtualBackground(mirrorEnable, jsonVB);
    }

    /**
     * startCall and startCallEx share HwmStartCallInfo and differ only in the native entry point.
     */
    public int startCall(HwmStartCallInfo param) {
        return confsdkStartCall(ifGson.a(param));
    }

    public int startCallEx(HwmStartCallInfo param) {
        return confsdkStartCallEx(ifGson.a(param));
    }

    /**
     * startQrCodePair and startQrCodePairForce share HwmStartPairParam. endQrCodePair takes no
     * arguments and has its own native.
     */
    public int startQrCodePair(HwmStartPairParam objParam) {
        return confsdkStartQrCodePair(ifGson.a(objParam));
    }

    public int startQrCodePairForce(HwmStartPairParam objParam) {
        return confsdkStartQrCodePairForce(ifGson.a(objParam));
    }

    /**
     * subConfList and unsubConfList take no arguments and keep no Java-side record of whether a
     * subscription is active.
     */
    public int subConfList() {
        return confsdkSubConfList();
    }

    public int switchAudioAutoRouter(int enable) {
        return confsdkSwitchAudioAutoRouter(enable);
    }

    public int switchAudioChipEncrypt(int enable) {
        return confsdkSwitchAudioChipEncrypt(enable);
    }

    public int switchResolution(int setNetIndex) {
        return confsdkSwitchResolution(setNetIndex);
    }

    /**
     * role and cause are forwarded as ints. Related notifications arrive through codes 162 and
     * 163, which postMsg routes to onSwitchRoleResult and onSwitchRole.
     */
    public int switchRole(int role, int cause) {
        return confsdkSwitchRole(role, cause);
    }

    public int transferChairman(int hwuserid) {
        return confsdkTransferChairman(hwuserid);
    }

    public int transferVideoAndAudio(int userId) {
        return confsdkTransferVideoAndAudio(userId);
    }

    /**
     * The Ex form sends an HwmTransferVideoAndAudioParamEx through ifGson.a, while
     * transferVideoAndAudio sends only a userId.
     */
    public int transferVideoAndAudioEx(HwmTransferVideoAndAudioParamEx param) {
        return confsdkTransferVideoAndAudioEx(ifGson.a(param));
    }

    public int unsubConfList() {
        return confsdkUnsubConfList();
    }

    public int videoControl(HwmVideoControlParam videoCtrl) {
        return confsdkVideoControl(ifGson.a(videoCtrl));
    }

    /**
     * Private native entry points, bound to the native side by name and signature. Renaming one
     * breaks that binding, and any method without a linked native implementation throws
     * UnsatisfiedLinkError when called. The String parameters on object-taking paths carry the
     * text the matching wrapper got from ifGson.a.
     */
    private native int confsdkJniUninit();

    /**
     * These two keep the condsdk spelling that attendeeHandsUp and muteAllAttendee call.
     */
    private native int condsdkMuteAllAttendee(int mute, int self);

    private native int condsdkAttendeeHandsUp(int attendeeId, int lower);

    private native int confsdkAIConfRecord(int enable);

    private native int confsdkAcceptCall(int nCallid, int nCallType);

    private native int confsdkAcceptCallEx(String objJson);

    private native int confsdkAcceptConf(int conId, int route);

    private native int confsdkAcceptConfEx(String objJson);

    private native int confsdkAcceptTransferVideo(int nCallid, int route);

    private native int confsdkAcceptTransferVideoEx(String objJson);

    private native int confsdkAddAttendee(String param);

    private native int confsdkAddAttendeeWithPwd(String param);

    private native int confsdkAllowAudienceJoin(int hwuserid);

    private native int confsdkAllowAudienceSpeak(int hwuserid, int speak);

    private native int confsdkAnonymousEnterConf(String param);

    private native int confsdkAnonymousEnterConfWithConfId(String anonyConfInfoJsonStr);

    private native int confsdkAttendeeChangeName(String name);

    private native int confsdkAvcWatchAttendee(int attendeeId);

    private native int confsdkBookConf(String param);

    private native int confsdkBookCtdConf(String param);

    private native int confsdkBroadcastAttendee(int attendeeId, int broadcast);

    private native int confsdkCallAttendee(String attendeeNumber);

    private native int confsdkCallTransToConf(String transInfo);

    private native int confsdkCancelCohost(int hwuserid);

    private native int confsdkCancelConf(String confId, int attr);

    private native int confsdkChairManRename(int hwuserid, String name);

    private native int confsdkChangeVmrInfo(String param);

    private native int confsdkCheckConfIdAndConfPwd(String confId, String confPwd);

    private native int confsdkCheckNeedSliderAuth(String siteId, String numberLen);

    private native int confsdkClosePreview();

    private native int confsdkCloudRecord(String record);

    private native int confsdkCreateConf(String confInfo);

    private native int confsdkDoWhenSimCall(int nState);

    private native int confsdkEnableVirtualCamera(int enable);

    private native int confsdkEndCall(int nCallId);

    private native int confsdkEndConf();

    private native int confsdkEndQrCodePair();

    /**
     * Returns a Java object built by the native side, not a String, so getAICapability does no
     * conversion.
     */
    private native HwmConfAICapability confsdkGetAICapability();

    private native int confsdkGetAIConfRecordPrivilege();

    private native int confsdkGetCameraIndexInUsed();

    private native int confsdkGetConfInfo(String param);

    /**
     * The natives returning String feed the getters that apply the length-greater-than-zero rule
     * before calling ifGson.a.
     */
    private native String confsdkGetConfStateInfo();

    private native int confsdkGetCorpPstn();

    private native String confsdkGetDeviceInfo(int deviceId);

    private native int confsdkGetEnableSuperResolution();

    private native String confsdkGetHdAccelerate();

    private native String confsdkGetQosData();

    private native String confsdkGetRtcQosData();

    private native int confsdkGetVmrList();

    private native int confsdkHangupAttendee(int attendeeId);

    private native int confsdkInitCallback();

    private native int confsdkInterpreterConfirm(int userid);

    private native int confsdkJoinAnonymousConfByVerifyCode(String VerifyCodeLen);

    private native int confsdkJoinConfByConfList(String confId);

    private native int confsdkJoinConfById(String param);

    private native int confsdkJoinPairConf(String PairCode);

    private native int confsdkLeaveConf();

    private native int confsdkLeaveConfEx(int attr);

    private native int confsdkLinkEnterConf(String param);

    private native int confsdkLinkEnterConfWithVerifycode(String param);

    private native int confsdkLocalRecordGrantAllAttendee(int bEnable);

    private native int confsdkLocalRecordGrantAttendee(int iAttendeeId, int bEnable);

    private native int confsdkLocalRecordSetMode(int iMode);

    private native int confsdkLockConf(int lock);

    private native int confsdkLockShare(int lock);

    private native int confsdkMediaFlipCamera();

    private native int confsdkMobileWatch(String watchOpr);

    private native int confsdkModifyConf(String param);

    private native int confsdkMsgSwitchThread();

    private native int confsdkMuteAttendee(int hwuserid, int mute);

    private native int confsdkMuteChat(int mute);

    private native int confsdkOneKeyEnterConf(String param);

    private native int confsdkOneKeyEnterConfEx(String param);

    private native int confsdkOpenPreview(int cameraIndex, int videoResolution);

    private native int confsdkPauseConf(int pause);

    private native int confsdkRefreshSlider();

    private native int confsdkRegisterSip(String Name, String Pwd, String Server);

    private native int confsdkRejectConf(int confId);

    private native int confsdkReleaseChairman();

    private native int confsdkRemoveAttendee(int hwuserid);

    private native int confsdkRequestVerifyCode(int codeType, int eSenderType);

    private native int confsdkRequireChairman(String pwd);

    /**
     * Receives the Context object itself from SetAndroidObjects.
     */
    private native int confsdkSetAndroidObjects(Context androidContext);

    private native int confsdkSetAttendeeUnmute(int hwuserid);

    private native int confsdkSetBsModulesPath(String path);

    private native int confsdkSetCameraOrient(int nAngle);

    private native int confsdkSetCameraSwitch(int route);

    /**
     * The only native taking a byte array; setCaptureInput supplies it from
     * HwmCaptureInputFrameParam.getData.
     */
    private native int confsdkSetCaptureInput(int format, byte[] data, int width, int height, int rotation);

    /**
     * Declared with a boolean second parameter to match setCoHost.
     */
    private native int confsdkSetCoHost(int hwuserid, boolean cohost);

    private native int confsdkSetCohost(int hwuserid);

    private native int confsdkSetDevFoldedState(int state);

    private native int confsdkSetExternalCapture(int enable);

    private native int confsdkSetFaceBeauty(int value);

    private native int confsdkSetHandsFree(int enable);

    private native int confsdkSetHasOtherAudioDev(int hasOtherAudioDev);

    private native int confsdkSetHighResolutionPriority(int enable);

    private native int confsdkSetInitParam(String Info);

    private native int confsdkSetLanguageChannel(String param);

    private native int confsdkSetLogPath(String strPath);

    private native int confsdkSetMicMute(int mute);

    private native int confsdkSetMobileRemoteViewHandle(String handleInfo);

    private native int confsdkSetPlatformType(String vLicense);

    private native int confsdkSetSelfInfo(String Info);

    private native int confsdkSetSrModulesPath(String strPath);

    private native int confsdkSetVideoRender(String videoInfo);

    private native int confsdkSetVideoRenderExt(String videoInfo);

    private native int confsdkSetVideoWindow(String videoWindow);

    private native int confsdkSetVirtualBackground(int mirrorEnable, String jsonVB);

    private native int confsdkStartCall(String param);

    private native int confsdkStartCallEx(String param);

    private native int confsdkStartQrCodePair(String objParam);

    private native int confsdkStartQrCodePairForce(String objParam);

    private native int confsdkSubConfList();

    private native int confsdkSwitchAudioAutoRouter(int enable);

    private native int confsdkSwitchAudioChipEncrypt(int enable);

    private native int confsdkSwitchResolution(int setNetIndex);

    private native int confsdkSwitchRole(int role, int cause);

    private native int confsdkTransferChairman(int hwuserid);

    private native int confsdkTransferVideoAndAudio(int userId);

    private native int confsdkTransferVideoAndAudioEx(String param);

    private native int confsdkUnsubConfList();

    private native int confsdkVideoControl(String videoCtrl);
}
