/*
 * Drives a meeting-detail screen: it loads one meeting record by id through the native SDK, shows
 * it in a ConfDetailView, and handles the user's join, share, edit and cancel actions.
 * initDataWithIntent reads the id and options from the intent, registers with EventBus and starts
 * queryConfInfo2. That query's result lands in handleConfDetailResult, which fills the shared
 * confDetail field that most other methods read. Joining picks among pair join, hard-terminal
 * invite, returning to a connected meeting, or a normal join after a network check; edits and
 * cancellations go through confirmation dialogs to SDK calls whose callbacks update or close the
 * page. release must be called to remove the SDK callback, unregister from EventBus and drop the
 * view, after which the view-null checks turn late callbacks into no-ops.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.ConfAttendee;
import com.huawei.hwmconf.presentation.view.component.ConfDetailPage;
import com.huawei.hwmconf.presentation.view.component.CycleConfList;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfPairState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.CancelCycleConfParam;
import com.huawei.hwmsdk.model.param.CancelSubCycleConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.InviteHardTerminalParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyCycleConfParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements three listener interfaces so the detail page, the recurring-meeting list and the
 * attendee component all call back into this one presenter. The attendees list, myInfoDisposable,
 * addAttendees and the base release come from ConfPreparePresenter.
 */
