/*
 * Exposes the native SDK's one-to-one call operations and state queries to Java. Asynchronous
 * operations share one sequence. The caller's SdkCallback is stored in CallbackManager under the
 * operation's name, then the IHwmCall request is made. A nonzero return code removes that entry
 * again. Synchronous getters either return the native answer directly or parse a JSON string from
 * it. The constructor hands the same listener lists that the add and remove methods change to the
 * result and notify bridge wrappers, then registers those wrappers with IHwmCall.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.callback.IConfCallNotifyCallback;
import com.huawei.hwmsdk.callback.IConfCallResultCallback;
import com.huawei.hwmsdk.common.AudioRouteHelper;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.RenderHelper;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.jni.IHwmCall;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfCallResultCallback;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.CreateVmrConfParam;
import com.huawei.hwmsdk.model.result.AcceptCallInfo;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoResultInfo;
import com.huawei.hwmsdk.model.result.CallPeerInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.CreateVmrConfResult;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwmsdk.model.result.SwitchCallTypeParamInfo;
import com.huawei.hwmsdk.model.result.SwitchCallTypeResultInfo;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

/**
 *
 * 呼叫操作API
 *
 */
public class ICall extends SdkApi {
    /**
     * Result listeners are kept in a copy-on-write list, so the list can be iterated while
     * listeners are added or removed concurrently without a ConcurrentModificationException.
     */
    CopyOnWriteArrayList<IHwmConfCallResultCallback> mCallResultCallbacks = new CopyOnWriteArrayList<IHwmConfCallResultCallback>();
    /**
     * This list is assigned in the constructor before its wrapper is built from it, so the notify
     * bridge never receives a null list.
     */
    CopyOnWriteArrayList<IHwmConfCallNotifyCallback> mCallNotifyCallbacks;

    /**
     * Each bridge is registered with IHwmCall through the value that getcPointer returns from its
     * wrapper.
     */
    public ICall(long sdkId) {
        super(sdkId);
        IHwmCall.getInstance().setCallResultCallback(new IConfCallResultCallback(mCallResultCallbacks).getcPointer());
        mCallNotifyCallbacks = new CopyOnWriteArrayList<IHwmConfCallNotifyCallback>();
        IHwmCall.getInstance().setCallNotifyCallback(new IConfCallNotifyCallback(mCallNotifyCallbacks).getcPointer());
    }

