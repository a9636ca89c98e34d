/*
 * Holds one meeting invitation's details. Only meetingId, joinUrl, password and pinCode can be
 * written, through the constructor and setters. subject, hostName, ownerProfile and shortNumber
 * have no writer in this class and read as null.
 */
package unnamed;

public class MeetingInvitationInfo {
    private String subject;
    private String hostName;
    private AttendeeType3 ownerProfile;
    private String meetingId;
    private String joinUrl;
    private String shortNumber;
    private String password;
    private String pinCode;

    /**
     * The argument becomes the meeting id; all other fields start as null.
     */
    public MeetingInvitationInfo(String str) {
        this.meetingId = str;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getHostName() {
        return this.hostName;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public AttendeeType3 getOwnerProfile() {
        return this.ownerProfile;
    }

    public String getMeetingId() {
        return this.meetingId;
    }

    public String getJoinUrl() {
        return this.joinUrl;
    }

    public String getShortNumber() {
        return this.shortNumber;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setJoinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