public class ConfDetailPresenter extends ConfPreparePresenter
        implements ConfDetailPage.ConfDetailListener, CycleConfList.ActionListener, ConfAttendee.AttendeeListener {
    /**
     * Tag passed to every log call in this class.
     */
    private static final String LOG_TAG = "mm0";

    /**
     * Positional pattern for one occurrence line: date, weekday, start time, then end time joined
     * by a dash. For example, the arguments (date, weekday, 09:00, 10:30) end in "09:00-10:30".
     */
    private static String TIME_RANGE_FORMAT = "%1$s %2$s %3$s-%4$s";

    /**
     * Set in the constructor and nulled in release. Most asynchronous paths check it for null
     * first, so callbacks that arrive after release leave the UI alone.
     */
    private ConfDetailView confDetailView;

    /**
     * Meeting id taken from the intent. queryConfInfo2 queries with this value, so
     * initDataWithIntent must set it before any query runs.
     */
    private String confId = "";

    /**
     * Latest meeting record: replaced by each successful query, or built from a sticky
     * ConfBaseInfo event when no record exists yet. It is null until one of those happens, which
     * is why most readers guard it.
     */
    private ConfDetail confDetail;

    /**
     * Parsed from the intent's autoShowSharePop extra and cleared after the first handled query
     * result, so the share dialog opens automatically at most once per page.
     */
    private boolean autoShowSharePop;
    /**
     * Copied from CorpTypeInfo.isPublicRegister in subscriberEnterpriseTypeState. It lets the
     * share dialog auto-open whatever the attendee count, and it changes what the share panel's
     * extra button does.
     */
    private boolean isEnterpriseUser;
    /**
     * Hard-terminal invitation inputs read from the intent. When isInviteHardTerminal is true,
     * onJoinConfClick sends orgId, number and numberType to the SDK instead of joining.
     */
    private boolean isInviteHardTerminal = false;
    private String orgId = "";
    private String number = "";
    private int numberType = 0;
    /**
     * Last attendee list the server has confirmed. It is filled from the query result and
     * refreshed after a successful edit. When an edit fails it is copied back into the inherited
     * attendees list, and refreshAttendees compares sizes against it.
     */
    private List<AttendeeBaseInfo> attendees2;

    /**
     * Receives meeting-end notifications from the SDK for as long as it stays registered: the
     * constructor adds it and release removes it.
     */
    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR result, String description, ConfEndInfo confEndInfo) {
            handleConfEnded(result, confEndInfo);
        }
    };

    /**
     * Registers the end-of-meeting callback straight away, so release has to be called to
     * unregister it.
     */
    public ConfDetailPresenter(ConfDetailView view) {
        super(view);
        this.confDetailView = view;
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
    }

    /**
     * Runs on each successful queryConfInfo2. It stores the record even when the view is gone,
     * then fills the page and sets the join button state. It subscribes to the user's profile so
     * the user's own entry gets marked in the attendee list, refreshes the option rows, and may
     * open the share dialog once.
     */
    private void handleConfDetailResult(ConfDetail confDetail) {
        this.confDetail = confDetail;
        if (confDetailView == null || confDetail == null) {
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, " onGetConfDetailResult onSuccess confId: " +
                StringHelper.maskGeneric(this.confDetail.getConfId()));
        confDetailView.setConfBaseInfo(confDetail, isEnterpriseUser);
        updateMenuVisibility();

        // A record without an attendee list is shown as an empty list rather than skipped.
        List<AttendeeBaseInfo> attendees = confDetail.getAttendeeList() != null
                ? confDetail.getAttendeeList().getAttendees()
                : Collections.emptyList();
        confDetailView.showLeaveUsers(attendees);
        // enableJoin starts as whether the SDK is in any meeting and is forced false when that
        // meeting is this one; the button gets its negation. For example, being in another meeting
        // gives a disabled button, while being in this meeting or in none gives an enabled one.
        ConfBaseInfo confInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean enableJoin = NativeSDK.getConfMgrApi().isInConf();
        if (confInfo != null && TextUtils.equals(confInfo.getConfId(), confDetail.getConfId())) {
            enableJoin = false;
        }
        confDetailView.setJoinConfBtnEnable(!enableJoin);
        confDetailView.setMoreBtnEnable(true);
        // Each emission from the profile cache re-marks the current user among the attendees on
        // the main thread. Every query result assigns a new subscription to myInfoDisposable.
        myInfoDisposable = MyInfoCache.getInstance(AppContext.getApplication()).observe().observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfoModel -> updateAttendeeSelf(myInfoModel),
                        throwable -> logThrowable2(throwable));

        // Option rows depend on corporate and record settings, so they are recomputed after each
        // new record.
        updateCorpVisibility();
        updateWatermarkVisibility();
        updateMultiShareVisibility();
        updateWatermarkState();
        // Checked before the flag is cleared, so only the first result after initDataWithIntent
        // can trigger the automatic share dialog.
        if (shouldShowSharePop()) {
            showShareDialog("SHARE_CONF");
        }
        autoShowSharePop = false;
    }

    /**
     * Closes the page only when the ended meeting is the one shown and the end reason is a host
     * hang-up, a stopped meeting or the user ending it. Any other reason leaves the page open.
     */
    private void handleConfEnded(SDKERR result, ConfEndInfo confEndInfo) {
        ErrorLogHelper.logError(LOG_TAG, " handleConfEnded result: " + result);
        if (confDetailView == null || confDetail == null || confEndInfo == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " handleConfEnded mConfDetailView or mConfDetailModel confEndInfo is null ");
            return;
        }

        if (result == SDKERR.SDK_EVVOVEX_CONF_END_CHAIR_HANGUP
                || result == SDKERR.SDK_EVVOVEX_CONF_END_STOP_CONF
                || result == SDKERR.SDK_EVVOVEX_CONF_END_SELF_END) {
            String confId = confEndInfo.getConfId();
            if (confId.equals((confDetail.getConfId()))) {
                confDetailView.closeConfDetail();
            }
        }
    }

    /**
     * Rolls the attendee edit back: the inherited attendees list is overwritten with the confirmed
     * attendees2, and the view is redrawn from it. When no confirmed list exists yet, nothing
     * changes.
     */
    private void handleEditConfFailed(SDKERR result) {
        ErrorLogHelper.logWarning(LOG_TAG, " handleEditConfFailed result: " + result);
        if (confDetailView != null && attendees2 != null) {
            attendees.clear();
            attendees.addAll(attendees2);
            confDetailView.showLeaveUsers(attendees2);
            confDetailView.refreshAttendeeList(attendees2);
            confDetailView.refreshView();
        }
    }

    /**
     * Failure path of queryConfInfo2. With showErrorToast set and a token failure, it waits for a
     * LoginTokenEvent and then queries once more with showErrorToast false, so a second token
     * failure does not register another waiter. It then shows a no-right dialog for a role
     * failure, stays silent for remotely listed errors, or toasts the mapped message.
     */
    private void handleAuthResult(boolean showErrorToast, SDKERR result) {
        if (showErrorToast) {
            if (result == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
                // Query again once a refreshed login token is delivered
                Object LoginTokenEventListener = new Object() {
                    // Because sticky is true, a LoginTokenEvent posted earlier is delivered as
                    // soon as the listener registers, so the retry can run at once. The listener
                    // unregisters itself on the first non-null event.
                    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
                    public void subscriberTokenState(LoginTokenEvent loginTokenState) {
                        if (loginTokenState != null) {
                            EventBus.getDefault().unregister(this);
                            queryConfInfo2(false);
                        }
                    }
                };

                EventBus.getDefault().register(LoginTokenEventListener);
            }
        }

        if (confDetailView == null) {
            return;
        }

        // A role failure re-enables the join button and shows a dialog whose confirm closes the
        // page.
        if (SDKERR.CMS_CONF_ROLE_AUTHENTICATION_FAILED == result) {
            confDetailView.setJoinConfBtnEnable(true);
            confDetailView.createDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_right_view_detail),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                    Gravity.START, (dialog, view, whichButton)
                            -> onNoRightDialogConfirm(dialog, view, whichButton));
            return;
        }

        // Codes found in the remote error list get no local toast.
        if (RemoteErrorChecker.isRemoteError(result.getValue())) {
            return;
        }

        // An empty mapped message means no toast at all.
        String msg = ErrorCodeMessages.getErrorMessage(result);
        if (!TextUtils.isEmpty(msg)) {
            confDetailView.showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    /**
     * After a successful hard-terminal invitation the whole activity is finished, not just the
     * page refreshed.
     */
    private void handleInviteHardTerminalJoinSuccess() {
        ErrorLogHelper.logError(LOG_TAG, " handleInviteHardTerminalJoinConfSuccess ");
        if (confDetailView == null || confDetailView.getActivity() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "mConfDetailView is null");
            return;
        }
        confDetailView.getActivity().finish();
    }

    /**
     * Failure path of joinConfById5. The sticky JoinStateEvent and the feedback event are posted
     * before the view check, so they still go out after release. The UI handling that follows runs
     * in a fixed order, and the token, communal-conflict, remote-error and external-organisation
     * cases each return early.
     */
    private void handleJoinConfFailed(SDKERR result, final JoinConfFailedInfo failedInfo) {
        ErrorLogHelper.logError(LOG_TAG, " handleJoinConfFailed result: " + result);
        EventBus.getDefault().postSticky(new JoinStateEvent(true));

        // An unmapped code is reported under the common-prompt event and replaced by the generic
        // join-failure text.
        String msg = ErrorCodeMessages.getErrorMessage(result);
        if (TextUtils.isEmpty(msg)) {
            ErrorCodeMessages.reportError("ut_event_join_conf_fail_common_prompt", result.getValue());
            msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
        }

        // Only these two SDK errors also post an OperationResult2 for quick feedback, carrying msg
        // twice together with the code.
        if (result == SDKERR.RTC_SDK_SYNSEND_MSG_ERR || result == SDKERR.RTC_SDK_PARAM_ERROR) {
            EventBus.getDefault().postSticky(new OperationResult2(msg,
                    FeedbackType.QUICK_FEEDBACK_JOIN_CONF_FAIL, msg, result));
        }

        if (confDetailView == null) {
            return;
        }

        confDetailView.refreshView();
        // The button is re-enabled before the branches below, so each failure that reaches this
        // point leaves the user able to retry.
        confDetailView.setJoinConfBtnEnable(true);

        // A token failure only posts TokenInvalidEvent and shows no message.
        if (result == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
            ErrorLogHelper.logError(LOG_TAG, "handleJoinConfFailed token invalid");
            EventBus.getDefault().post(new TokenInvalidEvent(""));
            return;
        }

        if (result == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            ConfJoinConflictHandler.joinConflictFromFailure(failedInfo);
            return;
        }

        if (RemoteErrorChecker.isRemoteError(result.getValue())) {
            ErrorLogHelper.logError(LOG_TAG, "find match error code from remote json, do not show local message!");
            return;
        }

        if (result == SDKERR.CMS_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF) {
            ConfConflictDialogs.showNotAllowJoinExternalConfDialog();
            return;
        }

        // Codes in ConfErrorCodes.CONF_ERRORS get a dismissable dialog; all other codes get a 3000
        // ms toast.
        if (ConfErrorCodes.CONF_ERRORS.contains(result)) {
            confDetailView.showMessage(msg, (dialog, view, whichButton) -> dismissDialog(dialog, view, whichButton));
        } else {
            confDetailView.showToast(msg, 3000, Gravity.CENTER);
        }
    }

    /**
     * AppStateHolder is told about the join even when the view is gone. The page is closed with an
     * OK result only while the view still exists.
     */
    private void handleJoinConfSuccess(JoinConfResultInfo resultInfo, boolean isCameraOn, boolean isMicOn) {
        ErrorLogHelper.logError(LOG_TAG, " handleJoinConfSuccess ");
        if (confDetailView != null) {
            confDetailView.refreshView();
        }
        AppStateHolder.onJoinConfSuccess(resultInfo);
        if (confDetailView != null) {
            confDetailView.finishWithResultOk();
        }
    }

    /**
     * Packs meeting fields into an AccountInfo for the pair-join screen: address holds the
     * scheduler name, email the meeting id, name the subject, and phone the start time at minute
     * precision. It then ends QR-code pairing, whose callback leaves the page.
     */
    private void handleJoinPairConfSuccess() {
        ErrorLogHelper.logError(LOG_TAG, " handleJoinPairConfSuccess ");
        if (confDetailView != null) {
            AccountInfo scheduleInfo = new AccountInfo();
            scheduleInfo.setAddress(confDetail.getScheduserName());
            scheduleInfo.setEmail(confDetail.getConfId());
            scheduleInfo.setName(confDetail.getConfSubject());
            scheduleInfo.setPhone(DateTimeUtils.formatUnixTime(confDetail.getStartTimeStamp(), "yyyy-MM-dd HH:mm"));
            confDetailView.goRouteJoinPairConfActivity(scheduleInfo);
            endQrCodePair();
        }
    }

    private void inviteHardTerminalJoinConf() {
        ErrorLogHelper.logError(LOG_TAG, " inviteHardTerminalJoinConf ");
        // The number is masked before it is logged.
        ErrorLogHelper.logError(LOG_TAG, " invite hard terminal join conf, number: " +
                StringHelper.maskGeneric(number) + " numberType: " + numberType);
        // The meeting's guest password goes with the invitation, together with the orgId, number
        // and numberType from the intent.
        InviteHardTerminalParam param = new InviteHardTerminalParam()
                .setOrgId(orgId)
                .setNumber(number)
                .setNumberType(numberType)
                .setConfId(confDetail.getConfId())
                .setConfPwd(confDetail.getGuestPwd());
        // Success finishes the activity, onFailed only logs, and onRemind shows a toast containing
        // the number.
        PrivateSdkApi.getEvvoVexApi().inviteHardTerminalByScanQRCode(param,
                new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        handleInviteHardTerminalJoinSuccess();
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        ErrorLogHelper.logError(LOG_TAG, " handleInviteHardTerminalJoinConfFailed result: " + sdkerr);
                    }

                    @Override
                    public void onRemind(SDKERR sdkerr) {
                        if (confDetailView == null) {
                            return;
                        }

                        String message = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_invite_hard_terminal_failed), number);
                        confDetailView.showToast(message, 2000, Gravity.CENTER);
                    }
                }));
    }

    private boolean shouldInviteHardTerminal() {
        return isInviteHardTerminal;
    }

    /**
     * True only when the SDK reports STATE_PAIR_SUCCESS. Any other state falls through to the
     * other join modes in onJoinConfClick.
     */
    private boolean isJoinPairConf() {
        ConfPairState confPairState = PrivateSdkApi.getConfMgrApi().getConfPairState2();
        ErrorLogHelper.logError(LOG_TAG, " isJoinPairConf ConfPairState:" + confPairState);
        return confPairState == ConfPairState.STATE_PAIR_SUCCESS;
    }

    /**
     * Auto-share needs the intent flag plus either an enterprise user or exactly one attendee. For
     * example, with the flag set and a non-enterprise user, 1 attendee gives true and 3 give
     * false; a missing list counts as 0.
     */
    private boolean shouldShowSharePop() {
        int sz = confDetail != null && confDetail.getAttendeeList() != null
                && confDetail.getAttendeeList().getAttendees() != null
                ? confDetail.getAttendeeList().getAttendees().size() : 0;
        return autoShowSharePop && (isEnterpriseUser || sz == 1);
    }

    /**
     * Summary rows need summaries enabled globally, a record that supports them, and a meeting
     * that is not recurring.
     */
    private boolean isSummarySupported() {
        return SummaryManager.getInstance().isSummaryEnabled(false) &&
                confDetail != null && confDetail.getSupportSummary() && !CycleUtils.isCycleConference(confDetail);
    }

    /**
     * Disables the join button before joining; handleJoinConfFailed re-enables it on failure. zip
     * pairs the stored camera and mic preferences and starts the join inside the combiner. The
     * emitted true only means the request was sent, and the outcome arrives through the SDK
     * callback.
     */
    private void joinConfOneKey() {
        if (confDetailView == null || confDetail == null) {
            return;
        }
        confDetailView.dismissAll();
        confDetailView.setJoinConfBtnEnable(false);
        Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(),
                (isCameraOn, isMicOn) -> joinConfById5(isCameraOn, isMicOn))
                .subscribe(isSuccess -> onJoinConfOneKeyResult(isSuccess),
                        throwable -> logJoinConfOneKeyError(throwable));
    }

    /**
     * Runs the network check against the page's activity and joins only on a non-null true result.
     * Errors are only logged.
     */
    private void joinNormalConf() {
        ErrorLogHelper.logError(LOG_TAG, " joinNormalConf ");
        ConfDetailLoader.getInstance().checkNetwork(confDetailView.getActivity()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(isGranted -> onJoinNormalConfResult(isGranted),
                        throwable -> logJoinNormalConfError(throwable));
    }

    /**
     * ConfUIConfig's sharing flag works as a guard: a pair join starts only while the flag is off,
     * the flag is turned on for the request, and it is turned off again on success, on failure and
     * in release. A tap while a request is pending shows the toast but sends nothing.
     */
    private void joinPairConf() {
        ErrorLogHelper.logError(LOG_TAG, " joinPairConf ");
        if (confDetail == null) {
            return;
        }
        confDetailView.showToast(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pair_join_conf_ing),
                2000, Gravity.CENTER);
        if (!ConfUIConfig.getInstance().isSharingEnabled()) {
            ConfUIConfig.getInstance().setSharingEnabled(true);
            PrivateSdkApi.getConfMgrApi().joinPairConf2(confDetail.getConfId(), 1,
                    new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            handleJoinPairConfSuccess();
                            ConfUIConfig.getInstance().setSharingEnabled(false);
                        }

                        @Override
                        public void onFailed(SDKERR sdkerr) {
                            ErrorLogHelper.logWarning(LOG_TAG, "[joinPairConf] error:" + sdkerr);
                            ConfUIConfig.getInstance().setSharingEnabled(false);
                        }

                        @Override
                        public void onRemind(SDKERR sdkerr) {
                            if (confDetailView == null) {
                                return;
                            }

                            // HTTP 429 gets the shared join-error toast instead of the pair
                            // message.
                            if (ServerException.isHttpError429(sdkerr)) {
                                ToastHelper.getInstance().showJoinErrorToast();
                                return;
                            }

                            // A busy board gets its own text; every other reminder gets the
                            // generic pair-failure text.
                            String message = AppContextUtils.getContext().getString(
                                    sdkerr == SDKERR.SDK_CONF_PAIR_ENTER_BUSY ?
                                            HwmconfStringIds.hwmconf_board_in_meet :
                                            HwmconfStringIds.hwmconf_pair_join_conf_failed);
                            confDetailView.showToast(message, 2000, Gravity.CENTER);
                        }
                    }));
        }
    }

    /**
     * Dispatches a menu item by its type string, and does nothing but toast when there is no
     * network. The three share types open the share dialog. The edit types open the edit screen,
     * with sub-meeting edits using occurrence index 0, and cancel opens the confirmation dialog.
     */
    private void onConfDetailMenuClick(String type, int pos) {
        if (!NetworkUtils2.isNetworkConnected(AppContext.getApplication())) {
            confDetailView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error),
                    2000, Gravity.CENTER);
            return;
        }

        if (type.equals("SHARE_CONF") || type.equals("SHARE_GUEST_CONF")
                || type.equals("SHARE_AUDIENCE_CONF")) {
            UtReporter.getReportListener().reportObjectEvent("ConfDetail", "conf_info_share", null);
            ErrorLogHelper.logError(LOG_TAG, " userClick share btn ");
            showShareDialog(type);
        } else if (type.equals("EDIT_CONF")) {
            editConf(ConfEditType.EDIT_CONF);
        } else if (type.equals("EDIT_CYCLE_CONF")) {
            UtReporter.getReportListener().reportObjectEvent("ConfDetail", "conf_info_edit_cycle_conf", null);
            editConf(ConfEditType.EDIT_CYCLE_CONF);
        } else if (type.equals("EDIT_SUB_CONF")) {
            UtReporter.getReportListener().reportObjectEvent("ConfDetail", "conf_info_edit_sub_cycle_conf", null);
            onEditSubConf(ConfEditType.EDIT_SUB_CONF, 0);
        } else if (type.equals("CANCEL_CONF")) {
            UtReporter.getReportListener().reportObjectEvent("ConfDetail", "conf_info_cancel", null);
            showCancelConfDialog();
        }
    }

    /**
     * Cancel from the recurring-list menu goes through onCancelSubConf(-1), which takes the
     * whole-series branch.
     */
    private void onCycleConfMenuClick(String type, int pos) {
        if (type.equals("EDIT_CYCLE_CONF")) {
            editConf(ConfEditType.EDIT_CYCLE_CONF);
            UtReporter.getReportListener().reportObjectEvent("CycleConfList", "cycle_conf_list_edit", null);
        } else if (type.equals("CANCEL_CONF")) {
            onCancelSubConf(-1);
            UtReporter.getReportListener().reportObjectEvent("CycleConfList", "cycle_conf_list_cancel", null);
        }
    }

    /**
     * Marks each attendee whose number equals the user's bound number as self; a null number is
     * never self. It then takes the record's list as attendees2 and copies it into the inherited
     * attendees list. With no attendee list, both lists end up empty and the view is not
     * refreshed.
     */
    private void updateAttendeeSelf(MyInfoModel myInfoModel) {
        if (confDetail.getAttendeeList() == null || confDetail.getAttendeeList().getAttendees() == null) {
            attendees2 = new ArrayList<>();
        } else {
            for (AttendeeBaseInfo attendeeBaseInfo : (List<AttendeeBaseInfo>) confDetail.getAttendeeList().getAttendees()) {
                attendeeBaseInfo.setIsSelf(attendeeBaseInfo.getNumber() != null
                        && attendeeBaseInfo.getNumber().equals(myInfoModel.getBindNum()));
            }
            attendees2 = confDetail.getAttendeeList().getAttendees();
            confDetailView.showLeaveUsers(attendees2);
            confDetailView.refreshAttendeeList(attendees2);
        }
        // attendees receives the elements of attendees2, so later edits to it can be compared with
        // attendees2 and rolled back to it.
        attendees.clear();
        attendees.addAll(attendees2);
    }

    private static void logThrowable2(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    /**
     * Confirming the no-right dialog closes the page.
     */
    private void onNoRightDialogConfirm(Dialog dialog, Button button, int whichButton) {
        confDetailView.closeConfDetail();
    }

    /**
     * Shared handler for message dialogs: it only closes the dialog.
     */
    private static void dismissDialog(Dialog dialog, Button button, int whichButton) {
        dialog.dismiss();
    }

    /**
     * Used as the zip combiner: it builds the join request, starts it, and returns true once the
     * request is sent. The host password wins over the guest password when present, and the
     * nickname comes from the cached profile or is empty. Camera and mic are on only when both
     * preference and permission allow; the speaker is always on.
     */
    private Boolean joinConfById5(Boolean isCameraOn, Boolean isMicOn) {
        String confPassword = TextUtils.isEmpty(confDetail.getHostPwd())
                ? confDetail.getGuestPwd() : confDetail.getHostPwd();
        boolean isCamOn = isCameraOn && PermissionUtil.hasCameraPermission();
        CorporateContactInfoModel myInfo = MyInfoCache.getInstance(AppContext.getApplication()).getCachedMyInfoModel();
        JoinConfByIdParam param = new JoinConfByIdParam();
        param.setConfPassword(confPassword)
                .setNickname(myInfo == null ? "" : myInfo.getName())
                .setConfId(confDetail.getConfId())
                .setIsCamOn(isCamOn && PermissionUtil.hasPermission("CAMERA_PERMISSION"))
                .setIsMicOn(isMicOn && PermissionUtil.hasPermission("AUDIO_PERMISSION"))
                .setIsSpkOn(true);
        // The join-timeout tracker is prepared before the request and informed through onConfEnded
        // on failure.
        JoinConfTimeoutPresenter.getInstance().prepare();
        NativeSDK.getConfMgrApi().joinConfById(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
            @Override
            public void onSuccess(JoinConfResultInfo resultInfo) {
                handleJoinSuccess(resultInfo);
            }

            @Override
            public void onFailed(SDKERR result, JoinConfFailedInfo failedInfo) {
                handleJoinFailed(result, failedInfo);
            }

            // Success reports the meeting id with code 0 before handing over to
            // handleJoinConfSuccess.
            private void handleJoinSuccess(JoinConfResultInfo resultInfo) {
                UtReporter.getReportListener().reportEventWithCode(resultInfo != null ? resultInfo.getConfId() : "",
                        0, "0", "");
                handleJoinConfSuccess(resultInfo, isCamOn, isMicOn);
            }

            // Failure reports the numeric code and description with the request's meeting id, then
            // informs the timeout tracker.
            private void handleJoinFailed(SDKERR result, JoinConfFailedInfo failedInfo) {
                String confId = param != null ? param.getConfId() : "";
                UtReporter.getReportListener().reportEventWithCode(confId, 0,
                        String.valueOf(result.getValue()), result.getDescription());
                JoinConfTimeoutPresenter.getInstance().onConfEnded(1, result, confId);
                handleJoinConfFailed(result, failedInfo);
            }
        });
        return true;
    }

    private static void onJoinConfOneKeyResult(Boolean isSuccess) {
        ErrorLogHelper.logError(LOG_TAG, "joinConfOneKey");
    }

    private static void logJoinConfOneKeyError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    /**
     * A null or false result from the network check quietly abandons the join.
     */
    private void onJoinNormalConfResult(Boolean isGranted) {
        if (isGranted != null && isGranted) {
            joinConfOneKey();
        }
    }

    private static void logJoinNormalConfError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "join conf in detail failed: " + throwable.toString());
    }

    /**
     * If the network check passes, it converts the edited ConfInfo to a ModifyConfParam, asks the
     * server to send invitations itself, copies the record's multi-share setting, and submits
     * through modifyConfOrCycle. Otherwise it only redraws the page.
     */
    private void onEditConfPermissionResult(ConfInfo confInfo, Boolean isGranted) {
        if (isGranted) {
            ModifyConfParam modifyConfParam = ConfInfo.toModifyParam(confInfo);
            modifyConfParam.setIsUseServerAutoInvite(true);

            ConfCommonParam confCommonParam = modifyConfParam.getConfCommonParam();
            if (confCommonParam != null) {
                confCommonParam.setSupportMultiShare(isMultiShareEnabled());
            }

            modifyConfOrCycle(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    handleEditConfSuccess();
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    handleEditConfFailed(sdkerr);
                }

                // Timeout and request failure have their own texts and other codes use the mapped
                // message. An empty result falls back to the generic edit-failure text, shown in a
                // prompt dialog.
                @Override
                public void onRemind(SDKERR sdkerr) {
                    if (confDetailView == null) {
                        return;
                    }

                    String msg;
                    if (sdkerr == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_conf_timeout);
                    } else if (sdkerr == SDKERR.SDK_EVVOVEX_REQUEST_FAILED) {
                        msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_message_request_exception);
                    } else {
                        msg = ErrorCodeMessages.getErrorMessage(sdkerr);
                    }
                    String errorMessage = TextUtils.isEmpty(msg) ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_edit_failed) : msg;

                    confDetailView.showPromptDialog(errorMessage);
                }
            }), modifyConfParam);
            return;
        }
        confDetailView.refreshView();
    }

    /**
     * After the server accepts the edit, attendees2 takes the elements of the edited list and
     * becomes the new confirmed state. The view is redrawn and a success toast shown, and
     * attendees2 is created first when it is still null.
     */
    private void handleEditConfSuccess() {
        ErrorLogHelper.logError(LOG_TAG, " handleEditConfSuccess ");
        if (confDetailView != null) {
            confDetailView.refreshView();
            if (attendees2 == null) {
                attendees2 = new ArrayList<>();
            }
            attendees2.clear();
            attendees2.addAll(attendees);
            confDetailView.showLeaveUsers(attendees2);
            confDetailView.refreshAttendeeList(attendees2);
            confDetailView.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_add_member_success),
                    2000, Gravity.CENTER);
        }
    }

    private static void logEditConfError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    /**
     * Dismissing the recurring cancel dialog is reported as an interrupted management flow, using
     * CANCEL_CONF_DIALOG_CANCEL's code and description.
     */
    private static void onCancelConfDialogCancel(Dialog dialog, Button button, int whichButton) {
        dialog.dismiss();
        UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_manage",
                ConfErrorType.CANCEL_CONF_DIALOG_CANCEL.getErrorCode(),
                ConfErrorType.CANCEL_CONF_DIALOG_CANCEL.getErrorDesc());
    }

    /**
     * The dialog's checkbox picks the scope: checked cancels the whole series, unchecked cancels
     * only the occurrence at index 0. The dialog passed in must be a CheckBoxDialog2, otherwise
     * the cast throws.
     */
    private void onCancelConfDialogConfirm(Dialog dialog, Button button, int whichButton) {
        if (((CheckBoxDialog2) dialog).isChecked()) {
            cancelCycleConf2();
        } else {
            cancelSubCycleConf2(0);
        }
        dialog.dismiss();
    }

    /**
     * Confirm for a meeting that is not recurring: cancel it, then close the dialog.
     */
    private void onCancelOngoingConfirm(Dialog dialog, Button button, int whichButton) {
        cancelConf2();
        dialog.dismiss();
    }

    /**
     * pos is captured from onCancelSubConf, so the occurrence the user confirmed is the one
     * cancelled.
     */
    private void onCancelSubConfConfirm(final int pos, Dialog dialog, Button button, int whichButton) {
        cancelSubCycleConf2(pos);
        dialog.dismiss();
    }

    private void onCancelCycleConfConfirm(Dialog dialog, Button button, int whichButton) {
        cancelCycleConf2();
        dialog.dismiss();
    }

    /**
     * For an enterprise user with a live view, the share panel's extra button opens a dialog. In
     * every other case it falls through to addAttendees.
     */
    private void onShareMoreClick(View v) {
        if (isEnterpriseUser) {
            if (confDetailView != null) {
                confDetailView.showDialogCallback(null);
                return;
            }
        }

        addAttendees();
    }

    /**
     * Common meetings use modifyConf. Any other type is sent as recurring, carrying the record's
     * cycle parameters along with the changes.
     */
    private void modifyConfOrCycle(SdkCallback<Void> callback, ModifyConfParam modifyConfParam) {
        if (confDetail.getConferenceType() == ConferenceType.CONF_TYPE_COMMON) {
            NativeSDK.getConfMgrApi().modifyConf(modifyConfParam, callback);
        } else {
            ModifyCycleConfParam modifyCycleConfParam = new ModifyCycleConfParam()
                    .setModifyConfParam(modifyConfParam)
                    .setCycleParam(confDetail.getCycleParam());
            NativeSDK.getConfMgrApi().modifyCycleConf(modifyCycleConfParam, callback);
        }
    }

    /**
     * Snapshots the record with the current attendees into a ConfInfo before the asynchronous
     * network check, so the submitted edit uses the list as it stood when the edit began.
     */
    private void prepareEditConf() {
        ConfInfo currentConfInfo = ConfInfo.fromConfDetail(confDetail);
        currentConfInfo.setAttendees(ConfInfo.convertAttendees(attendees));
        confDetailView.dismissAll();
        ConfDetailLoader.getInstance().checkNetwork(confDetailView.getActivity()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(isGranted -> onEditConfPermissionResult(currentConfInfo, isGranted),
                        throwable -> logEditConfError(throwable));
    }

    /**
     * Cancels a single meeting with force set, first reporting the meeting id and its state value
     * (0 when there is no state). onFailed only logs; user-visible errors arrive through onRemind.
     */
    private void cancelConf2() {
        if (confDetail == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "cancelConf mConfDetailModel == null");
            return;
        }
        CancelConfParam param = new CancelConfParam().setConfId(confDetail.getConfId()).setIsForceCancel(true);
        int confStateType = confDetail.getConfStateType() != null ? confDetail.getConfStateType().getValue() : 0;
        UtReporter.getReportListener().reportIntEvent(param.getConfId(), confStateType);
        NativeSDK.getConfMgrApi().cancelConf(param, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                handleCancelConfSuccess("CANCEL_CONF");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(LOG_TAG, " handleCancelConfFailed result: " + sdkerr + " type: CANCEL_CONF");
            }

            @Override
            public void onRemind(SDKERR sdkerr) {
                handleCancelConfError(sdkerr, "CANCEL_CONF");
            }
        }));
    }

    /**
     * Cancels the whole series by meeting id with setEndOnlineConf(true); the result handling
     * matches cancelConf2 but uses the CANCEL_CYCLE_CONF type.
     */
    private void cancelCycleConf2() {
        if (confDetail == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "cancelConf mConfDetailModel == null");
            return;
        }
        CancelCycleConfParam param = new CancelCycleConfParam().setConfId(confDetail.getConfId())
                .setEndOnlineConf(true);
        NativeSDK.getConfMgrApi().cancelCycleConf(param, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                handleCancelConfSuccess("CANCEL_CYCLE_CONF");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(LOG_TAG, " handleCancelConfFailed result: " + sdkerr + " type: CANCEL_CYCLE_CONF");
            }

            @Override
            public void onRemind(SDKERR sdkerr) {
                handleCancelConfError(sdkerr, "CANCEL_CYCLE_CONF");
            }
        }));
    }

    /**
     * Recurring meetings get a dialog with a cancel handler and a checkbox-driven confirm. Other
     * meetings get a plain confirm that cancels the single meeting. The text changes when the
     * meeting is in progress.
     */
    private void showCancelConfDialog() {
        ErrorLogHelper.logError(LOG_TAG, " cancel conf in conf detail page ");
        boolean isConfGoing = confDetail != null
                && confDetail.getConfStateType() == ConfState.CONF_STATE_GOING;
        if (confDetailView == null) {
            return;
        }

        if (CycleUtils.isCycleConference(confDetail)) {
            confDetailView.showCancelCycleConfDialog(
                    AppContextUtils.getContext().getString(isConfGoing ? HwmconfStringIds.hwmconf_cancel_ongoing_conf :
                            HwmconfStringIds.hwmconf_cancel_tips),
                    (dialog, view, whichButton)
                            -> onCancelConfDialogCancel(dialog, view, whichButton),
                    (dialog, view, whichButton)
                            -> onCancelConfDialogConfirm(dialog, view, whichButton));
        } else {
            confDetailView.showOperationConfirmDialog(
                    AppContextUtils.getContext().getString(isConfGoing ? HwmconfStringIds.hwmconf_cancel_ongoing_conf :
                            HwmconfStringIds.hwmconf_cancel_tips),
                    (dialog, view, whichButton)
                            -> onCancelOngoingConfirm(dialog, view, whichButton));
        }
    }

    /**
     * Cancels one occurrence picked by index into the record's sub-meeting list; a missing list or
     * an index outside 0..size-1 does nothing. For example, with 3 occurrences pos 2 is sent,
     * while pos 3 or -1 is dropped silently.
     */
    private void cancelSubCycleConf2(final int pos) {
        if (confDetail == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "cancelConf mConfDetailModel is null");
            return;
        }

        SubCycleConfParam subCycleConfParam = null;
        if (confDetail.getSubConfParam() != null && pos > -1
                && pos < confDetail.getSubConfParam().size()) {
            subCycleConfParam = confDetail.getSubConfParam().get(pos);
        }
        if (subCycleConfParam == null) {
            return;
        }

        CancelSubCycleConfParam param = new CancelSubCycleConfParam().setConfId(confDetail.getConfId())
                .setSubConfID(subCycleConfParam.getSubConfID())
                .setEndOnlineConf(true);
        NativeSDK.getConfMgrApi().cancelSubCycleConf(param, new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                handleCancelConfSuccess("CANCEL_SUB_CONF");
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(LOG_TAG, " handleCancelConfFailed result: " + sdkerr + " type: CANCEL_SUB_CONF");
            }

            @Override
            public void onRemind(SDKERR sdkerr) {
                handleCancelConfError(sdkerr, "CANCEL_SUB_CONF");
            }
        }));
    }


    /**
     * Passes -1 as the occurrence index when a whole meeting or series is edited.
     */
    private void editConf(ConfEditType confEditType) {
        onEditSubConf(confEditType, -1);
    }

    /**
     * Needs a record with a non-zero start time. While the recurring list is visible, the series
     * menu is shown; a webinar skips the menu and goes straight to invitations. Otherwise the menu
     * comes from ConfMenuFactory, or stays empty when no share dialog provider is set.
     */
    private void showMoreMenu(View view) {
        List<ViewGroup> menuItems = new ArrayList<>();
        if (confDetail == null || confDetail.getStartTimeStamp() == 0L) {
            ErrorLogHelper.logError(LOG_TAG, " user can't get conf detail");
            return;
        }

        if (confDetailView.isCycleConfListShowing()) {
            showCycleConfMenu(view);
            return;
        }

        if (confDetail.getIsWebinar()) {
            onWebinarInviteClick();
            return;
        }

        if (ConfUiManager.getShareDialogProvider() != null) {
            menuItems = ConfMenuFactory.of(confDetail.getIsWebinar()).buildMenu(confDetail);
        }
        confDetailView.showAttendeePickerPopup(view, menuItems, (type, pos) -> onConfDetailMenuClick(type, pos));
    }

    private void showCycleConfMenu(View view) {
        List<ViewGroup> menuItems = buildCycleConfMenuItems();
        confDetailView.showAttendeePickerPopup(view, menuItems, (type, pos) -> onCycleConfMenuClick(type, pos));
    }

    /**
     * The summary and review rows appear only when the record row does and summaries are
     * supported. For example, record permission on a recurring meeting shows the record row alone.
     */
    private void updateMenuVisibility() {
        if (confDetailView == null) {
            return;
        }
        confDetailView.setRecordAreaVisibility(hasRecordPermission() ? View.VISIBLE : View.GONE);
        confDetailView.setSummaryAreaVisibility(hasRecordPermission() && isSummarySupported()
                ? View.VISIBLE : View.GONE);
        confDetailView.setReviewSummaryAreaVisibility(hasRecordPermission() && isSummarySupported()
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Hosts and co-hosts choose between guest and audience invitations from a popup; everyone else
     * gets the audience share straight away.
     */
    private void onWebinarInviteClick() {
        if (confDetail.getSelfConfRole() == ConfRole.ROLE_COHOST
                || confDetail.getSelfConfRole() == ConfRole.ROLE_HOST) {
            confDetailView.onEvent(new PopItemClickListener() {
                @Override
                public void onItemClick(PopWindowItem popWindowItem, int i) {
                    // Only the item carrying the guest button id selects guest sharing; any other
                    // item selects audience sharing.
                    String type = popWindowItem.getId() == ViewIds2.hwmconf_inmeeting_invite_guest_btn
                            ? "SHARE_GUEST_CONF" : "SHARE_AUDIENCE_CONF";
                    UtReporter.getReportListener().reportObjectEvent("ConfDetail",
                            "meeting_detail_webinar_invite", null);
                    showShareDialog(type);
                }
            });
            return;
        }
        UtReporter.getReportListener().reportObjectEvent("ConfDetail",
                "meeting_detail_webinar_invite", null);
        showShareDialog("SHARE_AUDIENCE_CONF");
    }

    /**
     * Guest sharing blanks the audience link and password, and audience sharing blanks the guest
     * ones, so each share carries only its own group's details. Any other type shares the normal
     * meeting.
     */
    private void showShareDialog(String type) {
        if (confDetail == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickShareBtn mConfDetailModel is null ");
            return;
        }
        SlideMenuHost shareInfo = SlideMenuHost.fromConfDetail(confDetail);
        ShareScene shareScene = ShareScene.SHARE_PREPARE_CONF;
        if (type.equals("SHARE_GUEST_CONF")) {
            shareScene = ShareScene.SHARE_IN_PREPARE_WEBINAR_GUEST;
            shareInfo.setAudienceJoinUri("");
            shareInfo.setAudiencePwd("");
        } else if (type.equals("SHARE_AUDIENCE_CONF")) {
            shareScene = ShareScene.SHARE_IN_PREPARE_WEBINAR_AUDIENCE;
            shareInfo.setGuestJoinUri("");
            shareInfo.setGuestPwd("");
        } else {
            ErrorLogHelper.logError(LOG_TAG, " userClick normal conf share btn ");
        }
        if (confDetailView != null) {
            // The invite-host option applies only to a host or co-host of a non-webinar meeting
            // that is not yet in progress.
            boolean isInviteHost = (confDetail.getSelfConfRole() == ConfRole.ROLE_COHOST
                    || confDetail.getSelfConfRole() == ConfRole.ROLE_HOST)
                    && confDetail.getConfStateType() != ConfState.CONF_STATE_GOING && !confDetail.getIsWebinar();
            confDetailView.showConfirm(shareInfo, shareScene, isInviteHost,
                    v -> onShareMoreClick(v));
        }
    }

    /**
     * Ends QR pairing after a pair join. Both success and failure leave the page, only success
     * shows the pair-cancelled toast, and reminders are ignored.
     */
    private void endQrCodePair() {
        PrivateSdkApi.getConfMgrApi().endQrCodePair2(new SdkCallbackWrapper<>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(LOG_TAG, "[endQrCodePair] success");
                if (confDetailView != null) {
                    confDetailView.showToast(AppContextUtils.getContext()
                                    .getString(HwmconfStringIds.hwmconf_device_cancel_pair),
                            2000, Gravity.CENTER);
                    confDetailView.leaveConfDetail();
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logError(LOG_TAG, "[endQrCodePair] error:" + sdkerr);
                if (confDetailView != null) {
                    confDetailView.leaveConfDetail();
                }
            }

            @Override
            public void onRemind(SDKERR sdkerr) {
            }
        }));
    }

    /**
     * The series menu requires a host password on the record, so users without one get an empty
     * menu. Edit is offered only when the meeting is not in progress; cancel is always offered.
     */
    private List<ViewGroup> buildCycleConfMenuItems() {
        List<ViewGroup> menuItems = new ArrayList<>();
        if (confDetail == null || TextUtils.isEmpty(confDetail.getHostPwd())) {
            return menuItems;
        }

        if (confDetail.getConfStateType() != ConfState.CONF_STATE_GOING) {
            menuItems.add(createMenuItem(HwmconfStringIds.hwmconf_recurring_edit_recurring_meeting,
                    "EDIT_CYCLE_CONF"));
        }
        menuItems.add(createMenuItem(HwmconfStringIds.hwmconf_recurring_cancle_recurring_meeting,
                "CANCEL_CONF"));
        return menuItems;
    }

    /**
     * Formats both timestamps at minute precision, then re-parses them into TIME_RANGE_FORMAT: the
     * date in the localized format, the weekday, start HH:mm and end HH:mm.
     */
    private String formatSubConfTime(SubCycleConfParam subCycleConfParam) {
        String startTime = DateTimeUtils.formatUnixTime(subCycleConfParam.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        String endTime = DateTimeUtils.formatUnixTime(subCycleConfParam.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        return String.format(TIME_RANGE_FORMAT,
                DateTimeUtils.reformatDateString(startTime, "yyyy-MM-dd HH:mm", AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_six)),
                DateUtil.getWeekday(startTime),
                DateTimeUtils.reformatDateString(startTime, "yyyy-MM-dd HH:mm", "HH:mm"),
                DateTimeUtils.reformatDateString(endTime, "yyyy-MM-dd HH:mm", "HH:mm"));
    }

    /**
     * Inflates one popup row and tags it with the type string that the click handlers compare
     * against, then sets its title from the string id.
     */
    private ViewGroup createMenuItem(int titleId, String type) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(AppContext.getApplication())
                .inflate(R.layout.hwmconf_more_popwindow_item_default, null);
        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        viewGroup.setTag(type);
        TextView itemText = viewGroup.findViewById(ViewIds2.hwmconf_text);
        itemText.setText(AppContextUtils.getContext().getString(titleId));
        return viewGroup;
    }

    /**
     * Maps reminder codes to text: timeout, auth failure and request failure have fixed texts, and
     * other codes use the mapped message. An empty result falls back to the cancel-failure tip, so
     * a toast is always shown while the view exists.
     */
    private void handleCancelConfError(SDKERR result, String type) {
        if (confDetailView == null) {
            return;
        }

        String msg;
        if (result == SDKERR.SDK_EVVOVEX_TIMEOUT) {
            msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_conf_failed);
        } else if (result == SDKERR.SDK_EVVOVEX_AUTH_FAILED) {
            msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_fail_tip);
        } else if (result == SDKERR.SDK_EVVOVEX_REQUEST_FAILED) {
            msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_message_request_exception);
        } else {
            msg = ErrorCodeMessages.getErrorMessage(result);
        }

        if (!TextUtils.isEmpty(msg)) {
            confDetailView.showToast(msg, 2000, Gravity.CENTER);
        } else {
            confDetailView.showToast(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_fail_tip),
                    2000, Gravity.CENTER);
        }
    }

    /**
     * Picks the toast: an in-progress meeting says it has ended, and a series cancellation
     * overrides that. Cancelling an occurrence re-queries and stays unless the record lists
     * exactly one occurrence; everything else closes the page. For example, with 3 occurrences or
     * a missing list a sub cancel re-queries, and with exactly 1 it closes.
     */
    private void handleCancelConfSuccess(String type) {
        ErrorLogHelper.logError(LOG_TAG, " handleCancelConfSuccess ");
        String msg
                = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_success_tip);
        if (confDetail != null && confDetail.getConfStateType() == ConfState.CONF_STATE_GOING) {
            msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_is_ended);
        }

        if ("CANCEL_CYCLE_CONF".equals(type)) {
            msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_recurring_meeting_cancelled);
        }

        boolean hasSubCycleConf = confDetail != null && confDetail.getSubConfParam() != null &&
                confDetail.getSubConfParam().size() == 1;
        if ("CANCEL_SUB_CONF".equals(type) && !hasSubCycleConf) {
            // Passes showErrorToast as true so a failed refresh is reported to the user.
            queryConfInfo2(true);
        } else if (confDetailView != null) {
            confDetailView.finishWithResultOk();
        }
        ToastHelper.showMessage(msg, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    /**
     * The hidden form replaces each digit with an asterisk and leaves other characters as they
     * are, so "1234" shows as "****". A null password shows as empty.
     */
    @Override
    public void onHostPwdToggled(boolean isShowPwd) {
        if (confDetailView == null || confDetail == null) {
            return;
        }

        String pwdValue = confDetail.getHostPwd();
        confDetailView.setChairmanPwd(isShowPwd ? pwdValue
                : (pwdValue != null ? pwdValue.replaceAll("\\d", "*") : ""));
    }

    /**
     * Reads the meeting id and hard-terminal options, keeps the buttons locked until the query
     * returns, registers for EventBus events, and starts the first query with errors shown. With
     * no intent or an empty id it returns before registering and before any query.
     */
    public void initDataWithIntent(Intent intent) {
        if (intent == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "initDataWithIntent error, for intent is null");
            return;
        }

        confId = intent.getStringExtra("confid");
        if (TextUtils.isEmpty(confId)) {
            ErrorLogHelper.logWarning(LOG_TAG, "initDataWithIntent error, for confId is empty");
            return;
        }

        orgId = intent.getStringExtra("orgId");
        number = intent.getStringExtra("number");
        numberType = intent.getIntExtra("numberType", 0);
        isInviteHardTerminal = intent.getBooleanExtra("isInviteHardTerminal", false);

        if (confDetailView != null) {
            if (confDetail != null) {
                confDetailView.setJoinConfBtnText(confDetail);
            }
            // Both buttons stay disabled until handleConfDetailResult re-enables them.
            confDetailView.setMoreBtnEnable(false);
            confDetailView.setJoinConfBtnEnable(false);
            if (DisplayUtils.isTablet(AppContext.getApplication())) {
                confDetailView.setScreenOrientation(4);
            }
        }

        // Boolean.parseBoolean returns false for a missing extra, so the share pop opens only when
        // the extra is the string true in any letter case.
        autoShowSharePop = Boolean.parseBoolean(intent.getStringExtra("autoShowSharePop"));
        // This is paired with EventBus.getDefault().unregister(this) in release(). It is reached only when the intent
        // carried a non-empty conf id.
        EventBus.getDefault().register(this);
        queryConfInfo2(true);
    }

    /**
     * Picks one join mode in priority order: a paired device joins through pairing, a
     * hard-terminal intent sends an invitation, an already connected meeting is resumed, and
     * otherwise a normal join runs after the network check.
     */
    @Override
    public void onJoinConfClick() {
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        ErrorLogHelper.logError(LOG_TAG, " join conf in conf detail ");
        if (isJoinPairConf()) {
            joinPairConf();
        } else if (shouldInviteHardTerminal()) {
            inviteHardTerminalJoinConf();
        } else if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            AppStateHolder.returnToConf();
        } else {
            joinNormalConf();
        }
    }

    @Override
    public void onAddAttendee() {
    }

    @Override
    public void onAttendeeDeleted(int position) {
    }

    /**
     * The QR screen gets the guest join link, and nothing opens while the record is missing.
     */
    @Override
    public void onQrCodeClick() {
        if (confDetailView != null && confDetail != null) {
            confDetailView.goRouteConfQrActivity(confDetail.getGuestJoinUri());
        }
    }

    /**
     * Opens the edit screen with the meeting id, the occurrence index and the edit type; the edit
     * itself happens on that screen.
     */
    @Override
    public void onEditSubConf(ConfEditType confEditType, int pos) {
        ErrorLogHelper.logError(LOG_TAG, " userClick edit btn ");
        if (confDetailView != null && confDetail != null) {
            confDetailView.goRouteEditConfActivity(confDetail.getConfId(), pos, confEditType);
        }
    }

    /**
     * pos -1 means the whole series; any other value means one occurrence. For an occurrence, its
     * time range and day overflow become the dialog subtitle, and an invalid index logs and stops.
     * The in-progress text for an occurrence is used only when pos is 0.
     */
    @Override
    public void onCancelSubConf(final int pos) {
        if (confDetailView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "mConfDetailView is null ");
            return;
        }

        ErrorLogHelper.logError(LOG_TAG, " cancel conf in conf list page ");
        boolean isSubCancel = pos != -1;
        boolean isConfGoing = false;
        String subConfInfo = "";
        String subConfTime = "";
        if (confDetail != null) {
            isConfGoing = confDetail.getConfStateType() == ConfState.CONF_STATE_GOING;
            if (isSubCancel) {
                SubCycleConfParam subCycleConfParam = null;
                if (confDetail.getSubConfParam() != null && pos > -1
                        && pos < confDetail.getSubConfParam().size()) {
                    subCycleConfParam = confDetail.getSubConfParam().get(pos);
                }
                if (subCycleConfParam == null) {
                    ErrorLogHelper.logWarning(LOG_TAG, " subCycleConfParam is null ");
                    return;
                }

                subConfTime = formatSubConfTime(subCycleConfParam);
                subConfInfo = formatSubConfDuration(subCycleConfParam);
            }
        }
        if (isSubCancel) {
            confDetailView.showConfirmDialogWithSubtitle(AppContextUtils.getContext().getString(
                    isConfGoing && pos == 0 ? HwmconfStringIds.hwmconf_cancel_ongoing_conf
                            : HwmconfStringIds.hwmconf_cancel_tips),
                    subConfTime, subConfInfo, (dialog, view, whichButton)
                            -> onCancelSubConfConfirm(pos, dialog, view, whichButton));
        } else {
            confDetailView.showOperationConfirmDialog(
                    AppContextUtils.getContext().getString(isConfGoing
                            ? HwmconfStringIds.hwmconf_recurring_cancel_confirmation
                            : HwmconfStringIds.hwmconf_recurring_confirm_cancel_recurring_meeting),
                    (dialog, view, whichButton)
                            -> onCancelCycleConfConfirm(dialog, view, whichButton));
        }
    }

    /**
     * Shows the recurring-occurrence list; updateBottomViews hides it again.
     */
    @Override
    public void onCycleViewClick() {
        UtReporter.getReportListener().reportObjectEvent("ConfDetail", "conf_info_enter_cycle_list", null);
        if (confDetailView != null) {
            confDetailView.updateCycleConfListOptions(View.VISIBLE);
        }
    }

    /**
     * Swaps the detail options for the caller count; updateBottomViews restores the default
     * layout.
     */
    @Override
    public void onParticipantsClick() {
        if (confDetailView != null) {
            confDetailView.updateConfDetailOptions(View.GONE);
            confDetailView.setCallerCount(View.VISIBLE);
        }
    }

    /**
     * Without a record, multi-share counts as unsupported.
     */
    @Override
    protected boolean isMultiShareEnabled() {
        return confDetail != null ? confDetail.getSupportMultiShare() : false;
    }

    /**
     * Submits an edit only when there is no confirmed list or the working list differs from it in
     * size. For example, 4 confirmed and 5 working triggers prepareEditConf, while a change that
     * keeps the size does not.
     */
    @Override
    protected void refreshAttendees() {
        if (attendees == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "attendeeModels is null");
            return;
        }

        if (attendees2 == null || attendees.size() != attendees2.size()) {
            prepareEditConf();
        }
    }

    /**
     * Undoes the registrations made in the constructor and initDataWithIntent, nulls the view so
     * pending callbacks stop touching the UI, and clears the sharing guard used by joinPairConf.
     */
    @Override
    public void release() {
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        confDetailView = null;
        ConfUIConfig.getInstance().setSharingEnabled(false);
        EventBus.getDefault().unregister(this);
        super.release();
    }

    /**
     * Restores the default bottom area: it hides the caller count and the recurring list and shows
     * the detail options again.
     */
    public void updateBottomViews() {
        if (confDetailView != null) {
            confDetailView.setCallerCount(View.GONE);
            confDetailView.updateCycleConfListOptions(View.GONE);
            confDetailView.updateConfDetailOptions(View.VISIBLE);
        }
    }

    /**
     * The join button is enabled exactly when a record exists; the button text is set even when
     * the record is null.
     */
    @Override
    public void onResume() {
        if (confDetailView == null) {
            return;
        }
        if (confDetail == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "mConfDetailModel is null");
            confDetailView.setJoinConfBtnEnable(false);
        } else {
            confDetailView.setJoinConfBtnEnable(true);
        }
        confDetailView.setJoinConfBtnText(confDetail);
    }

    public void onMoreBtnClick(View v) {
        ErrorLogHelper.logError(LOG_TAG, " userClick more btn ");
        showMoreMenu(v);
    }

    /**
     * The screenshot-protection row depends on the server type and the corporate config. The
     * watermark row is hidden only in FORBIDDEN_OPEN_WATERMARK mode.
     */
    public void updateWatermarkState() {
        if (confDetailView != null) {
            boolean result = ConfPermissionChecker.isSecuritySettingSupported(getLoginConfServerType(), getCorpConfig());
            WatermarkMode mode = ConfPermissionChecker.getWatermarkMode(getCorpConfig());
            confDetailView.setForbidScreenShotsAreaVisibility(result ? View.VISIBLE : View.GONE);
            confDetailView.setOpenWatermarkAreaVisibility(mode != WatermarkMode.FORBIDDEN_OPEN_WATERMARK
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * If a ConfBaseInfo was posted as sticky, it arrives when initDataWithIntent registers, so
     * basic data can show before the query returns. A partial record is built only when none
     * exists, so an existing query result is not overwritten. The view is still refreshed from the
     * event each time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeConfDetailModel(ConfBaseInfo confBaseInfo) {
        ErrorLogHelper.logError(LOG_TAG, "init confDetailInfo");
        if (confDetailView == null) {
            return;
        }
        if (confDetail == null) {
            confDetail = new ConfDetail();
            confDetail.setConfSubject(confBaseInfo.getConfSubject());
            confDetail.setConfId(confBaseInfo.getConfId());
            confDetail.setVmrConfId(confBaseInfo.getVmrConfId());
            confDetail.setHostPwd(confBaseInfo.getHostPwd());
            confDetail.setGuestPwd(confBaseInfo.getGuestPwd());
            confDetail.setAudiencePwd(confBaseInfo.getAudiencePwd());
            confDetail.setIsWebinar(confBaseInfo.getIsWebinar());
            confDetail.setStartTimeStamp(confBaseInfo.getStartTimeStamp());
            confDetail.setEndTimeStamp(confBaseInfo.getEndTimeStamp());
            confDetail.setSupportSummary(confBaseInfo.getSupportSummary());
            confDetail.setDefaultSummaryState(confBaseInfo.getDefaultSummaryState());
            confDetail.setAutoPublishSummary(confBaseInfo.getAutoPublishSummary());
        }

        confDetailView.setConfBaseInfo(confBaseInfo, isEnterpriseUser);
        updateMenuVisibility();
    }

    /**
     * isEnterpriseUser takes the value of isPublicRegister, and the incoming-view row is hidden
     * while it is true.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(CorpTypeInfo state) {
        ErrorLogHelper.logError(LOG_TAG, "subscriberEnterpriseTypeState. type:" + state.getCorpType());
        if (isEnterpriseUser != state.isPublicRegister()) {
            isEnterpriseUser = state.isPublicRegister();
        }
        if (confDetailView != null) {
            confDetailView.setConfAllowIncomingViewVisibility(isEnterpriseUser ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns empty when DateTimeUtils.daysBetween reports 0 days between the start and end.
     * Otherwise it returns the hwmconf_plus_day plural for that count. If either timestamp formats
     * to an empty string, the offset stays 0.
     */
    public String formatSubConfDuration(SubCycleConfParam subCycleConfParam) {
        String startTime = DateTimeUtils.formatUnixTime(subCycleConfParam.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        String endTime = DateTimeUtils.formatUnixTime(subCycleConfParam.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        int dayOffset = 0;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            dayOffset = DateTimeUtils.daysBetween(DateTimeUtils.parseDate(startTime, "yyyy-MM-dd HH:mm"),
                    DateTimeUtils.parseDate(endTime, "yyyy-MM-dd HH:mm"));
        }

        return dayOffset == 0 ? "" : AppContextUtils.getContext().getResources()
                .getQuantityString(StringResources.hwmconf_plus_day, dayOffset, dayOffset);
    }

    /**
     * Queries by the stored confId. Success replaces the record through handleConfDetailResult,
     * and failure goes to handleAuthResult, where showErrorToast also controls the token retry.
     */
    public void queryConfInfo2(boolean showErrorToast) {
        NativeSDK.getConfMgrApi().queryConfInfo(confId, new SdkCallback<ConfDetail>() {
            @Override
            public void onSuccess(ConfDetail confDetail) {
                handleConfDetailResult(confDetail);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                handleAuthResult(showErrorToast, sdkerr);
            }
        });
    }
}
