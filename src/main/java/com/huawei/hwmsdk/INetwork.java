/*
 * Wraps the native network-configuration interface reached through IHwmNetwork.getInstance(): one
 * query that parses a JSON reply into NetWorkModeInfo, and setters for deployment info, network
 * mode, server address, domain-resolution strategy and device sleep state. Each setter except
 * setDeviceSleepState times its native call, logs a warning when it exceeds 1000 ms and returns
 * the native int mapped to SDKERR.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.AccessAddrType;
import com.huawei.hwmsdk.enums.DeviceSleepState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmNetwork;
import com.huawei.hwmsdk.model.result.DeployInfo;
import com.huawei.hwmsdk.model.result.NetWorkModeInfo;
import com.huawei.hwmsdk.model.result.ServerDomainStrategy;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

public class INetwork extends SdkApi {

    public INetwork(long cPointer) {
        // The native pointer is handed to SdkApi; this class keeps no state of its own, so a fresh
        // instance behaves like any earlier one.
        super(cPointer);
    }

    /**
     * 获取接入地址信息<br>
     *
     * @param addrType AccessAddrType，接入地址类型
     * @return 接入地址信息 NetWorkModeInfo
     */
    public NetWorkModeInfo getNetworkModeInfo(AccessAddrType addrType) {
        // addrType chooses which access address to describe; a reply without a "netWorkModeInfo"
        // object yields null, and text that is not valid JSON logs a warning and also yields null.
        String networkModeInfo = IHwmNetwork.getInstance().getNetworkModeInfo(addrType);
        NetWorkModeInfo netWorkModeInfo = null;
        try {
            JSONObject jsonNetworkModeInfoObj = new JSONObject(networkModeInfo);
            if (jsonNetworkModeInfoObj.optJSONObject("netWorkModeInfo") != null) {
                netWorkModeInfo = GsonUtils.fromJson(jsonNetworkModeInfoObj.optJSONObject("netWorkModeInfo").toString(),
                        NetWorkModeInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return  null;
        }

        return netWorkModeInfo;
    }

    /**
     * 设置部署信息<br>
     *
     * @param deployInfo DeployInfo，部署信息
     * @return 设置是否成功 SDKERR_SUCCESS
     */
    public SDKERR setDeployInfo(DeployInfo deployInfo) {
        long timeInMillis = System.currentTimeMillis();
        // Example: a call taking 1200 ms logs "setDeployInfo spent 1200" and still returns the
        // mapped code; the log never changes the result.
        int result = IHwmNetwork.getInstance().setDeployInfo(deployInfo);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setDeployInfo spent " + costTime);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * 设置设备休眠状态<br>
     *
     * @param sleepState DeviceSleepState，休眠状态
     */
    public void setDeviceSleepState(DeviceSleepState sleepState) {
        // Neither timed nor checked, so the caller learns nothing about whether the state was
        // applied.
        IHwmNetwork.getInstance().setDeviceSleepState(sleepState);
    }

    /**
     * 设置网络通道模式<br>
     *
     * @param netWorkModeInfo NetWorkModeInfo，网络通道模式
     * @return 设置是否成功 SDKERR_SUCCESS。
     */
    public SDKERR setNetworkMode(NetWorkModeInfo netWorkModeInfo) {
        long timeInMillis = System.currentTimeMillis();
        // This takes the same NetWorkModeInfo type that getNetworkModeInfo returns, so a queried
        // mode can be changed and passed back in.
        int result = IHwmNetwork.getInstance().setNetworkMode(netWorkModeInfo);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setNetworkMode spent " + costTime);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * 设置接入服务器地址<br>
     *
     * @param serverInfo ServerInfo，服务器地址
     * @return 设置是否成功 SDKERR_SUCCESS
     */
    public SDKERR setServerAddress(ServerInfo serverInfo) {
        long timeInMillis = System.currentTimeMillis();
        int result = IHwmNetwork.getInstance().setServerAddress(serverInfo);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setServerAddress spent " + costTime);
        }

        return SDKERR.enumOf(result);
    }

    /**
     * 设置域名解析策略<br>
     *
     * @param serverDomainStrategy ServerDomainStrategy，域名解析策略
     * @return 执行接口是否成功 SDKERR_SUCCESS
     */
    public SDKERR setServerDomainStrategy(ServerDomainStrategy serverDomainStrategy) {
        long timeInMillis = System.currentTimeMillis();
        // The code is returned as given; whether the strategy took effect is known only from that
        // value.
        int result = IHwmNetwork.getInstance().setServerDomainStrategy(serverDomainStrategy);
        long costTime = System.currentTimeMillis() - timeInMillis;
        if (costTime > 1000L) {
            ErrorLogHelper.logWarning("SDK", "setServerDomainStrategy spent " + costTime);
        }

        return SDKERR.enumOf(result);
    }
}
