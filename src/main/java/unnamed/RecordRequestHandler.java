/*
 * Singleton that lets a conference host or co-host answer attendees' recording requests, one
 * dialog at a time. Its constructor registers three SDK notify callbacks. Local-permission and
 * cloud-start requests are handed to RecordUtils.postWhenOutsideMeetingActivity, and each request
 * is then appended to the queue shared through ConfRecordInfoCache. handleRecordRequests then
 * works on the head of that queue. Changes in recording state, join status and role run the queue
 * again, and the end of a conference resets everything. mIsHandlingRecordRequest and
 * mCurrentRecordType describe the open dialog. Answering a request removes it and moves on to the
 * next.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.AnswerType;
import com.huawei.hwmsdk.enums.CloudRecordState;
import com.huawei.hwmsdk.enums.CloudRecordType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.RecordType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AnswerParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.RecordRequestParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.CloudRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordRequestHandler {
    private static final String TAG = "fu0";

    /**
     * Set when the conference connects and cleared to "" when it ends; it is the key for the
     * not-remind lookups, so answers made in one conference do not carry over to the next.
     */
    private String mConfId;
    /**
     * Holds whichever request dialog is open, local or cloud; each new request dialog dismisses
     * the previous one before it replaces this reference.
     */
    private Dialog mCloudRecordDialog;
    /**
     * Start-record prompt shown after a cloud request is accepted, when showCloudRecordConfirm
     * decides a confirmation is needed.
     */
    private Dialog mSecondaryDialog;
    /**
     * Type of the request dialog now open, or null when none is; the dismiss listeners reset it,
     * and removeCloudRecordRequests reads it to close a cloud dialog that is still open.
     */
    private RecordType mCurrentRecordType;
    /**
     * True from the moment a request dialog is shown until it is answered or closed unanswered.
     * While it is true, handleRecordRequests leaves the queue as it is instead of showing another
     * dialog.
     */
    private boolean mIsHandlingRecordRequest;

    /**
     * Tracks the conference id and clears per-conference state when the conference ends.
     */
    private final ConfMgrNotifyCallback mConfMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            if (confConnectedInfo != null) {
                mConfId = confConnectedInfo.getConfId();
            }
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
            mConfId = "";
            // Resetting this flag makes the first accepted cloud request of the next conference
            // show the start-record prompt again (see showCloudRecordConfirm).
            ConfRecordInfoCache.getInstance().setRecordingEnabled(false);
            resetRecordRequestStatus();
        }
    };
    /**
     * Each of these state changes can alter whether requests may be handled, so every one of them
     * runs the queue again.
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            ErrorLogHelper.logError(TAG, " onConfCloudRecordChanged CloudRecordState: "
                    + (cloudRecordInfo != null ? cloudRecordInfo.getCloudRecordState()
                            : "cloudRecordInfo is null"));
            handleRecordRequests();
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatus) {
            ErrorLogHelper.logError(TAG, " onJoinStatusChanged joinStatus : " + joinStatus);
            // Entering the waiting room closes both dialogs and clears the busy flag; the
            // handleRecordRequests call that follows then fails canHandleRecordRequest and empties
            // the queue, so pending requests are dropped rather than kept.
            if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
                dismissDialog(mCloudRecordDialog);
                dismissDialog(mSecondaryDialog);
                mIsHandlingRecordRequest = false;
            }
            handleRecordRequests();
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            ErrorLogHelper.logError(TAG, " onSelfRoleChanged confRole : " + confRole);
            handleRecordRequests();
        }
    };
    /**
     * Receives the two kinds of request; a null parameter is logged and ignored before anything is
     * queued.
     */
    private final EvvoVexNotifyCallback mEvvoVexNotifyCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onLocalRecordPermissionRequestNotify(RecordRequestParam recordRequestParam) {
            if (recordRequestParam == null) {
                ErrorLogHelper.logWarning(TAG, " onLocalRecordPermissionRequestNotify param is null ");
                return;
            }
            RecordUtils.postWhenOutsideMeetingActivity(() -> handleLocalRecordPermissionRequest(recordRequestParam));
        }

        @Override
        public void onStartCloudRecordRequestNotify(RecordRequestParam recordRequestParam) {
            if (recordRequestParam == null) {
                ErrorLogHelper.logWarning(TAG, " onStartCloudRecordRequestNotify param is null ");
                return;
            }
            RecordUtils.postWhenOutsideMeetingActivity(() -> handleStartCloudRecordRequest(recordRequestParam));
        }

        private void handleStartCloudRecordRequest(RecordRequestParam recordRequestParam) {
            // Read here only to decide whether to call requestInviteSpeaker; the same flag is read
            // again when the request reaches the head of the queue.
            boolean isCloudRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isNotRemindRecord(mConfId);

            if (!isCloudRecordRequestNotRemind) {
                RecordUtils.requestInviteSpeaker();
            }
            ErrorLogHelper.logError(TAG, " onStartCloudRecordRequestNotify userId : "
                    + recordRequestParam.getUserId() + " , isHandlingRecordRequest : "
                    + mIsHandlingRecordRequest + " , isCloudRecordRequestNotRemind : "
                    + isCloudRecordRequestNotRemind);
            // The request is queued even in not-remind mode; handleCloudRecordRequest later drops
            // it without a dialog.
            ConfRecordInfoCache.getInstance()
                    .addRecordRequest(new RecordRequest(recordRequestParam.getUserId(),
                            RecordType.RECORD_TYPE_CLOUD));
            handleRecordRequests();
        }

        private void handleLocalRecordPermissionRequest(RecordRequestParam recordRequestParam) {
            boolean isLocalRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isLocalNotRemind(mConfId);

            if (!isLocalRecordRequestNotRemind) {
                RecordUtils.requestInviteSpeaker();
            }
            ErrorLogHelper.logError(TAG, " onLocalRecordPermissionRequestNotify userId : "
                    + recordRequestParam.getUserId() + " , isHandlingRecordRequest : "
                    + mIsHandlingRecordRequest + " , isLocalRecordRequestNotRemind : "
                    + isLocalRecordRequestNotRemind);
            ConfRecordInfoCache.getInstance()
                    .addRecordRequest(new RecordRequest(recordRequestParam.getUserId(),
                            RecordType.RECORD_TYPE_LOCAL));
            handleRecordRequests();
        }
    };

    /**
     * Private so that only SingletonHolder creates the instance, and the three callbacks are
     * registered once for the life of that instance.
     */
    private RecordRequestHandler() {
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(mEvvoVexNotifyCallback);
    }

    public static RecordRequestHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns null when the resumed activity is no longer alive, and handleRecordRequests treats
     * that as a reason to drop the head request.
     */
    private Activity getForegroundActivity() {
        Activity activity = ActivityStackManager.getInstance().getResumeActivity();
        if (ActivityStackManager.getInstance().isActivityAlive(activity)) {
            return activity;
        }
        return null;
    }

    /**
     * Processes only the head of the queue, in this order: drop everything without host rights,
     * drop cloud requests while recording, close the dialog when empty, wait while busy, then show
     * a dialog. An answer removes its request and shows the next one.
     */
    private void handleRecordRequests() {
        List<RecordRequest> recordRequests =
                ConfRecordInfoCache.getInstance().getRecordRequests();
        ErrorLogHelper.logError(TAG, " enter handleRecordRequest recordRequests size : "
                + recordRequests.size() + " , isHandlingRecordRequest : "
                + mIsHandlingRecordRequest);
        // Requests are not kept for later: if this client is not host or co-host, not in the
        // conference, or is in the waiting room, the whole queue is discarded.
        if (!canHandleRecordRequest()) {
            ConfRecordInfoCache.getInstance().clearRecordRequests();
            return;
        }
        // Runs before the empty check, so a queue that holds only cloud requests while cloud
        // recording is not stopped becomes empty and falls into the dismiss-and-reset branch.
        removeCloudRecordRequests();
        if (recordRequests.isEmpty()) {
            dismissDialog(mCloudRecordDialog);
            RecordUtils.resetInviteSpeakerRequest();
            return;
        }
        RecordRequest recordRequest = recordRequests.get(0);

        ErrorLogHelper.logError(TAG, " handleRecordRequest recordRequest : " + recordRequest);
        // While busy, the head is the request whose dialog is open; it stays until answered.
        if (mIsHandlingRecordRequest) {
            return;
        }
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(recordRequest.getUserId());
        if (attendeeInfo == null) { //搜索不到信息，去除请求重新处理下一个
            ErrorLogHelper.logWarning(TAG, " handleRecordRequest attendeeInfo is null ");
            ConfRecordInfoCache.getInstance().removeRecordRequest(recordRequest);
            handleRecordRequests();
            return;
        }
        // Unlike the missing-attendee case, this drops only the head and does not recurse; the
        // rest of the queue waits for the next notification that calls handleRecordRequests.
        Activity activity = getForegroundActivity();
        if (activity == null) {
            ErrorLogHelper.logError(TAG, " handleRecordRequest activity is null ");
            ConfRecordInfoCache.getInstance().removeRecordRequest(recordRequest);
            return;
        }
        // Any type other than local, including cloud, goes to the cloud path.
        if (recordRequest.getRecordType() == RecordType.RECORD_TYPE_LOCAL) {
            handleLocalRecordRequest(recordRequest, attendeeInfo, activity);
        } else {
            handleCloudRecordRequest(recordRequest, attendeeInfo, activity);
        }
    }

    /**
     * Public entry point that also runs on conference end; it empties the queue, closes both
     * dialogs and clears the busy state, so the next request starts fresh.
     */
    public void resetRecordRequestStatus() {
        ErrorLogHelper.logError(TAG, " resetRecordRequestStatus ");
        ConfRecordInfoCache.getInstance().clearRecordRequests();
        dismissDialog(mCloudRecordDialog);
        dismissDialog(mSecondaryDialog);
        mCurrentRecordType = null;
        mIsHandlingRecordRequest = false;
    }

    /**
     * Once cloud recording is in any state other than stopped, every cloud request is pointless
     * and is dropped, while local requests stay. Example: with queue [local A, cloud B, cloud C]
     * and recording running, the queue becomes [local A].
     */
    private void removeCloudRecordRequests() {
        List<RecordRequest> tempRecordRequests =
                ConfRecordInfoCache.getInstance().getRecordRequests();
        CloudRecordState cloudRecordState = getCloudRecordState();
        ErrorLogHelper.logError(TAG, " removeCloudRecordRequestsIfIsCloudRecording cloudRecordState : "
                + cloudRecordState);
        if (cloudRecordState == CloudRecordState.CLOUD_RECORD_STOPPED) {
            return;
        }
        // Walks from the end so that, if removal shortens this same list, the indexes not yet
        // visited still point at the right entries.
        for (int i = tempRecordRequests.size() - 1; i >= 0; i--) {
            RecordRequest recordRequest = tempRecordRequests.get(i);
            if (recordRequest.getRecordType() == RecordType.RECORD_TYPE_CLOUD) {
                ConfRecordInfoCache.getInstance().removeRecordRequest(recordRequest);
            }
        }
        if (mCurrentRecordType == RecordType.RECORD_TYPE_CLOUD) { //如果用户打开了云录制弹窗
            // The request behind this dialog was already removed by the loop above, so only the
            // dialog and the busy flag are left to clear.
            dismissDialog(mCloudRecordDialog);
            mIsHandlingRecordRequest = false;
        }
    }

    /**
     * Falls back to CLOUD_RECORD_STOPPED when the SDK returns no record info, so missing info
     * keeps cloud requests in the queue.
     */
    public CloudRecordState getCloudRecordState() {
        CloudRecordState cloudRecordState = CloudRecordState.CLOUD_RECORD_STOPPED;
        CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (cloudRecordInfo != null) {
            cloudRecordState = cloudRecordInfo.getCloudRecordState();
        }
        return cloudRecordState;
    }

    private void handleCloudRecordRequest(RecordRequest request, AttendeeInfo attendeeInfo,
                                          Activity activity) {
        boolean isCloudRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isNotRemindRecord(mConfId);
        ErrorLogHelper.logError(TAG, " handleCloudRecordRequest isCloudRecordRequestNotRemind : "
                + isCloudRecordRequestNotRemind);
        // In not-remind mode the request is answered with a null type, which sends nothing to the
        // SDK and only removes it from the queue.
        if (isCloudRecordRequestNotRemind) {
            answerCloudRecordRequest(null, request, null);
            return;
        }
        // Marked busy before the dialog is created, so any handleRecordRequests call arriving
        // meanwhile leaves this request at the head instead of opening a second dialog.
        mIsHandlingRecordRequest = true;
        dismissDialog(mCloudRecordDialog);
        mCurrentRecordType = RecordType.RECORD_TYPE_CLOUD;
        String userName = AttendeeNameFormatter.format(attendeeInfo);
        mCloudRecordDialog = createCloudRecordDialog(request, userName, activity);
        // Clears only mCurrentRecordType; the busy flag is cleared when an answer goes through
        // finishRecordRequest, or by a reset.
        mCloudRecordDialog.setOnDismissListener(this::onCloudDialogDismissed);
    }

    /**
     * Picks the dialog by whether meeting summary is enabled: the extended dialog adds a summary
     * option whose default check comes from SummaryManager, while the other shows only the
     * not-remind check box. Both dialogs route reject to rejectCloudRecordRequest and start to
     * showCloudRecordConfirm.
     */
    private Dialog createCloudRecordDialog(RecordRequest request, String userName, Activity activity) {
        Dialog dialog;
        if (SummaryManager.getInstance().isSummaryEnabled()) {
            dialog = ConfUiManager.getDialogFactory().showExtendedParamsDialog(
                    AppContextUtils.getContext().getString(HwmconfStringIds
                            .hwmconf_cloudrecord_request_title),
                    AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_recv_request_start_cloudrecord, userName),
                    AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_open_meeting_minutes_during_recording),
                    -1, SummaryManager.getInstance().isSummaryDefaultChecked(), AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_nolonger_recv_request), -1, false,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_do_start),
                    (dialog1, btn, which) -> onCloudRecordRejected(request, dialog1, btn, which),
                    (dialog12, btn, which) -> onCloudRecordAccepted(request, activity, dialog12, btn, which),
                    activity);
        } else {
            dialog = ConfUiManager.getDialogFactory()
                    .showParamsDialog(AppContextUtils.getContext()
                                    .getString(HwmconfStringIds.hwmconf_cloudrecord_request_title),
                            AppContextUtils.getContext()
                                    .getString(HwmconfStringIds.hwmconf_recv_request_start_cloudrecord,
                                            userName),
                            AppContextUtils.getContext()
                                    .getString(HwmconfStringIds.hwmconf_nolonger_recv_request), -1,
                            false,
                            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject),
                            AppContextUtils.getContext()
                                    .getString(HwmconfStringIds.hwmconf_do_start),
                    (dialog1, btn, which) -> onCloudRecordRejectedSimple(request, dialog1, btn, which),
                    (dialog12, btn, which) -> onCloudRecordAcceptedSimple(request, activity, dialog12, btn, which),
                            activity);
        }
        return dialog;
    }

    private void onCloudRecordAccepted(RecordRequest request, Activity activity, Dialog dialog, Button btn, int which) {
        showCloudRecordConfirm(dialog, request, activity);
    }

    private void onCloudRecordRejected(RecordRequest request, Dialog dialog1, Button btn, int which) {
        rejectCloudRecordRequest(dialog1, request);
    }

    /**
     * Fires on any dismissal, including the one done by the next request's dismissDialog call, so
     * mCurrentRecordType is null whenever no request dialog is open.
     */
    private void onCloudDialogDismissed(DialogInterface dialog) {
        mCurrentRecordType = null;
    }

    private void onCloudRecordAcceptedSimple(RecordRequest request, Activity activity, Dialog dialog, Button btn, int which) {
        showCloudRecordConfirm(dialog, request, activity);
    }

    private void onCloudRecordRejectedSimple(RecordRequest request, Dialog dialog1, Button btn, int which) {
        rejectCloudRecordRequest(dialog1, request);
    }

    /**
     * Same flow as the cloud path, but with local-permission strings; the dialog is also stored in
     * mCloudRecordDialog, so the cloud-specific checks tell the two apart only through
     * mCurrentRecordType.
     */
    private void handleLocalRecordRequest(RecordRequest request, AttendeeInfo attendeeInfo,
                                          Activity activity) {
        boolean isLocalRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isLocalNotRemind(mConfId);
        ErrorLogHelper.logError(TAG, " handleLocalRecordRequest mIsLocalRecordRequestNotRemind : "
                + isLocalRecordRequestNotRemind);
        // A null answer type skips both the grant and the reject call, so the request is removed
        // without any reply.
        if (isLocalRecordRequestNotRemind) {
            answerLocalRecordRequest(null, request, null);
            return;
        }
        mIsHandlingRecordRequest = true;
        dismissDialog(mCloudRecordDialog);
        mCurrentRecordType = RecordType.RECORD_TYPE_LOCAL;
        String userName = AttendeeNameFormatter.format(attendeeInfo);
        mCloudRecordDialog = ConfUiManager.getDialogFactory().showParamsDialog(AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_request_localrecord_permisson_title),
                AppContextUtils.getContext().getString(HwmconfStringIds
                        .hwmconf_recv_request_localrecord_permission, userName),
                AppContextUtils.getContext()
                        .getString(HwmconfStringIds.hwmconf_nolonger_recv_request), -1, false,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_agree_request),
                (dialog, btn, which) -> onLocalRecordRejected(request, isLocalRecordRequestNotRemind, dialog, btn, which),
                (dialog, btn, which) -> onLocalRecordAccepted(request, isLocalRecordRequestNotRemind, dialog, btn, which), activity);
        mCloudRecordDialog.setOnDismissListener(this::onLocalDialogDismissed);
    }

    private void onLocalRecordAccepted(RecordRequest request, boolean isLocalRecordRequestNotRemind,
                                       Dialog dialog, Button btn, int which) {
        // Both the answer and the check-box state are handled in answerLocalRecordRequest, which
        // reads the check box from the dialog itself.
        answerLocalRecordRequest(dialog, request, AnswerType.ANSWER_TYPE_ACCEPT);
        reportButtonEvent("rec_local_record_request", "button_ok");
        reportCheckBoxEvent("rec_local_record_request",
                isLocalRecordRequestNotRemind);
    }

    private void onLocalRecordRejected(RecordRequest request, boolean isLocalRecordRequestNotRemind,
                                       Dialog dialog, Button btn, int which) {
        answerLocalRecordRequest(dialog, request, AnswerType.ANSWER_TYPE_REJECT);
        reportButtonEvent("rec_local_record_request", "button_cancel");
        reportCheckBoxEvent("rec_local_record_request",
                isLocalRecordRequestNotRemind);
    }

    private void onLocalDialogDismissed(DialogInterface dialog) {
        mCurrentRecordType = null;
    }

    /**
     * Sends a cloud-record operation to the SDK, passing SummaryManager's default summary setting
     * rather than anything read from the request dialog. The callback updates the started-by-self
     * flag in the cache and shows toasts lasting 2000 ms.
     */
    private void operateCloudRecord2(final CloudRecordType cloudRecordType) {
        NativeSDK.getEvvoVexApi().operateCloudRecord(cloudRecordType,
                SummaryManager.getInstance().isSummaryDefaultChecked(),
                new SdkCallbackWrapper<>(new RemindableSdkCallback<CloudRecordType>() {
                    @Override
                    public void onSuccess(CloudRecordType result) {
                        // the requested operation decides the follow-up, not the callback result
                        if (cloudRecordType == CloudRecordType.CLOUD_RECORD_START
                                || cloudRecordType == CloudRecordType.CLOUD_RECORD_CONTINUE) {
                            ToastHelper.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds
                                                    .hwmconf_tips_start_record),
                                            2000,
                                            Gravity.CENTER);
                            ConfRecordInfoCache.getInstance()
                                    .setStartCloudRecordBySelf(true);
                        } else if ((cloudRecordType == CloudRecordType.CLOUD_RECORD_STOP)
                                || (cloudRecordType == CloudRecordType.CLOUD_RECORD_PAUSE)) {
                            ConfRecordInfoCache.getInstance()
                                    .setStartCloudRecordBySelf(false);
                        }
                    }

                    @Override
                    public void onFailed(SDKERR error) {
                        ErrorLogHelper.logWarning(TAG, "operateCloudRecord failed: " + error);
                    }

                    @Override
                    public void onRemind(SDKERR error) {
                        String msg = ErrorCodeMessages.getErrorMessage(error);
                        // For the scheduling failure, the message depends on admin type:
                        // ADMIN_DEFAULT or ADMIN_NORMAL gets one resource message, and every other
                        // type, including a null corp config, gets the other.
                        if (error == SDKERR.CMS_RECORD_SHEDULE_FAIL) {
                            CorpConfigParam confInfo = NativeSDK.getLoginApi()
                                    .getCorpConfigInfo();
                            boolean isAdmin = (confInfo != null) && ((confInfo.getAdminType() == AdminType.ADMIN_DEFAULT)
                                            || (confInfo.getAdminType() == AdminType.ADMIN_NORMAL));

                            int toastMessageId =
                                    isAdmin ? HwmconfStringIds.hwmconf_insufficient_recording_resources
                                            : HwmconfStringIds.hwmconf_insufficient_record_resources;

                            msg = AppContextUtils.getContext().getString(toastMessageId);
                        }
                        // Covers codes that have no message in ErrorCodeMessages, so a toast is
                        // always shown with some text.
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppContextUtils.getContext()
                                    .getString(HwmconfStringIds.hwmconf_record_failed_common_tips);
                        }
                        ToastHelper.showMessage(msg, 2000,
                                        Gravity.CENTER);
                    }

                }));
    }

    /**
     * Accepting starts cloud recording through operateCloudRecord2 rather than sending an answer,
     * rejecting sends an answer to the SDK, and a null answer type does neither. In every case the
     * request then leaves the queue through finishRecordRequest.
     */
    private void answerCloudRecordRequest(Dialog dialog, RecordRequest recordRequest, AnswerType answerType) {
        ErrorLogHelper.logError(TAG, " handleCloudRecordRequestInner dialog : " + dialog + " , userId : "
                + recordRequest.getUserId() + " , answerType : " + answerType);
        RecordUtils.dismissRecordNoticeDialog(dialog, mConfId);
        if (answerType == AnswerType.ANSWER_TYPE_ACCEPT) {
            operateCloudRecord2(CloudRecordType.CLOUD_RECORD_START);
        } else if (answerType != null) {
            AnswerParam answerParam = new AnswerParam();
            answerParam.setUserId(recordRequest.getUserId());
            answerParam.setAnswerType(answerType);
            NativeSDK.getEvvoVexApi().answerStartCloudRecordRequest(answerParam);
        }
        finishRecordRequest(recordRequest);
    }

    /**
     * An answered request leaves the queue, and the next one shows.
     */
    private void finishRecordRequest(RecordRequest recordRequest) {
        ConfRecordInfoCache.getInstance().removeRecordRequest(recordRequest);
        // The busy flag must be cleared before handleRecordRequests runs again; otherwise its busy
        // check would return early and the next request would never show.
        mIsHandlingRecordRequest = false;
        // With an empty queue no rerun happens, so the dismiss-and-reset branch of
        // handleRecordRequests is not reached from here.
        if (!ConfRecordInfoCache.getInstance().getRecordRequests().isEmpty()) {
            handleRecordRequests();
        }
    }

    /**
     * Dismisses the dialog and, if its check box is ticked, adds this conference to the local
     * not-remind set, so later local requests skip the dialog and are dropped. Accept grants
     * permission, reject sends a reject answer, and null sends nothing.
     */
    private void answerLocalRecordRequest(Dialog dialog, RecordRequest recordRequest, AnswerType answerType) {
        ErrorLogHelper.logError(TAG, " handleLocalRecordRequestInner dialog : " + dialog + " , userId : "
                + recordRequest.getUserId() + " , answerType : " + answerType);
        if (dialog instanceof CheckableView) {
            dialog.dismiss();
            boolean isChecked = ((CheckBoxDialog2)dialog).isChecked();
            if (isChecked) {
                ConfRecordInfoCache.getInstance().addLocalNotRemind(mConfId);
            }
        }
        if (answerType == AnswerType.ANSWER_TYPE_ACCEPT) {
            NativeSDK.getEvvoVexApi().localRecordGrantAttendee(recordRequest.getUserId(), true, new SdkCallback<GrantAttendRecordResult>() {
                @Override
                public void onSuccess(GrantAttendRecordResult grantAttendRecordResult) {
                    ErrorLogHelper.logError(TAG, " handleLocalRecordPermResult onSuccess answerType : " + answerType);
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logWarning(TAG, " handleLocalRecordPermResult onFailed error : " + error);
                    // HTTP 429 gets a dedicated toast; any other failure is only logged.
                    if (ServerException.isHttpError429(error)) {
                        ToastHelper.getInstance().showJoinErrorToast();
                    }
                }
            });
        } else if (answerType == AnswerType.ANSWER_TYPE_REJECT) {
            AnswerParam answerParam = new AnswerParam();
            answerParam.setUserId(recordRequest.getUserId());
            answerParam.setAnswerType(answerType);
            NativeSDK.getEvvoVexApi().answerLocalRecordPermissionRequest(answerParam);
        }
        finishRecordRequest(recordRequest);
    }

    /**
     * Before accepting, shows a start-record prompt only when ConfUiManager enables recording
     * prompts and this conference has not yet confirmed one. The busy flag stays set while the
     * prompt is open, so the queue does not advance until the prompt is answered.
     */
    private void showCloudRecordConfirm(Dialog dialog, RecordRequest recordRequest, Activity activity) {
        boolean isShowRecordConfirm = ConfUiManager.getRecordingEnabled()
                && !ConfRecordInfoCache.getInstance().isRecordingEnabled();
        if (isShowRecordConfirm) {
            RecordUtils.dismissRecordNoticeDialog(dialog, mConfId);
            dismissDialog(mSecondaryDialog);
            // Any earlier prompt is closed first, so at most one prompt is tracked in
            // mSecondaryDialog.
            mSecondaryDialog = RecordUtils.showStartRecordPromptDialog(
                    activity, new CheckedCallback() {
                        @Override
                        public void onConfirm(boolean isChecked) {
                            // Copies the prompt's check state onto the request dialog before
                            // answering, so that answerCloudRecordRequest sees it through the same
                            // dialog.
                            if (dialog instanceof CheckableView) {
                                ((CheckableView)dialog).setChecked(isChecked);
                            }
                            answerCloudRecordRequest(dialog, recordRequest, AnswerType.ANSWER_TYPE_ACCEPT);
                            reportButtonEvent("rec_cloud_record_request", "button_ok");
                            reportCheckBoxEvent("rec_cloud_record_request", false);
                            // From now until the conference ends, further accepts in this
                            // conference skip the prompt and go straight to the else branch.
                            ConfRecordInfoCache.getInstance().setRecordingEnabled(true);
                        }

                        @Override
                        public void onCancel(boolean isChecked) {
                            // Cancelling the prompt rejects the whole request; the requester gets
                            // a reject answer, not a second chance.
                            if (dialog instanceof CheckableView) {
                                ((CheckableView)dialog).setChecked(isChecked);
                            }
                            reportButtonEvent("dialog_record", "dialog_record_disagree_self");
                            rejectCloudRecordRequest(dialog, recordRequest);
                        }
                    });
        } else {
            answerCloudRecordRequest(dialog, recordRequest, AnswerType.ANSWER_TYPE_ACCEPT);
            reportButtonEvent("rec_cloud_record_request", "button_ok");
            reportCheckBoxEvent("rec_cloud_record_request", false);
        }
    }

    /**
     * Shared reject path for both cloud dialog variants and for the prompt's cancel.
     */
    private void rejectCloudRecordRequest(Dialog dialog, RecordRequest recordRequest) {
        answerCloudRecordRequest(dialog, recordRequest, AnswerType.ANSWER_TYPE_REJECT);
        reportButtonEvent("rec_cloud_record_request", "button_cancel");
        reportCheckBoxEvent("rec_cloud_record_request", false);
    }

    private void reportButtonEvent(String elementId, String operId) {
        UtReporter.getInstance().reportEvent(elementId, operId, null);
    }

    /**
     * The status is sent as the string "1" or "0"; the catch is needed because JSONObject.put
     * declares JSONException, and a failure only skips this report.
     */
    private void reportCheckBoxEvent(String elementId, boolean status) {
        try {
            UtReporter.getInstance().reportEvent(elementId, "check_box",
                    new JSONObject().put("status", status ? "1" : "0"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "json exception");
        }
    }

    /**
     * The checks run in order (role, then conference membership, then waiting room), and the first
     * one that fails returns false.
     */
    private boolean canHandleRecordRequest() {
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        ErrorLogHelper.logError(TAG, " checkCanHandleRecordRequest selfRole : " + selfRole
                + " , isInConf : " + isInConf);
        // 只有主持人/联席主持人进行处理
        if ((selfRole != ConfRole.ROLE_HOST)
                && (selfRole != ConfRole.ROLE_COHOST)) {
            return false;
        }
        if (!isInConf) {
            return false;
        }
        JoinStatusType joinStatus = NativeSDK.getConfStateApi().getJoinStatus();
        if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            //在等候室不处理
            ErrorLogHelper.logError(TAG, " canHandleRecordRequest in waiting room ");
            return false;
        }
        return true;
    }

    /**
     * Tolerates null because the dialog fields stay null until the first request dialog or prompt
     * is shown.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does
     * once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final RecordRequestHandler sInstance = new RecordRequestHandler();

        public static RecordRequestHandler getInstance() {
            return sInstance;
        }
    }

}
