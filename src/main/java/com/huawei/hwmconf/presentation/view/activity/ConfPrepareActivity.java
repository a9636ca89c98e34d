/*
 * Shared base for conference preparation screens. It holds the attendee component, the
 * security-settings component and the chosen allow-join user type, which subclasses fill in and
 * read. As an AllowJoinSettingView it forwards attendee lists and counts to those components when
 * they are present, and leaves most state callbacks empty for subclasses to override. Helpers
 * build resource rows, a bottom attendee popup and the screenshot-forbid confirmation dialog.
 * initView only checks the launch status, so subclasses such as ConfDetailActivity find their
 * views before calling super.initView.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.component.ConfAttendee;
import com.huawei.hwmconf.presentation.view.component.ConfInformationSecuritySettings;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;

import java.util.List;

import unnamed.CommonDialogBuilder;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.AllowJoinSettingView;
import unnamed.AppContextUtils;
import unnamed.LaunchStatusHelper;
import unnamed.AttendeePickerDialog;
import unnamed.DialogHelper;
import unnamed.ComponentHelperUtil;
import unnamed.AttendeeSelectCallback;
import unnamed.DisplayUtils;
import unnamed.HwmconfStringIds;

public class ConfPrepareActivity extends ConfBaseActivity implements AllowJoinSettingView {

    /**
     * Left for subclasses to assign; every use here checks it for null first.
     */
    protected ConfAttendee confAttendee;
    protected ConfInformationSecuritySettings securitySettings;

    /**
     * Starts at CONF_ALLOW_JOIN_ANYONE and never becomes null through setAllowJoinUserType.
     */
    protected ConfAllowJoinUserType allowJoinUserType = ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE;

    @Override
    public void initView() {
        // Returns the user to home when the launch was not a normal one; ConfDetailActivity calls
        // this after finding its views.
        LaunchStatusHelper.returnToHomeIfNotNormalLaunch();
    }

    @Override
    public void showInvitedUsers(List inMeetingAttendeeList) {
        if (confAttendee != null) {
            confAttendee.setAttendees(inMeetingAttendeeList);
        }
    }

    /**
     * Empty here; ConfDetailActivity overrides it to refresh its detail page.
     */
    @Override
    public void showJoinedUsers(List inMeetingAttendeeList) {

    }

    @Override
    public void showLeaveUsers(List otherAttendeesList) {
        if (confAttendee != null) {
            confAttendee.setOtherAttendees(otherAttendeesList);
        }
    }

    @Override
    public void showWaitingUsers(List waitAttendeesList) {
    }

    /**
     * Shows a titled, focusable popup at the bottom of the anchor's window with a dimmed
     * background, listing content with position flag preselected; the chosen item is reported to
     * callback.
     */
    protected void showAttendeePopup(View anchor, List content, String alertTips,
                                     int flag, AttendeeSelectCallback callback) {
        // 设置悬浮框
        new AttendeePickerDialog(this)
                .setItems(content)
                .setSelectedPosition(flag)
                .setSelectCallback(callback)
                .setWidth(-1)
                .setHeight(-1)
                .setShowTitle(true)
                .setTitle(alertTips)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setDimBackground(true)
                .showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setSecurityAreaVisibility(int state) {
        // 重写
    }

    @Override
    public void setRecordState(int state) {
        // 重写
    }

    @Override
    public void setLockState(int state) {
        // 重写
    }

    @Override
    public void setSpeakerState(int state) {
        // 重写
    }

    @Override
    public void setMaxParticipants(int maxParticipants) {
        // 重写
    }

    @Override
    public void setMuteState(int state) {
        // 重写
    }

    @Override
    public void setCallerCount(int count) {
        if (confAttendee != null) {
            // The count is passed unchanged to the visibility helper as its role value.
            ComponentHelperUtil.setVisibility(this, confAttendee.getComponentHelper(), count);
        }
    }

    @Override
    public void setGuestCount(int count) {
        if (securitySettings != null) {
            ComponentHelperUtil.setVisibility(this, securitySettings.getComponentHelper(), count);
        }
    }

    @Override
    public void setNoticeState(int state) {
    }

    protected ViewGroup createResourceItem(String contendText, int limitTime, Object tag) {
        ViewGroup resourceItem =
                (ViewGroup) LayoutInflater.from(AppContextUtils.getContext()).inflate(
                        R.layout.hwmconf_conf_resource_item, null);
        // The row was inflated without a parent, so its params are set here: full
        // width and 50dp high.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dpToPxInt(getActivity(),
                                50.0F));
        resourceItem.setLayoutParams(layoutParams);
        resourceItem.setTag(tag);

        TextView resource =
                (TextView) resourceItem.findViewById(
                        HwmconfResourceIds2.hwmconf_tv_conf_item_resource);
        TextView resourceTag =
                (TextView) resourceItem.findViewById(
                        HwmconfResourceIds2.hwmconf_tv_conf_item_duration_tag);

        // A positive limit shows a formatted minute label; for example, 30 fills the format with
        // 30. Zero or less hides the label.
        if (limitTime > 0) {
            resourceTag.setText(String.format(
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_limit_minute),
                    limitTime));
            resourceTag.setVisibility(View.VISIBLE);
        } else {
            resourceTag.setVisibility(View.GONE);
        }

        resource.setText(contendText);
        // The separator line is shown on every row built here.
        resourceItem.findViewById(HwmconfResourceIds.line).setVisibility(View.VISIBLE);
        return resourceItem;
    }

    @Override
    public void showConfirmDialogs(DialogHelper.DialogButtonListener cancelListener,
                                   DialogHelper.DialogButtonListener confirmListener) {
        // No dialog is built for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }

        String dialogTitle = AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_forbidden_screen_shots_title);
        String dialogDesc = AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_forbid_screenshot_desc);

        // The dialog is skipped only when both strings are empty; either one alone is enough to
        // show it.
        if (TextUtils.isEmpty(dialogTitle) && TextUtils.isEmpty(dialogDesc)) {
            return;
        }

        // Cancel uses the gray transparent button style and confirm keeps the default style; the
        // message is shown at text size 14.
        new CommonDialogBuilder(this)
                .setTitle(dialogTitle)
                .setMessage(dialogDesc, true)
                .setMessageTextSize(14)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_cancel_text),
                        R.style.hwmconf_ClBtnTransBgGrayTxt,
                        cancelListener)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_confirm),
                        confirmListener)
                .show();
    }

    @Override
    public void setAllowJoinUserType(ConfAllowJoinUserType type) {
        // A null type is ignored, so the previous value stays.
        if (type != null) {
            this.allowJoinUserType = type;
        }
    }

    @Override
    public ConfAllowJoinUserType getAllowJoinUserType() {
        return allowJoinUserType;
    }

    @Override
    public void setOptionEnabled(int optionId, boolean enable) {
        if (confAttendee != null) {
            // Enables or disables one option, by id, on the attendee component when it is present.
            ComponentHelperUtil.setOptionEnabled(this, confAttendee.getComponentHelper(), optionId, enable);
        }
    }
}
