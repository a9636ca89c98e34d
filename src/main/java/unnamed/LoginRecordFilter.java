package unnamed;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;

/**
 * WeChat sign-in entry and the check of login records after a third-party login. The auth
 * request goes to the WeChat app; its answer comes back through wxapi.WXEntryActivity, which
 * posts the code as a LabelHolder event to LoginWeChatPresenter.
 */
public class LoginRecordFilter {
    private static final String TAG = "LoginRecordFilter";

    private static final String WECHAT_SCOPE = "snsapi_userinfo";

    private static LoginRecordFilter instance;

    public static synchronized LoginRecordFilter getInstance() {
        if (instance == null) {
            instance = new LoginRecordFilter();
        }
        return instance;
    }

    private IWXAPI getApi() {
        return WxApiHolder.getInstance(AppContextUtils.getApplication()).getApi();
    }

    public boolean isWeChatInstalled() {
        return getApi().isWXAppInstalled();
    }

    public void registerApp() {
        WxApiHolder.getInstance(AppContextUtils.getApplication()).registerApp();
    }

    /**
     * Asks the WeChat app for an authorization code, with a state unique to this request.
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WECHAT_SCOPE;
        req.state = WxApiHolder.getInstance(AppContextUtils.getApplication()).buildUniqueId(null);
        boolean sent = getApi().sendReq(req);
        ErrorLogHelper.logError(TAG, "sendAuthRequest sent: " + sent);
    }

    /**
     * True when at least one login record is stored after the login, the current one included.
     */
    public Boolean checkLoginRecords(List loginRecords) {
        return loginRecords != null && !loginRecords.isEmpty();
    }
}
