/*
 * Holds third-party sign-in credentials and user details and converts them into the SDK's
 * AppIdAuthInfo. getAppIdAuthInfo copies the stored fields, adds the app id from UtReporter and a
 * pad or mobile client type from a tablet check; toString builds a log line with the user id and
 * signature masked.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ThirdClientType;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;

/**
 * 第三方认证信息
 */
public class ThirdPartyAuthInfo {
    // 认证信息
    private String thirdUserId;
    private String signature;
    private String nonce;
    private long expireTime;
    /**
     * Only corpId starts as an empty string; every other string field starts null.
     */
    private String corpId = "";
    private String deptCode;
    // 用户信息
    private String userName;
    private String userEmail;
    private String userPhone;

    // 获取第三方客户端类型
    private ThirdClientType getThirdClientType() {
        // Tablet devices report the pad client type; all other devices report mobile.
        boolean isPad = DisplayUtils.isTablet(AppContextUtils.getApplication());
        return isPad ? ThirdClientType.THIRD_CLIENT_TYPE_PAD :
                ThirdClientType.THIRD_CLIENT_TYPE_MOBILE;
    }

    public String getCorpId() {
        return corpId;
    }

    // 获取nonce
    public String getNonce() {
        return nonce;
    }

    // 获取第三方用户ID
    public String getThirdUserId() {
        return thirdUserId;
    }

    // 获取用户邮箱
    public String getUserEmail() {
        return userEmail;
    }

    // 获取用户名称
    public String getUserName() {
        return userName;
    }

    // 获取用户电话
    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthInfo getAppIdAuthInfo() {
        AppIdAuthInfo appIdAuthInfo = new AppIdAuthInfo();
        appIdAuthInfo.setCorpId(corpId);
        appIdAuthInfo.setSignature(signature);
        appIdAuthInfo.setAppId(UtReporter.getAppId());
        appIdAuthInfo.setThirdUserId(thirdUserId);
        appIdAuthInfo.setExpireTime(expireTime);
        appIdAuthInfo.setNonce(nonce);
        appIdAuthInfo.setThirdClientType(getThirdClientType());
        appIdAuthInfo.setDeptCode(deptCode);
        // The null-to-empty replacement is written back into the fields, so after one call
        // getUserEmail, getUserPhone and getUserName return empty strings instead of null.
        userEmail = userEmail == null ? "" : userEmail;
        userPhone = userPhone == null ? "" : userPhone;
        appIdAuthInfo.setUserEmail(userEmail);
        appIdAuthInfo.setUserPhone(userPhone);
        userName = userName == null ? "" : userName;
        appIdAuthInfo.setUserName(userName);
        return appIdAuthInfo;
    }

    @Override
    public String toString() {
        // User id and signature pass through masking helpers; corpId, nonce, expiry and department
        // code are printed exactly as stored.
        return "thirdUserId:" + ActivityNavigator.mask(thirdUserId) +
                ", signature:" + StringHelper.maskPartial(signature) +
                ", corpId:" + corpId +
                ", nonce:" + nonce +
                ", expireTime:" + expireTime +
                ", deptCode:" + deptCode;
    }
}
