/*
 * Gives each of the ten notifications in IHwmPrivateConfMgrNotifyCallback an empty body and
 * declares no fields, so overriding one method leaves the other nine discarding their arguments,
 * and no method relies on another being called first. Three of them, onAnonyJoinConfLogoutNotify,
 * onP2PConfRecordNotify and onSiteInfoNotify, pass an SDKERR result with a reason string; the rest
 * pass one info object or, for onMediaTransModeNotify, a plain int.
 */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfMgrNotifyCallback;
import com.huawei.hwmsdk.model.result.AbnormalLeaveMeetingInfo;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.hwmsdk.model.result.P2PConfRecordInfo;
import com.huawei.hwmsdk.model.result.PairEventInfo;
import com.huawei.hwmsdk.model.result.PairReqInfo;
import com.huawei.hwmsdk.model.result.PairUniversalInfo;
import com.huawei.hwmsdk.model.result.UploadKeyLogInfo;

/**
 * Empty IHwmPrivateConfMgrNotifyCallback: listeners override only the notifications they need.
 */
public class PrivateConfMgrNotifyCallback implements IHwmPrivateConfMgrNotifyCallback {
    @Override
    public void onAbnormalLeaveMeetingNotify(AbnormalLeaveMeetingInfo abnormalLeaveMeetingInfo) {
    }

    @Override
    public void onAnonyJoinConfLogoutNotify(SDKERR enResult, String reasonDesc) {
    }

    @Override
    public void onJoinShareConfParamNotify(JoinShareConfParamInfo joinShareConfParamInfo) {
    }

    /**
     * The mode arrives as a raw int, not an enum, and is dropped here.
     */
    @Override
    public void onMediaTransModeNotify(int mediaTransMode) {
    }

    @Override
    public void onP2PConfRecordNotify(SDKERR enResult, String reasonDesc, P2PConfRecordInfo p2PConfRecordInfo) {
    }

    @Override
    public void onPairRequestNotify(PairReqInfo pairReqInfo) {
    }

    @Override
    public void onPairUniversalInfoNotify(PairUniversalInfo pairUniversalInfo) {
    }

    @Override
    public void onPairedOrCanceledNotify(PairEventInfo pairEventInfo) {
    }

    @Override
    public void onSiteInfoNotify(SDKERR enResult, String reasonDesc, String siteInfo) {
    }

    @Override
    public void onUploadKeyLogNotify(UploadKeyLogInfo uploadKeyLogInfo) {
    }
}