    /**
     *
     * @Brief 接听来电通话
     * @param param 接听来电通话参数
     */
    public void acceptCall(AcceptCallInfo param, SdkCallback<AcceptCallResultInfo> sdkCallback) {
        // The key "acceptCall" ties this callback to the operation. On a nonzero return the entry
        // is removed, and this method itself never invokes sdkCallback, even on failure.
        CallbackManager.getInstance().putCallback("acceptCall", sdkCallback);

        int ret = IHwmCall.getInstance().acceptCall(param);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "acceptCall");
        }
    }

    /**
     *
     * @Brief 处理视频通话的视频转发请求
     * @param info 视频转发请求参数
     */
    public void acceptTransferVideo(AcceptTransferVideoInfo info, SdkCallback<AcceptTransferVideoResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("acceptTransferVideo", sdkCallback);

        int ret = IHwmCall.getInstance().acceptTransferVideo(info);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "acceptTransferVideo");
        }
    }

    /**
     * Null and duplicate listeners are ignored. The method is synchronized so the contains check
     * and the add cannot interleave with another add or remove on this object, which would let the
     * same listener in twice.
     */
    public synchronized void addCallNotifyCallback(IHwmConfCallNotifyCallback callNotifyCallback) {
        if (null != callNotifyCallback && !mCallNotifyCallbacks.contains(callNotifyCallback)) {
            mCallNotifyCallbacks.add(callNotifyCallback);
        }
    }

    public synchronized void addCallResultCallback(IHwmConfCallResultCallback callResultCallback) {
        if (null != callResultCallback && !mCallResultCallbacks.contains(callResultCallback)) {
            mCallResultCallbacks.add(callResultCallback);
        }
    }

    /**
     *
     * @Brief 通话转会议
     * @param param 通话转会议参数
     */
    public void callTransferToConf(CreateConfParam param, SdkCallback<CreateConfResult> sdkCallback) {
        // Same register, call and unregister-on-error sequence, keyed "callTransferToConf".
        CallbackManager.getInstance().putCallback("callTransferToConf", sdkCallback);

        int ret = IHwmCall.getInstance().callTransferToConf(param);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "callTransferToConf");
        }
    }

    /**
     *
     * @Brief 通话转VMR会议
     * @param param VMR 通话入会信息
     */
    public void callTransferToVmrConf(CreateVmrConfParam param, SdkCallback<CreateVmrConfResult> sdkCallback) {
        // Same sequence, keyed "callTransferToVmrConf".
        CallbackManager.getInstance().putCallback("callTransferToVmrConf", sdkCallback);

        int ret = IHwmCall.getInstance().callTransferToVmrConf(param);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "callTransferToVmrConf");
        }
    }

    /**
     *
     * @Brief 结束通话
     */
    public void endCall(SdkCallback<Void> sdkCallback) {
        CallbackManager.getInstance().putCallback("endCall", sdkCallback);

        // Rendering and audio routing are reset before the native end request and whatever its
        // return code, so they are torn down even if ending the call fails.
        RenderHelper.unInit();
        AudioRouteHelper.setOutCall();
        int ret = IHwmCall.getInstance().endCall();
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "endCall");
        }
    }

    /**
     *
     * @Brief 获取用户呼叫信息
     * @return 呼叫信息，解析失败时为null
     */
    public CallRecordInfo getCallInfo() {
        // The native layer returns a JSON string with the record under "callRecordInfo". For
        // example, {"callRecordInfo":{...}} yields a parsed record, while {} or invalid JSON
        // yields null, and invalid JSON is also logged.
        String jsonResult = IHwmCall.getInstance().getCallInfo();
        CallRecordInfo callRecordInfo = null;
        try {
            JSONObject jsonObjectResult = new JSONObject(jsonResult);
            // The first optJSONObject call only checks that the key exists and holds an object. A
            // string or number there also gives null.
            if (jsonObjectResult.optJSONObject("callRecordInfo") != null) {
                String jsonData = jsonObjectResult.optJSONObject("callRecordInfo").toString();
                callRecordInfo = GsonUtils.fromJson(jsonData, CallRecordInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }

        return callRecordInfo;
    }


    /**
     *
     * @Brief 获取通话对方的信息
     * @return 通话对方信息，解析失败时为null
     */
    public CallPeerInfo getPeerInfo() {
        // Same parsing as getCallInfo, but the record sits under the key "callPeerInfo".
        String jsonResult = IHwmCall.getInstance().getPeerInfo();
        CallPeerInfo callPeerInfo = null;
        try {
            JSONObject jsonObjectResult = new JSONObject(jsonResult);
            if (jsonObjectResult.optJSONObject("callPeerInfo") != null) {
                String jsonData = jsonObjectResult.optJSONObject("callPeerInfo").toString();
                callPeerInfo = GsonUtils.fromJson(jsonData, CallPeerInfo.class);
            }
        } catch (JSONException e) {
            ErrorLogHelper.logError("SDK", " error: " + e.toString());
        }

        return callPeerInfo;
    }


    /**
     *
     * @Brief 当前通话是否与CTD模块有关
     * @return <p>
     *         true 与CTD模块有关
     *         false 与CTD模块无关
     */
    public boolean isCTDCall() {
        // Answered synchronously by the native layer, with no callback involved. The same holds
        // for the other is-queries below.
        return IHwmCall.getInstance().isCTDCall();
    }


    /**
     *
     *
     * @Brief 当前通话是否已经连接
     * @return <p>
     *         true: 已经被连接
     *         false: 未连接
     */
    public boolean isCallConnected() {
        return IHwmCall.getInstance().isCallConnected();
    }


    /**
     *
     * @Brief 是否在通话中
     * @return <p>
     *         true: 正在通话中
     *         false: 未进行通话
     */
    public boolean isInCall() {
        return IHwmCall.getInstance().isInCall();
    }


    /**
     *
     * @Brief 查询是否视频呼叫
     * @return <p>
     *         true: 视频呼叫
     *         false: 非视频呼叫
     */
    public boolean isVideoCall() {
        return IHwmCall.getInstance().isVideoCall();
    }


    /**
     * Removing a listener that is absent, or null, leaves the list unchanged.
     */
    public synchronized void removeCallNotifyCallback(IHwmConfCallNotifyCallback callNotifyCallback) {
        mCallNotifyCallbacks.remove(callNotifyCallback);
    }

    public synchronized void removeCallResultCallback(IHwmConfCallResultCallback callResultCallback) {
        mCallResultCallbacks.remove(callResultCallback);
    }

    /**
     * Starts an outgoing call with the same sequence, keyed "startCall".
     */
    public void startCall(StartCallInfo param, SdkCallback<StartCallResult> sdkCallback) {
        CallbackManager.getInstance().putCallback("startCall", sdkCallback);

        int ret = IHwmCall.getInstance().startCall(param);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "startCall");
        }
    }

    /**
     * Same sequence, keyed "switchCallType".
     */
    public void switchCallType(SwitchCallTypeParamInfo param, SdkCallback<SwitchCallTypeResultInfo> sdkCallback) {
        CallbackManager.getInstance().putCallback("switchCallType", sdkCallback);

        int ret = IHwmCall.getInstance().switchCallType(param);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "switchCallType");
        }
    }

}
