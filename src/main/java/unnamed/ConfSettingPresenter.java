/*
 * Drives the in-meeting settings screen. It fills the switches, text menus and row visibility of a
 * CallView from native SDK state, site config and local preferences, and turns each switch flip or
 * menu pick into an SDK request. Data flows both ways: user actions go out through the EvvoVex
 * APIs with callbacks that may put a switch back or show a toast, and notifications from three
 * registered state callbacks come back and update the same rows. The constructor registers those
 * callbacks; onDestroy removes them and clears settingView, so most paths that may run after
 * teardown check the view for null. initData refills the whole screen on a new intent and after a
 * role change.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.ConfSettingActivity;
import com.huawei.hwmconf.presentation.view.component.ConfSetting;
import com.huawei.hwmconf.presentation.view.component.ConfSettingSwitch;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateDataConfNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.AnnotationPermission;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.MultiShareType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.enums.TerminalType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.LocalRecordInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

/**
 * Presenter behind the settings screen. The view calls the ConfSettingListener methods when the
 * user taps a row, flips a switch or picks from a popup menu, and this class turns each into an
 * SDK request, a site config write or a local preference. SDK notifications arrive through the
 * three callback fields and are mapped back onto the same rows, so a row may be updated both by a
 * request's own callback and by the notification that follows it.
 */
public class ConfSettingPresenter extends MeetingInviteController implements ConfSetting.ConfSettingListener {
    private static final String TAG = "gw0";

    /**
     * Set by the constructor and set to null in onDestroy. SDK and Rx callbacks can still arrive
     * after that, which is why nearly every method checks it first; once it is null those calls
     * skip their UI work.
     */
    private CallView settingView;
    /**
     * Last join scope known to this presenter, written only by handleAllowJoinTypeSelected.
     * getAllowJoinUserType returns it when a menu id matches none of the three scope items, so an
     * unknown id keeps the current scope instead of picking a new one. Starts as anyone until the
     * SDK reports otherwise.
     */
    protected ConfAllowJoinUserType allowJoinType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
    /**
     * Display mode read back from RenderManager after each applyPictureRatioMode call.
     * getPictureRatioModeFor falls back to it for an id that is neither picture ratio item, so
     * such an id maps to the flag of the mode already in use.
     */
    protected VideoWndDisplayMode pictureRatioMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
    /**
     * Built by a field initializer, so it exists once the superclass constructor has returned and
     * before the constructor body runs. One listener instance is shared by every AutoMutePopup
     * that onAutoMuteClick creates.
     */
    protected AutoMutePopup.SwitchListener autoMuteListener = createAutoMuteListener();
    /**
     * Popup returned by showMemberSelect in showShareSettingMenu. It is cleared when an item is
     * picked or the popup is dismissed, and onConfIsShareLockedChanged dismisses it when the share
     * lock state changes, whatever the local role.
     */
    private OptionPopupWindow sharePopup;
    /**
     * Most recent auto-mute popup. Kept so onDestroy and initAutoMuteView can dismiss it while it
     * is showing; an older popup replaced by a newer click is no longer tracked here.
     */
    private AutoMutePopup autoMuteMenu;
    /**
     * Single-share warning created in onMultiShareTypeSelected. Its dismiss listener clears this
     * field, and destroyMultiShareWarningDialog dismisses and clears it on teardown, on loss of
     * the host or co-host role, and when multi-sharing is turned off.
     */
    private Dialog multiShareWarningDialog;

