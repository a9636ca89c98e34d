/*
 * Runs cloud and local recording for one meeting session: the record control panel, the prompts
 * shown when recording starts, and the queue of attendees' recording requests that a host or
 * co-host must answer. Native SDK notify callbacks and an EventBus subscription feed it events.
 * Each event funnels into handleRecordRequest, which shows one request dialog at a time from
 * recordRequests, and into handleOnConfRecordChanged, which decides whether to show the "meeting
 * is being recorded" notice. Per-conference choices such as opt-outs, agreements and the
 * self-started flag live in ConfRecordInfoCache, keyed by confId. init must run before any events
 * arrive, and destroy undoes its registrations.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.view.component.record.RecordStatusView;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AdminType;
import com.huawei.hwmsdk.enums.AnswerType;
import com.huawei.hwmsdk.enums.AudioState;
import com.huawei.hwmsdk.enums.ClientRecordMode;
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
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every handler here reads and writes the unsynchronized fields below. It assumes the SDK
 * callbacks and the posted runnables all reach it on the UI thread. Request handlers go through
 * RecordUtils.postWhenInMeetingActivity, and the EventBus subscriber uses ThreadMode.MAIN.
 */
public class ConfRecordHelperImpl implements ConfRecordHelper {

    private static final String LOG_TAG = "tt0";

    /**
     * Pending attendee requests in arrival order. The head is the one being shown or about to be
     * shown. Entries are added only if no equal request is already present, so a repeated
     * notification from the same user for the same type does not queue twice.
     */
    private final List<RecordRequest> recordRequests = new ArrayList<>();

    /**
     * Final and set once in the constructor, but it may be null. Most entry points check it,
     * together with its activity, before building any dialog.
     */
    private final MeetingView3 inMeetingView;

    /**
     * True while a request dialog is waiting for an answer. It is cleared by
     * handleCloudRecordRequestInner, handleLocalRecordRequestInner, resetRecordRequestStatus and
     * on entering the waiting room.
     */
    private boolean isHandlingRecordRequest;

    /**
     * Join type captured at connect and at init. At conference end it decides whether the cached
     * agreement for this conference is removed.
     */
    private String joinConfType;

    /**
     * Prompt asking the user to confirm before recording starts. It is reused by self-start and by
     * accepting a request, and any previous instance is dismissed before a new one is shown.
     */
    private Dialog recordPromptDialog;

    /**
     * Confirmation dialog a non-host sees before asking the host to start cloud recording. It is
     * also dismissed on waiting room entry and on reset.
     */
    private Dialog hostStartRecordDialog;

    /**
     * Built lazily on the first stop request and then kept and re-shown. Its strings are therefore
     * fixed at first creation.
     */
    private Dialog stopRecordDialog;

    /**
     * The record control panel from onClickRecord. Other flows dismiss it before opening their own
     * dialogs. It is released and nulled on configuration change.
     */
    private PopupDialogHelper controlPanel;

    /**
     * The single dialog showing the head of recordRequests. Replacing it always dismisses the old
     * one first.
     */
    private Dialog recordRequestDialog;

    /**
     * Type of the request whose dialog is open, or null when none is open. Each request dialog's
     * dismiss listener resets it. removeCloudRecordRequests uses it to close a cloud request
     * dialog that has become moot.
     */
    private RecordType currentRecordType;

    /**
     * Notice telling the user that someone else started recording. It is rebuilt each time it is
     * shown.
     */
    private Dialog receiveRecordDialog;

    /**
     * Key for every ConfRecordInfoCache lookup. It is set from meeting info in init, refreshed on
     * connect, and set to an empty string when the conference ends.
     */
    private String confId;

