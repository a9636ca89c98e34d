/*
 * Data-conference facade whose methods all forward to the DataConfManager singleton. It covers
 * share state and the share view, annotation control and styling, data QoS and notify listeners.
 * The class holds no state of its own, so every IDataConf instance works on the same manager
 * state. Annotation calls report their outcome as an SDKERR from the manager. QoS is the only call
 * here that delivers its result through a callback.
 */
package com.huawei.hwmsdk;


import com.huawei.hwmconf.sdk.modules.dataconf.DataConfManager;
import com.huawei.hwmconf.sdk.modules.dataconf.model.AnnotationToolType;
import com.huawei.hwmconf.sdk.modules.dataconf.model.AnnotationToolWidth;
import com.huawei.hwmconf.sdk.modules.dataconf.model.DataQos;
import com.huawei.hwmconf.sdk.modules.dataconf.model.ShareReceivingState;
import com.huawei.hwmconf.sdk.modules.dataconf.model.ShareUser;
import com.huawei.hwmconf.sdk.modules.dataconf.ShareView;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmDataConfNotifyCallback;
import unnamed.ErrorLogHelper;

/**
 *
 * 数据会议相关操作
 */
public class IDataConf {
    private static final String TAG = IDataConf.class.getSimpleName();

    public IDataConf() {
        // The log includes this object's toString, which distinguishes instances in the log even
        // though they all share one manager.
        ErrorLogHelper.logInfo(TAG, " enter IDataConf " + this);
    }

    /**
     * Listeners live in the shared manager, so a listener added through one IDataConf instance can
     * be removed through any other.
     */
    public void addDataConfNotifyCallback(IHwmDataConfNotifyCallback callback) {
        DataConfManager.getInstance().addNotifyCallback(callback);
    }

    /**
     *
     * @Brief 当前共享占有者是否支持标注操作
     *
     * @return <p>
     *         true 可以标注
     *         false 不可以标注
     */
    public boolean canDoAnnotation() {
        // The answer comes from the manager at call time and is not cached here.
        return DataConfManager.getInstance().canDoAnnotation();
    }

    public boolean canShareScreen() {
        return DataConfManager.getInstance().canShareScreen();
    }

    public SDKERR clearAnnotation() {
        return DataConfManager.getInstance().clearAnnotation();
    }

    /**
     * Asynchronous: the manager delivers the QoS result through sdkCallback rather than a return
     * value.
     */
    public void getDataQos(SdkCallback<DataQos> sdkCallback) {
        DataConfManager.getInstance().getDataQos(sdkCallback);
    }

    public ShareReceivingState getShareReceivingState() {
        return DataConfManager.getInstance().getShareReceivingState();
    }

    public ShareUser getShareUser() {
        return DataConfManager.getInstance().getShareUser();
    }

    public ShareView getShareView() {
        return DataConfManager.getInstance().getShareView();
    }

    public void removeDataConfNotifyCallback(IHwmDataConfNotifyCallback callback) {
        DataConfManager.getInstance().removeNotifyCallback(callback);
    }

    /**
     * @Brief 标注颜色选择
     * @param color 颜色值
     * @return SDKERR
     */
    public SDKERR setAnnotationToolColor(int color) {
        // The int color value is handed to the manager unchanged; no conversion or range check
        // happens here.
        return DataConfManager.getInstance().setAnnotationToolColor(color);
    }

    /**
     * 设置标注工具类型
     * @param type 标注类型
     * @return SDKERR
     */
    public SDKERR setAnnotationToolType(AnnotationToolType type) {
        return DataConfManager.getInstance().setAnnotationToolType(type);
    }

    /**
     * @Brief 选择标注线条
     * @param width 标注工具线条宽度
     * @return SDKERR
     */
    public SDKERR setAnnotationToolWidth(AnnotationToolWidth width) {
        return DataConfManager.getInstance().setAnnotationToolWidth(width);
    }

    /**
     * Both start and stop return the manager's SDKERR for the caller to check.
     */
    public SDKERR startAnnotation() {
        return DataConfManager.getInstance().startAnnotation();
    }

    public SDKERR stopAnnotation() {
        return DataConfManager.getInstance().stopAnnotation();
    }

}
