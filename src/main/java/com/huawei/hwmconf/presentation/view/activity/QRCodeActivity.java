/*
 * Shows a conference QR code page (ConfQRCode) that ConfQRCodePresenter fills through the
 * QrCodeView callbacks: title, QR content, conference info, join layout and join button state.
 * initObservers creates the presenter and gives it the intent extras. initData registers it with
 * the intent and sets it as the page's listener. The navigation bar's confirm action asks the
 * presenter to request camera permission. Lifecycle events are forwarded, and the presenter is
 * destroyed and nulled in logDestroy.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.view.ViewGroup;

import com.huawei.hwmconf.presentation.view.component.ConfQRCode;

import unnamed.ActivityStackManager;
import unnamed.SlideMenuHost;
import unnamed.ConfQRCodePresenter;
import unnamed.HwmconfResourceIds2;
import unnamed.DrawableIds;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.QrCodeView;

public class QRCodeActivity extends InMeetingBaseActivity implements QrCodeView {

    private static final String TAG = QRCodeActivity.class.getSimpleName();

    private ConfQRCodePresenter qrCodePresenter;

    private ConfQRCode qrCodeView;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_qrcode_layout;
    }

    @Override
    protected boolean shouldApplyUiConfig() {
        // The base UI config is applied only while InMeetingActivity or ParticipantActivity is in
        // the activity stack.
        return ActivityStackManager.isActivityInStack(InMeetingActivity.class.getSimpleName())
            || ActivityStackManager.isActivityInStack(ParticipantActivity.class.getSimpleName());
    }

    @Override
    public void initData() {
        if (qrCodePresenter != null) {
            qrCodePresenter.registerEventBus(getIntent());
        }
        // If the presenter is still null at this point, the page is given a null listener.
        if (qrCodeView != null) {
            qrCodeView.setListener(qrCodePresenter);
        }
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");

        qrCodeView = findViewById(HwmconfResourceIds2.qr_page);
    }

    @Override
    public void initObservers() {
        qrCodePresenter = new ConfQRCodePresenter(this);

        if (getIntent() != null) {
            qrCodePresenter.handleArguments(getIntent().getExtras());
        }
    }

    @Override
    public void updateTitle(int titleId, boolean isHost) {
        // Hosts get the generic info title and icon value 0; everyone else gets the given title
        // with the download drawable. Either way, the bar gets a white background.
        if (isHost) {
            initNavigationBar(getString(HwmconfStringIds.hwmconf_info), 0);
        } else {
            initNavigationBar(getString(titleId), R.drawable.hwmconf_download);
        }
        setNavigationBarBackgroundColor(R.color.hwmconf_title_white_background_color);
    }

    @Override
    public void setQRCodeContent(String qrCodeContent) {
        ErrorLogHelper.logError(TAG, " setQRCodeContent ");
        if (qrCodeView != null) {
            qrCodeView.setQRCodeContent(qrCodeContent);
        }
    }

    @Override
    public void updateConfInfo(SlideMenuHost confInfo) {
        if (null != qrCodeView) {
            qrCodeView.updateConfInfo(confInfo);
        }
    }

    @Override
    public void showJoinLayout() {
        if (qrCodeView != null) {
            qrCodeView.showJoinLayout();
        }
    }

    @Override
    public void setJoinConfBtnEnable(boolean isEnable) {
        if (qrCodeView != null) {
            qrCodeView.setJoinConfBtnEnable(isEnable);
        }
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        super.onNavigationBarConfirmClicked();
        qrCodePresenter.requestCameraPermissionAndOpen();
    }

    @Override
    public void requestPermission(String permission, int requestCode, PermissionCallback callback) {
        // When getActivity returns null, no request is made and the callback is never invoked.
        if (getActivity() != null) {
            PermissionUtil.requestPermission(getActivity(), permission, requestCode, callback);
        }
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());

        if (qrCodePresenter != null) {
            qrCodePresenter.onDestroy();
            qrCodePresenter = null;
        }

    }

    @Override
    public ViewGroup getScrollView() {
        // Returns null when the page is missing, so callers must handle that case.
        if (qrCodeView != null) {
            return qrCodeView.getScrollView();
        }
        return null;
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (qrCodePresenter != null) {
            qrCodePresenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (qrCodePresenter != null) {
            qrCodePresenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (qrCodePresenter != null) {
            qrCodePresenter.onStop();
        }
    }
}
