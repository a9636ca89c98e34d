/*
 * Exposes login, token refresh, device pairing and activation, slider checks, user registration,
 * region queries and enterprise-applicant handling as native instance methods on one shared
 * object. No method has a Java body: each call goes through JNI to the native function the JVM
 * binds to it, and a method with no bound function throws UnsatisfiedLinkError when called. Most
 * methods return an int straight from native code, while getLoginPrivateStateInfo, getVmrInfoList,
 * getUserConfigInfo, getConfigInfo and getLatestConfNoticeInfo return a String.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.CheckVerifyCodeParam;
import com.huawei.hwmsdk.model.param.LoginNssSurveyParam;
import com.huawei.hwmsdk.model.param.PreVerifyParam;
import com.huawei.hwmsdk.model.param.QueryCorpApplicantListParam;
import com.huawei.hwmsdk.model.param.QueryRegionControlInfoExParam;
import com.huawei.hwmsdk.model.param.QueryRegionControlInfoParam;
import com.huawei.hwmsdk.model.param.QueryRegionInfoParam;
import com.huawei.hwmsdk.model.param.RegisterCorpParam;
import com.huawei.hwmsdk.model.param.RegisterPwdParam;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.param.ResetPasswordParam;
import com.huawei.hwmsdk.model.param.ScanJoinConfParam;
import com.huawei.hwmsdk.model.param.UserInfoParam;
import com.huawei.hwmsdk.model.param.UserRegParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AuthCodeAuthInfo;
import com.huawei.hwmsdk.model.result.BindWechatInfo;
import com.huawei.hwmsdk.model.result.CaVersionInfo;
import com.huawei.hwmsdk.model.result.CheckControllerSliderInfo;
import com.huawei.hwmsdk.model.result.CheckSliderInfo;
import com.huawei.hwmsdk.model.result.ClientInfo;
import com.huawei.hwmsdk.model.result.DeviceActiveInfo;
import com.huawei.hwmsdk.model.result.LoginInfoPrivate;
import com.huawei.hwmsdk.model.result.MiddleTokenAuthInfo;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.RegisterVerifyInfo;
import com.huawei.hwmsdk.model.result.ReportPairLinkInfo;
import com.huawei.hwmsdk.model.result.RequestControllerSliderInfo;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.SipRegisterStatus;
import com.huawei.hwmsdk.model.result.ThirdAppInfo;
import com.huawei.hwmsdk.model.result.ThirdUserInfo;
import com.huawei.hwmsdk.model.result.UnbindPairLinkInfo;
import com.huawei.hwmsdk.model.result.UserCfgParamList;
import com.huawei.hwmsdk.model.result.UsgTokenAuthInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

/**
 * Keeps no Java state other than INSTANCE; every method only passes its arguments across JNI and
 * hands back what native code returns.
 */
public class IHwmPrivateLogin {

    /**
     * Built once while the class is initialized. The JVM runs that step a single time under a
     * lock, so threads racing on the first getInstance call all get the same fully built object
     * without extra synchronization.
     */
    private static final IHwmPrivateLogin INSTANCE = new IHwmPrivateLogin();

    /**
     * Returns the shared INSTANCE with no lazy creation or checks; after class initialization it
     * is never null because the field is final.
     */
    public static IHwmPrivateLogin getInstance() {
        return INSTANCE;
    }

    // / @cond
    public native int setPrivateLoginResultCallback(long hCallback);

    /**
     * Like setPrivateLoginResultCallback, takes the callback as a raw long handle instead of a
     * Java object, so Java does no type check on it and the value reaches native code unchanged.
     */
    public native int setPrivateLoginNotifyCallback(long hCallback);


    public native int getSSOAuthorizeUrl(String domain);

    public native int querySSOSchemaConfig(String organizationName);

    public native int loginByAccount(AccountAuthInfo accountAuthInfo);

    public native int loginBySSO(SSOAuthInfo ssoAuthInfo);

    public native int loginByUsgToken(UsgTokenAuthInfo usgTokenAuthInfo);

    public native int loginByNonce(NonceAuthInfo nonceAuthInfo);

    public native int loginByMiddleToken(MiddleTokenAuthInfo middleTokenAuthInfo);

    /**
     * Takes no arguments, so nothing about which token to refresh is chosen on the Java side; the
     * same holds for refreshMiddleGroundToken below.
     */
    public native int refreshAccessToken();

    public native int refreshMiddleGroundToken();

