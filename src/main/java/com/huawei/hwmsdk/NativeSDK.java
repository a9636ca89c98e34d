/*
 * Entry point that loads the native library and hands out one cached wrapper per SDK area. Most
 * getters ask HwmNativeSDK for the current native pointer on every call and build a new wrapper
 * when it differs from the one the cached wrapper holds; the share and render getters build a Java
 * implementation once instead. Every getter is synchronized on the class, so concurrent first
 * calls create only one wrapper. init delegates to SdkPreInit, and getSdkInfo parses native JSON
 * into SdkInfo.
 */
package com.huawei.hwmsdk;

import android.app.Application;

import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.HwmNativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

public class NativeSDK extends SdkApi {

    /**
     * Cached wrappers, null until the first call of their getter and then replaced by that getter
     * whenever the native pointer changes.
     */
    static IEvvoVex iEvvoVex;
    static IConfMgr iConfMgr;
    static IConfShare iConfShare;
    static IConfState iConfState;
    static IConfUsg iConfUsg;
    static IDeviceMgr iDeviceMgr;
    static ILogin iLogin;
    static INetwork iNetwork;
    static IRender iRender;

    public NativeSDK(long cPointer) {
        super(cPointer);
    }

    static {
        // Runs once when the class is initialised, so the "hwm_sdk_ext" library is loaded before
        // any method of this class runs.
        System.loadLibrary("hwm_sdk_ext");
    }

    /**
     * 会议控制API
     *
     * @return 会议控制API对象IEvvoVex 对象
     */
    public synchronized static IEvvoVex getEvvoVexApi() {
        // Worked case: pointer P on the first call builds a wrapper for P; P again returns the
        // same object; a later Q builds a new wrapper, and the one for P is no longer returned.
        long cPointer = HwmNativeSDK.getEvvoVexApi();
        if (iEvvoVex == null) {
            iEvvoVex = new IEvvoVex(cPointer);
        } else if (iEvvoVex.getcPointer() != cPointer) {
            iEvvoVex = null;
            iEvvoVex = new IEvvoVex(cPointer);
        }
        return iEvvoVex;
    }

    /**
     * 会议管理API
     *
     * @return 会议管理API对象IConfMgr 对象
     */
    public synchronized static IConfMgr getConfMgrApi() {
        long cPointer = HwmNativeSDK.getConfMgrApi();
        if (iConfMgr == null) {
            iConfMgr = new IConfMgr(cPointer);
        } else if (iConfMgr.getcPointer() != cPointer) {
            iConfMgr = null;
            iConfMgr = new IConfMgr(cPointer);
        }
        return iConfMgr;
    }

    /**
     * 会议共享API
     *
     * @return 会议共享API对象IConfShare 对象
     */
    public synchronized static IConfShare getConfShareApi() {
        // No native pointer is read here, so the same IConfShareImpl is kept for the life of the
        // process.
        if (iConfShare == null) {
            iConfShare = new IConfShareImpl();
        }
        return iConfShare;
    }

    /**
     * 会议状态取得API
     *
     * @return 会议状态取得API接口IConfState 对象
     */
    public synchronized static IConfState getConfStateApi() {
        long cPointer = HwmNativeSDK.getConfStateApi();
        if (iConfState == null) {
            iConfState = new IConfState(cPointer);
        } else if (iConfState.getcPointer() != cPointer) {
            iConfState = null;
            iConfState = new IConfState(cPointer);
        }
        return iConfState;
    }

    /**
     * 会议Usg API
     *
     * @return IConfUsg 对象
     */
    public synchronized static IConfUsg getConfUsgApi() {
        long cPointer = HwmNativeSDK.getConfUsgApi();
        if (iConfUsg == null) {
            iConfUsg = new IConfUsg(cPointer);
        } else if (iConfUsg.getcPointer() != cPointer) {
            iConfUsg = null;
            iConfUsg = new IConfUsg(cPointer);
        }
        return iConfUsg;
    }

    /**
     * 设备管理API
     *
     * @return 设备管理API对象IDeviceMgr
     *     对象
     */
    public synchronized static IDeviceMgr getDeviceMgrApi() {
        long cPointer = HwmNativeSDK.getDeviceMgrApi();
        if (iDeviceMgr == null) {
            iDeviceMgr = new IDeviceMgr(cPointer);
        } else if (iDeviceMgr.getcPointer() != cPointer) {
            iDeviceMgr = null;
            iDeviceMgr = new IDeviceMgr(cPointer);
        }
        return iDeviceMgr;
    }

    /**
     * 登录API
     *
     * @return 登录API接口ILogin对象
     */
    public synchronized static ILogin getLoginApi() {
        // A changed pointer runs the ILogin constructor again, which creates new, empty listener
        // lists, so notify listeners added to the old wrapper are not in the new one.
        long cPointer = HwmNativeSDK.getLoginApi();
        if (iLogin == null) {
            iLogin = new ILogin(cPointer);
        } else if (iLogin.getcPointer() != cPointer) {
            iLogin = null;
            iLogin = new ILogin(cPointer);
        }
        return iLogin;
    }

    /**
     * 网络配置API
     *
     * @return 网络配置API对象INetwork对象
     */
    public synchronized static INetwork getNetworkApi() {
        // INetwork keeps no Java-side state, so building a new one on a pointer change loses
        // nothing but the old object.
        long cPointer = HwmNativeSDK.getNetworkApi();
        if (iNetwork == null) {
            iNetwork = new INetwork(cPointer);
        } else if (iNetwork.getcPointer() != cPointer) {
            iNetwork = null;
            iNetwork = new INetwork(cPointer);
        }
        return iNetwork;
    }

    /**
     * 视频处理API
     *
     * @return 视频处理API对象IRender对象
     */
    public synchronized static IRender getRenderApi() {
        if (iRender == null) {
            // IRenderImpl holds no native pointer, so it is created once and never rebuilt.
            iRender = new IRenderImpl();
        }
        return iRender;
    }

    /**
     * 获取SDK信息<br>
     *
     * @return 返回SDK对外信息 SdkInfo
     */
    public static SdkInfo getSdkInfo() {
        // Same null rules as the login queries: a reply without an "sdkInfo" object and text that
        // is not valid JSON both yield null, the latter with a warning.
        String sdkInfo = HwmNativeSDK.getSdkInfo();
        SdkInfo sdkInfoEntity = null;
        try {
            JSONObject jsonSdkInfoObj = new JSONObject(sdkInfo);
            if (jsonSdkInfoObj.optJSONObject("sdkInfo") != null) {
                sdkInfoEntity = GsonUtils.fromJson(jsonSdkInfoObj.optJSONObject("sdkInfo").toString(),
                        SdkInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
            return  null;
        }

        return sdkInfoEntity;
    }

    /**
     * SDK初始化<br>
     *
     * @param app Application
     * @param appInfo AppInfoParam
     * @return 执行接口是否成功 SDKERR_SUCCESS
     */
    public static SDKERR init(Application app, AppInfoParam appInfo) {
        // The result is always SDKERR_SUCCESS; nothing from the pre-init step is passed back to
        // the caller.
        SdkPreInit.getInstance().sdkPreInit(app, appInfo);
        return SDKERR.SDKERR_SUCCESS;
    }
}
