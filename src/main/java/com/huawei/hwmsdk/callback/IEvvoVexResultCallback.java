/*
 * Relays the completion of native conference-control requests to CallbackManager, each identified
 * by a task id string. Every handler is synchronized and posts a lambda to MainThreadHandler.
 * Inside that lambda it builds an ActionRunnable and passes an operation key, the task id, that
 * runnable and null to CallbackManager. All handlers but one call doCallbackWithResult with an
 * empty runnable, under a key equal to the method name with the on prefix and Result suffix
 * removed and the first letter lower-cased. onJoinBreakoutConfSuccess instead calls
 * doCallbackSuccess under two keys, with a runnable that reinitialises rendering, pauses model
 * downloads and resets audio routing.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.jni.callback.IHwmEvvoVexResultCallback;

import java.util.List;

import unnamed.MainThreadHandler;
import unnamed.ModelDownloadManager;

/**
 * Hands native conference-control results to the pending callbacks on the main thread.
 */
public class IEvvoVexResultCallback extends BaseCallback {
    /**
     * Holds whatever reference the constructor received, so later changes the caller makes to that
     * same list are visible through this field.
     */
    List<IHwmEvvoVexResultCallback> callbacks;
    /**
     * Stores the list as given, with no null check and no copy; a null argument leaves the field
     * null.
     */
    public IEvvoVexResultCallback(List<IHwmEvvoVexResultCallback> callbacks) {
        // The name given to BaseCallback is the JNI interface name "IHwmEvvoVexResultCallback",
        // not this class's own name.
        super("IHwmEvvoVexResultCallback");
        this.callbacks = callbacks;
    }
    /**
     * Only the task id arrives, with no success flag or error code, so this class never learns the
     * outcome. Whatever the pending callback is told comes from CallbackManager.
     */
    public synchronized void onLeaveConfResult(String taskId) {
        // The work is deferred through MainThreadHandler, so CallbackManager is reached from the
        // handler's thread rather than the native caller's. The synchronized modifier serialises
        // concurrent native calls on this instance while they post.
        MainThreadHandler.getInstance().post(()->{
            // A new no-op ActionRunnable is built for each result, inside the posted lambda. Its
            // isSuccess argument is supplied by whoever runs it, and because the body ignores it,
            // this class adds no side effect on either outcome.
            ActionRunnable success = isSuccess -> {
            };
            // The key "leaveConf" and the taskId are the only data passed along. The trailing null
            // fills the fourth parameter, and every handler in this class leaves that parameter
            // null.
            CallbackManager.getInstance().doCallbackWithResult("leaveConf", taskId, success, null);
        });
    }

