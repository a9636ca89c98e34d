/*
 * Drives an anonymous join-by-ID screen: it tracks the typed conference ID, nickname and
 * mic/camera switches, and turns a confirmed join into a native SDK call. A join runs through
 * onJoinConfirmed (force-update and digit checks, then a network check), onPermissionResult (mic
 * and camera only when permitted), anonymousJoinConfById (nickname checks, persistence, building
 * joinParam) and onConfirmJoin, which passes a JoinConfCallback to the SDK. That callback and the
 * inline one in confirmPasswordInput reach the private handlers through static bridge methods, and
 * handleJoinFailNotify then chooses phone verification, a password prompt that re-sends the same
 * joinParam, or an error message. onResume and onNewIntent reload the stored nickname and history,
 * and a sticky UpgradeEvent sets the force-update gate.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.hwmconf.presentation.view.JoinConfInputLayout;
import com.huawei.hwmconf.presentation.view.component.ConfAnonymousJoin;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;
import com.huawei.hwmconf.sdk.dao.model.ConfListDaoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the anonymous join screen. It is registered on EventBus from construction until
 * onViewDestroy, which also sets view to null, so most handlers return early once the view is
 * gone.
 */
public class AnonymousJoinPresenter implements ConfAnonymousJoin.AnonymousJoinListener, JoinConfInputLayout.ConfInputListener {
    /**
     * Log tag for every message here; JoinConfCallback reads it through getTag so both classes log
     * under the same tag.
     */
    private static final String TAG = "kb";
    private ConfViewCallback view;
    /**
     * Camera and mic switch states, defaulting to off and on; they are only requests, since
     * onPermissionResult also needs the matching permission before either reaches joinParam.
     */
    private boolean cameraOn = false;
    private boolean micOn = true;
    /**
     * nickName is the raw input text, not trimmed, and is what retry events carry; savedNickName
     * is the last non-empty value loaded from storage and lets anonymousJoinConfById skip
     * re-saving an unchanged name.
     */
    private String nickName = "";
    private String savedNickName = "";
    /**
     * Both come from intent extras in onNewIntent and may be null when an extra is absent; confId
     * is also set by typing and by onJoinConfirmed, and is checked with TextUtils.isEmpty, which
     * treats null as empty.
     */
    private String meetingDomain = "";
    private String confId = "";
    /**
     * True only when the last UpgradeEvent had getForceUpdate() equal to 1; together with a
     * non-null upgradeState it blocks onJoinConfirmed.
     */
    private boolean forceUpdate = false;
    /**
     * Built anew for each attempt in anonymousJoinConfById and then mutated by
     * confirmPasswordInput; handlePasswordRequired dereferences it, so it must be set before any
     * join result arrives.
     */
    private AnonymousJoinConfParam joinParam;
    private UpgradeEvent upgradeState;
    /**
     * History shown in the view: at most five stored conferences plus one trailing empty entry, or
     * an empty list when there is no history.
     */
    private List<ConfInfoDaoModel> confInfoList;

    public AnonymousJoinPresenter(ConfViewCallback view) {
        this.view = view;
        this.confInfoList = new ArrayList<>();
        // Registering here means a sticky UpgradeEvent posted earlier is delivered at once to
        // subscriberUpgradeState.
        EventBus.getDefault().register(this);
    }

    private static  void onCheckUpgradeError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * Handler for the upgrade button: it closes the dialog and starts a version check whose result
     * and error are only logged.
     */
    private static void onUpgradeConfirm(Dialog dialog, Button button, int id) {
        dialog.dismiss();
        VersionChecker.getInstance(AppContextUtils.getApplication()).checkUpgrade()
                .subscribe(upgradeInfo -> onCheckUpgradeResult(upgradeInfo),
                        throwable -> onCheckUpgradeError(throwable));
    }

    /**
     * Both scan-result dialogs just close on acknowledgement; no state or button changes.
     */
    private static void dismissScanFailedDialog(Dialog dialog, Button button, int id) {
        dialog.dismiss();
    }

    private static void dismissScanUnsupportedDialog(Dialog dialog, Button button, int id) {
        dialog.dismiss();
    }