    public native int loginByRegister(RegisterAuthInfo registerAuthInfo);

    public native int loginPrivate(LoginInfoPrivate loginInfo);

    public native int loginByAppIdPrivate(AppIdAuthInfo appId);

    public native int loginByThirdUserInfo(ThirdUserInfo thirdUserInfo);

    public native int getDeviceResource();

    public native int unbindThirdApp(ThirdAppInfo thirdAppInfo);

    /**
     * Returns its result as a String rather than an int status or a typed object, so any structure
     * inside it is left for the caller to read.
     */
    public native String getLoginPrivateStateInfo();

    public native String getVmrInfoList();

    public native int requestPair(RequestPairInfo requestPairInfo);

    public native int unbindPairLink(UnbindPairLinkInfo requestPairInfo);

    public native int reportPairLink(ReportPairLinkInfo reportPairLinkInfo);

    public native int reportSipRegisterStatus(SipRegisterStatus sipRegisterStatus);

    public native int loginByAuthCode(AuthCodeAuthInfo AuthCodeAuthInfo);

    public native int loginByVerifyCode(VerifyCodeAuthInfo verifyCodeAuthInfo);

    public native int loginByWechat(WechatAuthInfo wechatAuthInfo);

    public native int bindAccountByWeChat(BindWechatInfo bindWechatInfo);

    public native String getUserConfigInfo();

    public native int scanPairCodeForJoin(ScanJoinConfParam confParam);

    public native int activeByCode(DeviceActiveInfo deviceActiveInfo);

    public native int queryActiveQrCode(DeviceActiveInfo deviceActiveInfo);

    /**
     * Unlike queryActiveQrCode, which takes a DeviceActiveInfo, this lookup passes only the auth
     * code string.
     */
    public native int queryActiveQrCodeDetail(String authCode);

    public native int removeDeviceBinding();

    public native String getConfigInfo();

    public native String getLatestConfNoticeInfo();

    public native int setClientType(ClientInfo clientInfo);

    /**
     * Writes user configuration as a typed UserCfgParamList, while its read counterpart
     * getUserConfigInfo hands back a String.
     */
    public native int changeUserConfigInfo(UserCfgParamList userCfgParamList);

    public native int setLatestConfNoticeChecked();

    public native int queryCaCertVersion(CaVersionInfo caVersionInfo);

    /**
     * The slider calls come as a request and check pair for each of two variants, controller and
     * plain, and each call takes its own info type.
     */
    public native int checkControllerSlider(CheckControllerSliderInfo checkControllerSliderInfo);

    public native int checkSlider(CheckSliderInfo checkSliderInfo);

    public native int requestControllerSlider(RequestControllerSliderInfo requestControllerSliderInfo);

    public native int requestSlider(RequestSliderInfo requestSliderInfo);

    public native int userRegisterPreVerify(PreVerifyParam preVerifyParam);

    public native int sendReqVerifyCode(ReqVerifyCodeParam reqVerifyCodeParam);

    public native int checkVerifyCode(CheckVerifyCodeParam checkVerifyCodeParam);

    public native int registerRequestVerifyCode(RegisterVerifyInfo registerVerifyInfo);

    public native int resetPassword(ResetPasswordParam resetPasswordParam);

    public native int userRegister(UserRegParam userRegParam);

    public native int changeUserInfo(UserInfoParam userInfoParam);

    public native int changeRegisterPwd(RegisterPwdParam registerPwdParam);

    public native int queryRegionInfo(QueryRegionInfoParam queryRegionInfoParam);

    public native int queryRegionControlInfo(QueryRegionControlInfoParam queryRegionControlInfoParam);

    public native int queryRegionControlInfoEx(QueryRegionControlInfoExParam queryRegionControlInfoExParam);

    public native int registerCorp(RegisterCorpParam registerCorpParam);

    public native int cancelCorp(String applicantId);

    public native int acceptCorpApplicant(String applicantId);

    /**
     * The All variants of accept and reject take no applicant id, unlike their single-applicant
     * forms, so their scope is not picked on the Java side.
     */
    public native int acceptCorpApplicantAll();

    public native int rejectCorpApplicant(String applicantId);

    public native int rejectCorpApplicantAll();

    public native int queryCorpApplicantList(QueryCorpApplicantListParam queryCorpApplicantListParam);

    public native int queryInvitationCode(String applicantId);

    public native int submitNssSurvey(LoginNssSurveyParam loginNssSurveyParam);

    // / @endcond
}
