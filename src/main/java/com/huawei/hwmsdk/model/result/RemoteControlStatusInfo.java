/*
 * Holds a remote-control message type and the AttendeeInfo of the peer it concerns. Both start
 * null; each setter returns this for chaining, and getters return the stored values unchanged.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.RemoteControlType;

public class RemoteControlStatusInfo {
    private RemoteControlType msgType;
    private AttendeeInfo peerInfo;

    public RemoteControlType getMsgType() {
        return this.msgType;
    }

    public AttendeeInfo getPeerInfo() {
        return this.peerInfo;
    }

    public RemoteControlStatusInfo setMsgType(RemoteControlType remoteControlType) {
        this.msgType = remoteControlType;
        return this;
    }

    public RemoteControlStatusInfo setPeerInfo(AttendeeInfo attendeeInfo) {
        this.peerInfo = attendeeInfo;
        return this;
    }
}
