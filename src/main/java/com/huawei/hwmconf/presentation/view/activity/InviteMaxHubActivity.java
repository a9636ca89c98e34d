/*
 * Runs an invite screen for QR pairing. An InviteMaxHubPresenter is built in initObservers from
 * the launch Intent and calls back through the InviteMaxHubView methods to fill the list, toggle
 * the controller button, switch to the success layout, or open other pages by deep link. The
 * InviteMaxHub component sends its events to the same presenter, but that listener is attached
 * only if initView has already found the component. A back press asks for confirmation before the
 * pairing ends. A successful result with request code 2021 from the conference detail page closes
 * this screen.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.view.component.InviteMaxHub;

import java.util.List;

import unnamed.AccountInfo;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.InviteMaxHubPresenter;
import unnamed.InviteMaxHubView;
import unnamed.UrlOpener;

public class InviteMaxHubActivity extends ConfBaseActivity implements InviteMaxHubView, View.OnClickListener {
    /**
     * Created in initObservers and null before that, which is why the lifecycle and dialog
     * callbacks check it first.
     */
    private InviteMaxHubPresenter presenter;

    private InviteMaxHub inviteMaxHubView;

    /**
     * Hidden at start and swapped in for the invite component by showInviteSuccess.
     */
    private ViewGroup successLayout;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_invite_maxhub_layout;
    }

    @Override
    public void logDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext()
            .getString(HwmconfStringIds.hwmconf_login_feedback_back), null);
    }

    @Override
    public void initView() {
        inviteMaxHubView = findViewById(HwmconfResourceIds2.invite_maxhub_page);
        successLayout = findViewById(HwmconfResourceIds2.invite_success_layout);
        // The screen starts on the invite page, and showInviteSuccess later reverses these two
        // visibilities.
        inviteMaxHubView.setVisibility(View.VISIBLE);
        successLayout.setVisibility(View.GONE);
        TextView oneButton = findViewById(HwmconfResourceIds2.conf_btn_one);
        // The confirm button may be missing from the layout, so it is wired and labelled only when
        // found, and its taps go to onClick.
        if (oneButton != null) {
            oneButton.setOnClickListener(this);
            oneButton.setText(HwmconfStringIds.hwmconf_common_ok);
        }
    }

    @Override
    public void initObservers() {
        presenter = new InviteMaxHubPresenter(this);
        presenter.init(getIntent());
        if (inviteMaxHubView != null) {
            // Without the invite component the presenter still exists but receives no events from
            // the page.
            inviteMaxHubView.setListener(presenter);
        }

    }

    @Override
    public void updateListData(List list) {
        if (inviteMaxHubView != null) {
            inviteMaxHubView.updateList(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从会议详情页回退
        if (requestCode == 2021 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void setControllerButtonVisibility(int visibility) {
        if (inviteMaxHubView != null) {
            inviteMaxHubView.setControllerButtonVisibility(visibility);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back alone never closes the screen. Cancel only
        // dismisses the dialog, while confirm ends the QR pairing through the presenter and then
        // dismisses.
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_leave_pair_confirm))
                .setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_cancel),
                        R.style.hwmconf_ClBtnGrayNoBg,
                        InviteMaxHubActivity::dismissDialog)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_sure),
                        this::leavePairConf).show();
    }

    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    private void leavePairConf(Dialog dialog, Button button, int which) {
        if (presenter != null) {
            presenter.endQrCodePair();
        }
        dialog.dismiss();
    }

    @Override
    public void showInviteSuccess() {
        // Unlike the other view callbacks this does not null-check the fields, so it relies on
        // initView having found both views.
        inviteMaxHubView.setVisibility(View.GONE);
        successLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void jumpToConfDetail(String confId, boolean isOwner) {
        // For example, confId "123" with isOwner true gives the query suffix
        // "&confid=123&confType=1&requestCode=2021".
        String confType = "&confType=" + (isOwner ? 1 : 0);
        String requestCode = "&requestCode=2021";
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=confdetail&confid=" + confId + confType + requestCode);
    }

    @Override
    public void joinPairConf(AccountInfo accountInfo) {
        // If there is no activity, no URL is opened and no transition is applied.
        if (getActivity() == null) {
            return;
        }
        // The account fields are reused as join parameters: email as confId, name as subject,
        // address as chairman and phone as startTime, concatenated without encoding.
        String buffer = "&confId=" + accountInfo.getEmail() + "&subject=" + accountInfo.getName() + "&chairman=" +
                accountInfo.getAddress() + "&startTime=" + accountInfo.getPhone();
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=joinpairconf" + buffer);
        // Applies the screen transition animation for the page that the URL opens.
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == HwmconfResourceIds2.conf_btn_one) {
            // The OK button on the success layout shows the cancel-pairing toast centred and then
            // closes the screen.
            showToast(getString(HwmconfStringIds.hwmconf_device_cancel_pair),
                    1, Gravity.CENTER);
            finish();
        }
    }

    @Override
    public void showScanTimeoutDialog() {
        // The dialog cannot be cancelled, so its single button is the only exit, and that button
        // dismisses the dialog and finishes the screen.
        new CommonDialogBuilder(this)
                .setMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_scan_operation_timeout))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_scan_failure_ok),
                    (dialog, button, which) -> dismissAndFinish(dialog, button, which)).setCancelable(false).show();
    }

    private void dismissAndFinish(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        finish();
    }
}
