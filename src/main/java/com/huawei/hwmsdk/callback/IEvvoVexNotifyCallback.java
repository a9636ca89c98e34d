/*
 * Turns JSON notification strings into typed model objects and hands them to a shared list of
 * listener objects on the main thread. Most entry points follow the same sequence: parse the text
 * into a JSONObject, pull out one named nested object and map it with GsonUtils, copy the outcome
 * into final locals, then post a task that checks the outcome and loops over the listeners. Entry
 * points that read plain ints, strings or booleans have no null guard, so absent keys reach
 * listeners as default values. The no-argument entry points post at once with nothing to check,
 * and onRequestAnnotationResult sends its text to CallbackManager instead of to the listeners.
 * Every public method is synchronized on the instance, so parsing and posting from concurrent
 * callers happen one at a time.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmsdk.common.ActionRunnable;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmEvvoVexNotifyCallback;
import com.huawei.hwmsdk.model.param.AnswerHelpParam;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.AskHelpParam;
import com.huawei.hwmsdk.model.param.IntelligentAssistantRequestParam;
import com.huawei.hwmsdk.model.param.PermissionAnswerParam;
import com.huawei.hwmsdk.model.param.PermissionRequestParam;
import com.huawei.hwmsdk.model.param.RecordRequestParam;
import com.huawei.hwmsdk.model.param.ScanJoinConfResultParam;
import com.huawei.hwmsdk.model.result.AddAttendeeResultList;
import com.huawei.hwmsdk.model.result.AppNotifyList;
import com.huawei.hwmsdk.model.result.BreakoutConfAttendeesList;
import com.huawei.hwmsdk.model.result.BreakoutConfSetting;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeInfo;
import com.huawei.hwmsdk.model.result.MoveBreakoutConfAttendeeNotifyInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SubtitleRecordInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;
import com.huawei.hwmsdk.model.result.VirtualHumanDriveInfoNotifyList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.MainThreadHandler;

/**
 * Passes conference-control notifications on to every registered IHwmEvvoVexNotifyCallback. Each
 * entry point takes a JSON text and parses it on the calling thread. It then posts one task to the
 * main thread, which calls each listener in list order. If parsing fails or the payload is
 * missing, the problem is logged and no listener hears about that notification.
 */
public class IEvvoVexNotifyCallback extends BaseCallback {

    /**
     * The listener list given at construction. This class stores that reference rather than a
     * copy, so listeners the owner adds or removes later are seen by tasks that run after the
     * change. Iteration happens inside the posted tasks on the main thread, not on the thread that
     * delivered the notification.
     */
    List<IHwmEvvoVexNotifyCallback> callbacks;

    /**
     * Passes the listener interface's simple class name to BaseCallback and keeps the given list
     * as the destination for every later notification; nothing about the list is checked here.
     */
    public IEvvoVexNotifyCallback(List<IHwmEvvoVexNotifyCallback> callbacks) {
        super(IHwmEvvoVexNotifyCallback.class.getSimpleName());
        this.callbacks = callbacks;
    }

