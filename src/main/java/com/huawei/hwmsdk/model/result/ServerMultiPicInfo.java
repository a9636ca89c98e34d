/*
 * Groups a multi-picture state with participant and conference ids, a share type and a VasType,
 * each null until set. Setters overwrite one field without validation and return this for
 * chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.enums.ServerMultipicShareType;
import com.huawei.hwmsdk.enums.VasType;

public class ServerMultiPicInfo {
    private ServerMultiPicState serverMultiPicState;

    /**
     * participantID and confID are Strings kept as given, with no format or non-empty check here.
     */
    private String participantID;

    private String confID;

    /**
     * Uses ServerMultipicShareType rather than the ShareType enum of ScreenShareInfo, so the two
     * share-type values cannot be assigned to each other.
     */
    private ServerMultipicShareType shareType;

    private VasType vasType;

    public ServerMultiPicState getServerMultiPicState() {
        return serverMultiPicState;
    }

    public String getParticipantID() {
        return participantID;
    }

    public String getConfID() {
        return confID;
    }

    public ServerMultipicShareType getShareType() {
        return shareType;
    }

    public VasType getVasType() {
        return vasType;
    }

    public ServerMultiPicInfo setServerMultiPicState(
        ServerMultiPicState serverMultiPicState) {
        this.serverMultiPicState = serverMultiPicState;
        return this;
    }

    public ServerMultiPicInfo setParticipantID(String participantID) {
        this.participantID = participantID;
        return this;
    }

    public ServerMultiPicInfo setConfID(String confID) {
        this.confID = confID;
        return this;
    }

    public ServerMultiPicInfo setShareType(ServerMultipicShareType shareType) {
        this.shareType = shareType;
        return this;
    }

    public ServerMultiPicInfo setVasType(VasType vasType) {
        this.vasType = vasType;
        return this;
    }
}
