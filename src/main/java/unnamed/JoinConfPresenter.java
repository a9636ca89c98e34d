/*
 * Drives the join-meeting screen: it reacts to input, history and switch callbacks from the page
 * view, keeps the entered meeting ID and nickname in inherited fields, and enables the join button
 * when both are filled and no meeting is in progress. observeMediaSwitches prepares the page,
 * loads the saved camera and microphone states and registers a meeting-manager callback that
 * onDestroy removes. onResume reloads history and subscribes to the profile name. After onDestroy
 * nulls the view, the callbacks that check it return early, and a one-shot flag per switch skips
 * the echo of a programmatic update.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmconf.presentation.view.JoinConfInputLayout;
import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfJoin;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class JoinConfPresenter extends ConfJoinPresenter implements
        ConfAdvancedSetting.AdvancedSettingListener, ConfJoin.JoinListener, JoinConfInputLayout.ConfInputListener {
    private static final String TAG = "e84";

    /**
     * Set in the constructor and nulled in onDestroy; methods that check it stop there afterwards.
     */
    private JoinConfPageView joinConfView;

    // set when a switch is updated programmatically, so the next change callback is skipped
    private volatile boolean ignoreCameraChange = false;

    /**
     * Same one-shot skip as ignoreCameraChange, for the microphone switch; consumed by
     * onMicChanged.
     */
    private volatile boolean ignoreMicChange = false;

    /**
     * True while the join page rather than the advanced settings page is showing; written only by
     * setJoinConfPageVisibility and read by onBackPressed.
     */
    private boolean joinConfPageVisible = true;

    /**
     * Profile-cache subscription, replaced by each subscribeMyInfo call and disposed in onDestroy.
     */
    private Disposable myInfoDisposable;

    public JoinConfPresenter(JoinConfPageView joinConfView) {
        super(joinConfView);
        this.joinConfView = joinConfView;
    }

    /**
     * Disables the join button first; updateJoinButtonState then re-enables it only if a meeting
     * ID is already held and no meeting is running, without checking the nickname. History and the
     * profile subscription are refreshed afterwards.
     */
    public void onResume() {
        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "onResume return");
            return;
        }

        joinConfView.setJoinConfBtnEnable(false);
        updateJoinButtonState();
        loadConfHistory();
        updateHistoryNickName();
        subscribeMyInfo();
    }

    public void onPause() {

    }

    public void onStop() {

    }

    /**
     * Removes the same callback instance that observeMediaSwitches registered, so the meeting
     * manager stops calling into this presenter.
     */
    public void onDestroy() {
        ErrorLogHelper.logError(TAG, "onDestroy in presenter");
        joinConfView = null;
        if (myInfoDisposable != null) {
            myInfoDisposable.dispose();
            myInfoDisposable = null;
        }

        // remove observer
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
    }

    @Override
    public void onEmptyNickNameSelected() {
        // The saved-nickname preferences are keyed per user by appending the login UUID; with no
        // login state or a null UUID the bare prefix is used. The stored list is cleared even when
        // the view is already gone; only the UI update below is skipped.
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        String uuid = loginStateInfo != null ? loginStateInfo.getUuid() : "";
        if (uuid == null) {
            uuid = "";
        }
        PreferenceUtil.putString("mjet_preferences"
                        + uuid,
                "saved nick names", "",
                AppContextUtils.getApplication());

        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG,
                    "doClearNickNameHistoryLogic mJoinConfView empty");
            return;
        }
        joinConfView.setClearConfNickNameBtnVisibility(View.GONE);
        // clear history nick name data
        joinConfView.updateInputHistory(new ArrayList<String>());
    }

    /**
     * Enable rule shared with onConfNickNameChanged: an empty ID or an ongoing meeting disables
     * the button, and a non-empty ID enables it only if the nickname is also non-empty. Example:
     * ID "123", empty nickname, no meeting running: no branch fires and the button keeps its
     * previous state.
     */
    @Override
    public void onConfIdChanged(EditText confId) {
        if (joinConfView == null || confId == null) {
            return;
        }
        this.confId = confId.getText().toString();
        if (TextUtils.isEmpty(this.confId)) {
            joinConfView.setJoinConfBtnEnable(false);
        } else if (NativeSDK.getConfMgrApi().isInConf()) {
            joinConfView.setJoinConfBtnEnable(false);
        } else if (!TextUtils.isEmpty(nickname)) {
            joinConfView.setJoinConfBtnEnable(true);
        }
    }

    @Override
    public void onConfNickNameChanged(EditText nickName) {
        if (joinConfView == null || nickName == null) {
            return;
        }

        // Mirror of onConfIdChanged with the roles of ID and nickname swapped.
        this.nickname = nickName.getText().toString();
        if (TextUtils.isEmpty(this.nickname)) {
            joinConfView.setJoinConfBtnEnable(false);
        } else if (NativeSDK.getConfMgrApi().isInConf()) {
            joinConfView.setJoinConfBtnEnable(false);
        } else if (!TextUtils.isEmpty(confId)) {
            joinConfView.setJoinConfBtnEnable(true);
        }
    }

    @Override
    public void onConfIdCleared() {
        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "onClickClearConfId mJoinConfView empty");
            return;
        }
        clearConfId();
    }

    @Override
    public void onConfNickNameCleared() {
        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "onClickClearNickName mJoinConfView empty");
            return;
        }

        // The history button is shown again only when inherited meeting history exists; the
        // nickname's own clear button is then hidden and the field emptied.
        if (confInfoList != null && confInfoList.size() > 0) {
            joinConfView.setConfHistoryBtnVisibility(View.VISIBLE);
        }
        joinConfView.setClearConfNickNameBtnVisibility(View.GONE);
        joinConfView.setConfNickName("");
    }

    @Override
    public void onJoinConf(String confId, String nickname, String nscode, String authorize) {
        ErrorLogHelper.logError(TAG, " userClick enter conf by id confId: "
                + StringHelper.maskGeneric(confId));

        if (joinConfView == null) {
            return;
        }

        // Whitespace-only names count as empty: "  " trims to "", which shows the error dialog,
        // reports the interrupted join and returns without joining.
        String tmpNickname = (nickname != null) ? nickname.trim() : "";
        if (TextUtils.isEmpty(tmpNickname)) {
            ConfUiManager.getDialogFactory().showMessageDialog(AppContextUtils.getContext()
                            .getString(HwmconfStringIds.hwmconf_nick_name_cannot_empty),
                    (dialog, button, position) -> onPasswordDialogConfirm(dialog, button, position),
                    joinConfView.getActivity());
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf",
                    ConfErrorType.CONFID_NICKNAME_INVALID.getErrorCode(),
                    ConfErrorType.CONFID_NICKNAME_INVALID.getErrorDesc());
            return;
        }

        // save the nick name record
        NickNameUtils.saveNickNameRecord(tmpNickname);

        if (joinConfView != null) {
            // Cloud-type joins pass null for nscode and authorize; other types forward them. The
            // trimmed nickname is used in both cases and was saved to the records just before.
            if (joinConfView.getJoinConfType() == ConfigType.CLOUD_TYPE_CONF) {
                userJoinConf(confId, tmpNickname, null, null,
                        joinConfView.getJoinConfType());
            } else {
                userJoinConf(confId, tmpNickname, nscode, authorize,
                        joinConfView.getJoinConfType());
            }
        }
    }

    /**
     * Confirm handler of the empty-nickname dialog: re-enables the join button so the user can
     * retry.
     */
    private void onPasswordDialogConfirm(Dialog dialog, Button button, int position) {
        joinConfView.setJoinConfBtnEnable(true);
        dialog.dismiss();
    }

    public void onBackPressed() {
        ErrorLogHelper.logError(TAG, "onBackPressed in presenter");

        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "onBackPressed return");
            return;
        }

        // When advanced settings are showing, back returns to the join page instead of closing it.
        if (joinConfPageVisible) {
            joinConfView.closePage();
        } else {
            joinConfView.setAdvancedSettingVisibility(View.GONE);
            setJoinConfPageVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdvancedSettings() {
        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "onEnterAdvancedSettingPage return");
            return;
        }

        // Going through setJoinConfPageVisibility sets joinConfPageVisible to false, which makes
        // the next back press return here.
        setJoinConfPageVisibility(View.GONE);
        joinConfView.setAdvancedSettingVisibility(View.VISIBLE);
    }

    /**
     * The advanced-setting callbacks from here through onReviewSummaryChanged do nothing on this
     * page.
     */
    @Override
    public void onJoinBeforeHostChanged(boolean open) {

    }

    @Override
    public void onJoinBeforeHostTimeClicked() {

    }

    @Override
    public void onRecordChanged(boolean open) {

    }

    @Override
    public void onTimeZoneClicked() {

    }

    @Override
    public void onPreMindClicked() {

    }

    @Override
    public void onJoinBeforeHostHelpClicked() {

    }

    @Override
    public void onEmailCalendarChanged(boolean isChecked) {

    }

    @Override
    public void onMailChanged(boolean isChecked) {

    }

    @Override
    public void onSmsChanged(boolean isChecked) {

    }

    @Override
    public void onSummaryChanged(boolean isChecked) {

    }

    @Override
    public void onReviewSummaryChanged(boolean isChecked) {

    }

    @Override
    public void onCameraChanged(boolean isChecked) {
        // Consumes the skip armed by applyCameraState: the echo of the programmatic switch update
        // is dropped and the flag reset, so the next user toggle is handled.
        if (ignoreCameraChange) {
            ignoreCameraChange = false;
            return;
        }
        ErrorLogHelper.logError(TAG,
                "onCameraSwitchCheckedChanged: " + isChecked);
        // The choice goes into the inherited cameraOn and is persisted to site config as "1" or
        // "0"; the result is only logged.
        cameraOn = isChecked;
        SiteConfig.getConfSysDao()
                .setIsTurnOnCamera(isChecked ? "1" : "0")
                .subscribe(aBoolean -> onCameraSetResult(aBoolean),
                        throwable -> onCameraSetError(throwable));
    }

    @Override
    public void onMicChanged(boolean isChecked) {
        // Microphone counterpart of onCameraChanged, with the same skip and persistence.
        if (ignoreMicChange) {
            ignoreMicChange = false;
            return;
        }
        ErrorLogHelper.logError(TAG, "onMicSwitchCheckedChanged: " + isChecked);
        micOn = isChecked;
        SiteConfig.getConfSysDao().setIsTurnOnMic(isChecked ? "1" : "0")
                .subscribe(aBoolean -> onMicSetResult(aBoolean),
                        throwable -> onMicSetError(throwable));
    }

    /**
     * Resets the page to its initial join state: join page shown, settings hidden, join and
     * history buttons off, input refreshed, header hidden on tablets. The saved switch states
     * arrive asynchronously and are applied on the main thread because they update views.
     */
    @Override
    public void observeMediaSwitches(Intent intent) {
        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "initDataWithIntent return");
            return;
        }

        joinConfView.setJoinPageVisibility(View.VISIBLE);
        joinConfView.setConfSettingVisibility(View.GONE);
        joinConfView.setJoinConfBtnEnable(false);
        joinConfView.setConfHistoryBtnVisibility(View.GONE);
        joinConfView.refreshInputLayout();
        if (DisplayUtils.isTablet(AppContextUtils.getApplication())) {
            joinConfView.setHeaderVisibility(View.INVISIBLE);
        }
        // show the saved camera and microphone switch states
        SiteConfig.getConfSysDao().isTurnOnCamera()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isTurnOnCamera -> applyCameraState(isTurnOnCamera),
                        throwable -> onCameraStateError(throwable));
        SiteConfig.getConfSysDao().isTurnOnMic()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isTurnOnMic -> applyMicState(isTurnOnMic),
                        throwable -> onMicStateError(throwable));

        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
    }

    @Override
    public void onEmptyConfSelected() {
        deleteConfHistory();
    }

    private static void onCameraStateError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG,
                "initDataWithIntent getCameraSwitch" + throwable.toString());
    }

    /**
     * Arms the skip only when the saved state is true, so one following onCameraChanged is
     * swallowed; for false no skip is armed. The Boolean is unboxed into both boolean fields.
     */
    private void applyCameraState(Boolean isTurnOnCamera) {
        if (joinConfView == null) {
            return;
        }
        this.ignoreCameraChange = isTurnOnCamera;
        this.cameraOn = isTurnOnCamera;
        joinConfView.setCameraSwitchChecked(isTurnOnCamera);
    }


    private static void onMicStateError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG,
                "initDataWithIntent getMicSwitch " + throwable.toString());
    }

    /**
     * Microphone counterpart of applyCameraState with the same one-shot skip rule.
     */
    private void applyMicState(Boolean isTurnOnMic) {
        if (joinConfView == null) {
            return;
        }
        this.ignoreMicChange = isTurnOnMic;
        this.micOn = isTurnOnMic;
        joinConfView.setMicSwitchChecked(isTurnOnMic);
    }


    /**
     * Each profile emission overwrites the nickname field, including text the user typed.
     */
    private void showUserName(MyInfoModel myInfoModel) {
        if (joinConfView != null) {
            joinConfView.setConfNickName(myInfoModel.getName());
        }
    }

    private static void onMyInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " get myInfo error: " + throwable.toString());
    }

    private static void onCameraSetResult(Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, "setIsTurnOnCamera: " + aBoolean);
    }

    private static void onCameraSetError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG,
                "setIsTurnOnCamera " + throwable.toString());
    }

    private static void onMicSetResult(Boolean aBoolean) {
        ErrorLogHelper.logError(TAG, "setIsTurnOnMic: " + aBoolean);
    }

    private static void onMicSetError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG,
                "setIsTurnOnMic " + throwable.toString());
    }

    /**
     * Can only turn the button on; when a condition fails the current state is left unchanged.
     */
    private void updateJoinButtonState() {
        if (joinConfView != null && !NativeSDK.getConfMgrApi().isInConf()
                && !TextUtils.isEmpty(confId)) {
            joinConfView.setJoinConfBtnEnable(true);
        }
    }

    /**
     * Disposing the previous subscription first keeps repeated onResume calls from stacking
     * subscriptions.
     */
    private void subscribeMyInfo() {
        if (myInfoDisposable != null) {
            myInfoDisposable.dispose();
        }
        myInfoDisposable = MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myInfoModel -> showUserName(myInfoModel),
                        throwable -> onMyInfoError(throwable));
    }

    /**
     * Created once per presenter, so the same instance is added and removed. A connected meeting
     * clears the entered ID; an ended one re-checks the join button.
     */
    private final ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            clearConfId();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr,
                                      String reason,
                                      ConfEndInfo confEndInfo) {
            // re-enable the join button if a conf id is still entered
            updateJoinButtonState();
        }
    };

    private void setJoinConfPageVisibility(int visibility) {
        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "setJoinConfPageVisibility mJoinConfView empty");
            return;
        }

        joinConfView.setJoinPageVisibility(visibility);
        // Any value other than VISIBLE, INVISIBLE included, counts as hidden for onBackPressed.
        joinConfPageVisible = (visibility == View.VISIBLE) ? true : false;
    }

    private void updateHistoryNickName() {
        if (joinConfView == null) {
            ErrorLogHelper.logWarning(TAG, "updateHistoryNickName return");
            return;
        }
        // A null or empty record list leaves the view's current history as it is rather than
        // clearing it.
        List<String> nickNameHistoryList = NickNameUtils.getNickNameRecords();
        if (nickNameHistoryList == null || nickNameHistoryList.isEmpty()) {
            return;
        }
        joinConfView.updateInputHistory(nickNameHistoryList);
    }
}
