/*
 * Forwards conference management requests from Java to the native IHwmConfMgr singleton and brings
 * the answers back. An asynchronous request first stores the caller's SdkCallback in
 * CallbackManager, keyed by the method name. It then times the native call through logCost. Only
 * on a nonzero native code does it remove that entry and fail the callback itself; on zero the
 * entry stays for a later result. Synchronous setters turn the native int into an SDKERR, and the
 * two list getters parse native JSON into model lists. The constructor registers a bridge over
 * each of the two listener lists, and the add and remove methods then edit those same list
 * objects.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.callback.IConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.IConfMgrResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmConfMgr;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmConfMgrResultCallback;
import com.huawei.hwmsdk.model.param.AcceptConfParam;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.BookCycleConfParam;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.CancelCycleConfParam;
import com.huawei.hwmsdk.model.param.CancelSubCycleConfParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.MediaCapbilityParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifySubCycleConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.param.StartProjectionParam;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.ConfListInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.StartProjectionFailedInfo;
import com.huawei.hwmsdk.model.result.StartProjectionResult;
import com.huawei.hwmsdk.model.result.SupportCapability;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;

/**
 * 会议管理API
 * Same shape as IEvvoVex: each asynchronous call puts its callback under its own name, calls
 * native, and on a nonzero return takes the callback back and reports the error at once.
 */
public class IConfMgr extends SdkApi {
    /**
     * Result listeners, handed to the result bridge built in the constructor. CopyOnWriteArrayList
     * iterates over a snapshot, so a listener can be added or removed while the list is being
     * walked without a ConcurrentModificationException.
     */
    CopyOnWriteArrayList<IHwmConfMgrResultCallback> mConfMgrResultCallbacks = new CopyOnWriteArrayList<>();

    /**
     * Assigned only in the constructor, after the result bridge is registered, so it is null until
     * that point.
     */
    CopyOnWriteArrayList<IHwmConfMgrNotifyCallback> mConfMgrNotifyCallbacks;

    /**
     * cPointer goes to SdkApi. The body then gives native the getcPointer of each new bridge, the
     * result bridge first and the notify bridge second.
     */
    public IConfMgr(long cPointer) {
        super(cPointer);
        // This runs after the field initializers, so the result list is already a non-null, empty
        // CopyOnWriteArrayList when the bridge receives it.
        IHwmConfMgr.getInstance().setConfMgrResultCallback(
                new IConfMgrResultCallback(mConfMgrResultCallbacks).getcPointer());
        // The notify list must exist before its bridge is built.
        mConfMgrNotifyCallbacks = new CopyOnWriteArrayList<>();
        // Both bridges go to the same IHwmConfMgr instance that every request below calls.
        IHwmConfMgr.getInstance().setConfMgrNotifyCallback(
                new IConfMgrNotifyCallback(mConfMgrNotifyCallbacks).getcPointer());
    }

    /**
     * Warns only when the native call took more than one second. For example, a begin of 10000 and
     * a current time of 11250 give useT 1250, which logs "createConf spent 1250"; a cost of
     * exactly 1000 logs nothing.
     */
    private static void logCost(String apiName, long beginT) {
        long useT = System.currentTimeMillis() - beginT;
        if (useT > 1000L) {
            ErrorLogHelper.logWarning("SDK", apiName + " spent " + useT);
        }
    }

    /**
     * Synchronized with removal so the contains-then-add check cannot interleave with another
     * change. Null is ignored, and a listener already present is not added again, so it appears in
     * the list at most once.
     */
    public synchronized void addConfMgrNotifyCallback(IHwmConfMgrNotifyCallback notifyCallback) {
        if (notifyCallback != null && !mConfMgrNotifyCallbacks.contains(notifyCallback)) {
            mConfMgrNotifyCallbacks.add(notifyCallback);
        }
    }

    /**
     * Removing a listener that was never added, or null, leaves the list unchanged.
     */
    public synchronized void removeConfMgrNotifyCallback(IHwmConfMgrNotifyCallback notifyCallback) {
        mConfMgrNotifyCallbacks.remove(notifyCallback);
    }

