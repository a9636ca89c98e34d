/*
 * Declares instance-level JNI methods for conference management: two callback registrations taking
 * long values, setters for codec, language, multi-picture and capability settings, and calls that
 * book, modify, cancel, join, accept or reject conferences. Because these are instance natives,
 * callers reach them through the shared INSTANCE from getInstance. Nothing is stored or validated
 * in Java, and each int, boolean or String result comes straight from native code. JNI binds each
 * method by class, name and signature, so renaming one or changing a parameter type breaks its
 * native link.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmsdk.enums.ServerCodecType;
import com.huawei.hwmsdk.enums.ServerMultiPicType;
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
import com.huawei.hwmsdk.model.result.SupportCapability;
import com.huawei.hwmsdk.model.result.UIConfigCapability;

public class IHwmConfMgr {
    /**
     * Built during class initialization, so every getInstance caller on any thread receives this
     * same fully constructed object.
     */
    private static final IHwmConfMgr INSTANCE = new IHwmConfMgr();

    public static IHwmConfMgr getInstance() {
        return INSTANCE;
    }

    /**
     * The long is forwarded unchanged and Java keeps no copy of it, so this class cannot report
     * which value was registered; setConfMgrResultCallback works the same way.
     */
    public native int setConfMgrNotifyCallback(long callback);

    public native int setConfMgrResultCallback(long callback);

    public native int setUIConfigCapability(UIConfigCapability capability);

    public native int setServerCodecType(ServerCodecType type);

    public native int setLocalLanguage(String language);

    public native int setClientCapability(SupportCapability capability);

    public native int queryVmrInfo();

    public native int queryConfInfo(String param);

    public native int modifyConf(ModifyConfParam param);

    public native int modifyVmrInfo(ModifyVmrParam param);


    public native int setServerMultiPicType(ServerMultiPicType type);

    public native int joinConfById(JoinConfByIdParam param);

    public native int joinConfAnonymouslyById(AnonymousJoinConfParam param);

    public native int createConf(CreateConfParam param);

    public native int bookConf(BookConfParam param);

    public native int modifyCycleConf(ModifyCycleConfParam param);

    public native int cancelCycleConf(CancelCycleConfParam param);

    public native int cancelConf(CancelConfParam param);

    public native int bookCycleConf(BookCycleConfParam param);

    public native int cancelSubCycleConf(CancelSubCycleConfParam param);

    public native int modifySubCycleConf(ModifySubCycleConfParam param);

    /**
     * Takes a bare int instead of a param object like the other conference calls here; Java
     * applies no range check before native code sees it.
     */
    public native int rejectConf(int param);

    public native int setMediaCapbility(MediaCapbilityParam param);

    public native int acceptConf(AcceptConfParam param);

    /**
     * Answered by native code on each call; no flag is cached in Java, so the result reflects the
     * moment of the call.
     */
    public native boolean isInConf();

    public native void clearConfCache();

    public native int enableCloudVirtualBackground(boolean isEnable);

    public native int startProjection(StartProjectionParam param);

    public native String getWaitingRoomManagerList();

    public native String getWaitingRoomDynamicInfo();

    public native String getConfListInfo();

    /**
     * Reuses CreateConfParam, so any change to that type affects both this binding and createConf.
     */
    public native int startP2PConf(CreateConfParam param);
}
