/*
 * Converts conference-state notifications into typed values and hands each one to every listener
 * in a shared list. The listener calls are made from a task posted through MainThreadHandler.
 * Nearly all entry points take a JSON string and parse it while holding this instance's lock. They
 * read one or a few named keys, each as a nested object mapped by GsonUtils, an int, a boolean, a
 * string, or an int turned into an enum via enumOf. Malformed text is logged twice, once when
 * caught and once in the posted task, and then no listener is called; missing nested objects are
 * also dropped with a warning, whereas missing int or boolean keys are delivered as 0 or false.
 * The four AttendeeList handlers skip parsing and only null-check inside the task, and every task
 * reads the callbacks list at the moment it runs.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.DataConfHelper;
import com.huawei.hwmsdk.enums.AskHelpStateType;
import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.AudioRecordState;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.CloudLiveStatus;
import com.huawei.hwmsdk.enums.CommercialStatusType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfLiveType;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.IntelligentAssistantState;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.InviteOpenCameraReason;
import com.huawei.hwmsdk.enums.InviteOpenMicType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.LayoutConfigRange;
import com.huawei.hwmsdk.enums.LocalRecordState;
import com.huawei.hwmsdk.enums.MultiShareType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.PermissionChangeReason;
import com.huawei.hwmsdk.enums.QuestionAnswerMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SimultaneousInterpretType;
import com.huawei.hwmsdk.enums.SummaryState;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.jni.callback.IHwmConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.AudienceWaitingInfo;
import com.huawei.hwmsdk.model.result.AudioQualityInfo;
import com.huawei.hwmsdk.model.result.BroadcastAuxPicInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfHandupInfo;
import com.huawei.hwmsdk.model.result.ConfPermissionModeList;
import com.huawei.hwmsdk.model.result.ConfSubtitleLanguageInfoList;
import com.huawei.hwmsdk.model.result.CustomMultiPicInfo;
import com.huawei.hwmsdk.model.result.ForbiddenList;
import com.huawei.hwmsdk.model.result.GuestWaitingBeforeConfInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;
import com.huawei.hwmsdk.model.result.LiveAddrTypeInfoList;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.LiveWebinarShareInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RecordTaskInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.SelfNameChangedInfo;
import com.huawei.hwmsdk.model.result.SensitiveWordList;
import com.huawei.hwmsdk.model.result.ServerMultiPicInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;
import com.huawei.hwmsdk.model.result.SimuInterpretInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;
import com.huawei.hwmsdk.model.result.TransferChairManResultInfo;
import com.huawei.hwmsdk.model.result.VideoResolutionList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

/**
 * Each handler below is synchronized on this instance, so the parse-and-post step of one
 * notification never overlaps with another's, even when notifications arrive on different threads.
 * The lock is released as soon as the task is posted, so the listener loops, which run later, are
 * not covered by it.
 */
public class IConfStateNotifyCallback extends BaseCallback {
    /**
     * The caller's own list object, stored without copying; nothing in this class adds to or
     * removes from it, so membership is controlled entirely by whoever built it. Because it is
     * read inside each posted task rather than at post time, a listener registered after a
     * notification arrives but before its task runs still receives that notification. It must be
     * non-null by the time any task runs, as every loop iterates it directly.
     */
    List<IHwmConfStateNotifyCallback> callbacks;

    /**
     * The string handed to BaseCallback is the simple name of the listener interface whose methods
     * this class calls, and the list is kept by reference for the posted tasks to read.
     */
    public IConfStateNotifyCallback(List<IHwmConfStateNotifyCallback> callbacks) {
        super("IHwmConfStateNotifyCallback");
        this.callbacks = callbacks;
    }