    /**
     * Expects text shaped like {"resultList":{...}}, where the nested object is turned back into a
     * string and mapped to AddAttendeeResultList. There are three outcomes. Text that is not valid
     * JSON raises JSONException and sets the flag. A missing "resultList" key, or one holding an
     * array or a number, leaves resultList null, because optJSONObject returns null for anything
     * that is not an object. Otherwise the mapped object is delivered. For example "{}" parses
     * fine, ends in the "resultList is null" warning, and no listener is called.
     */
    public synchronized void onAddAttendeeNotify(String addAttendeeNotifyLisString) {
        AddAttendeeResultList resultList = null;
        boolean hasJsonException = false;

        try {
            JSONObject param = new JSONObject(addAttendeeNotifyLisString);       if(param.optJSONObject("resultList")!=null)       {
                resultList = GsonUtils.fromJson(param.optJSONObject("resultList").toString(), AddAttendeeResultList.class);
            }
        } catch (JSONException e) {
            // The flag, not the exception, is carried into the main-thread task, so a parse
            // failure is logged twice: here with the exception text, and again by the task without
            // it.
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        // Lambdas may only capture effectively final locals, and the variables above are
        // reassigned inside the try block, so their last values are copied into new final locals
        // for the task.
        final boolean hasJsonExceptionFinal = hasJsonException;
        final AddAttendeeResultList resultListFinal = resultList;

        // Listener calls happen inside the posted task rather than in this method, so they run on
        // the main thread and not on the caller's thread.
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            // Reaching this check means the JSON was valid but "resultList" was absent or not an
            // object; the notification is dropped after logging.
            if(resultListFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "resultList is null ");
                return;
            }
            // Listeners are called in list order with the same AddAttendeeResultList instance, so
            // a listener that changes it changes what later listeners see.
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAddAttendeeNotify(resultListFinal);
            }
        });

    }

    /**
     * Reads two top-level fields: an int "result" converted through SDKERR.enumOf, and a string
     * "reasonDesc". There is no nested object and no null guard. optInt gives 0 for a missing or
     * non-numeric "result", and optString gives an empty string for a missing "reasonDesc". So
     * {"result":5} still reaches listeners, with an empty description. Only invalid JSON stops
     * delivery.
     */
    public synchronized void onAllowWaitingAttendeeEnterNotify(String allowParamString) {
        boolean hasJsonException = false;
        SDKERR result = null;
        String reasonDes = null;
        try {
            JSONObject param = new JSONObject(allowParamString);
            // The int is mapped before posting, so listeners receive the SDKERR value rather than
            // the raw number.
            result = SDKERR.enumOf(param.optInt("result"));
            reasonDes = param.optString("reasonDesc");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }


        final boolean hasJsonExceptionFinal = hasJsonException;
        final SDKERR resultFinal = result;
        final String reasonDesFinal = reasonDes;


        // With no null guard, the only way this task skips the listeners is the parse-failure
        // flag.
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAllowWaitingAttendeeEnterNotify(resultFinal, reasonDesFinal);
            }
        });
    }

    /**
     * Looks for the nested object under "permissionAnswerParam" and maps it to
     * PermissionAnswerParam. The key here matches the type name, unlike the record and assistant
     * handlers, which use the shorter key "param". Invalid JSON sets the flag. A valid document
     * without that object reaches the main thread as null and stops at the warning.
     */
    public synchronized void onAnswerForbiddenRequestNotify(String answerParamString) {
        boolean hasJsonException = false;

        PermissionAnswerParam answerParam = null;
        try {
            JSONObject param = new JSONObject(answerParamString);
            // optJSONObject returns null for a missing key, a JSON null or a non-object value.
            // Each of these falls through to the null guard in the task rather than to the
            // exception flag.
            if (param.optJSONObject("permissionAnswerParam")!=null)
            {
                answerParam = GsonUtils.fromJson(param.optJSONObject("permissionAnswerParam").toString(), PermissionAnswerParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final PermissionAnswerParam answerParamFinal = answerParam;


        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(answerParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "permissionAnswerParam is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAnswerForbiddenRequestNotify(answerParamFinal);
            }
        });

    }

    /**
     * Reads the nested "param" object into AnswerParam. onAnswerStartCloudRecordRequestNotify and
     * onAnswerInviteIntelligentAssistantRequestNotify use the same key and type, so the three
     * differ only in which listener method they call. A payload sent to the wrong one of these
     * entry points would still parse without complaint.
     */
    public synchronized void onAnswerLocalRecordPermissionRequestNotify(String answerParamString) {
        boolean hasJsonException = false;

        AnswerParam answerParam = null;
        try {
            JSONObject param = new JSONObject(answerParamString);
            if (param.optJSONObject("param")!=null)
            {
                answerParam = GsonUtils.fromJson(param.optJSONObject("param").toString(), AnswerParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final AnswerParam answerParamFinal = answerParam;


        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(answerParamFinal == null)
            {
                // Several handlers log this same "param is null" text, so the log line alone does
                // not show which notification was dropped.
                ErrorLogHelper.logWarning("SDK", "param is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAnswerLocalRecordPermissionRequestNotify(answerParamFinal);
            }
        });

    }

    /**
     * Reads top-level "userId" and "result" with no null guard. With both keys absent, listeners
     * still get user id 0 and whatever SDKERR.enumOf returns for 0. For example
     * {"userId":"42","result":1} yields userId 42, because optInt also converts numeric strings.
     */
    public synchronized void onAnswerShareNotify(String answerShareParamString) {
        boolean hasJsonException = false;
        int userId = 0;
        SDKERR result = null;
        try {
            JSONObject param = new JSONObject(answerShareParamString);
            // A fractional number is truncated by optInt, so {"userId":42.9} also delivers 42.
            userId = param.optInt("userId");
            result = SDKERR.enumOf(param.optInt("result"));
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;
        final int userIdFinal = userId;
        final SDKERR resultFinal = result;


        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAnswerShareNotify(userIdFinal, resultFinal);
            }
        });

    }

    /**
     * Parses the same way as onAnswerLocalRecordPermissionRequestNotify: the nested "param" object
     * is mapped to AnswerParam and dropped with a warning when the JSON is invalid or the object
     * is absent. Only the listener method called at the end differs.
     */
    public synchronized void onAnswerStartCloudRecordRequestNotify(String answerParamString) {
        boolean hasJsonException = false;

        AnswerParam answerParam = null;
        try {
            JSONObject param = new JSONObject(answerParamString);
            if (param.optJSONObject("param")!=null)
            {
                answerParam = GsonUtils.fromJson(param.optJSONObject("param").toString(), AnswerParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final AnswerParam answerParamFinal = answerParam;


        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(answerParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "param is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAnswerStartCloudRecordRequestNotify(answerParamFinal);
            }
        });

    }

    /**
     * Forwards one int read from the top-level "bandwidth" key. optInt truncates fractional
     * numbers and converts numeric strings, so {"bandwidth":1500.9} and {"bandwidth":"1500"} both
     * deliver 1500. A missing key delivers 0 instead of being dropped. No unit is applied or
     * checked here; the value goes to listeners as read.
     */
    public synchronized void onAppDataMaxRecvBandWidthChange(String bandwidthParamString) {
        boolean hasJsonException = false;
        int bandwidth = 0;
        try {
            JSONObject param = new JSONObject(bandwidthParamString);
            bandwidth = param.optInt("bandwidth");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;
        final int bandwidthFinal = bandwidth;


        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAppDataMaxRecvBandWidthChange(bandwidthFinal);
            }
        });

    }

    /**
     * Maps the nested "list" object to AppNotifyList. Because optJSONObject is used, the value
     * under "list" must be a JSON object that wraps the entries. A bare JSON array there yields
     * null, and the notification is dropped with "list is null".
     */
    public synchronized void onAppNotify(String listString) {
        boolean hasJsonException = false;

        AppNotifyList list = null;
        try {
            JSONObject param = new JSONObject(listString);

            if (param.optJSONObject("list")!=null)
            {
                list = GsonUtils.fromJson(param.optJSONObject("list").toString(), AppNotifyList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final AppNotifyList listFinal = list;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(listFinal == null)
            {
                // onVirtualHumanDriveInfoNotify logs the same "list is null" text, so these two
                // drops look alike in the log.
                ErrorLogHelper.logWarning("SDK", "list is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAppNotify(listFinal);
            }
        });

    }

    /**
     * Reads the answer from the key "askHelpParam", the same key onAskHelpNotify reads, but maps
     * it to AnswerHelpParam rather than AskHelpParam. Two payloads with the same outer key are
     * told apart only by which entry point receives them.
     */
    public synchronized void onAnswerHelpNotify(String answerHelpParamString) {
        boolean hasJsonException = false;

        AnswerHelpParam askHelpParam = null;
        try {
            JSONObject param = new JSONObject(answerHelpParamString);
            if (param.optJSONObject("askHelpParam")!=null)
            {
                askHelpParam = GsonUtils.fromJson(param.optJSONObject("askHelpParam").toString(), AnswerHelpParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final AnswerHelpParam askHelpParamFinal = askHelpParam;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(askHelpParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "askHelpParam is null ");
                return;
            }
            // Listeners receive an AnswerHelpParam here, not the AskHelpParam type that
            // onAskHelpNotify delivers.
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAnswerHelpNotify(askHelpParamFinal);
            }
        });

    }

    /**
     * This is the third handler that maps the "param" key to AnswerParam. Its drop rules match the
     * other answer handlers: invalid JSON, or a missing or non-object "param", ends the task
     * before the loop.
     */
    public synchronized void onAnswerInviteIntelligentAssistantRequestNotify(String answerParamString) {
        boolean hasJsonException = false;

        AnswerParam answerParam = null;
        try {
            JSONObject param = new JSONObject(answerParamString);
            if (param.optJSONObject("param")!=null)
            {
                answerParam = GsonUtils.fromJson(param.optJSONObject("param").toString(), AnswerParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final AnswerParam answerParamFinal = answerParam;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(answerParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "param is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAnswerInviteIntelligentAssistantRequestNotify(answerParamFinal);
            }
        });

    }

    /**
     * Maps the nested "askHelpParam" object to AskHelpParam. Invalid JSON or an absent object
     * stops delivery, with the drop logged on the main thread.
     */
    public synchronized void onAskHelpNotify(String askHelpParamString) {
        boolean hasJsonException = false;

        AskHelpParam askHelpParam = null;
        try {
            JSONObject param = new JSONObject(askHelpParamString);
            if (param.optJSONObject("askHelpParam")!=null)
            {
                askHelpParam = GsonUtils.fromJson(param.optJSONObject("askHelpParam").toString(), AskHelpParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }


        final boolean hasJsonExceptionFinal = hasJsonException;

        final AskHelpParam askHelpParamFinal = askHelpParam;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(askHelpParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "askHelpParam is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAskHelpNotify(askHelpParamFinal);
            }
        });

    }

    /**
     * Reads "breakoutConfAttendeesList" into BreakoutConfAttendeesList.
     * onAttendeesListBeforeBreakoutConfNotify parses the same key into the same type.
     * onOnlineAttendeeListInBreakoutConfNotify uses the same type under the key
     * "dynamicBreakoutConfAttendeesList".
     */
    public synchronized void onAttendeeListSupportBreakoutConfNotify(String attendeesListString) {
        boolean hasJsonException = false;

        BreakoutConfAttendeesList attendeesList = null;
        try {
            JSONObject param = new JSONObject(attendeesListString);
            if (param.optJSONObject("breakoutConfAttendeesList")!=null)
            {
                attendeesList = GsonUtils.fromJson(param.optJSONObject("breakoutConfAttendeesList").toString(), BreakoutConfAttendeesList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final BreakoutConfAttendeesList attendeesListFinal = attendeesList;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(attendeesListFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "breakoutConfAttendeesList is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAttendeeListSupportBreakoutConfNotify(attendeesListFinal);
            }
        });

    }

    /**
     * Parsing and drop rules match onAttendeeListSupportBreakoutConfNotify exactly; only the
     * listener method invoked in the loop differs.
     */
    public synchronized void onAttendeesListBeforeBreakoutConfNotify(String attendeesListString) {
        boolean hasJsonException = false;

        BreakoutConfAttendeesList attendeesList = null;
        try {
            JSONObject param = new JSONObject(attendeesListString);
            if (param.optJSONObject("breakoutConfAttendeesList")!=null)
            {
                attendeesList = GsonUtils.fromJson(param.optJSONObject("breakoutConfAttendeesList").toString(), BreakoutConfAttendeesList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final BreakoutConfAttendeesList attendeesListFinal = attendeesList;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(attendeesListFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "breakoutConfAttendeesList is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onAttendeesListBeforeBreakoutConfNotify(attendeesListFinal);
            }
        });
    }

    /**
     * Maps "confConnectedInfo" to ConfConnectedInfo. Unlike the other handlers, its posted task
     * also changes the audio route before it looks at the parse outcome.
     */
    public synchronized void onBreakoutConfConnectedNotify(String confConnectedInfoString) {
        boolean hasJsonException = false;

        ConfConnectedInfo confConnectedInfo = null;
        try {
            JSONObject param = new JSONObject(confConnectedInfoString);
            if (param.optJSONObject("confConnectedInfo")!=null)
            {
                confConnectedInfo = GsonUtils.fromJson(param.optJSONObject("confConnectedInfo").toString(), ConfConnectedInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final ConfConnectedInfo confConnectedInfoFinal = confConnectedInfo;

        MainThreadHandler.getInstance().post(() -> {
            // setInCall runs before both checks, so the audio route is set even when the JSON was
            // invalid or confConnectedInfo was absent and no listener is told. Moving this below
            // the checks would change that.
            AudioRouteHelper.setInCall();

            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(confConnectedInfoFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "confConnectedInfo is null ");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onBreakoutConfConnectedNotify(confConnectedInfoFinal);
            }
        });
    }

    /**
     * The nested key is "breakoutSettingInfo" while the mapped type is BreakoutConfSetting, and
     * the warning text below uses the key name. Invalid JSON or an absent object drops the
     * notification.
     */
    public synchronized void onBreakoutConfSettingNotify(String breakoutConfSettingInfoString) {
        boolean hasJsonException = false;

        BreakoutConfSetting breakoutConfSetting = null;
        try {
            JSONObject param = new JSONObject(breakoutConfSettingInfoString);
            if (param.optJSONObject("breakoutSettingInfo")!=null)
            {
                breakoutConfSetting = GsonUtils.fromJson(param.optJSONObject("breakoutSettingInfo").toString(), BreakoutConfSetting.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }


        final boolean hasJsonExceptionFinal = hasJsonException;

        final BreakoutConfSetting breakoutConfSettingFinal = breakoutConfSetting;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(breakoutConfSettingFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "breakoutSettingInfo is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onBreakoutConfSettingNotify(breakoutConfSettingFinal);
            }
        });

    }

    /**
     * Maps the nested "info" object to LatestChatMessageInfo. A payload without an "info" object
     * is dropped with the "info is null" warning and no listener call.
     */
    public synchronized void onChatMessageRefreshNotify(String latestChatMessageInfoString) {
        boolean hasJsonException = false;

        LatestChatMessageInfo info = null;
        try {
            JSONObject param = new JSONObject(latestChatMessageInfoString);
            if (param.optJSONObject("info")!=null)
            {
                info = GsonUtils.fromJson(param.optJSONObject("info").toString(),LatestChatMessageInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final LatestChatMessageInfo infoFinal = info;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(infoFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "info is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onChatMessageRefreshNotify(infoFinal);
            }
        });

    }

    /**
     * Uses the same "param" key as the answer handlers but maps it to
     * IntelligentAssistantRequestParam. The key alone does not tell an invitation payload from an
     * answer payload; the entry point decides the type.
     */
    public synchronized void onInviteIntelligentAssistantRequestNotify(String inviteParamString) {
        boolean hasJsonException = false;

        IntelligentAssistantRequestParam inviteParam = null;
        try {
            JSONObject param = new JSONObject(inviteParamString);
            if (param.optJSONObject("param")!=null)
            {
                inviteParam = GsonUtils.fromJson(param.optJSONObject("param").toString(),IntelligentAssistantRequestParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final IntelligentAssistantRequestParam inviteParamFinal = inviteParam;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(inviteParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "param is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onInviteIntelligentAssistantRequestNotify(inviteParamFinal);
            }
        });

    }

    /**
     * Reads the top-level boolean "isShare" with no null guard. optBoolean returns false for a
     * missing key or a value that is neither a boolean nor the text "true" or "false". It accepts
     * those strings in any case, so {"isShare":"TRUE"} delivers true while {} delivers false, and
     * listeners are called in both cases.
     */
    public synchronized void onInviteShareNotify(String isShareParamString) {
        boolean hasJsonException = false;

        boolean isShare = false;
        try {
            JSONObject param = new JSONObject(isShareParamString);
            isShare = param.optBoolean("isShare");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }


        final boolean hasJsonExceptionFinal = hasJsonException;

        final boolean isShareFinal = isShare;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onInviteShareNotify(isShareFinal);
            }
        });

    }

    /**
     * Maps the nested "param" object to RecordRequestParam. onStartCloudRecordRequestNotify parses
     * the same key into the same type, while the answer counterparts map "param" to AnswerParam.
     */
    public synchronized void onLocalRecordPermissionRequestNotify(String recordRequestParamString) {
        boolean hasJsonException = false;

        RecordRequestParam param = null;
        try {
            // The outer JSONObject is named paramJson here because the mapped result already uses
            // the name param.
            JSONObject paramJson = new JSONObject(recordRequestParamString);
            if (paramJson.optJSONObject("param")!=null)
            {
                param = GsonUtils.fromJson(paramJson.optJSONObject("param").toString(), RecordRequestParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final RecordRequestParam paramFinal = param;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(paramFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "param is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onLocalRecordPermissionRequestNotify(paramFinal);
            }
        });

    }

    /**
     * Maps "moveBreakoutConfAttendeeInfo" to MoveBreakoutConfAttendeeInfo. Keep it apart from
     * onMoveBreakoutConfAttendeeNotify, which reads "notifyInfo" into
     * MoveBreakoutConfAttendeeNotifyInfo and calls a different listener method.
     */
    public synchronized void onMoveAttendeeInBreakoutConfNotify(String notifyInfoString) {
        boolean hasJsonException = false;

        MoveBreakoutConfAttendeeInfo moveBreakoutConfAttendeeInfo = null;
        try {
            JSONObject notifyInfo = new JSONObject(notifyInfoString);
            if (notifyInfo.optJSONObject("moveBreakoutConfAttendeeInfo")!=null)
            {
                moveBreakoutConfAttendeeInfo = GsonUtils.fromJson(notifyInfo.optJSONObject("moveBreakoutConfAttendeeInfo").toString(), MoveBreakoutConfAttendeeInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final MoveBreakoutConfAttendeeInfo moveBreakoutConfAttendeeInfoFinal = moveBreakoutConfAttendeeInfo;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(moveBreakoutConfAttendeeInfoFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "moveBreakoutConfAttendeeInfo is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onMoveAttendeeInBreakoutConfNotify(moveBreakoutConfAttendeeInfoFinal);
            }
        });

    }

    /**
     * Maps the nested "notifyInfo" object to MoveBreakoutConfAttendeeNotifyInfo. Invalid JSON or
     * an absent object drops the notification with a warning on the main thread.
     */
    public synchronized void onMoveBreakoutConfAttendeeNotify(String notifyInfoString) {
        boolean hasJsonException = false;

        MoveBreakoutConfAttendeeNotifyInfo notifyInfo = null;
        try {
            JSONObject info = new JSONObject(notifyInfoString);
            if (info.optJSONObject("notifyInfo")!=null)
            {
                notifyInfo = GsonUtils.fromJson(info.optJSONObject("notifyInfo").toString(), MoveBreakoutConfAttendeeNotifyInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final MoveBreakoutConfAttendeeNotifyInfo notifyInfoFinal = notifyInfo;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(notifyInfoFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "notifyInfo is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onMoveBreakoutConfAttendeeNotify(notifyInfoFinal);
            }
        });

    }

    /**
     * Maps the key "dynamicBreakoutConfAttendeesList" to BreakoutConfAttendeesList, the same type
     * the other two attendee-list handlers deliver under "breakoutConfAttendeesList". A payload
     * using that other key is dropped here as null.
     */
    public synchronized void onOnlineAttendeeListInBreakoutConfNotify(String dynamicBreakoutConfAttendeesListString) {

        boolean hasJsonException = false;

        BreakoutConfAttendeesList dynamicBreakoutConfAttendeesList = null;
        try {
            JSONObject param = new JSONObject(dynamicBreakoutConfAttendeesListString);
            if (param.optJSONObject("dynamicBreakoutConfAttendeesList")!=null)
            {
                dynamicBreakoutConfAttendeesList = GsonUtils.fromJson(param.optJSONObject("dynamicBreakoutConfAttendeesList").toString(), BreakoutConfAttendeesList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final BreakoutConfAttendeesList dynamicBreakoutConfAttendeesListFinal = dynamicBreakoutConfAttendeesList;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(dynamicBreakoutConfAttendeesListFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "dynamicBreakoutConfAttendeesList is null ");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onOnlineAttendeeListInBreakoutConfNotify(dynamicBreakoutConfAttendeesListFinal);
            }
        });

    }

    /**
     * Maps the nested "permissionRequestParam" object to PermissionRequestParam. Invalid JSON sets
     * the flag, and a missing or non-object value reaches the null guard.
     */
    public synchronized void onPermissionRequestNotify(String permissionRequestParamString) {
        boolean hasJsonException = false;

        PermissionRequestParam param = null;
        try {
            JSONObject paramJson = new JSONObject(permissionRequestParamString);

            if (paramJson.optJSONObject("permissionRequestParam")!=null)
            {
                param = GsonUtils.fromJson(paramJson.optJSONObject("permissionRequestParam").toString(), PermissionRequestParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }


        final boolean hasJsonExceptionFinal = hasJsonException;

        final PermissionRequestParam paramFinal = param;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            if(paramFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "permissionRequestParam is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onPermissionRequestNotify(paramFinal);
            }
        });

    }

    /**
     * Carries no payload, so nothing is parsed. It only posts a task that calls each listener's
     * no-argument method on the main thread.
     */
    public synchronized void onReQueryChatMessageNotify() {


        MainThreadHandler.getInstance().post(() -> {
            boolean hasJsonException = false;

            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }


            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onReQueryChatMessageNotify();
            }
        });

    }

    /**
     * Maps the nested "recordInfo" object to RecordNotifyWhenConfEndInfo. The warning text names
     * the JSON key, not the Java type.
     */
    public synchronized void onRecordWhenEndConfNotify(String recordNotifyWhenConfEndInfoString) {
        boolean hasJsonException = false;

        RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfo = null;
        try {
            JSONObject info = new JSONObject(recordNotifyWhenConfEndInfoString);
            if (info.optJSONObject("recordInfo")!=null)
            {
                recordNotifyWhenConfEndInfo = GsonUtils.fromJson(info.optJSONObject("recordInfo").toString(), RecordNotifyWhenConfEndInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfoFinal = recordNotifyWhenConfEndInfo;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(recordNotifyWhenConfEndInfoFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "recordInfo is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onRecordWhenEndConfNotify(recordNotifyWhenConfEndInfoFinal);
            }
        });
    }

    /**
     * Maps the nested "realTimeSubtitle" object to RealTimeSubtitle. Each call builds a
     * JSONObject, a string of the nested object and a mapped object on the caller's thread while
     * holding this object's lock, then posts one task.
     */
    public synchronized void onRealTimeSubtitleInfoNotify(String realtimeSubtitleString) {
        boolean hasJsonException = false;

        RealTimeSubtitle subtitle = null;

        try {
            JSONObject info = new JSONObject(realtimeSubtitleString);
            if (info.optJSONObject("realTimeSubtitle")!=null)
            {
                subtitle = GsonUtils.fromJson(info.optJSONObject("realTimeSubtitle").toString(), RealTimeSubtitle.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final RealTimeSubtitle subtitleFinal = subtitle;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(subtitleFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "realTimeSubtitle is null ");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onRealTimeSubtitleInfoNotify(subtitleFinal);
            }
        });

    }

    /**
     * Does not parse the text or touch the listener list. The raw string is passed as it is to
     * CallbackManager under the key "requestAnnotation", together with an ActionRunnable and null,
     * from inside a main-thread task.
     */
    public synchronized void onRequestAnnotationResult(String sdkErrData) {
        MainThreadHandler.getInstance().post(() -> {
            // the result is handed to the pending "requestAnnotation" request; nothing else is done with it
            ActionRunnable actionRunnable = result -> { };
            // sdkErrData is a parameter that is never reassigned, so the lambda can capture it
            // directly without a final copy.
            CallbackManager.getInstance().doCallbackWithResult("requestAnnotation", sdkErrData, actionRunnable, null);
        });

    }

    /**
     * Carries no payload. It posts a task that calls onRecvRequestAnnotationNotify on each
     * listener, in list order, on the main thread.
     */
    public synchronized void onRecvRequestAnnotationNotify() {
        MainThreadHandler.getInstance().post(() -> {

            boolean hasJsonException = false;


            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onRecvRequestAnnotationNotify();
            }
        });

    }

    /**
     * Maps the nested "scanJoinConfResultParam" object to ScanJoinConfResultParam. Invalid JSON or
     * an absent object stops delivery after a warning.
     */
    public synchronized void onScanJoinConfNotify(String scanJoinConfResultParamString) {
        boolean hasJsonException = false;

        ScanJoinConfResultParam scanJoinConfResultParam = null;
        try {
            JSONObject info = new JSONObject(scanJoinConfResultParamString);
            if (info.optJSONObject("scanJoinConfResultParam")!=null)
            {
                scanJoinConfResultParam = GsonUtils.fromJson(info.optJSONObject("scanJoinConfResultParam").toString(), ScanJoinConfResultParam.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final ScanJoinConfResultParam scanJoinConfResultParamFinal = scanJoinConfResultParam;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(scanJoinConfResultParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "scanJoinConfResultParam is null ");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onScanJoinConfNotify(scanJoinConfResultParamFinal);
            }
        });

    }

    /**
     * Reads the top-level int "userId" with no null guard. {"userId":7} delivers 7, while {} or a
     * non-numeric value delivers 0. Only invalid JSON keeps the listeners from being called.
     */
    public synchronized void onSpecifiedAttendeeLeaveNotify(String userIdString) {
        boolean hasJsonException = false;
        int userId = 0;
        try {
            JSONObject info = new JSONObject(userIdString);
            userId = info.optInt("userId");
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;
        final int userIdFinal = userId;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }


            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onSpecifiedAttendeeLeaveNotify(userIdFinal);
            }
        });

    }

    /**
     * Parses exactly like onLocalRecordPermissionRequestNotify, mapping "param" to
     * RecordRequestParam. Only the listener method called at the end differs.
     */
    public synchronized void onStartCloudRecordRequestNotify(String recordRequestParamString) {
        boolean hasJsonException = false;

        RecordRequestParam param = null;
        try {
            JSONObject info = new JSONObject(recordRequestParamString);
            if (info.optJSONObject("param")!=null)
            {
                param = GsonUtils.fromJson(info.optJSONObject("param").toString(), RecordRequestParam.class);
            }

        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }

        final boolean hasJsonExceptionFinal = hasJsonException;

        final RecordRequestParam paramFinal = param;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(paramFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "param is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onStartCloudRecordRequestNotify(paramFinal);
            }
        });

    }

    /**
     * Carries no payload. It posts a task that calls onStopBreakoutConfNotify on each listener on
     * the main thread.
     */
    public synchronized void onStopBreakoutConfNotify() {

        MainThreadHandler.getInstance().post(() -> {

            boolean hasJsonException = false;
            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onStopBreakoutConfNotify();
            }
        });


    }

    /**
     * Maps the key "confInfoInBreakoutConf" to ConfInfoInBreakoutConf. Although the parameter and
     * local names speak of a list, the value under that key must be a JSON object, or it is
     * dropped as null.
     */
    public synchronized void onSubConfListInBreakoutConfNotify(String breakoutConfListParamString) {
        boolean hasJsonException = false;

        ConfInfoInBreakoutConf breakoutConfListParam = null;
        try {
            JSONObject info = new JSONObject(breakoutConfListParamString);
            if (info.optJSONObject("confInfoInBreakoutConf")!=null)
            {
                breakoutConfListParam = GsonUtils.fromJson(info.optJSONObject("confInfoInBreakoutConf").toString(), ConfInfoInBreakoutConf.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }


        final boolean hasJsonExceptionFinal = hasJsonException;

        final ConfInfoInBreakoutConf breakoutConfListParamFinal = breakoutConfListParam;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(breakoutConfListParamFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "confInfoInBreakoutConf is null ");
                return;
            }
            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onSubConfListInBreakoutConfNotify(breakoutConfListParamFinal);
            }
        });
    }

    /**
     * Maps the nested "subtitleInfo" object to SubtitleRecordInfo. This is separate from the
     * "realTimeSubtitle" key and the RealTimeSubtitle type that onRealTimeSubtitleInfoNotify uses.
     */
    public synchronized void onSubtitleRecordNotify(String subtitleRecordInfoString) {
        boolean hasJsonException = false;

        SubtitleRecordInfo subtitleRecordInfo = null;
        try {
            JSONObject info = new JSONObject(subtitleRecordInfoString);
            if (info.optJSONObject("subtitleInfo")!=null)
            {
                subtitleRecordInfo = GsonUtils.fromJson(info.optJSONObject("subtitleInfo").toString(), SubtitleRecordInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        final boolean hasJsonExceptionFinal = hasJsonException;
        final SubtitleRecordInfo subtitleRecordInfoFinal=subtitleRecordInfo;
        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(subtitleRecordInfoFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "subtitleInfo is null ");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onSubtitleRecordNotify(subtitleRecordInfoFinal);
            }
        });
    }

    /**
     * Maps the nested "switchRoleInfo" object to SwitchRoleInfo. Invalid JSON or an absent object
     * drops the notification with a warning.
     */
    public synchronized void onSwitchRoleNotify(String switchRoleInfoString) {
        boolean hasJsonException = false;

        SwitchRoleInfo switchRoleInfo = null;
        try {
            JSONObject info = new JSONObject(switchRoleInfoString);
            if (info.optJSONObject("switchRoleInfo")!=null)
            {
                switchRoleInfo = GsonUtils.fromJson(info.optJSONObject("switchRoleInfo").toString(), SwitchRoleInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        final boolean hasJsonExceptionFinal = hasJsonException;
        final SwitchRoleInfo switchRoleInfoFinal = switchRoleInfo;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(switchRoleInfoFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "switchRoleInfo is null ");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onSwitchRoleNotify(switchRoleInfoFinal);
            }
        });

    }

    /**
     * Maps the nested "list" object to VirtualHumanDriveInfoNotifyList. onAppNotify uses the same
     * key for a different type, so a payload sent to the wrong one of the two would be mapped into
     * the wrong model.
     */
    public synchronized void onVirtualHumanDriveInfoNotify(String virtualHumanDriveInfoNotifyListString) {
        boolean hasJsonException = false;

        VirtualHumanDriveInfoNotifyList virtualHumanDriveInfoNotifyList = null;
        try {
            JSONObject info = new JSONObject(virtualHumanDriveInfoNotifyListString);
            if (info.optJSONObject("list")!=null)
            {
                virtualHumanDriveInfoNotifyList = GsonUtils.fromJson(info.optJSONObject("list").toString(), VirtualHumanDriveInfoNotifyList.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        final boolean hasJsonExceptionFinal = hasJsonException;
        final VirtualHumanDriveInfoNotifyList virtualHumanDriveInfoNotifyListFinal = virtualHumanDriveInfoNotifyList;

        MainThreadHandler.getInstance().post(() -> {
            if (hasJsonExceptionFinal) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }
            if(virtualHumanDriveInfoNotifyListFinal == null)
            {
                ErrorLogHelper.logWarning("SDK", "list is null ");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onVirtualHumanDriveInfoNotify(virtualHumanDriveInfoNotifyListFinal);
            }
        });

    }

    /**
     * Carries no payload. It posts a task that calls onWebsocketAuthFail on each listener, in list
     * order, on the main thread.
     */
    public synchronized void onWebsocketAuthFail() {
        MainThreadHandler.getInstance().post(() -> {

            boolean hasJsonException = false;
            if (hasJsonException) {
                ErrorLogHelper.logWarning("SDK", "hasJsonException");
                return;
            }

            for (IHwmEvvoVexNotifyCallback callback : callbacks) {
                callback.onWebsocketAuthFail();
            }
        });
    }
}
