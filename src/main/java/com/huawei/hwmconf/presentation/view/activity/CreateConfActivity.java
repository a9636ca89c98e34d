/*
 * Screen for creating a conference, built from several panels in one layout: create page, advanced
 * settings and password settings, plus the attendee and security panels held in fields inherited
 * from ConfPrepareActivity. initView looks the panels up. initObservers then creates a
 * CreateConfPresenter and sets it as the listener of each panel it finds, and initData asks the
 * presenter to fill the screen from the launching intent. As the ConferenceView, the presenter
 * drives the screen back through the setters below, which pass each value to one panel and mostly
 * do nothing when that panel is missing. Lifecycle events, activity results and back presses are
 * forwarded so the presenter decides when the page closes.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.huawei.hwmconf.presentation.view.component.ConfAdvancedSetting;
import com.huawei.hwmconf.presentation.view.component.ConfCreate;
import com.huawei.hwmconf.presentation.view.component.ConfPwdSetting;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.MeetingIdType;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.AttendeeSelectCallback;
import unnamed.ComponentHelperUtil;
import unnamed.ConferenceView;
import unnamed.ConfUiManager;
import unnamed.CreateConfPresenter;
import unnamed.DialogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.PopItemClickListener2;
import unnamed.NavigationBar;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;

/**
 * 会议创建
 */
public class CreateConfActivity extends ConfPrepareActivity implements ConferenceView {

    private static final String TAG = CreateConfActivity.class.getSimpleName();

    private ConfAdvancedSetting advancedSetting;

    private ConfCreate confCreate;

    private ConfPwdSetting pwdSetting;

    private CreateConfPresenter presenter;

    @Override
    public ViewGroup createContainer(String tag, int position, Object attachedObj) {
        // Panel containers are created by the inherited resource-item builder.
        return super.createResourceItem(tag, position, attachedObj);
    }

    @Override
    public void setCreatePageVmrPwd(String vmrPwd) {
        // Each setter of this kind does nothing when its panel was not found in the layout.
        if (confCreate != null) {
            confCreate.setConfVmrPwd(vmrPwd);
        }
    }

    @Override
    public void closePage() {
        // Called by the presenter, which is the only path that closes the page, since
        // onBackPressed does not finish it itself.
        finish();
    }

