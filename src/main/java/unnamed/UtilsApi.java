package unnamed;

import com.huawei.hwmsdk.callback.IPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.callback.IPrivateUtilsResultCallback;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.IHwmPrivateUtils;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateUtilsResultCallback;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.AuditTaskResultList;
import com.huawei.hwmsdk.model.result.ReportAuditTaskInfo;
import com.huawei.hwmsdk.model.result.UploadAuditFileInfo;
import com.huawei.hwmsdk.model.result.UploadAuditFileResult;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntSupplier;

/**
 * Wraps IHwmPrivateUtils: the UT events, network detection and audit tasks of the native SDK. As in
 * PrivateConfApi, an asynchronous call stores its callback in CallbackManager under the native
 * function name, whose result arrives through IPrivateUtilsResultCallback; a nonzero return removes
 * it and fails the callback at once. Calls past 1000 ms are logged as warnings.
 */
public class UtilsApi extends SdkApi {
    CopyOnWriteArrayList<IHwmPrivateUtilsResultCallback> resultCallbacks = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<IHwmPrivateUtilsNotifyCallback> notifyCallbacks = new CopyOnWriteArrayList<>();

    public UtilsApi(long pointer) {
        super(pointer);
        IHwmPrivateUtils.getInstance().setPrivateUtilsResultCallback(new IPrivateUtilsResultCallback(resultCallbacks).getcPointer());
        IHwmPrivateUtils.getInstance().setPrivateUtilsNotifyCallback(new IPrivateUtilsNotifyCallback(notifyCallbacks).getcPointer());
    }

    private static SDKERR result(String name, long startTime, int ret) {
        long span = System.currentTimeMillis() - startTime;
        if (span > 1000L) {
            ErrorLogHelper.logWarning("SDK", name + " spent " + span);
        }
        return SDKERR.enumOf(ret);
    }

    private static void async(String name, SdkCallback<?> sdkCallback, IntSupplier call) {
        CallbackManager.getInstance().putCallback(name, sdkCallback);
        long startTime = System.currentTimeMillis();
        int ret = call.getAsInt();
        SDKERR err = result(name, startTime, ret);
        if (ret != 0) {
            CallbackManager.getInstance().removeCallback(sdkCallback, name);
            if (sdkCallback != null) {
                sdkCallback.onFailed(err);
            }
        }
    }

    /**
     * Null and already registered callbacks are ignored.
     */
    public synchronized void addNotifyCallback(IHwmPrivateUtilsNotifyCallback callback) {
        if (callback != null && !notifyCallbacks.contains(callback)) {
            notifyCallbacks.add(callback);
        }
    }

    public synchronized void removeNotifyCallback(IHwmPrivateUtilsNotifyCallback callback) {
        notifyCallbacks.remove(callback);
    }

    /**
     * Starts the UT event of the given name (native startEvent).
     */
    public SDKERR reportUtIndex(String eventName) {
        long startTime = System.currentTimeMillis();
        return result("startEvent", startTime, IHwmPrivateUtils.getInstance().startEvent(eventName));
    }

    /**
     * Finishes the UT event of the given name with its parameters (native finishEvent).
     */
    public SDKERR addUtEventWithIndex(String eventName, UtilSpecialParam param) {
        long startTime = System.currentTimeMillis();
        return result("finishEvent", startTime, IHwmPrivateUtils.getInstance().finishEvent(eventName, param));
    }

    /**
     * Reports one UT event (native addUserTrack).
     */
    public SDKERR addUtEvent(UtilSpecialParam param) {
        long startTime = System.currentTimeMillis();
        return result("addUserTrack", startTime, IHwmPrivateUtils.getInstance().addUserTrack(param));
    }

    /**
     * Hands a data conference track record (its track id and text) to the SDK's track log (native
     * addConfMediaTrack).
     */
    public SDKERR writeTrackLog(int trackId, String data) {
        long startTime = System.currentTimeMillis();
        return result("addConfMediaTrack", startTime, IHwmPrivateUtils.getInstance().addConfMediaTrack(trackId, data));
    }

    /**
     * The native call returns nothing, so no failure can be seen.
     */
    public void setCustomParam(UtilsCustomParam param) {
        IHwmPrivateUtils.getInstance().configCustomParam(param);
    }

    /**
     * Like setCustomParam, the native call returns nothing.
     */
    public void setPublicParam(UtilsPublicParam param) {
        IHwmPrivateUtils.getInstance().configPublicParam(param);
    }

    public SDKERR setNetDetectSrvs(UtilsNetDetectSrvs srvs) {
        long startTime = System.currentTimeMillis();
        return result("setNetDetectSrvs", startTime, IHwmPrivateUtils.getInstance().setNetDetectSrvs(srvs));
    }

    public SDKERR setLocalIpAddress(String localIp, String networkDesc) {
        long startTime = System.currentTimeMillis();
        return result("setLocalIp", startTime, IHwmPrivateUtils.getInstance().setLocalIp(localIp, networkDesc));
    }

    /**
     * The details arrive through the notify callbacks (onNetDetectInfoNotify).
     */
    public void startNetDetect(int startNetworkDetect, SdkCallback<Void> sdkCallback) {
        async("netDetect", sdkCallback, () -> IHwmPrivateUtils.getInstance().netDetect(startNetworkDetect));
    }

    public void uploadAuditFile(UploadAuditFileInfo fileInfo, SdkCallback<UploadAuditFileResult> sdkCallback) {
        async("uploadAuditFile", sdkCallback, () -> IHwmPrivateUtils.getInstance().uploadAuditFile(fileInfo));
    }

    public void queryAuditTask(List<ReportAuditTaskInfo> taskInfos, SdkCallback<AuditTaskResultList> sdkCallback) {
        async("queryAuditTask", sdkCallback, () -> IHwmPrivateUtils.getInstance().queryAuditTask(taskInfos));
    }

    public void reportAuditTask(ReportAuditTaskInfo taskInfo, SdkCallback<ReportAuditTaskInfo> sdkCallback) {
        async("reportAuditTask", sdkCallback, () -> IHwmPrivateUtils.getInstance().reportAuditTask(taskInfo));
    }
}
