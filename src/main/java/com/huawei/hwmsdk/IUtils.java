/*
 * Exposes the native SDK's utility operations: event tracking, device ID, proxy settings, network
 * detection, local IP, custom parameters and data upload. Most methods forward to the IHwmUtils
 * singleton and return its int code directly. getProxy and netDetect instead store an SdkCallback
 * in CallbackManager under their name and remove it if the native call returns nonzero. The
 * constructor registers result and notify bridge wrappers built from the listener lists that the
 * add and remove methods change.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.callback.IUtilsNotifyCallback;
import com.huawei.hwmsdk.callback.IUtilsResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.jni.IHwmUtils;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmUtilsResultCallback;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.UtilsDeviceGuid;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

/**
 *
 * 工具集的API
 */
public class IUtils extends SdkApi {
    /**
     * A copy-on-write list lets the list be iterated while listeners are added or removed
     * concurrently.
     */
    CopyOnWriteArrayList<IHwmUtilsResultCallback> mUtilsResultCallbacks = new CopyOnWriteArrayList<IHwmUtilsResultCallback>();
    CopyOnWriteArrayList<IHwmUtilsNotifyCallback> mUtilsNotifyCallbacks;

    /**
     * The notify list is created before its wrapper is built from it, so the bridge is never given
     * a null list.
     */
    public IUtils(long sdkId) {
        super(sdkId);
        IHwmUtils.getInstance().setUtilsResultCallback(new IUtilsResultCallback(mUtilsResultCallbacks).getcPointer());
        mUtilsNotifyCallbacks = new CopyOnWriteArrayList<IHwmUtilsNotifyCallback>();
        IHwmUtils.getInstance().setUtilsNotifyCallback(new IUtilsNotifyCallback(mUtilsNotifyCallbacks).getcPointer());
    }

    /**
     *
     * @Brief 添加媒体跟踪信息
     * @param param 跟踪信息
     */
    public int addMediaTrack(UtilSpecialParam param) {
        // Returns the native code directly, with no callback bookkeeping.
        return IHwmUtils.getInstance().addMediaTrack(param);
    }

    /**
     *
     * @Brief 关联用户ID
     * @param param 关联用户信息
     */
    public int addUserTrack(UtilSpecialParam param) {
        return IHwmUtils.getInstance().addUserTrack(param);
    }

    /**
     * Null and duplicate listeners are ignored. The method is synchronized so the contains check
     * and the add happen as one step with respect to other add or remove calls.
     */
    public synchronized void addUtilsNotifyCallback(IHwmUtilsNotifyCallback callback) {
        if (null != callback && !mUtilsNotifyCallbacks.contains(callback)) {
            mUtilsNotifyCallbacks.add(callback);
        }
    }

    public synchronized void addUtilsResultCallback(IHwmUtilsResultCallback callback) {
        if (null != callback && !mUtilsResultCallbacks.contains(callback)) {
            mUtilsResultCallbacks.add(callback);
        }
    }

    /**
     *
     * @Brief 设置SDK定制服务参数
     */
    public void configCustomParam(final UtilsCustomParam param) {
        IHwmUtils.getInstance().configCustomParam(param);
    }

    /**
     * @Brief 设置SDK通用参数
     */
    public void configPubilcParam(final UtilsPublicParam param) {
        IHwmUtils.getInstance().configPubilcParam(param);
    }

    /**
     *
     * @Brief 事件结束
     * @param pEventname 埋点事件名
     * @param param      事件参数
     */
    public int finishEvent(String pEventname, UtilSpecialParam param) {
        // Ends a tracking event begun by startEvent; the two are paired through the event name
        // string.
        return IHwmUtils.getInstance().finishEvent(pEventname, param);
    }

    /**
     *
     * @Brief 获取设备ID
     * @return 设备ID信息，解析失败时为null
     */
    public UtilsDeviceGuid getDeviceGuid() {
        // The native layer returns JSON with the ID object under "utilsDeviceGuid". A missing key
        // or invalid JSON gives null, and invalid JSON is also logged.
        String jsonResult = IHwmUtils.getInstance().getDeviceGuid();
        UtilsDeviceGuid utilsDeviceGuid = null;
        try {
            JSONObject jsonObjectResult = new JSONObject(jsonResult);
            if (jsonObjectResult.optJSONObject("utilsDeviceGuid") != null) {
                String jsonData = jsonObjectResult.optJSONObject("utilsDeviceGuid").toString();
                utilsDeviceGuid = GsonUtils.fromJson(jsonData, UtilsDeviceGuid.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }

        return utilsDeviceGuid;
    }

    /**
     *
     * @Brief 获取SDK的HTTP代理服务器的代理参数
     *
     */
    public void getProxy(SdkCallback<ProxyInfo> sdkCallback) {
        // The proxy parameters arrive later through the callback stored under "getProxy". A
        // nonzero native return removes it without invoking it here.
        CallbackManager.getInstance().putCallback("getProxy", sdkCallback);

        int ret = IHwmUtils.getInstance().getProxy();
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "getProxy");
        }
    }

    /**
     *
     * @Brief 设置HTTP代理
     */
    public int httpSetProxy(ProxyInfo proxyInfo) {
        return IHwmUtils.getInstance().httpSetProxy(proxyInfo);
    }

    /**
     *
     * @Brief 网络检测
     */
    public void netDetect(int netDetectMode, SdkCallback<Void> sdkCallback) {
        // netDetectMode is passed to the native layer unchanged. Completion is reported through
        // the callback stored under "netDetect", which is removed again if the native call returns
        // nonzero.
        CallbackManager.getInstance().putCallback("netDetect", sdkCallback);

        int ret = IHwmUtils.getInstance().netDetect(netDetectMode);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "netDetect");
        }
    }

    /**
     *
     * @Brief 网络变化接口
     */
    public void networkChange(String param) {
        IHwmUtils.getInstance().networkChange(param);
    }

    /**
     * Removing an absent or null listener leaves the list unchanged.
     */
    public synchronized void removeUtilsNotifyCallback(IHwmUtilsNotifyCallback callback) {
        mUtilsNotifyCallbacks.remove(callback);
    }

    public synchronized void removeUtilsResultCallback(IHwmUtilsResultCallback callback) {
        mUtilsResultCallbacks.remove(callback);
    }

    /**
     *
     * @Brief 设置本地IP
     */
    public int setLocalIp(final String ipv4, final String ipv6) {
        // Both addresses are forwarded as given, and the native return code is passed back to the
        // caller.
        return IHwmUtils.getInstance().setLocalIp(ipv4, ipv6);
    }

    /**
     *
     * @Brief 设置自定义检测域名
     */
    public int setNetDetectSrvs(UtilsNetDetectSrvs netDetectSrvs) {
        return IHwmUtils.getInstance().setNetDetectSrvs(netDetectSrvs);
    }

    /**
     *
     * @Brief 开始事件
     * @param pEventname 埋点事件名
     */
    public int startEvent(String pEventname) {
        // Starts a tracking event that finishEvent later closes using the same name.
        return IHwmUtils.getInstance().startEvent(pEventname);
    }

    /**
     *
     * @Brief 上报数据
     */
    public int uploadData() {
        // Returns the native code; what is uploaded is decided entirely by the native layer.
        return IHwmUtils.getInstance().uploadData();
    }

}