    /**
     * The list arrives already built, so there is no JSON step and no exception flag here. Even
     * the null test waits until the posted task, which means a null list is still posted and is
     * reported from the task rather than from the caller's thread.
     */
    public synchronized void onAttendeeListChanged(AttendeeList attendeeList) {
        // The parameter can be captured directly because it is never reassigned; the string
        // handlers below need extra final copies only because their locals are assigned on more
        // than one path.
        MainThreadHandler.getInstance().post(() -> {
            if (attendeeList == null) {
                ErrorLogHelper.logWarning("SDK", "attendeeList is null ");
                return;
            }

            // Listeners are called in list order with one shared AttendeeList instance, so a
            // change one listener makes to it is visible to every listener called after it in the
            // same loop.
            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onAttendeeListChanged(attendeeList);
            }
        });
    }

    /**
     * Same flow as onAttendeeListChanged but forwarding to the video-list listener method. Its
     * warning text is word for word the same, so a logged null cannot be traced to one of the two
     * handlers from the message alone.
     */
    public synchronized void onVideoAttendeeListChanged(AttendeeList attendeeList) {
        MainThreadHandler.getInstance().post(() -> {
            if (attendeeList == null) {
                ErrorLogHelper.logWarning("SDK", "attendeeList is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onVideoAttendeeListChanged(attendeeList);
            }
        });
    }

    /**
     * Pattern used by every nested-object handler: build a JSONObject from strResponse, take the
     * member named "speakerList", turn it back into text and let GsonUtils map it onto
     * SpeakerList. For {"speakerList":{...}} listeners get the mapped object; for {"count":3} the
     * member is absent, speakerList stays null and the task only warns. For text that is not a
     * JSON object the catch runs and listeners are not called.
     */
    public synchronized void onSpeakerListChanged(String strResponse) {
        // Null here is what the posted task tests for, so it must stay null whenever the member is
        // missing; assigning a default object instead would make listeners receive an empty list
        // rather than being skipped.
        SpeakerList speakerList = null;
        // The method does not return on failure; it records the failure so the decision is made
        // again inside the posted task, which logs its own warning there and stops before the
        // loop.
        boolean hasJsonException = false;
        try {
            // Of the calls in this block only the JSONObject constructor declares JSONException;
            // the opt getters return a default or null rather than throwing, so a missing key
            // never reaches the catch.
            JSONObject resJsonObject = new JSONObject(strResponse);
            // optJSONObject yields null for a missing key and also for a value of another type, so
            // {"speakerList":[]} or {"speakerList":null} take the same path as an absent member.
            if (resJsonObject.optJSONObject("speakerList") != null) {
                // The member is fetched a second time and serialised with toString because
                // GsonUtils.fromJson is given text; the Gson mapping, not this code, decides which
                // SpeakerList fields get filled.
                speakerList = GsonUtils.fromJson(resJsonObject.optJSONObject("speakerList").toString(), SpeakerList.class);
            }
        } catch (JSONException e) {

            // The exception text is logged here, on the thread that delivered the notification,
            // while the posted task later logs only a fixed marker without the details.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // A lambda may capture only effectively final locals; speakerList and hasJsonException are
        // each assigned on more than one path, so their values are copied into locals assigned
        // exactly once.
        boolean finalHasJsonException = hasJsonException;
        SpeakerList finalSpeakerList = speakerList;
        // From this point delivery is asynchronous: the method returns and releases the instance
        // lock right after posting, before any listener is called.
        MainThreadHandler.getInstance().post(() -> {
            // Tested before the null check so that a parse failure is reported as such; after a
            // failure speakerList is also null, and without this order the failure would be logged
            // as a missing list.
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // Only reached for valid JSON without an object under "speakerList"; this handler
            // never hands null to a listener.
            if (finalSpeakerList == null) {
                ErrorLogHelper.logWarning("SDK", "speakerList is null ");
                return;
            }


            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSpeakerListChanged(finalSpeakerList);
            }
        });

    }

    /**
     * Pattern for the int handlers: the value under "hostUserId" is read with optInt and delivered
     * unchanged, so {"hostUserId":12} gives 12 while {} gives 0. Because 0 could also be a real
     * value, listeners cannot tell an absent key from an explicit 0; only malformed text
     * suppresses delivery.
     */
    public synchronized void onConfHostChanged(String strResponse) {
        // The 0 only satisfies Java's definite-assignment rule; on the catch path the posted task
        // returns before reading it, so it is never delivered as a failure marker.
        int hostUserId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            hostUserId = resJsonObject.optInt("hostUserId");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalHostUserId = hostUserId;
        // No null test follows the exception check because an int cannot be null, so every
        // notification that parsed reaches all listeners.
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfHostChanged(finalHostUserId);
            }
        });

    }

    /**
     * Pattern for the boolean handlers: optBoolean("isLocked") falls back to false, so {} and
     * {"isLocked":false} reach listeners identically and {"isLocked":true} gives true. A listener
     * therefore acts on a notification that omits the key exactly as on one that sends false.
     */
    public synchronized void onConfIsLockedChanged(String strResponse) {
        boolean isLocked = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            // Reading with optBoolean means a misspelt or absent key is silent; there is no
            // warning path for it, unlike the nested-object handlers.
            isLocked = resJsonObject.optBoolean("isLocked");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsLocked = isLocked;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsLockedChanged(finalIsLocked);
            }
        });

    }

    /**
     * Object-in handler for the waiting list, typed as AttendeeList like the attendee, video and
     * audience lists. The dropped-null warning names waitingInfoList, which is the text to search
     * logs for when this path fires.
     */
    public synchronized void onWaitingListChanged(AttendeeList attendeeList) {
        MainThreadHandler.getInstance().post(() -> {
            if (attendeeList == null) {
                ErrorLogHelper.logWarning("SDK", "waitingInfoList is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onWaitingListChanged(attendeeList);
            }
        });

    }

    /**
     * Reads the object under "selfNameChangedInfo" into SelfNameChangedInfo. A notification such
     * as {"selfNameChangedInfo":{...}} is forwarded; if that member is missing or is a string
     * rather than an object, the rename is reported only as "selfNameChangedInfo is null" and no
     * listener learns of it.
     */
    public synchronized void onSelfNameChanged(String strResponse) {
        SelfNameChangedInfo selfNameChangedInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("selfNameChangedInfo") != null) {
                selfNameChangedInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("selfNameChangedInfo").toString(), SelfNameChangedInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SelfNameChangedInfo finalSelfNameChangedInfo = selfNameChangedInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalSelfNameChangedInfo == null) {
                ErrorLogHelper.logWarning("SDK", "selfNameChangedInfo is null ");
                return;
            }


            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfNameChanged(finalSelfNameChangedInfo);
            }
        });

    }

    /**
     * The member key is "constantInfo", which does not repeat the method's "Self" prefix. A
     * payload carrying the data under any other key produces only the null warning, so the key
     * string must match the sender exactly, including case.
     */
    public synchronized void onSelfConstantInfoChanged(String strResponse) {
        SelfConstantInfo constantInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("constantInfo") != null) {
                constantInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("constantInfo").toString(), SelfConstantInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SelfConstantInfo finalConstantInfo = constantInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalConstantInfo == null) {
                ErrorLogHelper.logWarning("SDK", "constantInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfConstantInfoChanged(finalConstantInfo);
            }
        });

    }

    /**
     * Pattern for the enum handlers: the int under "confRole" is looked up with ConfRole.enumOf on
     * the calling thread, and the result is delivered with no null test, unlike the nested-object
     * handlers. A missing key becomes optInt's 0 before the lookup, so {} is handled exactly like
     * {"confRole":0}.
     */
    public synchronized void onSelfRoleChanged(String strResponse) {
        ConfRole confRole = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            // The lookup happens before posting and while the instance lock is held, so the
            // constant listeners receive is fixed at parse time.
            confRole = ConfRole.enumOf(resJsonObject.optInt("confRole"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfRole finalConfRole = confRole;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfRoleChanged(finalConfRole);
            }
        });

    }

    /**
     * Fourth object-in handler, for the audience list. Apart from posting it does nothing on the
     * calling thread, so the instance lock is held only for the post itself.
     */
    public synchronized void onAudienceListChanged(AttendeeList attendeeList) {
        MainThreadHandler.getInstance().post(() -> {
            if (attendeeList == null) {
                ErrorLogHelper.logWarning("SDK", "audienceList is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onAudienceListChanged(attendeeList);
            }
        });
    }

    /**
     * Maps "audienceWaitingInfo" onto AudienceWaitingInfo. The object is built once before posting
     * and that same instance goes to every listener, so what they see reflects the payload at
     * parse time.
     */
    public synchronized void onAudienceWaitingInfoChanged(String strResponse) {
        AudienceWaitingInfo audienceWaitingInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("audienceWaitingInfo") != null) {
                audienceWaitingInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("audienceWaitingInfo").toString(), AudienceWaitingInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        AudienceWaitingInfo finalAudienceWaitingInfo = audienceWaitingInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalAudienceWaitingInfo == null) {
                ErrorLogHelper.logWarning("SDK", "audienceWaitingInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onAudienceWaitingInfoChanged(finalAudienceWaitingInfo);
            }
        });

    }

    /**
     * The attendee-count data is a nested object here, so it follows the drop-when-absent path:
     * {"attendeeSizeInfo":{...}} is forwarded, but {"attendeeSizeInfo":5} is treated as missing
     * because optJSONObject accepts only objects. Compare onConfAudienceSizeChanged, which reads a
     * plain int and always delivers.
     */
    public synchronized void onConfAttendeeSizeChanged(String strResponse) {
        AttendeeSizeInfo attendeeSizeInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("attendeeSizeInfo") != null) {
                attendeeSizeInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("attendeeSizeInfo").toString(), AttendeeSizeInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        AttendeeSizeInfo finalAttendeeSizeInfo = attendeeSizeInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalAttendeeSizeInfo == null) {
                ErrorLogHelper.logWarning("SDK", "attendeeSizeInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfAttendeeSizeChanged(finalAttendeeSizeInfo);
            }
        });

    }

    /**
     * Three different names meet here: the method says AudienceInfoSize, the key is
     * "showAudienceInfo" and the target class is ShowAudienceSizeInfo. Only the key string affects
     * parsing; renaming the local or the method would not change what is read.
     */
    public synchronized void onAudienceInfoSizeChanged(String strResponse) {
        ShowAudienceSizeInfo showAudienceInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            // If "showAudienceInfo" holds a number or array, optJSONObject gives null here and the
            // task later logs "showAudienceInfo is null".
            if (resJsonObject.optJSONObject("showAudienceInfo") != null) {
                showAudienceInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("showAudienceInfo").toString(), ShowAudienceSizeInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ShowAudienceSizeInfo finalShowAudienceInfo = showAudienceInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalShowAudienceInfo == null) {
                ErrorLogHelper.logWarning("SDK", "showAudienceInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onAudienceInfoSizeChanged(finalShowAudienceInfo);
            }
        });

    }

    /**
     * Uses the generic key "info"; a payload such as {"info":{...}} is mapped onto
     * AudioQualityInfo. Anything else under that name that is not an object leads to the "info is
     * null" warning and no listener call.
     */
    public synchronized void onAudioQualityNotify(String strResponse) {
        AudioQualityInfo info = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("info") != null) {
                info = GsonUtils.fromJson(resJsonObject.optJSONObject("info").toString(), AudioQualityInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        AudioQualityInfo finalInfo = info;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalInfo == null) {
                ErrorLogHelper.logWarning("SDK", "info is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onAudioQualityNotify(finalInfo);
            }
        });

    }

    /**
     * Enum handler for "audioRecordState": {"audioRecordState":2} is delivered as
     * AudioRecordState.enumOf(2), and an omitted key as enumOf(0), because optInt substitutes 0
     * before the lookup.
     */
    public synchronized void onConfAudioRecordStateChanged(String strResponse) {
        AudioRecordState audioRecordState = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            audioRecordState = AudioRecordState.enumOf(resJsonObject.optInt("audioRecordState"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        AudioRecordState finalAudioRecordState = audioRecordState;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfAudioRecordStateChanged(finalAudioRecordState);
            }
        });

    }

    /**
     * Enum handler for "confLiveType". Whatever ConfLiveType.enumOf returns for the number is
     * exactly what listeners receive, since nothing between the lookup and the loop inspects it.
     */
    public synchronized void onConfLiveTypeChanged(String strResponse) {
        ConfLiveType confLiveType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            confLiveType = ConfLiveType.enumOf(resJsonObject.optInt("confLiveType"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfLiveType finalConfLiveType = confLiveType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfLiveTypeChanged(finalConfLiveType);
            }
        });

    }

    /**
     * Int handler for "noStreamSeconds". The number goes through untouched, with no range or sign
     * check, so {"noStreamSeconds":-1} reaches listeners as -1 and {} as 0.
     */
    public synchronized void onConfNoStreamNotify(String strResponse) {
        int noStreamSeconds = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            noStreamSeconds = resJsonObject.optInt("noStreamSeconds");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalNoStreamSeconds = noStreamSeconds;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfNoStreamNotify(finalNoStreamSeconds);
            }
        });

    }

    /**
     * Boolean handler for "isDrive": {"isDrive":true} delivers true. A payload that spells the key
     * differently delivers false without any warning, because optBoolean never reports a missing
     * key.
     */
    public synchronized void onVirtualHumanDriveStateChanged(String strResponse) {
        boolean isDrive = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isDrive = resJsonObject.optBoolean("isDrive");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsDrive = isDrive;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onVirtualHumanDriveStateChanged(finalIsDrive);
            }
        });

    }

    /**
     * Enum handler for "cloudLiveStatus" via CloudLiveStatus.enumOf. Because malformed text sets
     * the flag before posting, a bad payload results in no listener call rather than a call
     * carrying a default status.
     */
    public synchronized void onConfCloudLiveChanged(String strResponse) {
        CloudLiveStatus cloudLiveStatus = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            cloudLiveStatus = CloudLiveStatus.enumOf(resJsonObject.optInt("cloudLiveStatus"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        CloudLiveStatus finalCloudLiveStatus = cloudLiveStatus;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfCloudLiveChanged(finalCloudLiveStatus);
            }
        });

    }

    /**
     * Nested-object handler for "customMultiPicInfo". The method name says MultiPicture while the
     * key and class say MultiPic; parsing depends only on the key string, and the warning text
     * repeats the key.
     */
    public synchronized void onCustomMultiPictureInfoChanged(String strResponse) {
        CustomMultiPicInfo customMultiPicInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("customMultiPicInfo") != null) {
                customMultiPicInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("customMultiPicInfo").toString(), CustomMultiPicInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        CustomMultiPicInfo finalCustomMultiPicInfo = customMultiPicInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalCustomMultiPicInfo == null) {
                ErrorLogHelper.logWarning("SDK", "customMultiPicInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onCustomMultiPictureInfoChanged(finalCustomMultiPicInfo);
            }
        });

    }

    /**
     * Int handler for "userId": {"userId":1024} delivers 1024. The same key is read by the
     * refuse-open-mic and refuse-open-camera handlers, each into its own local, so the three never
     * share a value.
     */
    public synchronized void onMainVideoUserIdChanged(String strResponse) {
        int userId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            userId = resJsonObject.optInt("userId");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalUserId = userId;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onMainVideoUserIdChanged(finalUserId);
            }
        });

    }

    /**
     * Although the target class is a list type, the member must be a JSON object:
     * {"liveAddrTypeInfoList":[...]} is treated as missing because optJSONObject returns null for
     * arrays, and only the null warning is logged.
     */
    public synchronized void onLiveAddrTypeChanged(String strResponse) {
        LiveAddrTypeInfoList liveAddrTypeInfoList = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("liveAddrTypeInfoList") != null) {
                liveAddrTypeInfoList = GsonUtils.fromJson(resJsonObject.optJSONObject("liveAddrTypeInfoList").toString(), LiveAddrTypeInfoList.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        LiveAddrTypeInfoList finalLiveAddrTypeInfoList = liveAddrTypeInfoList;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalLiveAddrTypeInfoList == null) {
                ErrorLogHelper.logWarning("SDK", "liveAddrTypeInfoList is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onLiveAddrTypeChanged(finalLiveAddrTypeInfoList);
            }
        });

    }

    /**
     * Nested-object handler for "simuInterpretInfo". It is separate from
     * onConfSupportSimuInterpretChanged and onConfIsSimuInterpretOpenedChanged, which carry single
     * booleans under their own keys.
     */
    public synchronized void onConfSimuInterpretChanged(String strResponse) {
        SimuInterpretInfo simuInterpretInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("simuInterpretInfo") != null) {
                simuInterpretInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("simuInterpretInfo").toString(), SimuInterpretInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SimuInterpretInfo finalSimuInterpretInfo = simuInterpretInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalSimuInterpretInfo == null) {
                ErrorLogHelper.logWarning("SDK", "simuInterpretInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSimuInterpretChanged(finalSimuInterpretInfo);
            }
        });

    }

    /**
     * Boolean handler for the key "state". onViewShareStateChangedNotify reads the same key, but
     * each forwards to a different listener method, so which entry point the sender calls decides
     * how the value is interpreted.
     */
    public synchronized void onForbiddenMobileViewShareStateChangedNotify(String strResponse) {
        boolean state = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            state = resJsonObject.optBoolean("state");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalState = state;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onForbiddenMobileViewShareStateChangedNotify(finalState);
            }
        });

    }

    /**
     * Enum handler reading "permission" through InterruptSharePermission.enumOf; a payload of
     * {"permission":1} delivers enumOf(1) and {} delivers enumOf(0).
     */
    public synchronized void onInterruptSharePermissionChanged(String strResponse) {
        InterruptSharePermission permission = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            permission = InterruptSharePermission.enumOf(resJsonObject.optInt("permission"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        InterruptSharePermission finalPermission = permission;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onInterruptSharePermissionChanged(finalPermission);
            }
        });

    }

    /**
     * Boolean handler for "isShare". The value is copied into a fresh local before posting, so
     * later notifications, parsed while this task waits, cannot change what this task delivers.
     */
    public synchronized void onSelfShareStateChanged(String strResponse) {
        boolean isShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isShare = resJsonObject.optBoolean("isShare");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsShare = isShare;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfShareStateChanged(finalIsShare);
            }
        });

    }

    /**
     * Boolean handler for "isAllowSpeak". An absent key yields false, which listeners receive as
     * an ordinary value rather than as missing data.
     */
    public synchronized void onSelfAllowSpeakChanged(String strResponse) {
        boolean isAllowSpeak = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isAllowSpeak = resJsonObject.optBoolean("isAllowSpeak");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllowSpeak = isAllowSpeak;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfAllowSpeakChanged(finalIsAllowSpeak);
            }
        });

    }

    /**
     * Nested-object handler for "confPermissionModeList", mapped onto ConfPermissionModeList. Like
     * the other list-named classes here, the payload member must be a JSON object, not a bare
     * array, or it is dropped with a warning.
     */
    public synchronized void onConfPermissionChanged(String strResponse) {
        ConfPermissionModeList confPermissionModeList = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("confPermissionModeList") != null) {
                confPermissionModeList = GsonUtils.fromJson(resJsonObject.optJSONObject("confPermissionModeList").toString(), ConfPermissionModeList.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfPermissionModeList finalConfPermissionModeList = confPermissionModeList;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalConfPermissionModeList == null) {
                ErrorLogHelper.logWarning("SDK", "confPermissionModeList is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfPermissionChanged(finalConfPermissionModeList);
            }
        });

    }

    /**
     * Enum handler for "shareMode" via ConfShareMode.enumOf: {"shareMode":3} delivers enumOf(3)
     * and {} delivers enumOf(0).
     */
    public synchronized void onSelfShareModeChanged(String strResponse) {
        ConfShareMode shareMode = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            shareMode = ConfShareMode.enumOf(resJsonObject.optInt("shareMode"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfShareMode finalShareMode = shareMode;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfShareModeChanged(finalShareMode);
            }
        });

    }

    /**
     * Enum handler for "multiShareType". The local and its final copy hold the same value; the
     * copy exists only so the lambda can capture it.
     */
    public synchronized void onMultiShareTypeChanged(String strResponse) {
        MultiShareType multiShareType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            multiShareType = MultiShareType.enumOf(resJsonObject.optInt("multiShareType"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        MultiShareType finalMultiShareType = multiShareType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onMultiShareTypeChanged(finalMultiShareType);
            }
        });

    }

    /**
     * Boolean handler for "hasHost". It is paired with onConfHasCoHostChanged, which reads
     * "hasCoHost"; each arrives as its own notification, so listeners never receive both values in
     * one call.
     */
    public synchronized void onConfHasHostChanged(String strResponse) {
        boolean hasHost = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            hasHost = resJsonObject.optBoolean("hasHost");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalHasHost = hasHost;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfHasHostChanged(finalHasHost);
            }
        });

    }

    /**
     * Boolean handler for "hasCoHost": {"hasCoHost":true} gives true, while an empty object {}
     * gives false.
     */
    public synchronized void onConfHasCoHostChanged(String strResponse) {
        boolean hasCoHost = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            hasCoHost = resJsonObject.optBoolean("hasCoHost");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalHasCoHost = hasCoHost;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfHasCoHostChanged(finalHasCoHost);
            }
        });

    }

    /**
     * Boolean handler for "isInviteShare", delivered as is. Compare
     * onConfSupportInviteShareChanged, which reads the separate key "supportInviteShare" and calls
     * a different listener method.
     */
    public synchronized void onSelfIsInviteShareChanged(String strResponse) {
        boolean isInviteShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isInviteShare = resJsonObject.optBoolean("isInviteShare");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsInviteShare = isInviteShare;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfIsInviteShareChanged(finalIsInviteShare);
            }
        });

    }

    /**
     * Boolean handler for "supportWatermark". The neighbouring onConfWaterMarkEnableChanged
     * carries an enum under "waterMark", so the two watermark notifications differ in both key and
     * value type.
     */
    public synchronized void onConfSupportWatermarkChanged(String strResponse) {
        boolean supportWatermark = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            supportWatermark = resJsonObject.optBoolean("supportWatermark");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportWatermark = supportWatermark;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSupportWatermarkChanged(finalSupportWatermark);
            }
        });

    }

    /**
     * Enum handler whose key is "waterMark", not "enable" as the local's name might suggest:
     * {"waterMark":1} delivers WaterMarkEnableType.enumOf(1), while {"enable":1} delivers
     * enumOf(0) because the expected key is missing.
     */
    public synchronized void onConfWaterMarkEnableChanged(String strResponse) {
        WaterMarkEnableType enable = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = WaterMarkEnableType.enumOf(resJsonObject.optInt("waterMark"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        WaterMarkEnableType finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfWaterMarkEnableChanged(finalEnable);
            }
        });

    }

    /**
     * Enum handler for "confModeType" through ConfModeType.enumOf. No state is remembered between
     * calls, so two identical notifications are both forwarded in full to every listener.
     */
    public synchronized void onConfModeTypeChanged(String strResponse) {
        ConfModeType confModeType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            confModeType = ConfModeType.enumOf(resJsonObject.optInt("confModeType"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfModeType finalConfModeType = confModeType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfModeTypeChanged(finalConfModeType);
            }
        });

    }

    /**
     * Int handler for "vmrMaxDuration". The value is passed on without unit conversion or bounds,
     * so {"vmrMaxDuration":120} reaches listeners as 120.
     */
    public synchronized void onConfVmrMaxDurationChanged(String strResponse) {
        int vmrMaxDuration = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            vmrMaxDuration = resJsonObject.optInt("vmrMaxDuration");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalVmrMaxDuration = vmrMaxDuration;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfVmrMaxDurationChanged(finalVmrMaxDuration);
            }
        });

    }

    /**
     * Boolean handler for "isInvite". Unlike onInviteOpenMicNotify, which carries three fields
     * from one object, this one forwards a single flag.
     */
    public synchronized void onInviteOpenMicChanged(String strResponse) {
        boolean isInvite = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isInvite = resJsonObject.optBoolean("isInvite");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsInvite = isInvite;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onInviteOpenMicChanged(finalIsInvite);
            }
        });

    }

    /**
     * Boolean handler for "isMute". The same key name is read by
     * onConfIsInviteMobileAutoMuteChanged and onConfIsHardTerminalAutoMuteChanged, so only the
     * entry point called decides which listener method fires.
     */
    public synchronized void onConfIsAutoMuteChanged(String strResponse) {
        boolean isMute = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isMute = resJsonObject.optBoolean("isMute");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsMute = isMute;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsAutoMuteChanged(finalIsMute);
            }
        });

    }

    /**
     * Boolean handler for the generic key "enable", forwarded to the audio variant;
     * onConfDataGuardVideoEnableChanged has an identical body apart from the listener method it
     * calls, so changes to one usually belong in both.
     */
    public synchronized void onConfDataGuardAudioEnableChanged(String strResponse) {
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = resJsonObject.optBoolean("enable");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfDataGuardAudioEnableChanged(finalEnable);
            }
        });

    }

    /**
     * Video twin of the audio data-guard handler: {"enable":true} delivers true and {} delivers
     * false.
     */
    public synchronized void onConfDataGuardVideoEnableChanged(String strResponse) {
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = resJsonObject.optBoolean("enable");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfDataGuardVideoEnableChanged(finalEnable);
            }
        });

    }

    /**
     * Enum handler for "joinStatus" that also calls DataConfHelper.leaveDataConf before delivery;
     * that extra call is what sets it apart from every other handler here.
     */
    public synchronized void onJoinStatusChanged(String strResponse) {
        JoinStatusType joinStatusType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            // The status is converted on the calling thread, but the raw text is also kept,
            // because the posted task passes strResponse itself to DataConfHelper.
            joinStatusType = JoinStatusType.enumOf(resJsonObject.optInt("joinStatus"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        JoinStatusType finalJoinStatusType = joinStatusType;
        MainThreadHandler.getInstance().post(() -> {
            // Placed ahead of the exception check and given the raw strResponse, so it runs for
            // every join-status notification, including malformed ones whose listeners are
            // skipped, and always before any listener sees the status. Moving it after the check
            // would stop it for bad payloads.
            DataConfHelper.leaveDataConf(strResponse);
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onJoinStatusChanged(finalJoinStatusType);
            }
        });

    }

    /**
     * Boolean handler for "isAllow". onConfIsAllowRenameChanged reads the same key name but
     * forwards to its own listener method, so the two cannot be told apart by payload alone.
     */
    public synchronized void onIsAllowOpenCameraChanged(String strResponse) {
        boolean isAllow = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isAllow = resJsonObject.optBoolean("isAllow");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllow = isAllow;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onIsAllowOpenCameraChanged(finalIsAllow);
            }
        });

    }

    /**
     * Reads three independent keys from one object, each falling back on its own: {"isOpen":true}
     * yields isOpen true, openType InviteOpenMicType.enumOf(0) and inviterUserId 0. The listener
     * arguments are ordered flag, type, inviter.
     */
    public synchronized void onInviteOpenMicNotify(String strResponse) {
        boolean isOpen = false;
        InviteOpenMicType openType = null;
        int inviterUserId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isOpen = resJsonObject.optBoolean("isOpen");
            openType = InviteOpenMicType.enumOf(resJsonObject.optInt("openType"));
            inviterUserId = resJsonObject.optInt("inviterUserId");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        // One final copy per field, because each local was assigned both at declaration and inside
        // the try and so cannot be captured directly.
        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpen = isOpen;
        InviteOpenMicType finalOpenType = openType;
        int finalInviterUserId = inviterUserId;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onInviteOpenMicNotify(finalIsOpen, finalOpenType, finalInviterUserId);
            }
        });

    }

    /**
     * Same three-field shape as onInviteOpenMicNotify, but the arguments go out in the order flag,
     * inviter, reason, and the enum comes from "inviteReason". A listener written for the mic
     * variant cannot be reused here without reordering its parameters.
     */
    public synchronized void onInviteOpenCameraNotify(String strResponse) {
        boolean isOpen = false;
        int inviterUserId = 0;
        InviteOpenCameraReason inviteReason = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isOpen = resJsonObject.optBoolean("isOpen");
            inviterUserId = resJsonObject.optInt("inviterUserId");
            // If the JSONObject constructor fails, none of these three reads happen, and the flag
            // alone decides that nothing is delivered.
            inviteReason = InviteOpenCameraReason.enumOf(resJsonObject.optInt("inviteReason"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpen = isOpen;
        int finalInviterUserId = inviterUserId;
        InviteOpenCameraReason finalInviteReason = inviteReason;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onInviteOpenCameraNotify(finalIsOpen, finalInviterUserId, finalInviteReason);
            }
        });

    }

    /**
     * Boolean handler for "onlyAllowOpenCamera": {"onlyAllowOpenCamera":true} delivers true and {}
     * delivers false.
     */
    public synchronized void onConfOnlyAllowOpenCameraChanged(String strResponse) {
        boolean onlyAllowOpenCamera = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            onlyAllowOpenCamera = resJsonObject.optBoolean("onlyAllowOpenCamera");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalOnlyAllowOpenCamera = onlyAllowOpenCamera;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfOnlyAllowOpenCameraChanged(finalOnlyAllowOpenCamera);
            }
        });

    }

    /**
     * Enum handler for "onlyOpenCameraShowState" via OnlyOpenCameraShowState.enumOf, the enum
     * companion to the boolean delivered by onConfOnlyAllowOpenCameraChanged.
     */
    public synchronized void onOnlyOpenCameraShowStateChanged(String strResponse) {
        OnlyOpenCameraShowState onlyOpenCameraShowState = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            onlyOpenCameraShowState = OnlyOpenCameraShowState.enumOf(resJsonObject.optInt("onlyOpenCameraShowState"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        OnlyOpenCameraShowState finalOnlyOpenCameraShowState = onlyOpenCameraShowState;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onOnlyOpenCameraShowStateChanged(finalOnlyOpenCameraShowState);
            }
        });

    }

    /**
     * Reads two booleans, "hasRecordPermission" and "isHostRightChange", each defaulting to false
     * on its own; {"hasRecordPermission":true} is delivered as (true, false).
     */
    public synchronized void onSelfHasLocalRecordPermissionChanged(String strResponse) {
        boolean hasRecordPermission = false;
        boolean isHostRightChange = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            hasRecordPermission = resJsonObject.optBoolean("hasRecordPermission");
            isHostRightChange = resJsonObject.optBoolean("isHostRightChange");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalHasRecordPermission = hasRecordPermission;
        boolean finalIsHostRightChange = isHostRightChange;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfHasLocalRecordPermissionChanged(finalHasRecordPermission, finalIsHostRightChange);
            }
        });

    }

    /**
     * Cloud-recording variant reading the same "hasRecordPermission" key as the local-recording
     * handler but without the second flag, so its listeners get a single value.
     */
    public synchronized void onSelfHasCloudRecordPermissionChanged(String strResponse) {
        boolean hasRecordPermission = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            hasRecordPermission = resJsonObject.optBoolean("hasRecordPermission");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalHasRecordPermission = hasRecordPermission;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfHasCloudRecordPermissionChanged(finalHasRecordPermission);
            }
        });

    }

    /**
     * Boolean handler for "hasLivePermission": {"hasLivePermission":true} delivers true, and a
     * payload that uses "hasRecordPermission" by mistake delivers false.
     */
    public synchronized void onSelfHasCloudLivePermissionChanged(String strResponse) {
        boolean hasLivePermission = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            hasLivePermission = resJsonObject.optBoolean("hasLivePermission");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalHasLivePermission = hasLivePermission;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfHasCloudLivePermissionChanged(finalHasLivePermission);
            }
        });

    }

    /**
     * Nested-object handler for "serverMultiPicInfo". Contrast with
     * onCustomMultiPictureInfoChanged, which maps "customMultiPicInfo" onto a different class
     * through a different listener method.
     */
    public synchronized void onServerMultiPicChanged(String strResponse) {
        ServerMultiPicInfo serverMultiPicInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("serverMultiPicInfo") != null) {
                serverMultiPicInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("serverMultiPicInfo").toString(), ServerMultiPicInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ServerMultiPicInfo finalServerMultiPicInfo = serverMultiPicInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalServerMultiPicInfo == null) {
                ErrorLogHelper.logWarning("SDK", "serverMultiPicInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onServerMultiPicChanged(finalServerMultiPicInfo);
            }
        });

    }

    /**
     * Nested-object handler for "rollCallInfo". Mapping into RollCallInfo happens on the calling
     * thread under the instance lock, so a large payload holds the lock for the whole Gson
     * mapping.
     */
    public synchronized void onConfRollCallInfoChanged(String strResponse) {
        RollCallInfo rollCallInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("rollCallInfo") != null) {
                rollCallInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("rollCallInfo").toString(), RollCallInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        RollCallInfo finalRollCallInfo = rollCallInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalRollCallInfo == null) {
                ErrorLogHelper.logWarning("SDK", "rollCallInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfRollCallInfoChanged(finalRollCallInfo);
            }
        });

    }

    /**
     * Boolean handler for "isHandup", the self flag; the conference-wide hand-raise data comes
     * separately through onConfHandupInfoChanged as an object.
     */
    public synchronized void onSelfHandupChanged(String strResponse) {
        boolean isHandup = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isHandup = resJsonObject.optBoolean("isHandup");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsHandup = isHandup;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfHandupChanged(finalIsHandup);
            }
        });

    }

    /**
     * Nested-object handler for "handupInfo" mapped onto ConfHandupInfo: {"handupInfo":{...}} is
     * forwarded, {"handupInfo":true} is treated as absent and only warned about.
     */
    public synchronized void onConfHandupInfoChanged(String strResponse) {
        ConfHandupInfo handupInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("handupInfo") != null) {
                handupInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("handupInfo").toString(), ConfHandupInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfHandupInfo finalHandupInfo = handupInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalHandupInfo == null) {
                ErrorLogHelper.logWarning("SDK", "handupInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfHandupInfoChanged(finalHandupInfo);
            }
        });

    }

    /**
     * Boolean handler for "canSwitchAudience". The key drops the "To" that the method name
     * contains, and only the key's exact spelling matters.
     */
    public synchronized void onSelfCanSwitchToAudienceChanged(String strResponse) {
        boolean canSwitchAudience = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            canSwitchAudience = resJsonObject.optBoolean("canSwitchAudience");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalCanSwitchAudience = canSwitchAudience;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfCanSwitchToAudienceChanged(finalCanSwitchAudience);
            }
        });

    }

    /**
     * The method name mentions subscribe control, but the key read is
     * "isSupportClientAudioRecordControl"; a sender using any other key yields false with no
     * warning.
     */
    public synchronized void onConfAudioSubscribeControlChanged(String strResponse) {
        boolean isSupportClientAudioRecordControl = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isSupportClientAudioRecordControl = resJsonObject.optBoolean("isSupportClientAudioRecordControl");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSupportClientAudioRecordControl = isSupportClientAudioRecordControl;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfAudioSubscribeControlChanged(finalIsSupportClientAudioRecordControl);
            }
        });

    }

    /**
     * Nested-object handler for "broadcastInfo" into BroadcastInfo; an absent member logs
     * "broadcastInfo is null" and skips listeners.
     */
    public synchronized void onConfBroadcastInfoChanged(String strResponse) {
        BroadcastInfo broadcastInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("broadcastInfo") != null) {
                broadcastInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("broadcastInfo").toString(), BroadcastInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        BroadcastInfo finalBroadcastInfo = broadcastInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalBroadcastInfo == null) {
                ErrorLogHelper.logWarning("SDK", "broadcastInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfBroadcastInfoChanged(finalBroadcastInfo);
            }
        });

    }

    /**
     * Nested-object handler for "broadcastAuxPicInfo". It arrives as a separate notification from
     * broadcastInfo, so no single listener call carries both.
     */
    public synchronized void onConfBroadcastAuxPicInfoChanged(String strResponse) {
        BroadcastAuxPicInfo broadcastAuxPicInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("broadcastAuxPicInfo") != null) {
                broadcastAuxPicInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("broadcastAuxPicInfo").toString(), BroadcastAuxPicInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        BroadcastAuxPicInfo finalBroadcastAuxPicInfo = broadcastAuxPicInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalBroadcastAuxPicInfo == null) {
                ErrorLogHelper.logWarning("SDK", "broadcastAuxPicInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfBroadcastAuxPicInfoChanged(finalBroadcastAuxPicInfo);
            }
        });

    }

    /**
     * Two-field notification, "isOpen" and "inviterUserId", defaulting to false and 0
     * independently; {"inviterUserId":5} alone delivers (false, 5).
     */
    public synchronized void onInvitedOpenMicAsChairNotify(String strResponse) {
        boolean isOpen = false;
        int inviterUserId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isOpen = resJsonObject.optBoolean("isOpen");
            inviterUserId = resJsonObject.optInt("inviterUserId");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpen = isOpen;
        int finalInviterUserId = inviterUserId;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onInvitedOpenMicAsChairNotify(finalIsOpen, finalInviterUserId);
            }
        });

    }

    /**
     * Boolean handler for "isPaused": {"isPaused":true} delivers true and {} delivers false.
     */
    public synchronized void onConfIsPausedChanged(String strResponse) {
        boolean isPaused = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isPaused = resJsonObject.optBoolean("isPaused");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsPaused = isPaused;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsPausedChanged(finalIsPaused);
            }
        });

    }

    /**
     * Carries no payload, so there is no parsing, no flag and nothing to capture; the task simply
     * calls every listener's no-argument method.
     */
    public synchronized void onEvvoVexFirstEstablishNotify() {
        MainThreadHandler.getInstance().post(() -> {
            if (false) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onEvvoVexFirstEstablishNotify();
            }
        });

    }

    /**
     * Boolean handler for the key "bState". The listener receives the flag alone, with no
     * accompanying data.
     */
    public synchronized void onEvvoVexStateNotify(String strResponse) {
        boolean bState = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            bState = resJsonObject.optBoolean("bState");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalBState = bState;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onEvvoVexStateNotify(finalBState);
            }
        });

    }

    /**
     * Boolean handler for "state", the general counterpart to the mobile-specific
     * forbidden-view-share handler that reads the same key.
     */
    public synchronized void onViewShareStateChangedNotify(String strResponse) {
        boolean state = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            state = resJsonObject.optBoolean("state");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalState = state;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onViewShareStateChangedNotify(finalState);
            }
        });

    }

    /**
     * The parameter is named for the forbidden list but holds the whole notification. Two keys are
     * read: "forbiddenList" as an object mapped onto ForbiddenList and "permissionChangeReason" as
     * an int converted with PermissionChangeReason.enumOf.
     */
    public synchronized void onSelfPermissionListChanged(String strForbiddenList) {
        ForbiddenList forbiddenList = null;
        PermissionChangeReason reason = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strForbiddenList);
            if (resJsonObject.optJSONObject("forbiddenList") != null) {
                forbiddenList = GsonUtils.fromJson(resJsonObject.optJSONObject("forbiddenList").toString(), ForbiddenList.class);
            }
            // Read whether or not the list was found, so an absent "forbiddenList" still costs
            // this lookup, but the reason is used only when the list exists.
            reason = PermissionChangeReason.enumOf(resJsonObject.optInt("permissionChangeReason"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ForbiddenList finalForbiddenList = forbiddenList;
        PermissionChangeReason finalReason = reason;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            // The reason is discarded along with the list: {"permissionChangeReason":2} alone
            // produces only the warning, so listeners never receive a reason without a list.
            if (finalForbiddenList == null) {
                ErrorLogHelper.logWarning("SDK", "forbiddenList is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfPermissionListChanged(finalForbiddenList, finalReason);
            }
        });

    }

    /**
     * Boolean handler for "isAllMuted". Whether members may unmute themselves arrives separately
     * through onConfIsAllowUnmuteChanged.
     */
    public synchronized void onConfIsAllMutedChanged(String strResponse) {
        boolean isAllMuted = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isAllMuted = resJsonObject.optBoolean("isAllMuted");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllMuted = isAllMuted;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsAllMutedChanged(finalIsAllMuted);
            }
        });

    }

    /**
     * Boolean handler for "allowUnmute": {"allowUnmute":false} and {} both deliver false.
     */
    public synchronized void onConfIsAllowUnmuteChanged(String strResponse) {
        boolean allowUnmute = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            allowUnmute = resJsonObject.optBoolean("allowUnmute");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalAllowUnmute = allowUnmute;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsAllowUnmuteChanged(finalAllowUnmute);
            }
        });

    }

    /**
     * Nested-object handler whose key is "selfInterpreterInfo" while the class is InterpreterInfo.
     * The warning repeats the key, not the class name.
     */
    public synchronized void onSelfInterpreterChanged(String strResponse) {
        InterpreterInfo interpreterInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("selfInterpreterInfo") != null) {
                interpreterInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("selfInterpreterInfo").toString(), InterpreterInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        InterpreterInfo finalInterpreterInfo = interpreterInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalInterpreterInfo == null) {
                ErrorLogHelper.logWarning("SDK", "selfInterpreterInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfInterpreterChanged(finalInterpreterInfo);
            }
        });

    }

    /**
     * Nested-object handler for "videoResolutionList"; an array under that key counts as absent
     * because only objects pass optJSONObject.
     */
    public synchronized void onConfVideoResolutionChanged(String strResponse) {
        VideoResolutionList videoResolutionList = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("videoResolutionList") != null) {
                videoResolutionList = GsonUtils.fromJson(resJsonObject.optJSONObject("videoResolutionList").toString(), VideoResolutionList.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        VideoResolutionList finalVideoResolutionList = videoResolutionList;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalVideoResolutionList == null) {
                ErrorLogHelper.logWarning("SDK", "videoResolutionList is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfVideoResolutionChanged(finalVideoResolutionList);
            }
        });

    }

    /**
     * Target-language handler. The source-language handler below maps onto the same
     * ConfSubtitleLanguageInfoList class, and only the key, "confSubtitleLanguageDst" here,
     * separates them.
     */
    public synchronized void onConfSubtitleLanguageDstChanged(String strResponse) {
        ConfSubtitleLanguageInfoList confSubtitleLanguageDst = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("confSubtitleLanguageDst") != null) {
                confSubtitleLanguageDst = GsonUtils.fromJson(resJsonObject.optJSONObject("confSubtitleLanguageDst").toString(), ConfSubtitleLanguageInfoList.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfSubtitleLanguageInfoList finalConfSubtitleLanguageDst = confSubtitleLanguageDst;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalConfSubtitleLanguageDst == null) {
                ErrorLogHelper.logWarning("SDK", "confSubtitleLanguageDst is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSubtitleLanguageDstChanged(finalConfSubtitleLanguageDst);
            }
        });

    }

    /**
     * Source-language twin reading "confSubtitleLanguageSrc"; a payload carrying
     * "confSubtitleLanguageDst" sent here would be dropped as null.
     */
    public synchronized void onConfSubtitleLanguageSrcChanged(String strResponse) {
        ConfSubtitleLanguageInfoList confSubtitleLanguageSrc = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("confSubtitleLanguageSrc") != null) {
                confSubtitleLanguageSrc = GsonUtils.fromJson(resJsonObject.optJSONObject("confSubtitleLanguageSrc").toString(), ConfSubtitleLanguageInfoList.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfSubtitleLanguageInfoList finalConfSubtitleLanguageSrc = confSubtitleLanguageSrc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalConfSubtitleLanguageSrc == null) {
                ErrorLogHelper.logWarning("SDK", "confSubtitleLanguageSrc is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSubtitleLanguageSrcChanged(finalConfSubtitleLanguageSrc);
            }
        });

    }

    /**
     * Nested-object handler for "guestWaitingBeforeConfInfo" mapped onto
     * GuestWaitingBeforeConfInfo; an absent member logs a warning and skips listeners.
     */
    public synchronized void onGuestWaitingBeforeConfInfoChanged(String strResponse) {
        GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("guestWaitingBeforeConfInfo") != null) {
                guestWaitingBeforeConfInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("guestWaitingBeforeConfInfo").toString(), GuestWaitingBeforeConfInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        GuestWaitingBeforeConfInfo finalGuestWaitingBeforeConfInfo = guestWaitingBeforeConfInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalGuestWaitingBeforeConfInfo == null) {
                ErrorLogHelper.logWarning("SDK", "guestWaitingBeforeConfInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onGuestWaitingBeforeConfInfoChanged(finalGuestWaitingBeforeConfInfo);
            }
        });

    }

    /**
     * Boolean handler for "isSupportSimuInterpret": {"isSupportSimuInterpret":true} delivers true.
     */
    public synchronized void onConfSupportSimuInterpretChanged(String strResponse) {
        boolean isSupportSimuInterpret = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isSupportSimuInterpret = resJsonObject.optBoolean("isSupportSimuInterpret");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSupportSimuInterpret = isSupportSimuInterpret;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSupportSimuInterpretChanged(finalIsSupportSimuInterpret);
            }
        });

    }

    /**
     * Enum handler reading the short key "type" through SimultaneousInterpretType.enumOf:
     * {"type":2} delivers enumOf(2).
     */
    public synchronized void onSimultaneousInterpretationTypeChanged(String strResponse) {
        SimultaneousInterpretType type = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            type = SimultaneousInterpretType.enumOf(resJsonObject.optInt("type"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SimultaneousInterpretType finalType = type;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSimultaneousInterpretationTypeChanged(finalType);
            }
        });

    }

    /**
     * Boolean handler for "supportCohost", whose casing differs from "hasCoHost" in
     * onConfHasCoHostChanged. JSON keys are case-sensitive, so the two spellings cannot be
     * swapped.
     */
    public synchronized void onConfSupportCohostChanged(String strResponse) {
        boolean supportCohost = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            supportCohost = resJsonObject.optBoolean("supportCohost");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportCohost = supportCohost;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSupportCohostChanged(finalSupportCohost);
            }
        });

    }

    /**
     * Parameter and key are both plural, "sensitiveWordLists", while the class is
     * SensitiveWordList. The member must be an object for the mapping to run at all.
     */
    public synchronized void onSensitiveWordChanged(String strSensitiveWordLists) {
        SensitiveWordList sensitiveWordLists = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strSensitiveWordLists);
            if (resJsonObject.optJSONObject("sensitiveWordLists") != null) {
                sensitiveWordLists = GsonUtils.fromJson(resJsonObject.optJSONObject("sensitiveWordLists").toString(), SensitiveWordList.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SensitiveWordList finalSensitiveWordLists = sensitiveWordLists;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalSensitiveWordLists == null) {
                ErrorLogHelper.logWarning("SDK", "sensitiveWordLists is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSensitiveWordChanged(finalSensitiveWordLists);
            }
        });

    }

    /**
     * Boolean handler for "supportInviteShare": {"supportInviteShare":true} delivers true and {}
     * delivers false.
     */
    public synchronized void onConfSupportInviteShareChanged(String strResponse) {
        boolean supportInviteShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            supportInviteShare = resJsonObject.optBoolean("supportInviteShare");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportInviteShare = supportInviteShare;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSupportInviteShareChanged(finalSupportInviteShare);
            }
        });

    }

    /**
     * Int handler for "userId", forwarded to the mic-refusal listener method: {"userId":88}
     * delivers 88 and {} delivers 0.
     */
    public synchronized void onRefuseOpenMicNotify(String strResponse) {
        int userId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            userId = resJsonObject.optInt("userId");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalUserId = userId;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onRefuseOpenMicNotify(finalUserId);
            }
        });

    }

    /**
     * Camera counterpart of onRefuseOpenMicNotify, with an identical body apart from the listener
     * method called.
     */
    public synchronized void onRefuseOpenCameraNotify(String strResponse) {
        int userId = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            userId = resJsonObject.optInt("userId");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalUserId = userId;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onRefuseOpenCameraNotify(finalUserId);
            }
        });

    }

    /**
     * Two keys: "isRecordAuxAddVideoPic" as a boolean and "range" as an int converted by
     * LayoutConfigRange.enumOf. {"range":1} alone delivers (false, enumOf(1)).
     */
    public synchronized void onRecordAuxAddVideoPicChanged(String strResponse) {
        boolean isRecordAuxAddVideoPic = false;
        LayoutConfigRange range = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isRecordAuxAddVideoPic = resJsonObject.optBoolean("isRecordAuxAddVideoPic");
            range = LayoutConfigRange.enumOf(resJsonObject.optInt("range"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsRecordAuxAddVideoPic = isRecordAuxAddVideoPic;
        LayoutConfigRange finalRange = range;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onRecordAuxAddVideoPicChanged(finalIsRecordAuxAddVideoPic, finalRange);
            }
        });

    }

    /**
     * The key is spelled "recordTaskinfo" with a lowercase i, while the class is RecordTaskInfo.
     * Keys are case-sensitive, so a payload using "recordTaskInfo" would be treated as missing.
     */
    public synchronized void onRecordPictureLayoutAbilitiesChanged(String strResponse) {
        RecordTaskInfo recordTaskInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("recordTaskinfo") != null) {
                recordTaskInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("recordTaskinfo").toString(), RecordTaskInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        RecordTaskInfo finalRecordTaskInfo = recordTaskInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalRecordTaskInfo == null) {
                ErrorLogHelper.logWarning("SDK", "recordTaskinfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onRecordPictureLayoutAbilitiesChanged(finalRecordTaskInfo);
            }
        });

    }

    /**
     * Boolean handler for "supportRecordShareVideo": {"supportRecordShareVideo":true} delivers
     * true.
     */
    public synchronized void onRecordShareVideoChanged(String strResponse) {
        boolean supportRecordShareVideo = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            supportRecordShareVideo = resJsonObject.optBoolean("supportRecordShareVideo");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportRecordShareVideo = supportRecordShareVideo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onRecordShareVideoChanged(finalSupportRecordShareVideo);
            }
        });

    }

    /**
     * Maps "audienceShareInfo" onto LiveWebinarShareInfo; the class name, not the key, names the
     * webinar context.
     */
    public synchronized void onShareStateForLiveWebinarAudience(String strResponse) {
        LiveWebinarShareInfo audienceShareInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("audienceShareInfo") != null) {
                audienceShareInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("audienceShareInfo").toString(), LiveWebinarShareInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        LiveWebinarShareInfo finalAudienceShareInfo = audienceShareInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalAudienceShareInfo == null) {
                ErrorLogHelper.logWarning("SDK", "audienceShareInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onShareStateForLiveWebinarAudience(finalAudienceShareInfo);
            }
        });

    }

    /**
     * Nested-object handler for "liveWebinarInfo": {"liveWebinarInfo":{...}} is forwarded, while
     * {} logs "liveWebinarInfo is null".
     */
    public synchronized void onLiveWebinarAudienceInfo(String strResponse) {
        LiveWebinarInfo liveWebinarInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("liveWebinarInfo") != null) {
                liveWebinarInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("liveWebinarInfo").toString(), LiveWebinarInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        LiveWebinarInfo finalLiveWebinarInfo = liveWebinarInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalLiveWebinarInfo == null) {
                ErrorLogHelper.logWarning("SDK", "liveWebinarInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onLiveWebinarAudienceInfo(finalLiveWebinarInfo);
            }
        });

    }

    /**
     * Int handler for "audienceListLimit". No clamping is applied, so {"audienceListLimit":500}
     * delivers 500.
     */
    public synchronized void onAudienceListLimitChanged(String strResponse) {
        int audienceListLimit = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            audienceListLimit = resJsonObject.optInt("audienceListLimit");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalAudienceListLimit = audienceListLimit;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onAudienceListLimitChanged(finalAudienceListLimit);
            }
        });

    }

    /**
     * Enum handler whose key is "askHelpType" while the enum is AskHelpStateType:
     * {"askHelpType":1} delivers enumOf(1).
     */
    public synchronized void onSelfAskHelpStatusChange(String strResponse) {
        AskHelpStateType askHelpStateType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            askHelpStateType = AskHelpStateType.enumOf(resJsonObject.optInt("askHelpType"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        AskHelpStateType finalAskHelpStateType = askHelpStateType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfAskHelpStatusChange(finalAskHelpStateType);
            }
        });

    }

    /**
     * Boolean handler for "hasRetrieveHostPermission": {"hasRetrieveHostPermission":true} delivers
     * true.
     */
    public synchronized void onSelfHasRetrieveHostPermissionChanged(String strResponse) {
        boolean hasRetrieveHostPermission = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            hasRetrieveHostPermission = resJsonObject.optBoolean("hasRetrieveHostPermission");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalHasRetrieveHostPermission = hasRetrieveHostPermission;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfHasRetrieveHostPermissionChanged(finalHasRetrieveHostPermission);
            }
        });

    }

    /**
     * The key "result" here holds an object mapped onto TransferChairManResultInfo, whereas the
     * error handlers below read "result" as an int. A numeric "result" sent to this method is
     * treated as missing.
     */
    public synchronized void onTransferChairManNotify(String strResponse) {
        TransferChairManResultInfo result = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("result") != null) {
                result = GsonUtils.fromJson(resJsonObject.optJSONObject("result").toString(), TransferChairManResultInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        TransferChairManResultInfo finalResult = result;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalResult == null) {
                ErrorLogHelper.logWarning("SDK", "result is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onTransferChairManNotify(finalResult);
            }
        });

    }

    /**
     * Enum handler for "mode" via QuestionAnswerMode.enumOf: {"mode":1} delivers enumOf(1).
     */
    public synchronized void onQuestionAnswerModeChangedNotify(String strResponse) {
        QuestionAnswerMode mode = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            mode = QuestionAnswerMode.enumOf(resJsonObject.optInt("mode"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        QuestionAnswerMode finalMode = mode;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onQuestionAnswerModeChangedNotify(finalMode);
            }
        });

    }

    /**
     * Reads an error code and a description: "result" as an int through SDKERR.enumOf and
     * "reasonDesc" with optString. optString returns an empty string for a missing key, so after a
     * successful parse reasonDesc is never null; its null start value survives only on the catch
     * path, which never delivers.
     */
    public synchronized void onConfCloudRecordErrorNotify(String strResponse) {
        SDKERR result = null;
        String reasonDesc = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            result = SDKERR.enumOf(resJsonObject.optInt("result"));
            reasonDesc = resJsonObject.optString("reasonDesc");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SDKERR finalResult = result;
        String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfCloudRecordErrorNotify(finalResult, finalReasonDesc);
            }
        });

    }

    /**
     * Nested-object handler for "cloudRecordInfo". Recording errors come through
     * onConfCloudRecordErrorNotify instead, as an SDKERR plus text.
     */
    public synchronized void onConfCloudRecordChanged(String strResponse) {
        CloudRecordInfo cloudRecordInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("cloudRecordInfo") != null) {
                cloudRecordInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("cloudRecordInfo").toString(), CloudRecordInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        CloudRecordInfo finalCloudRecordInfo = cloudRecordInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalCloudRecordInfo == null) {
                ErrorLogHelper.logWarning("SDK", "cloudRecordInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfCloudRecordChanged(finalCloudRecordInfo);
            }
        });

    }

    /**
     * Same two-key shape as the cloud-record error handler, "result" and "reasonDesc":
     * {"result":0} delivers SDKERR.enumOf(0) with an empty description.
     */
    public synchronized void onParticipantReachMaxNumNotify(String strResponse) {
        SDKERR result = null;
        String reasonDesc = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            result = SDKERR.enumOf(resJsonObject.optInt("result"));
            reasonDesc = resJsonObject.optString("reasonDesc");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SDKERR finalResult = result;
        String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onParticipantReachMaxNumNotify(finalResult, finalReasonDesc);
            }
        });

    }

    /**
     * Third handler of the error-code shape; only the listener method differs, so a change to how
     * "result" or "reasonDesc" is read belongs in all three.
     */
    public synchronized void onOperateNetworkErrNotify(String strResponse) {
        SDKERR result = null;
        String reasonDesc = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            result = SDKERR.enumOf(resJsonObject.optInt("result"));
            reasonDesc = resJsonObject.optString("reasonDesc");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SDKERR finalResult = result;
        String finalReasonDesc = reasonDesc;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onOperateNetworkErrNotify(finalResult, finalReasonDesc);
            }
        });

    }

    /**
     * Boolean handler for "supportWaitingRoom". Whether the room is currently open arrives via
     * onConfIsOpenWaitingRoomChanged.
     */
    public synchronized void onConfSupportWaitingRoomChanged(String strResponse) {
        boolean supportWaitingRoom = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            supportWaitingRoom = resJsonObject.optBoolean("supportWaitingRoom");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportWaitingRoom = supportWaitingRoom;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfSupportWaitingRoomChanged(finalSupportWaitingRoom);
            }
        });

    }

    /**
     * Boolean handler for "isOpenWaitingRoom": {"isOpenWaitingRoom":true} delivers true and {}
     * delivers false.
     */
    public synchronized void onConfIsOpenWaitingRoomChanged(String strResponse) {
        boolean isOpenWaitingRoom = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isOpenWaitingRoom = resJsonObject.optBoolean("isOpenWaitingRoom");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpenWaitingRoom = isOpenWaitingRoom;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsOpenWaitingRoomChanged(finalIsOpenWaitingRoom);
            }
        });

    }

    /**
     * Enum handler for "audienceLayoutType" via AudienceLayoutType.enumOf.
     */
    public synchronized void onConfAudienceVideoLayoutChanged(String strResponse) {
        AudienceLayoutType audienceLayoutType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            audienceLayoutType = AudienceLayoutType.enumOf(resJsonObject.optInt("audienceLayoutType"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        AudienceLayoutType finalAudienceLayoutType = audienceLayoutType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfAudienceVideoLayoutChanged(finalAudienceLayoutType);
            }
        });

    }

    /**
     * Reads "state" as an int for SummaryState.enumOf. The same key name is a boolean in the
     * view-share handlers, so its value type depends on the entry point.
     */
    public synchronized void onSummaryStateChangedNotify(String strResponse) {
        SummaryState state = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            state = SummaryState.enumOf(resJsonObject.optInt("state"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SummaryState finalState = state;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSummaryStateChangedNotify(finalState);
            }
        });

    }

    /**
     * Enum handler for "statusType" through CommercialStatusType.enumOf.
     */
    public synchronized void onCommercialStatusChanged(String strResponse) {
        CommercialStatusType statusType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            statusType = CommercialStatusType.enumOf(resJsonObject.optInt("statusType"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        CommercialStatusType finalStatusType = statusType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onCommercialStatusChanged(finalStatusType);
            }
        });

    }

    /**
     * Nested-object handler for "meetingInfo": {"meetingInfo":{...}} is forwarded, and {} logs
     * "meetingInfo is null".
     */
    public synchronized void onMeetingInfoChanged(String strResponse) {
        MeetingInfo meetingInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("meetingInfo") != null) {
                meetingInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("meetingInfo").toString(), MeetingInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        MeetingInfo finalMeetingInfo = meetingInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalMeetingInfo == null) {
                ErrorLogHelper.logWarning("SDK", "meetingInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onMeetingInfoChanged(finalMeetingInfo);
            }
        });

    }

    /**
     * Boolean handler for "isShareLocked", separate from the whole-conference lock flag read by
     * onConfIsLockedChanged.
     */
    public synchronized void onConfIsShareLockedChanged(String strResponse) {
        boolean isShareLocked = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isShareLocked = resJsonObject.optBoolean("isShareLocked");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsShareLocked = isShareLocked;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsShareLockedChanged(finalIsShareLocked);
            }
        });

    }

    /**
     * Int handler for "audienceSize". Unlike the attendee-size handler, an absent key here still
     * notifies listeners, with 0.
     */
    public synchronized void onConfAudienceSizeChanged(String strResponse) {
        int audienceSize = 0;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            audienceSize = resJsonObject.optInt("audienceSize");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        int finalAudienceSize = audienceSize;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfAudienceSizeChanged(finalAudienceSize);
            }
        });

    }

    /**
     * Boolean handler reading "isMute", the same key as the auto-mute and hard-terminal handlers.
     */
    public synchronized void onConfIsInviteMobileAutoMuteChanged(String strResponse) {
        boolean isMute = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isMute = resJsonObject.optBoolean("isMute");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsMute = isMute;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsInviteMobileAutoMuteChanged(finalIsMute);
            }
        });

    }

    /**
     * Enum handler for "allowJoinType" via ConfAllowJoinUserType.enumOf.
     */
    public synchronized void onConfAllowJoinTypeChanged(String strResponse) {
        ConfAllowJoinUserType allowJoinType = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            allowJoinType = ConfAllowJoinUserType.enumOf(resJsonObject.optInt("allowJoinType"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ConfAllowJoinUserType finalAllowJoinType = allowJoinType;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfAllowJoinTypeChanged(finalAllowJoinType);
            }
        });

    }

    /**
     * Boolean handler for "enable". As with the other "enable" readers, the meaning comes solely
     * from which entry point the sender calls.
     */
    public synchronized void onEnableRequestAnnotationNotify(String strResponse) {
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = resJsonObject.optBoolean("enable");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onEnableRequestAnnotationNotify(finalEnable);
            }
        });

    }

    /**
     * Boolean handler for "supportAnnotationPermission": {"supportAnnotationPermission":true}
     * delivers true.
     */
    public synchronized void onSupportAnnotationPermissionChanged(String strResponse) {
        boolean supportAnnotationPermission = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            supportAnnotationPermission = resJsonObject.optBoolean("supportAnnotationPermission");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalSupportAnnotationPermission = supportAnnotationPermission;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSupportAnnotationPermissionChanged(finalSupportAnnotationPermission);
            }
        });

    }

    /**
     * Another "enable" reader, forwarding to the dynamic-background listener method.
     */
    public synchronized void onEnableAnnotatorDynamicBackgroundNotify(String strResponse) {
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = resJsonObject.optBoolean("enable");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onEnableAnnotatorDynamicBackgroundNotify(finalEnable);
            }
        });

    }

    /**
     * Reads only "result", converted by SDKERR.enumOf. Unlike the other error handlers, any
     * "reasonDesc" in the payload is ignored.
     */
    public synchronized void onIntelligentAssistantErrorNotify(String strResponse) {
        SDKERR sdkerr = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            sdkerr = SDKERR.enumOf(resJsonObject.optInt("result"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        SDKERR finalSdkerr = sdkerr;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onIntelligentAssistantErrorNotify(finalSdkerr);
            }
        });

    }

    /**
     * Boolean handler for "isSimuInterpretOpened": {"isSimuInterpretOpened":true} delivers true.
     */
    public synchronized void onConfIsSimuInterpretOpenedChanged(String strResponse) {
        boolean isSimuInterpretOpened = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isSimuInterpretOpened = resJsonObject.optBoolean("isSimuInterpretOpened");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSimuInterpretOpened = isSimuInterpretOpened;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsSimuInterpretOpenedChanged(finalIsSimuInterpretOpened);
            }
        });

    }

    /**
     * Enum handler for "localRecordState". The conference's local-recording data comes through
     * onConfLocalRecordChanged as an object.
     */
    public synchronized void onSelfLocalRecordStateChanged(String strResponse) {
        LocalRecordState localRecordState = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            localRecordState = LocalRecordState.enumOf(resJsonObject.optInt("localRecordState"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        LocalRecordState finalLocalRecordState = localRecordState;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSelfLocalRecordStateChanged(finalLocalRecordState);
            }
        });

    }

    /**
     * Nested-object handler for "localRecordInfo" into LocalRecordInfo; an absent member logs
     * "localRecordInfo is null".
     */
    public synchronized void onConfLocalRecordChanged(String strResponse) {
        LocalRecordInfo localRecordInfo = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            if (resJsonObject.optJSONObject("localRecordInfo") != null) {
                localRecordInfo = GsonUtils.fromJson(resJsonObject.optJSONObject("localRecordInfo").toString(), LocalRecordInfo.class);
            }
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        LocalRecordInfo finalLocalRecordInfo = localRecordInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if (finalLocalRecordInfo == null) {
                ErrorLogHelper.logWarning("SDK", "localRecordInfo is null ");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfLocalRecordChanged(finalLocalRecordInfo);
            }
        });

    }

    /**
     * Enum handler reading "state" via IntelligentAssistantState.enumOf: {"state":1} delivers
     * enumOf(1).
     */
    public synchronized void onIntelligentAssistantStateNotify(String strResponse) {
        IntelligentAssistantState state = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            state = IntelligentAssistantState.enumOf(resJsonObject.optInt("state"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        IntelligentAssistantState finalState = state;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onIntelligentAssistantStateNotify(finalState);
            }
        });

    }

    /**
     * Boolean handler for "isOpened": {"isOpened":true} delivers true and {} delivers false.
     */
    public synchronized void onConfIsIntelligentAssistantOpenedChanged(String strResponse) {
        boolean isOpened = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isOpened = resJsonObject.optBoolean("isOpened");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsOpened = isOpened;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsIntelligentAssistantOpenedChanged(finalIsOpened);
            }
        });

    }

    /**
     * Boolean handler for "isSupport". onConfIsSupportCloudVirtualBackgroundChanged reads the same
     * key.
     */
    public synchronized void onConfIsSupportIntelligentAssistantChanged(String strResponse) {
        boolean isSupport = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isSupport = resJsonObject.optBoolean("isSupport");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSupport = isSupport;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsSupportIntelligentAssistantChanged(finalIsSupport);
            }
        });

    }

    /**
     * Boolean handler for "isSupportSubtitle": {"isSupportSubtitle":true} delivers true.
     */
    public synchronized void onConfIsSupportSubtitleChanged(String strResponse) {
        boolean isSupportSubtitle = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isSupportSubtitle = resJsonObject.optBoolean("isSupportSubtitle");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSupportSubtitle = isSupportSubtitle;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsSupportSubtitleChanged(finalIsSupportSubtitle);
            }
        });

    }

    /**
     * Second "isSupport" reader; its body matches the assistant-support handler except for the
     * listener method.
     */
    public synchronized void onConfIsSupportCloudVirtualBackgroundChanged(String strResponse) {
        boolean isSupport = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isSupport = resJsonObject.optBoolean("isSupport");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSupport = isSupport;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsSupportCloudVirtualBackgroundChanged(finalIsSupport);
            }
        });

    }

    /**
     * Third "isMute" reader, forwarding to the hard-terminal listener method.
     */
    public synchronized void onConfIsHardTerminalAutoMuteChanged(String strResponse) {
        boolean isMute = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isMute = resJsonObject.optBoolean("isMute");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsMute = isMute;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsHardTerminalAutoMuteChanged(finalIsMute);
            }
        });

    }

    /**
     * Reads "forbidScreenShots" as an int for ForbiddenScreenShotsEnableType.enumOf, while
     * onConfForbiddenScreenShotsChanged reads the same key as a boolean. The sender must match the
     * type each entry point expects.
     */
    public synchronized void onConfForbiddenScreenShotsEnableChanged(String strResponse) {
        ForbiddenScreenShotsEnableType enable = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = ForbiddenScreenShotsEnableType.enumOf(resJsonObject.optInt("forbidScreenShots"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ForbiddenScreenShotsEnableType finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfForbiddenScreenShotsEnableChanged(finalEnable);
            }
        });

    }

    /**
     * Boolean reading of "forbidScreenShots": {"forbidScreenShots":true} delivers true.
     */
    public synchronized void onConfForbiddenScreenShotsChanged(String strResponse) {
        boolean forbidScreenShots = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            forbidScreenShots = resJsonObject.optBoolean("forbidScreenShots");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalForbidScreenShots = forbidScreenShots;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfForbiddenScreenShotsChanged(finalForbidScreenShots);
            }
        });

    }

    /**
     * Boolean handler for "enableCancelShare": {"enableCancelShare":true} delivers true.
     */
    public synchronized void onConfEnableCancelShareChanged(String strResponse) {
        boolean enableCancelShare = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enableCancelShare = resJsonObject.optBoolean("enableCancelShare");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnableCancelShare = enableCancelShare;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfEnableCancelShareChanged(finalEnableCancelShare);
            }
        });

    }

    /**
     * Enum handler for "breakoutConfStatus" via BreakoutConfStatus.enumOf.
     */
    public synchronized void onBreakoutConfStateChanged(String strResponse) {
        BreakoutConfStatus breakoutConfStatus = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            breakoutConfStatus = BreakoutConfStatus.enumOf(resJsonObject.optInt("breakoutConfStatus"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        BreakoutConfStatus finalBreakoutConfStatus = breakoutConfStatus;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onBreakoutConfStateChanged(finalBreakoutConfStatus);
            }
        });

    }

    /**
     * Enum handler for "chatPermission" via ChatPermission.enumOf.
     */
    public synchronized void onChatPermissionChanged(String strResponse) {
        ChatPermission chatPermission = null;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            chatPermission = ChatPermission.enumOf(resJsonObject.optInt("chatPermission"));
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        ChatPermission finalChatPermission = chatPermission;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onChatPermissionChanged(finalChatPermission);
            }
        });

    }

    /**
     * "enable" reader forwarding to the origin-voice listener method.
     */
    public synchronized void onEnableOriginVoiceChanged(String strResponse) {
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = resJsonObject.optBoolean("enable");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onEnableOriginVoiceChanged(finalEnable);
            }
        });

    }

    /**
     * Boolean handler for "isSupportSecondaryDialing": {"isSupportSecondaryDialing":true} delivers
     * true.
     */
    public synchronized void onSupportSecondaryDialingNotify(String strResponse) {
        boolean isSupportSecondaryDialing = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isSupportSecondaryDialing = resJsonObject.optBoolean("isSupportSecondaryDialing");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsSupportSecondaryDialing = isSupportSecondaryDialing;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onSupportSecondaryDialingNotify(finalIsSupportSecondaryDialing);
            }
        });

    }

    /**
     * Boolean handler for "isAllowJoin": {"isAllowJoin":true} delivers true and {} delivers false.
     */
    public synchronized void onConfIsAllowAudienceJoinChanged(String strResponse) {
        boolean isAllowJoin = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isAllowJoin = resJsonObject.optBoolean("isAllowJoin");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllowJoin = isAllowJoin;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsAllowAudienceJoinChanged(finalIsAllowJoin);
            }
        });

    }

    /**
     * "enable" reader for allowing the camera to be opened; the force-close handler below reads
     * the same key.
     */
    public synchronized void onEnableAllowOpenCameraChanged(String strResponse) {
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = resJsonObject.optBoolean("enable");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onEnableAllowOpenCameraChanged(finalEnable);
            }
        });

    }

    /**
     * "enable" reader for force-closing the camera.
     */
    public synchronized void onEnableForceCloseCameraChanged(String strResponse) {
        boolean enable = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            enable = resJsonObject.optBoolean("enable");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalEnable = enable;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onEnableForceCloseCameraChanged(finalEnable);
            }
        });

    }

    /**
     * Boolean handler reading "isAllow", the same key as onIsAllowOpenCameraChanged.
     */
    public synchronized void onConfIsAllowRenameChanged(String strResponse) {
        boolean isAllow = false;
        boolean hasJsonException = false;
        try {
            JSONObject resJsonObject = new JSONObject(strResponse);
            isAllow = resJsonObject.optBoolean("isAllow");
        } catch (JSONException e) {

            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            hasJsonException = true;
        }

        boolean finalHasJsonException = hasJsonException;
        boolean finalIsAllow = isAllow;
        MainThreadHandler.getInstance().post(() -> {
            if (finalHasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfStateNotifyCallback callback : callbacks) {
                callback.onConfIsAllowRenameChanged(finalIsAllow);
            }
        });

    }
}
