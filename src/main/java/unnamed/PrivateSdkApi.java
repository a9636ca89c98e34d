/*
 * Static gateway to the private native conference SDK. Each getter asks HwmPrivateNativeSDK for a
 * native pointer and returns a cached Java wrapper for it, rebuilding the wrapper when the pointer
 * changes. The wrapper getters and addJsonCallback synchronize on the class, so cache checks and
 * replacements do not interleave. JSON requests go out through sendJsonMsg, and the callback list
 * is registered with the native layer when the class loads. Direct native calls are timed, and a
 * warning is logged when one takes over a second.
 */
package unnamed;

import com.huawei.hwmprivatesdk.IPrivateLogin;
import com.huawei.hwmsdk.callback.IPrivateJsonCallback;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmPrivateNativeSDK;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;

import java.util.concurrent.CopyOnWriteArrayList;

public class PrivateSdkApi extends SdkApi {

    static IPrivateLogin loginApi;
    static ConfDeviceApi deviceMgrApi;
    static PrivateConfStateApi confStateApi;
    static DataShareApi confShareApi;
    static PrivateConfController evvoVexApi;
    static PrivateConfApi confMgrApi;
    static UtilsApi utilsApi;
    static NetworkApi networkApi;
    /**
     * Iteration over a CopyOnWriteArrayList works on a snapshot, so readers are not disturbed when
     * addJsonCallback appends concurrently.
     */
    static CopyOnWriteArrayList<IHwmPrivateJsonCallback> jsonCallbacks = new CopyOnWriteArrayList<>();

    public PrivateSdkApi(long cPointer) {
        super(cPointer);
    }

    static {
        // Runs once when the class loads, before any static method returns. It wraps the shared
        // callback list in IPrivateJsonCallback and passes that wrapper's native pointer to the
        // SDK.
        HwmPrivateNativeSDK.setPrivateJsonCallback(new IPrivateJsonCallback(jsonCallbacks).getcPointer());
    }

    public static synchronized void addJsonCallback(IHwmPrivateJsonCallback callback) {
        // Null is ignored, and a callback already present by equals is not added again, so
        // registering it twice keeps one entry.
        if (callback != null && !jsonCallbacks.contains(callback)) {
            jsonCallbacks.add(callback);
        }
    }

    public static synchronized IPrivateLogin getLoginApi() {
        // The pointer is fetched on every call. A matching pointer returns the cached wrapper; a
        // different one discards it and wraps the new pointer. Every getter below follows this
        // rule.
        long cPointer = HwmPrivateNativeSDK.getPrivateLoginApi();
        if (null == loginApi) {
            loginApi = new IPrivateLogin(cPointer);
        } else if (loginApi.getcPointer() != cPointer) {
            loginApi = null;
            loginApi = new IPrivateLogin(cPointer);
        }
        return loginApi;
    }

    public static synchronized ConfDeviceApi getDeviceMgrApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateDeviceMgrApi();
        if (null == deviceMgrApi) {
            deviceMgrApi = new ConfDeviceApi(cPointer);
        } else if (deviceMgrApi.getcPointer() != cPointer) {
            deviceMgrApi = null;
            deviceMgrApi = new ConfDeviceApi(cPointer);
        }
        return deviceMgrApi;
    }

    public static synchronized PrivateConfStateApi getConfStateApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateConfStateApi();
        if (null == confStateApi) {
            confStateApi = new PrivateConfStateApi(cPointer);
        } else if (confStateApi.getcPointer() != cPointer) {
            confStateApi = null;
            confStateApi = new PrivateConfStateApi(cPointer);
        }
        return confStateApi;
    }

    public static synchronized DataShareApi getConfShareApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateConfShareApi();
        if (null == confShareApi) {
            confShareApi = new DataShareApi(cPointer);
        } else if (confShareApi.getcPointer() != cPointer) {
            confShareApi = null;
            confShareApi = new DataShareApi(cPointer);
        }
        return confShareApi;
    }

    public static synchronized PrivateConfController getEvvoVexApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateEvvoVexApi();
        if (null == evvoVexApi) {
            evvoVexApi = new PrivateConfController(cPointer);
        } else if (evvoVexApi.getcPointer() != cPointer) {
            evvoVexApi = null;
            evvoVexApi = new PrivateConfController(cPointer);
        }
        return evvoVexApi;
    }

    public static synchronized PrivateConfApi getConfMgrApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateConfMgrApi();
        if (null == confMgrApi) {
            confMgrApi = new PrivateConfApi(cPointer);
        } else if (confMgrApi.getcPointer() != cPointer) {
            confMgrApi = null;
            confMgrApi = new PrivateConfApi(cPointer);
        }
        return confMgrApi;
    }

    public static synchronized UtilsApi getUtilsApi() {
        long cPointer = HwmPrivateNativeSDK.getPrivateUtilsApi();
        if (null == utilsApi) {
            utilsApi = new UtilsApi(cPointer);
        } else if (utilsApi.getcPointer() != cPointer) {
            utilsApi = null;
            utilsApi = new UtilsApi(cPointer);
        }
        return utilsApi;
    }

    public static synchronized NetworkApi getNetworkApi() {
        // getServerUrlApi returns this same instance, so its cache follows this pointer check.
        long cPointer = HwmPrivateNativeSDK.getPrivateNetworkApi();
        if (null == networkApi) {
            networkApi = new NetworkApi(cPointer);
        } else if (networkApi.getcPointer() != cPointer) {
            networkApi = null;
            networkApi = new NetworkApi(cPointer);
        }
        return networkApi;
    }

    /**
     * The server urls are read through the private network wrapper, so they share its cache.
     */
    public static NetworkApi getServerUrlApi() {
        return getNetworkApi();
    }

    public static SDKERR initPrivate(AndroidAppInfoParamPrivate param) {
        // Timing uses wall-clock milliseconds: a call taking 1500 ms logs "initPrivate spent
        // 1500", while one taking exactly 1000 ms logs nothing.
        long start = System.currentTimeMillis();
        int ret = HwmPrivateNativeSDK.initPrivate(param);
        long time = System.currentTimeMillis() - start;
        if (time > 1000) {
            ErrorLogHelper.logWarning("SDK", "initPrivate spent " + time);
        }
        // The native int status is mapped to SDKERR through enumOf.
        return SDKERR.enumOf(ret);
    }

    public static boolean needKeepCall() {
        long start = System.currentTimeMillis();
        // The native flag is returned unchanged; only the time spent on the call is checked.
        boolean ret = HwmPrivateNativeSDK.needKeepCall();
        long time = System.currentTimeMillis() - start;
        if (time > 1000) {
            ErrorLogHelper.logWarning("SDK", "needKeepCall spent " + time);
        }
        return ret;
    }

    public static SDKERR sendJsonMsg(int requestId, String msg) {
        long start = System.currentTimeMillis();
        // requestId travels with the message to the native layer, and the returned code is
        // converted the same way as in initPrivate.
        int ret = HwmPrivateNativeSDK.sendPrivateJsonMsg(requestId, msg);
        long time = System.currentTimeMillis() - start;
        if (time > 1000) {
            ErrorLogHelper.logWarning("SDK", "sendPrivateJsonMsg spent " + time);
        }
        return SDKERR.enumOf(ret);
    }
}
