/*
 * Drives the join-meeting-by-ID screen: it loads and merges meeting history for the input field,
 * checks a typed meeting ID and the network, sends a JoinConfByIdParam to the native SDK, and
 * turns the SDK callback into view updates, dialogs and reported events. A join runs userJoinConf,
 * onNetworkChecked, buildAndJoin, joinConfById2, then handleJoinSuccess or handleJoinFailed. A
 * password failure opens a dialog whose confirm button loops back through doJoinConf. The fields
 * confId, nickname, micOn and cameraOn are written by userJoinConf and observeMediaSwitches and
 * read again on those retries. showErrorDialog and showConfirmDialog dismiss any dialog already
 * held before storing a new one.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import com.huawei.mmrallplatform.network.NetworkUtils;

public abstract class ConfJoinPresenter {
    private static final String TAG = "ws";

    /**
     * Receives every UI change; several handlers check it for null first because join results
     * arrive asynchronously.
     */
    private BaseJoinConfView view;

    /**
     * Site-configured camera and mic flags, defaulting to off and on; observeMediaSwitches
     * overwrites them when its queries emit, and each join ANDs them with the matching runtime
     * permission.
     */
    boolean cameraOn = false;

    boolean micOn = true;

    /**
     * Meeting ID and nickname of the last join that passed the digit check; doJoinConf reuses them
     * for password retries, and hasConfIdAndNickname tests both for emptiness.
     */
    String confId = "";

    String nickname = "";

    /**
     * History shown by the view; after a load it ends with an extra blank entry whenever it holds
     * any real ones.
     */
    protected List confInfoList;

    /**
     * The one dialog this presenter tracks, replaced by showErrorDialog and showConfirmDialog and
     * partly cleared by clearConfId.
     */
    private Dialog dialog;

    public ConfJoinPresenter(BaseJoinConfView view) {
        this.view = view;
        confInfoList = new ArrayList();
    }

    public void loadConfHistory() {
        // zip waits for one emission from each DAO and combines them with mergeConfLists; the
        // result is applied on the main thread, and an error is only logged, leaving confInfoList
        // as it was.
        Observable.zip(
                ConfUserDaoImpl.getInstance(AppContextUtils.getApplication()).queryConfList(),
                ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).queryConfList(),
                this::mergeConfLists).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateConfList,
                ConfJoinPresenter::logZipError);
    }

    public void userJoinConf(String confId, String nickname, String confPrefix, String confPassword, ConfigType configType) {
        // The click is reported before validation, so invalid IDs are counted too.
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        ErrorLogHelper.logError(TAG, " userClick enter conf by id confId: " + StringHelper.maskGeneric(confId));
        // A non-digit ID reports an interrupt and returns before the fields are written, so confId
        // and nickname keep their previous values.
        if (!StringHelper.isDigits(confId)) {
            ErrorLogHelper.logError(TAG, "confId contain other character or activity is null");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CONFID_ID_INVALID.getErrorCode(),
                    ConfErrorType.CONFID_ID_INVALID.getErrorDesc());
            return;
        }
        this.confId = confId;
        this.nickname = nickname;
        // Only cascading joins carry a prefix and password; userJoinConfCloud passes null for
        // both, and that branch never reads them.
        JoinConfParam joinConfParam = configType == ConfigType.CASCADING_TYPE_CONF ?
                new JoinConfParam(confId, nickname, confPrefix, confPassword) :
                new JoinConfParam(confId, nickname);
        // The network result is handled on the main thread; a check error goes to logJoinError,
        // which reports the same network interrupt code as a false result.
        ConfDetailLoader.getInstance().checkNetwork(view.getActivity()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                b -> onNetworkChecked(joinConfParam, configType, confId, b), e -> logJoinError(e));
    }

    public void userJoinConfCloud(String confId, String nickname) {
        userJoinConf(confId, nickname, null, null, ConfigType.CLOUD_TYPE_CONF);
    }

    public void showErrorDialog(String title, String msg, int type, DialogHelper.DialogButtonListener listener) {
        // Dismissing first keeps a new dialog from stacking over an old one that the field would
        // no longer reference.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = ConfUiManager.getDialogFactory().showSingleButtonDialog(title, msg, type, listener, view.getActivity());
    }

    protected void clearConfId() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "onClickClearConfId mJoinConfView empty");
            return;
        }

        if (confInfoList != null && confInfoList.size() > 0) {
            view.setConfHistoryBtnVisibility(0);
        }

        view.setClearConfIdBtnVisibility(8);
        view.resetInputLayout();
        // Only an EditDialog is dismissed here; an error dialog held in the same field stays open.
        if (dialog instanceof EditDialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    //观察入会界面的镜头和麦克风设置
    public void observeMediaSwitches(Intent intent) {
        // The two queries are independent and may emit in either order; each value lands in
        // cameraOn or micOn on the main thread, and a join started before they emit uses the
        // defaults.
        SiteConfig.getConfSysDao().isTurnOnCamera()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCameraOn, ConfJoinPresenter::logCameraSwitchError);
        SiteConfig.getConfSysDao().isTurnOnMic()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setMicOn, ConfJoinPresenter::logMicSwitchError);
    }

    protected void deleteConfHistory() {
        // merge forwards items from both deletes as they arrive, so onHistoryDeleted may run for
        // an item from either DAO; a repeat run just clears an already empty list and resends it.
        // Errors are only logged.
        Observable.merge(
                ConfUserDaoImpl.getInstance(AppContextUtils.getApplication()).deleteConfList(),
                ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).deleteConfList())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHistoryDeleted, ConfJoinPresenter::logDeleteError);
    }

    private void onHistoryDeleted(Boolean b) {
        if (confInfoList != null) {
            confInfoList.clear();
        }

        if (view != null) {
            view.setConfHistoryBtnVisibility(8);
            // The view gets the emptied list, without the trailing blank entry that updateConfList
            // adds.
            view.showInputHistory(confInfoList);
        }
    }

    private static void logZipError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "onResume Observable.zip " + e.toString());
    }

    private static void logJoinError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "join conf failed: " + e.toString());
        UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                ConfErrorType.CONFID_NETWORK_ERROR.getErrorCode(),
                ConfErrorType.CONFID_NETWORK_ERROR.getErrorDesc());
    }

    private static void logDeleteError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "onClickClearConfHistory deleteConfList " + e.toString());
    }

    private static void logUpgradeError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    private static void logCheckUpgrade(UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logError(TAG, "checkUpgrade");
    }

    private static void logMicSwitchError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "initDataWithIntent getMicSwitch " + e.toString());
    }

    private static void logCameraSwitchError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "initDataWithIntent getCameraSwitch" + e.toString());
    }

    /**
     * The upgrade check's result is only logged through logCheckUpgrade; failures go to
     * logUpgradeError.
     */
    private static void onUpgradeConfirm(Dialog dialog, Button button, int i) {
        dialog.dismiss();
        VersionChecker.getInstance(AppContextUtils.getApplication())
                .checkUpgrade()
                .subscribe(ConfJoinPresenter::logCheckUpgrade, ConfJoinPresenter::logUpgradeError);
    }

    private void onPwdJoin(Dialog dialog, Button button, int i) {
        // The cast means these password handlers may only be attached to a dialog that is an
        // EditDialog.
        doJoinConf((EditDialog) dialog);
    }

    private void onPwdCancel(Dialog dialog, Button button, int i) {
        // Cancel on the wrong-password dialog re-enables joining only when both an ID and a
        // nickname are stored.
        view.setJoinConfBtnEnable(hasConfIdAndNickname());
        dialog.dismiss();
    }

    private void onNeedPwdJoin(Dialog dialog, Button button, int i) {
        doJoinConf((EditDialog) dialog);
    }

    private void onNeedPwdConfirm(Dialog dialog, Button button, int i) {
        view.setJoinConfBtnEnable(hasConfIdAndNickname());
        // Cancel on the first password prompt does the same and also posts the sticky
        // JoinStateEvent(true) used by the generic failure path.
        EventBus.getDefault().postSticky(new JoinStateEvent(true));
        dialog.dismiss();
    }

    private void setMicOn(Boolean isTurnOnMicfromSite) {
        micOn = isTurnOnMicfromSite;
    }

    private void setCameraOn(Boolean isTurnOnCameraFromSite) {
        cameraOn = isTurnOnCameraFromSite;
    }

    // 身份校验表单提交
    private void doJoinConf(EditDialog editDialog) {
        // Resubmits the join with the password typed into the dialog, reusing the stored confId,
        // nickname and media flags; unlike buildAndJoin it sets no prefix or cascading flag. A
        // null view returns before the dialog is dismissed, while an empty ID dismisses it and
        // shows a toast.
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "baseJoinConfView is null");
            return;
        }
        if (TextUtils.isEmpty(confId)) {
            if (editDialog != null) {
                editDialog.dismiss();
            }

            String notice = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_the_meeting_ID);
            view.showToast(notice, 0, Gravity.CENTER);
            ErrorLogHelper.logWarning(TAG, "onClickConfirm, mConfId is null");
            return;
        }

        // With no network the join button is re-enabled right away, and the dialog is still
        // dismissed at the end.
        if (NetworkUtils.getNetworkType(AppContextUtils.getApplication()) == NetworkType.NETWORK_NO) {
            view.showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error), 3000, Gravity.CENTER);
            view.setJoinConfBtnEnable(true);
        } else {
            view.setLoadingDialogVisible(false);
            // sdk 入会再次埋点
            PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
            JoinConfByIdParam joinConfByIdParam = new JoinConfByIdParam();
            // Mic and camera are requested only when the site flag and the matching permission
            // both hold, so micOn true without audio permission joins muted; the speaker is always
            // requested on.
            joinConfByIdParam.setConfPassword(editDialog.getInputText()).setConfId(confId).setNickname(nickname)
                    .setIsMicOn(micOn && PermissionUtil.hasPermission("AUDIO_PERMISSION"))
                    .setIsSpkOn(true)
                    .setIsCamOn(cameraOn && PermissionUtil.hasCameraPermission())
                    .setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());
            joinConfById2(joinConfByIdParam);
        }
        editDialog.dismiss();
    }

    private void showConfirmDialog(String title, String tipText, String secure, final DialogHelper.DialogButtonListener cancelButtonListener, final DialogHelper.DialogButtonListener confirmButtonListener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Builds a secure numeric-password input; cancelButtonListener goes to the cancel button
        // and confirmButtonListener to the default one. setMaxLines gets 8 when secure is empty,
        // as on the first password prompt, and 0 when an error line is passed, as in
        // showWrongPasswordDialog.
        dialog = new DialogBuilder5(view.getActivity()).setSubmitText(title)
                .setTipText(tipText)
                .setIconSize(R.color.hwmconf_dialog_title_gray)
                .setMinHeight(R.dimen.hwmconf_sp_20)
                .setMinWidth(1)
                .setPadding(0, 0, 0, 0)
                .setTitle(secure)
                .setTextSize(R.dimen.hwmconf_sp_12)
                .setBackgroundRes(16)
                .setColor(4)
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                .setButtonWithWidth(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                        R.style.hwmconf_ClBtnTransBgGrayTxt,
                        cancelButtonListener)
                .setDefaultButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), confirmButtonListener)
                .setMaxLines(TextUtils.isEmpty(secure) ? 8 : 0)
                .setCancelableOutside(true)
                .setSecure(true).showDialog();
    }

    private void showTooEarlyDialog() {
        if (view != null) {
            // Cancel only dismisses; confirm dismisses and starts an upgrade check. With a null
            // view nothing is shown.
            view.showTwoButtonDialog(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_the_version_is_too_early),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                    (dialog, button, i) -> dialog.dismiss(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_version_dialog_yes),
                    ConfJoinPresenter::onUpgradeConfirm);
        }
    }

    private void joinConfById2(final JoinConfByIdParam param) {
        ErrorLogHelper.logError(ConfJoinPresenter.TAG, " doJoinConfById confId: " + param.getConfId());
        // The cascading flag is stored in ConfUIConfig before the SDK call; only the cascading
        // failure path resets it to false, while success and other failures leave it as set.
        ConfUIConfig.getInstance().setIsCascadingMeeting(param.getIsCascadingMeeting());
        NativeSDK.getConfMgrApi().joinConfById(param, new SdkCallbackWithErrorData() {
            public void onJoinFailed(SDKERR sdkerr, JoinConfFailedInfo info) {
                // Each failure is reported with the SDK error value and description first.
                // Cascading failures then go to handleConfNotFound, which handles only the two
                // not-found codes itself and passes every other code to handleJoinFailed.
                UtReporter.getReportListener().reportEventWithCode(param.getConfId(), 0, String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
                if (param.getIsCascadingMeeting()) {
                    handleConfNotFound(sdkerr, info);
                    ConfUIConfig.getInstance().setIsCascadingMeeting(false);
                    return;
                }
                handleJoinFailed(sdkerr, info);
            }

            public void onJoinSucceeded(JoinConfResultInfo info) {
                handleJoinSuccess(info);
            }

            // The generic SDK callbacks cast the payload and forward to the typed handlers; a
            // payload of another type would fail the cast.
            @Override
            public void onFailed(SDKERR sdkerr, Object o) {
                onJoinFailed(sdkerr, (JoinConfFailedInfo) o);
            }

            @Override
            public void onSuccess(Object o) {
                onJoinSucceeded((JoinConfResultInfo) o);
            }
        });
    }

    private void handleJoinSuccess(JoinConfResultInfo joinInfo) {
        ErrorLogHelper.logError(ConfJoinPresenter.TAG, " handleJoinConfSuccess ");
        // With a null result, confId1 stays empty.
        String confId1 = "";
        if (joinInfo != null) {
            confId1 = joinInfo.getConfId();
        }

        // The reported ID comes from the SDK result, or from the stored confId when local
        // recording is on; with stored "123", a null result and no recording, "" is reported.
        UtReporter.getReportListener().reportEventWithCode(!ConfUIConfig.getInstance().isLocalRecording() ? confId1 : confId, 0, "0", "");
        if (view != null) {
            view.dismissLoadingDialogSafely();
            view.closePage();
        }

        AppStateHolder.onJoinConfSuccess(joinInfo);
    }

    private void handleJoinFailed(SDKERR errCode, JoinConfFailedInfo joinFailedInfo) {
        ErrorLogHelper.logError(ConfJoinPresenter.TAG, " handleJoinConfFailed retCode: " + errCode);
        // Need-password and not-found codes open password dialogs and return before JoinStateEvent
        // is posted; an invalid token posts TokenInvalidEvent and returns without a message or
        // re-enabling the join button.
        if (errCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD) {
            handleJoinConfNeedPwdNotify();
            return;
        }

        if (errCode == SDKERR.CMS_CONF_DATA_NOT_FOUND || errCode == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED) {
            showWrongPasswordDialog();
        } else {
            if (errCode == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
                ErrorLogHelper.logError(ConfJoinPresenter.TAG, "handleJoinConfFailed token invalid");
                EventBus.getDefault().post(new TokenInvalidEvent(""));
                return;
            }

            EventBus.getDefault().postSticky(new JoinStateEvent(true));
            // The message is looked up by code, with two codes overridden by fixed strings; if it
            // is still empty, a generic join-failure text is used, the fallback is reported by
            // code, and the text is posted as a sticky OperationResult2.
            String errorMsg = ErrorCodeMessages.getErrorMessage(errCode);
            if (errCode == SDKERR.CMS_CONF_LINK_LOGIN_LOCKED) {
                errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_input_tomuch_error_pwd);
            } else if (errCode == SDKERR.SDK_ACCESS_ERROR) {
                errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_sip_disconnect_join_error);
            }

            if (TextUtils.isEmpty(errorMsg)) {
                ErrorCodeMessages.reportError("ut_event_join_conf_fail_common_prompt", errCode.getValue());
                errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
                EventBus.getDefault().postSticky(new OperationResult2(errorMsg, FeedbackType.QUICK_FEEDBACK_JOIN_CONF_FAIL, errorMsg, errCode));
            }
            showJoinError(errCode, errorMsg, joinFailedInfo);
        }
    }

    private void handleConfNotFound(SDKERR errCode, JoinConfFailedInfo info) {
        // For cascading joins, the two not-found codes show a toast and re-enable joining instead
        // of the password dialog that handleJoinFailed would open.
        if (errCode == SDKERR.CMS_CONF_DATA_NOT_FOUND || errCode == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED) {
            if (view != null) {
                String idPasswordError = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_id_psd_not_exist);
                view.dismissLoadingDialogSafely();
                view.showToast(idPasswordError, 3000, Gravity.CENTER);
                view.setJoinConfBtnEnable(true);
            }
        } else {
            handleJoinFailed(errCode, info);
        }
    }

    private void showJoinError(SDKERR errCode, String err, JoinConfFailedInfo joinConfFailedInfo) {
        ErrorLogHelper.logError(ConfJoinPresenter.TAG, " handleErrorMsg err: " + err);
        if (view != null) {
            // Loading is dismissed and joining re-enabled before any branch; the branch order then
            // picks conflict handling, the too-early version dialog, nothing local for
            // remote-configured codes, and only then a dialog or toast.
            view.dismissLoadingDialogSafely();
            view.setJoinConfBtnEnable(true);
            if (errCode == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
                ConfJoinConflictHandler.joinConflictFromFailure(joinConfFailedInfo);
            } else if (errCode == SDKERR.CMS_CLIENT_NOT_SUPPORT) {
                showTooEarlyDialog();
            } else if (RemoteErrorChecker.isRemoteError(errCode.getValue())) {
                ErrorLogHelper.logError(ConfJoinPresenter.TAG, "find match error code from remote json, do not show local message!");
            } else {
                if (ConfErrorCodes.CONF_ERRORS.contains(errCode)) {
                    // Codes in CONF_ERRORS use a single-button dialog with the message as its
                    // title; other codes except the external-corp one fall through to a toast.
                    showErrorDialog(err, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), 3, null);
                } else if (errCode == SDKERR.CMS_NOT_ALLOW_JOIN_EXTERNAL_CROP_CONF) {
                    ConfConflictDialogs.showNotAllowJoinExternalConfDialog();
                } else {
                    view.showToast(err, 3000, Gravity.CENTER);
                }
            }
        }
    }

    // 手动输入密码点击
    private void handleJoinConfNeedPwdNotify() {
        // Opens the first password prompt with an empty secure text; its cancel goes to
        // onNeedPwdConfirm and its confirm to onNeedPwdJoin.
        ErrorLogHelper.logError(ConfJoinPresenter.TAG, " handleJoinConfNeedPwdNotify ");
        if (view != null) {
            String inputPwd = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_title);
            String inputAgain = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_hint);
            view.dismissLoadingDialogSafely();
            showConfirmDialog(inputPwd, inputAgain, "", this::onNeedPwdConfirm, this::onNeedPwdJoin);
        }
    }

    private void onNetworkChecked(JoinConfParam joinConfParam, ConfigType configType, String confId, Boolean isNetConnect) {
        // A null or false check result, or a missing param, reports a network interrupt and stops;
        // the loading dialog and join button are left untouched.
        if (isNetConnect == null || !isNetConnect || joinConfParam == null) {
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CONFID_NETWORK_ERROR.getErrorCode(),
                    ConfErrorType.CONFID_NETWORK_ERROR.getErrorDesc());
            UtReporter.getReportListener().reportEventWithCode(confId, 0, "", "检查网络连接失败");
            return;
        }
        // micOn and cameraOn are read here, after the network check, not when the user clicked.
        buildAndJoin(joinConfParam, configType, micOn, cameraOn);
    }

    private void buildAndJoin(JoinConfParam joinConfParam, ConfigType configType, boolean micOn, boolean cameraOn) {
        ErrorLogHelper.logError(ConfJoinPresenter.TAG, "enter joinConfById ");
        if (view != null) {
            // The join button is disabled before the SDK call; the failure handlers re-enable it.
            view.setLoadingDialogVisible(false);
            view.setJoinConfBtnEnable(false);
        }
        JoinConfByIdParam joinConfByIdParam = new JoinConfByIdParam();
        if (joinConfParam != null) {
            // The password defaults to empty and is replaced only for cascading joins, together
            // with the prefix and cascading flag.
            joinConfByIdParam.setConfPassword("").setConfId(joinConfParam.getConfId()).setNickname(joinConfParam.getNickname())
                    .setIsMicOn(micOn && PermissionUtil.hasPermission("AUDIO_PERMISSION"))
                    .setIsSpkOn(true)
                    .setIsCamOn(cameraOn && PermissionUtil.hasCameraPermission())
                    .setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());
            if (configType == ConfigType.CASCADING_TYPE_CONF) {
                joinConfByIdParam.setConfPrefix(joinConfParam.getConfPrefix());
                joinConfByIdParam.setIsCascadingMeeting(true);
                joinConfByIdParam.setConfPassword(joinConfParam.getConfPassword());
            }

            // A non-empty stored nickname replaces the one in joinConfParam; userJoinConf sets
            // both from the same argument.
            if (!TextUtils.isEmpty(nickname)) {
                joinConfByIdParam.setNickname(nickname);
            }
        }

        joinConfById2(joinConfByIdParam);
    }

    private void showWrongPasswordDialog() {
        if (view != null) {
            String secureAccess = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_title);
            String inputAgain = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_hint);
            String idPasswordError = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_id_psd_not_exist);
            view.dismissLoadingDialogSafely();
            // Passing the ID-or-password error text as secure gives this dialog 0 max lines;
            // cancel goes to onPwdCancel.
            showConfirmDialog(secureAccess, inputAgain, idPasswordError, this::onPwdCancel, this::onPwdJoin);
        }
    }

    /**
     * The system DAO's entries are compared with equals on their confId and confName, so those
     * must be non-null.
     */
    private ConfListDaoModel mergeConfLists(ConfListDaoModel confUserDaoModel, ConfListDaoModel confSysDaoModel) {
        ConfListDaoModel confListDaoModel = new ConfListDaoModel();
        confListDaoModel.setConfInfoDaoModels(new ArrayList<>());
        if (confUserDaoModel.getConfInfoDaoModels() != null && confUserDaoModel.getConfInfoDaoModels().size() > 0) {
            confListDaoModel.getConfInfoDaoModels().addAll(confUserDaoModel.getConfInfoDaoModels());
        }

        // User history comes first, then system entries top it up to 5. Example: user has 3,
        // system has [A, equal in ID and name to a user entry, B, C, D]; A is skipped, B and C are
        // added, the loop stops at 5 and D is dropped. A user list longer than 5 is cut to its
        // first 5; exactly 5 is kept as is.
        if (confListDaoModel.getConfInfoDaoModels().size() < 5) {
            if (confSysDaoModel.getConfInfoDaoModels() != null && confSysDaoModel.getConfInfoDaoModels().size() > 0) {
                boolean isContain = false;
                for (int i = 0; i < confSysDaoModel.getConfInfoDaoModels().size() && confListDaoModel.getConfInfoDaoModels().size() < 5; ++i) {
                    ConfInfoDaoModel localInfo = confSysDaoModel.getConfInfoDaoModels().get(i);
                    for (ConfInfoDaoModel userInfo : confListDaoModel.getConfInfoDaoModels()) {
                        if (localInfo.getConfId().equals(userInfo.getConfId()) && localInfo.getConfName().equals(userInfo.getConfName())) {
                            isContain = true;
                            break;
                        }
                    }

                    if (!isContain) {
                        confListDaoModel.getConfInfoDaoModels().add(localInfo);
                    }

                    // Reset for each system entry so one duplicate does not block the entries
                    // after it.
                    isContain = false;
                }
            }
        } else if (confListDaoModel.getConfInfoDaoModels().size() > 5) {
            confListDaoModel.setConfInfoDaoModels(confListDaoModel.getConfInfoDaoModels().subList(0, 5));
        }

        return confListDaoModel;
    }

    private void updateConfList(ConfListDaoModel confListDaoModel) {
        if (confListDaoModel == null) {
            ErrorLogHelper.logWarning(TAG, "confListDaoModel is null");
            return;
        }

        // The history button is set only when entries exist and no ID has been stored yet.
        confInfoList.clear();
        if (confListDaoModel.getConfInfoDaoModels() != null && !confListDaoModel.getConfInfoDaoModels().isEmpty()) {
            confInfoList.addAll(confListDaoModel.getConfInfoDaoModels());
            if (TextUtils.isEmpty(confId) && view != null) {
                view.setConfHistoryBtnVisibility(0);
            }
        }

        if (!confInfoList.isEmpty()) {
            // One blank entry is appended to a non-empty list: 2 stored meetings give 3 items,
            // while an empty list stays empty.
            confInfoList.add(new ConfInfoDaoModel("", ""));
        }

        if (view != null) {
            view.showInputHistory(confInfoList);
        }
    }

    private boolean hasConfIdAndNickname() {
        // True only when both are non-empty; confId "123" with nickname "" gives false.
        boolean isMeetingNumberEmpty = TextUtils.isEmpty(confId);
        boolean isUserNicknameEmpty = TextUtils.isEmpty(nickname);
        return !isMeetingNumberEmpty && !isUserNicknameEmpty;
    }
}
