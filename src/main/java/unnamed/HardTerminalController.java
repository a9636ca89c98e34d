/*
 * Opens the web page used to control a paired hardware terminal, starting from a query string of
 * key=value pairs. goToControllerPage refuses while a meeting is in progress. Otherwise it reads
 * the cached login setting, asks the SDK for a nonce, and hands both to LoginNonceCallback, which
 * builds and opens the page. Any failure along the way shows the same pairing-failed toast.
 */
package unnamed;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.NativeSDK;

import java.util.HashMap;
import java.util.Map;

public class HardTerminalController {

    /**
     * Static bridges that let LoginNonceCallback reach the private parser and the failure toast.
     */
    static Map parseParams(HardTerminalController controller, String query) {
        return controller.parseQuery(query);
    }

    static void showPairFail(HardTerminalController controller) {
        controller.showPairFailToast();
    }

    public void goToControllerPage(String query) {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            ErrorLogHelper.logError("HardTerminalController", "isInConf, goRouteHardTerminalControllerH5Page return");
            ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                    .setText(AppContextUtils.getContext()
                            .getString(R.string.hwmconf_controller_unavailable_when_in_meeting)).show();
            return;
        }
        ErrorLogHelper.logError("HardTerminalController", "goRouteHardTerminalControllerH5Page");
        // The query runs asynchronously. On success it moves on to the nonce request; on error it
        // shows the pairing-failed toast and logs the throwable.
        LoginSettingCache.getInstance(AppContextUtils.getApplication())
                .queryLoginSetting()
                .subscribe(loginSetting -> onLoginSettingReady(query, loginSetting),
                        this::onQueryError);
    }

    private void onLoginSettingReady(String query, LoginSetting loginSetting) {
        ErrorLogHelper.logError("HardTerminalController", "query LoginSettingCache succeed");
        NativeSDK.getLoginApi().queryNonce(new LoginNonceCallback(this, query, loginSetting));
    }

    private void onQueryError(Throwable throwable) {
        showPairFailToast();
        ErrorLogHelper.logWarning("HardTerminalController", throwable.toString());
    }

    /**
     * Splits on '&' and then at the first '='; pairs with an empty key or an empty value are
     * dropped. For example, confid=12&x=&=y&flag gives only {confid=12}, and a=b=c gives key a
     * with value b=c. A repeated key keeps its last value, and nothing is URL-decoded.
     */
    private Map parseQuery(String query) {
        Map map = new HashMap();

        String[] params = query.split("&");
        for (String param : params) {
            int i = param.indexOf("=");
            if (i > 0 && i < param.length() - 1) {
                map.put(param.substring(0, i), param.substring(i + 1));
            }
        }
        return map;
    }

    private void showPairFailToast() {
        ToastHelper.getInstance().setContext(AppContextUtils.getContext())
                .setText(AppContextUtils.getContext().getString(R.string.hwmconf_device_pair_fail))
                .show();
    }
}
