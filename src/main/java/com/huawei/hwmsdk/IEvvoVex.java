/*
 * Wraps the native conference-control interface reached through the IHwmEvvoVex singleton, turning
 * each Java call into one native call plus the bookkeeping around it. Most operations are
 * asynchronous. They file the caller's SdkCallback in CallbackManager under the method's own name,
 * time the native call, and log a warning when it takes more than a second. On a nonzero return
 * code they withdraw the callback and report the code through onFailed; a zero code leaves the
 * callback registered for a later reply. A smaller group takes no callback and returns the mapped
 * SDKERR directly. The constructor connects two listener lists to the native side through wrapper
 * objects, the synchronized add and remove methods keep the notify list free of nulls and
 * duplicates, and leaving or ending a meeting tears down local data-conference, rendering and
 * audio-route state before the native call.
 */
package com.huawei.hwmsdk;

import com.google.gson.reflect.TypeToken;
import com.huawei.hwmsdk.callback.IEvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.IEvvoVexResultCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.CloudLiveType;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.ControlBreakoutType;
import com.huawei.hwmsdk.enums.DigitalManState;
import com.huawei.hwmsdk.enums.EndProjectionConfMode;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.IntelligentAssistantOperation;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;
import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.enums.QuestionAnswerMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.enums.SpeakingStatus;
import com.huawei.hwmsdk.enums.SubscribeConfNotifyType;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.enums.TelCallStatusType;
import com.huawei.hwmsdk.enums.TerminalType;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.jni.IHwmEvvoVex;
import com.huawei.hwmsdk.jni.callback.IHwmEvvoVexNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmEvvoVexResultCallback;
import com.huawei.hwmsdk.model.param.AddBreakoutSubConfParam;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.param.CreateBreakoutConfParam;
import com.huawei.hwmsdk.model.param.DeleteBreakoutSubConfParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParam;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;
import com.huawei.hwmsdk.model.param.JoinBreakoutConfByIdParam;
import com.huawei.hwmsdk.model.param.LanguageChannelParam;
import com.huawei.hwmsdk.model.param.ModifyBreakoutSubConfParam;
import com.huawei.hwmsdk.model.param.PermissionAnswerParam;
import com.huawei.hwmsdk.model.param.RenameParam;
import com.huawei.hwmsdk.model.param.ReturnConfParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AnswerHelpResult;
import com.huawei.hwmsdk.model.result.AskHelpResult;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.hwmsdk.model.result.ConfPermissionMode;
import com.huawei.hwmsdk.model.result.Forbidden;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.GrantPermissionInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.MoveBeforeBreakoutConfAttendeeList;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeResult;
import com.huawei.hwmsdk.model.result.PictureLayoutConfig;
import com.huawei.hwmsdk.model.result.QueryChatMessageInfo;
import com.huawei.hwmsdk.model.result.QueryChatMessageResultInfo;
import com.huawei.hwmsdk.model.result.SecondaryDialingInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageResultInfo;
import com.huawei.hwmsdk.model.result.SetCohostResult;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;
import com.huawei.hwmsdk.model.result.VoicePrompts;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.ModelDownloadManager;

/**
 * 会议控制
 */
public class IEvvoVex extends SdkApi {

    /**
     * Listener list for native result replies. It is created in its own declaration, so it already
     * exists when the constructor body runs after super and hands it to the result wrapper.
     */
    CopyOnWriteArrayList<IHwmEvvoVexResultCallback> mEvvoVexResultCallbacks =
        new CopyOnWriteArrayList<>();

    /**
     * Notify listeners. addEvvoVexNotifyCallback keeps null and duplicate entries out of this
     * list, and removeEvvoVexNotifyCallback takes them out again. Copy-on-write makes each change
     * copy the array, which suits a list that changes rarely and is read on every event.
     */
    CopyOnWriteArrayList<IHwmEvvoVexNotifyCallback> mEvvoVexNotifyCallbacks;

    /**
     * Each construction builds one result wrapper and one notify wrapper. It registers their
     * native pointers with the shared IHwmEvvoVex instance, so native replies can reach the two
     * lists.
     */
    public IEvvoVex(long cPtr) {
        // Java requires the superclass constructor to run first, so the native handle reaches
        // SdkApi before anything else; field initializers, including the result list above, run
        // right after this call and before the next line.
        super(cPtr);

        // The wrapper is built from the list made by the field initializer, and getcPointer then
        // supplies the native-side handle that the singleton is told to use for result callbacks.
        IEvvoVexResultCallback resultCallback = new IEvvoVexResultCallback(mEvvoVexResultCallbacks);
        // Registration goes to the process-wide IHwmEvvoVex instance rather than anything tied to
        // cPtr, so constructing a second IEvvoVex calls the same setters again with new wrappers.
        IHwmEvvoVex.getInstance().setEvvoVexResultCallback(resultCallback.getcPointer());

        // The notify list has to be assigned here, before the wrapper on the next lines is
        // constructed, or that wrapper would be given a null list.
        mEvvoVexNotifyCallbacks = new CopyOnWriteArrayList<>();

        // Built and registered in the same way as the result wrapper, but for unsolicited events;
        // the list it is given is the one addEvvoVexNotifyCallback and removeEvvoVexNotifyCallback
        // maintain.
        IEvvoVexNotifyCallback notifyCallback = new IEvvoVexNotifyCallback(mEvvoVexNotifyCallbacks);
        IHwmEvvoVex.getInstance().setEvvoVexNotifyCallback(notifyCallback.getcPointer());
    }

