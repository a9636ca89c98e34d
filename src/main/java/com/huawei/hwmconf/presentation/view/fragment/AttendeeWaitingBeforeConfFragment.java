/*
 * Shows a guest waiting screen until a meeting can start, and lets the guest retry joining with a
 * password or leave. The SDK's waiting info is read once when the view is created and again on
 * every state change, then drives the title, the start time and the earliest join time. The state
 * callback is registered in onAttach and removed in onDetach. Password prompts come from the state
 * callback or from a failed join, and their confirm buttons feed joinConfWithPassword, which calls
 * doJoinConfById. Join failures are routed to another password prompt or an error dialog, and
 * cancelling any of these dialogs calls leaveConf2, which clears the conference UI resources.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.JoinFailureReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.GuestWaitingBeforeConfInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import java.util.Date;
import java.util.TimeZone;
import unnamed.AppContextUtils;
import unnamed.ConfMessageHandler;
import unnamed.ConfUiManager;
import unnamed.DateTimeUtils;
import unnamed.DialogBuilder5;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.EditDialog;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import unnamed.FeedbackType;
import unnamed.HwmconfStringIds;
import unnamed.MyInfoCache;
import unnamed.OperationResult2;
import unnamed.PrivateSdkApi;
import unnamed.RemoteErrorChecker;
import unnamed.UtReporter;
import unnamed.ViewIds;
import org.greenrobot.eventbus.EventBus;

public class AttendeeWaitingBeforeConfFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = AttendeeWaitingBeforeConfFragment.class.getSimpleName();

    private View rootView;
    private ImageView backgroundImage;
    private TextView startTimeTips;
    private TextView startTimeText;
    private TextView canJoinTimeTips;
    private TextView canJoinTimeText;
    private TextView titleText;
    /**
     * At most one dialog is held here: showConfirmDialog and showErrorDialog each dismiss and drop
     * the current one before building a new one, so prompts replace each other instead of
     * stacking.
     */
    private Dialog dialog;

    /**
     * Lives only between onAttach and onDetach; it refreshes the screen first and only then checks
     * whether the SDK result needs a password prompt.
     */
    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {

        @Override
        public void onGuestWaitingBeforeConfInfoChanged(GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo) {
            if (guestWaitingBeforeConfInfo == null) {
                ErrorLogHelper.logWarning(TAG, "onGuestWaitingBeforeConfInfoChanged, guestWaitingBeforeConfInfo null!");
                return;
            }

            updateWaitingInfo(guestWaitingBeforeConfInfo);

            // Both a failed participant authentication and a missing password lead to the same
            // prompt with an empty title; its cancel leaves the meeting and its confirm retries
            // the join with the typed text.
            if ((guestWaitingBeforeConfInfo.getResult() == SDKERR.CMS_PARTICIPANT_AUTHENTICATION_FAILED)
                || (guestWaitingBeforeConfInfo.getResult() == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD)) {
                String strError = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_password_error);
                String strPasswordHint = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_hint);
                showConfirmDialog(strError, strPasswordHint, "", this::onPasswordCancel, this::onPasswordConfirm);
            }
        }

        // These handlers belong to the anonymous callback, so the method references above resolve
        // here rather than to the fragment's identically shaped handlers.
        private void onPasswordCancel(Dialog dialog, Button button, int which) {
            dialog.dismiss();
            leaveConf2();
        }

        private void onPasswordConfirm(Dialog dialog, Button button, int which) {
            joinConfWithPassword((EditDialog) dialog);
        }

    };

    /**
     * Builds a password input dialog: the left button shows the cancel string and runs
     * leftCallback, and the right, default button shows the confirm string and runs rightCallback.
     */
    private void showConfirmDialog(String submitText, String tipText, String title,
        DialogHelper.DialogButtonListener leftCallback, DialogHelper.DialogButtonListener rightCallback) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new DialogBuilder5(getContext())
            .setSubmitText(submitText)
            .setTipText(tipText)
            .setIconSize(R.color.hwmconf_dialog_title_gray)
            .setMinHeight(R.dimen.hwmconf_sp_18)
            .setMinWidth(1)
            .setPadding(0, 0, 0, 0)
            .setTitle(title)
            .setTextSize(R.dimen.hwmconf_sp_12)
            .setBackgroundRes(16)
            .setColor(4)
            .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            .setButtonWithWidth(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                R.style.hwmconf_ClBtnTransBgGrayTxt, leftCallback).setDefaultButton(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), rightCallback)
            .setMaxLines(TextUtils.isEmpty(title) ? 8 : 0)
            .setCancelableOutside(true)
            .setSecure(true)
            .showDialog();
    }

    /**
     * Sends the join request and reports the outcome under the same event name, with the error
     * value and description on failure or "0" on success.
     */
    private void doJoinConfById(JoinConfByIdParam param) {
        ErrorLogHelper.logError(TAG, "WaitingBeforeConf, doJoinConfById confId: " + param.getConfId() + ", isCamOn: "
            + param.getIsCamOn() + ", isMicOn: " + param.getIsMicOn());

        NativeSDK.getConfMgrApi().joinConfById(param, new SdkCallbackWithErrorData<JoinConfResultInfo,
            JoinConfFailedInfo>() {
            @Override
            public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                handleJoinConfSuccess(joinConfResultInfo);
            }

            @Override
            public void onFailed(SDKERR sdkerr, JoinConfFailedInfo joinResultInfo) {
                UtReporter.getInstance().reportEvent("ut_event_join_result", param.getConfId(), 0, String.valueOf(sdkerr.getValue()),
                    sdkerr.getDescription());
                handleJoinConfFailed(sdkerr, joinResultInfo);
            }
        });
    }

    /**
     * Shows errorMessage in a single-button dialog whose button leaves the meeting; retCode and
     * joinConfFailedInfo are not used here.
     */
    private void handleErrorMsg(SDKERR retCode, String errorMessage, JoinConfFailedInfo joinConfFailedInfo) {
        ErrorLogHelper.logError(TAG, "waitingBeforeConf, handleErrorMsg err: " + errorMessage);
        showErrorDialog(errorMessage, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                3, this::onErrorDialogConfirm);
    }

    /**
     * The order of checks matters: the password cases return first without looking up or reporting
     * any message, and the remote-error check runs after the feedback event is posted, so those
     * two RTC codes post feedback even when the local dialog is skipped.
     */
    private void handleJoinConfFailed(SDKERR retCode, JoinConfFailedInfo joinConfFailedInfo) {
        ErrorLogHelper.logError(TAG, "waitingBeforeConf, handleJoinConfFailed retCode: " + retCode);

        if (retCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD) {
            showNeedPasswordDialog();
            return;
        }

        // Both of these codes are treated as a wrong password and get the prompt whose title asks
        // for the correct password.
        if ((retCode == SDKERR.CMS_CONF_DATA_NOT_FOUND) || (retCode == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED)) {
            showWrongPasswordDialog();
            return;
        }

        String tempErrMsg = ErrorCodeMessages.getErrorMessage(retCode);
        // Lock codes and the access error replace the looked-up text with fixed strings.
        if ((retCode == SDKERR.CMS_CONF_LINK_LOGIN_LOCKED) || (retCode == SDKERR.CMS_CONF_ANONYMOUS_LOGIN_LOCKED)) {
            tempErrMsg = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_input_tomuch_error_pwd);
        } else if (retCode == SDKERR.SDK_ACCESS_ERROR) {
            tempErrMsg = AppContextUtils.getContext()
                .getString(HwmconfStringIds.hwmconf_sip_disconnect_join_error);
        }
        // When no text was found for the code, the code is reported and the generic join error
        // string is shown instead, so the dialog never shows an empty message.
        if (TextUtils.isEmpty(tempErrMsg)) {
            ErrorCodeMessages.reportError("ut_event_join_conf_fail_common_prompt", retCode.getValue());
            tempErrMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sip_disconnect_join_error);
        }
        if (retCode == SDKERR.RTC_SDK_SYNSEND_MSG_ERR || retCode == SDKERR.RTC_SDK_PARAM_ERROR) {
            EventBus.getDefault().post(new OperationResult2(tempErrMsg,
                    FeedbackType.QUICK_FEEDBACK_JOIN_CONF_FAIL, tempErrMsg, retCode));
        }
        // If the code matches a remote error, this method shows no dialog and does not leave the
        // meeting.
        if (RemoteErrorChecker.isRemoteError(retCode.getValue())) {
            ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
            return;
        }
        handleErrorMsg(retCode, tempErrMsg, joinConfFailedInfo);
    }

    /**
     * Same prompt as the state callback's, empty title included; it is reached when a join attempt
     * reports that a password is needed.
     */
    private void showNeedPasswordDialog() {
        ErrorLogHelper.logError(TAG, "waitingBeforeConf, handleJoinConfNeedPwdNotify ");
        String strError = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_password_error);
        String strPasswordHint = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_hint);
        showConfirmDialog(strError, strPasswordHint, "",
            this::onNeedPasswordCancel, this::onNeedPasswordConfirm);
    }

    /**
     * Differs from the need-password prompt only by a non-empty title, which also makes
     * showConfirmDialog pass 0 as the tip text's line limit.
     */
    private void showWrongPasswordDialog() {
        String strError = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinbeforehost_password_error);
        String strPasswordHint = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_hint);
        String strOkTips = AppContextUtils.getContext()
            .getString(HwmconfStringIds.hwmconf_joinbeforehost_enter_correct_password);
        showConfirmDialog(strError, strPasswordHint, strOkTips,
            this::onWrongPasswordCancel, this::onWrongPasswordConfirm);
    }

    /**
     * Only reports the result; a null result reports an empty conference id.
     */
    private void handleJoinConfSuccess(JoinConfResultInfo joinConfResultInfo) {
        ErrorLogHelper.logError(TAG, "waitingBeforeConf, handleJoinConfSuccess ");
        UtReporter.getInstance().reportEvent("ut_event_join_result", joinConfResultInfo != null ? joinConfResultInfo.getConfId() : "", 0,
            "0", "");
    }

    /**
     * Any orientation other than portrait counts as landscape: the background image sits 135dp
     * from the top in portrait and 25dp otherwise, converted to pixels for the current display.
     * The cast expects the image's parent to be a ConstraintLayout.
     */
    private void updateLayoutMargin(Configuration newConfig) {
        boolean isPortrait = (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        View view = backgroundImage;
        if (view != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lp.topMargin = DisplayUtils.dpToPxInt(getContext(), (isPortrait ? 135f : 25f));
            backgroundImage.setLayoutParams(lp);
        }
    }

    /**
     * Every cancel handler and the error dialog's button dismiss the dialog first and then leave
     * the meeting.
     */
    private void onErrorDialogConfirm(Dialog dialog, Button btn, int which) {
        dialog.dismiss();
        leaveConf2();
    }

    private void onNeedPasswordCancel(Dialog dialog, Button btn, int which) {
        dialog.dismiss();
        leaveConf2();
    }

    /**
     * Both confirm handlers cast to EditDialog because showConfirmDialog builds the dialog with an
     * input field; joinConfWithPassword dismisses it.
     */
    private void onNeedPasswordConfirm(Dialog dialog, Button btn, int which) {
        joinConfWithPassword((EditDialog) dialog);
    }

    private void onWrongPasswordCancel(Dialog dialog, Button btn, int which) {
        dialog.dismiss();
        leaveConf2();
    }

    private void onWrongPasswordConfirm(Dialog dialog, Button btn, int which) {
        joinConfWithPassword((EditDialog) dialog);
    }

    /**
     * Leaves the current meeting. Conference UI resources are cleared on both success and failure,
     * so the screen is torn down either way; a failure also reports the SDK error code.
     */
    private void leaveConf2() {
        NativeSDK.getEvvoVexApi().leaveConf(new SdkCallbackWrapper<Void>(new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                handleLeaveSuccess(aVoid);
            }

            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logWarning(TAG, "waitingBeforeConf, leaveConf onFailed ");
                UtReporter.getInstance().reportEvent("ut_event_sdk_error", error.getValue(), false);
                ConfUIConfig.getInstance().clearConfUIResource();
            }

            @Override
            public void onRemind(SDKERR sdkerr) {
            }
        }));
    }

    private void handleLeaveSuccess(final Void BO) {
        ErrorLogHelper.logError(TAG, "waitingBeforeConf, leaveConf onSuccess ");
        ConfUIConfig.getInstance().clearConfUIResource();
    }

    public static BaseFragment newInstance() {
        return new AttendeeWaitingBeforeConfFragment();
    }

    /**
     * Registers before calling super so that state changes are routed from the moment the fragment
     * is attached.
     */
    @Override
    public void onAttach(Context context) {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        super.onAttach(context);
    }

    /**
     * A tap anywhere on the root view dispatches this message id with no payload.
     */
    @Override
    public void onClick(View view) {
        ConfMessageHandler.getInstance().dispatchMessage(900002, null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutMargin(newConfig);
    }

    /**
     * The inflated view is kept and reused on later calls, so the view fields stay bound to the
     * same widgets. The margin and the waiting info are still refreshed on every call, because the
     * orientation or the SDK state may have changed while the view was detached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_attendee_waiting_before_conf, container, false);
            rootView.setOnClickListener(this);
            backgroundImage = rootView.findViewById(ViewIds.hwmconf_waiting_befor_conf_background);
            startTimeTips = rootView.findViewById(ViewIds.hwmconf_start_time_tips);
            startTimeText = rootView.findViewById(ViewIds.hwmconf_start_time_text);
            canJoinTimeTips = rootView.findViewById(ViewIds.hwmconf_can_join_time_tips);
            canJoinTimeText = rootView.findViewById(ViewIds.hwmconf_can_join_time_text);
            titleText = rootView.findViewById(ViewIds.hwmconf_waiting_before_conf_title);
        }

        Configuration newConfig = getContext().getResources().getConfiguration();
        updateLayoutMargin(newConfig);

        GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo = NativeSDK.getConfStateApi()
            .getGuestWaitingBeforeConfInfo();
        updateWaitingInfo(guestWaitingBeforeConfInfo);

        return rootView;
    }

    /**
     * Unregisters the callback so that no state change reaches this fragment after it is detached.
     */
    @Override
    public void onDetach() {
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        super.onDetach();
    }

    /**
     * Rebuilds the join request from the current SDK state plus the typed password. If the meeting
     * info or the waiting info is missing, the dialog is closed and no join is attempted. The
     * nickname falls back to an empty string when no cached contact model exists, the speaker is
     * always on, and the microphone and camera keep the states from the waiting info.
     */
    private void joinConfWithPassword(EditDialog dialog) {
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        ConfBaseInfo confBaseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo = NativeSDK.getConfStateApi()
            .getGuestWaitingBeforeConfInfo();
        if ((confBaseInfo == null) || (guestWaitingBeforeConfInfo == null)) {
            ErrorLogHelper.logWarning(TAG, "onClickConfirm, but meetingInfo or guestWaitingBeforeConfInfo is null!");
            dialog.dismiss();
            return;
        }
        MyInfoCache myInfo = MyInfoCache.getInstance(AppContextUtils.getApplication());
        CorporateContactInfoModel infoModel = myInfo.getCachedMyInfoModel();
        JoinConfByIdParam param = new JoinConfByIdParam();
        param.setConfPassword(dialog.getInputText())
            .setConfId(confBaseInfo.getConfId())
            .setNickname(infoModel == null ? "" : infoModel.getName())
            .setIsMicOn(guestWaitingBeforeConfInfo.getIsMicOn())
            .setIsSpkOn(true)
            .setIsCamOn(guestWaitingBeforeConfInfo.getIsCamOn());

        doJoinConfById(param);
        // Dismissed after the request is handed to the SDK, so its result arrives through the
        // callbacks in doJoinConfById.
        dialog.dismiss();
    }

    /**
     * Does nothing when the info is null, so the screen keeps whatever it showed before. The title
     * depends only on whether the failure reason is a meeting-room conflict.
     */
    private void updateWaitingInfo(GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo) {
        if (guestWaitingBeforeConfInfo == null) {
            ErrorLogHelper.logWarning(TAG, "waitingBeforeConf, guestWaitingBeforeConfInfo is null!");
            return;
        }
        if (titleText != null) {
            int id = (guestWaitingBeforeConfInfo.getFailureReason()
                == JoinFailureReason.JOIN_FAILURE_REASON_VMR_CONFLICT)
                    ? HwmconfStringIds.hwmconf_joinbeforehost_host_in_the_meeting
                    : HwmconfStringIds.hwmconf_joinbeforehost_wait_host;
            titleText.setText(id);
        }
        long startTimeStamp = guestWaitingBeforeConfInfo.getStartTimeStamp();
        ErrorLogHelper.logError(TAG, "guestWaitingBeforeConfInfo, startTime is " + startTimeStamp
                + ", allowGuestStartConf " + guestWaitingBeforeConfInfo.getAllowGuestStartConf()
                + ", allowGuestStartConfTime " + guestWaitingBeforeConfInfo.getAllowGuestStartConfTime());
        // A zero start time hides both the start time rows and the join time rows.
        if (startTimeStamp == 0) {
            setTimeTipsVisibility(View.GONE);
        } else {
            // Showing all rows first is then narrowed below: the join time rows are hidden again
            // unless the guest may start the meeting with a positive lead time.
            setTimeTipsVisibility(View.VISIBLE);
            // timestamps are in seconds
            Date startTime = new Date(startTimeStamp * 1000);
            String formatStartTime = DateTimeUtils
                .formatDateInZone(startTime, "yyyy/MM/dd HH:mm", TimeZone.getDefault());
            if (startTimeText != null) {
                startTimeText.setText(" " + formatStartTime);
            }
            if (!guestWaitingBeforeConfInfo.getAllowGuestStartConf()
                || (guestWaitingBeforeConfInfo.getAllowGuestStartConfTime() <= 0)) {
                setCanJoinTimeVisibility(View.GONE);
            } else {
                // the allowed lead time is given in minutes
                long canJoinTime = startTimeStamp - guestWaitingBeforeConfInfo
                    .getAllowGuestStartConfTime() * 60;
                Date canJoinTimeDate = new Date(canJoinTime * 1000);
                String formatCanJoinTime = DateTimeUtils
                    .formatDateInZone(canJoinTimeDate, "yyyy/MM/dd HH:mm", TimeZone.getDefault());
                if (canJoinTimeText != null) {
                    canJoinTimeText.setText(" " + formatCanJoinTime);
                }
            }
        }
    }

    /**
     * Applies one visibility to both the join time rows and the start time rows.
     */
    private void setTimeTipsVisibility(int visibility) {
        setCanJoinTimeVisibility(visibility);
        setStartTimeVisibility(visibility);
    }

    /**
     * Each widget is null-checked because these setters may run before onCreateView has bound the
     * fields.
     */
    private void setCanJoinTimeVisibility(int visibility) {
        if (canJoinTimeTips != null) {
            canJoinTimeTips.setVisibility(visibility);
        }
        if (canJoinTimeText != null) {
            canJoinTimeText.setVisibility(visibility);
        }
    }

    private void setStartTimeVisibility(int visibility) {
        if (startTimeTips != null) {
            startTimeTips.setVisibility(visibility);
        }
        if (startTimeText != null) {
            startTimeText.setVisibility(visibility);
        }
    }

    /**
     * Replaces any open dialog with a single-button dialog from the shared dialog factory, passing
     * alignment through unchanged.
     */
    private void showErrorDialog(String title, String okBtnText, int alignment,
        DialogHelper.DialogButtonListener callback) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = ConfUiManager.getDialogFactory()
            .showSingleButtonDialog(title, okBtnText, alignment, callback, getContext());
    }
}