    @Override
    public void applyPermissions(boolean mute, boolean allowUnmute, boolean allowChat, boolean allowShareScreen, boolean allowPreAssign,
        boolean speakerSpotlightLock, boolean speakerSpotlightMode, boolean allowVotes) {
        // Seven of the flags go to the advanced settings panel in one call.
        if (advancedSetting != null) {
            advancedSetting.setConfSetting(mute, allowUnmute, allowChat, allowShareScreen, allowPreAssign,
                speakerSpotlightLock, speakerSpotlightMode);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_create_conf_layout;
    }

    @Override
    public void initData() {
        // The presenter exists only after initObservers, so screen data is filled from the intent
        // only once that has run.
        if (presenter != null) {
            presenter.initView(getIntent());
        }
    }

    @Override
    public void initListeners() {
        // Uses confCreate without a null check, so initView must have found the create page first;
        // the bar title is taken from that panel.
        NavigationBar naviBar = initNavigationBarWithSubtitle(confCreate.getComponentHelper().getTitle(), null);
        ConfUiManager.getInstance().getTitleBinder().bind(naviBar.getBackTextView());
    }

    @Override
    public void parseIntentExtras(Bundle extras) {
        if (extras == null) {
            return;
        }
        // Extras are handed with the intent to a shared callback from ConfUiManager; a null bundle
        // skips it.
        ConfUiManager.getInstance().getUserDetailCallback().handleExtras(extras, getIntent());
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");
        setContentView(R.layout.hwmconf_activity_create_conf_layout);
        confCreate = findViewById(HwmconfResourceIds2.conf_create_page);
        advancedSetting = findViewById(HwmconfResourceIds2.conf_advanced_setting_page);
        pwdSetting = findViewById(HwmconfResourceIds2.conf_create_pwd_setting_page);
        // The inherited confAttendee and securitySettings fields are filled here, before
        // super.initView() runs.
        confAttendee = findViewById(HwmconfResourceIds2.conf_create_attendee_page);
        securitySettings = findViewById(HwmconfResourceIds2.conf_create_information_security_page);
        super.initView();
    }

    @Override
    public void showParticipants(List selectedPeople, String conftitle, PopItemClickListener2 depType) {
        // A width and height of -1 are LayoutParams.MATCH_PARENT, so the picker fills the screen
        // from the bottom of the create page.
        new AttendeePickerDialog(this).setItems(selectedPeople)
            .setItemClickListener(depType)
            .setWidth(-1)
            .setHeight(-1)
            .setFocusable(true)
            .setTitle(conftitle)
            .setShowTitle(true)
            .setShowCancel(true)
            .setOutsideTouchable(true)
            .showAtLocation(confCreate, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showMembers(List participants, String selectedParticipantId, int mediaType,
        PopItemClickListener2 depType) {
        // mediaType is passed as the preselected row and selectedParticipantId as the dialog
        // title.
        new AttendeePickerDialog(this).setItems(participants)
            .setSelectedPosition(mediaType)
            .setItemClickListener(depType)
            .setWidth(-1)
            .setHeight(-1)
            .setFocusable(true)
            .setTitle(selectedParticipantId)
            .setShowTitle(true)
            .setShowCancel(true)
            .setOutsideTouchable(true)
            .showAtLocation(confCreate, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setPwdSettingVmrPwd(String vmrPwd) {
        if (pwdSetting != null) {
            pwdSetting.setConfVmrPwd(vmrPwd);
        }
    }

    @Override
    public void setGuestPwd(String guestPwd) {
        if (confCreate != null) {
            confCreate.setGuestPwd(guestPwd);
        }
    }

    @Override
    public void setCreatePageVisibility(int visibility) {
        // The three page-visibility setters call through their panel without a null check, so they
        // need initView to have bound it.
        ComponentHelperUtil.setVisibility(this, confCreate.getComponentHelper(), visibility);
    }

    @Override
    public void setPwdSettingPageVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, pwdSetting.getComponentHelper(), visibility);
    }

    @Override
    public void setAdvancedSettingPageVisibility(int visibility) {
        ComponentHelperUtil.setVisibility(this, advancedSetting.getComponentHelper(), visibility);
    }

    @Override
    public void showJoinedUsers(List attendees) {
        if (confCreate != null) {
            confCreate.refreshAttendees(attendees);
        }
    }

    @Override
    public void setSelectedConfResourceName(String resourceName) {
        if (confCreate != null) {
            confCreate.setSelectedConfResourceName(resourceName);
        }
    }

    @Override
    public void setMicSwitchChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setMicSwitchChecked(checked);
        }
    }

    /**
     * Passes the state to the visibility of the create page's information-security area.
     */
    @Override
    public void setMuteState(int state) {
        if (confCreate != null) {
            confCreate.setInformationSecurityAreaVisibility(state);
        }
    }

    @Override
    public void setConfPwdSwitchChecked(boolean checked) {
        if (confCreate != null) {
            confCreate.setConfPwdSwitchChecked(checked);
        }
    }

    @Override
    public void setForbiddenScreenShotsSwitchChecked(boolean checked) {
        if (securitySettings != null) {
            securitySettings.setForbiddenScreenShotsSwitchChecked(checked);
        }
    }

    @Override
    public void setSecurityAreaVisibility(int visibility) {
        if (securitySettings != null) {
            securitySettings.setForbiddenScreenShotsAreaVisibility(visibility);
        }
    }

    /**
     * Passes the state to the visibility of the create page's multi-share area.
     */
    @Override
    public void setSpeakerState(int state) {
        if (confCreate != null) {
            confCreate.setSupportMultiShareAreaVisibility(state);
        }
    }

    /**
     * Passes the state to the visibility of the conference-duration tag.
     */
    @Override
    public void setRecordState(int state) {
        if (confCreate != null) {
            confCreate.setConfDurationTagVisibility(state);
        }
    }

    @Override
    public void setMeetingIdHintVisible(boolean visible) {
        if (confCreate != null) {
            confCreate.setMeetingIdHintVisible(visible);
        }
    }

    /**
     * Passes the state to the visibility of the waiting-room area.
     */
    @Override
    public void setNoticeState(int state) {
        if (confCreate != null) {
            confCreate.setEnableWaitingRoomAreaVisibility(state);
        }
    }

    @Override
    public void setRecordSwitchChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setRecordSwitchChecked(checked);
        }
    }

    @Override
    public void setGuestPasswordSettingAreaVisibility(int visibility) {
        if (confCreate != null) {
            confCreate.setGuestPasswordSettingAreaVisibility(visibility);
        }
    }

    @Override
    public void setConfReviewSummaryChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setConfReviewSummaryChecked(checked);
        }
    }

    @Override
    public void setEnableWaitingRoomSwitchChecked(boolean checked) {
        if (confCreate != null) {
            confCreate.setEnableWaitingRoomSwitchChecked(checked);
        }
    }

    @Override
    public boolean getEnableWaitingRoomSwitchChecked() {
        // The getters report false when the create page is missing, so the presenter then sees the
        // switch as off.
        if (confCreate != null) {
            return confCreate.getEnableWaitingRoomSwitchChecked();
        }
        return false;
    }

    @Override
    public boolean getIsOpenPwdState() {
        if (confCreate != null) {
            return confCreate.getIsOpenPwdState();
        }
        return false;
    }

    @Override
    public void setOpenPwdSwitchChecked(boolean checked) {
        if (pwdSetting != null) {
            pwdSetting.setOpenPwdSwitchChecked(checked);
        }
    }

    @Override
    public void setCameraAndMicAreaVisible(boolean isCameraVisible, boolean isMicVisible) {
        if (advancedSetting != null) {
            advancedSetting.setLocalSetting(isCameraVisible, isMicVisible);
        }
    }

    @Override
    public void setCameraSwitchChecked(boolean checked) {
        if (advancedSetting != null) {
            advancedSetting.setCameraSwitchChecked(checked);
        }
    }

    @Override
    public void setAllowIncomingUserAreaVisibility(int visibility) {
        if (confCreate != null) {
            confCreate.setAllowIncomingUserAreaVisibility(visibility);
        }
    }

    @Override
    public void setInputPwdAreaVisibility(int visibility) {
        if (confCreate != null) {
            confCreate.setInputPwdAreaVisibility(visibility);
        }
    }

    @Override
    public void setAddAttendeesAreaVisibility(int visibility) {
        if (confCreate != null) {
            confCreate.setAddAttendeesArea(visibility);
        }
    }

    @Override
    public void setConfPwdSwitchAreaVisibility(int visibility) {
        if (confCreate != null) {
            confCreate.setConfPwdSwitchAreaVisibility(visibility);
        }
    }

    @Override
    public void setIsOpenPwdState(boolean isOpen) {
        if (pwdSetting != null) {
            pwdSetting.setIsOpenPwdState(isOpen);
        }
    }

    /**
     * Passes the value to the security panel's watermark layout visibility.
     */
    @Override
    public void setMaxParticipants(int state) {
        if (securitySettings != null) {
            securitySettings.setWatermarkLayoutVisibility(state);
        }
    }

    @Override
    public void setWaterMarkShowLevel(boolean showWatermark, boolean mandatoryWatermark) {
        if (securitySettings != null) {
            securitySettings.setWaterMarkShowLevel(showWatermark, mandatoryWatermark);
        }
    }

    @Override
    public void setLocalSettingVisibility(int visibility) {
        if (advancedSetting != null) {
            advancedSetting.setLocalSettingVisibility(visibility);
        }
    }

    /**
     * The meeting id and its type go to the password settings panel, not the create page.
     */
    @Override
    public void setMeetingId(String meetingId, MeetingIdType meetingIdType) {
        if (pwdSetting != null) {
            pwdSetting.setVmrConfIdAndType(meetingId, meetingIdType);
        }
    }

    @Override
    public void setCreateConfBtnEnable(boolean enable) {
        if (confCreate != null) {
            confCreate.setCreateConfBtnEnable(enable);
        }
    }

    @Override
    public void setMediaType(ConfMediaType type) {
        if (confCreate != null) {
            confCreate.setConfSelected(type);
        }
    }

    @Override
    public void setMeetingIdAreaVisibility(int visibility) {
        if (confCreate != null) {
            confCreate.setMeetingIdAreaVisibility(visibility);
        }
    }

    /**
     * Passes the value to the create page's conference duration.
     */
    @Override
    public void setLockState(int visibility) {
        if (confCreate != null) {
            confCreate.setConfDuration(visibility);
        }
    }

    @Override
    public void showChatMembers(List data, String selectedId, int flag,
        AttendeeSelectCallback callback) {
        // The popup is anchored on the create page through the inherited helper.
        super.showAttendeePopup(confCreate, data, selectedId, flag, callback);
    }

    @Override
    public void showTwoOptionDialog(String message, DialogHelper.DialogButtonListener option1Style, String cbMsg,
        DialogHelper.DialogButtonListener option2Style) {
        // Shows a checkbox dialog with the security title, message and checkbox text from string
        // resources, and binds the two listeners to its buttons.
        ConfUiManager.getInstance()
            .getDialogFactory()
            .showCheckBoxDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_secure_title),
                getString(HwmconfStringIds.hwmconf_secure_message), getString(HwmconfStringIds.hwmconf_secure_checkbos_message),
                -1, false, option1Style, option2Style, CreateConfActivity.this);
    }

    @Override
    public void showWaitingUsers(List attendees) {
        if (confCreate != null) {
            confCreate.addAttendees(attendees);
        }
    }

    @Override
    public void setMeetingIdTxt(String meetingId) {
        if (confCreate != null) {
            confCreate.setMeetingIdTxt(meetingId);
        }
    }

    @Override
    public void setAllowJoinUserType(ConfAllowJoinUserType allowJoinUserType) {
        // The base class is updated first, then the create page selection is synced with the same
        // value.
        super.setAllowJoinUserType(allowJoinUserType);
        if (confCreate != null) {
            confCreate.setSelectedAllowIncomingUser(allowJoinUserType);
        }
    }

    @Override
    public void logDestroy() {
        // Runs during destroy and releases the presenter so it holds no view after the page is
        // gone.
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        // Each lifecycle hook calls super before notifying the presenter.
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }

    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (confCreate != null) {
            // Every result goes to the create page. Results for request code 116 that carry data
            // are also passed to its handleIntent.
            confCreate.handleActivityResult(requestCode, resultCode, intent);
        }
        if (requestCode == 116 && intent != null && confCreate != null) {
            confCreate.handleIntent(intent);
        }
    }

    @Override
    public void initObservers() {
        // One presenter is shared by all panels. A panel that is still null here gets no listener,
        // so initView must run first.
        presenter = new CreateConfPresenter(this);
        if (confCreate != null) {
            confCreate.setListener(presenter);
        }
        if (advancedSetting != null) {
            advancedSetting.setListener(presenter);
        }

        if (pwdSetting != null) {
            pwdSetting.setListener(presenter);
        }

        if (confAttendee != null) {
            confAttendee.setListener(presenter);
        }

        if (securitySettings != null) {
            securitySettings.setListener(presenter);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the page by itself; the presenter decides and
        // may call closePage.
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }
}
