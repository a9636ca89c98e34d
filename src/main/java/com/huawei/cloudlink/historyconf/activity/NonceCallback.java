package com.huawei.cloudlink.historyconf.activity;

import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.Locale;

import unnamed.AppContextUtils;
import unnamed.ClipboardUtils;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;
import unnamed.LoginSetting;
import unnamed.ToastHelper;
import unnamed.UtReporter;
import unnamed.StringHelper;

/**
 * 查询一次性票据（Nonce值）的回调
 */
class NonceCallback implements SdkCallbackWithTwoSuccessData<String, String> {
    /**
     * Held so the callback can read the portal address, load strings and show the confirmation
     * toast.
     */
    private final HistoryConfActivity activity;
    private final LoginSetting loginSetting;

    NonceCallback(HistoryConfActivity activity, LoginSetting loginSetting) {
        this.activity = activity;
        this.loginSetting = loginSetting;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        // A failed nonce query is only logged, so the user gets no toast and nothing is copied.
        ErrorLogHelper.logWarning("HistoryConfActivity", "queryNonce failed");
    }

    @Override
    public void onSuccess(String nonce, String timeStamp) {
        ErrorLogHelper.logDebug("HistoryConfActivity", "queryNonce succeed");
        // Only an exact simplified-Chinese system locale gives "zh-CN"; every other locale,
        // including traditional Chinese, gives "en-US".
        String language = Locale.SIMPLIFIED_CHINESE.equals(
                LanguageUtil.getSystemLocale(AppContextUtils.getContext())) ? "zh-CN" : "en-US";
        String corpConfigAddress = HistoryConfActivity.getManagePortalAddress(activity);
        ErrorLogHelper.logDebug("HistoryConfActivity", " corpConfigAddress: "
                + StringHelper.maskUrl(corpConfigAddress));

        // 根据登录设置中的地址信息拼接的URI
        String uri = "https://" + (TextUtils.isEmpty(corpConfigAddress) ||
                "0.0.0.0".equals(corpConfigAddress) ?
                loginSetting.getServerAddress() : corpConfigAddress)
                + ":" + loginSetting.getServerPort() + "?lang=" + language + "&nonce=" + nonce
                + "&redirect=user_history";
        ClipboardUtils.copyToClipboard(uri, AppContextUtils.getApplication());
        // The toast confirms the copy using the activity as its context.
        ToastHelper.getInstance().setContext(activity).setText(
                activity.getString(R.string.hwmconf_0060_meeting_copy)).show();
    }
}
