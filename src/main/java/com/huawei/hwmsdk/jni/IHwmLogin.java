/*
 * Gives Java access to login, nonce and user queries, version and upgrade download, foreground and
 * background switching, and corporate configuration, all as native methods on one eagerly created
 * instance returned by getInstance. Every call goes straight across JNI with no Java-side state or
 * checks, so argument validity and call order are left to the native implementation.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.QueryNonceType;
import com.huawei.hwmsdk.model.param.QueryUserInfoParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.DownloadUpgradeInfo;
import com.huawei.hwmsdk.model.result.UploadInfo;
import com.huawei.hwmsdk.model.result.VersionInfo;

public class IHwmLogin {
    private static final IHwmLogin INSTANCE = new IHwmLogin();

    public static IHwmLogin getInstance() {
        return INSTANCE;
    }

    public native int loginByAppId(AppIdAuthInfo info);

    public native int queryNonce();

    public native int queryNonceInfoByType(QueryNonceType type);

    public native int queryUserInfo(QueryUserInfoParam info);

    public native void clearLoginCache();

    public native int switchToForeground();

    public native int switchToBackground();

    /**
     * Callbacks are registered as long values that only native code interprets; this setter and
     * setLoginNotifyCallback are the only callback setters in the class.
     */
    public native int setLoginResultCallback(long callbackAddr);

    public native int setLoginNotifyCallback(long callbackAddr);

    public native int queryVersionInfo(VersionInfo versionInfo);

    public native int requestUploadInfo(UploadInfo uploadInfo);

    public native int logout();

    public native boolean getSupportWaitingRoom(boolean isSupported);

    public native int downloadUpgradeFile(DownloadUpgradeInfo downloadUpgradeInfo);

    public native int cancelDownloadUpgrade();

    public native String getLoginStateInfo();

    public native int applyObsJsonConfigFromDB();

    public native String getCorpConfigInfo();

    public native String getDeprecatedSDKCheckInfo();

    public native int netDialTest(int networkType);
}
