package unnamed;

/**
 * The phone configuration of a data conference (SetPhoneConfigMsg). DataConfController fills it
 * under its own names and ConferenceClient reads it under the message's names: the conference
 * name is the conference number, the site URL the server URL, the access code the host password,
 * the call type the session flag and the version the attendee number.
 */
public class ConfJoinParam {
    private String confId;
    private String confName;
    private String callType;
    private String siteUrl;
    private String version;
    private String accessCode;

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getConfNum() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getSessFlag() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getServerUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getAttendeeNum() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getHostPwd() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }
}
