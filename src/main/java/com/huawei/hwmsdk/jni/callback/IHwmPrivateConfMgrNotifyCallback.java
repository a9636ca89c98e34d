/*
 * Receives private conference-management notifications from native code: abnormal leaves,
 * anonymous-join logouts, share-conference parameters, media transport mode, P2P records, pairing
 * requests and events, site info and key-log uploads. Error-bearing events pass an SDKERR with a
 * reason string, and the others pass a single model or value.
 */
package com.huawei.hwmsdk.jni.callback;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AbnormalLeaveMeetingInfo;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.P2PConfRecordInfo;
import com.huawei.hwmsdk.model.result.PairEventInfo;
import com.huawei.hwmsdk.model.result.PairReqInfo;
import com.huawei.hwmsdk.model.result.PairUniversalInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

/**
 * IHwmPrivateConfMgrNotifyCallback: native notifications and results handed on by the SDK callback bridges.
 */
public interface IHwmPrivateConfMgrNotifyCallback {
    void onAbnormalLeaveMeetingNotify(AbnormalLeaveMeetingInfo abnormalLeaveMeetingInfo);

    /**
     * Has the same signature as onAnonyJoinConfLogoutNotify in IHwmConfMgrNotifyCallback, so one
     * class implementing both interfaces satisfies both with a single method.
     */
    void onAnonyJoinConfLogoutNotify(SDKERR enResult, String reasonDesc);

    void onJoinShareConfParamNotify(JoinShareConfParamInfo joinShareConfParamInfo);

    /**
     * The mode arrives as a raw int rather than an enum.
     */
    void onMediaTransModeNotify(int mediaTransMode);

    void onP2PConfRecordNotify(SDKERR enResult, String reasonDesc, P2PConfRecordInfo p2PConfRecordInfo);

    void onPairRequestNotify(PairReqInfo pairReqInfo);

    void onPairUniversalInfoNotify(PairUniversalInfo pairUniversalInfo);

    void onPairedOrCanceledNotify(PairEventInfo pairEventInfo);

    void onSiteInfoNotify(SDKERR enResult, String reasonDesc, String siteInfo);

    void onUploadKeyLogNotify(UploadKeyLogInfo uploadKeyLogInfo);
}