    /**
     * The three callback fields are instance fields with initializers, so they are already
     * assigned when this body runs. onDestroy must pass these same instances to the matching
     * remove calls.
     */
    public ConfSettingPresenter(CallView confSettingView) {
        super(confSettingView);
        this.settingView = confSettingView;
        DataConfSDK.getPrivateDataConfApi().addPrivateDataConfNotifyCallback(mDataConfNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
        PrivateSdkApi.getConfStateApi().addCallback(mPrivateConfStateNotifyCallback);
    }

    /**
     * Reports one ConfSetting event. A null or empty type is dropped here, so a caller can pass a
     * key that may be missing without sending an empty event.
     */
    private void reportConfSettingUt(String type) {
        if (!TextUtils.isEmpty(type)) {
            UtReporter.getInstance().reportEvent("ConfSetting", type, null);
        }
    }

    /**
     * Asks the view to close and return to the meeting screen; after onDestroy it does nothing.
     */
    public void refreshSettingView() {
        if (settingView != null) {
            settingView.closeAndReturnToConf();
        }
    }

    /**
     * The forbid-screenshots row is shown only when three conditions all hold: the local user is
     * host or co-host, the meeting is not a breakout sub-meeting, and the corporate setting
     * supports the feature. For example a co-host inside a breakout sub-meeting gets GONE even
     * when the corporate setting allows it. The checked state and clickability are set separately
     * by updateForbidScreenShotsMenu.
     */
    private void initForbidScreenShotsView() {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "initForbidScreenShotsView mConfSettingView is null");
            return;
        }
        boolean showForbidScreenShots = isHostOrCoHost() && !isBreakoutSubConf() &&
            NativeSDK.getConfStateApi().getConfCorpSupportForbiddenScreenShots();
        settingView.setForbidScreenShotsVisibility(showForbidScreenShots ? View.VISIBLE : View.GONE);
    }

    /**
     * Same three-condition rule as initForbidScreenShotsView, using the corporate watermark flag.
     * The switch state itself comes from updateWaterMarkMenu when the SDK reports a change.
     */
    private void initWaterMarkView() {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "initWaterMarkView mConfSettingView is null");
            return;
        }
        boolean showWatermark = isHostOrCoHost() && !isBreakoutSubConf() &&
            NativeSDK.getConfStateApi().getConfCorpSupportWaterMark();
        settingView.setWaterMarkVisibility(showWatermark ? View.VISIBLE : View.GONE);
    }

    /**
     * A null MeetingInfo is treated as not being a breakout sub-meeting, so the host-only rows
     * that depend on this stay visible for a host or co-host.
     */
    private static boolean isBreakoutSubConf() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        return meetingInfo != null && meetingInfo.getIsBreakoutSubConf();
    }

    /**
     * The intent's contents are not read; every new intent just refills the screen from the
     * current SDK state through initData.
     */
    public void onIntentReceived(Intent intent) {
        initData();
    }

    /**
     * Shows the waiting room help text in a one-button dialog, choosing the webinar wording when
     * the meeting is a webinar. The waiting_room_help event is reported on every click, even when
     * there is no view to show the dialog; the confirm button closes the dialog and reports a
     * second event.
     */
    @Override
    public void onHelpClick() {
        if (settingView != null) {
            String content = NativeSDK.getConfStateApi().getMeetingInfo().getIsWebinar() ?
                AppContextUtils.getContext().getString(R.string.hwmconf_enable_waiting_room_help_in_web) :
                AppContextUtils.getContext().getString(R.string.hwmconf_enable_waiting_room_help);
            settingView.createDialog(content,
                AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know), Gravity.START,
                (dialog, btn, id) -> {
                    dialog.dismiss();
                    UtReporter.getInstance().reportEvent("ConfSetting", "waiting_room_help_confirm", null);
                });
        }
        UtReporter.getInstance().reportEvent("ConfSetting", "waiting_room_help", null);
    }

    /**
     * Teardown order: the superclass first, then the three SDK callbacks are removed, then the
     * multi-share warning and any showing auto-mute popup are dismissed while their references are
     * still held. Only then is settingView set to null, which turns any SDK or Rx callback still
     * in flight into a no-op for the UI. Last, the presenter is unregistered from the default
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DataConfSDK.getPrivateDataConfApi().removePrivateDataConfNotifyCallback(mDataConfNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
        PrivateSdkApi.getConfStateApi().removeCallback(mPrivateConfStateNotifyCallback);
        destroyMultiShareWarningDialog();
        if (autoMuteMenu != null && autoMuteMenu.isShowing()) {
            autoMuteMenu.dismiss();
        }
        settingView = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows that open a page. Four of them pass the row content straight to openUrlOnUiThread,
     * while network detection uses openUrlWithConfInfoOnUiThread. Any other id is only logged.
     */
    @Override
    public void onItemClick(int id, String content) {
        if (id == R.id.hwmconf_confsetting_noise_reduction_and_enhancement) {
            applySettingText(content);
        } else if (id == R.id.hwmconf_confsetting_feedback_btn) {
            applySettingText(content);
        } else if (id == R.id.hwmconf_confsetting_network_detect) {
            applyNetworkDetect(content);
        } else if (id == R.id.hwmconf_confsetting_camera_direction) {
            applySettingText(content);
        } else if (id == R.id.hwmconf_subtitle_setting) {
            applySettingText(content);
        } else {
            ErrorLogHelper.logDebug(TAG, "route menu id: " + id);
        }
    }

    private void applySettingText(String content) {
        if (settingView != null) {
            settingView.openUrlOnUiThread(content);
        }
    }

    private void applyNetworkDetect(String result) {
        if (settingView != null) {
            settingView.openUrlWithConfInfoOnUiThread(result);
        }
    }

    /**
     * Only a change made while the switch is pressed goes on. The setChecked calls this class
     * makes from SDK callbacks, to put a switch back after a failed request or to mirror a
     * notification, happen while the switch is not pressed, so they return here instead of sending
     * a second request. Ids not matched in this chain go on to handleSwitchChanged.
     */
    @Override
    public void onSwitchChanged(ConfSettingSwitch confSettingSwitch, boolean checked) {
        if (!confSettingSwitch.isPressed()) {
            return;
        }

        int id = confSettingSwitch.getId();
        if (id == R.id.hwmconf_confsetting_whistle_detection) {
            handleWhistleDetection(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_enable_brighten) {
            setEnableBrighten2(checked);
        } else if (id == R.id.hwmconf_confsetting_beauty) {
            handleBeauty(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_video_mirror) {
            handleMirror(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_high_resolution) {
            handleHighResolution(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_noise_reduction) {
            handleNoiseReduction(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_hide_self) {
            handleHidePip(checked);
        } else if (id == R.id.hwmconf_confsetting_lock_meeting) {
            handleLockMeeting(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_allow_unmute) {
            handleAllowUnmute(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_allow_open_camera) {
            handleAllowOpenCamera(confSettingSwitch, checked);
        } else {
            handleSwitchChanged(confSettingSwitch, checked);
        }
    }

    /**
     * A settings screen resumed while the SDK reports no active meeting is closed first, and then
     * the superclass handles the resume.
     */
    @Override
    public void onResume() {
        ErrorLogHelper.logDebug(TAG, "start onResume");
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            settingView.closeView();
        }
        super.onResume();
    }

    /**
     * Each click builds a new popup around the shared autoMuteListener and stores it in
     * autoMuteMenu so it can be dismissed later. With no view the click is logged and ignored.
     */
    @Override
    public void onAutoMuteClick() {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "onAutoMuteClicked failed, mConfSettingView is null");
            return;
        }
        autoMuteMenu = new AutoMutePopup(AppContextUtils.getContext(), true, autoMuteListener);
        autoMuteMenu.setLogTag("ConfSetting");
        autoMuteMenu.show();
    }

    /**
     * Opens the three-item record mode menu. The anchor, gravity and context are not used here;
     * they are carried into onRecordModeItemClicked so the row text can be fitted to its width
     * once the SDK accepts the new mode.
     */
    @Override
    public void onLocalRecordPermissionClick(TextView anchor, int gravity, Context context) {
        List<PopWindowItem> memberSelectItems = buildRecordModeItems();
        if (memberSelectItems.size() == 0) {
            return;
        }
        if (settingView != null) {
            settingView.showMemberSelect(memberSelectItems, AppContextUtils.getContext().getString(R.string.hwmconf_allow_record), (item, index) -> {
                onRecordModeItemClicked(item, anchor, gravity, context);
            }, null);
        }
    }

    /**
     * Reports camera_permission on every click, then opens the three camera permission choices. As
     * with the record menu, the anchor and layout values are passed through so
     * setCameraPermissionMode can rewrite the row text after a successful change.
     */
    @Override
    public void onCameraRestrictionClick(TextView anchor, int gravity, Context context) {
        UtReporter.getInstance().reportEvent("ConfSetting", "camera_permission", null);
        List<PopWindowItem> cameraItems = buildCameraPermissionItems();
        if (cameraItems.size() == 0) {
            return;
        }
        if (settingView != null) {
            settingView.showMemberSelect(cameraItems, AppContextUtils.getContext().getString(R.string.hwmconf_camera_restriction), (item, index) -> {
                onCameraPermissionItemClicked(item, anchor, gravity, context);
            }, null);
        }
    }

    /**
     * Both the menu items and the handling of a pick belong to AudioRecordPermissionHelper; this
     * method only shows the menu and logs the picked item type.
     */
    @Override
    public void onAudioRecordPermissionClick(TextView anchor, int gravity, Context context) {
        List<PopWindowItem> memberSelectItems = AudioRecordPermissionHelper.createPopItems();
        if (settingView != null) {
            settingView.showMemberSelect(memberSelectItems,
                    AppContextUtils.getContext().getString(R.string.hwmconf_audio_record_permission),
                    (item, index) -> {
                        ErrorLogHelper.logDebug(TAG, " onItemClicked type: " + item.getPopWindowItemType());
                        AudioRecordPermissionHelper.applyAudioRecordPermission(item, anchor, gravity, context);
                    }, null);
        }
    }

    /**
     * The value argument is not read. The row id alone picks which popup menu opens, and an id
     * outside this list does nothing.
     */
    @Override
    public void onTextMenuValueChanged(int id, String value) {
        if (id == R.id.hwmconf_confsetting_allow_join_conf) {
            showAllowJoinMenu();
        } else if (id == R.id.hwmconf_confsetting_subtitles_language) {
            showSubtitleLanguageMenu();
        } else if (id == R.id.hwmconf_confsetting_chat_message_remind) {
            showMessageRemindMenu();
        } else if (id == R.id.hwmconf_confsetting_chat_permission) {
            showChatPermissionMenu();
        } else if (id == R.id.hwmconf_confsetting_picture_ratio) {
            showPictureRatioMenu();
        } else if (id == R.id.hwmconf_confsetting_preempt_share_type) {
            showPreemptShareMenu();
        } else if (id == R.id.hwmconf_confsetting_allow_sharing) {
            showShareSettingMenu();
        } else if (id == R.id.hwmconf_confsetting_multi_sharing) {
            showMultiSharingMenu();
        }
    }

    /**
     * Both handlers send setAutoMute with the new state, the personal switch for
     * TERMINAL_TYPE_SOFT and the device switch for TERMINAL_TYPE_HARD. The popup switch already
     * shows the new state, so on failure or on a remind it is put back to the opposite value; a
     * remind also shows the timeout text, whatever the error code. Success only logs.
     */
    private AutoMutePopup.SwitchListener createAutoMuteListener() {
        return new AutoMutePopup.SwitchListener() {
            @Override
            public void onPersonalChanged(Switch view, boolean isChecked) {
                RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                    @Override
                    public void onFailed(SDKERR errorCode) {
                        ErrorLogHelper.logWarning(TAG, "onPersonalClientSwitch setAutoMute failed: " + errorCode);
                        if (view != null) {
                            view.setChecked(!isChecked);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        ErrorLogHelper.logDebug(TAG, "onPersonalClientSwitch setAutoMute success ");
                    }

                    @Override
                    public void onRemind(SDKERR errorCode) {
                        if (view != null) {
                            view.setChecked(!isChecked);
                        }
                        showErrorToast(AppContextUtils.getContext().getString(R.string.hwmconf_operation_timeout));
                    }
                };
                NativeSDK.getEvvoVexApi().setAutoMute(TerminalType.TERMINAL_TYPE_SOFT, isChecked,
                    new SdkCallbackWrapper<>(responseCallback));

            }

            @Override
            public void onHardChanged(Switch view, boolean isChecked) {
                RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                    @Override
                    public void onFailed(SDKERR errorCode) {
                        ErrorLogHelper.logWarning(TAG, "onMeetingRoomDeviceSwitch setAutoMute failed: " + errorCode);
                        if (view != null) {
                            view.setChecked(!isChecked);
                        }
                    }

                    @Override
                    public void onSuccess(Void data) {
                        ErrorLogHelper.logDebug(TAG, "onMeetingRoomDeviceSwitch setAutoMute success ");
                    }

                    @Override
                    public void onRemind(SDKERR errorCode) {
                        if (view != null) {
                            view.setChecked(!isChecked);
                        }
                        showErrorToast(AppContextUtils.getContext().getString(R.string.hwmconf_operation_timeout));
                    }
                };
                NativeSDK.getEvvoVexApi().setAutoMute(TerminalType.TERMINAL_TYPE_HARD, isChecked,
                    new SdkCallbackWrapper<>(responseCallback));
            }
        };
    }

    /**
     * Second dispatch step for the switches not matched in onSwitchChanged: waiting room, rename,
     * annotation, forbid screenshots and watermark.
     */
    private void handleSwitchChanged(ConfSettingSwitch confSettingSwitch, boolean checked) {
        int id = confSettingSwitch.getId();
        if (id == R.id.hwmconf_confsetting_enable_waiting_room) { // waiting room switch
            handleWaitingRoom(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_allow_rename) { // allow rename switch
            handleAllowRename(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_allow_annotation) { // allow annotation switch
            handleAllowAnnotation(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_forbiddenscreenshots) { // allow forbidden screenshots switch
            handleForbidScreenShotsSwitch(confSettingSwitch, checked);
        } else if (id == R.id.hwmconf_confsetting_watermark) { // allow watermark switch
            handleWatermark(confSettingSwitch, checked);
        } else {
            ErrorLogHelper.logDebug(TAG, "switch menu id: " + id);
            SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            ConfUiManager.getAudioProvider();
        }
    }

    /**
     * The switch already shows the user's new state and nothing is sent yet. Turning on opens the
     * two-choice dialog for enabling; turning off opens the confirm-or-cancel dialog for
     * disabling. Each dialog either sends the SDK request or puts the switch back.
     */
    private void handleWatermark(ConfSettingSwitch confSettingSwitch, boolean checked) {
        if (checked) {
            showOpenWaterMarkDialog(confSettingSwitch);
        } else {
            showCloseWaterMarkDialog(confSettingSwitch);
        }
    }

    /**
     * Same split as handleWatermark: checked opens the dialog for turning the feature on,
     * unchecked the dialog for turning it off.
     */
    private void handleForbidScreenShotsSwitch(ConfSettingSwitch confSettingSwitch, boolean checked) {
        if (checked) {
            showOpenForbidScreenShotsDialog(confSettingSwitch);
        } else {
            showCloseForbidScreenShotsDialog(confSettingSwitch);
        }
    }

    /**
     * The view is reset through setSelfRoleChanged and then filled again by initData. A user who is no longer
     * host or co-host also loses the multi-share warning, because that dialog leads to a host-only
     * change.
     */
    protected void handleSelfRoleChanged(ConfRole confRole) {
        // With no view the reset and refill are skipped, but the dialog check below still runs.
        if (settingView != null) {
            ErrorLogHelper.logDebug(TAG, " handleSelfRoleChanged confRole: " + confRole);
            settingView.setSelfRoleChanged();
            initData();
        }
        if (confRole != ConfRole.ROLE_HOST && confRole != ConfRole.ROLE_COHOST) {
            destroyMultiShareWarningDialog();
        }
    }

    /**
     * The participants_allowed event is reported each time this runs, even when the menu cannot be
     * shown. A pick sends the new scope to the server through updateAllowJoinUserTypeRemote and
     * reports a second event named after the chosen scope.
     */
    private void showAllowJoinMenu() {
        List<PopWindowItem> memberSelectItems = buildAllowJoinItems();
        if (memberSelectItems != null && memberSelectItems.size() != 0 && settingView != null) {
            settingView.showMemberSelect(memberSelectItems,
                    AppContextUtils.getContext().getString(R.string.hwmconf_allow_incoming_call), new PopItemClickListener2() {
                        @Override
                        public void onItemClick(PopWindowItem item, int index) {
                            ConfAllowJoinUserType newAllowJoinUserType = getAllowJoinUserType(item.getId());
                            // The row text is not changed here; updateAllowJoinUserTypeRemote
                            // changes it only when the server accepts, and
                            // onConfAllowJoinTypeChanged changes it when the SDK reports the new
                            // scope.
                            updateAllowJoinUserTypeRemote(newAllowJoinUserType);
                            // Stays null for any scope other than these three and is passed to
                            // reportEvent as it is.
                            String joinType = null;
                            if (newAllowJoinUserType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE) {
                                joinType = "all_users";
                            } else if (newAllowJoinUserType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER) {
                                joinType = "enterprise_users";
                            } else if (newAllowJoinUserType == ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER) {
                                joinType = "invited_users";
                            }
                            UtReporter.getInstance().reportEvent("ConfSetting", joinType, null);
                        }
                    }, null);
        }
        UtReporter.getInstance().reportEvent("ConfSetting", "participants_allowed", null);
    }

    /**
     * The language list comes from SubtitlesManager; an empty or null list shows nothing.
     */
    private void showSubtitleLanguageMenu() {
        List<PopWindowItem> items = SubtitlesManager.getInstance().getLanguagePopItems(false);
        if (items == null || items.isEmpty()) {
            return;
        }

        if (settingView != null) {
            settingView.showMemberSelect(items,
                    AppContextUtils.getContext().getString(R.string.hwmconf_translation_language),
                    new PopItemClickListener2() {
                        @Override
                        public void onItemClick(final PopWindowItem item, int index) {
                            // The item's display name is the key: it is turned back into a
                            // TargetLanguageType, which is then saved, subscribed and reported in
                            // that order. The row is set to the same name right after the
                            // subscribe call, without waiting for any result.
                            String chooseLanguage = item.getItemName();
                            TargetLanguageType language = SubtitlesManager.getInstance().getLanguageTypeByName(chooseLanguage);
                            SubtitlesManager.getInstance().saveSubtitleLanguage(language);

                            SubtitlesManager.getInstance().subscribeSubtitleLanguage(language);
                            if (settingView != null) {
                                settingView.setTextMenuRightText(R.id.hwmconf_confsetting_subtitles_language, chooseLanguage);
                            }

                            SubtitlesManager.getInstance().reportSelectedLanguage(language);
                        }
                    }, null);
        }
    }

    /**
     * The chosen list position, not an enum, is stored under mjet_preferences /
     * chat_message_remind, then mapped through getMessageRemindMode to update the row at once.
     * Because the stored value is a position, the order of buildMessageRemindItems decides what a
     * stored value means.
     */
    private void showMessageRemindMenu() {
        List<PopWindowItem> memberSelectItems = buildMessageRemindItems();
        if (memberSelectItems == null || memberSelectItems.size() == 0) {
            return;
        }
        if (settingView != null) {
            settingView.showMemberSelect(memberSelectItems,
                    AppContextUtils.getContext().getString(R.string.hwmconf_message_notify_mode),
                    new PopItemClickListener2() {
                        @Override
                        public void onItemClick(PopWindowItem item, int index) {
                            PreferenceUtil.putInt("mjet_preferences", "chat_message_remind", index, AppContextUtils.getApplication());

                            //Change remind type immediately.
                            ChatRemindType remindType = getMessageRemindMode(index);
                            updateChatMessageRemindView(remindType);
                        }
                    }, null);
        }
    }

    /**
     * Sets the reminder row text for a type. Any type other than BULLET_SCREEN and CHAT_BUBBLE,
     * including NOT_REMIND and null, shows the silence text.
     */
    private void updateChatMessageRemindView(final ChatRemindType remindType) {
        if (settingView != null) {
            if (remindType == ChatRemindType.BULLET_SCREEN) {
                settingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind, AppContextUtils.getContext().getString(R.string.hwmconf_bubble_message_mode));
            } else if (remindType == ChatRemindType.CHAT_BUBBLE) {
                settingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind, AppContextUtils.getContext().getString(R.string.hwmconf_bullet_message_mode));
            } else {
                settingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_message_remind, AppContextUtils.getContext().getString(R.string.hwmconf_silence_message_mode));
            }
        }
    }

    /**
     * Each item carries its ChatPermission in the tag, so the pick is read back by a cast rather
     * than by id. The row text changes only when the request in setChatPermission succeeds.
     */
    private void showChatPermissionMenu() {
        List<PopWindowItem> memberSelectItems = buildChatPermissionItems();
        if (memberSelectItems.isEmpty()) {
            return;
        }
        if (settingView != null) {
            settingView.showMemberSelect(memberSelectItems,
                    AppContextUtils.getContext().getString(R.string.hwmconf_chat_setting), new PopItemClickListener2() {
                        @Override
                        public void onItemClick(PopWindowItem item, int index) {
                            ChatPermission selectedChatPermission = (ChatPermission) item.getTag();
                            setChatPermission(selectedChatPermission);
                        }
                    }, null);
        }
    }

    /**
     * A pick is applied to rendering right away and persisted afterwards. The save result and
     * error are only logged, so after a failed save the local mode stays changed until the stored
     * value is next read by subscribePictureRatio.
     */
    private void showPictureRatioMenu() {
        List<PopWindowItem> memberSelectItems = buildPictureRatioItems();
        if (memberSelectItems.size() == 0) {
            return;
        }
        if (settingView != null) {
            settingView.showMemberSelect(memberSelectItems,
                    AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio), new PopItemClickListener2() {
                        @Override
                        public void onItemClick(PopWindowItem item, int index) {
                            // 1 - adaptive display, 0 - original size
                            int pictureRatio = getPictureRatioModeFor(item.getId()) == VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT ? 1 : 0;
                            applyPictureRatioMode(pictureRatio);
                            SiteConfig.getPrivateConfigApi().setPictureRatio(pictureRatio).subscribe(ConfSettingPresenter::logSetPictureRatioResult,
                                    ConfSettingPresenter::logSetPictureRatioError);
                        }
                    }, null);
        }
    }

    /**
     * Logs a successful picture ratio save; the Boolean is not read.
     */
    private static void logSetPictureRatioResult(Boolean result) {
        ErrorLogHelper.logDebug(TAG, "setPictureRatioType success");
    }

    private static void logSetPictureRatioError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Reads the role from the SDK on every call, with no caching, so each caller sees the role at
     * that moment. Only ROLE_HOST and ROLE_COHOST count; any other role, including null, gives
     * false.
     */
    private boolean isHostOrCoHost() {
        boolean roleVal = (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST ||
                NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST);
        ErrorLogHelper.logDebug(TAG, " isHostOrCoHost : " + roleVal);
        return roleVal;
    }

    /**
     * Three outcomes. A low-level CPU hides the switch. A meeting that is not MMR, or has no
     * meeting info, hides it too. On MMR the AI noise reduction model is updated first; if that
     * fails the view handles the failure, otherwise the stored setting is read and applied on the
     * main thread by applyNoiseReduction. No branch here makes the switch visible.
     */
    private void initNoiseReductionView() {
        if (settingView == null) {
            return;
        }
        if (CpuLevelChecker.getCpuLevel() == CpuLevel.CALL_CPU_LEVEL_LOW) {
            ErrorLogHelper.logDebug(TAG, "Low level device not support NR, hide noise reduction switch");
            settingView.setNoiseReductionSwitchVisibility(View.GONE);
            return;
        }
        if (NativeSDK.getConfStateApi().getMeetingInfo() != null
                && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.MMR) {
            if (ModelDownloadManager.updateAiNoiseReductionModel() != SDKERR.SDKERR_SUCCESS) {
                ErrorLogHelper.logDebug(TAG, "setAiModelParam failed");
                settingView.handleAiModelParamFailed();
            } else {
                // observeOn moves the result to the main thread because applyNoiseReduction
                // touches the view. A read error goes to logNoiseReductionQueryError, which still
                // syncs the model.
                SiteConfig.getPrivateConfigApi().isOpenNoiseReduction().observeOn(AndroidSchedulers.mainThread()).
                        subscribe(this::applyNoiseReduction, ConfSettingPresenter::logNoiseReductionQueryError);
            }
        } else {
            ErrorLogHelper.logDebug(TAG, "Not MMR conf, hide noise reduction switch");
            settingView.setNoiseReductionSwitchVisibility(View.GONE);
        }
    }

    /**
     * The picture ratio row is hidden only for an audience member of a live webinar and shown for
     * everyone else.
     */
    private void initPictureRatioView() {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "initPictureRatioView mConfSettingView is null");
            return;
        }
        boolean isAudience = WebinarRoleChecker.isLiveWebinarAudience();
        settingView.setPictureRatioVisibility(isAudience ? View.GONE : View.VISIBLE);
    }

    /**
     * The brighten switch is shown only for MMR meetings; a non-MMR meeting or missing meeting
     * info hides it and stops here. Its checked state comes from where setEnableBrighten2 writes
     * it: a local preference, default false, for an anonymous user, and the site config for anyone
     * else.
     */
    private void initEnableBrightenView() {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "initEnableBrightenSwitchUi mConfSettingView is null");
            return;
        }
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        if (info != null) {
            if (info.getConfServerType() == ConfServerType.MMR) {
                settingView.setEnableBrightenSwitchVisibility(View.VISIBLE);
            } else {
                settingView.setEnableBrightenSwitchVisibility(View.GONE);
                return;
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "Meeting info is null when initEnableBrightenSwitchUi");
            settingView.setEnableBrightenSwitchVisibility(View.GONE);
            return;
        }

        boolean isSelfAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous(); // Judge if user is anonymous
        ErrorLogHelper.logDebug(TAG, "isSelfAnonymous:" + isSelfAnonymous);
        if (isSelfAnonymous) {
            boolean enableBrighten = PreferenceUtil.getBoolean("mjet_preferences", "enable_brighten", false, AppContextUtils.getApplication());
            settingView.setEnableBrightenSwitchChecked(enableBrighten);
        } else {
            SiteConfig.getPrivateConfigApi().isEnableBrighten().observeOn(AndroidSchedulers.mainThread()).
                    subscribe(this::updateAudioBrighten, ConfSettingPresenter::logHighResolutionQueryError);
        }
    }

    /**
     * Runs on the main thread after the site config read; the check covers a view torn down while
     * the read was pending.
     */
    private void updateAudioBrighten(Boolean enable) {
        if (settingView != null) {
            settingView.setEnableBrightenSwitchChecked(enable);
        }
    }

    /**
     * The auto-mute row is shown when the user is host or co-host and
     * AutoMuteHelper.isAutoMuteDisabled() returns true. When it is hidden, for example after a
     * role change, a popup still showing from an earlier click is dismissed as well.
     */
    private void initAutoMuteView() {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "initAutoMuteView mConfSettingView is null");
            return;
        }
        if (isHostOrCoHost() && AutoMuteHelper.isAutoMuteDisabled()) {
            settingView.setAutoMuteAreaVisibility(View.VISIBLE);
        } else {
            settingView.setAutoMuteAreaVisibility(View.GONE);
            if (autoMuteMenu != null && autoMuteMenu.isShowing()) {
                autoMuteMenu.dismiss();
            }
        }
    }

    /**
     * A multi-sharing status change updates the clickability of both share rows and the
     * multi-sharing row text; when multi-sharing turns off, an open single-share warning is
     * dismissed too.
     */
    private final PrivateDataConfNotifyCallback mDataConfNotifyCallback = new PrivateDataConfNotifyCallback() {
        @Override
        public void onEnableMultiSharingStatusChanged(boolean isEnable) {
            refreshShareSettingsView();
            refreshMultiSharing();
            if (!isEnable) {
                destroyMultiShareWarningDialog();
            }
        }
    };

    /**
     * Conference state notifications. Most handlers update a host-only row only while the user is
     * host or co-host and the view exists, so a participant's screen is left as it is.
     */
    private final ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onConfIsShareLockedChanged(boolean isShareLocked) {
            ErrorLogHelper.logDebug(TAG, "onConfIsShareLockedChanged, isShareLocked = " + isShareLocked);
            // For a host the allow-sharing text follows the new lock state and the share rows'
            // clickability is refreshed; the open share popup is dismissed whatever the role.
            if (isHostOrCoHost() && settingView != null) {
                String preemptShareText = AppContextUtils.getContext().getString(isShareLocked ?
                    R.string.hwmconf_only_host_can_share : R.string.hwmconf_all_can_share);
                settingView.setTextMenuRightText(R.id.hwmconf_confsetting_allow_sharing, preemptShareText);
                refreshShareSettingsView();
            }
            if (sharePopup != null) {
                sharePopup.dismiss();
                sharePopup = null;
            }
        }

        @Override
        public void onConfIsAllowRenameChanged(boolean isAllow) {
            ErrorLogHelper.logDebug(TAG, "onConfIsAllowRenameChanged, isAllow = " + isAllow);
            if (isHostOrCoHost() && settingView != null) {
                settingView.setAllowRenameSwitchChecked(isAllow);
            }
        }

        @Override
        public void onConfAllowJoinTypeChanged(ConfAllowJoinUserType allowJoinType) {
            ErrorLogHelper.logDebug(TAG, "onConfAllowJoinTypeChanged, allowJoinType = " + allowJoinType.name());
            handleAllowJoinTypeSelected(allowJoinType);
        }

        @Override
        public void onConfIsOpenWaitingRoomChanged(boolean isOpenWaitingRoom) {
            ErrorLogHelper.logDebug(TAG, "onConfIsOpenWaitingRoomChanged, waitingRoomState = " + isOpenWaitingRoom);
            settingView.setEnableWaitingRoomSwitchChecked(isOpenWaitingRoom);
        }

        @Override
        public void onConfSupportWaitingRoomChanged(boolean isSupportWaitingRoom) {
            ErrorLogHelper.logDebug(TAG, "onConfSupportWaitingRoomChanged, supportWaitingRoom = " + isSupportWaitingRoom);
            // The waiting room row needs both server support and a host or co-host role; the
            // checked state is set separately by onConfIsOpenWaitingRoomChanged.
            boolean isShowWaiting = isSupportWaitingRoom && isHostOrCoHost();
            settingView.setEnableWaitingRoomAreaVisibility(isShowWaiting ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onConfLocalRecordChanged(LocalRecordInfo info) {
            // A null info is logged and ignored.
            if (info == null) {
                ErrorLogHelper.logWarning(TAG, "onConfLocalRecordChanged, localRecordInfo is null.");
                return;
            }
            ErrorLogHelper.logDebug(TAG, "onConfLocalRecordChanged, clientRecMode = " + info.getClientRecMode());
            if (isHostOrCoHost() && settingView != null) {
                settingView.setClientRecMode();
            }
        }

        @Override
        public void onChatPermissionChanged(ChatPermission chatPermission) {
            // A null permission only skips the log; the row is still refreshed from
            // PrivateChatManager's current value.
            if (chatPermission != null) {
                ErrorLogHelper.logDebug(TAG, "onChatPermissionChanged, chatPermission = " + chatPermission.getDescription());
            }
            if (isHostOrCoHost() && settingView != null) {
                refreshChatPermissionView();
            }
        }

        @Override
        public void onConfIsAllowUnmuteChanged(boolean isAllowUnmute) {
            ErrorLogHelper.logDebug(TAG, "onConfIsAllowUnmuteChanged, allowUnmute = " + isAllowUnmute);
            if (isHostOrCoHost() && settingView != null) {
                settingView.setAllowUnMuteSwitchChecked(isAllowUnmute);
            }
        }

        // 会议是否锁定
        @Override
        public void onConfIsLockedChanged(boolean isLock) {
            // Both the shared ConfUIConfig flag and the switch are updated only while the view
            // exists, so after onDestroy this handler writes nothing to ConfUIConfig.
            if (settingView != null) {
                ConfUIConfig.getInstance().setConfLocked(isLock);
                settingView.setConfLocked(isLock);
            }
        }

        // handleSelfRoleChanged runs first and refills the whole screen. The join area visibility
        // is then set from the role passed in rather than a fresh SDK read, and the join scope is
        // read again from the SDK to refresh its text.
        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);

            boolean isHostOrCoHost = (confRole == ConfRole.ROLE_HOST) || (confRole == ConfRole.ROLE_COHOST);
            settingView.setAllowJoinConfAreaVisibility(isHostOrCoHost ? View.VISIBLE : View.GONE);

            ConfAllowJoinUserType type = NativeSDK.getConfStateApi().getConfAllowJoinUserType();
            handleAllowJoinTypeSelected(type);
        }

        @Override
        public void onIsAllowOpenCameraChanged(boolean isAllowOpenCamera) {
            ErrorLogHelper.logDebug(TAG, "onIsAllowOpenCameraChanged, isAllow = " + isAllowOpenCamera);
            if (isHostOrCoHost() && settingView != null) {
                settingView.setAllowOpenCameraSwitchChecked(isAllowOpenCamera);
            }
        }

        @Override
        public void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType inType) {
            updateForbidScreenShotsMenu(inType);
        }

        @Override
        public void onConfWaterMarkEnableChanged(WaterMarkEnableType enableType) {
            updateWaterMarkMenu(enableType);
        }

        @Override
        public void onInterruptSharePermissionChanged(InterruptSharePermission permission) {
            updatePreemptShareType(permission);
        }

        // The show state is passed to the view unchanged.
        @Override
        public void onOnlyOpenCameraShowStateChanged(OnlyOpenCameraShowState state) {
            if (settingView != null) {
                settingView.setCameraShowState(state);
            }
        }
    };

    /**
     * Annotation permission changes update the switch only when isNotify is true; other changes
     * are ignored here.
     */
    private PrivateConfStateNotifyCallback mPrivateConfStateNotifyCallback = new PrivateConfStateNotifyCallback() {
        @Override
        public void onAnnotationPermissionChanged(AnnotationPermission currentAnnoPerm, boolean isNotify) {
            if (isNotify) {
                updateAnnotationPermission(currentAnnoPerm);
            }
        }
    };

    /**
     * FORCED_ON and ON both show as checked. Only FORCED_ON passes false and a notice text to
     * setSwitchWithTextMenuClickable. ON and OFF pass true and an empty notice. Example: ON gives checked true with no
     * notice, and OFF gives checked false with no notice.
     */
    private void updateForbidScreenShotsMenu(ForbiddenScreenShotsEnableType inType) {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "updateForbidScreenShotsMenu failed, mConfSettingView is null");
            return;
        }
        boolean isForceEnable = inType == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON;
        boolean checked = isForceEnable || inType == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON;
        if (isForceEnable) {
            String notice = AppContextUtils.getContext().getString(R.string.hwmconf_forced_screenshot_conf);
            settingView.setSwitchWithTextMenuClickable(R.id.hwmconf_confsetting_forbiddenscreenshots, false, checked, notice);
        } else {
            settingView.setSwitchWithTextMenuClickable(R.id.hwmconf_confsetting_forbiddenscreenshots, true, checked, "");
        }
    }

    /**
     * Mirrors updateForbidScreenShotsMenu, except that a forced watermark picks its notice from
     * where the force comes from: the corporate text when the corporate setting forces it,
     * otherwise the meeting text. Example: FORCED_ON with the corporate flag set gives a
     * non-clickable, checked switch with the corporate notice; OFF gives a clickable, unchecked
     * switch with an empty notice.
     */
    private void updateWaterMarkMenu(WaterMarkEnableType enableType) {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "updateWaterMarkMenu failed, mConfSettingView is null");
            return;
        }
        boolean isForceEnable = enableType == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON;
        boolean checked = (enableType == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_ON) || isForceEnable;
        if (isForceEnable) {
            String notice = NativeSDK.getConfStateApi().getConfCorpForcedEnableWaterMark() ?
                AppContextUtils.getContext().getString(R.string.hwmconf_forced_watermark_corp) :
                AppContextUtils.getContext().getString(R.string.hwmconf_forced_watermark_conf);
            settingView.setSwitchWithTextMenuClickable(R.id.hwmconf_confsetting_watermark, false, checked, notice);
        } else {
            settingView.setSwitchWithTextMenuClickable(R.id.hwmconf_confsetting_watermark, true, checked, "");
        }
    }

    /**
     * The switch is checked only for ANNOTATION_PERMISSION_ALL; every other permission shows it
     * unchecked. Nothing changes when annotation is not supported.
     */
    private void updateAnnotationPermission(AnnotationPermission annotationPermission) {
        ErrorLogHelper.logDebug(TAG, "OnAnnotationPermissionChanged " + annotationPermission);
        if (settingView != null && PrivateSdkApi.getConfStateApi().isAnnotationSupported()) {
            settingView.setAllowAnnotationSwitchChecked(annotationPermission == AnnotationPermission.ANNOTATION_PERMISSION_ALL);
        }
    }

    /**
     * Only HOST_ONLY shows the host text; any other value, null included, shows the all-attendee
     * text.
     */
    private void updatePreemptShareType(InterruptSharePermission interruptSharePermission) {
        if (settingView != null) {
            boolean isOnlyHost = interruptSharePermission == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY;
            settingView.setTextMenuRightText(R.id.hwmconf_confsetting_preempt_share_type,
                    isOnlyHost ? AppContextUtils.getContext().getString(R.string.hwmconf_preempt_share_only_host) :
                            AppContextUtils.getContext().getString(R.string.hwmconf_preempt_share_all_attendee));
        }
    }

    /**
     * Items in menu order: everyone, company users, invited users. The ids set here are the ones
     * getAllowJoinUserType maps back to a ConfAllowJoinUserType.
     */
    protected List<PopWindowItem> buildAllowJoinItems() {
        PopWindowItem allPresence = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_everyone));
        allPresence.setId(R.id.hwmconf_createconf_all_users);
        PopWindowItem enterpriseUser = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_user));
        enterpriseUser.setId(R.id.hwmconf_createconf_enterprise_users);
        PopWindowItem invitedUser = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_invited_user));
        invitedUser.setId(R.id.hwmconf_createconf_invited_users);

        List<PopWindowItem> items = new ArrayList<>();
        items.add(allPresence);
        items.add(enterpriseUser);
        items.add(invitedUser);
        return items;
    }

    /**
     * Original size first, then adaptive display; getPictureRatioModeFor maps these two ids to
     * BLACK_BORDER and AUTO_ADAPT.
     */
    protected List<PopWindowItem> buildPictureRatioItems() {
        PopWindowItem originalSize = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_original_size));
        originalSize.setId(R.id.hwmconf_picture_ratio_original_size);
        PopWindowItem adaptiveDisplay = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_adaptive_display));
        adaptiveDisplay.setId(R.id.hwmconf_picture_ratio_adaptive_display);

        List<PopWindowItem> items = new ArrayList<>();
        items.add(originalSize);
        items.add(adaptiveDisplay);
        return items;
    }

    /**
     * The share permission items reuse the preempt share ids. showShareSettingMenu treats the
     * only-host id as locking sharing and the other id as unlocking. Arrays.asList gives a
     * fixed-size list, which callers only read.
     */
    protected List<PopWindowItem> buildShareItems() {
        PopWindowItem hostHas = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_only_host_can_share));
        hostHas.setId(R.id.hwmconf_preempt_share_only_host);
        PopWindowItem everyoneHas = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_all_can_share));
        everyoneHas.setId(R.id.hwmconf_preempt_share_all_attendee);

        return Arrays.asList(hostHas, everyoneHas);
    }

    /**
     * One-at-a-time and several-at-once items. onMultiShareTypeSelected compares only against the
     * one-at-a-time id and treats anything else as multi.
     */
    protected List<PopWindowItem> buildSameTimeShareItems() {
        PopWindowItem shareOne = new PopWindowItem(AppContextUtils.getApplication(),
            AppContextUtils.getContext().getString(R.string.hwmconf_only_one_can_share_at_a_time));
        shareOne.setId(R.id.hwmconf_one_at_one_time);
        PopWindowItem shareMulti = new PopWindowItem(AppContextUtils.getApplication(),
            AppContextUtils.getContext().getString(R.string.hwmconf_multiple_can_share_at_same_time));
        shareMulti.setId(R.id.hwmconf_multiple_at_one_time);

        return Arrays.asList(shareOne, shareMulti);
    }

    /**
     * Same two ids as buildShareItems but with the preempt wording; getPreemptSharePermission
     * turns them into InterruptSharePermission values.
     */
    protected List<PopWindowItem> buildPreemptShareItems() {
        PopWindowItem hostHas = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_preempt_share_only_host));
        hostHas.setId(R.id.hwmconf_preempt_share_only_host);
        PopWindowItem everyoneHas = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_preempt_share_all_attendee));
        everyoneHas.setId(R.id.hwmconf_preempt_share_all_attendee);

        return Arrays.asList(hostHas, everyoneHas);
    }

    /**
     * Create pop item.
     *
     */
    protected List<PopWindowItem> buildMessageRemindItems() {
        PopWindowItem bubble = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_bubble_message_mode));
        bubble.setId(R.id.hwmconf_chat_bullet_screen);
        PopWindowItem bulletMsg = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_bullet_message_mode));
        bulletMsg.setId(R.id.hwmconf_chat_bubble);
        PopWindowItem js = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_silence_message_mode));
        js.setId(R.id.hwmconf_not_remind);
        List<PopWindowItem> items = new ArrayList<>();
        items.add(bubble);
        items.add(bulletMsg);
        items.add(js);
        return items;
    }

    /**
     * Four items, each tagged with the ChatPermission it selects: free talk, public only, private
     * only and forbidden for all. showChatPermissionMenu reads the tag, not the id.
     */
    private List<PopWindowItem> buildChatPermissionItems() {
        PopWindowItem privateChatIsAllow =
                new PopWindowItem(AppContextUtils.getApplication(),
                        AppContextUtils.getContext().getString(R.string.hwmconf_private_chat_free));
        privateChatIsAllow.setTag(ChatPermission.CHAT_PERMISSION_FREE_TALK);

        PopWindowItem privateChatIsNotAllow =
                new PopWindowItem(AppContextUtils.getApplication(),
                        AppContextUtils.getContext().getString(R.string.hwmconf_no_private_chat));
        privateChatIsNotAllow.setTag(ChatPermission.CHAT_PERMISSION_PUBLIC_ONLY);

        PopWindowItem onlyHostIsAllow =
                new PopWindowItem(AppContextUtils.getApplication(),
                        AppContextUtils.getContext().getString(R.string.hwmconf_private_chat_host));
        onlyHostIsAllow.setTag(ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY);

        PopWindowItem onlyHostIsNotAllow =
                new PopWindowItem(AppContextUtils.getApplication(),
                        AppContextUtils.getContext().getString(R.string.hwmconf_not_allow_chat));
        onlyHostIsNotAllow.setTag(ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL);

        List<PopWindowItem> items = new ArrayList<>();
        items.add(privateChatIsAllow);
        items.add(privateChatIsNotAllow);
        items.add(onlyHostIsAllow);
        items.add(onlyHostIsNotAllow);
        return items;
    }

    /**
     * The item type is set to the enum's name, and onRecordModeItemClicked compares the picked
     * item's type against these names. The view id comes from RecordUtils for the same mode.
     */
    private PopWindowItem createRecordModeItem(int menuDesc, final ClientRecordMode recordMode) {
        PopWindowItem popItem = new PopWindowItem(AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(menuDesc), RecordUtils.getClientRecordModeViewId(recordMode));
        popItem.setPopWindowItemType(recordMode.name());
        return popItem;
    }

    /**
     * Three record modes in fixed menu order: chair only, all attendees, part of the attendees.
     */
    private List<PopWindowItem> buildRecordModeItems() {
        return Arrays.asList(
                createRecordModeItem(R.string.hwmconf_record_onlyone,
                        ClientRecordMode.ALLOW_ONLY_CHAIR),
                createRecordModeItem(R.string.hwmconf_record_everyone,
                        ClientRecordMode.ALLOW_ALL_ATTENDEE),
                createRecordModeItem(R.string.hwmconf_record_partuser,
                        ClientRecordMode.ALLOW_PART_ATTENDEE));
    }

    /**
     * Three camera permission choices. The force-for-all item is the one that goes through a
     * confirmation dialog in onCameraPermissionItemClicked.
     */
    private List<PopWindowItem> buildCameraPermissionItems() {
        return Arrays.asList(
                createCameraPermissionItem(R.string.hwmconf_banish_opening_camera,
                        OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF),
                createCameraPermissionItem(R.string.hwmconf_no_restriction_for_camera,
                        OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF),
                createCameraPermissionItem(R.string.hwmconf_banish_closing_camera,
                        OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL));
    }

    /**
     * Same pattern as createRecordModeItem: the enum name becomes the item type and the view id
     * comes from OpenCameraPermissionMapper.
     */
    private PopWindowItem createCameraPermissionItem(int menuDesc, final OnlyOpenCameraPermission permission){
        PopWindowItem popItem = new PopWindowItem(AppContextUtils.getApplication(),
            AppContextUtils.getContext().getString(menuDesc), OpenCameraPermissionMapper.toConfSettingResId(permission));
        popItem.setPopWindowItemType(permission.name());
        return popItem;
    }

    /**
     * Starts from the current allowJoinType, so an id that matches none of the three items returns
     * the current scope unchanged.
     */
    protected ConfAllowJoinUserType getAllowJoinUserType(int id) {
        ConfAllowJoinUserType selAllowJoinUserType = allowJoinType;
        if (id == R.id.hwmconf_createconf_all_users) {
            selAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;
        } else if (id == R.id.hwmconf_createconf_enterprise_users) {
            selAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER;
        } else if (id == R.id.hwmconf_createconf_invited_users) {
            selAllowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER;
        }
        return selAllowJoinUserType;
    }

    /**
     * The index is compared with each ChatRemindType id. An index that matches neither
     * BULLET_SCREEN nor CHAT_BUBBLE, including an out-of-range value, gives NOT_REMIND.
     */
    protected ChatRemindType getMessageRemindMode(int index) {
        ChatRemindType remindType;
        if (index == ChatRemindType.BULLET_SCREEN.getId()) {
            remindType = ChatRemindType.BULLET_SCREEN;
        } else if (index == ChatRemindType.CHAT_BUBBLE.getId()) {
            remindType = ChatRemindType.CHAT_BUBBLE;
        } else {
            remindType = ChatRemindType.NOT_REMIND;
        }
        return remindType;
    }

    /**
     * Starts from the current pictureRatioMode, so an unknown id keeps the current mode. Example:
     * the original size id gives BLACK_BORDER, which showPictureRatioMenu turns into flag 0.
     */
    protected VideoWndDisplayMode getPictureRatioModeFor(int id) {
        VideoWndDisplayMode videoWndDisplayMode = pictureRatioMode;
        if (id == R.id.hwmconf_picture_ratio_original_size) {
            videoWndDisplayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_BLACK_BORDER;
        } else if (id == R.id.hwmconf_picture_ratio_adaptive_display) {
            videoWndDisplayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
        }
        return videoWndDisplayMode;
    }

    /**
     * Returns null for an id that is neither preempt item; showPreemptShareMenu checks for that
     * and stops.
     */
    protected InterruptSharePermission getPreemptSharePermission(int id) {
        if (id == R.id.hwmconf_preempt_share_only_host) {
            return InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY;
        } else if (id == R.id.hwmconf_preempt_share_all_attendee) {
            return InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL;
        }

        return null;
    }

    /**
     * On success the row shows the permission that was requested, taken from the captured argument
     * rather than the value handed to onSuccess. onFailed only logs. onRemind shows the general
     * error text for SDK_EVVOVEX_TIMEOUT; for any other code the string stays empty and no toast
     * appears.
     */
    private void setChatPermission(ChatPermission selectedChatPermission) {
        RemindableSdkCallback<ChatPermission> responseCallback = new RemindableSdkCallback<ChatPermission>() {
            @Override
            public void onSuccess(final ChatPermission newChatPermission) {
                ErrorLogHelper.logDebug(TAG, " set new ChatPermission success" + selectedChatPermission.getDescription());
                //刷新UI
                if (settingView != null) {
                    String content = AppContextUtils.getContext().getString(PrivateChatManager.getChatPermissionDesc(selectedChatPermission));
                    settingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_permission, content);
                }
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logDebug(TAG, " set new ChatPermission onFailed retCode: " + reason);
            }

            @Override
            public void onRemind(SDKERR errorCode) {
                String errorString = "";
                if (errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    errorString = AppContextUtils.getContext().getString(R.string.hwmconf_general_errors_tips);
                }
                if (settingView != null && !TextUtils.isEmpty(errorString)) {
                    settingView.showToast(errorString, 2000, Gravity.CENTER);
                }
            }
        };
        PrivateSdkApi.getEvvoVexApi()
            .setChatPermission(selectedChatPermission, new SdkCallbackWrapper<>(responseCallback));
    }

    /**
     * True only when the user is host or co-host and the meeting supports a waiting room; whether
     * the room is open right now is read separately in initData.
     */
    private boolean isShowWaitingRoom() {
        boolean isHost = isHostOrCoHost();
        boolean isOpenWaitingRoom = NativeSDK.getConfStateApi().getConfSupportWaitingRoom();
        boolean result = isHost && isOpenWaitingRoom;
        ErrorLogHelper.logDebug(TAG, " isShowWaitingRoom : " + result);
        return result;
    }

    private void handleHidePip(boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "isOpenPip: " + isChecked);
        ConfUIConfig.getInstance().setInitialized(isChecked);
        LiveWebinarManager.getInstance().notifySmallWindowMode(isChecked);
    }

    /**
     * The switch already shows the new value. On failure it is put back; on a remind the code
     * picks a toast: authentication failure, conference exception, or, through
     * ServerException.isHttpError429, the join error toast. The allow_open_camera event with
     * status 1 or 0 is reported right after the request is sent, before any result.
     */
    private void handleAllowOpenCamera(ConfSettingSwitch switchView, boolean isChecked) {
        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ErrorLogHelper.logDebug(TAG, "allowAttendeeOpenCamera onSuccess ");
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logWarning(TAG, "allowAttendeeOpenCamera onFailed " + reason);
                if (switchView != null) {
                    switchView.setChecked(!isChecked);
                }
            }

            @Override
            public void onRemind(SDKERR status) {
                if (status == SDKERR.CMS_USER_AUTHENTICATION_FAILED) {
                    if (settingView != null) {
                        settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info),
                                Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                }
                if (status == SDKERR.CMS_CONF_EXCEPTION) {
                    if (settingView != null) {
                        settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy),
                                Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                }

                if (ServerException.isHttpError429(status)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        };
        NativeSDK.getEvvoVexApi().allowAttendeeOpenCamera(isChecked, new SdkCallbackWrapper<>(responseCallback));
        // JSONObject.put declares JSONException, so the report is wrapped and a failure is only
        // logged; the SDK request above has already been sent either way.
        try {
            JSONObject jsonObject = new JSONObject();
            int allowOpenCamera = isChecked ? 1 : 0;
            jsonObject.put("status", allowOpenCamera);
            UtReporter.getInstance().reportEvent("ConfSetting", "allow_open_camera", jsonObject);
        } catch (JSONException exp) {
            ErrorLogHelper.logWarning(TAG, "[handleAllowOpenCamera] ");
        }
    }

    /**
     * The device change is applied synchronously first. Only when it returns SDKERR_SUCCESS is the
     * setting saved to site config; any other result puts the switch back. A failed save is only
     * logged and does not revert the switch.
     */
    private void handleWhistleDetection(ConfSettingSwitch switchView, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "isHowlAutoMute: " + isChecked);
        SDKERR result = NativeSDK.getDeviceMgrApi().enableHowlingDetection(isChecked);
        if (result == SDKERR.SDKERR_SUCCESS) {
            SiteConfig.getPrivateConfigApi().setHowlAutoMute(isChecked).subscribe(ConfSettingPresenter::handleHowlDetectResult,
                                                       ConfSettingPresenter::logHowlDetectError);
        } else {
            switchView.setChecked(!isChecked);
        }
    }

    /**
     * Runs on the site config result and calls ConfUIConfig.setVideoDefault(true) whatever the
     * Boolean holds.
     */
    private static void handleHowlDetectResult(Boolean result) {
        ErrorLogHelper.logDebug(TAG, "handleHowlDitect result: " + result);

        ConfUIConfig.getInstance().setVideoDefault(true);
    }

    private static void logHowlDetectError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Applies brighten in the device manager first. On success the state is stored where
     * initEnableBrightenView reads it: the local preference for an anonymous user, the site config
     * otherwise. On failure it is only logged and the switch is not put back. The enable_brighten
     * event with status 1 or 0 is reported in both cases.
     */
    private void setEnableBrighten2(boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "isEnableBrighten: " + isChecked);
        SDKERR result = NativeSDK.getDeviceMgrApi().enableBrighten(isChecked);
        if (result == SDKERR.SDKERR_SUCCESS) {
            boolean isSelfAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
            if (isSelfAnonymous) {
                PreferenceUtil.putBoolean("mjet_preferences", "enable_brighten", isChecked, AppContextUtils.getApplication());
            } else {
                SiteConfig.getPrivateConfigApi().setEnableBrighten(isChecked).subscribe(ConfSettingPresenter::logEnableBrightenResult, ConfSettingPresenter::logEnableBrightenError);
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "open EnableBrighten failed in sdk");
        }
        try {
            JSONObject jsonObject = new JSONObject();
            int enableBrighten = isChecked ? 1 : 0;
            jsonObject.put("status", enableBrighten);
            UtReporter.getInstance().reportEvent("ConfSetting", "enable_brighten", jsonObject);
        } catch (JSONException exp) {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
        }
    }

    private static void logEnableBrightenResult(Boolean result) {
        ErrorLogHelper.logDebug(TAG, "setEnableBrighten to db: " + result);
    }

    private static void logEnableBrightenError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The mirror mode is applied through CameraMirrorController; success stores the state in the
     * local ENABLE_OR_DISABLE_MIRROR preference, and any other result puts the switch back.
     */
    private void handleMirror(ConfSettingSwitch switchView, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "isEnableMirror: " + isChecked);
        SDKERR result = CameraMirrorController.controlCameraMirrorType(isChecked);
        if (result == SDKERR.SDKERR_SUCCESS) {
            PreferenceUtil.putBoolean("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", isChecked, AppContextUtils.getApplication());
        } else {
            switchView.setChecked(!isChecked);
        }
    }

    /**
     * -1 means nothing is stored, and the value then falls back to the UsgConfigCache default. Only
     * 1 means on. Example: -1 with a config value of 1 shows on, and 0 shows off. The Integer is
     * unboxed, so it must not be null.
     */
    private void applyHighResolution(Integer value) {
        int current = (value == -1) ? UsgConfigCache.getInstance(AppContextUtils.getApplication())
                .getUsgSwitchConfig().getEnableHighResolution() : value;
        boolean enable = current == 1;
        if (settingView != null) {
            settingView.setHighResolutionSwitchChecked(enable);
        }
    }

    /**
     * No precheck and no revert: the choice is saved to site config, the video resolution mode is
     * set, the switch is set to the same value, and the ConfUIConfig flag follows it. A failed
     * save is only logged. Example: checked selects VIDEO_RESOLUTION_MODE_720, unchecked selects
     * VIDEO_RESOLUTION_MODE_360.
     */
    private void handleHighResolution(ConfSettingSwitch switchView, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "isOpenHighRes: " + isChecked);
        SiteConfig.getPrivateConfigApi().setHighResolution(isChecked).subscribe(result -> logSetHighResolutionResult(isChecked, result),
                                                     ConfSettingPresenter::logHighResolutionError);

        PrivateSdkApi.getDeviceMgrApi().setVideoResolutionMode2(isChecked ? VideoResolutionMode.VIDEO_RESOLUTION_MODE_720 : VideoResolutionMode.VIDEO_RESOLUTION_MODE_360);
        switchView.setChecked(isChecked);
        ConfUIConfig.getInstance().setSignalingReady(isChecked);
    }

    private static void logSetHighResolutionResult(boolean isChecked, Boolean result) {
        ErrorLogHelper.logDebug(TAG, "setHighResolution open: " + isChecked);
    }

    private static void logHighResolutionError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * -1 means nothing is stored. The model is then synced by config, and the switch shows on when
     * the UsgConfigCache close-noise-reduction value is 0. Example: -1 with that value 0 shows on,
     * with 1 shows off. A stored value other than -1 shows on only for 1. The Integer is unboxed,
     * so it must not be null.
     */
    private void applyNoiseReduction(Integer value) {
        if (value == -1) {
            ErrorLogHelper.logDebug(TAG, "loadAiNoiseReductionModelByConfig");
            SDKERR result = ModelDownloadManager.syncNoiseReduction();
            ErrorLogHelper.logDebug(TAG, "loadAiNoiseReductionModelResult: " + result);

            if (settingView != null) {
                settingView.setNoiseReductionSwitchChecked(UsgConfigCache.getInstance(AppContextUtils.getApplication())
                        .getUsgSwitchConfig().getCloseNoiseReductionSwitch() == 0);
            }
            return;
        }

        boolean enable = value == 1;
        if (settingView != null) {
            settingView.setNoiseReductionSwitchChecked(enable);
        }
    }

    /**
     * Saves the choice, applies it through setUpAudioTnr2 and sets the switch to match, without
     * waiting for the save result and without a revert path.
     */
    private void handleNoiseReduction(ConfSettingSwitch confSettingSwitch, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "handleOpenOrCloseNoiseReduction: " + isChecked);
        SiteConfig.getPrivateConfigApi().setOpenNoiseReduction(isChecked).subscribe(result -> logNoiseReductionResult(isChecked, result),
            ConfSettingPresenter::logNoiseReductionError);
        PrivateSdkApi.getDeviceMgrApi().setUpAudioTnr2(isChecked);
        confSettingSwitch.setChecked(isChecked);
    }

    private static void logNoiseReductionResult(boolean isChecked, Boolean result) {
        ErrorLogHelper.logDebug(TAG, "setOpenNoiseReduction open: " + isChecked);
    }

    private static void logNoiseReductionError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "setOpenNoiseReduction error: " + throwable.toString());
    }

    /**
     * A failed read of the stored setting still syncs the noise reduction model by config, the
     * same step applyNoiseReduction takes for -1; the switch is left as it was.
     */
    private static void logNoiseReductionQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "get isOpenNoiseReduction failed, error: " + throwable.toString());

        SDKERR result = ModelDownloadManager.syncNoiseReduction();
        ErrorLogHelper.logDebug(TAG, "loadAiNoiseReductionModelResult: " + result);
    }

    /**
     * Uses a plain SdkCallback without SdkCallbackWrapper, so there is no remind step and all
     * error handling sits in onFailed: the switch is put back first, then a toast is chosen by
     * code as in handleAllowOpenCamera. Success does nothing because the switch already shows the
     * new value, and onConfIsAllowUnmuteChanged updates it from the server.
     */
    private void handleAllowUnmute(ConfSettingSwitch switchView, final boolean isChecked) {
        SdkCallback<Boolean> responseCallback = new SdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
            }

            @Override
            public void onFailed(SDKERR reason) {
                switchView.setChecked(!isChecked);
                if (reason == SDKERR.CMS_USER_AUTHENTICATION_FAILED) {
                    if (settingView != null) {
                        settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info),
                                Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                }
                if (reason == SDKERR.CMS_CONF_EXCEPTION) {
                    if (settingView != null) {
                        settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy),
                                Toast.LENGTH_LONG, Gravity.CENTER);
                    }
                }
                if (ServerException.isHttpError429(reason)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        };

        NativeSDK.getEvvoVexApi().allowAttendeeUnMute(isChecked, responseCallback);
    }

    /**
     * handle all allow rename button check event
     *
     * @param confSettingSwitch all allow rename button.
     * @param isChecked allow rename checked.
     */
    private void handleAllowRename(final ConfSettingSwitch confSettingSwitch, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "handleAllowRename isChecked = " + isChecked);
        // A failure puts the switch back. A remind shows the timeout text on SDK_EVVOVEX_TIMEOUT
        // and the general failure text for any other code.
        RemindableSdkCallback<Boolean> allowAttendeeRenameCallback = new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ErrorLogHelper.logDebug(TAG, "allowAttendeeRename Success");
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logWarning(TAG, "allowAttendeeRename Failed, retCode = " + reason);
                confSettingSwitch.setChecked(!isChecked);
            }

            @Override
            public void onRemind(SDKERR reason) {
                String message = (reason == SDKERR.SDK_EVVOVEX_TIMEOUT) ?
                    AppContextUtils.getContext().getString(R.string.hwmconf_set_allow_rename_time_out) :
                    AppContextUtils.getContext().getString(R.string.hwmconf_set_allow_rename_fail);
                if (settingView != null) {
                    settingView.showToast(message, 2000, Gravity.CENTER);
                }
            }
        };

        NativeSDK.getEvvoVexApi().allowAttendeeRename(isChecked, new SdkCallbackWrapper<>(allowAttendeeRenameCallback));
    }

    /**
     * Checked allows annotation for everyone; unchecked limits it to the sharer and host. A
     * failure only logs and does not put the switch back; the switch follows later annotation
     * permission notifications. A remind shows the general error text on timeout and the
     * projection control failure text for any other code.
     */
    private void handleAllowAnnotation(final ConfSettingSwitch confSettingSwitch, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "handleAllowAnnotation isChecked = " + isChecked);

        AnnotationPermission annotationPermission = isChecked ? AnnotationPermission.ANNOTATION_PERMISSION_ALL : AnnotationPermission.ANNOTATION_PERMISSION_SHARER_AND_HOST;
        RemindableSdkCallback<Boolean> setAnnotationPermissionCallback = new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ErrorLogHelper.logDebug(TAG, "setAnnotationPermission success, new Permission is " + annotationPermission + ", isConfLevel : " + result);
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logWarning(TAG, "setAnnotationPermission failed: " + reason);
            }

            @Override
            public void onRemind(SDKERR reason) {
                if (settingView != null) {
                    String errorTip = AppContextUtils.getContext().getString(R.string.hwmconf_projection_control_fail);
                    if (reason == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        errorTip = AppContextUtils.getContext().getString(R.string.hwmconf_general_errors_tips);
                    }
                    settingView.showToast(errorTip, 2000, Gravity.CENTER);
                }
            }
        };
        PrivateSdkApi.getEvvoVexApi().setAnnotationPermission(annotationPermission, true, new SdkCallbackWrapper<>(setAnnotationPermissionCallback));
    }

    /**
     * Same pattern as handleWhistleDetection: the device change must return SDKERR_SUCCESS before
     * the choice is saved to site config, otherwise the switch is put back.
     */
    private void handleBeauty(ConfSettingSwitch switchView, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "isOpenBeauty: " + isChecked);
        SDKERR result = NativeSDK.getDeviceMgrApi().enableBeauty(isChecked);
        if (result == SDKERR.SDKERR_SUCCESS) {
            SiteConfig.getPrivateConfigApi().setOpenBeauty(isChecked).subscribe(ConfSettingPresenter::logSetBeautyResult, ConfSettingPresenter::logSetBeautyError);
        } else {
            switchView.setChecked(!isChecked);
        }
    }

    private static void logSetBeautyResult(Boolean result) {
        ErrorLogHelper.logDebug(TAG, "setOpenBeauty result: " + result);
    }

    private static void logSetBeautyError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The scope is stored even when the view is gone, so getAllowJoinUserType always has a current
     * fallback. The map turns each of the three scopes into its text; a scope with no entry, null
     * included since HashMap.get(null) finds nothing here, shows the everyone text. Example:
     * CONF_ALLOW_JOIN_INVITED_USER shows the invited user text.
     */
    private void handleAllowJoinTypeSelected(ConfAllowJoinUserType allowJoinType) {
        ErrorLogHelper.logDebug(TAG, " handleSelectAllowJoinUserType userType: " + allowJoinType);

        this.allowJoinType = allowJoinType;
        if (settingView != null) {

            Map<ConfAllowJoinUserType, Integer> allowJoinUserTypeMap = new HashMap<>();
            allowJoinUserTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE, R.string.hwmconf_everyone);
            allowJoinUserTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER, R.string.hwmconf_enterprise_user);
            allowJoinUserTypeMap.put(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER, R.string.hwmconf_invited_user);
            if (allowJoinUserTypeMap.get(this.allowJoinType) != null) {
                settingView.setTextMenuRightText(R.id.hwmconf_confsetting_allow_join_conf, AppContextUtils.getContext().getString(allowJoinUserTypeMap.get(this.allowJoinType)));
            } else {
                settingView.setTextMenuRightText(R.id.hwmconf_confsetting_allow_join_conf, AppContextUtils.getContext().getString(R.string.hwmconf_everyone));
            }
        }
    }

    /**
     * The row text changes only on success, through handleAllowJoinTypeSelected with the requested
     * scope. A remind shows the message from ErrorCodeMessages, or the scope change failure text
     * when the code is a timeout or has no message.
     */
    private void updateAllowJoinUserTypeRemote(ConfAllowJoinUserType type) {
        RemindableSdkCallback<ConfAllowJoinUserType> responseCallback = new RemindableSdkCallback<ConfAllowJoinUserType>() {
            @Override
            public void onSuccess(ConfAllowJoinUserType resultCode) {
                ErrorLogHelper.logDebug(TAG, "setAllowJoinUserType Success.");
                handleAllowJoinTypeSelected(type);
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logDebug(TAG, "setAllowJoinUserType Failed, retCode = " + reason);
            }

            @Override
            public void onRemind(SDKERR reason) {
                String message = ErrorCodeMessages.getErrorMessage(reason);
                if (reason == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(message)) {
                    message = AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_fail_to_modify_scope_of_user);
                }
                if (settingView != null) {
                    settingView.showToast(message, 2000, Gravity.CENTER);
                }
            }
        };
        NativeSDK.getEvvoVexApi().updateAllowJoinUserType(type, new SdkCallbackWrapper<>(responseCallback));
    }

    /**
     * Cancel handler for the multi-share warning; it closes the dialog and changes nothing else.
     */
    private static void dismissDialogOnly(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * Runs only while ConfSettingActivity is the current activity. If its pending dialog is
     * already showing the call is dropped, so repeated clicks do not stack confirmations;
     * otherwise any old pending dialog is dismissed and the confirmation is shown. Only the
     * confirm button sends FORCE_FOR_ALL, passing titleResId so the row text can change on
     * success.
     */
    private void showForceOpenCameraConfirm(final int titleResId, final TextView anchor, final int gravity, final Context context) {
        ErrorLogHelper.logDebug(TAG, "processForceOpenCameraItemClicked ");
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(currentActivity instanceof ConfSettingActivity)) {
            ErrorLogHelper.logDebug(TAG, "skip processForceOpenCameraItemClicked not in ConfSettingActivity");
            return;
        }

        ConfSettingActivity activity = (ConfSettingActivity) currentActivity;
        if (activity.isPendingDialogShowing()) {
            ErrorLogHelper.logDebug(TAG, "remain showing processForceOpenCameraItemClicked Dialog");
            return;
        }
        activity.dismissPendingDialog();

        activity.showPendingDialog(
                AppContextUtils.getContext().getString(R.string.hwmconf_force_open_camera_confirm_title),
                AppContextUtils.getContext().getString(R.string.hwmconf_force_open_camera_confirm_content),
                AppContextUtils.getContext().getString(R.string.hwmconf_app_cancel),
                (dialog, btn, id) -> {
                    ErrorLogHelper.logDebug(TAG, "cancel force open camera");
                    UtReporter.getInstance().reportEvent("ConfSetting", "camera_permission_cancel", null);
                    activity.dismissPendingDialog();
                },
                AppContextUtils.getContext().getString(R.string.hwmconf_app_sure),
                (dialog, btn, id) -> {
                    ErrorLogHelper.logDebug(TAG, "confirm force open camera");
                    UtReporter.getInstance().reportEvent("ConfSetting", "camera_permission_force_all_open", null);
                    activity.dismissPendingDialog();
                    setCameraPermissionMode(titleResId, OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL, anchor, gravity, context);
                });
    }

    /**
     * The forbid choice is sent at once; the force-for-all choice first needs confirmation in
     * showForceOpenCameraConfirm. Any other type, including the allowed item, is sent as
     * ALLOWED_FOR_SELF.
     */
    private void onCameraPermissionItemClicked(PopWindowItem item, final TextView anchor, final int gravity, final Context context) {
        ErrorLogHelper.logDebug(TAG, " onItemClicked type: " + item.getPopWindowItemType());
        if (item.getPopWindowItemType().equals(OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF.name())) {
            UtReporter.getInstance().reportEvent("ConfSetting", "camera_permission_disable_all", null);
            setCameraPermissionMode(R.string.hwmconf_banish_opening_camera,
                OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF,
                anchor, gravity, context);
        } else if (item.getPopWindowItemType().equals(OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL.name())) {
            showForceOpenCameraConfirm(R.string.hwmconf_banish_closing_camera, anchor, gravity, context);
        } else {
            UtReporter.getInstance().reportEvent("ConfSetting", "camera_permission_allow_all", null);
            setCameraPermissionMode(R.string.hwmconf_no_restriction_for_camera,
                OnlyOpenCameraPermission.ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF,
                anchor, gravity, context);
        }
    }

    /**
     * Defaults to ALLOW_ONLY_CHAIR, so an item type matching neither other mode is sent as chair
     * only. The chosen name is copied into a final local so the callback can write it to the
     * anchor once the server accepts; on failure the row text is left as it was.
     */
    private void onRecordModeItemClicked(PopWindowItem item, final TextView anchor, final int gravity, final Context context) {
        ErrorLogHelper.logDebug(TAG, " onItemClicked type: " + item.getPopWindowItemType());
        ClientRecordMode recordMode = ClientRecordMode.ALLOW_ONLY_CHAIR;
        String recordModeName = AppContextUtils.getContext().getString(R.string.hwmconf_record_onlyone);
        if (item.getPopWindowItemType().equals(ClientRecordMode.ALLOW_ALL_ATTENDEE.name())) {
            recordModeName = AppContextUtils.getContext().getString(R.string.hwmconf_record_everyone);
            recordMode = ClientRecordMode.ALLOW_ALL_ATTENDEE;
        } else if (item.getPopWindowItemType().equals(ClientRecordMode.ALLOW_PART_ATTENDEE.name())) {
            recordModeName = AppContextUtils.getContext().getString(R.string.hwmconf_record_partuser);
            recordMode = ClientRecordMode.ALLOW_PART_ATTENDEE;
        }
        final String selectedModeName = recordModeName;
        RemindableSdkCallback<ClientRecordMode> setLocalRecordModeCallback = new RemindableSdkCallback<ClientRecordMode>() {
            @Override
            public void onSuccess(ClientRecordMode data) {
                ErrorLogHelper.logDebug(TAG, "local record mode success");
                AccessibilityUtil.fitTextToWidth(anchor, selectedModeName, gravity, context);
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logDebug(TAG, "local record mode failed retCode: " + reason);
            }

            @Override
            public void onRemind(SDKERR status) {
                if (status == SDKERR.CMS_USER_AUTHENTICATION_FAILED && settingView != null) {
                    settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info),
                            Toast.LENGTH_LONG, Gravity.CENTER);
                }
                if (status == SDKERR.CMS_CONF_EXCEPTION && settingView != null) {
                    settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy),
                            Toast.LENGTH_LONG, Gravity.CENTER);
                }
                if (ServerException.isHttpError429(status)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                }
            }
        };

        NativeSDK.getEvvoVexApi().setLocalRecordMode(recordMode, new SdkCallbackWrapper<>(setLocalRecordModeCallback));
    }

    /**
     * Success writes the text for titleResId into the anchor. A remind shows the ErrorCodeMessages
     * text, or, on a timeout or an empty message, the try-again template filled with the camera
     * restriction name.
     */
    private void setCameraPermissionMode(int titleResId, OnlyOpenCameraPermission permission, final TextView anchor,
        final int gravity, final Context context) {
        RemindableSdkCallback<OnlyOpenCameraPermission> setCameraPermissionCallback = new RemindableSdkCallback<OnlyOpenCameraPermission>() {
            @Override
            public void onSuccess(OnlyOpenCameraPermission data) {
                ErrorLogHelper.logDebug(TAG, "camera restriction mode success");
                AccessibilityUtil.fitTextToWidth(anchor, AppContextUtils.getContext().getString(titleResId), gravity, context);
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logDebug(TAG, "camera restriction mode change failed retCode: " + reason);
            }

            @Override
            public void onRemind(SDKERR errorCode) {
                String errorString = ErrorCodeMessages.getErrorMessage(errorCode);
                if (errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(errorString)) {
                    errorString = AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again,
                            AppContextUtils.getContext().getString(R.string.hwmconf_camera_restriction));
                }
                if (settingView != null) {
                    settingView.showToast(errorString, 2000, Gravity.CENTER);
                }
            }
        };

        NativeSDK.getEvvoVexApi().setCameraPermission(permission, new SdkCallbackWrapper<>(setCameraPermissionCallback));
    }

    /**
     * On success the lock state goes to ConfUIConfig.setConfLocked, which onConfIsLockedChanged
     * also does. The unlock text depends on the current role. A failure puts the switch back. A
     * remind picks its text from the error code, with a generic lock or unlock failure text as the
     * last resort.
     */
    private void handleLockMeeting(final ConfSettingSwitch switchView, final boolean isChecked) {
        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                ErrorLogHelper.logDebug(TAG, "lockConf success");
                ConfUIConfig.getInstance().setConfLocked(isChecked);
                if (settingView != null) {
                    String lockDesc = AppContextUtils.getContext().getString(ConfRoleUtil.isSelfHostOrCoHost() ?
                            R.string.hwmconf_been_unlock_success : R.string.hwmconf_unlock_success);
                    String tipString = isChecked ?
                            AppContextUtils.getContext().getString(R.string.hwmconf_lock_success) : lockDesc;
                    settingView.showToast(tipString, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logDebug(TAG, "lockConf failed");
                switchView.setChecked(!isChecked);
            }

            @Override
            public void onRemind(SDKERR errorCode) {
                // The checks run in order and stop at the first match: timeout, conference
                // exception, authentication failure; any other code shows the generic lock or
                // unlock failure text.
                if (settingView != null) {
                    if (errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                        // The try-again template is filled with the lock or unlock word. Example:
                        // a timeout while locking inserts the lock string; a timeout while
                        // unlocking inserts the unlock string.
                        String timeOutString = isChecked ? AppContextUtils.getContext().getString(R.string.hwmconf_lock) :
                                AppContextUtils.getContext().getString(R.string.hwmconf_unlock);
                        settingView.showToast(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_operation_time_out_try_again), timeOutString), 2000, Gravity.CENTER);
                    } else if (errorCode == SDKERR.CMS_CONF_EXCEPTION) {
                        settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_conf_frequent_operations), 2000, Gravity.CENTER);
                    } else if (errorCode == SDKERR.CMS_USER_AUTHENTICATION_FAILED) {
                        settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info),
                                Toast.LENGTH_LONG, Gravity.CENTER);
                    } else if (errorCode == SDKERR.CMS_CONF_EXCEPTION) {
                        if (settingView != null) {
                            settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy),
                                    Toast.LENGTH_LONG, Gravity.CENTER);
                        }
                    } else {
                        String errorDesc = isChecked ? AppContextUtils.getContext().getString(R.string.hwmconf_lock_failed) : AppContextUtils.getContext().getString(R.string.hwmconf_unlock_failed);
                        settingView.showToast(errorDesc, 2000, Gravity.CENTER);
                    }
                }
            }
        };

        NativeSDK.getEvvoVexApi().lockConf(isChecked, new SdkCallbackWrapper<>(responseCallback));
    }

    /**
     * The request is sent and the waiting_room event reported at once with 1 or 0. Success sets
     * the switch again and shows an enabled or disabled toast. A failure only logs and does not
     * revert. A remind shows the ErrorCodeMessages text, or, on a timeout or empty message, the
     * enable or disable failure text.
     */
    private void handleWaitingRoom(final ConfSettingSwitch switchView, final boolean isChecked) {
        ErrorLogHelper.logDebug(TAG, "handleOpenWaitingRoom isOpen = " + isChecked);

        RemindableSdkCallback<Boolean> responseCallback = new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean resultCode) {
                ErrorLogHelper.logDebug(TAG, "handleOpenWaitingRoom Success.");
                switchView.setChecked(isChecked);
                if (settingView != null) {
                    String toastString = (isChecked) ?
                            (String) AppContextUtils.getContext().getText(R.string.hwmconf_enable_waiting_room_toast) :
                            (String) AppContextUtils.getContext().getText(R.string.hwmconf_waiting_room_disabled);
                    settingView.showToast(toastString, 2000, Gravity.CENTER);
                }
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logDebug(TAG, "handleOpenWaitingRoom Failed, retCode = " + reason);
            }

            @Override
            public void onRemind(SDKERR reason) {
                String message = ErrorCodeMessages.getErrorMessage(reason);
                if (reason == SDKERR.SDK_EVVOVEX_TIMEOUT || TextUtils.isEmpty(message)) {
                    message = isChecked ? AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_fail_to_enable_waiting_room) :
                            AppContextUtils.getContext().getString(R.string.hwmconf_waiting_room_fail_to_disable_waiting_room);
                }
                if (settingView != null) {
                    settingView.showToast(message, 2000, Gravity.CENTER);
                }
            }
        };

        NativeSDK.getEvvoVexApi().openWaitingRoom(isChecked, new SdkCallbackWrapper<>(responseCallback));
        try {
            JSONObject jsonObject = new JSONObject();
            int waitingRoomStatus = isChecked ? 1 : 0;
            jsonObject.put("waiting_room_status", waitingRoomStatus);
            UtReporter.getInstance().reportEvent("ConfSetting", "waiting_room", jsonObject);
        } catch (JSONException exp) {
            ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
        }
    }

    /**
     * Reads the current chat permission text from PrivateChatManager rather than from a value
     * passed in, so the row matches whatever the SDK holds now.
     */
    private void refreshChatPermissionView() {
        if (settingView != null) {
            String content = AppContextUtils.getContext().getString(PrivateChatManager.getChatPermissionDesc());
            settingView.setTextMenuRightText(R.id.hwmconf_confsetting_chat_permission, content);
        }
    }

    /**
     * Confirm button of the non-aux share dialog: sends lockShareEx with true for the first flag
     * and false for the second.
     */
    private void confirmShareUnlock(Dialog dialog, Button button, int id) {
        dialog.dismiss();
        lockShareWithSetting(true, false);
    }

    /**
     * Confirm button of the aux share dialog. The cast holds only for the CheckBoxDialog built in
     * showAuxLockShareDialog; its checkbox state becomes the second lockShareEx flag.
     */
    private void confirmLockShareChange(Dialog dialog, Button button, int btnResId) {
        dialog.dismiss();
        lockShareWithSetting(true, ((CheckBoxDialog) dialog).isChecked());
    }

    /**
     * Sends lockShareEx with both flags. Success stores the first flag through
     * ConfUIConfig.setTransferring and refreshes the share rows' clickability. A remind shows a
     * long toast chosen by the first flag and by whether the code is a timeout; onFailed only
     * logs.
     */
    private void lockShareWithSetting(final boolean isUnlock, boolean singleShareSetting) {
        RemindableSdkCallback<Boolean> responseCallback = new RemindableSdkCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                ErrorLogHelper.logDebug(TAG, "lockShare success");
                ConfUIConfig.getInstance().setTransferring(isUnlock);
                if (settingView == null) {
                    ErrorLogHelper.logFatal(TAG, "mConfSettingView is null");
                    return;
                }
                refreshShareSettingsView();
            }

            @Override
            public void onFailed(SDKERR reason) {
                ErrorLogHelper.logDebug(TAG, "lockShare failed");
            }

            @Override
            public void onRemind(SDKERR errorCode) {
                if (settingView == null) {
                    ErrorLogHelper.logFatal(TAG, "mConfSettingView is null");
                    return;
                }
                if (errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                    String unallowDesc = isUnlock ? AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_timeout_tips) :
                            AppContextUtils.getContext().getString(R.string.hwmconf_allow_share_timeout_tips);
                    settingView.showToast(unallowDesc, Toast.LENGTH_LONG, Gravity.CENTER);
                } else {
                    String unallowDesc = isUnlock ? AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_fail_tips) :
                            AppContextUtils.getContext().getString(R.string.hwmconf_allow_share_fail_tips);
                    settingView.showToast(unallowDesc, Toast.LENGTH_LONG, Gravity.CENTER);
                }
            }
        };
        NativeSDK.getEvvoVexApi()
            .lockShareEx(isUnlock, singleShareSetting, new SdkCallbackWrapper<>(responseCallback));
    }

    /**
     * The user has already turned the switch off. Cancel, the back key and the dialog's close
     * control all turn it back on and report their action. Confirm sends OFF and reports OK; only
     * a failed request turns it back on, and a remind shows the timeout or generic failure text.
     */
    private void showCloseForbidScreenShotsDialog(ConfSettingSwitch confSettingSwitch) {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "showCloseForbidScreenShotsDialog failed, mConfSettingView is null");
            return;
        }
        settingView.showConfirmDialog(AppContextUtils.getContext()
                .getString(R.string.hwmconf_screenshot_close_confirmation),
                AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(true);
                        }
                        dialog.dismiss();
                        reportCloseForbiddenScreenshots("Cancel");
                    }
                },
                AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ErrorLogHelper.logDebug(TAG, "setForbiddenScreenShotsEnable OFF onSuccess.");
                            }

                            @Override
                            public void onFailed(SDKERR reason) {
                                ErrorLogHelper.logDebug(TAG, "setForbiddenScreenShotsEnable OFF onFailed. retCode = " + reason);
                                if (confSettingSwitch != null) {
                                    confSettingSwitch.setChecked(true);
                                }
                            }

                            @Override
                            public void onRemind(SDKERR errorCode) {
                                int id = errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT ?
                                        R.string.hwmconf_operation_timeout : R.string.hwmconf_operation_failed;
                                String errorString = (String) AppContextUtils.getContext().getText(id);
                                showErrorToast(errorString);
                            }
                        };
                        NativeSDK.getEvvoVexApi()
                            .setForbiddenScreenShotsEnable(
                                ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_OFF,
                                new SdkCallbackWrapper<>(responseCallback));
                        reportCloseForbiddenScreenshots("OK");
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(true);
                        }
                        reportCloseForbiddenScreenshots("Close");
                    }
                },
                new DialogHelper.ListenerSpec() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(true);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reportCloseForbiddenScreenshots("Close");
                    }
                });
    }

    /**
     * The user has already turned the switch on. The first button sends FORCED_ON and reports
     * ForceLeave; the second sends ON and reports Stay. Cancel and the close control turn the
     * switch back off, and so does a failed request from either button.
     */
    private void showOpenForbidScreenShotsDialog(ConfSettingSwitch confSettingSwitch) {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "showOpenForbidScreenShotsDialog failed, mConfSettingView is null");
            return;
        }
        settingView.showConfirmDialog(AppContextUtils.getContext()
                .getString(R.string.hwmconf_screenshot_open_tip),
                AppContextUtils.getContext().getString(R.string.hwmconf_force_leave_conf),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ErrorLogHelper.logDebug(TAG, "setForbiddenScreenShotsEnable FORCED_ON onSuccess.");
                            }

                            @Override
                            public void onFailed(SDKERR reason) {
                                ErrorLogHelper.logDebug(TAG, "setForbiddenScreenShotsEnable FORCED_ON onFailed. retCode = " + reason);
                                if (confSettingSwitch != null) {
                                    confSettingSwitch.setChecked(false);
                                }
                            }

                            @Override
                            public void onRemind(SDKERR errorCode) {
                                int id = errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT ?
                                        R.string.hwmconf_operation_timeout : R.string.hwmconf_operation_failed;
                                String errorString = (String) AppContextUtils.getContext().getText(id);
                                showErrorToast(errorString);
                            }
                        };
                        NativeSDK.getEvvoVexApi()
                            .setForbiddenScreenShotsEnable(
                                ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON,
                                new SdkCallbackWrapper<>(responseCallback));
                        reportOpenForbiddenScreenshots("ForceLeave");
                        dialog.dismiss();
                    }
                },
                AppContextUtils.getContext().getString(R.string.hwmconf_stay_in_meeting),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ErrorLogHelper.logDebug(TAG, "setForbiddenScreenShotsEnable ON onSuccess.");
                            }

                            @Override
                            public void onFailed(SDKERR reason) {
                                ErrorLogHelper.logDebug(TAG, "setForbiddenScreenShotsEnable ON onFailed. retCode = " + reason);
                                if (confSettingSwitch != null) {
                                    confSettingSwitch.setChecked(false);
                                }
                            }

                            @Override
                            public void onRemind(SDKERR errorCode) {
                                int id = errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT ?
                                        R.string.hwmconf_operation_timeout : R.string.hwmconf_operation_failed;
                                String errorString = (String) AppContextUtils.getContext().getText(id);
                                showErrorToast(errorString);
                            }
                        };
                        NativeSDK.getEvvoVexApi()
                            .setForbiddenScreenShotsEnable(
                                ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON,
                                new SdkCallbackWrapper<>(responseCallback));
                        reportOpenForbiddenScreenshots("Stay");
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(false);
                        }
                        reportOpenForbiddenScreenshots("Close");
                    }
                },
                new DialogHelper.ListenerSpec() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(false);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reportOpenForbiddenScreenshots("Close");
                    }
                });
    }

    /**
     * Watermark counterpart of showCloseForbidScreenShotsDialog: the same three ways of backing
     * out restore the checked state, and confirm sends WATER_MARK_ENABLE_TYPE_OFF.
     */
    private void showCloseWaterMarkDialog(ConfSettingSwitch confSettingSwitch) {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "showCloseWaterMarkDialog failed, mConfSettingView is null");
            return;
        }
        settingView.showConfirmDialog(AppContextUtils.getContext()
                .getString(R.string.hwmconf_watermark_close_confirmation),
                AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(true);
                        }
                        dialog.dismiss();
                        reportCloseWaterMark("Cancel");
                    }
                },
                AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ErrorLogHelper.logDebug(TAG, "setWaterMarkEnable OFF onSuccess.");
                            }

                            @Override
                            public void onFailed(SDKERR reason) {
                                ErrorLogHelper.logDebug(TAG, "setWaterMarkEnable OFF onFailed. retCode = " + reason);
                                if (confSettingSwitch != null) {
                                    confSettingSwitch.setChecked(true);
                                }
                            }

                            @Override
                            public void onRemind(SDKERR errorCode) {
                                int id = errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT ?
                                        R.string.hwmconf_operation_timeout : R.string.hwmconf_operation_failed;
                                String errorString = (String) AppContextUtils.getContext().getText(id);
                                showErrorToast(errorString);
                            }
                        };
                        NativeSDK.getEvvoVexApi()
                            .setWaterMarkEnable(
                                WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_OFF,
                                new SdkCallbackWrapper<>(responseCallback));
                        reportCloseWaterMark("OK");
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(true);
                        }
                        reportCloseWaterMark("Close");
                    }
                },
                new DialogHelper.ListenerSpec() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(true);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reportCloseWaterMark("Close");
                    }
                });
    }

    /**
     * Watermark counterpart of showOpenForbidScreenShotsDialog: the first button sends FORCED_ON
     * and reports ForceLeave, the second sends ON and reports Stay, and backing out restores the
     * unchecked state.
     */
    private void showOpenWaterMarkDialog(ConfSettingSwitch confSettingSwitch) {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "showOpenWaterMarkDialog failed, mConfSettingView is null");
            return;
        }
        settingView.showConfirmDialog(AppContextUtils.getContext()
                .getString(R.string.hwmconf_watermark_open_tip),
                AppContextUtils.getContext().getString(R.string.hwmconf_force_leave_conf),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ErrorLogHelper.logDebug(TAG, "setWaterMarkEnable FORCED_ON onSuccess.");
                            }

                            @Override
                            public void onFailed(SDKERR reason) {
                                ErrorLogHelper.logDebug(TAG, "setWaterMarkEnable FORCED_ON onFailed. retCode = " + reason);
                                if (confSettingSwitch != null) {
                                    confSettingSwitch.setChecked(false);
                                }
                            }

                            @Override
                            public void onRemind(SDKERR errorCode) {
                                int id = errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT ?
                                        R.string.hwmconf_operation_timeout : R.string.hwmconf_operation_failed;
                                String errorString = (String) AppContextUtils.getContext().getText(id);
                                showErrorToast(errorString);
                            }
                        };
                        NativeSDK.getEvvoVexApi()
                            .setWaterMarkEnable(
                                WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON,
                                new SdkCallbackWrapper<>(responseCallback));
                        reportOpenWaterMark("ForceLeave");
                        dialog.dismiss();
                    }
                },
                AppContextUtils.getContext().getString(R.string.hwmconf_stay_in_meeting),
                new DialogHelper.DialogButtonListener() {
                    @Override
                    public void onClick(Dialog dialog, Button btn, int id) {
                        RemindableSdkCallback<Void> responseCallback = new RemindableSdkCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ErrorLogHelper.logDebug(TAG, "setWaterMarkEnable ON onSuccess.");
                            }

                            @Override
                            public void onFailed(SDKERR reason) {
                                ErrorLogHelper.logDebug(TAG, "setWaterMarkEnable ON onFailed. retCode = " + reason);
                                if (confSettingSwitch != null) {
                                    confSettingSwitch.setChecked(false);
                                }
                            }

                            @Override
                            public void onRemind(SDKERR errorCode) {
                                int id = errorCode == SDKERR.SDK_EVVOVEX_TIMEOUT ?
                                        R.string.hwmconf_operation_timeout : R.string.hwmconf_operation_failed;
                                String errorString = (String) AppContextUtils.getContext().getText(id);
                                showErrorToast(errorString);
                            }
                        };
                        NativeSDK.getEvvoVexApi()
                            .setWaterMarkEnable(
                                WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_ON,
                                new SdkCallbackWrapper<>(responseCallback));
                        reportOpenWaterMark("Stay");
                        dialog.dismiss();
                    }
                },
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(false);
                        }
                        reportOpenWaterMark("Close");
                    }
                },
                new DialogHelper.ListenerSpec() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        if (confSettingSwitch != null) {
                            confSettingSwitch.setChecked(false);
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reportOpenWaterMark("Close");
                    }
                });
    }

    /**
     * The four report helpers use the dialog as the event name and the button as the action:
     * Cancel, OK, ForceLeave, Stay or Close.
     */
    private void reportCloseForbiddenScreenshots(String action) {
        UtReporter.getInstance().reportEvent("CloseForbiddenScreenshots", action, null);
    }

    private void reportOpenForbiddenScreenshots(String action) {
        UtReporter.getInstance().reportEvent("OpenForbiddenScreenshots", action, null);
    }

    private void reportCloseWaterMark(String action) {
        UtReporter.getInstance().reportEvent("CloseWaterMark", action, null);
    }

    private void reportOpenWaterMark(String action) {
        UtReporter.getInstance().reportEvent("OpenWaterMark", action, null);
    }

    /**
     * Shared toast helper for remind handlers; an empty text or a missing view shows nothing.
     */
    private void showErrorToast(String error) {
        if (settingView != null && !TextUtils.isEmpty(error)) {
            settingView.showToast(error, 2000, Gravity.CENTER);
        }
    }

    /**
     * Refills every row from current state. The synchronous part sets host-only visibility, the
     * waiting room switch, the join scope and the chat permission row. Each init call after that
     * decides its own visibility; the high resolution, brighten, picture ratio and noise reduction
     * values are read through Rx and applied later on the main thread.
     */
    private void initData() {
        if (settingView == null) {
            ErrorLogHelper.logWarning(TAG, "mConfSettingView == null");
            return;
        }
        // Holds the waiting room visibility result from isShowWaitingRoom, not the bare role.
        boolean isHost = isShowWaitingRoom();
        ErrorLogHelper.logDebug(TAG, "initDataWithIntent, isHost = " + isHost + ", IsOpenWaitingRoom = " + NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());
        settingView.setAllowJoinConfAreaVisibility(isHostOrCoHost() ? View.VISIBLE : View.GONE);
        settingView.setEnableWaitingRoomAreaVisibility(isHost ? View.VISIBLE : View.GONE);
        settingView.setEnableWaitingRoomSwitchChecked(NativeSDK.getConfStateApi().getConfIsOpenWaitingRoom());
        ConfAllowJoinUserType allowJoinType = NativeSDK.getConfStateApi()
            .getConfAllowJoinUserType();
        ErrorLogHelper.logDebug(TAG, "initDataWithIntent, ConfAllowJoinUserType = "
            + (allowJoinType != null ? allowJoinType.name() : ""));
        // A null scope from the SDK goes through handleAllowJoinTypeSelected, which then shows the
        // everyone text.
        handleAllowJoinTypeSelected(allowJoinType);
        // The chat permission row needs a host or co-host role and available chat.
        boolean isShowChatPermission = isHostOrCoHost() && ImChatManager.getInstance().isChatAvailable();
        ErrorLogHelper.logDebug(TAG, "initDataWithIntent, isShowChatPermission = " + isShowChatPermission);
        settingView.setChatPermissionVisibility(isShowChatPermission ? View.VISIBLE : View.GONE);

        refreshChatPermissionView();
        initHighResolutionView();
        initEnableBrightenView();
        subscribePictureRatio();
        initNoiseReductionView();
        initAutoMuteView();
        refreshShareSettingsView();
        initPictureRatioView();
        initForbidScreenShotsView();
        initWaterMarkView();
    }

    /**
     * Reads the stored picture ratio and applies it on the main thread; a read error is only
     * logged, leaving the display mode as it was.
     */
    private void subscribePictureRatio() {
        SiteConfig.getPrivateConfigApi().getPictureRatio().observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::applyPictureRatio, ConfSettingPresenter::logPictureRatioError);
    }

    /**
     * -1 means nothing is stored and the UsgConfigCache picture ratio is used instead. Other values
     * go straight on as the flag: 1 is adaptive and 0 is original size.
     */
    private void applyPictureRatio(Integer value) {
        int current = (value == -1) ? UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig().getPictureRatio() : value;
        applyPictureRatioMode(current);
    }

    private static void logPictureRatioError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getPictureRatio error: " + throwable.toString());
    }

    /**
     * Only a high-level CPU shows the switch and reads the stored value; any other level hides it
     * and skips the read.
     */
    private void initHighResolutionView() {
        if (settingView != null) {
            CpuLevel level = CpuLevelChecker.getCpuLevel();

            if (level != CpuLevel.CALL_CPU_LEVEL_HIGH) {
                settingView.setHighResolutionSwitchVisibility(View.GONE);
                ErrorLogHelper.logDebug(TAG, "Device not support HD resolution");
            } else {
                settingView.setHighResolutionSwitchVisibility(View.VISIBLE);
                SiteConfig.getPrivateConfigApi().isHighResolution().observeOn(AndroidSchedulers.mainThread()).
                        subscribe(this::applyHighResolution, ConfSettingPresenter::logHighResolutionQueryError);
            }
        }
    }

    private static void logHighResolutionQueryError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "get isHighResolution error: " + throwable.toString());
    }

    /**
     * The flag is passed to RenderManager and the mode is read back from it, so pictureRatioMode
     * and the row text show what RenderManager applied rather than the flag itself. When the
     * read-back mode is AUTO_ADAPT the adaptive text is shown; any other mode shows the original
     * size text.
     */
    private void applyPictureRatioMode(int current) {
        RenderManager.getInstance().setDisplayModeByFlag(current);
        pictureRatioMode = RenderManager.getInstance().getRemoteDisplayMode();
        if (settingView != null) {
            boolean isAdapt = pictureRatioMode == VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
            String pictureRatioName = isAdapt ?
                AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_adaptive_display) :
                AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_original_size);
            settingView.setTextMenuRightText(R.id.hwmconf_confsetting_picture_ratio, pictureRatioName);
        }
    }

    /**
     * Dismiss handler of the share setting menu. Besides clearing sharePopup it reports
     * preempt_share_cancel, the same event the preempt menu reports when dismissed.
     */
    private void clearSharePopup() {
        sharePopup = null;
        reportPreemptShareCancel();
    }

    /**
     * Needs both the view and its activity. Cancel only closes; confirm goes to
     * confirmShareUnlock.
     */
    private void showNotAuxLockShareDialog() {
        if (settingView == null || settingView.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, " showNotAuxLockShareDialog mConfSettingView or activity is null ");
            return;
        }

        settingView.showTwoButtonDialog(
            AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_dialog_tips),
            AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text),
            ConfSettingPresenter::closeDialogOnly,
            AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
            (dialog, btn, id) -> confirmShareUnlock(dialog, btn, id));
    }

    /**
     * Shown through the dialog factory on the settings activity. Cancel only closes; confirm goes
     * to confirmLockShareChange, which reads the checkbox.
     */
    private void showAuxLockShareDialog() {
        if (settingView == null || settingView.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, " showAuxLockShareDialog mConfSettingView or activity is null ");
            return;
        }

        ConfUiManager.getDialogFactory().showCheckBoxDialog(AppContextUtils.getContext().getString(R.string.hwmconf_change_share_permission),
                AppContextUtils.getContext().getString(R.string.hwmconf_lock_share_comfirm_tip),
                AppContextUtils.getContext().getString(R.string.hwmconf_stop_attendee_sharing),
            -1,
            false,
            ConfSettingPresenter::closeDialogOnly,
            (dialog, btn, id) -> confirmLockShareChange(dialog, btn, id),
            settingView.getActivity());
    }

    /**
     * With multi-sharing on, both share rows are disabled. Otherwise the share setting row is
     * enabled and the preempt row is enabled only while sharing is not locked. Example:
     * multi-sharing off and sharing locked leaves share setting clickable and preempt not.
     */
    private void refreshShareSettingsView() {
        if (settingView == null) {
            return;
        }
        if (DataConfSDK.getPrivateDataConfApi().isMultiSharingEnabled()) {
            //共享设置
            settingView.setTextMenuClickable(R.id.hwmconf_confsetting_allow_sharing, false);
            //抢占共享设置
            settingView.setTextMenuClickable(R.id.hwmconf_confsetting_preempt_share_type, false);
        } else {
            //共享设置
            settingView.setTextMenuClickable(R.id.hwmconf_confsetting_allow_sharing, true);
            //抢占共享设置
            settingView.setTextMenuClickable(R.id.hwmconf_confsetting_preempt_share_type, !NativeSDK.getConfStateApi().getConfIsShareLocked());
        }
    }

    /**
     * Reports preempt_share_permission on each open. A pick reports its own key and sends the new
     * permission; the row text changes only on success, through updatePreemptShareType. Dismissing
     * the menu reports preempt_share_cancel.
     */
    private void showPreemptShareMenu() {
        reportConfSettingUt("preempt_share_permission");
        List<PopWindowItem> memberSelectItems = buildPreemptShareItems();
        if (memberSelectItems.size() == 0 || settingView == null) {
            return;
        }
        settingView.showMemberSelect(memberSelectItems,
            AppContextUtils.getContext().getString(R.string.hwmconf_preempt_share_permission),
            new PopItemClickListener2() {
                // Maps the permission to its event key; any other value falls back to
                // preempt_share_cancel.
                private String permissionKey(InterruptSharePermission sharePermission) {
                    if (InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL == sharePermission) {
                        return "preempt_share_all_attendee";
                    } else if (InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_HOST_ONLY == sharePermission) {
                        return "preempt_share_only_host";
                    }
                    return "preempt_share_cancel";
                }

                @Override
                public void onItemClick(PopWindowItem item, int index) {
                    final InterruptSharePermission permission =
                        getPreemptSharePermission(item.getId());
                    if (permission == null) {
                        ErrorLogHelper.logWarning(TAG, "getSelectedPreemptShareMode failed");
                        return;
                    }
                    ErrorLogHelper.logDebug(TAG, "handlePreemptShareTypeChange, interruptSharePermission: " + permission);
                    String key = permissionKey(permission);
                    reportConfSettingUt(key);
                    NativeSDK.getEvvoVexApi()
                        .modifyInterruptSharePermission(permission,
                            new SdkCallbackWrapper<>(new RemindableSdkCallback<InterruptSharePermission>() {
                                @Override
                                public void onSuccess(InterruptSharePermission arg) {
                                    ErrorLogHelper.logDebug(TAG, "modifyInterruptSharePermission onSuccess, " + permission);
                                    updatePreemptShareType(permission);
                                }

                                @Override
                                public void onFailed(SDKERR error) {
                                    ErrorLogHelper.logWarning(TAG, "modifyInterruptSharePermission onFailed, " + error);
                                }

                                @Override
                                public void onRemind(SDKERR error) {
                                    int id = error == SDKERR.SDK_EVVOVEX_TIMEOUT ?
                                            R.string.hwmconf_operation_timeout : R.string.hwmconf_operation_failed;
                                    String errorString = (String) AppContextUtils.getContext().getText(id);
                                    showErrorToast(errorString);
                                }
                            }));
                }
            }, this::reportPreemptShareCancel);

    }

    /**
     * A pick clears sharePopup first. Choosing only-host while ShareStateUtil reports watching or
     * sharing and the local screen share is not running needs extra handling: in an aux data
     * conference with an aux sharer active the lock is sent directly, with none active the
     * checkbox dialog asks first, and outside an aux data conference the plain dialog asks first.
     * Every other case sends lockShareEx at once, true for only-host and false for everyone.
     */
    private void showShareSettingMenu() {
        List<PopWindowItem> memberSelectItems = buildShareItems();
        if (memberSelectItems.isEmpty() || settingView == null) {
            return;
        }
        sharePopup = settingView.showMemberSelect(memberSelectItems,
            AppContextUtils.getContext().getString(R.string.hwmconf_share_setting), new PopItemClickListener2() {
                @Override
                public void onItemClick(PopWindowItem item, int position) {
                    sharePopup = null;
                    boolean isShareWithMember = item.getId() == R.id.hwmconf_preempt_share_only_host;
                    if (isShareWithMember && ShareStateUtil.isWatchingOrSharing()
                            && !ScreenShareManager.getInstance().isSharing()) {
                        if (DataConfSDK.getPrivateDataConfApi().isAuxDataConf()) {
                            if (ShareStateUtil.isAnyAuxSharerActive()) {
                                lockShareWithSetting(true, false);
                            } else {
                                showAuxLockShareDialog();
                            }
                        } else {
                            showNotAuxLockShareDialog();
                            return;
                        }
                    } else {
                        lockShareWithSetting(isShareWithMember, false);
                    }
                }
            }, ConfSettingPresenter.this::clearSharePopup);
    }

    /**
     * Any exception from dismiss is caught and logged, and the reference is cleared either way.
     */
    private void destroyMultiShareWarningDialog() {
        if (multiShareWarningDialog != null) {
            try {
                multiShareWarningDialog.dismiss();
            } catch (Exception runtimeException) {
                ErrorLogHelper.logFatal(TAG, " destroyChangeChangeMultiShareWarningDialog error : " + runtimeException);
            }
            multiShareWarningDialog = null;
        }
    }

    private void reportPreemptShareCancel() {
        reportConfSettingUt("preempt_share_cancel");
    }

    /**
     * Shows the two same-time sharing choices; a pick goes to onMultiShareTypeSelected.
     */
    private void showMultiSharingMenu() {
        List<PopWindowItem> items = buildSameTimeShareItems();
        if (items.isEmpty() || settingView == null) {
            return;
        }
        settingView.showMemberSelect(items,
            AppContextUtils.getContext().getString(R.string.hwmconf_setting_share_at_same_time), (item, position) -> {
                onMultiShareTypeSelected(item, position);
            }, null);
    }

    /**
     * Counts current sharers: the size of the SDK sharer list, plus one when the SDK reports local
     * sharing. Choosing one-at-a-time with more than one sharer and a live settings activity shows
     * a warning first. Example: one listed sharer plus local sharing gives 2, so the warning
     * appears; a single sharer gives 1 and the change is sent at once.
     */
    private void onMultiShareTypeSelected(final PopWindowItem popWindowItem, int position) {
        List<?> contentShareModels = DataConfSDK.getPrivateDataConfApi().getSharerList();
        int contentShareNum = contentShareModels.size();
        if (NativeSDK.getConfShareApi().getSharingInfo() != null
                && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            contentShareNum += 1;
        }
        if (popWindowItem.getId() == R.id.hwmconf_one_at_one_time && contentShareNum > 1 &&
                settingView != null && ActivityStackManager.getInstance().
                isActivityAlive(settingView.getActivity())) {
            // The factory may return null, which is checked before the dismiss listener is
            // attached.
            multiShareWarningDialog =
                    ConfUiManager.getDialogFactory().showTwoButtonDialog(null, AppContextUtils.getContext().
                            getString(R.string.hwmconf_change_multi_share_warning),
                            AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text),
                            ConfSettingPresenter::dismissDialogOnly,
                            AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                            (dialog, btn, id) -> confirmMultiShareChange(dialog, btn, id),
                            settingView.getActivity());

            // The dismiss listener clears the field, so a dialog already closed by either button
            // is not dismissed again on teardown.
            if (multiShareWarningDialog != null) {
                multiShareWarningDialog.setOnDismissListener(ConfSettingPresenter.this::onMultiShareWarningDismissed);
            }
        } else {
            MultiShareType type = popWindowItem.getId() == R.id.hwmconf_one_at_one_time
                ? MultiShareType.MULTI_SHARE_TYPE_SINGAL : MultiShareType.MULTI_SHARE_TYPE_MULTI;
            // Reports whether the sent type is multi, then sends it with the shared
            // multiShareCallback.
            UtReporter.getInstance().reportEvent("ut_event_multi_share_type", type == MultiShareType.MULTI_SHARE_TYPE_MULTI, "ConfSetting");
            PrivateSdkApi.getEvvoVexApi().setMultiShareType(type, multiShareCallback);
        }
    }

    /**
     * Confirm button of the warning: reports false for multi and sends the single share type.
     */
    private void confirmMultiShareChange(Dialog dialog, Button button, int id) {
        dialog.dismiss();
        UtReporter.getInstance().reportEvent("ut_event_multi_share_type", false, "ConfSetting");
        MultiShareType type = MultiShareType.MULTI_SHARE_TYPE_SINGAL;
        PrivateSdkApi.getEvvoVexApi().setMultiShareType(type, multiShareCallback);
    }

    private static void closeDialogOnly(Dialog dialog, Button button, int id) {
        dialog.dismiss();
    }

    /**
     * Shared by both request paths. Success only logs; the row text changes when
     * onEnableMultiSharingStatusChanged arrives. A failure shows a toast only for a conference
     * exception or an authentication failure; other codes are only logged.
     */
    private final SdkCallback<Void> multiShareCallback = new SdkCallback<Void>() {
        @Override
        public void onSuccess(Void status) {
            ErrorLogHelper.logDebug(TAG, "setMultiShareType success");
        }

        @Override
        public void onFailed(SDKERR error) {
            ErrorLogHelper.logDebug(TAG, "setMultiShareType failed, error = " + error);
            if (error == SDKERR.CMS_CONF_EXCEPTION &&
                    settingView != null) {
                settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_invite_busy),
                        Toast.LENGTH_LONG, Gravity.CENTER);
            } else if (error == SDKERR.CMS_USER_AUTHENTICATION_FAILED &&
                    settingView != null) {
                settingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_failed_verify_auth_info),
                        Toast.LENGTH_LONG, Gravity.CENTER);
            }
        }
    };

    private void onMultiShareWarningDismissed(DialogInterface dialog) {
        multiShareWarningDialog = null;
    }

    /**
     * The text follows the SDK's current multi-sharing flag, not the user's last pick.
     */
    private void refreshMultiSharing() {
        if (settingView != null) {
            boolean isMultiShare = DataConfSDK.getPrivateDataConfApi().isMultiSharingEnabled();
            String multiShareDesc = isMultiShare ?
                AppContextUtils.getContext().getString(R.string.hwmconf_multiple_can_share_at_same_time) :
                AppContextUtils.getContext().getString(R.string.hwmconf_only_one_can_share_at_a_time);
            settingView.setTextMenuRightText(R.id.hwmconf_confsetting_multi_sharing, multiShareDesc);
        }
    }
}