    /**
     * Shown when the SDK asks for mobile verification: cancel re-enables the join button and posts
     * JoinStateEvent(true), while the next-step button stores a sticky retry event and routes to
     * phone verification.
     */
    private void showOverseasUnsafeDialog() {
        if (view == null) {
            return;
        }
        UtReporter.getReportListener().reportArrayEvent("ut_event_overseas_join_unsafe", null);
        view.showTwoButtonDialog(
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_overseas_join_unsafe),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text),
            (dialog, button, id) -> onUnsafeJoinCancel(dialog, button, id),
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_unsafe_meeting_next_step),
            (dialog, button, id) -> onUnsafeJoinNext(dialog, button, id)
        );
    }

    /**
     * Shows the outcome of a failure that needs no special flow. JoinStateEvent(true) is posted
     * before anything else, so listeners hear of it on every path, including the early returns;
     * the caller re-enables the join button after this returns, whichever branch ran.
     */
    private void handleJoinConfFailure(SDKERR result, JoinConfFailedInfo joinConfFailedInfo) {
        EventBus.getDefault().post(new JoinStateEvent(true));
        String errorMsg = ErrorCodeMessages.getErrorMessage(result);
        // A locked anonymous login replaces whatever mapped text was found with the
        // too-many-password-errors message.
        if (result == SDKERR.CMS_CONF_ANONYMOUS_LOGIN_LOCKED) {
            errorMsg = ErrorCodeMessages.getTooManyPasswordErrorsMessage();
        }

        // Only when no text was found for the code: the code's numeric value is reported, then a
        // generic join-failure tip is used.
        if (TextUtils.isEmpty(errorMsg)) {
            ErrorCodeMessages.reportError("ut_event_join_conf_fail_common_prompt", result.getValue());
            errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
        }

        // A conflict with an ongoing conference is passed on with the failure details, and no
        // message is shown here.
        if (result == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            ConfJoinConflictHandler.joinConflictFromFailure(joinConfFailedInfo);
            return;
        }

        // An unsupported client gets the version-too-early dialog, whose confirm button starts an
        // upgrade check.
        if (result == SDKERR.CMS_CLIENT_NOT_SUPPORT) {
            showVersionTooEarlyDialog();
            return;
        } else if (RemoteErrorChecker.isRemoteError(result.getValue())) {
            ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
        } else if (result == SDKERR.CMS_SHARE_WEBINAR_NOT_ENOUGH) {
            view.showTip(
                errorMsg,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                3,
                null
            );
        } else if (ConfErrorCodes.CONF_ERRORS.contains(result)) {
            view.showTwoButtonDialog(errorMsg,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                (dialog, button, id) -> dismissCodeErrorDialog(dialog, button, id),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_goto_login),
                (dialog, button, id) -> onGotoLogin(dialog, button, id)
            );
        } else if (result == SDKERR.CMS_WAITING_USER_LIMIT) {
            view.showTip(
                errorMsg,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know),
                3,
                null
            );
        } else {
            // Any remaining code ends in a centered toast with the resolved message.
            view.showToast(errorMsg, 3000, Gravity.CENTER);
        }
    }

    /**
     * Does nothing once the view is gone; the no button only closes the dialog and the yes button
     * runs onUpgradeConfirm.
     */
    private void showVersionTooEarlyDialog() {
        if (view != null) {
            view.showTwoButtonDialog(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_the_version_is_too_early),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                (dialog, button, id) -> dismissWaitingRoomDialog(dialog, button, id),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_version_dialog_yes),
                (dialog, button, id) -> onUpgradeConfirm(dialog, button, id)
            );
        }
    }

    // Accessors used by JoinConfCallback
    static AnonymousJoinConfParam getJoinConfParam(AnonymousJoinPresenter presenter) {
        return presenter.joinParam;
    }

    /**
     * Pushes stored nickname records to the view with one empty entry appended, matching the
     * trailing empty entry onConfListLoaded adds to conference history; when there are no records
     * the view's list is left as it was.
     */
    private void updateHistoryNickNames() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "updateHistoryNickName return");
            return;
        }

        List<String> names = NickNameUtils.getNickNameRecords();
        if (names != null && !names.isEmpty()) {
            names.add("");
            view.setNickNameHistory(names);
        }
    }

    /**
     * Static bridges let JoinConfCallback and the inline callback in confirmPasswordInput reach
     * the private result handlers.
     */
    static void handleAnonymousJoinFail(AnonymousJoinPresenter presenter, AnonymousJoinConfParam confParam,
            SDKERR result, JoinConfFailedInfo joinConfFailedInfo) {
        presenter.handleJoinFailNotify(confParam, result, joinConfFailedInfo);
    }

    static void handleAnonymousJoinSuccess(AnonymousJoinPresenter presenter, JoinConfResultInfo result) {
        presenter.handleJoinSuccessNotify(result);
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Final checks and the SDK call for one join attempt. An empty confId or a missing view
     * returns with no message. The trimmed nickname must be 1 to 64 characters, otherwise a
     * message is shown and an interrupt event reported. On success it disables the join button,
     * persists the name, builds a fresh joinParam with an empty password, and waits for server
     * info before onConfirmJoin calls the SDK.
     */
    private void anonymousJoinConfById(String confId, String nickName, boolean isMicOn, boolean isCamOn) {
        ErrorLogHelper.logError(TAG, "enter anonymousJoinConfConfById ");
        if (TextUtils.isEmpty(confId)) {
            return;
        }

        if (view == null) {
            return;
        }

        // Site configuration is reset before the nickname checks, so it is cleared even when the
        // attempt stops on a bad name.
        SiteConfig.getInstance().reset();

        // A null name stays null and is caught by the emptiness check next; a name of only spaces
        // trims to empty and is rejected the same way.
        String trimNickName = nickName != null ? nickName.trim() : null;
        if (TextUtils.isEmpty(trimNickName)) {
            // Dismissing this message re-enables the join button through onNickNameDialogDismiss.
            view.showMessage(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nick_name_cannot_empty),
                (dialog, button, id) -> onNickNameDialogDismiss(dialog, button, id)
            );
            UtReporter.getReportListener().reportShareEvent(
                "func_interrupt_join_conf",
                ConfErrorType.ANONYMOUS_NICKNAME_INVALID.getErrorCode(),
                "nickname is empty"
            );
            return;
        }

        // The limit counts characters after trimming, so a 64-character name passes and a
        // 65-character one is rejected; this dialog's dismiss handler only closes the dialog.
        if (trimNickName.length() > 64) {
            view.showMessage(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nick_name_too_long),
                (dialog, button, id) -> dismissNickNameTooLongDialog(dialog, button, id)
            );
            UtReporter.getReportListener().reportShareEvent(
                "func_interrupt_join_conf",
                ConfErrorType.ANONYMOUS_NICKNAME_INVALID.getErrorCode(),
                "nickname is too long"
            );
            return;
        }

        // The button stays disabled from here until a result handler or dialog handler enables it
        // again, so a second tap cannot start a parallel join.
        view.dismissAll();
        view.setJoinConfBtnEnable(false);
        // Compared with the stored name after trimming: with "Ann" stored, typing " Ann " writes
        // nothing and leaves the changed flag alone, though the record below is still saved.
        if (!trimNickName.equals(savedNickName)) {
            ConfSysDaoImpl.getInstance(AppContextUtils.getApplication())
                .saveNickName(trimNickName)
                .subscribe(
                    state -> onNickNameSaved(state),
                    e -> onSaveNickNameError(e)
                );
            PreferenceUtil.putBoolean(
                "mjet_preferences",
                "nickname changed",
                true,
                AppContextUtils.getApplication()
            );
        }
        NickNameUtils.saveNickNameRecord(trimNickName);

        joinParam = new AnonymousJoinConfParam();
        joinParam.setNickname(trimNickName);
        joinParam.setConfId(confId);
        // The first attempt carries an empty password; handlePasswordRequired uses the password's
        // state to tell a missing password from a rejected one.
        joinParam.setConfPassword("");
        joinParam.setIsCamOn(isCamOn);
        joinParam.setIsMicOn(isMicOn);
        joinParam.setIsSpkOn(true);
        joinParam.setIsNeedSmsVerify(ConfUiManager.getAutoRegisterConfig().isAutoRegister());
        joinParam.setForceDownGrade(ConfUiManager.getWebViewVersionInfo().isUnSupportLiveWebinar());
        // The SDK join only begins once the server info observable emits on the main thread; its
        // emitted value is passed to onConfirmJoin.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(isStaging -> onConfirmJoin(isStaging), throwable -> onJoinError(throwable));
    }

    /**
     * Handles the two password-related failure codes after refreshing the view; the branch depends
     * on the code and on whether joinParam's password passes StringHelper.isInvalid.
     */
    private void handlePasswordRequired(SDKERR result) {
        ErrorLogHelper.logError(TAG, " handleAnonyJoinConfNeedPwdNotify ");
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " handleAnonyJoinConfNeedPwdNotify mAnonymousJoinConfView is null");
            return;
        }

        String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_title);
        String confirm = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_input_pwd_hint);
        view.refreshView();
        // Traced: needs-password with no valid password shows the password input; either code with
        // a valid password, so the password just sent, shows the input again with the not-exist
        // error; not-found-or-auth-failed with no valid password only toasts and re-enables the
        // button.
        if (result != SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED || !StringHelper.isInvalid(joinParam.getConfPassword())) {
            if (StringHelper.isInvalid(joinParam.getConfPassword())) {
                view.showChoice(
                    title,
                    confirm,
                    (dialog, button, id) -> onPasswordInputCancel(dialog, button, id),
                    (dialog, button, id) -> onPasswordInputConfirm(dialog, button, id)
                );
            } else {
                String passwordError = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_id_psd_not_exist);
                view.refreshView();
                view.showConfirmDialog(
                    title,
                    confirm,
                    passwordError,
                    (dialog, button, id) -> onPasswordNotExistCancel(dialog, button, id),
                    (dialog, button, id) -> onPasswordNotExistConfirm(dialog, button, id)
                );
            }
        } else {
            showIdPasswordNotExist();
        }
    }

    /**
     * The toast uses the application context, so it shows even when the view is gone; only
     * re-enabling the button needs the view.
     */
    private void showIdPasswordNotExist() {
        String msg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_id_psd_not_exist);
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(msg).show();

        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "handleAnonyEnterConfPwdIncorrect return");
            return;
        }

        view.setJoinConfBtnEnable(true);
    }

    /**
     * Entry point for every anonymous join failure. The failure is reported with the conference ID
     * from confParam, or an empty ID when it is null, before the view check, so it is recorded
     * even after the screen is destroyed.
     */
    private void handleJoinFailNotify(AnonymousJoinConfParam confParam, SDKERR result, JoinConfFailedInfo joinConfFailedInfo) {
        ErrorLogHelper.logError(TAG, " handleAnonymousJoinConfFailNotify result: " + result);
        // UT 入会结果上报,入会失败
        UtReporter.getReportListener().reportEventWithCode(
            confParam != null ? confParam.getConfId() : "",
            2,
            String.valueOf(result.getValue()),
            result.getDescription()
        );
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " handleAnonymousJoinConfFailNotify mAnonymousJoinConfView is null ");
            return;
        }

        view.refreshView();
        // Only the last branch re-enables the join button directly; the other flows leave that to
        // their dialogs or to showIdPasswordNotExist.
        if (result == SDKERR.CMS_AUTH_NEED_MOBILE_VERIFY) {
            showOverseasUnsafeDialog();
        } else if (result == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD
            || result == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED) {
            handlePasswordRequired(result);
        } else if (result == SDKERR.CMS_AUTH_INVALID_UUID) {
            // The retry event is sticky so it outlives this screen for the verification flow; it
            // carries the presenter's fields, so the nickname is the untrimmed input rather than
            // the trimmed name in joinParam.
            EventBus.getDefault().postSticky(new JoinConfRetryEvent(confId, nickName, cameraOn, micOn, meetingDomain));
            view.goRoutePhoneVerificationActivity(true);
        } else {
            handleJoinConfFailure(result, joinConfFailedInfo);
            view.setJoinConfBtnEnable(true);
        }
    }

    /**
     * Reports success with code "0" before the view check, then refreshes the view and hands the
     * result to AppStateHolder only if the view still exists.
     */
    private void handleJoinSuccessNotify(JoinConfResultInfo result) {
        ErrorLogHelper.logError(TAG, "handleAnonymousJoinConfSuccessNotify ");
        // UT 入会结果上报,入会成功
        UtReporter.getReportListener().reportEventWithCode(
            result != null ? result.getConfId() : "",
            2,
            "0",
            ""
        );
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "handleAnonymousJoinConfSuccessNotify return");
            return;
        }

        view.refreshView();
        AppStateHolder.onAnonymousConfJoined(result);
    }

    private static void dismissCodeErrorDialog(Dialog dialog, Button button, int id) {
        dialog.dismiss();
    }

    /**
     * Routes to login without dismissing the dialog.
     */
    private void onGotoLogin(Dialog dialog, Button button, int id) {
        view.goRouteLoginActivity();
    }

    private static void dismissWaitingRoomDialog(Dialog dialog, Button button, int id) {
        dialog.dismiss();
    }

    private static void onCheckUpgradeResult(UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logError(TAG, "checkUpgrade");
    }

    /**
     * Loads the stored nickname asynchronously and applies it on the main thread; each call from
     * onResume or onNewIntent overwrites nickName and the input field, including anything typed
     * since.
     */
    private void observeNickName() {
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication())
            .getNickName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(nickname -> onNickNameLoaded(nickname), error -> onNickNameLoadError(error));
    }

    /**
     * Each link check needs the same fixed h5page prefix plus a marker anywhere in the string; a
     * null link is never a match.
     */
    private boolean isSynergismLink(String link) {
        return link != null && link.startsWith("cloudlink://meeting.example/h5page?") && link.contains("page=synergism");
    }

    private boolean isOpenMeetingFileListLink(String link) {
        return link != null && link.startsWith("cloudlink://meeting.example/h5page?")
            && link.contains("action=OPEN_MEETING_FILE_LIST");
    }

    private boolean isSaveMeetingFileLink(String link) {
        return link != null && link.startsWith("cloudlink://meeting.example/h5page?")
            && link.contains("action=SAVE_MEETING_FILE");
    }

    private static void onNickNameSaved(Boolean state) {
        ErrorLogHelper.logError(TAG, "saveNickName");
    }

    private static void onSaveNickNameError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * The timeout presenter is prepared before the SDK call so it is ready for the result; the
     * callback keeps this presenter and reads joinParam from it on failure.
     */
    private void onConfirmJoin(Boolean isStaging) {
        JoinConfTimeoutPresenter.getInstance().prepare();
        NativeSDK.getConfMgrApi().joinConfAnonymouslyById(joinParam,
            new JoinConfCallback(this));
    }

    private static void onJoinError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * Unlike the too-long message, dismissing the empty-name message re-enables the join button.
     */
    private void onNickNameDialogDismiss(Dialog dialog, Button button, int id) {
        dialog.dismiss();
        view.setJoinConfBtnEnable(true);
    }

    private static void dismissNickNameTooLongDialog(Dialog dialog, Button button, int id) {
        dialog.dismiss();
    }

    /**
     * The no-password dialog and the wrong-password dialog share the same handlers; cancel passes
     * false so the page stays open.
     */
    private void onPasswordInputCancel(Dialog dialog, Button button, int id) {
        cancelPasswordInput(dialog, false);
    }

    private void onPasswordInputConfirm(Dialog dialog, Button button, int id) {
        confirmPasswordInput(dialog);
    }

    private void onPasswordNotExistCancel(Dialog dialog, Button button, int id) {
        cancelPasswordInput(dialog, false);
    }

    private void onPasswordNotExistConfirm(Dialog dialog, Button button, int id) {
        confirmPasswordInput(dialog);
    }

    /**
     * An empty stored name falls back to the device name and leaves savedNickName unchanged; with
     * nothing ever stored, savedNickName is still empty, so the first join saves the device name
     * because it differs.
     */
    private void onNickNameLoaded(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            this.nickName = DeviceUtils.getDeviceName(AppContextUtils.getApplication());
        } else {
            this.nickName = nickname;
            this.savedNickName = nickname;
        }

        if (view != null) {
            view.setNickName(this.nickName);
        }
    }

    private static void onNickNameLoadError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * A false network check result ends the attempt silently. Each device is requested only if its
     * switch is on and its permission is held: with micOn true but no audio permission, the join
     * starts with the mic off.
     */
    private void onPermissionResult(String confId, Boolean state) {
        if (state) {
            anonymousJoinConfById(confId, nickName,
                micOn && PermissionUtil.hasPermission("AUDIO_PERMISSION"),
                cameraOn && PermissionUtil.hasPermission("CAMERA_PERMISSION"));
        }
    }

    /**
     * Network check errors only log and report an interrupt event; the button state is unchanged.
     */
    private static void onAnonymousJoinError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, "anonymous join conf failed: " + e.toString());
        UtReporter.getReportListener().reportShareEvent(
            "func_interrupt_join_conf",
            ConfErrorType.ANONYMOUS_NETWORK_ERROR.getErrorCode(),
            ConfErrorType.ANONYMOUS_NETWORK_ERROR.getErrorDesc()
        );
    }

    /**
     * Only a true result clears the history: the list is emptied, both history buttons are hidden
     * and the empty list is pushed to the view.
     */
    private void onDeleteConfListResult(Boolean state) {
        if (state) {
            if (confInfoList != null) {
                confInfoList.clear();
            }
            if (view != null) {
                view.setHistoryBtnUpVisibility(View.GONE);
                view.setHistoryBtnVisibility(View.GONE);
                view.setHistoryItems(confInfoList);
            }
        }
    }

    private static void onDeleteConfListError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * Rebuilds the history from storage. More than five entries are cut to the first five through
     * a subList view set back on the model, then one empty entry is appended when anything
     * remains: seven stored give six items, none stored gives an empty list.
     */
    private void onConfListLoaded(ConfListDaoModel confListDaoModel) {
        if (view == null) {
            return;
        }
        confInfoList.clear();
        if (confListDaoModel.getConfInfoDaoModels() != null && confListDaoModel.getConfInfoDaoModels().size() > 0) {
            if (confListDaoModel.getConfInfoDaoModels().size() > 5) {
                confListDaoModel.setConfInfoDaoModels(confListDaoModel.getConfInfoDaoModels().subList(0, 5));
            }
            confInfoList.addAll(confListDaoModel.getConfInfoDaoModels());
            // The history button is only revealed while no conference ID has been entered.
            if (TextUtils.isEmpty(confId)) {
                view.setHistoryBtnVisibility(View.VISIBLE);
            }
        }
        if (confInfoList.size() > 0) {
            confInfoList.add(new ConfInfoDaoModel("", ""));
        }

        view.setHistoryItems(confInfoList);
    }

    private static void onQueryConfListError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, " queryConfList error ");
    }

    /**
     * Cancel ends the attempt: the button is re-enabled and JoinStateEvent(true) is posted, as on
     * the other failure paths.
     */
    private void onUnsafeJoinCancel(Dialog dialog, Button button, int id) {
        dialog.dismiss();
        view.setJoinConfBtnEnable(true);
        EventBus.getDefault().post(new JoinStateEvent(true));
    }

    /**
     * Unlike the invalid-UUID path, which routes with true, this routes to verification with false
     * after storing the same retry event.
     */
    private void onUnsafeJoinNext(Dialog dialog, Button button, int id) {
        dialog.dismiss();
        EventBus.getDefault().postSticky(new JoinConfRetryEvent(confId, nickName, cameraOn, micOn, meetingDomain));
        view.goRoutePhoneVerificationActivity(false);
    }

    /**
     * Opens the QR scanner: without a current activity it reports an interrupt and stops; with
     * camera permission it opens at once; otherwise it asks for the permission with request code
     * 101, opening the scanner on grant and reporting an interrupt on denial.
     */
    public void onQrViewClick() {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            ErrorLogHelper.logWarning(TAG, "currentActivity is null");
            UtReporter.getReportListener().reportShareEvent(
                "func_interrupt_join_conf",
                ConfErrorType.ANONYMOUS_SCAN_VIEW_INVALID.getErrorCode(),
                ConfErrorType.ANONYMOUS_SCAN_VIEW_INVALID.getErrorDesc()
            );
            return;
        }

        if (PermissionChecker3.hasPermissionsSafe(currentActivity, "CAMERA_PERMISSION")) {
            UrlOpener.openUrl("cloudlink://hwmeeting/qrcode");
            return;
        }
        PermissionUtil.requestPermission(currentActivity, "CAMERA_PERMISSION", 101, new PermissionCallback() {
            @Override
            public void onDeny() {
                UtReporter.getReportListener().reportShareEvent(
                    "func_interrupt_join_conf",
                    ConfErrorType.ANONYMOUS_SCAN_NO_CAMERA_PERMISSION.getErrorCode(),
                    ConfErrorType.ANONYMOUS_SCAN_NO_CAMERA_PERMISSION.getErrorDesc()
                );
            }

            @Override
            public void onGrant() {
                UrlOpener.openUrl("cloudlink://hwmeeting/qrcode");
            }
        });
    }

    public void onViewDestroy() {
        EventBus.getDefault().unregister(this);
        view = null;
    }

    public void onViewPaused() {
    }

    /**
     * On each resume the join button is enabled only when the SDK reports no active conference and
     * a conference ID is present; the nickname is not checked here. Nickname and conference
     * history are both reloaded.
     */
    public void onResume() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "onResume return");
            return;
        }

        observeNickName();
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            if (TextUtils.isEmpty(confId)) {
                view.setJoinConfBtnEnable(false);
            } else {
                view.setJoinConfBtnEnable(true);
            }
        } else {
            view.setJoinConfBtnEnable(false);
        }

        updateHistoryNickNames();
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication())
            .queryConfList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(confListDaoModel -> onConfListLoaded(confListDaoModel), e -> onQueryConfListError(e));
    }

    public void onViewStopped() {
    }

    /**
     * Ends the password prompt without joining: it reports the cancel, re-enables the button,
     * posts JoinStateEvent(true) and closes the dialog; needUpdateView true also closes the page.
     * view must be non-null here.
     */
    public void cancelPasswordInput(Dialog dialog, boolean needUpdateView) {
        UtReporter.getReportListener().reportObjectEvent("AnonymousJoinConf","guest_password_cancel", null);
        view.setJoinConfBtnEnable(true);
        EventBus.getDefault().post(new JoinStateEvent(true));
        dialog.dismiss();
        if (needUpdateView) {
            view.closePage();
        }
    }

    /**
     * Retries the join with the typed password, reusing the current joinParam. The dialog must be
     * an EditDialog, since the password is read through a cast; the inline callback does the same
     * work as JoinConfCallback.
     */
    public void confirmPasswordInput(Dialog dialog) {
        UtReporter.getReportListener().reportObjectEvent("AnonymousJoinConf", "guest_password_comfirm",
            null);
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        view.dismissAll();
        // Storing the password in joinParam is what makes a further password failure take the
        // rejected-password branch in handlePasswordRequired.
        joinParam.setConfPassword(((EditDialog) dialog).getInputText());
        JoinConfTimeoutPresenter.getInstance().prepare();
        NativeSDK.getConfMgrApi()
            .joinConfAnonymouslyById(joinParam, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                @Override
                public void onFailed(SDKERR retCode, JoinConfFailedInfo failDetailInfo) {
                    ErrorLogHelper.logError(TAG, " anonymousJoinConf onFailed retCode: " + retCode);
                    ConfCallbackManager.getInstance().notifyJoinResult(null);
                    JoinConfTimeoutPresenter.getInstance()
                        .onConfEnded(2, retCode, failDetailInfo != null ? failDetailInfo.getConfId() : null);

                    handleAnonymousJoinFail(AnonymousJoinPresenter.this, joinParam, retCode, failDetailInfo);
                }

                @Override
                public void onSuccess(JoinConfResultInfo result) {
                    ErrorLogHelper.logError(TAG, " anonymousJoinConf onSuccess");
                    ConfCallbackManager.getInstance().notifyJoinResult(result);

                    handleAnonymousJoinSuccess(AnonymousJoinPresenter.this, result);
                }
            });
        // The dialog is dismissed only after the join request has been handed to the SDK.
        dialog.dismiss();
    }

    /**
     * Applies a new launch intent. When the view is gone the extras are ignored and confId and
     * meetingDomain keep their old values. Otherwise the switches are redrawn from state, the join
     * button is disabled, the history button hidden, and the scan button hidden unless the feature
     * flag is on and the device adapter allows it.
     */
    public void onNewIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        if (view != null) {
            view.setVisible(cameraOn);
            view.setMicSwitchChecked(micOn);

            meetingDomain = intent.getStringExtra("meetingDomain");
            confId = intent.getStringExtra("confId");

            observeNickName();
            view.setJoinConfBtnEnable(false);
            view.setHistoryBtnVisibility(View.GONE);
            view.setConfIdText(confId);
            boolean isSupported = DeviceAdapterFactory.getDeviceAdapter().isAllowed();
            AppConfig.getInstance();
            if (!AppConfig.isFeatureEnabled() || !isSupported) {
                view.setScanBtnVisibility(View.GONE);
            }

            view.adjustInputLayout();
        }
    }

    /**
     * Start of a user-confirmed join. A pending forced upgrade re-posts the upgrade event and
     * stops; an ID that StringHelper.isDigits rejects is reported and stops; otherwise the ID is
     * stored and a network check runs before onPermissionResult.
     */
    @Override
    public void onJoinConfirmed(final String confId) {
        PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
        ErrorLogHelper.logError(TAG, " userClick enter conf by id confId: " + StringHelper.maskGeneric(confId));
        if (forceUpdate && upgradeState != null) {
            ErrorLogHelper.logError(TAG, "onClickAnonymousJoinConfConfById can not EnterConfById when shouldForceUpdate is true");
            EventBus.getDefault().post(new UpgradeEvent(upgradeState.getUpgradeInfo(), true));
            UtReporter.getReportListener().reportShareEvent(
                "func_interrupt_join_conf",
                ConfErrorType.FORCE_UPDATE.getErrorCode(),
                "AnonymousJoinConfConfById interrupted by force update"
            );
            return;
        }

        if (!StringHelper.isDigits(confId)) {
            ErrorLogHelper.logError(TAG, "confId contain other character");
            UtReporter.getReportListener().reportShareEvent(
                "func_interrupt_join_conf",
                ConfErrorType.ANONYMOUS_CONF_ID_INVALID.getErrorCode(),
                ConfErrorType.ANONYMOUS_CONF_ID_INVALID.getErrorDesc()
            );
            return;
        }
        // Stored before the asynchronous check so retry events and button logic see the confirmed
        // ID.
        this.confId = confId;
        ConfDetailLoader.getInstance()
            .checkNetwork(view.getActivity())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(state -> onPermissionResult(confId, state), e -> onAnonymousJoinError(e));
    }

    /**
     * The saved names are cleared in preferences first, even when the view is gone; then the
     * nickname buttons are hidden and an empty history is shown.
     */
    @Override
    public void onEmptyNickNameSelected() {
        PreferenceUtil.putString(
            "mjet_preferences",
            "saved nick names",
            "",
            AppContextUtils.getApplication()
        );

        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "onClickClearNickNameHistory return");
            return;
        }

        view.setNickNameBtnVisibility(View.GONE);
        view.setNickNameUpVisibility(View.GONE);
        view.setNickNameHistory(new ArrayList<>());
    }

    /**
     * Deletion runs asynchronously; onDeleteConfListResult updates the list and view only if it
     * reports success.
     */
    @Override
    public void onEmptyConfSelected() {
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication())
            .deleteConfList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(state -> onDeleteConfListResult(state), error -> onDeleteConfListError(error));
    }

    @Override
    public void onMicChanged(boolean checked) {
        ErrorLogHelper.logError(TAG, "onMicSwitchCheckedChanged " + checked);
        micOn = checked;
    }

    /**
     * Reveals the history button when history exists and clears the input, but does not itself
     * reset the confId field.
     */
    @Override
    public void onConfIdCleared() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "onClickClearConfId return");
            return;
        }

        if (confInfoList != null && confInfoList.size() > 0) {
            view.setHistoryBtnVisibility(View.VISIBLE);
        }
        view.setHistoryBtnVisibilityClear(View.GONE);
        view.clearInput();
    }

    /**
     * The join button needs both fields: an empty nickname disables it, and a non-empty one
     * enables it only if confId is set. The text is not trimmed, so a name of spaces enables the
     * button but is rejected at join time.
     */
    @Override
    public void onConfNickNameChanged(EditText nickName) {
        if (view == null || nickName == null) {
            return;
        }

        this.nickName = nickName.getText().toString();
        if (TextUtils.isEmpty(this.nickName)) {
            view.setJoinConfBtnEnable(false);
        } else {
            if (!TextUtils.isEmpty(confId)) {
                view.setJoinConfBtnEnable(true);
            }
        }
    }

    @Override
    public void onConfNickNameCleared() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "onClickClearNickName return");
            return;
        }

        view.setClearNickNameBtnVisibility(View.GONE);
        view.clearNickNameInput();
    }

    @Override
    public void onCameraChanged(boolean checked) {
        ErrorLogHelper.logError(TAG, "onCameraSwitchCheckedChanged " + checked);
        cameraOn = checked;
    }

    /**
     * Mirrors onConfNickNameChanged with the two fields swapped.
     */
    @Override
    public void onConfIdChanged(EditText confId) {
        if (view == null || confId == null) {
            return;
        }

        this.confId = confId.getText().toString();
        if (TextUtils.isEmpty(this.confId)) {
            view.setJoinConfBtnEnable(false);
        } else {
            if (!TextUtils.isEmpty(nickName)) {
                view.setJoinConfBtnEnable(true);
            }
        }
    }

    /**
     * Handles a scan result on the main thread. Empty content is ignored. Content with a join path
     * goes to QrCodeJoinHandler; meeting-file and synergism links open the meeting space with a
     * failure cause; anything else shows the scan-failed message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberQrState(QrCodeResultEvent state) {
        ErrorLogHelper.logError(TAG, state.getContent());
        if (TextUtils.isEmpty(state.getContent())) {
            return;
        }

        String result = state.getContent();
        if (TextUtils.isEmpty(state.getContent())) {
            view.showMessage(
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_scan_qr_code_failed_tips),
                (dialog, button, id) -> dismissScanFailedDialog(dialog, button, id)
            );
            return;
        }

        if (!result.contains("portal/j/") && !result.contains("/#/j/")) {
            if (isOpenMeetingFileListLink(result) || isSaveMeetingFileLink(result) || isSynergismLink(result)) {
                ErrorLogHelper.logError(TAG, "use meeting file function before logged in");
                // The failure cause sent depends on connectivity: disconnected network versus not
                // logged in.
                if (!NetworkUtils2.isNetworkConnected(view.getActivity())) {
                    UrlOpener.openUrl("cloudlink://hwmeeting/meetingspace?action=scanresult&&scanTo=openMeetingFileInIdeahub&&result=failure&&cause="
                            + ServiceErrorCode.Common_Network_Disconnected.getMessage());
                } else {
                    UrlOpener.openUrl("cloudlink://hwmeeting/meetingspace?action=scanresult&&scanTo=openMeetingFileInIdeahub&&result=failure&&cause="
                            + ServiceErrorCode.MeetingFile_Not_Logged_In.getMessage());
                }
            } else {
                view.showMessage(
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_scan_qr_code_failed_tips),
                        (dialog, button, id) -> dismissScanUnsupportedDialog(dialog, button, id)
                );
                return;
            }
        } else if (view == null) {
            ErrorLogHelper.logWarning(TAG, " mAnonymousJoinConfView is null ");
            return;
        } else {
            // The handler gets the application, the current activity, a true flag and the raw scan
            // content.
            QrCodeJoinHandler qrCodeHandler = new QrCodeJoinHandler(AppContextUtils.getApplication(),
                    view.getActivity(), true, result);
            qrCodeHandler.handleQrCodeJoin();
        }
    }

    /**
     * Sticky, so the last UpgradeEvent posted before registration arrives too. Only a force-update
     * value of exactly 1 sets forceUpdate; 0 or any other value clears it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberUpgradeState(UpgradeEvent state) {
        if (state == null || state.getUpgradeInfo() == null) {
            ErrorLogHelper.logWarning(TAG, "state or state.getState is null");
            return;
        }

        this.upgradeState = state;
        this.forceUpdate = state.getUpgradeInfo().getForceUpdate() == 1;
    }
}
