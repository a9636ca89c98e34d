/*
 * Drives the conference QR-code screen, which shows a join or share QR code for a meeting and lets
 * the user join from it. Meeting details and join state arrive as sticky EventBus events on the
 * main thread, so handleArguments should run before registerEventBus for isScan to shape the first
 * details delivered. A join reads the camera and mic settings, picks a password and hands the
 * options to JoinConfHandler, whose callbacks re-enable the join button and choose how a failure
 * is reported. onDestroy clears the view reference, which is why each callback checks it for null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.view.component.ConfQRCode;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfQRCodePresenter extends MeetingInviteController implements ConfQRCode.ConfQRCodeListener {

    private static final String TAG = "pz5";

    /**
     * Last meeting details received. It stays null until the first sticky event, and join and
     * share do nothing while it is null.
     */
    private SlideMenuHost confInfo;
    /**
     * True only when the isScan argument is the string "true", in any case. It shows the join
     * layout and changes the title.
     */
    private boolean isScan;
    /**
     * Cleared in onDestroy, and every later callback checks it before use.
     */
    private QrCodeView qrCodeView;

    @Override
    public void onStart() {
    }

    /**
     * Registering replays any stored sticky JoinStateEvent and SlideMenuHost at once, so the view
     * and handleArguments must be ready by then. The intent is not read.
     */
    public void registerEventBus(Intent intent) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onJoinClick() {
        QrCodeView mqrCodeView = this.qrCodeView;
        if (mqrCodeView == null) {
            return;
        }
        // The button is disabled before joining so a second tap cannot start another join.
        // Success, cancel, failure and a setting error each turn it back on.
        mqrCodeView.dismissAll();
        this.qrCodeView.setJoinConfBtnEnable(false);
        doJoinConf();
    }

    @Override
    public void onLinkShareClick() {
        QrCodeView mqrCodeView = this.qrCodeView;
        if (mqrCodeView == null || this.confInfo == null) {
            return;
        }
        mqrCodeView.showShareContent(this.confInfo, ShareScene.SHARE_PREPARE_CONF);
    }

    /**
     * Sticky delivery replays the most recent event on registration, and the handler runs on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberCallState(JoinStateEvent event) {
        ErrorLogHelper.logError(TAG, " subscriberCallState ");
        if (this.qrCodeView != null) {
            // The button's enabled state copies isJoining exactly as given.
            this.qrCodeView.setJoinConfBtnEnable(event.isJoining());
        } else {
            ErrorLogHelper.logWarning(TAG, " subscriberCallState mQRCodeView is null");
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberConfInfo(SlideMenuHost confInfo) {
        if (confInfo != null) {
            // Stored even when the view is gone, so share and join can still use it.
            this.confInfo = confInfo;
            QrCodeView mqrCodeView = this.qrCodeView;
            if (mqrCodeView != null) {
                // The guest link is preferred. The audience link is used only when the guest link
                // is null or empty.
                if (TextUtils.isEmpty(confInfo.getGuestJoinUri())) {
                    this.qrCodeView.setQRCodeContent(confInfo.getAudienceJoinUri());
                } else {
                    this.qrCodeView.setQRCodeContent(confInfo.getGuestJoinUri());
                }
                this.qrCodeView.updateConfInfo(confInfo);
                if (this.isScan) {
                    this.qrCodeView.showJoinLayout();
                }
                // The title depends on the media type that the strategy for this conference type
                // reports, and on whether the screen came from a scan.
                this.qrCodeView.updateTitle(ConfMenuFactory.getStrategy(confInfo.getType()).getMediaType(), this.isScan);
            }
        }
    }

    private void doJoinConf() {
        ErrorLogHelper.logError(TAG, " doJoinConf ");
        if (this.confInfo == null) {
            ErrorLogHelper.logWarning(TAG, " doJoinConf return mConfInfo is null");
            return;
        }
        // zip waits for one value from each of the camera and mic settings, then builds and starts
        // the join. joinConfWithMedia returns TRUE once the handler has started, so onJoinConfDone
        // only logs, and the real outcome comes through the handler callbacks.
        Observable.zip(SiteConfig.getConfSysDao().isTurnOnCamera(), SiteConfig.getConfSysDao().isTurnOnMic(),
                (cameraOn, micOn) -> joinConfWithMedia(cameraOn, micOn))
                .subscribe(result -> onJoinConfDone(result), throwable -> onJoinConfError(throwable));
    }

    private static void onJoinConfDone(Boolean result) {
        ErrorLogHelper.logError(TAG, "doJoinConf");
    }

    /**
     * Reached if a setting lookup or building the options throws. Refreshing the view and
     * re-enabling the button lets the user retry.
     */
    private void onJoinConfError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, "doJoinConf " + th.toString());
        QrCodeView mqrCodeView = this.qrCodeView;
        if (mqrCodeView != null) {
            mqrCodeView.refreshView();
            this.qrCodeView.setJoinConfBtnEnable(true);
        }
    }

    // The camera is only turned on when it is enabled and the camera permission is granted.
    private Boolean joinConfWithMedia(Boolean cameraOn, Boolean micOn) {
        boolean cameraEnabled = cameraOn && PermissionUtil.hasCameraPermission();
        String password;
        // Password precedence is host, then guest, then audience. Example: an empty host password
        // and a guest password of "1234" give "1234". With both empty, the audience value is used
        // even if it is empty too.
        if (!TextUtils.isEmpty(this.confInfo.getHostPwd())) {
            password = this.confInfo.getHostPwd();
        } else if (!TextUtils.isEmpty(this.confInfo.getGuestPwd())) {
            password = this.confInfo.getGuestPwd();
        } else {
            password = this.confInfo.getAudiencePwd();
        }
        // The nickname falls back to an empty string when no cached profile exists.
        CorporateContactInfoModel myInfo = MyInfoCache.getInstance(AppContextUtils.getApplication()).getCachedMyInfoModel();
        return handleJoinConf((ConferenceJoinOptions) ((PasswordSettings) ((PasswordSettings) ((PasswordSettings) new PasswordSettings().setConfId(this.confInfo.getConfId())).setNickname(myInfo == null ? "" : myInfo.getName())).setPassword(password).setMicOn(micOn)).setCameraOn(cameraEnabled));
    }

    public void requestCameraPermissionAndOpen() {
        // Checks the storage permission. When it is held, the QR scroll view is saved at once;
        // otherwise it is requested with code 104 and saved only on grant, while a denial is just
        // logged.
        String ethPermissionName = PermissionUtil.getStoragePermissionName();
        if (PermissionUtil.hasPermission(ethPermissionName)) {
            QrCodeSaver.saveQrCode(this.qrCodeView.getScrollView(), this.qrCodeView.getActivity());
            return;
        }
        this.qrCodeView.requestPermission(ethPermissionName, 104, new PermissionCallback() {
            @Override
            public void onDeny() {
                ErrorLogHelper.logError(TAG, "deny permission " + ethPermissionName);
            }

            @Override
            public void onGrant() {
                QrCodeSaver.saveQrCode(ConfQRCodePresenter.this.qrCodeView.getScrollView(), ConfQRCodePresenter.this.qrCodeView.getActivity());
            }
        });
    }

    /**
     * The view goes to the superclass as well, and this class keeps its own reference for the QR
     * screen.
     */
    public ConfQRCodePresenter(QrCodeView mqrCodeView) {
        super(mqrCodeView);
        this.qrCodeView = mqrCodeView;
    }

    public void handleArguments(Bundle bundle) {
        if (bundle != null) {
            // parseBoolean gives false for a missing value or anything other than "true", so
            // isScan defaults to false.
            this.isScan = Boolean.parseBoolean(bundle.getString("isScan"));
            // The details page hands on the guest link of a meeting not yet joined (confqr&guesturi=...).
            if (!TextUtils.isEmpty(bundle.getString("guesturi"))) {
                // This content is replaced when a SlideMenuHost event arrives while the view is
                // present.
                this.qrCodeView.setQRCodeContent(bundle.getString("guesturi"));
            }
        }
    }

    private Boolean handleJoinConf(final ConferenceJoinOptions conferenceJoinOptions) {
        // Null options are logged and report FALSE without starting a join.
        if (conferenceJoinOptions == null) {
            ErrorLogHelper.logWarning(TAG, " handleJoinConf return");
            return Boolean.FALSE;
        }
        // Each outcome touches the view only if it still exists. onSuccess forwards to
        // onJoinSuccess, which also closes the screen.
        new JoinConfHandler(conferenceJoinOptions, new CancelCallback() {
            public void onJoinSuccess(Void result) {
                ErrorLogHelper.logError(TAG, " handleJoinConf Success ");
                if (ConfQRCodePresenter.this.qrCodeView != null) {
                    ConfQRCodePresenter.this.qrCodeView.refreshView();
                    ConfQRCodePresenter.this.qrCodeView.setJoinConfBtnEnable(true);
                    ConfQRCodePresenter.this.qrCodeView.closeView();
                }
            }

            @Override
            public void onCancel() {
                ErrorLogHelper.logError(TAG, " handleJoinConf onCancel");
                if (ConfQRCodePresenter.this.qrCodeView != null) {
                    ConfQRCodePresenter.this.qrCodeView.refreshView();
                    ConfQRCodePresenter.this.qrCodeView.setJoinConfBtnEnable(true);
                }
            }

            @Override
            public void onFailed(int i, String str) {
                ErrorLogHelper.logError(TAG, " handleJoinConf Failed retCode: " + ErrorCodeMessages.formatErrorCode(i));
                if (ConfQRCodePresenter.this.qrCodeView == null) {
                    return;
                }
                // The view is refreshed and the button re-enabled before any message is chosen, so
                // every failure leaves the screen ready to retry.
                ConfQRCodePresenter.this.qrCodeView.refreshView();
                ConfQRCodePresenter.this.qrCodeView.setJoinConfBtnEnable(true);
                // A communal-room conflict and errors matched in the remote list are only logged.
                // An unsupported client gets the upgrade dialog, and the waiting-user limit gets a
                // single-button alert. All other codes use their own message, or the generic
                // join-failure text when that message is empty.
                if (i == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL.getValue()) {
                    ErrorLogHelper.logError(TAG, " vmr conf conflict");
                } else if (i == SDKERR.CMS_CLIENT_NOT_SUPPORT.getValue()) {
                    ConfQRCodePresenter.this.showVersionTooEarlyDialog();
                } else if (RemoteErrorChecker.isRemoteError(i)) {
                    ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
                } else {
                    String stringErrorMessage = ErrorCodeMessages.getErrorMessage(i);
                    if (i == SDKERR.CMS_WAITING_USER_LIMIT.getValue()) {
                        ConfQRCodePresenter.this.qrCodeView.showAlert(stringErrorMessage, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), null);
                        return;
                    }
                    if (TextUtils.isEmpty(stringErrorMessage)) {
                        stringErrorMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
                    }
                    // Codes in CONF_ERRORS show a message dialog, and all other codes show a
                    // centered 2000 ms toast.
                    if (ConfErrorCodes.CONF_ERRORS.contains(SDKERR.enumOf(i))) {
                        ConfQRCodePresenter.this.qrCodeView.showMessage(stringErrorMessage, null);
                    } else {
                        ConfQRCodePresenter.this.qrCodeView.showToast(stringErrorMessage, 2000, Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onSuccess(Object result) {
                onJoinSuccess((Void) result);
            }
        }).onUserClickJoin();
        return Boolean.TRUE;
    }

    private void showVersionTooEarlyDialog() {
        // Called only from onFailed after its null check, so the view is present for getActivity.
        // Both buttons dismiss the dialog; only the confirm button starts an upgrade check, whose
        // result and error are just logged.
        ConfUiManager.getDialogFactory().showTwoButtonDialog(null,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_the_version_is_too_early),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                (dialog, button, i) -> onVersionDialogCancel(dialog, button, i),
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_version_dialog_yes),
                (dialog, button, i) -> onVersionDialogConfirm(dialog, button, i),
                this.qrCodeView.getActivity());
    }

    private static void onVersionDialogCancel(Dialog dialog, Button button, int i) {
        dialog.dismiss();
    }

    private static void onVersionDialogConfirm(Dialog dialog, Button button, int i) {
        dialog.dismiss();
        VersionChecker.getInstance(AppContextUtils.getApplication()).checkUpgrade()
                .subscribe(upgradeInfo -> onCheckUpgradeSuccess(upgradeInfo), th -> onCheckUpgradeFailed(th));
    }

    private static void onCheckUpgradeSuccess(UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logError(TAG, "checkUpgrade");
    }

    private static void onCheckUpgradeFailed(Throwable th) {
        ErrorLogHelper.logWarning(TAG, th.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is dropped before unregistering. Join callbacks that land afterwards see null
        // and leave the view alone.
        this.qrCodeView = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        if (this.qrCodeView != null) {
            // Join stays disabled while a conference is already in progress.
            this.qrCodeView.setJoinConfBtnEnable(!NativeSDK.getConfMgrApi().isInConf());
        }
    }

    @Override
    public void onPause() {
    }
}
