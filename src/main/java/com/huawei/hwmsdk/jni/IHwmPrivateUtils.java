/*
 * Exposes utility operations as native methods on one eagerly built shared instance: callback
 * registration by long handle, event and test tracking, media and user tracking, network detection
 * and change reports, HTTP proxy setup, audit tasks and data upload. Each call crosses JNI with
 * its arguments as given, since no method has a Java body.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.ReportAuditTaskInfo;
import com.huawei.hwmsdk.model.result.UploadAuditFileInfo;
import com.huawei.hwmsdk.model.result.UtilsNetDetectSrvs;

import java.util.List;

public class IHwmPrivateUtils {

    private static final IHwmPrivateUtils INSTANCE = new IHwmPrivateUtils();

    public static IHwmPrivateUtils getInstance() {
        return INSTANCE;
    }

    // / @cond
    public native int setPrivateUtilsResultCallback(long hCallback);

    public native int setPrivateUtilsNotifyCallback(long hCallback);

    /**
     * Returns void, as do configPublicParam and networkChange, so these three give the caller no
     * status to check, unlike the int-returning calls here.
     */
    public native void configCustomParam(UtilsCustomParam utilsCustomParam);

    public native void configPublicParam(UtilsPublicParam utilsPublicParam);

    public native int setNetDetectSrvs(UtilsNetDetectSrvs utilsNetDetectSrvs);

    public native int startEvent(String eventName);

    public native int finishEvent(String eventName, UtilSpecialParam utilsSpecialParam);

    public native String getDeviceGuid();

    public native int autoTestBegin(String testId);

    public native int autoTestEnd(String testId);

    public native int setLocalIp(String localIp, String networkDesc);

    public native int addConfMediaTrack(int confType, String confNumber);

    public native int addUserTrack(UtilSpecialParam utilSpecialParam);

    public native int addMediaTrack(UtilSpecialParam utilSpecialParam);

    public native int netDetect(int startNetworkDetect);

    public native void networkChange(String networkStateInfo);

    public native int getProxy();

    public native int httpSetProxy(ProxyInfo proxyInfo);

    /**
     * Address and port go as separate arguments, and the port is a plain int with no range check
     * on the Java side.
     */
    public native int httpProxyConnect(int connectType, String proxyAddress, int proxyPort);

    public native int reportAuditTask(ReportAuditTaskInfo auditTaskInfo);

    public native int queryAuditTask(List<ReportAuditTaskInfo> auditTaskInfo);

    public native int uploadAuditFile(UploadAuditFileInfo fileInfo);

    public native int uploadData();

    // / @endcond
}
