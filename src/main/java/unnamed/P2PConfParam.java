/*
 * The setters store one field each and return this, so a caller can chain them into one
 * expression. Fields without a setter here keep their Java defaults: false, or null.
 */
package unnamed;

/**
 * A point-to-point call to start: who calls (app link), whom (the invitation), audio or video,
 * and the call's settings.
 */
public class P2PConfParam {
    private AppLinkInfo appLinkInfo;

    private MeetingInvitationInfo invitationInfo;

    /**
     * A new param describes an audio call until setConfType picks another type.
     */
    private ConfAudioVideoType confType = ConfAudioVideoType.CONF_AUDIO;

    private boolean speakerOff;

    private boolean guestJoinWithoutPwd;

    private String openCustomPara;

    private ConfAllowJoinType joinType;

    public AppLinkInfo getAppLinkInfo() {
        return appLinkInfo;
    }

    /**
     * The fluent return lets setAppLinkInfo, setMeetingInfo and setConfType be chained.
     */
    public P2PConfParam setAppLinkInfo(AppLinkInfo appLinkInfo) {
        this.appLinkInfo = appLinkInfo;
        return this;
    }

    public MeetingInvitationInfo getInvitationInfo() {
        return invitationInfo;
    }

    /**
     * Despite its name, this sets the invitation that getInvitationInfo returns.
     */
    public P2PConfParam setMeetingInfo(MeetingInvitationInfo invitationInfo) {
        this.invitationInfo = invitationInfo;
        return this;
    }

    public ConfAudioVideoType getConfType() {
        return confType;
    }

    public P2PConfParam setConfType(ConfAudioVideoType confType) {
        this.confType = confType;
        return this;
    }

    public boolean isSpeakerOff() {
        return speakerOff;
    }

    public boolean isGuestJoinWithoutPwd() {
        return guestJoinWithoutPwd;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    public ConfAllowJoinType getJoinType() {
        return joinType;
    }

}