    /**
     * Same rules as the notify list: null and duplicates are skipped, so a result listener is kept
     * at most once.
     */
    public synchronized void addConfMgrResultCallback(IHwmConfMgrResultCallback resultCallback) {
        if (resultCallback != null && !mConfMgrResultCallbacks.contains(resultCallback)) {
            mConfMgrResultCallbacks.add(resultCallback);
        }
    }

    public synchronized void removeConfMgrResultCallback(IHwmConfMgrResultCallback resultCallback) {
        mConfMgrResultCallbacks.remove(resultCallback);
    }

    /**
     * 接受会议邀请
     */
    public void acceptConf(AcceptConfParam param, SdkCallback<AcceptConfResultInfo> sdkCallback) {
        // Registered before the native call, so the callback is already stored under "acceptConf"
        // by the time the call returns. The key must match the one passed to removeCallback on
        // failure below.
        CallbackManager.getInstance().putCallback("acceptConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        // Only a return of zero leaves the callback registered for a later result; any other value
        // is treated as an error code.
        int ret = IHwmConfMgr.getInstance().acceptConf(param);
        // Timed before the error check, so a slow call is logged even when it fails.
        logCost("acceptConf", beginT);
        // With ret 0 the method simply returns and the callback stays stored; any other ret takes
        // this branch.
        if (ret != 0) {
            // Removed before onFailed, so the callback is no longer stored under this name when
            // the caller hears of the failure.
            CallbackManager.getInstance().removeCallback(sdkCallback, "acceptConf");
            // sdkCallback may be null: it is still passed to putCallback and removeCallback, and
            // only the onFailed call is skipped.
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 预约会议
     */
    public void bookConf(BookConfParam param, SdkCallback<CreateConfResult> sdkCallback) {
        // Same sequence as acceptConf. The success type CreateConfResult is shared with
        // bookCycleConf, createConf and startP2PConf.
        CallbackManager.getInstance().putCallback("bookConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().bookConf(param);
        logCost("bookConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "bookConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 预约周期会议
     */
    public void bookCycleConf(BookCycleConfParam param, SdkCallback<CreateConfResult> sdkCallback) {
        // Registered under "bookCycleConf" rather than "bookConf", so a plain booking and a cyclic
        // booking are stored under separate keys.
        CallbackManager.getInstance().putCallback("bookCycleConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().bookCycleConf(param);
        logCost("bookCycleConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "bookCycleConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 取消会议
     */
    public void cancelConf(CancelConfParam param, SdkCallback<Void> sdkCallback) {
        // SdkCallback<Void>: a success here can carry no value.
        CallbackManager.getInstance().putCallback("cancelConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().cancelConf(param);
        logCost("cancelConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "cancelConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 取消周期会议
     */
    public void cancelCycleConf(CancelCycleConfParam param, SdkCallback<Void> sdkCallback) {
        // The cyclic cancel has its own key, so its callback and a plain cancelConf callback are
        // stored apart.
        CallbackManager.getInstance().putCallback("cancelCycleConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().cancelCycleConf(param);
        logCost("cancelCycleConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "cancelCycleConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 取消周期子会议
     */
    public void cancelSubCycleConf(CancelSubCycleConfParam param, SdkCallback<Void> sdkCallback) {
        // Cancels one occurrence of a cycle, with its own parameter type and its own key.
        CallbackManager.getInstance().putCallback("cancelSubCycleConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().cancelSubCycleConf(param);
        logCost("cancelSubCycleConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "cancelSubCycleConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 创建会议
     */
    public void createConf(CreateConfParam param, SdkCallback<CreateConfResult> sdkCallback) {
        // createConf and startP2PConf take the same CreateConfParam but register under different
        // keys.
        CallbackManager.getInstance().putCallback("createConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().createConf(param);
        logCost("createConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "createConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 匿名通过会议ID加入会议
     */
    public void joinConfAnonymouslyById(AnonymousJoinConfParam param, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> sdkCallback) {
        // Uses the error-data callback, whose onFailed takes a second failure-info argument.
        CallbackManager.getInstance().putCallback("joinConfAnonymouslyById", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().joinConfAnonymouslyById(param);
        logCost("joinConfAnonymouslyById", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "joinConfAnonymouslyById");
            if (sdkCallback != null) {
                // A rejected native call yields only a code, so the JoinConfFailedInfo slot is
                // null.
                sdkCallback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    /**
     * 通过会议ID加入会议
     */
    public void joinConfById(JoinConfByIdParam param, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> sdkCallback) {
        // Same as the anonymous join except for the parameter type and key. An immediate failure
        // likewise carries null JoinConfFailedInfo.
        CallbackManager.getInstance().putCallback("joinConfById", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().joinConfById(param);
        logCost("joinConfById", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "joinConfById");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    /**
     * 编辑会议
     */
    public void modifyConf(ModifyConfParam param, SdkCallback<Void> sdkCallback) {
        // Void-result request. It follows the same register, call, time and fail-back order as the
        // methods above.
        CallbackManager.getInstance().putCallback("modifyConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().modifyConf(param);
        logCost("modifyConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "modifyConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 编辑周期会议
     */
    public void modifyCycleConf(ModifyCycleConfParam param, SdkCallback<Void> sdkCallback) {
        CallbackManager.getInstance().putCallback("modifyCycleConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().modifyCycleConf(param);
        logCost("modifyCycleConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "modifyCycleConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 编辑周期子会议
     */
    public void modifySubCycleConf(ModifySubCycleConfParam param, SdkCallback<Void> sdkCallback) {
        CallbackManager.getInstance().putCallback("modifySubCycleConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().modifySubCycleConf(param);
        logCost("modifySubCycleConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "modifySubCycleConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 修改云会议室信息
     */
    public void modifyVmrInfo(ModifyVmrParam param, SdkCallback<Void> sdkCallback) {
        // Changes cloud meeting room settings and reports only success or failure, since the
        // callback type is Void.
        CallbackManager.getInstance().putCallback("modifyVmrInfo", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().modifyVmrInfo(param);
        logCost("modifyVmrInfo", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "modifyVmrInfo");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 查询会议详情
     */
    public void queryConfInfo(String confId, SdkCallback<ConfDetail> sdkCallback) {
        // No check on confId is made in Java. A null or empty id is passed through, and any
        // rejection comes back as ret.
        CallbackManager.getInstance().putCallback("queryConfInfo", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().queryConfInfo(confId);
        logCost("queryConfInfo", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "queryConfInfo");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 查询云会议室信息
     */
    public void queryVmrInfo(SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList> sdkCallback) {
        // Takes no input. The callback type carries two success values, but an immediate failure
        // still reports only the code through the one-argument onFailed.
        CallbackManager.getInstance().putCallback("queryVmrInfo", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().queryVmrInfo();
        logCost("queryVmrInfo", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "queryVmrInfo");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 拒绝会议邀请
     */
    public void rejectConf(int confHandle, SdkCallback<Void> sdkCallback) {
        // Identified by an int conference handle rather than by a parameter object.
        CallbackManager.getInstance().putCallback("rejectConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().rejectConf(confHandle);
        logCost("rejectConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "rejectConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 发起点对点会议
     */
    public void startP2PConf(CreateConfParam param, SdkCallback<CreateConfResult> sdkCallback) {
        CallbackManager.getInstance().putCallback("startP2PConf", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().startP2PConf(param);
        logCost("startP2PConf", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "startP2PConf");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret));
            }
        }
    }

    /**
     * 发起投屏
     */
    public void startProjection(StartProjectionParam param, SdkCallbackWithErrorData<StartProjectionResult, StartProjectionFailedInfo> sdkCallback) {
        // Like the joins, fails with null StartProjectionFailedInfo when native rejects the call
        // outright.
        CallbackManager.getInstance().putCallback("startProjection", sdkCallback);
        long beginT = System.currentTimeMillis();
        int ret = IHwmConfMgr.getInstance().startProjection(param);
        logCost("startProjection", beginT);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, "startProjection");
            if (sdkCallback != null) {
                sdkCallback.onFailed(SDKERR.enumOf(ret), null);
            }
        }
    }

    /**
     * 是否在会议中
     */
    public boolean isInConf() {
        // Synchronous: answered directly from native, with no callback and no timing.
        return IHwmConfMgr.getInstance().isInConf();
    }

    /**
     * 设置本地语言, 如"zh-CN"
     */
    public SDKERR setLocalLanguage(String language) {
        // Returns the native code as an SDKERR instead of throwing. The three setters below use
        // the same conversion.
        return SDKERR.enumOf(IHwmConfMgr.getInstance().setLocalLanguage(language));
    }

    /**
     * 设置客户端能力
     */
    public SDKERR setClientCapability(SupportCapability capability) {
        return SDKERR.enumOf(IHwmConfMgr.getInstance().setClientCapability(capability));
    }

    /**
     * 设置媒体能力
     */
    public SDKERR setMediaCapbility(MediaCapbilityParam param) {
        return SDKERR.enumOf(IHwmConfMgr.getInstance().setMediaCapbility(param));
    }

    /**
     * 开启或关闭云端虚拟背景
     */
    public SDKERR enableCloudVirtualBackground(boolean isEnable) {
        return SDKERR.enumOf(IHwmConfMgr.getInstance().enableCloudVirtualBackground(isEnable));
    }

    /**
     * 获取会议列表, 取不到时为空列表
     */
    public List<ConfListItem> getConfListInfo() {
        // Same key as onConfListInfoChanged: "confListParam", parsed as ConfListInfo.
        String json = IHwmConfMgr.getInstance().getConfListInfo();
        try {
            // A null native string becomes "{}", which has no confListParam and so ends in the
            // empty list. A string that is not a JSON object throws JSONException and also ends in
            // the empty list.
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            // optJSONObject returns null when the key is missing or its value is not an object.
            // For example, {"confListParam":5} yields the empty list.
            if (object.optJSONObject("confListParam") != null) {
                // The sub-object is turned back into text so Gson can fill a ConfListInfo from it.
                ConfListInfo info = GsonUtils.fromJson(object.optJSONObject("confListParam").toString(), ConfListInfo.class);
                // A null parse result or a null item list falls through to the empty list, so this
                // method never returns null.
                if (info != null && info.getConfListItem() != null) {
                    return info.getConfListItem();
                }
            }
        } catch (JSONException e) {
            // The error is only logged as a warning; the method still returns normally, with the
            // empty list.
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        return new ArrayList<>();
    }

    /**
     * 获取等候室管理员列表, 取不到时为空列表
     */
    public List<WaitingRoomManagerInfo> getWaitingRoomManagerList() {
        // Same key as onWaitingRoomManagerListChangedNotify: "waitingRoomManager".
        String json = IHwmConfMgr.getInstance().getWaitingRoomManagerList();
        try {
            // Same null handling as getConfListInfo: a null native string is parsed as "{}".
            JSONObject object = new JSONObject(json == null ? "{}" : json);
            // A missing or non-object waitingRoomManager value gives the empty list.
            if (object.optJSONObject("waitingRoomManager") != null) {
                WaitingRoomManagerList list = GsonUtils.fromJson(object.optJSONObject("waitingRoomManager").toString(),
                        WaitingRoomManagerList.class);
                // Both the parsed object and its manager list must be non-null before that list is
                // returned.
                if (list != null && list.getManagerInfos() != null) {
                    return list.getManagerInfos();
                }
            }
        } catch (JSONException e) {
            ErrorLogHelper.logWarning("SDK", " error: " + e.toString());
        }
        return new ArrayList<>();
    }
}
