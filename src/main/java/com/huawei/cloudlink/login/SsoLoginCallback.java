/*
 * Receives the SDK's answer to the authorize-URL request started by
 * SsoLoginActivity.loginWithSsoUrl. It reports a success or fail poll event tagged domain or email
 * and hands the result back to the activity. On success it first saves the typed domain or email
 * to preferences, where the activity's initView reads it back to prefill the input.
 */
package com.huawei.cloudlink.login;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.AppContextUtils;
import unnamed.PreferenceUtil;
import unnamed.UtReporter;

class SsoLoginCallback implements SdkCallback {
    final SsoLoginActivity activity;

    final boolean isDomain;

    final String domainName;

    final String emailName;

    SsoLoginCallback(SsoLoginActivity activity, boolean isDomain, String domainName, String emailName) {
        this.activity = activity;
        this.isDomain = isDomain;
        this.domainName = domainName;
        this.emailName = emailName;
    }

    /**
     * Saves only the value of the path used, as typed rather than the derived domain, before the
     * activity shows the URL dialog.
     */
    public void handleSuccess(String authUri) {
        UtReporter.getReportListener().reportPollEvent("success", isDomain ? "domain" : "email", 0);
        if (isDomain) {
            PreferenceUtil.putString(
                "mjet_preferences",
                "enterprise_domain",
                domainName,
                AppContextUtils.getApplication());
        } else {
            PreferenceUtil.putString(
                "mjet_preferences",
                "enterprise_email",
                emailName,
                AppContextUtils.getApplication());
        }
        activity.onAuthUriSuccess(authUri);
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        // The fail event carries the SDK error value, where a success carries 0.
        UtReporter.getReportListener().reportPollEvent("fail", isDomain ? "domain" : "email", sdkerr.getValue());
        activity.onAuthUriFailed(isDomain, sdkerr);
    }

    @Override
    public void onSuccess(Object o) {
        // The result is cast to String, so any other type throws ClassCastException.
        handleSuccess((String) o);
    }
}
