/*
 * Receives the SDK's nonce reply for a hardware-terminal request and, on success, opens the
 * controller page in an in-app activity. It keeps the controller, the original query string and
 * the login setting captured when the nonce was requested.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmconf.presentation.view.activity.ControllerActivity;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.Locale;
import java.util.Map;

class LoginNonceCallback implements SdkCallbackWithTwoSuccessData {
    final LoginSetting loginSetting;
    final String query;
    final HardTerminalController controller;


    LoginNonceCallback(HardTerminalController controller, String query, LoginSetting loginSetting) {
        this.loginSetting = loginSetting;
        this.query = query;
        this.controller = controller;
    }

    public void openControllerPage(String nonce, String extra) {
        ErrorLogHelper.logError("HardTerminalController", "queryNonce succeed");
        Map params = HardTerminalController.parseParams(this.controller, this.query);
        // zh-CN is chosen only when the system locale equals simplified Chinese; every other
        // locale, including other Chinese variants, gets en-US.
        String language = Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext())) ? "zh-CN" : "en-US";
        String scheme = "https";
        // The path is set already encoded, so its '#' is kept literally and the query parameters
        // end up after '#/controller/auth' in the final string. The host comes from the login
        // setting; regionip, confid, tmptoken and userid come from the parsed query.
        String uri = new Uri.Builder().scheme(scheme)
                .encodedPath("/hcp/#/controller/auth").authority(this.loginSetting.getServerHost())
                .appendQueryParameter("nonce", nonce).appendQueryParameter("regionip", (String) params.get("regionip"))
                .appendQueryParameter("confid", (String) params.get("confid")).appendQueryParameter("tmptoken", (String) params.get("tmptoken"))
                .appendQueryParameter("userid", (String) params.get("userid")).appendQueryParameter("language", language).build().toString();
        Intent intent = new Intent(AppContextUtils.getContext(), ControllerActivity.class);
        intent.putExtra("URL", uri);
        intent.putExtra("HARD_TERMINAL_ACTION", true);
        ActivityNavigator.startActivity(ActivityStackManager.getInstance().getCurrentActivity(), intent);
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        ErrorLogHelper.logWarning("HardTerminalController", "queryNonce failed");
        HardTerminalController.showPairFail(this.controller);
    }

    @Override
    public void onSuccess(Object nonce, Object extra) {
        // Both success values arrive untyped and are cast to String before the page is built.
        openControllerPage((String) nonce, (String) extra);
    }
}