    /**
     * Same flow as onLeaveConfResult under "endConf". Editing the key string alone changes which
     * pending operation CallbackManager is asked to complete.
     */
    public synchronized void onEndConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("endConf", taskId, success, null);
        });
    }

    /**
     * Completes "lockConf". The key follows the method-name rule from the overview, so renaming
     * either one means updating the other.
     */
    public synchronized void onLockConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("lockConf", taskId, success, null);
        });
    }

    /**
     * Completes "pauseConf" with the empty runnable; no local state is updated when the pause
     * result lands.
     */
    public synchronized void onPauseConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("pauseConf", taskId, success, null);
        });
    }

    /**
     * Completes "setAutoMute". The task id is forwarded unchanged, including a null or empty id,
     * since nothing here checks it.
     */
    public synchronized void onSetAutoMuteResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setAutoMute", taskId, success, null);
        });
    }

    /**
     * Completes "setCameraPermission"; the posted lambda captures taskId, so the value seen later
     * is exactly the one passed in.
     */
    public synchronized void onSetCameraPermissionResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setCameraPermission", taskId, success, null);
        });
    }

    /**
     * Completes "setConfPermissionMode". It is a separate key from "setCameraPermission", so the
     * two results never share a pending entry by key.
     */
    public synchronized void onSetConfPermissionModeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setConfPermissionMode", taskId, success, null);
        });
    }

    /**
     * Completes "muteAllAttendee", which is distinct from the single-attendee key "muteAttendee"
     * handled further down.
     */
    public synchronized void onMuteAllAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("muteAllAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "updateAllowJoinUserType" through the same post-then-doCallbackWithResult sequence
     * as its neighbours.
     */
    public synchronized void onUpdateAllowJoinUserTypeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("updateAllowJoinUserType", taskId, success, null);
        });
    }

    /**
     * Completes "endProjectionConf"; the runnable does no teardown of its own when projection
     * ends.
     */
    public synchronized void onEndProjectionConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("endProjectionConf", taskId, success, null);
        });
    }

    /**
     * Completes "switchProjectionToConf". Unlike the breakout join handler, no render or audio
     * reset runs when this switch finishes.
     */
    public synchronized void onSwitchProjectionToConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("switchProjectionToConf", taskId, success, null);
        });
    }

    /**
     * Completes "switchRoleByHost" under its own key, separate from the host-role keys
     * requestHostRole, retrieveHostRole, releaseHostRole and grantHostRole below.
     */
    public synchronized void onSwitchRoleByHostResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("switchRoleByHost", taskId, success, null);
        });
    }

    /**
     * Completes "addAttendee", which forms an add/remove pair with the next handler; each keeps
     * its own key.
     */
    public synchronized void onAddAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("addAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "removeAttendee". It is separate from "hangupAttendee" and from the waiting-room
     * removal keys later in this class.
     */
    public synchronized void onRemoveAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("removeAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "hangupAttendee" with the no-op runnable.
     */
    public synchronized void onHangupAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("hangupAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "muteAttendee"; duplicate calls with the same taskId each post their own lambda,
     * and nothing here collapses them.
     */
    public synchronized void onMuteAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("muteAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "grantAttendeePermission", distinct from the allowAttendee* keys that follow.
     */
    public synchronized void onGrantAttendeePermissionResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("grantAttendeePermission", taskId, success, null);
        });
    }

    /**
     * Completes "allowAttendeeUnMute". The capital M in UnMute appears in both the method name and
     * the key, and the two must stay identical.
     */
    public synchronized void onAllowAttendeeUnMuteResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAttendeeUnMute", taskId, success, null);
        });
    }

    /**
     * Completes "allowAttendeeOpenCamera", the camera counterpart of allowAttendeeUnMute.
     */
    public synchronized void onAllowAttendeeOpenCameraResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAttendeeOpenCamera", taskId, success, null);
        });
    }

    /**
     * Completes "allowAttendeeRename", which is separate from the plain "rename" result just
     * below.
     */
    public synchronized void onAllowAttendeeRenameResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAttendeeRename", taskId, success, null);
        });
    }

    /**
     * Completes "rename". It is the shortest key here but is dispatched the same way as the
     * others.
     */
    public synchronized void onRenameResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("rename", taskId, success, null);
        });
    }

    /**
     * Completes "setCustomInfo"; any payload the request carried is not echoed back through this
     * path, only the task id.
     */
    public synchronized void onSetCustomInfoResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setCustomInfo", taskId, success, null);
        });
    }

    /**
     * Completes "attendeeHandsup", spelled exactly as in the method name; a spelling change on one
     * side alone breaks the match.
     */
    public synchronized void onAttendeeHandsupResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("attendeeHandsup", taskId, success, null);
        });
    }

    /**
     * Completes "answerPermissionRequest", the reply side of "requestPermission" handled further
     * below.
     */
    public synchronized void onAnswerPermissionRequestResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("answerPermissionRequest", taskId, success, null);
        });
    }

    /**
     * Completes "refuseOpenMic" with the empty runnable.
     */
    public synchronized void onRefuseOpenMicResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("refuseOpenMic", taskId, success, null);
        });
    }

    /**
     * Completes "inviteOpenCamera"; the refusal counterpart follows under its own key.
     */
    public synchronized void onInviteOpenCameraResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("inviteOpenCamera", taskId, success, null);
        });
    }

    /**
     * Completes "refuseOpenCamera", mirroring refuseOpenMic for the camera.
     */
    public synchronized void onRefuseOpenCameraResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("refuseOpenCamera", taskId, success, null);
        });
    }

    /**
     * Completes "requestPermission", distinct from "answerPermissionRequest" even though both
     * concern the same permission exchange.
     */
    public synchronized void onRequestPermissionResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestPermission", taskId, success, null);
        });
    }

    /**
     * Completes "allowWaitingAttendeeEnter" for a single attendee; the bulk variant uses the next
     * key.
     */
    public synchronized void onAllowWaitingAttendeeEnterResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowWaitingAttendeeEnter", taskId, success, null);
        });
    }

    /**
     * Completes "allowAllWaitingAttendeeEnter". It differs from the previous key only by "All", so
     * the two results must not be confused when editing.
     */
    public synchronized void onAllowAllWaitingAttendeeEnterResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAllWaitingAttendeeEnter", taskId, success, null);
        });
    }

    /**
     * Completes "removeWaitingAttendee", the single-attendee removal from the waiting room.
     */
    public synchronized void onRemoveWaitingAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("removeWaitingAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "removeAllWaitingAttendee", the bulk removal counterpart.
     */
    public synchronized void onRemoveAllWaitingAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("removeAllWaitingAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "setWaterMarkEnable" without touching any local watermark state.
     */
    public synchronized void onSetWaterMarkEnableResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setWaterMarkEnable", taskId, success, null);
        });
    }

    /**
     * Completes "setDataGuardVideoEnable"; video and audio guard results are separate keys.
     */
    public synchronized void onSetDataGuardVideoEnableResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setDataGuardVideoEnable", taskId, success, null);
        });
    }

    /**
     * Completes "setDataGuardAudioEnable", the audio half of the pair above.
     */
    public synchronized void onSetDataGuardAudioEnableResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setDataGuardAudioEnable", taskId, success, null);
        });
    }

    /**
     * Completes "broadcastAttendee", separate from "broadcastAuxPic" near the end.
     */
    public synchronized void onBroadcastAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("broadcastAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "requestInviteIntelligentAssistant". This is a different key from
     * "inviteIntelligentAssistant" below, so each step of the assistant flow is matched on its
     * own.
     */
    public synchronized void onRequestInviteIntelligentAssistantResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestInviteIntelligentAssistant", taskId, success, null);
        });
    }

    /**
     * Completes "inviteIntelligentAssistant", the key directly following the request step.
     */
    public synchronized void onInviteIntelligentAssistantResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("inviteIntelligentAssistant", taskId, success, null);
        });
    }

    /**
     * Completes "operateIntelligentAssistant" with the empty runnable.
     */
    public synchronized void onOperateIntelligentAssistantResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("operateIntelligentAssistant", taskId, success, null);
        });
    }

    /**
     * Completes "requestStartCloudRecord", distinct from the general "operateCloudRecord" key.
     */
    public synchronized void onRequestStartCloudRecordResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestStartCloudRecord", taskId, success, null);
        });
    }

    /**
     * Completes "operateCloudRecord".
     */
    public synchronized void onOperateCloudRecordResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("operateCloudRecord", taskId, success, null);
        });
    }

    /**
     * Completes "operateCloudLive"; live and record operations never share a key.
     */
    public synchronized void onOperateCloudLiveResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("operateCloudLive", taskId, success, null);
        });
    }

    /**
     * Completes "inviteShare", whose reply is reported under "answerInviteShare".
     */
    public synchronized void onInviteShareResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("inviteShare", taskId, success, null);
        });
    }

    /**
     * Completes "lockShare"; the extended variant has its own key.
     */
    public synchronized void onLockShareResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("lockShare", taskId, success, null);
        });
    }

    /**
     * Completes "lockShareEx". The Ex suffix is part of the key, so a "lockShare" task is not
     * completed by this handler.
     */
    public synchronized void onLockShareExResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("lockShareEx", taskId, success, null);
        });
    }

    /**
     * Completes "answerInviteShare", the response to an inviteShare request.
     */
    public synchronized void onAnswerInviteShareResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("answerInviteShare", taskId, success, null);
        });
    }

    /**
     * Completes "setLanguageChannel" with the no-op runnable.
     */
    public synchronized void onSetLanguageChannelResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setLanguageChannel", taskId, success, null);
        });
    }

    /**
     * Completes "setAudienceVideoLayout"; no render state is changed here, unlike the breakout
     * join path.
     */
    public synchronized void onSetAudienceVideoLayoutResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setAudienceVideoLayout", taskId, success, null);
        });
    }

    /**
     * Completes "sendChatMessage". Only the task id returns, so no message content flows through
     * this handler.
     */
    public synchronized void onSendChatMessageResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("sendChatMessage", taskId, success, null);
        });
    }

    /**
     * Completes "queryChatMessage"; any queried messages are not delivered by this method, only
     * the completion for the task id.
     */
    public synchronized void onQueryChatMessageResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("queryChatMessage", taskId, success, null);
        });
    }

    /**
     * Completes "interpreterConfirm".
     */
    public synchronized void onInterpreterConfirmResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("interpreterConfirm", taskId, success, null);
        });
    }

    /**
     * Completes "setQuestionAnswerMode".
     */
    public synchronized void onSetQuestionAnswerModeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setQuestionAnswerMode", taskId, success, null);
        });
    }

    /**
     * Completes "requestHostRole", first of the four host-role keys, each matched separately.
     */
    public synchronized void onRequestHostRoleResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestHostRole", taskId, success, null);
        });
    }

    /**
     * Completes "retrieveHostRole".
     */
    public synchronized void onRetrieveHostRoleResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("retrieveHostRole", taskId, success, null);
        });
    }

    /**
     * Completes "releaseHostRole".
     */
    public synchronized void onReleaseHostRoleResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("releaseHostRole", taskId, success, null);
        });
    }

    /**
     * Completes "grantHostRole", separate from the co-host keys setCohostRight and
     * applyCohostRight.
     */
    public synchronized void onGrantHostRoleResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("grantHostRole", taskId, success, null);
        });
    }

    /**
     * Completes "openWaitingRoom".
     */
    public synchronized void onOpenWaitingRoomResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("openWaitingRoom", taskId, success, null);
        });
    }

    /**
     * Completes "moveToWaitingRoom", distinct from the breakout move keys later on.
     */
    public synchronized void onMoveToWaitingRoomResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("moveToWaitingRoom", taskId, success, null);
        });
    }

    /**
     * Completes "setBreakoutConfBasicSetting" with the empty runnable.
     */
    public synchronized void onSetBreakoutConfBasicSettingResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setBreakoutConfBasicSetting", taskId, success, null);
        });
    }

    /**
     * Completes "modifyInterruptSharePermission".
     */
    public synchronized void onModifyInterruptSharePermissionResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("modifyInterruptSharePermission", taskId, success, null);
        });
    }

    /**
     * Completes "localRecordGrantAttendee"; the request and mode keys for local recording follow
     * separately.
     */
    public synchronized void onLocalRecordGrantAttendeeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("localRecordGrantAttendee", taskId, success, null);
        });
    }

    /**
     * Completes "askHelp", paired with "answerHelp" just below.
     */
    public synchronized void onAskHelpResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("askHelp", taskId, success, null);
        });
    }

    /**
     * Completes "answerHelp".
     */
    public synchronized void onAnswerHelpResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("answerHelp", taskId, success, null);
        });
    }

    /**
     * Completes "openSubtitle".
     */
    public synchronized void onOpenSubtitleResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("openSubtitle", taskId, success, null);
        });
    }

    /**
     * Completes "requestLocalRecordPermission".
     */
    public synchronized void onRequestLocalRecordPermissionResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("requestLocalRecordPermission", taskId, success, null);
        });
    }

    /**
     * Completes "setLocalRecordMode".
     */
    public synchronized void onSetLocalRecordModeResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setLocalRecordMode", taskId, success, null);
        });
    }

    /**
     * Completes "subscribeConfNotifys", kept with the exact spelling of the method name.
     */
    public synchronized void onSubscribeConfNotifysResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("subscribeConfNotifys", taskId, success, null);
        });
    }

    /**
     * Completes "createBreakoutConf". Creation uses the generic path; only joining a breakout
     * conference gets the extra runnable work.
     */
    public synchronized void onCreateBreakoutConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("createBreakoutConf", taskId, success, null);
        });
    }

    /**
     * Completes "modifyBreakoutSubConf".
     */
    public synchronized void onModifyBreakoutSubConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("modifyBreakoutSubConf", taskId, success, null);
        });
    }

    /**
     * Completes "deleteBreakoutSubConf".
     */
    public synchronized void onDeleteBreakoutSubConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("deleteBreakoutSubConf", taskId, success, null);
        });
    }

    /**
     * Completes "controlBreakoutConf".
     */
    public synchronized void onControlBreakoutConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("controlBreakoutConf", taskId, success, null);
        });
    }


    /**
     * Completes "moveAttendeeBeforeBreakoutConf", distinct from the in-conference move key
     * "moveAttendeeInBreakoutConf".
     */
    public synchronized void onMoveAttendeeBeforeBreakoutConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("moveAttendeeBeforeBreakoutConf", taskId, success, null);
        });
    }

    /**
     * This is the only handler whose key does not follow the method-name rule, the only one that
     * calls doCallbackSuccess, and the only one whose runnable does real work. Two pending
     * operations are addressed with the one taskId.
     */
    public synchronized void onJoinBreakoutConfSuccess(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            // Same handler completes both joining a breakout room and returning to the main conference
            ActionRunnable success = isSuccess -> {
                // Both RenderHelper.init and resetAudioRoute receive the flag passed in by the
                // runner. A run with isSuccess false therefore still executes all four steps, only
                // with false forwarded.
                RenderHelper.init(isSuccess);
                // The pause happens on every run of this runnable, whatever isSuccess is.
                ModelDownloadManager.getInstance().pause();
                // setInCall runs before resetAudioRoute, so the route reset always follows the
                // in-call switch.
                AudioRouteHelper.setInCall();
                AudioRouteHelper.resetAudioRoute(isSuccess);
            };
            // The same success instance goes to both doCallbackSuccess calls. If both keys invoke
            // it, the four steps above run once per key.
            CallbackManager.getInstance().doCallbackSuccess("joinBreakoutConfById", taskId, success, null);
            // Issued after the join key with an identical taskId, so the one native event can
            // close either a breakout join or a return to the main conference.
            CallbackManager.getInstance().doCallbackSuccess("returnMainconf", taskId, success, null);
        });
    }

    /**
     * Completes "moveAttendeeInBreakoutConf" through the generic path.
     */
    public synchronized void onMoveAttendeeInBreakoutConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("moveAttendeeInBreakoutConf", taskId, success, null);
        });
    }

    /**
     * Completes "addBreakoutSubConf".
     */
    public synchronized void onAddBreakoutSubConfResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("addBreakoutSubConf", taskId, success, null);
        });
    }


    /**
     * Completes "setCohostRight", paired with "applyCohostRight" below.
     */
    public synchronized void onSetCohostRightResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setCohostRight", taskId, success, null);
        });
    }

    /**
     * Completes "applyCohostRight".
     */
    public synchronized void onApplyCohostRightResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("applyCohostRight", taskId, success, null);
        });
    }

    /**
     * Completes "broadcastAuxPic".
     */
    public synchronized void onBroadcastAuxPicResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("broadcastAuxPic", taskId, success, null);
        });
    }

    /**
     * Completes "setForbiddenScreenShotsEnable" with no local change to screenshot handling.
     */
    public synchronized void onSetForbiddenScreenShotsEnableResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setForbiddenScreenShotsEnable", taskId, success, null);
        });
    }

    /**
     * Completes "setConfRecordPictureLayoutConfig".
     */
    public synchronized void onSetConfRecordPictureLayoutConfigResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("setConfRecordPictureLayoutConfig", taskId, success, null);
        });
    }

    /**
     * Completes "callSecondaryDialing".
     */
    public synchronized void onCallSecondaryDialingResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("callSecondaryDialing", taskId, success, null);
        });
    }

    /**
     * Completes "allowAudienceSpeak", separate from the join permission below.
     */
    public synchronized void onAllowAudienceSpeakResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAudienceSpeak", taskId, success, null);
        });
    }

    /**
     * Completes "allowAudienceJoin", the last handler, following the same method-name key rule as
     * the rest.
     */
    public synchronized void onAllowAudienceJoinResult(String taskId) {
        MainThreadHandler.getInstance().post(()->{
            ActionRunnable success = isSuccess -> {
            };
            CallbackManager.getInstance().doCallbackWithResult("allowAudienceJoin", taskId, success, null);
        });
    }
}
