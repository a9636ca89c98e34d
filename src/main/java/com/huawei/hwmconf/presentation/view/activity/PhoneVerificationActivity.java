package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import com.huawei.hwmconf.presentation.view.component.CountryCode;
import com.huawei.hwmconf.presentation.view.component.PhoneVerification;
import unnamed.AnonymousJoinPresenter2;
import unnamed.ComponentHelperUtil;
import unnamed.ConfUiManager;
import unnamed.ErrorLogHelper;
import unnamed.NavigationBar;
import unnamed.PhoneCallView;
import unnamed.UrlOpener;
import unnamed.ViewIds;

public class PhoneVerificationActivity extends BasePhoneVerificationActivity implements PhoneCallView {
    private static final String TAG = PhoneVerificationActivity.class.getSimpleName();
    private AnonymousJoinPresenter2 presenter;
    private PhoneVerification phoneVerification;
    private CountryCode countryCode;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_vertify_phone_layout;
    }

    @Override
    public void initData() {
        if (presenter != null) {
            presenter.handleIntent(getIntent());
        }
    }

    @Override
    public void initListeners() {
        if (phoneVerification != null) {
            NavigationBar bar = initNavigationBarWithSubtitle("", null);
            ConfUiManager.getInstance().getTitleBinder().bind(bar.getBackTextView());

            // Only when the verification page exists: the bar gets an empty title bound to the
            // shared title binder, and the page's visibility is set through ComponentHelperUtil
            // with the value 0.
            ComponentHelperUtil.setVisibility(this, phoneVerification.getComponentHelper(), 0);
        }

    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");

        phoneVerification = findViewById(ViewIds.conf_vertify_phone_page);
        countryCode = findViewById(ViewIds.conf_country_code_page);
    }

    @Override
    public void initObservers() {
        // Both pages report user input to this same presenter.
        presenter = new AnonymousJoinPresenter2(this);
        if (phoneVerification != null) {
            phoneVerification.setListener(presenter);
        }
        if (countryCode != null) {
            countryCode.setListener(presenter);
        }
    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());

        if (presenter != null) {
            presenter.onDestroy();
        }

    }

    @Override
    public void showError(String errorType) {
        if (phoneVerification != null) {
            // The string is passed to the verification page's setCountryCode.
            phoneVerification.setCountryCode(errorType);
        }
    }

    @Override
    public void setMuted(boolean isMuted) {
        if (phoneVerification != null) {
            // The flag enables or disables the page's next button.
            phoneVerification.setNextBtnEnable(isMuted);
        }
    }

    @Override
    public void setVideoEnabled(boolean isEnable) {
        if (phoneVerification != null) {
            phoneVerification.setPhoneNumberUnderlineBackground(isEnable);
        }
    }

    @Override
    public void showNotice(String notice) {
        if (phoneVerification != null) {
            phoneVerification.setPhoneNumber(notice);
        }
    }

    @Override
    public void setCallType(int type) {
        // Needs the country-code page to have been found in initView; this call and
        // onCallStateChanged have no null check.
        ComponentHelperUtil.setVisibility(PhoneVerificationActivity.this, countryCode.getComponentHelper(), type);
    }

    @Override
    public void onCallStateChanged(final int state) {
        ComponentHelperUtil.setVisibility(PhoneVerificationActivity.this, phoneVerification.getComponentHelper(), state);
    }

    @Override
    public void showEndCall() {
        if (countryCode != null) {
            countryCode.getCountryList();
        }
    }

    @Override
    public void showCallInfo(final String confext, final String countryCode, final String phoneNum,
        final boolean isOpenCamera, final boolean isOpenMic) {
        ErrorLogHelper.logError(TAG, " goRoutePhoneVerifyInputActivity ");
        // Routing is posted to the UI thread because it finishes this activity and starts the next
        // screen.
        runOnUiThread(() -> {
            routeToPhoneVerifyInput(isOpenCamera, isOpenMic, confext, countryCode, phoneNum);
        });
    }

    @Override
    public void goRouteAnonymousJoinConf(final String confExt) {
        ErrorLogHelper.logError(TAG, " goRouteAnonymousJoinConfActivity ");
        runOnUiThread(() -> {
            routeToAnonymousJoin(confExt);
        });
    }

    @Override
    public String getCountryCode() {
        if (phoneVerification != null) {
            return phoneVerification.getCountryCode();
        }
        // Returns an empty string, not null, when the page is missing, and getPhoneNumber below
        // does the same.
        return "";
    }

    @Override
    public String getPhoneNumber() {
        if (phoneVerification != null) {
            return phoneVerification.getPhoneNumber();
        }
        return "";
    }

    @Override
    public void showProgress(int progress) {
        if (phoneVerification != null) {
            // The int is passed on as the visibility of the country-code selector.
            phoneVerification.setCountryCodeSelectVisibility(progress);
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * The presenter's onPause is called from onStop, not from onPause, so it runs only once the
     * screen is no longer visible.
     */
    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled entirely by the presenter, and super is not called, so the default
        // finish does not happen here.
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }

    private void routeToAnonymousJoin(String confExt) {
        finish();
        // confExt becomes the confId value of the anonymous-join deep link.
        String action = "cloudlink://hwmeeting/conf?action=anonymousjoinconf&confId=" + confExt;
        UrlOpener.openUrl(action);
    }

    private void routeToPhoneVerifyInput(boolean isOpenCamera, boolean isOpenMic, String confext, String countryCode,
        String phoneNum) {
        finish();
        // The booleans become 1 or 0 in the URL. For example, camera on and mic off give
        // isOpenCamera=1&isOpenMic=0, after confId, countryCode and phoneNumber in that order.
        int tempCamera = isOpenCamera ? 1 : 0;
        int tempIsOpenMic = isOpenMic ? 1 : 0;
        String param =
            "&confId=" + confext + "&countryCode=" + countryCode + "&phoneNumber=" + phoneNum + "&isOpenCamera=" + tempCamera
                + "&isOpenMic=" + tempIsOpenMic;
        String action = "cloudlink://hwmeeting/conf?action=phoneverifyinput" + param;
        UrlOpener.openUrl(action);
        // The custom enter and exit animation is applied just after the next screen is opened.
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }
}