    /**
     * 呼叫用户入会
     */
    public void addAttendee(AddAttendeeList conf, SdkCallback<Void> sdkCallback) {
        // The callback is stored under the key addAttendee before the native call starts, so it is
        // already in place whenever the asynchronous reply is looked up. The same literal is used
        // in removeCallback below; if the two strings ever differ, the failure path would leave a
        // stale entry behind.
        CallbackManager.getInstance().putCallback("addAttendee", sdkCallback);
        // Wall-clock time brackets only the native call. Example: beginT 10000 and endT 11250 give
        // useT 1250, which exceeds 1000 and logs addAttendee spent 1250. Exactly 1000 is not
        // logged, and a clock step backwards gives a negative value that never logs.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().addAttendee(conf);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "addAttendee spent " + useT);
        }
        // A nonzero ret means the native layer rejected the request synchronously. The stored
        // callback is withdrawn and the caller is told at once, on the calling thread, with the
        // code mapped through SDKERR.enumOf. On zero the method returns without touching the
        // callback again, leaving it registered for the later reply.
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "addAttendee");
            // sdkCallback may be null. It is still passed to putCallback and removeCallback, and
            // the null check guards the onFailed call alone.
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 创建子会议
     */
    public void addBreakoutSubConf(AddBreakoutSubConfParam subConfParam, SdkCallback<Void> sdkCallback) {
        // Same register, time and reject flow as addAttendee, under the key addBreakoutSubConf.
        // The sub-conference parameters are handed to the native layer as given, and success can
        // only arrive later through the stored SdkCallback<Void>.
        CallbackManager.getInstance().putCallback("addBreakoutSubConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().addBreakoutSubConf(subConfParam);
        long endT = System.currentTimeMillis();
        // Example: a native call that starts at 400 and returns at 1700 gives useT 1300 and one
        // warning line; the warning is emitted whether ret is zero or not.
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "addBreakoutSubConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "addBreakoutSubConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 增加会议控制通知回调
     */
    public synchronized void addEvvoVexNotifyCallback(IHwmEvvoVexNotifyCallback notifyCallback) {
        // Null listeners are dropped silently, so nothing this method adds to the notify list is
        // null.
        if (notifyCallback == null) {
            return;
        }

        // contains compares with equals. On a CopyOnWriteArrayList the check and the add are not
        // atomic together; the synchronized modifier, shared with removeEvvoVexNotifyCallback,
        // keeps two threads from both passing the check and adding the same listener twice.
        if (mEvvoVexNotifyCallbacks.contains(notifyCallback)) {
            return;
        }
        // Adding copies the backing array, so any iteration already in progress over the list
        // keeps its old snapshot and does not see this listener.
        mEvvoVexNotifyCallbacks.add(notifyCallback);
    }

    /**
     * 允许等候室所有成员入会
     */
    public void allowAllWaitingAttendeeEnter(SdkCallback<Void> sdkCallback) {
        // The native call takes no arguments, so the Void callback reports nothing beyond success
        // or failure of the request as a whole.
        CallbackManager.getInstance().putCallback("allowAllWaitingAttendeeEnter", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().allowAllWaitingAttendeeEnter();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "allowAllWaitingAttendeeEnter spent " + useT);
        }
        // A rejected request leaves no pending entry behind; a caller that retries registers a
        // fresh callback under the same key.
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "allowAllWaitingAttendeeEnter");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 允许与会者打开摄像头
     */
    public void allowAttendeeOpenCamera(boolean open, SdkCallback<Void> sdkCallback) {
        // The open flag is forwarded unchanged, and the key allowAttendeeOpenCamera appears
        // identically in putCallback and removeCallback, which the failure path relies on to
        // withdraw the right entry.
        CallbackManager.getInstance().putCallback("allowAttendeeOpenCamera", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().allowAttendeeOpenCamera(open);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "allowAttendeeOpenCamera spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "allowAttendeeOpenCamera");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置主持人以外的用户是否有权限改名
     */
    public void allowAttendeeRename(boolean allow, SdkCallback<Boolean> sdkCallback) {
        // Unlike the Void callbacks, this one is typed Boolean, so a later success reply can carry
        // a value of that type; a synchronous rejection still reaches it through onFailed.
        CallbackManager.getInstance().putCallback("allowAttendeeRename", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().allowAttendeeRename(allow);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "allowAttendeeRename spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "allowAttendeeRename");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置主持人以外的用户是否有权限解除静音
     */
    public void allowAttendeeUnMute(boolean allow, SdkCallback<Boolean> sdkCallback) {
        // Boolean-typed like allowAttendeeRename, but registered under its own key
        // allowAttendeeUnMute and sent to a separate native entry point.
        CallbackManager.getInstance().putCallback("allowAttendeeUnMute", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().allowAttendeeUnMute(allow);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "allowAttendeeUnMute spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "allowAttendeeUnMute");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 允许旁观用户加入
     */
    public void allowAudienceJoin(boolean allow, SdkCallback<Boolean> sdkCallback) {
        // Example: beginT 2000 and endT 2999 give useT 999, so nothing is logged; the first logged
        // duration is 1001 ms.
        CallbackManager.getInstance().putCallback("allowAudienceJoin", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().allowAudienceJoin(allow);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "allowAudienceJoin spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "allowAudienceJoin");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 允许旁听者发言
     */
    public void allowAudienceSpeak(int ter, boolean allow, SdkCallback<Boolean> sdkCallback) {
        // Both ter and allow are forwarded in that order with no range check here; an unusable
        // terminal number is left to the native layer, whose nonzero code is then reported through
        // onFailed.
        CallbackManager.getInstance().putCallback("allowAudienceSpeak", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().allowAudienceSpeak(ter, allow);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "allowAudienceSpeak spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "allowAudienceSpeak");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 允许等候室成员入会
     */
    public void allowWaitingAttendeeEnter(int id, boolean enter, SdkCallback<Void> sdkCallback) {
        // id and enter are forwarded unchecked. Whatever enter is, the outcome is reported through
        // the same SdkCallback<Void> under one key.
        CallbackManager.getInstance().putCallback("allowWaitingAttendeeEnter", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().allowWaitingAttendeeEnter(id, enter);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "allowWaitingAttendeeEnter spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "allowWaitingAttendeeEnter");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 响应求助
     */
    public void answerHelp(AnswerHelpParam answerHelpParam, SdkCallback<AnswerHelpResult> sdkCallback) {
        // The AnswerHelpResult arrives later through the stored callback. This method looks only
        // at the synchronous code, and only a nonzero code makes it call the callback itself.
        CallbackManager.getInstance().putCallback("answerHelp", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().answerHelp(answerHelpParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "answerHelp spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "answerHelp");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 响应邀请申请AI助手
     */
    public SDKERR answerInviteIntelligentAssistantRequest(AnswerParam answerParam) {
        // No callback is involved. The native code is timed, mapped through SDKERR.enumOf and
        // returned, including the mapping of 0, so the caller has to inspect the returned value to
        // detect failure.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().answerInviteIntelligentAssistantRequest(answerParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "answerInviteIntelligentAssistantRequest spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 响应共享邀请
     */
    public void answerInviteShare(boolean accept, int ter, SdkCallback<InviteShareResult> sdkCallback) {
        // The arguments run accept then ter, the reverse of inviteShare, and are forwarded in that
        // order; mixing up the two methods' order would not compile since the types differ.
        CallbackManager.getInstance().putCallback("answerInviteShare", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().answerInviteShare(accept, ter);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "answerInviteShare spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "answerInviteShare");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 响应本地录制权限请求
     */
    public SDKERR answerLocalRecordPermissionRequest(AnswerParam answerParam) {
        // Synchronous like answerInviteIntelligentAssistantRequest and taking the same AnswerParam
        // type. Nothing is registered with CallbackManager, so there is no entry to clean up when
        // the code is nonzero.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().answerLocalRecordPermissionRequest(answerParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "answerLocalRecordPermissionRequest spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 响应权限请求
     */
    public void answerPermissionRequest(PermissionAnswerParam answerParam, SdkCallback<PermissionPoint> sdkCallback) {
        // Takes PermissionAnswerParam rather than AnswerParam, and its callback is typed
        // PermissionPoint, the same result type that requestPermission uses.
        CallbackManager.getInstance().putCallback("answerPermissionRequest", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().answerPermissionRequest(answerParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "answerPermissionRequest spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "answerPermissionRequest");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 响应启动云录请求
     */
    public SDKERR answerStartCloudRecordRequest(AnswerParam answerParam) {
        // Returns the mapped code straight away. A slow native call is still logged, but the
        // caller receives no separate sign of the delay.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().answerStartCloudRecordRequest(answerParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "answerStartCloudRecordRequest spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 申请联席主持人权限
     */
    public void applyCohostRight(SdkCallback<Void> sdkCallback) {
        // The native call has no arguments, so the Void callback carries only whether the request
        // went through.
        CallbackManager.getInstance().putCallback("applyCohostRight", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().applyCohostRight();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "applyCohostRight spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "applyCohostRight");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 请求协助
     */
    public void askHelp(AskHelpParam askHelpParam, SdkCallback<AskHelpResult> sdkCallback) {
        // AskHelpParam is forwarded as given and the AskHelpResult reply is expected later under
        // the askHelp key; answerHelp registers under a separate key.
        CallbackManager.getInstance().putCallback("askHelp", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().askHelp(askHelpParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "askHelp spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "askHelp");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 举手或取消举手
     */
    public void attendeeHandsup(int ter, boolean down, SdkCallback<Boolean> sdkCallback) {
        // The flag is named down and passed straight through with ter; this method gives it no
        // meaning of its own, and the Boolean callback holds whatever the reply carries.
        CallbackManager.getInstance().putCallback("attendeeHandsup", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().attendeeHandsup(ter, down);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "attendeeHandsup spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "attendeeHandsup");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 广播与会者
     */
    public void broadcastAttendee(int ter, boolean broadcast, SdkCallback<Boolean> sdkCallback) {
        // ter and broadcast are forwarded in that order. A rejected call reports through onFailed
        // before the method returns, so the caller may see the failure before its own next
        // statement runs.
        CallbackManager.getInstance().putCallback("broadcastAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().broadcastAttendee(ter, broadcast);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "broadcastAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "broadcastAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 广播辅流
     */
    public void broadcastAuxPic(int ter, boolean broadcast, SdkCallback<Boolean> sdkCallback) {
        // Same argument shape and Boolean callback as broadcastAttendee, but a separate native
        // entry point and the key broadcastAuxPic.
        CallbackManager.getInstance().putCallback("broadcastAuxPic", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().broadcastAuxPic(ter, broadcast);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "broadcastAuxPic spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "broadcastAuxPic");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 呼叫二次拨号
     */
    public void callSecondaryDialing(SecondaryDialingInfo info, SdkCallback<Void> sdkCallback) {
        // The SecondaryDialingInfo object is not inspected here; it goes to the native wrapper
        // exactly as received, null included.
        CallbackManager.getInstance().putCallback("callSecondaryDialing", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().callSecondaryDialing(info);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "callSecondaryDialing spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "callSecondaryDialing");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 主持人控制分组讨论
     */
    public void controlBreakoutConf(ControlBreakoutType mode, SdkCallback<ControlBreakoutType> sdkCallback) {
        // The callback is typed with the same enum as the mode argument, ControlBreakoutType, so a
        // success reply is delivered as a value of that enum.
        CallbackManager.getInstance().putCallback("controlBreakoutConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().controlBreakoutConf(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "controlBreakoutConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "controlBreakoutConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 创建分组会议
     */
    public void createBreakoutConf(CreateBreakoutConfParam createBreakoutConfParam, SdkCallback<Void> sdkCallback) {
        // Example of the timing path: with beginT 70000 and endT 71001, useT is 1001 and the line
        // createBreakoutConf spent 1001 is logged before ret is even looked at.
        CallbackManager.getInstance().putCallback("createBreakoutConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().createBreakoutConf(createBreakoutConfParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "createBreakoutConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "createBreakoutConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 删除子会议
     */
    public void deleteBreakoutSubConf(DeleteBreakoutSubConfParam deleteBreakoutSubConfParam, SdkCallback<Void> sdkCallback) {
        // Registered under deleteBreakoutSubConf. The parameter object goes to the native layer
        // unchanged; on rejection the callback is removed before onFailed runs, so onFailed code
        // that calls this method again registers a new entry that is not removed by this call.
        CallbackManager.getInstance().putCallback("deleteBreakoutSubConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().deleteBreakoutSubConf(deleteBreakoutSubConfParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "deleteBreakoutSubConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "deleteBreakoutSubConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置禁用的语音提示
     */
    public SDKERR disableVoicePrompts(VoicePrompts VoicePrompt) {
        // The parameter name begins with a capital letter but is an ordinary parameter. It is
        // passed to the native layer, and the returned code is mapped and returned with no
        // callback.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().disableVoicePrompts(VoicePrompt);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "disableVoicePrompts spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 结束会议
     */
    public void endConf(SdkCallback<Void> sdkCallback) {
        // The callback is filed before the local teardown below, so it is already registered by
        // the time the native endConf runs.
        CallbackManager.getInstance().putCallback("endConf", sdkCallback);
        // 会议结束时退出数据会议
        DataConfHelper.leaveDataConf();
        // Local teardown runs in a fixed order before the native call: the data conference is
        // left, rendering is uninitialized, model downloading is resumed and the audio route is
        // set. None of it is undone when the native call later returns nonzero, so a rejected end
        // still leaves these local parts torn down.
        RenderHelper.unInit();
        ModelDownloadManager.getInstance().resume();
        AudioRouteHelper.setOutCall();
        // beginT is taken after the teardown, so the warning measures the native endConf call
        // alone and never includes time spent in the helpers above.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().endConf();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "endConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "endConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 投屏端结束会议
     */
    public void endProjectionConf(EndProjectionConfMode mode, SdkCallback<Void> sdkCallback) {
        // Registered before the same teardown sequence as endConf; the helpers run whether or not
        // the native call succeeds.
        CallbackManager.getInstance().putCallback("endProjectionConf", sdkCallback);
        // 会议结束时退出数据会议
        DataConfHelper.leaveDataConf();
        RenderHelper.unInit();
        ModelDownloadManager.getInstance().resume();
        AudioRouteHelper.setOutCall();
        long beginT = System.currentTimeMillis();
        // The mode argument is used by the native call alone; the teardown above is the same for
        // every mode.
        int ret = IHwmEvvoVex.getInstance().endProjectionConf(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "endProjectionConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "endProjectionConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 通用观看画面接口
     */
    public SDKERR generalWatch(List<GeneralWatchItemParamEx> items) {
        // RenderHelper converts the extended items into GeneralWatchItemParam form before timing
        // begins, so conversion cost never counts toward the one-second warning. The native side
        // receives the converted list, not items.
        List<GeneralWatchItemParam> list = RenderHelper.processHandle(items);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().generalWatch(list);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "generalWatch spent " + useT);
        }
        // No callback is registered, so the mapped code is the caller's only indication of success
        // or failure.
        return SDKERR.enumOf(ret);
    }

    /**
     * 获取当前用户权限
     */
    public List<Forbidden> getSelfPermissionList() {
        // Neither timed nor routed through CallbackManager: the native layer answers synchronously
        // with a JSON string that is parsed here.
        String res = IHwmEvvoVex.getInstance().getSelfPermissionList();
        JSONObject object;
        try {
            // The permissions are read from the result member. optJSONArray returns null when it
            // is absent or is not an array, and both cases give an empty list with no log line.
            // Example: {"result":[]} yields an empty list from Gson, while {"result":{}} yields
            // Collections.emptyList().
            object = new JSONObject(res);
            JSONArray value = object.optJSONArray("result");
            if (value != null) {
                // The anonymous TypeToken subclass keeps the full generic type List<Forbidden> at
                // runtime, which erasure would otherwise lose, so Gson builds Forbidden elements
                // rather than generic maps.
                return GsonUtils.fromJson(value.toString(), new TypeToken<List<Forbidden>>() {
                }.getType());
            } else {
                // Collections.emptyList is immutable, so a caller that wants to add to the
                // returned list should copy it first.
                return Collections.emptyList();
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and swallowed, and the caller receives the same empty list
            // as when no permissions are present, so the two cases cannot be told apart from the
            // return value.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return Collections.emptyList();
        }
    }

    /**
     * 授予与会者权限
     */
    public void grantAttendeePermission(GrantPermissionInfo info, SdkCallback<Void> sdkCallback) {
        // The GrantPermissionInfo object is forwarded as given under the key
        // grantAttendeePermission; success is reported later through the Void callback.
        CallbackManager.getInstance().putCallback("grantAttendeePermission", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().grantAttendeePermission(info);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "grantAttendeePermission spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "grantAttendeePermission");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 将主持人角色移交给其他与会者
     */
    public void grantHostRole(int attendeeId, SdkCallback<Void> sdkCallback) {
        // attendeeId is passed as a plain int with no lookup or check in this class; any mismatch
        // is reported by the native layer.
        CallbackManager.getInstance().putCallback("grantHostRole", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().grantHostRole(attendeeId);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "grantHostRole spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "grantHostRole");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 挂断参会者
     */
    public void hangupAttendee(int ter, SdkCallback<Void> sdkCallback) {
        // Registered under hangupAttendee, which differs from the removeAttendee key even though
        // both take just a terminal number.
        CallbackManager.getInstance().putCallback("hangupAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().hangupAttendee(ter);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "hangupAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "hangupAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 传译员确认
     */
    public void interpreterConfirm(boolean accept, SdkCallback<Void> sdkCallback) {
        // The accept flag is the single argument; either value goes through the same callback and
        // the same failure path.
        CallbackManager.getInstance().putCallback("interpreterConfirm", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().interpreterConfirm(accept);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "interpreterConfirm spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "interpreterConfirm");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 邀请AI助手入会
     */
    public void inviteIntelligentAssistant(SdkCallback<Void> sdkCallback) {
        // No arguments reach the native call. requestInviteIntelligentAssistant also takes none
        // but calls a separate native entry point under a separate key.
        CallbackManager.getInstance().putCallback("inviteIntelligentAssistant", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().inviteIntelligentAssistant();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "inviteIntelligentAssistant spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "inviteIntelligentAssistant");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 邀请打开摄像头
     */
    public void inviteOpenCamera(int ter, boolean open, SdkCallback<Void> sdkCallback) {
        // ter and open are forwarded in that order, and the callback reports success or failure of
        // the invitation request only.
        CallbackManager.getInstance().putCallback("inviteOpenCamera", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().inviteOpenCamera(ter, open);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "inviteOpenCamera spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "inviteOpenCamera");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 邀请共享
     */
    public void inviteShare(int ter, boolean initiative, SdkCallback<InviteShareResult> sdkCallback) {
        // ter then initiative are forwarded. The result type InviteShareResult is shared with
        // answerInviteShare, yet each method registers under its own key.
        CallbackManager.getInstance().putCallback("inviteShare", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().inviteShare(ter, initiative);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "inviteShare spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "inviteShare");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 通过子会议ID加入子会议
     */
    public void joinBreakoutConfById(JoinBreakoutConfByIdParam joinBreakoutConfByIdParam, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> sdkCallback) {
        // This callback type, SdkCallbackWithErrorData, carries failure details of type
        // JoinConfFailedInfo in addition to the error code.
        CallbackManager.getInstance().putCallback("joinBreakoutConfById", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().joinBreakoutConfById(joinBreakoutConfByIdParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "joinBreakoutConfById spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "joinBreakoutConfById");
            if (sdkCallback != null) {
                // A synchronous rejection produces no JoinConfFailedInfo, so null is passed as the
                // error data; onFailed implementations have to accept a null second argument.
                sdkCallback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    /**
     * 退出会议
     */
    public void leaveConf(SdkCallback<Void> sdkCallback) {
        // Registered before the teardown, as in endConf, so the entry exists when the native
        // leaveConf runs.
        CallbackManager.getInstance().putCallback("leaveConf", sdkCallback);
        // 离开会议时退出数据会议
        DataConfHelper.leaveDataConf();
        // The same four local teardown steps as endConf run here before the native call and stay
        // in effect even if it returns nonzero.
        RenderHelper.unInit();
        ModelDownloadManager.getInstance().resume();
        AudioRouteHelper.setOutCall();
        // Timing starts after teardown, so the warning reflects the native leaveConf call only.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().leaveConf();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "leaveConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "leaveConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 参会者录制控制
     */
    public void localRecordGrantAttendee(int id, boolean allow, SdkCallback<GrantAttendRecordResult> sdkCallback) {
        // id and allow are forwarded; the result comes back later as a GrantAttendRecordResult
        // through the stored callback.
        CallbackManager.getInstance().putCallback("localRecordGrantAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().localRecordGrantAttendee(id, allow);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "localRecordGrantAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "localRecordGrantAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 锁定会议
     */
    public void lockConf(boolean bLock, SdkCallback<Void> sdkCallback) {
        // bLock is the single argument, and both locking and unlocking report through one
        // SdkCallback<Void> under the key lockConf.
        CallbackManager.getInstance().putCallback("lockConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().lockConf(bLock);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "lockConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "lockConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 锁定共享
     */
    public void lockShare(boolean bLock, SdkCallback<Boolean> sdkCallback) {
        // lockShare and lockShareEx use different keys and native calls, so a pending reply for
        // one is filed apart from the other.
        CallbackManager.getInstance().putCallback("lockShare", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().lockShare(bLock);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "lockShare spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "lockShare");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 锁定共享，可指定流类型
     */
    public void lockShareEx(boolean bLock, boolean bSecondStream, SdkCallback<Boolean> sdkCallback) {
        // bLock and bSecondStream are forwarded in that order; the second flag has no effect in
        // this class and goes only to the native call.
        CallbackManager.getInstance().putCallback("lockShareEx", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().lockShareEx(bLock, bSecondStream);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "lockShareEx spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "lockShareEx");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 修改子会议
     */
    public void modifyBreakoutSubConf(ModifyBreakoutSubConfParam modifyBreakoutSubConfParam, SdkCallback<Void> sdkCallback) {
        // The modify parameters are passed by reference to the native layer; the method neither
        // checks them nor keeps them after returning.
        CallbackManager.getInstance().putCallback("modifyBreakoutSubConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().modifyBreakoutSubConf(modifyBreakoutSubConfParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "modifyBreakoutSubConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "modifyBreakoutSubConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置主持人是否允许普通用户打断共享
     */
    public void modifyInterruptSharePermission(InterruptSharePermission mode, SdkCallback<InterruptSharePermission> sdkCallback) {
        // The callback type matches the mode enum, InterruptSharePermission, so a success reply
        // arrives as a value of that enum.
        CallbackManager.getInstance().putCallback("modifyInterruptSharePermission", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().modifyInterruptSharePermission(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "modifyInterruptSharePermission spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "modifyInterruptSharePermission");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 分组讨论开始前移动与会者
     */
    public void moveAttendeeBeforeBreakoutConf(MoveBeforeBreakoutConfAttendeeList info, SdkCallback<Void> sdkCallback) {
        // The attendee list object is forwarded whole; its contents are not examined here, so an
        // empty list still reaches the native layer.
        CallbackManager.getInstance().putCallback("moveAttendeeBeforeBreakoutConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().moveAttendeeBeforeBreakoutConf(info);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "moveAttendeeBeforeBreakoutConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "moveAttendeeBeforeBreakoutConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 移动子会议与会者
     */
    public void moveAttendeeInBreakoutConf(MoveBreakoutConfAttendeeInfo info, SdkCallback<MoveBreakoutConfAttendeeResult> sdkCallback) {
        // The result type MoveBreakoutConfAttendeeResult differs from the Void result of
        // moveAttendeeBeforeBreakoutConf, though both take an attendee description.
        CallbackManager.getInstance().putCallback("moveAttendeeInBreakoutConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().moveAttendeeInBreakoutConf(info);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "moveAttendeeInBreakoutConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "moveAttendeeInBreakoutConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 将与会者移入等候室
     */
    public void moveToWaitingRoom(int ter, SdkCallback<Void> sdkCallback) {
        // ter is forwarded unchecked and the Void callback reports the outcome under the key
        // moveToWaitingRoom.
        CallbackManager.getInstance().putCallback("moveToWaitingRoom", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().moveToWaitingRoom(ter);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "moveToWaitingRoom spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "moveToWaitingRoom");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 全体静音或取消全体静音
     */
    public void muteAllAttendee(boolean on, boolean openAuxPic, SdkCallback<Integer> sdkCallback) {
        // on and openAuxPic are forwarded in that order. The callback is typed Integer;
        // requestAnnotation is the one other method here with an Integer callback.
        CallbackManager.getInstance().putCallback("muteAllAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().muteAllAttendee(on, openAuxPic);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "muteAllAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "muteAllAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 静音或取消静音与会者
     */
    public void muteAttendee(int ter, boolean on, SdkCallback<Boolean> sdkCallback) {
        // ter and on are forwarded; the Boolean callback is filed under muteAttendee, separate
        // from the muteAllAttendee entry.
        CallbackManager.getInstance().putCallback("muteAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().muteAttendee(ter, on);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "muteAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "muteAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 打开字幕
     */
    public void openSubtitle(boolean bOpen, SdkCallback<Boolean> sdkCallback) {
        // bOpen is the single argument. The native call is timed like the rest, and a result
        // slower than one second is logged even when it succeeds.
        CallbackManager.getInstance().putCallback("openSubtitle", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().openSubtitle(bOpen);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "openSubtitle spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "openSubtitle");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 开启或关闭等候室
     */
    public void openWaitingRoom(boolean open, SdkCallback<Boolean> sdkCallback) {
        // Registered under openWaitingRoom; opening and closing share that key and the same
        // Boolean callback type.
        CallbackManager.getInstance().putCallback("openWaitingRoom", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().openWaitingRoom(open);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "openWaitingRoom spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "openWaitingRoom");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 主持人发起、取消云端直播
     */
    public void operateCloudLive(CloudLiveType mode, SdkCallback<CloudLiveType> sdkCallback) {
        // The callback is typed with the same CloudLiveType enum as the mode argument.
        CallbackManager.getInstance().putCallback("operateCloudLive", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().operateCloudLive(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "operateCloudLive spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "operateCloudLive");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 操作云录制
     */
    public void operateCloudRecord(CloudRecordType action, boolean onlyAudio, SdkCallback<CloudRecordType> sdkCallback) {
        // action and onlyAudio are forwarded in that order, and the reply is typed with the same
        // CloudRecordType enum as action.
        CallbackManager.getInstance().putCallback("operateCloudRecord", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().operateCloudRecord(action, onlyAudio);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "operateCloudRecord spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "operateCloudRecord");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 管理AI助手
     */
    public void operateIntelligentAssistant(IntelligentAssistantOperation operation, SdkCallback<Void> sdkCallback) {
        // The IntelligentAssistantOperation value is forwarded unchanged; this class adds no
        // handling per operation.
        CallbackManager.getInstance().putCallback("operateIntelligentAssistant", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().operateIntelligentAssistant(operation);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "operateIntelligentAssistant spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "operateIntelligentAssistant");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置暂停会议
     */
    public void pauseConf(boolean pause, SdkCallback<Boolean> sdkCallback) {
        // pause is forwarded and the Boolean callback receives the later reply; a nonzero code
        // reports through onFailed immediately.
        CallbackManager.getInstance().putCallback("pauseConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().pauseConf(pause);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "pauseConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "pauseConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 查询聊天记录
     */
    public void queryChatMessage(QueryChatMessageInfo sendChatMessage, SdkCallback<QueryChatMessageResultInfo> sdkCallback) {
        // The parameter is named sendChatMessage but holds a QueryChatMessageInfo. It is forwarded
        // as is, and results arrive later as QueryChatMessageResultInfo.
        CallbackManager.getInstance().putCallback("queryChatMessage", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().queryChatMessage(sendChatMessage);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "queryChatMessage spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "queryChatMessage");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 拒绝打开摄像头
     */
    public void refuseOpenCamera(int destTerminalId, SdkCallback<Void> sdkCallback) {
        // destTerminalId is forwarded unchecked; refuseOpenMic below follows the same flow with
        // its own key and native call.
        CallbackManager.getInstance().putCallback("refuseOpenCamera", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().refuseOpenCamera(destTerminalId);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "refuseOpenCamera spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "refuseOpenCamera");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 拒绝打开麦克风
     */
    public void refuseOpenMic(int destTerminalId, SdkCallback<Void> sdkCallback) {
        // Same shape as refuseOpenCamera, registered under refuseOpenMic.
        CallbackManager.getInstance().putCallback("refuseOpenMic", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().refuseOpenMic(destTerminalId);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "refuseOpenMic spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "refuseOpenMic");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 释放主持人权限
     */
    public void releaseHostRole(SdkCallback<Void> sdkCallback) {
        // The native call takes no arguments; retrieveHostRole is likewise argument-free but goes
        // to a different native entry point and key.
        CallbackManager.getInstance().putCallback("releaseHostRole", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().releaseHostRole();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "releaseHostRole spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "releaseHostRole");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 从等候室移除所有用户
     */
    public void removeAllWaitingAttendee(SdkCallback<Void> sdkCallback) {
        // The native call has no arguments, so every outcome is reported through the one Void
        // callback under removeAllWaitingAttendee.
        CallbackManager.getInstance().putCallback("removeAllWaitingAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().removeAllWaitingAttendee();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "removeAllWaitingAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "removeAllWaitingAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 主持人移除与会者
     */
    public void removeAttendee(int ter, SdkCallback<Void> sdkCallback) {
        // ter is forwarded as given. Registered under removeAttendee, a different key from
        // hangupAttendee.
        CallbackManager.getInstance().putCallback("removeAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().removeAttendee(ter);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "removeAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "removeAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 删除会议控制通知回调
     */
    public synchronized void removeEvvoVexNotifyCallback(IHwmEvvoVexNotifyCallback notifyCallback) {
        // Removing a listener that is absent, or null, changes nothing. The method is synchronized
        // with addEvvoVexNotifyCallback, so a concurrent add of the same listener cannot slip
        // between the two.
        mEvvoVexNotifyCallbacks.remove(notifyCallback);
    }

    /**
     * 从等候室移除与会者
     */
    public void removeWaitingAttendee(int id, SdkCallback<Void> sdkCallback) {
        // id is forwarded unchecked, the single-attendee counterpart of removeAllWaitingAttendee
        // with its own key.
        CallbackManager.getInstance().putCallback("removeWaitingAttendee", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().removeWaitingAttendee(id);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "removeWaitingAttendee spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "removeWaitingAttendee");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 修改与会者名称
     */
    public void rename(RenameParam renameParam, SdkCallback<Void> sdkCallback) {
        // The RenameParam object is passed on as given; the callback is filed under the short key
        // rename, which removeCallback repeats exactly.
        CallbackManager.getInstance().putCallback("rename", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().rename(renameParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "rename spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "rename");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 请求标注
     */
    public void requestAnnotation(int ter, SdkCallback<Integer> sdkCallback) {
        // ter is forwarded and the later reply is typed Integer, matching muteAllAttendee.
        CallbackManager.getInstance().putCallback("requestAnnotation", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().requestAnnotation(ter);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "requestAnnotation spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "requestAnnotation");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 申请主持人权限
     */
    public void requestHostRole(String pwd, SdkCallback<Void> sdkCallback) {
        // pwd is forwarded as a plain String, and it does not appear in the warning log line,
        // which holds only the method name and duration.
        CallbackManager.getInstance().putCallback("requestHostRole", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().requestHostRole(pwd);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "requestHostRole spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "requestHostRole");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 申请AI助手入会
     */
    public void requestInviteIntelligentAssistant(SdkCallback<Void> sdkCallback) {
        // No arguments reach the native call; the Void callback records whether the request was
        // accepted.
        CallbackManager.getInstance().putCallback("requestInviteIntelligentAssistant", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().requestInviteIntelligentAssistant();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "requestInviteIntelligentAssistant spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "requestInviteIntelligentAssistant");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 请求录制权限
     */
    public void requestLocalRecordPermission(SdkCallback<Void> sdkCallback) {
        // Registered under requestLocalRecordPermission; the native call has no arguments, so the
        // request carries nothing the caller can vary.
        CallbackManager.getInstance().putCallback("requestLocalRecordPermission", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().requestLocalRecordPermission();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "requestLocalRecordPermission spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "requestLocalRecordPermission");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 向主持人请求权限
     */
    public void requestPermission(PermissionPoint permission, SdkCallback<PermissionPoint> sdkCallback) {
        // The requested PermissionPoint is forwarded, and the reply is typed with the same enum,
        // so the caller learns which permission the answer concerns.
        CallbackManager.getInstance().putCallback("requestPermission", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().requestPermission(permission);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "requestPermission spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "requestPermission");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 请求启动云录
     */
    public void requestStartCloudRecord(SdkCallback<Void> sdkCallback) {
        // No arguments reach the native call. The reply to it is paired with
        // answerStartCloudRecordRequest only by name, not by any code in this class.
        CallbackManager.getInstance().putCallback("requestStartCloudRecord", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().requestStartCloudRecord();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "requestStartCloudRecord spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "requestStartCloudRecord");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 收回主持人权限
     */
    public void retrieveHostRole(SdkCallback<Void> sdkCallback) {
        // Argument-free like releaseHostRole but a separate native entry point, registered under
        // retrieveHostRole.
        CallbackManager.getInstance().putCallback("retrieveHostRole", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().retrieveHostRole();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "retrieveHostRole spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "retrieveHostRole");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 返回主会议
     */
    public void returnMainconf(ReturnConfParam returnConfParam, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> sdkCallback) {
        // Uses the same two-type callback as joinBreakoutConfById, so a later failure reply can
        // supply JoinConfFailedInfo.
        CallbackManager.getInstance().putCallback("returnMainconf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().returnMainconf(returnConfParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "returnMainconf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "returnMainconf");
            if (sdkCallback != null) {
                // As in joinBreakoutConfById, a synchronous rejection has no failure details, so
                // the second argument to onFailed is null.
                sdkCallback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    /**
     * 发送聊天消息
     */
    public void sendChatMessage(SendChatMessageInfo sendChatMessageInfo, SdkCallback<SendChatMessageResultInfo> sdkCallback) {
        // The message info is forwarded as given, and SendChatMessageResultInfo arrives later
        // through the stored callback.
        CallbackManager.getInstance().putCallback("sendChatMessage", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().sendChatMessage(sendChatMessageInfo);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "sendChatMessage spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "sendChatMessage");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置语音识别源语言
     */
    public SDKERR setAsrSrcLanguage(ConfSupportLanguageType type) {
        // Synchronous: the language enum is forwarded, and the mapped native code is returned with
        // no callback registered.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setAsrSrcLanguage(type);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setAsrSrcLanguage spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 设置入会自动静音
     */
    public void setAutoMute(TerminalType type, boolean autoMute, SdkCallback<Void> sdkCallback) {
        // type and autoMute are forwarded in that order; the setting is stored by the native
        // layer, not in this class.
        CallbackManager.getInstance().putCallback("setAutoMute", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setAutoMute(type, autoMute);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setAutoMute spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setAutoMute");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 修改子会议基本设置
     */
    public void setBreakoutConfBasicSetting(BreakoutConfBasicSetting info, SdkCallback<Void> sdkCallback) {
        // The BreakoutConfBasicSetting object goes to the native layer whole; the Void callback
        // receives the later outcome.
        CallbackManager.getInstance().putCallback("setBreakoutConfBasicSetting", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setBreakoutConfBasicSetting(info);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setBreakoutConfBasicSetting spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setBreakoutConfBasicSetting");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 修改主会议摄像头权限
     */
    public void setCameraPermission(OnlyOpenCameraPermission mode, SdkCallback<OnlyOpenCameraPermission> sdkCallback) {
        // The callback is typed OnlyOpenCameraPermission, the same enum as mode.
        CallbackManager.getInstance().putCallback("setCameraPermission", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setCameraPermission(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setCameraPermission spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setCameraPermission");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置或取消联席主持人
     */
    public void setCohostRight(int userId, boolean bSet, SdkCallback<SetCohostResult> sdkCallback) {
        // userId and bSet are forwarded, and the later reply is typed SetCohostResult; a nonzero
        // code fails immediately through onFailed.
        CallbackManager.getInstance().putCallback("setCohostRight", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setCohostRight(userId, bSet);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setCohostRight spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setCohostRight");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 修改会议权限
     */
    public void setConfPermissionMode(List<ConfPermissionMode> mode, SdkCallback<Void> sdkCallback) {
        // The whole list goes to the native layer; an empty list is passed on rather than treated
        // here as nothing to do.
        CallbackManager.getInstance().putCallback("setConfPermissionMode", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setConfPermissionMode(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setConfPermissionMode spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setConfPermissionMode");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置录制画面布局配置
     */
    public void setConfRecordPictureLayoutConfig(PictureLayoutConfig config, SdkCallback<Void> sdkCallback) {
        // The layout configuration is forwarded as given, under the key
        // setConfRecordPictureLayoutConfig.
        CallbackManager.getInstance().putCallback("setConfRecordPictureLayoutConfig", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setConfRecordPictureLayoutConfig(config);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setConfRecordPictureLayoutConfig spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setConfRecordPictureLayoutConfig");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * Follows the same register, time and reject flow as the other callback methods; customInfo is
     * forwarded as a plain String, and its content is not included in the warning log.
     */
    public void setCustomInfo(String customInfo, SdkCallback<Void> sdkCallback) {
        CallbackManager.getInstance().putCallback("setCustomInfo", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setCustomInfo(customInfo);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setCustomInfo spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setCustomInfo");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 开启或关闭防泄密机制中的防偷录音功能
     */
    public void setDataGuardAudioEnable(boolean isEnable, SdkCallback<Boolean> sdkCallback) {
        // isEnable is forwarded and the Boolean callback receives the reply;
        // setDataGuardVideoEnable below uses a separate key.
        CallbackManager.getInstance().putCallback("setDataGuardAudioEnable", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setDataGuardAudioEnable(isEnable);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setDataGuardAudioEnable spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setDataGuardAudioEnable");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 开启或关闭防泄密机制中的防偷录视频功能
     */
    public void setDataGuardVideoEnable(boolean isEnable, SdkCallback<Boolean> sdkCallback) {
        // Same flow as setDataGuardAudioEnable, registered under setDataGuardVideoEnable with its
        // own native call.
        CallbackManager.getInstance().putCallback("setDataGuardVideoEnable", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setDataGuardVideoEnable(isEnable);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setDataGuardVideoEnable spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setDataGuardVideoEnable");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置防泄密的防截屏功能
     */
    public void setForbiddenScreenShotsEnable(ForbiddenScreenShotsEnableType enableType, SdkCallback<Void> sdkCallback) {
        // The enable type enum is forwarded, and the callback is typed Void, so success carries no
        // value.
        CallbackManager.getInstance().putCallback("setForbiddenScreenShotsEnable", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setForbiddenScreenShotsEnable(enableType);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setForbiddenScreenShotsEnable spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setForbiddenScreenShotsEnable");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置语言频道
     */
    public void setLanguageChannel(LanguageChannelParam languageChannelParam, SdkCallback<SetLanguageChannelType> sdkCallback) {
        // The LanguageChannelParam is forwarded, and the later reply is typed
        // SetLanguageChannelType.
        CallbackManager.getInstance().putCallback("setLanguageChannel", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setLanguageChannel(languageChannelParam);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setLanguageChannel spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setLanguageChannel");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置直播页面拉流结果
     */
    public SDKERR setLiveWebinarPullStreamResult(boolean isSuccess) {
        // Synchronous: isSuccess is forwarded and the mapped code returned; no callback is stored.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setLiveWebinarPullStreamResult(isSuccess);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setLiveWebinarPullStreamResult spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 设置录制模式
     */
    public void setLocalRecordMode(ClientRecordMode mode, SdkCallback<ClientRecordMode> sdkCallback) {
        // The callback is typed ClientRecordMode, the same enum as the mode passed in.
        CallbackManager.getInstance().putCallback("setLocalRecordMode", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setLocalRecordMode(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setLocalRecordMode spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setLocalRecordMode");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置问答模式
     */
    public void setQuestionAnswerMode(QuestionAnswerMode mode, SdkCallback<Void> sdkCallback) {
        // The QuestionAnswerMode value is forwarded, and the Void callback reports the outcome
        // under setQuestionAnswerMode.
        CallbackManager.getInstance().putCallback("setQuestionAnswerMode", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setQuestionAnswerMode(mode);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setQuestionAnswerMode spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setQuestionAnswerMode");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置共享QoS状态信息
     */
    public SDKERR setShareQosInfo(int sendLossRate, int sendBitRate, int encodeRate) {
        // The three ints go to the native layer in the order sendLossRate, sendBitRate, encodeRate
        // with no range check; swapping two arguments would still compile because all share one
        // type.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setShareQosInfo(sendLossRate, sendBitRate, encodeRate);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setShareQosInfo spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 设置数字人显示状态
     */
    public SDKERR setShowDigitalMan(DigitalManState state) {
        // Synchronous: the state enum is forwarded and its mapped result returned; no callback is
        // registered.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setShowDigitalMan(state);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setShowDigitalMan spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 设置发言状态
     */
    public SDKERR setSpeakingState(SpeakingStatus status) {
        // Synchronous like setShowDigitalMan; the SpeakingStatus is passed on and the mapped code
        // returned.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setSpeakingState(status);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setSpeakingState spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 设置电话通话状态
     */
    public SDKERR setTelCallStatus(TelCallStatusType status) {
        // Synchronous: the call status is forwarded, and a slow native call is logged while the
        // mapped code is still returned as usual.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setTelCallStatus(status);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setTelCallStatus spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 设置水印功能开关
     */
    public void setWaterMarkEnable(WaterMarkEnableType type, SdkCallback<Void> sdkCallback) {
        // The WaterMarkEnableType value is forwarded, and the outcome is reported through the Void
        // callback under setWaterMarkEnable.
        CallbackManager.getInstance().putCallback("setWaterMarkEnable", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().setWaterMarkEnable(type);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setWaterMarkEnable spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "setWaterMarkEnable");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 订阅或取消订阅会议通知消息
     */
    public void subscribeConfNotifys(SubscribeConfNotifyType type, boolean subscribe, SdkCallback<Void> sdkCallback) {
        // type and subscribe are forwarded in that order, so subscribing and unsubscribing share
        // one key and one callback type.
        CallbackManager.getInstance().putCallback("subscribeConfNotifys", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().subscribeConfNotifys(type, subscribe);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "subscribeConfNotifys spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "subscribeConfNotifys");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 订阅字幕语言
     */
    public SDKERR subscribeSubtitleLang(TargetLanguageType targetLanguage) {
        // Synchronous: the target language enum is forwarded and the mapped native code returned.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().subscribeSubtitleLang(targetLanguage);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "subscribeSubtitleLang spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 设置是否支持最大流
     */
    public SDKERR supportMaxStream(boolean support) {
        // Synchronous: support is forwarded and the mapped code returned; no local state is
        // changed.
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().supportMaxStream(support);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "supportMaxStream spent " + useT);
        }
        return SDKERR.enumOf(ret);
    }

    /**
     * 投屏端切换到会议
     */
    public void switchProjectionToConf(SdkCallback<Void> sdkCallback) {
        // Unlike endProjectionConf, no local teardown runs here; the native call is made directly
        // after the callback is registered.
        CallbackManager.getInstance().putCallback("switchProjectionToConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().switchProjectionToConf();
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "switchProjectionToConf spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "switchProjectionToConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 主持人切换与会者角色
     */
    public void switchRoleByHost(int destTerminalId, ConfRole role, SdkCallback<SwitchRoleResult> sdkCallback) {
        // destTerminalId and role are forwarded in that order, and the later reply is typed
        // SwitchRoleResult.
        CallbackManager.getInstance().putCallback("switchRoleByHost", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().switchRoleByHost(destTerminalId, role);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "switchRoleByHost spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "switchRoleByHost");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 设置会议允许入会的用户类型
     */
    public void updateAllowJoinUserType(ConfAllowJoinUserType type, SdkCallback<ConfAllowJoinUserType> sdkCallback) {
        // The callback is typed ConfAllowJoinUserType, the same enum as type, and is filed under
        // updateAllowJoinUserType.
        CallbackManager.getInstance().putCallback("updateAllowJoinUserType", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmEvvoVex.getInstance().updateAllowJoinUserType(type);
        long endT = System.currentTimeMillis();
        long useT = endT - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", "updateAllowJoinUserType spent " + useT);
        }
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "updateAllowJoinUserType");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }
}