    /**
     * Conference lifecycle events reset the per-session record state so nothing carries over to
     * the next meeting.
     */
    private final ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            //设置开启云录制状态为初始状态
            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);
            // Both flags go back to false at connect. A recording already running is then treated
            // as started by someone else, and the host "record active" setting is rebuilt on the
            // next cloud record change.
            ConfRecordInfoCache.getInstance().setRecordActive(false);

            if (null != confConnectedInfo) {
                ErrorLogHelper.logError(LOG_TAG, " onConfConnectedNotify confId: " + confConnectedInfo.getConfId() + " vmrConfId:"
                    + confConnectedInfo.getVmrConfId());
                confId = confConnectedInfo.getConfId();
            }
            // joinConfType is read again here because the join type can differ from the value
            // captured in init when the same helper sees a new connection.
            joinConfType = AppStateHolder.getJoinConfType();
        }

        @Override
        public void onConfEndedNotify(SDKERR reason, String confId, ConfEndInfo confEndInfo) {
            ErrorLogHelper.logError(LOG_TAG, " onConfEndedNotify: " + reason + " joinConfType:" + joinConfType);

            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);

            // Only an anonymous join drops its cached agreement. The field is read before it is
            // cleared on the next line, so removeAgree still receives the ending conference's id.
            if (AppStateHolder.ACTION_ANONYMOUS_JOIN.equals(joinConfType)) {
                ConfRecordInfoCache.getInstance().removeAgree(ConfRecordHelperImpl.this.confId);
            }
            ConfRecordHelperImpl.this.confId = "";
            joinConfType = "";
            // Clears the request queue and closes request dialogs, so no stale request is shown in
            // the next conference.
            resetRecordRequestStatus();
            ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);
        }
    };

    /**
     * Conference state events re-drive the recording notice, the request queue and the host record
     * setting.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfCloudRecordChanged(CloudRecordInfo cloudRecordInfo) {
            ErrorLogHelper.logError(LOG_TAG,
                " onConfCloudRecordChanged CloudRecordState: " + (cloudRecordInfo != null ? cloudRecordInfo.getCloudRecordState() : "cloudRecordInfo is null"));
            if (inMeetingView != null) {
                // The view refresh runs on every cloud record change, whatever the new state is.
                // The notice and queue logic below then run on top of it.
                inMeetingView.showEmptyView();
            }

            // The recording notice is considered only while cloud recording is on.
            // handleOnConfRecordChanged applies its own gates, for example skipping when this user
            // started the recording.
            if (RecordUtils.isCloudRecording()) {
                handleOnConfRecordChanged();
            }

            // The queue is re-run after any state change. Once cloud recording is no longer
            // stopped, removeCloudRecordRequests drops queued cloud requests and closes an open
            // cloud request dialog.
            handleRecordRequest();
            refreshRecordSetting();
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo localRecord) {
            ErrorLogHelper.logError(LOG_TAG,
                " onConfLocalRecordChanged LocalRecordState: " + (localRecord != null ? localRecord.getLocalRecordState() : "localRecordInfo is null"));
            if (inMeetingView != null) {
                inMeetingView.showEmptyView();
            }
            if (RecordUtils.isLocalRecording()) {
                handleOnConfRecordChanged();
            }
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatus) {
            ErrorLogHelper.logError(LOG_TAG, " onJoinStatusChanged joinStatus : " + joinStatus);
            // Entering the waiting room closes every record dialog and the control panel. It also
            // clears the handling flag, so the queue is not left blocked behind a dialog that no
            // longer exists.
            if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
                dismissDialog(recordPromptDialog);
                dismissDialog(receiveRecordDialog);
                dismissDialog(recordRequestDialog);
                isHandlingRecordRequest = false;
                dismissDialog(hostStartRecordDialog);
                if (controlPanel != null) {
                    controlPanel.dismiss();
                }
            }

            // Runs for every join status. In the waiting room checkCanHandleRecordRequest returns
            // false, so this call empties the queue. Otherwise it shows any pending request.
            handleRecordRequest();
        }

        @Override
        public void onSelfAllowSpeakChanged(boolean isAllowSpeak) {
            // handleOnConfRecordChanged stays silent for an audience member who may not speak.
            // When such a user is allowed to speak during a recording, the notice is offered again
            // here.
            if (isAllowSpeak && ConfRoleUtil.isSelfAudience()) {
                boolean isRecording = RecordUtils.isRecording();
                if (isRecording) {
                    handleOnConfRecordChanged();
                }
            }
        }

        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            ErrorLogHelper.logError(LOG_TAG, " onSelfRoleChanged confRole : " + confRole);
            boolean isRecording = RecordUtils.isRecording();
            if (isRecording) {
                handleOnConfRecordChanged();
            }
            handleRecordRequest();
            refreshRecordSetting();
        }
    };

    /**
     * Recording requests from other attendees arrive here and end up queued in recordRequests.
     */
    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {

        @Override
        public void onAnswerStartCloudRecordRequestNotify(AnswerParam answerParam) {
            // Only a rejection produces feedback: the requester sees a short centered toast. Other
            // answer types are ignored here.
            if (answerParam != null && answerParam.getAnswerType() == AnswerType.ANSWER_TYPE_REJECT) {
                String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cloudrecord_request_is_rejected);
                inMeetingView.showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }

        @Override
        public void onLocalRecordPermissionRequestNotify(RecordRequestParam param) {
            if (param == null) {
                ErrorLogHelper.logWarning(LOG_TAG, " onLocalRecordPermissionRequestNotify param is null ");
                return;
            }

            // The work is deferred through postWhenInMeetingActivity, so the queue is only touched
            // when the in-meeting activity can host a dialog. A null param is dropped before
            // posting.
            RecordUtils.postWhenInMeetingActivity(() -> handleLocalRecordPermissionRequest(param));
        }

        @Override
        public void onStartCloudRecordRequestNotify(RecordRequestParam param) {
            if (param == null) {
                ErrorLogHelper.logWarning(LOG_TAG, " onStartCloudRecordRequestNotify param is null ");
                return;
            }

            RecordUtils.postWhenInMeetingActivity(() -> handleStartCloudRecordRequest(param));
        }

        // Queues a local recording permission request and drives the queue.
        // RecordUtils.requestInviteSpeakerIfNeeded runs only when the user has not opted out of
        // local requests for this conference.
        private void handleLocalRecordPermissionRequest(RecordRequestParam param) {
            boolean isLocalRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isLocalNotRemind(confId);
            if (!isLocalRecordRequestNotRemind) {
                RecordUtils.requestInviteSpeakerIfNeeded();
            }
            ErrorLogHelper.logError(LOG_TAG,
                " onLocalRecordPermissionRequestNotify userId : " + param.getUserId() + " , isHandlingRecordRequest : " + isHandlingRecordRequest
                    + " , isLocalRecordRequestNotRemind : " + isLocalRecordRequestNotRemind);

            // Identity is the requester's user id plus RECORD_TYPE_LOCAL. The same user can
            // therefore hold one local and one cloud request at the same time.
            RecordRequest recordRequest = new RecordRequest(param.getUserId(), RecordType.RECORD_TYPE_LOCAL);
            if (!recordRequests.contains(recordRequest)) {
                recordRequests.add(recordRequest);
            }
            handleRecordRequest();
        }

        // Same as the local path, but it uses the cloud opt-out flag (isNotRemindRecord) and
        // queues RECORD_TYPE_CLOUD.
        private void handleStartCloudRecordRequest(RecordRequestParam param) {
            boolean isCloudRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isNotRemindRecord(confId);
            if (!isCloudRecordRequestNotRemind) {
                RecordUtils.requestInviteSpeakerIfNeeded();
            }
            ErrorLogHelper.logError(LOG_TAG,
                " onStartCloudRecordRequestNotify userId : " + param.getUserId() + " , isHandlingRecordRequest : " + isHandlingRecordRequest
                    + " , isCloudRecordRequestNotRemind : " + isCloudRecordRequestNotRemind);

            RecordRequest recordRequest = new RecordRequest(param.getUserId(), RecordType.RECORD_TYPE_CLOUD);
            if (!recordRequests.contains(recordRequest)) {
                recordRequests.add(recordRequest);
            }

            handleRecordRequest();
        }
    };

    public ConfRecordHelperImpl(MeetingView3 inMeetingView) {
        ErrorLogHelper.logError(LOG_TAG, " new ConfRecordHelperImpl : " + this);
        this.inMeetingView = inMeetingView;
    }

    /**
     * Routes a panel action. START may first show the confirmation prompt. STOP always asks for
     * confirmation. PAUSE and CONTINUE go straight to operateCloudRecord3.
     */
    private void handleCloudRecordOperation(CloudRecordType type) {
        if (type == CloudRecordType.CLOUD_RECORD_START) {
            //是否开启了弹窗告知
            if (!ConfRecordInfoCache.getInstance().isRecordingEnabled() && ConfUiManager.getRecordingEnabled()) {
                showStartRecordPromptDialog();
            } else {
                startCloudRecordBySelf();
            }
        } else if (type == CloudRecordType.CLOUD_RECORD_STOP) {
            showStopRecordPromptDialog();
        } else {
            operateCloudRecord3(type);
        }
    }

    /**
     * Lets a non-host ask the host to start cloud recording. It closes the control panel and any
     * earlier request confirmation, then shows a cancel or send dialog.
     */
    private void onClickRequestCloudRecord() {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickRequestCloudRecord mInMeetingView is null ");
            return;
        }
        final Activity inMeetingActivity = inMeetingView.getActivity();
        if (null == inMeetingActivity) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickRequestCloudRecord inMeetingActivity is null ");
            return;
        }

        if (controlPanel != null) {
            controlPanel.dismiss();
        }

        dismissDialog(hostStartRecordDialog);
        final String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_request_host_start_cloudrecord);
        final String content = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_only_host_start_cloudrecord);
        hostStartRecordDialog = ConfUiManager.getDialogFactory()
            .showTwoButtonDialog(title,
                content,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_cancel),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button clickedButtonView, int buttonType) {
                        dialog.dismiss();
                        reportRecordClick("request_cloud_record", "button_cancel");
                    }
                },
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_send_request),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button clickedButtonView, int buttonType) {
                        // The request is sent through the SDK. Success shows a "sent" toast.
                        // onRemind maps the no-host and unsupported-host errors to their own
                        // messages and uses a generic failure text for the rest.
                        NativeSDK.getEvvoVexApi()
                            .requestStartCloudRecord(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
                                @Override
                                public void onSuccess(Void result) {
                                    ErrorLogHelper.logError(LOG_TAG, " onClickRequestCloudRecord requestStartCloudRecord success ");
                                    String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_request_is_sended);
                                    inMeetingView.showToast(msg, Toast.LENGTH_LONG, Gravity.CENTER);
                                }

                                @Override
                                public void onFailed(SDKERR error) {
                                    ErrorLogHelper.logWarning(LOG_TAG, " onClickRequestCloudRecord requestStartCloudRecord error : " + error);
                                }

                                @Override
                                public void onRemind(SDKERR error) {
                                    String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_operation_failed);
                                    if (error == SDKERR.SDK_EVVOVEX_E_ERR_NO_COHOST_AND_CHAIRMAN) {
                                        msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nohost);
                                    } else if (error == SDKERR.SDK_EVVOVEX_E_ERR_UNSUPPORT_COHOST_AND_CHAIRMAN) {
                                        msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_client_not_support);
                                    }

                                    inMeetingView.showToast(msg, Toast.LENGTH_LONG, Gravity.CENTER);
                                }
                            }));

                        // The dialog closes and the conference is marked as agreed as soon as the
                        // request is sent, without waiting for the SDK result. Because of the
                        // mark, isOtherAgreed later suppresses the "someone is recording" notice
                        // for this conference.
                        dialog.dismiss();
                        ConfRecordInfoCache.getInstance().addOtherAgree(confId);
                        reportRecordClick("request_cloud_record", "button_ok");
                    }
                }, inMeetingActivity);
    }

    /**
     * Accept path for a cloud request. When the configuration asks for a recording notice that has
     * not yet been confirmed, the request dialog is closed and the notice is shown instead.
     * Confirming accepts and records the confirmation; cancelling rejects. Otherwise it accepts at
     * once.
     */
    private void showCloudRecordRequestDialog(Dialog dialog, RecordRequest recordRequest, Activity activity) {
        //判断是否开启了弹窗告知
        if (ConfUiManager.getRecordingEnabled() && !ConfRecordInfoCache.getInstance().isRecordingEnabled()) {
            // The request dialog is closed here, before the prompt. The prompt callbacks later
            // pass the same dialog object to handleCloudRecordRequestInner, which calls
            // dismissRecordNoticeDialog on it again.
            RecordUtils.dismissRecordNoticeDialog(dialog, confId);
            dismissDialog(recordPromptDialog);
            recordPromptDialog = RecordUtils.showStartRecordPromptDialog(activity, new CheckedCallback() {
                @Override
                public void onConfirm(boolean isChecked) {
                    // The prompt's checkbox state is copied onto the request dialog. This happens
                    // before handleCloudRecordRequestInner passes that dialog to
                    // RecordUtils.dismissRecordNoticeDialog.
                    if (dialog instanceof CheckableView) {
                        ((CheckableView) dialog).setChecked(isChecked);
                    }
                    handleCloudRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_ACCEPT);
                    reportRecordClick("rec_cloud_record_request", "button_ok");
                    reportRecordCheckBox("rec_cloud_record_request", false);

                    // After one confirmation, the cache flag makes later starts and later accepted
                    // requests skip the prompt.
                    ConfRecordInfoCache.getInstance().setRecordingEnabled(true);
                }

                @Override
                public void onCancel(boolean isChecked) {
                    if (dialog instanceof CheckableView) {
                        ((CheckableView) dialog).setChecked(isChecked);
                    }
                    reportRecordClick("dialog_record", "dialog_record_disagree_self");
                    // Cancelling the notice counts as rejecting the request, so the requester
                    // receives ANSWER_TYPE_REJECT.
                    rejectCloudRecordRequest(dialog, recordRequest);
                }
            });
        } else {
            handleCloudRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_ACCEPT);
            reportRecordClick("rec_cloud_record_request", "button_ok");
            reportRecordCheckBox("rec_cloud_record_request", false);
        }
    }

    /**
     * The reject path shared by both request dialog variants and the cancelled notice. The
     * check-box report is always sent with status 0.
     */
    private void rejectCloudRecordRequest(Dialog dialog, RecordRequest recordRequest) {
        handleCloudRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_REJECT);
        reportRecordClick("rec_cloud_record_request", "button_cancel");
        reportRecordCheckBox("rec_cloud_record_request", false);
    }

    /**
     * Drops every queued cloud request once cloud recording is in any state other than
     * CLOUD_RECORD_STOPPED, since there is nothing left to start. It walks backwards so that
     * remove(i) does not shift entries still to be visited.
     */
    private void removeCloudRecordRequests() {
        CloudRecordState cloudRecordState = getCloudRecordState();
        ErrorLogHelper.logError(LOG_TAG, " removeCloudRecordRequestsIfIsCloudRecording cloudRecordState : " + cloudRecordState);
        if (cloudRecordState != CloudRecordState.CLOUD_RECORD_STOPPED) {
            for (int i = recordRequests.size() - 1; i >= 0; i--) {
                final RecordRequest recordRequest = recordRequests.get(i);
                if (recordRequest.getRecordType() == RecordType.RECORD_TYPE_CLOUD) {
                    recordRequests.remove(i);
                }
            }

            // An open dialog for a cloud request is closed and the handling flag cleared. Without
            // this the queue would stay blocked behind a dialog that was answered by events.
            if (currentRecordType == RecordType.RECORD_TYPE_CLOUD) {
                dismissDialog(recordRequestDialog);
                isHandlingRecordRequest = false;
            }
        }
    }

    /**
     * Requests are handled only when all four hold: the user is host or co-host, in the
     * conference, not in the waiting room, and has a live in-meeting activity. When any fails,
     * handleRecordRequest discards the whole queue.
     */
    private boolean checkCanHandleRecordRequest() {
        final ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        final boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        ErrorLogHelper.logError(LOG_TAG, " checkCanHandleRecordRequest selfRole : " + confRole + " , isInConf : " + isInConf);

        if ((confRole != ConfRole.ROLE_HOST && confRole != ConfRole.ROLE_COHOST)) {
            return false;
        }
        if (!isInConf) {
            return false;
        }
        if (NativeSDK.getConfStateApi().getJoinStatus() == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
            ErrorLogHelper.logError(LOG_TAG, " canHandleRecordRequest in waiting room ");
            return false;
        }

        if (null == inMeetingView || null == inMeetingView.getActivity()) {
            ErrorLogHelper.logWarning(LOG_TAG, " checkCanHandleRecordRequest activity not exists ");
            return false;
        }

        return true;
    }

    /**
     * The record setting is marked active only for the host while cloud recording is on. A co-host
     * and a stopped recording both give false.
     */
    private void refreshRecordSetting() {
        final boolean isActive = ConfRoleUtil.isSelfHost() && RecordUtils.isCloudRecording();
        ConfRecordInfoCache.getInstance().setRecordActive(isActive);
    }

    /**
     * Shows the "recording has started" notice. For the host the leave-meeting text is null, and
     * for others it is the leave label. The disagree callback closes the dialog and refreshes the
     * view, while the agree callback records the agreement.
     */
    private void showReceiveRecordPromptDialog(boolean isRoleHost) {
        if (inMeetingView == null || inMeetingView.getActivity() == null) {
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, " start showReceiveRecordPromptDialog, isRoleHost:" + isRoleHost);

        if (receiveRecordDialog != null) {
            receiveRecordDialog.dismiss();
        }

        String mTitle = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recording_notify_confirm_title);
        String mContent = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recording_notify_confirm_content);
        String text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_secure_checkbos_message);
        String leaveMeetingText = isRoleHost ? null : AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pop_item_leave_conf);
        String knowButton = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know);

        receiveRecordDialog = ConfUiManager.getDialogFactory()
            .showParamsDialog(mTitle, mContent, text, -1, false, leaveMeetingText, knowButton, this::onRecordPromptOtherDisagree,
                this::onRecordPromptOtherAgree, inMeetingView.getActivity());
    }

    /**
     * Confirmation before this user starts cloud recording. The dialog's check box state goes to
     * SummaryManager before starting, because operateCloudRecord3 passes isSummaryChecked to the
     * SDK.
     */
    private void showStartRecordPromptDialog() {
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " showStartRecordPromptDialog invalid view ");
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, " onClickStartRecord, need showStartRecordDialog ");
        if (controlPanel != null) {
            controlPanel.dismiss();
        }

        Activity activity = inMeetingView.getActivity();
        if (activity == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " showStartRecordPromptDialog invalid activity ");
            return;
        }
        dismissDialog(recordPromptDialog);
        // getDialogHost may return a different resumed activity than the in-meeting one, so the
        // prompt can appear over whatever screen is on top.
        recordPromptDialog = RecordUtils.showStartRecordPromptDialog(getDialogHost(activity), new CheckedCallback() {
            @Override
            public void onConfirm(boolean isChecked) {
                SummaryManager.getInstance().setSummaryChecked(isChecked);

                startCloudRecordBySelf();
                ConfRecordInfoCache.getInstance().setRecordingEnabled(true);
            }

            @Override
            public void onCancel(boolean isChecked) {
                SummaryManager.getInstance().setSummaryChecked(isChecked);

                // Cancelling starts nothing. It only stores the check box state and reports the
                // choice.
                reportRecordClick("dialog_record", "dialog_record_disagree_self");
            }
        });
    }

    private void showStopRecordPromptDialog() {
        if (inMeetingView == null) {
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, " onClickStopRecord, need showStopRecordPromptDialog ");
        if (controlPanel != null) {
            controlPanel.dismiss();
        }

        // The cached dialog is re-shown instead of rebuilt, so its text and listeners come from
        // the first call.
        if (stopRecordDialog != null) {
            stopRecordDialog.show();
            return;
        }
        final String mTitle = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_end_record);
        // The body text comes from the participant provider's scene text, not from a string
        // resource.
        final String content = ConfUiManager.getParticipantProvider().convert(TextSceneKey.CLOUD_RECORD_FINISHED_ALERT_TEXT_IN_MEETING_SCENE);
        final String negativeTitle = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
        final String positiveTitle = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_end);
        DialogHelper.DialogButtonListener negativeListener = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button clickedButtonView, int buttonType) {
                dismissDialog(dialog);
            }
        };

        DialogHelper.DialogButtonListener positiveListener = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button clickedButtonView, int buttonType) {
                dismissDialog(dialog);
                // Stopping skips handleCloudRecordOperation, because that method would show this
                // same confirmation again.
                operateCloudRecord3(CloudRecordType.CLOUD_RECORD_STOP);
            }
        };

        stopRecordDialog = inMeetingView.createConfirmDialog(mTitle, content, negativeTitle, negativeListener, positiveTitle, positiveListener);
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Warns that the user's own voice will not be recorded while their audio is disconnected. The
     * first button connects audio before starting, and the second starts without it.
     */
    private void showVoiceWithoutUserPrompt() {
        String mTitle = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_voice_without_you);
        String negativeButton = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_use_mobile_audio);
        String positiveButton = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_continue_no_voice_record);
        inMeetingView.showTwoButtonDialog(mTitle, negativeButton, this::onStartRecordWithoutVoice, positiveButton, this::onContinueWithoutVoice);
    }

    /**
     * Builds the three local-record permission choices. Each item stores its ClientRecordMode name
     * as the item type. The item whose type equals the conference's current mode name is
     * recoloured, marking the active choice.
     */
    private List<PopWindowItem> buildRecordPermissionItems() {
        // This dereferences getConfLocalRecord() directly, so it assumes the SDK returns local
        // record info while in a conference.
        ClientRecordMode clientRecordMode = NativeSDK.getConfStateApi().getConfLocalRecord().getClientRecMode();
        final List<PopWindowItem> popItems = new ArrayList<>();
        popItems.add(createRecordPermissionItem(HwmconfStringIds.hwmconf_record_onlyone, ClientRecordMode.ALLOW_ONLY_CHAIR));
        popItems.add(createRecordPermissionItem(HwmconfStringIds.hwmconf_record_everyone, ClientRecordMode.ALLOW_ALL_ATTENDEE));
        popItems.add(createRecordPermissionItem(HwmconfStringIds.hwmconf_record_partuser, ClientRecordMode.ALLOW_PART_ATTENDEE));

        for (PopWindowItem popItem : popItems) {
            if (popItem != null && popItem.getPopWindowItemType().equals(clientRecordMode.name())) {
                popItem.setTextColor(R.color.hwmconf_color_blue_007DFF);
            }
        }
        return popItems;
    }

    /**
     * Builds the cloud request dialog. With summaries enabled, the extended dialog adds a
     * meeting-minutes line preset from SummaryManager.isSummaryChecked, and it also carries the
     * "no longer receive" text. Both variants route reject and accept to the same underlying
     * handlers.
     */
    private Dialog createCloudRecordRequestDialog(RecordRequest recordRequest, String displayUserName, Activity activity) {
        if (SummaryManager.getInstance().isSummaryEnabled()) {
            return ConfUiManager.getDialogFactory()
                .showExtendedParamsDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cloudrecord_request_title),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recv_request_start_cloudrecord, displayUserName),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_open_meeting_minutes_during_recording),
                    -1,
                    SummaryManager.getInstance().isSummaryChecked(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nolonger_recv_request),
                    -1,
                    false,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_do_start),
                    (dialog, clickedButtonView, buttonType) -> onCloudRequestRejectedWithRemind(recordRequest, dialog, clickedButtonView, buttonType),
                    (dialog, clickedButtonView, buttonType) -> onCloudRequestAcceptedWithRemind(recordRequest, activity, dialog, clickedButtonView, buttonType),
                    getDialogHost(activity));
        } else {
            return ConfUiManager.getDialogFactory()
                .showParamsDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cloudrecord_request_title),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recv_request_start_cloudrecord, displayUserName),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nolonger_recv_request),
                    -1,
                    false,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_do_start),
                    (dialog, clickedButtonView, buttonType) -> onCloudRequestRejected(recordRequest, dialog, clickedButtonView, buttonType),
                    (dialog, clickedButtonView, buttonType) -> onCloudRequestAccepted(recordRequest, activity, dialog, clickedButtonView, buttonType),
                    getDialogHost(activity));
        }
    }

    /**
     * Prefers the currently resumed activity if it is still alive, so a dialog is not attached
     * behind another screen. Otherwise it falls back to the given in-meeting activity.
     */
    private Activity getDialogHost(Activity inMeetingActivity) {
        final Activity resumeActivity = ActivityStackManager.getInstance().getCurrentActivityRef();
        if (ActivityStackManager.getInstance().isActivityAlive(resumeActivity)) {
            ErrorLogHelper.logError(LOG_TAG, " getDialogHost resumeActivity : " + resumeActivity);
            return resumeActivity;
        }
        ErrorLogHelper.logError(LOG_TAG, " getDialogHost inMeetingActivity : " + inMeetingActivity);
        return inMeetingActivity;
    }

    /**
     * Full-screen popup listing the permission modes, with a custom title, close control and
     * cancel footer. Choosing an item applies that mode through setLocalRecordMode2.
     */
    private void showRecordPermissionList() {
        if (inMeetingView != null) {
            final List<PopWindowItem> popItems = buildRecordPermissionItems();
            DialogConfig config = new DialogConfig();
            config.setCancelable(true);
            config.setWidth(-1);
            config.setHeight(-1);
            config.setBackgroundColor(R.color.hwmconf_white);
            // 隐藏原有的标题栏
            config.setShowTitleBar(false);

            // 展示自定义标题栏
            config.setShowClose(true);
            config.setShowCustomTitle(true);
            config.setTitle(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_allow_record));
            config.setShowBottomDivider(true);
            config.setFootText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text));
            config.setShowDivider(false);
            inMeetingView.showPopupLayout(config, popItems, new PopItemClickListener() {
                @Override
                public void onItemClick(PopWindowItem item, int position) {
                    setLocalRecordMode2(item);
                }
            });
        }
    }

    /**
     * The item type is set to clientRecordMode.name(). setLocalRecordMode2 depends on that when it
     * turns the item back into an enum with valueOf.
     */
    private PopWindowItem createRecordPermissionItem(int resId, ClientRecordMode clientRecordMode) {
        final PopWindowItem popItem =
            new PopWindowItem(AppContextUtils.getApplication(), AppContextUtils.getContext().getString(resId), RecordUtils.getClientRecordModeViewId(clientRecordMode));
        popItem.setTextColor(R.color.hwmconf_color_gray_333333);
        popItem.setPopWindowItemType(clientRecordMode.name());
        popItem.setHasItemIcon(false);
        return popItem;
    }

    /**
     * A null attendee list is treated as empty. The result is the first entry flagged as self, or
     * null when there is none.
     */
    private AttendeeInfo findSelfAttendee() {
        List<AttendeeInfo> attendeeList = NativeSDK.getConfStateApi().getAttendeeList();
        if (attendeeList == null) {
            attendeeList = new ArrayList<>();
        }
        if (attendeeList.size() < 1) {
            return null;
        }
        for (AttendeeInfo item : attendeeList) {
            if (item.getIsSelf()) {
                return item;
            }
        }
        return null;
    }

    /**
     * With the cloud opt-out set, the request is closed without a dialog and with a null answer
     * type. handleCloudRecordRequestInner then sends nothing to the SDK and only removes the
     * request from the queue.
     */
    private void handleCloudRecordRequest(RecordRequest recordRequest, AttendeeInfo attendeeInfo, Activity activity) {
        boolean isCloudRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isNotRemindRecord(confId);
        ErrorLogHelper.logError(LOG_TAG, " handleCloudRecordRequest isCloudRecordRequestNotRemind : " + isCloudRecordRequestNotRemind);

        if (isCloudRecordRequestNotRemind) {
            handleCloudRecordRequestInner(null, recordRequest, null);
        } else {
            // The flag is set before the dialog is shown, so any handleRecordRequest calls made
            // meanwhile leave the head of the queue alone.
            isHandlingRecordRequest = true;

            dismissDialog(recordRequestDialog);
            currentRecordType = RecordType.RECORD_TYPE_CLOUD;
            recordRequestDialog = createCloudRecordRequestDialog(recordRequest, AttendeeNameFormatter.format(attendeeInfo), activity);
            // Dismissing the dialog by any route, whether answered, reset or replaced, clears
            // currentRecordType.
            recordRequestDialog.setOnDismissListener(dialog -> onCloudRequestDialogDismissed(dialog));
        }
    }

    /**
     * Local counterpart of handleCloudRecordRequest. An opt-out drops the request silently;
     * otherwise an agree or reject dialog is shown for the requester.
     */
    private void handleLocalRecordRequest(RecordRequest recordRequest, AttendeeInfo attendeeInfo, Activity activity) {
        boolean isLocalRecordRequestNotRemind = ConfRecordInfoCache.getInstance().isLocalNotRemind(confId);
        ErrorLogHelper.logError(LOG_TAG, " handleLocalRecordRequest mIsLocalRecordRequestNotRemind : " + isLocalRecordRequestNotRemind);
        if (isLocalRecordRequestNotRemind) {
            handleLocalRecordRequestInner(null, recordRequest, null);
        } else {
            isHandlingRecordRequest = true;

            dismissDialog(recordRequestDialog);
            currentRecordType = RecordType.RECORD_TYPE_LOCAL;
            String displayName = AttendeeNameFormatter.format(attendeeInfo);
            recordRequestDialog = ConfUiManager.getDialogFactory()
                .showParamsDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_request_localrecord_permisson_title),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recv_request_localrecord_permission, displayName),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nolonger_recv_request),
                    -1,
                    false,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_reject),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_agree_request),
                    (dialog, clickedButtonView, buttonType) ->
                        onLocalRequestRejected(recordRequest, isLocalRecordRequestNotRemind, dialog, clickedButtonView, buttonType),
                    (dialog, clickedButtonView, buttonType) ->
                        onLocalRequestAccepted(recordRequest, isLocalRecordRequestNotRemind, dialog, clickedButtonView, buttonType),
                    getDialogHost(activity));
            recordRequestDialog.setOnDismissListener(dialog -> onLocalRequestDialogDismissed(dialog));
        }
    }

    private void onLocalRequestRejected(RecordRequest recordRequest, boolean isNoLongerRecvRequest, Dialog dialog,
        Button clickedButtonView, int buttonType) {
        handleLocalRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_REJECT);
        reportRecordClick("rec_local_record_request", "button_cancel");
        reportRecordCheckBox("rec_local_record_request", isNoLongerRecvRequest);
    }

    private void onLocalRequestAccepted(RecordRequest recordRequest, boolean isNoLongerRecvRequest, Dialog dialog,
        Button clickedButtonView, int buttonType) {
        handleLocalRecordRequestInner(dialog, recordRequest, AnswerType.ANSWER_TYPE_ACCEPT);
        reportRecordClick("rec_local_record_request", "button_ok");
        reportRecordCheckBox("rec_local_record_request", isNoLongerRecvRequest);
    }

    private void onLocalRequestDialogDismissed(DialogInterface dialog) {
        currentRecordType = null;
    }

    /**
     * Central queue driver. It is called after every enqueue, answer and relevant state change,
     * and it shows at most one request at a time.
     */
    private void handleRecordRequest() {
        ErrorLogHelper.logError(LOG_TAG, " enter handleRecordRequest recordRequests size : " + recordRequests.size() + " , isHandlingRecordRequest : " + isHandlingRecordRequest);
        if (!checkCanHandleRecordRequest()) {
            // When this user cannot handle requests, the whole queue is discarded rather than kept
            // for later.
            recordRequests.clear();
            return;
        }

        removeCloudRecordRequests();
        if (recordRequests.isEmpty()) {
            // Nothing is left to show, so a leftover request dialog is closed too.
            dismissDialog(recordRequestDialog);
            return;
        }
        final RecordRequest recordRequest = recordRequests.get(0);
        ErrorLogHelper.logError(LOG_TAG, " handleRecordRequest recordRequest : " + recordRequest);

        // While a dialog is open, the head of the queue is the request that dialog is showing, so
        // it stays in place. When that answer comes in, handleCloudRecordRequestInner or
        // handleLocalRecordRequestInner removes it and shows the next request.
        if (isHandlingRecordRequest) {
            return;
        }
        final AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(recordRequest.getUserId());
        // The requester has left or is unknown. The request is dropped and the queue re-driven, so
        // several departed requesters are skipped one after another until a known requester is
        // found or the queue is empty.
        if (attendeeInfo == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " handleRecordRequest attendeeInfo is null ");
            recordRequests.remove(recordRequest);
            handleRecordRequest();
            return;
        }
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " handleRecordRequest mInMeetingView is null ");
            // Without a view or activity only the head is dropped and there is no retry. The rest
            // stays queued until the next event calls handleRecordRequest.
            recordRequests.remove(recordRequest);
            return;
        }
        final Activity runningActivity = inMeetingView.getActivity();
        if (runningActivity == null) {
            ErrorLogHelper.logError(LOG_TAG, " handleRecordRequest activity is null ");
            recordRequests.remove(recordRequest);
            return;
        }

        if (recordRequest.getRecordType() == RecordType.RECORD_TYPE_LOCAL) {
            handleLocalRecordRequest(recordRequest, attendeeInfo, runningActivity);
        } else {
            handleCloudRecordRequest(recordRequest, attendeeInfo, runningActivity);
        }
    }

    /**
     * The self-agree is stored before the start call. operateCloudRecord3 then sets the
     * self-started flag on success, which suppresses the notice for this user's own recording.
     */
    private void startCloudRecordBySelf() {
        //本人允许
        ConfRecordInfoCache.getInstance().addSelfAgree(confId);
        operateCloudRecord3(CloudRecordType.CLOUD_RECORD_START);
        reportRecordClick("dialog_record", "dialog_record_agree_self");
    }

    /**
     * Answers a cloud request. Accepting starts the recording directly rather than replying to the
     * requester. Rejecting sends ANSWER_TYPE_REJECT for that user id. A null answer sends nothing.
     * In every case the request then leaves the queue.
     */
    private void handleCloudRecordRequestInner(Dialog dialog, RecordRequest recordRequest, AnswerType answerType) {
        ErrorLogHelper.logError(LOG_TAG, " handleCloudRecordRequestInner dialog : " + dialog + " , userId : " + recordRequest.getUserId() + " , answerType : " + answerType);
        RecordUtils.dismissRecordNoticeDialog(dialog, confId);
        if (answerType == AnswerType.ANSWER_TYPE_ACCEPT) {
            operateCloudRecord3(CloudRecordType.CLOUD_RECORD_START);
        } else if (answerType != null) {
            AnswerParam answerParam = new AnswerParam();
            answerParam.setUserId(recordRequest.getUserId());
            answerParam.setAnswerType(answerType);
            NativeSDK.getEvvoVexApi().answerStartCloudRecordRequest(answerParam);
        }
        // This can re-enter handleRecordRequest. When the opt-out is on, each pending cloud
        // request is closed through this method in turn, one nested call per request.
        finishRecordRequest(recordRequest);
    }

    /**
     * An answered request leaves the queue, and the next one shows.
     */
    private void finishRecordRequest(RecordRequest recordRequest) {
        recordRequests.remove(recordRequest);

        isHandlingRecordRequest = false;
        if (!recordRequests.isEmpty()) {
            // The next request is shown only if one remains. An empty queue leaves any dialog
            // state to the dismiss listeners.
            handleRecordRequest();
        }
    }

    private void handleLocalRecordRequestInner(Dialog dialog, RecordRequest recordRequest, AnswerType answerType) {
        ErrorLogHelper.logError(LOG_TAG, " handleLocalRecordRequestInner dialog : " + dialog + " , userId : " + recordRequest.getUserId() + " , answerType : " + answerType);
        // A checked box stores a per-conference opt-out. Later local requests then skip both the
        // dialog and RecordUtils.requestInviteSpeakerIfNeeded.
        if (dialog instanceof CheckableView) {
            dialog.dismiss();

            // The dialog is cast to CheckBoxDialog2 after an instanceof test on CheckableView, so
            // this relies on the local request dialog being a CheckBoxDialog2.
            final CheckBoxDialog2 checkBoxDialog2 = (CheckBoxDialog2) dialog;
            if (checkBoxDialog2.isChecked()) {
                ConfRecordInfoCache.getInstance().addLocalNotRemind(confId);
            }
        }
        if (answerType == AnswerType.ANSWER_TYPE_ACCEPT) {
            // Accepting grants local recording to that user through the SDK. A failure is only
            // logged, except an HTTP 429 error, which shows the join-error toast.
            NativeSDK.getEvvoVexApi().localRecordGrantAttendee(recordRequest.getUserId(), true, new SdkCallback<GrantAttendRecordResult>() {
                @Override
                public void onSuccess(GrantAttendRecordResult result) {
                    ErrorLogHelper.logError(LOG_TAG, " handleLocalRecordPermResult onSuccess answerType : " + answerType);
                }

                @Override
                public void onFailed(SDKERR error) {
                    ErrorLogHelper.logWarning(LOG_TAG, " handleLocalRecordPermResult onFailed error : " + error);
                    if (ServerException.isHttpError429(error)) {
                        ToastHelper.getInstance().showJoinErrorToast();
                    }
                }
            });
        } else if (answerType == AnswerType.ANSWER_TYPE_REJECT) {
            AnswerParam answerParam = new AnswerParam();
            answerParam.setUserId(recordRequest.getUserId());
            answerParam.setAnswerType(answerType);
            // Rejection is sent as an answer. A null answer type, used for the opt-out path, sends
            // nothing.
            NativeSDK.getEvvoVexApi().answerLocalRecordPermissionRequest(answerParam);
        }

        finishRecordRequest(recordRequest);
    }

    /**
     * Shows the "being recorded" notice only if each gate passes in order: notice enabled by
     * configuration, not permanently suppressed, not started by this user, still in the
     * conference, not yet agreed for this confId, and not an audience member without speaking
     * rights.
     */
    private void handleOnConfRecordChanged() {
        //配置不弹窗告知
        if (!ConfUiManager.getRecordingEnabled()) {
            ErrorLogHelper.logError(LOG_TAG, " handleOnConfRecordChanged isEnableConfConfirmRecord: false.");
            return;
        }

        //配置后续不再提示
        if (ConfRecordInfoCache.getInstance().isSecureDialogNeverShown()) {
            ErrorLogHelper.logError(LOG_TAG, " handleOnConfRecordChanged isNeverShowRecordSecureDialog");
            return;
        }

        //是否为自己发起的会议录制
        if (ConfRecordInfoCache.getInstance().isStartCloudRecordBySelf()) {
            ErrorLogHelper.logError(LOG_TAG, " handleOnConfRecordChanged isStartCloudRecordBySelf.");
            return;
        }

        //是否还在会议中
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError(LOG_TAG, " handleOnConfRecordChanged not in conf now.");
            return;
        }

        //这场会弹过就不再弹了
        if (ConfRecordInfoCache.getInstance().isOtherAgreed(confId)) {
            ErrorLogHelper.logError(LOG_TAG, " start record is already Prompted in current conf.");
            return;
        }

        //听者不允许发言不弹窗
        if (!NativeSDK.getConfStateApi().getSelfAllowSpeak() && ConfRoleUtil.isSelfAudience()) {
            ErrorLogHelper.logError(LOG_TAG, " is Audience Self and not Allow Speak.");
            return;
        }
        // Only ROLE_HOST gets the variant without a leave button text. A co-host gets the same
        // notice as an ordinary attendee.
        showReceiveRecordPromptDialog(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST);
    }

    /**
     * The single place that sends start, stop, pause and continue to the SDK, together with the
     * current summary check state. On success it keeps the self-started flag in step. START and
     * CONTINUE set it, while STOP and PAUSE clear it.
     */
    private void operateCloudRecord3(final CloudRecordType type) {
        NativeSDK.getEvvoVexApi().operateCloudRecord(type, SummaryManager.getInstance().isSummaryChecked(), new SdkCallbackWrapper<>(new RemindableSdkCallback<CloudRecordType>() {
            @Override
            public void onSuccess(CloudRecordType cloudRecordType) {
                // The toast and the flag both depend on a non-null view. If the view is null, a
                // successful START or CONTINUE leaves the self-started flag unchanged.
                if (inMeetingView != null && (type == CloudRecordType.CLOUD_RECORD_START || type == CloudRecordType.CLOUD_RECORD_CONTINUE)) {
                    inMeetingView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_tips_start_record), 2000, Gravity.CENTER);
                    ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(true);
                } else if (type == CloudRecordType.CLOUD_RECORD_STOP || type == CloudRecordType.CLOUD_RECORD_PAUSE) {
                    //结束录制或者暂停录制后设置开始云录制状态为初始状态
                    ConfRecordInfoCache.getInstance().setStartCloudRecordBySelf(false);
                }
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logWarning(LOG_TAG, "operateCloudRecord failed: " + reason);
            }

            @Override
            public void onRemind(SDKERR reason) {
                if (null != inMeetingView) {
                    String reasonStr = ErrorCodeMessages.getErrorMessage(reason);
                    // Insufficient-resource failures pick their wording by admin type.
                    // ADMIN_DEFAULT and ADMIN_NORMAL get one string and every other type,
                    // including a missing configuration, gets the other.
                    if (reason == SDKERR.CMS_RECORD_SHEDULE_FAIL) {
                        final CorpConfigParam configInfo = NativeSDK.getLoginApi().getCorpConfigInfo();
                        AdminType adminType = configInfo != null ? configInfo.getAdminType() : null;
                        boolean isAdmin = false;
                        if (adminType == AdminType.ADMIN_DEFAULT || adminType == AdminType.ADMIN_NORMAL) {
                            isAdmin = true;
                        }
                        reasonStr = AppContextUtils.getContext().getString(
                            isAdmin ? HwmconfStringIds.hwmconf_insufficient_recording_resources : HwmconfStringIds.hwmconf_insufficient_record_resources);
                    }

                    // If no message is mapped for the error code, the generic record-failure text
                    // is shown instead.
                    if (TextUtils.isEmpty(reasonStr)) {
                        reasonStr = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_record_failed_common_tips);
                    }
                    inMeetingView.showToast(reasonStr, 2000, Gravity.CENTER);
                }

            }
        }));
    }

    /**
     * Applies the chosen mode through the SDK. Only ALLOW_PART_ATTENDEE plays an animation and
     * shows a toast telling the host to grant permission per attendee in the list.
     */
    private void setLocalRecordMode2(PopWindowItem item) {
        final ClientRecordMode recordMode = ClientRecordMode.valueOf(item.getPopWindowItemType());
        ErrorLogHelper.logError(LOG_TAG, " onItemClicked type: " + recordMode);
        NativeSDK.getEvvoVexApi().setLocalRecordMode(recordMode, new SdkCallbackWrapper<>(new RemindableSdkCallback<ClientRecordMode>() {
            @Override
            public void onSuccess(ClientRecordMode clientRecordMode) {
                ErrorLogHelper.logError(LOG_TAG, "local record mode success");
                if (inMeetingView == null) {
                    ErrorLogHelper.logWarning(LOG_TAG, "handleRecordPermissionItemClicked mInMeetingView is null!");
                    return;
                }
                if (recordMode == ClientRecordMode.ALLOW_PART_ATTENDEE) {
                    inMeetingView.startAnimation();
                    final String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_grant_single_rocod_permission_in_list);
                    inMeetingView.showToast(msg, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError(LOG_TAG, "local record mode failed retCode: " + error);
            }

            // Authentication failure and conference exception each show their own toast. An HTTP
            // 429 error additionally shows the join-error toast.
            @Override
            public void onRemind(SDKERR error) {
                if (error == SDKERR.CMS_USER_AUTHENTICATION_FAILED && inMeetingView != null) {
                    final String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_failed_verify_auth_info);
                    inMeetingView.showToast(msg, Toast.LENGTH_LONG, Gravity.CENTER);
                }

                if (error == SDKERR.CMS_CONF_EXCEPTION && inMeetingView != null) {
                    final String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_busy);
                    inMeetingView.showToast(msg, Toast.LENGTH_LONG, Gravity.CENTER);
                }

                if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        }));
    }

    /**
     * The "WithRemind" handlers are used by the summary variant of the request dialog. They behave
     * the same as the plain handlers below.
     */
    private void onCloudRequestRejectedWithRemind(RecordRequest recordRequest, Dialog dialog, Button clickedButtonView, int buttonType) {
        rejectCloudRecordRequest(dialog, recordRequest);
    }

    private void onCloudRequestAcceptedWithRemind(RecordRequest recordRequest, Activity activity, Dialog dialog, Button clickedButtonView,
        int buttonType) {
        // getDialogHost is resolved again at click time, because the top activity may have changed
        // since the request dialog was built.
        showCloudRecordRequestDialog(dialog, recordRequest, getDialogHost(activity));
    }

    private void onCloudRequestRejected(RecordRequest recordRequest, Dialog dialog, Button clickedButtonView, int buttonType) {
        rejectCloudRecordRequest(dialog, recordRequest);
    }

    private void onCloudRequestAccepted(RecordRequest recordRequest, Activity activity, Dialog dialog, Button clickedButtonView,
        int buttonType) {
        showCloudRecordRequestDialog(dialog, recordRequest, getDialogHost(activity));
    }

    private void onCloudRequestDialogDismissed(DialogInterface dialog) {
        currentRecordType = null;
    }

    private void onRecordPromptOtherDisagree(Dialog dialog, Button clickedButtonView, int buttonType) {
        dismissDialog(dialog);
        reportRecordClick("dialog_record", "dialog_record_disagree_other");
        refreshInMeetingView();
    }

    /**
     * Agreeing marks the conference so isOtherAgreed blocks the notice for the rest of it. A
     * ticked box sets the global never-show flag, and an unticked one clears it.
     */
    private void onRecordPromptOtherAgree(Dialog dialog, Button clickedButtonView, int buttonType) {
        dismissDialog(dialog);
        ConfRecordInfoCache.getInstance().addOtherAgree(confId);
        if (dialog instanceof CheckableView) {
            ConfRecordInfoCache.getInstance().setSecureDialogNeverShown(((CheckBoxDialog2) dialog).isChecked());
        }
        reportRecordClick("dialog_record", "dialog_record_agree_other");
    }

    /**
     * Connects audio first and syncs the mute indicator with the current mic state. The start flow
     * then runs as from the panel, including the confirmation prompt when one is needed.
     */
    private void onStartRecordWithoutVoice(Dialog dialog, Button clickedButtonView, int buttonType) {
        NativeSDK.getDeviceMgrApi().setAudioConnectState(AudioState.AUDIO_STATE_CONNECTED);
        inMeetingView.setAudioPageMuteState(!NativeSDK.getDeviceMgrApi().getMicState());
        inMeetingView.hideLoadingView();
        UtReporter.getInstance().reportEvent("ut_event_status_changed", "update_inconf", true);
        handleCloudRecordOperation(CloudRecordType.CLOUD_RECORD_START);
        reportRecordClick("record_control_panel", "start_record");
        dialog.dismiss();
    }

    private void onContinueWithoutVoice(Dialog dialog, Button clickedButtonView, int buttonType) {
        handleCloudRecordOperation(CloudRecordType.CLOUD_RECORD_START);
        reportRecordClick("record_control_panel", "start_record");
        dialog.dismiss();
    }

    /**
     * Opens the local-record permission list. It needs a live activity and closes the control
     * panel first.
     */
    public void onClickGrantLocalRecord() {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickGrantLocalRecord mInMeetingView is null ");
            return;
        }
        if (inMeetingView.getActivity() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickGrantLocalRecord mInMeetingView getActivity is null ");
            return;
        }
        if (controlPanel != null) {
            controlPanel.dismiss();
        }

        showRecordPermissionList();
    }

    @Override
    public void init() {
        final ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            confId = meetingInfo.getConfId();
        } else {
            ErrorLogHelper.logWarning(LOG_TAG, " meetingInfo is null!");
        }
        joinConfType = AppStateHolder.getJoinConfType();

        // The EventBus registration and the three SDK callbacks are all undone in destroy. Calling
        // init twice without destroy in between registers the callbacks again.
        EventBus.getDefault().register(this);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
    }

    /**
     * A null cloud record info reads as CLOUD_RECORD_STOPPED. removeCloudRecordRequests therefore
     * keeps queued cloud requests when no info is available.
     */
    public CloudRecordState getCloudRecordState() {
        CloudRecordState state = CloudRecordState.CLOUD_RECORD_STOPPED;
        CloudRecordInfo cloudRecordInfo = NativeSDK.getConfStateApi().getConfCloudRecord();
        if (cloudRecordInfo != null) {
            state = cloudRecordInfo.getCloudRecordState();
        }

        return state;
    }

    /**
     * 销毁操作
     */
    @Override
    public void destroy() {
        // Undoes every registration made in init. After this, no SDK or EventBus event reaches the
        // helper, though open dialogs are not closed.
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
    }

    /**
     * 入会数据准备完初始化数据
     */
    @Override
    public void returnConfInitData() {
        // Restores state once meeting data is ready. It re-checks the recording notice, adopts
        // requests cached in ConfRecordInfoCache before this helper existed, resets
        // RecordRequestHandler, and then shows the first request.
        ErrorLogHelper.logError(LOG_TAG, " returnConfInitData.");
        if (RecordUtils.isRecording()) {
            handleOnConfRecordChanged();
        }
        // Cached requests are appended without a duplicate check, unlike the contains() test used
        // for live notifications.
        recordRequests.addAll(ConfRecordInfoCache.getInstance().getRecordRequests());
        RecordRequestHandler.getInstance().resetRecordRequestStatus();
        handleRecordRequest();
    }

    /**
     * 重置RecordRequestStatus
     */
    @Override
    public void resetRecordRequestStatus() {
        // Also used at conference end. Dismissing recordRequestDialog fires its listener, which
        // clears currentRecordType as well.
        ErrorLogHelper.logError(LOG_TAG, " resetRecordRequestStatus ");
        recordRequests.clear();
        dismissDialog(recordRequestDialog);
        dismissDialog(hostStartRecordDialog);
        currentRecordType = null;
        isHandlingRecordRequest = false;
    }

    @Override
    public void onClickRecord() {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickRecord mInMeetingView is null ");
            return;
        }
        if (inMeetingView.getActivity() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickRecord mInMeetingView getActivity is null ");
            return;
        }

        // Orientation is read once here, and a later rotation releases the panel in
        // onConfigurationChanged instead of relaying it out.
        boolean isLandscape = AppContextUtils.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        RecordStatusView panelView = new RecordStatusView(inMeetingView.getActivity());
        panelView.setListener(new RecordStatusView.RecordStatusListener() {
            @Override
            public void onPauseRecord() {
                handleCloudRecordOperation(CloudRecordType.CLOUD_RECORD_PAUSE);
                reportRecordClick("record_control_panel", "pause_record");
            }

            @Override
            public void onStopRecord() {
                handleCloudRecordOperation(CloudRecordType.CLOUD_RECORD_STOP);
                reportRecordClick("record_control_panel", "stop_record");
            }

            @Override
            public void onStartRecord() {
                AttendeeInfo attendeeInfo = findSelfAttendee();
                // A missing self attendee is treated as connected, so the warning only appears
                // when the audio state is definitely AUDIO_STATE_DISCONNECTED.
                if (attendeeInfo != null && attendeeInfo.getAudioState() == AudioState.AUDIO_STATE_DISCONNECTED) {
                    showVoiceWithoutUserPrompt();
                } else {
                    handleCloudRecordOperation(CloudRecordType.CLOUD_RECORD_START);
                    reportRecordClick("record_control_panel", "start_record");
                }
            }

            @Override
            public void onRequestRecord() {
                onClickRequestCloudRecord();
                reportRecordClick("record_control_panel", "request_start_record");
            }

            @Override
            public void onResumeRecord() {
                handleCloudRecordOperation(CloudRecordType.CLOUD_RECORD_CONTINUE);
                reportRecordClick("record_control_panel", "continue_record");
            }

            @Override
            public void onLocalRecordClick() {
                onClickGrantLocalRecord();
                reportRecordClick("record_control_panel", "record_permission_settings");
            }
        });
        controlPanel = new PopupDialogHelper(inMeetingView.getActivity(), panelView);
        controlPanel.setCancelable(true);
        controlPanel.setLandscape(isLandscape);
        controlPanel.show();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The panel is tied to the old layout, so it is released and dropped. A later
        // onClickRecord builds a fresh one.
        if (null != controlPanel) {
            controlPanel.release();
            controlPanel = null;
        }
    }

    /**
     * Posting a LocalRecordEvent with shouldShow true opens the record control panel on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberRecordControlPanelEvent(LocalRecordEvent event) {
        ErrorLogHelper.logError(LOG_TAG, " handleRecordControlPanelEvent.");
        if (event != null && event.shouldShow()) {
            onClickRecord();
        }
    }

    /**
     * UT上报-点击事件
     */
    private void reportRecordClick(String event, String action) {
        UtReporter.getInstance().reportEvent(event, action, null);
    }

    /**
     * UT上报-本次不再提示
     */
    private void reportRecordCheckBox(String event, boolean isOpened) {
        try {
            // The check-box state is sent as status "1" or "0". JSONObject.put can only throw here
            // in theory, and the exception is logged and the report skipped.
            UtReporter.getInstance().reportEvent(event, "check_box", new JSONObject().put("status", isOpened ? "1" : "0"));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "json exception");
        }
    }

    /**
     * Called after the user disagrees with the notice. It shows the share panel when a view
     * exists.
     */
    private void refreshInMeetingView() {
        if (inMeetingView != null) {
            inMeetingView.showSharePanel();
        }
    }
}
