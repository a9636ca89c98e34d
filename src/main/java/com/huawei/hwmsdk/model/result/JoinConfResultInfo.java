/*
 * Extends MeetingInfo with the result of a join: the join status, the camera, mic and speaker
 * states, a needMute flag, and the waiting-room, audience-waiting, guest-waiting and
 * media-capability objects. Setters here return JoinConfResultInfo so they chain with each other.
 * Nothing is checked, and the nested objects stay null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.JoinStatusType;

public class JoinConfResultInfo extends MeetingInfo {
    /**
     * Among the three waiting objects, nothing here ensures that only one is set or that any of
     * them matches joinStatus.
     */
    private AudienceWaitingInfo audienceWaitingInfo;
    private MediaCapListControlResult controlResult;
    private GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo;
    private boolean isCamOn;
    private boolean isMicOn;
    private boolean isSpkOn;
    /**
     * joinStatus is null until setJoinStatus is called, so code that switches on it must handle
     * that case.
     */
    private JoinStatusType joinStatus;
    /**
     * needMute is a separate flag from isMicOn; setting one does not change the other.
     */
    private boolean needMute;
    private WaitingRoomInfo waitingRoomInfo;

    public AudienceWaitingInfo getAudienceWaitingInfo() {
        return this.audienceWaitingInfo;
    }

    public MediaCapListControlResult getControlResult() {
        return this.controlResult;
    }

    public GuestWaitingBeforeConfInfo getGuestWaitingBeforeConfInfo() {
        return this.guestWaitingBeforeConfInfo;
    }

    public boolean getIsCamOn() {
        return this.isCamOn;
    }

    public boolean getIsMicOn() {
        return this.isMicOn;
    }

    public boolean getIsSpkOn() {
        return this.isSpkOn;
    }

    public JoinStatusType getJoinStatus() {
        return this.joinStatus;
    }

    public boolean getNeedMute() {
        return this.needMute;
    }

    public WaitingRoomInfo getWaitingRoomInfo() {
        return this.waitingRoomInfo;
    }

    /**
     * Returning JoinConfResultInfo rather than MeetingInfo keeps the chain typed, so these setters
     * can follow each other without a cast.
     */
    public JoinConfResultInfo setAudienceWaitingInfo(AudienceWaitingInfo audienceWaitingInfo) {
        this.audienceWaitingInfo = audienceWaitingInfo;
        return this;
    }

    public JoinConfResultInfo setControlResult(MediaCapListControlResult controlResult) {
        this.controlResult = controlResult;
        return this;
    }

    public JoinConfResultInfo setGuestWaitingBeforeConfInfo(GuestWaitingBeforeConfInfo guestWaitingBeforeConfInfo) {
        this.guestWaitingBeforeConfInfo = guestWaitingBeforeConfInfo;
        return this;
    }

    public JoinConfResultInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public JoinConfResultInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public JoinConfResultInfo setIsSpkOn(boolean isSpkOn) {
        this.isSpkOn = isSpkOn;
        return this;
    }

    public JoinConfResultInfo setJoinStatus(JoinStatusType joinStatus) {
        this.joinStatus = joinStatus;
        return this;
    }

    public JoinConfResultInfo setNeedMute(boolean needMute) {
        this.needMute = needMute;
        return this;
    }

    public JoinConfResultInfo setWaitingRoomInfo(WaitingRoomInfo waitingRoomInfo) {
        this.waitingRoomInfo = waitingRoomInfo;
        return this;
    }
}
