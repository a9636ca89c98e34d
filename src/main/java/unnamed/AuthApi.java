/*
 * Declares authentication entry points, one per kind of credential object, each returning void and
 * reporting its outcome through the callback argument; beside them sit a synchronous
 * isAuthenticated check, resetAuth, and refreshAuth, which takes only a callback.
 */
package unnamed;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.ThirdUserInfo;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

public interface AuthApi extends UnClearableApi {

    void authByAccount(AccountAuthInfo authInfo, SdkCallback callback);

    void authByNonce(NonceAuthInfo authInfo, SdkCallback callback);

    void authByRegister(RegisterAuthInfo authInfo, SdkCallback callback);

    void authByThirdUser(ThirdUserInfo userInfo, SdkCallback callback);

    void authByMiddleToken(MiddleTokenAuthInfo authInfo, SdkCallback callback);

    void authByUsgToken(UsgTokenAuthInfo authInfo, SdkCallback callback);

    /**
     * The only member that returns a value instead of reporting through a callback.
     */
    boolean isAuthenticated();

    /**
     * Unlike the other auth methods, this one takes SdkCallbackWithErrorData rather than
     * SdkCallback.
     */
    void authBySso(SSOAuthInfo authInfo, SdkCallbackWithErrorData callback);

    void authByVerifyCode(VerifyCodeAuthInfo authInfo, SdkCallback callback);

    /**
     * Takes no arguments and returns nothing, so callers get no result or status from it.
     */
    void resetAuth();

    void authByAppId(AppIdAuthInfo authInfo, SdkCallback callback);

    void authByWechat(WechatAuthInfo authInfo, SdkCallback callback);

    void refreshAuth(SdkCallback callback);
}
