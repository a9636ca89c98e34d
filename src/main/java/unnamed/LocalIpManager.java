/*
 * Singleton that records the device's local IP, passes it to the network API and watches
 * connectivity changes. setLocalIpAndRegisterNetworkObserver reads the current address and stores
 * it. On the first call it also adds the network observer and registers a receiver. resetLocalIp
 * reads the address again only when an earlier set left the stored value empty.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmsdk.common.NetworkObserver;

public enum LocalIpManager {
    INSTANCE;
    
    private String localIp;
    /**
     * Becomes true on the first setLocalIp call and is never cleared, so resetLocalIp does nothing
     * until some IP has been set.
     */
    private boolean isNeedResetLocalIp = false;

    /**
     * 设置本地 IP 地址
     *
     * @param localIp 本地 IP 地址
     */
    public void setLocalIp(String localIp) {
        ErrorLogHelper.logDebug("LocalIpUtils", "setLocalIp:" + ActivityNavigator.mask(localIp));
        this.localIp = localIp;
        PrivateSdkApi.getNetworkApi().setLocalIp(localIp);
        isNeedResetLocalIp = true;
    }

    /**
     * 设置本地 IP 地址并注册网络监听器
     *
     * @param application 应用上下文
     */
    public void setLocalIpAndRegisterNetworkObserver(Application application) {
        String ipAddress = NetworkUtils2.getIpAddress(application);
        setLocalIp(ipAddress);

        NetworkObserver observer = NetworkObserver.getInstance(application);
        // The registration check keeps repeated calls from adding the listener and receiver twice.
        if (!NetworkChangeReceiver.isListenerRegistered(observer)) {
            ErrorLogHelper.logDebug("LocalIpUtils", "start registerNetworkChangeReceiver");
            NetworkChangeReceiver.addListener(observer);
            registerNetworkReceiver(application);
        }
    }

    /**
     * 重置本地 IP 地址
     */
    public void resetLocalIp() {
        if (isNeedResetLocalIp && TextUtils.isEmpty(localIp)) {
            ErrorLogHelper.logDebug("LocalIpUtils", "local ip is empty, reset local ip.");
            setLocalIp(NetworkUtils2.getIpAddress(AppContextUtils.getApplication()));
        }
    }

    private void registerNetworkReceiver(Application application) {
        // On API levels above Q (29) the receiver's init path is used; Q and below register a
        // connectivity receiver instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            NetworkChangeReceiver.init(application);
        } else {
            NetworkChangeReceiver.registerConnectivityReceiver(application);
        }
        ErrorLogHelper.logDebug("LocalIpUtils", "end registerNetworkChangeReceiver");
    }
}
