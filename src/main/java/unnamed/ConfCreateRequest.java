/*
 * Mutable parameter holder that ConfCreateAction passes, together with the user's profile, to
 * CreateConfParamMapper to build the SDK's create parameters. Each setter returns this, so a whole
 * request can be built in one chained expression. Nothing is checked or copied here: object fields
 * stay null, booleans false and concurrentParticipants zero until they are set.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfResType;
import java.util.List;

/**
 * A meeting the open API creates now: its subject, media, attendees, devices and settings.
 */
public class ConfCreateRequest {
    private String subject;

    private ConferenceType2 confType;

    /**
     * Held apart from attendees below; setting one list does not touch the other.
     */
    private List<RawAttendee> rawAttendees;

    private List<AttendeeModel> attendees;

    private boolean camOn;

    private boolean micOn;

    /**
     * The flag and guestPwd are stored separately, so a password can be held while
     * guestPwdRequired is false; the setters do not check that the two agree.
     */
    private boolean guestPwdRequired;

    private String guestPwd;

    private boolean autoRecord;

    /**
     * Null unless set; the PERMIT_EVERYONE fallback of ConfAllowJoinType.valueOf(int) does not
     * apply to an unset field.
     */
    private ConfAllowJoinType allowJoinUser;

    private boolean openWaitingRoom;

    private boolean supportWatermark;

    /**
     * vmrId and vmrInfo are independent; setting one leaves the other as it was.
     */
    private String vmrId;

    private VmrItem vmrInfo;

    /**
     * Zero unless set, and stored as given with no range check.
     */
    private int concurrentParticipants;

    private ConfResType confResType;

    /**
     * Treated as an opaque string; nothing here parses it.
     */
    private String openCustomPara;

    public String getSubject() {
        return subject;
    }

    /**
     * Returns this, like every setter here, so calls chain, for example new
     * ConfCreateRequest().setSubject(s).setMicOn(true).
     */
    public ConfCreateRequest setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ConferenceType2 getConfType() {
        return confType;
    }

    public ConfCreateRequest setConfType(ConferenceType2 confType) {
        this.confType = confType;
        return this;
    }

    public List<RawAttendee> getRawAttendees() {
        return rawAttendees;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show up in this
     * request.
     */
    public ConfCreateRequest setRawAttendees(List<RawAttendee> rawAttendees) {
        this.rawAttendees = rawAttendees;
        return this;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }

    /**
     * Stores the reference in the same way; this list holds AttendeeModel elements, not
     * RawAttendee.
     */
    public ConfCreateRequest setAttendees(List<AttendeeModel> attendees) {
        this.attendees = attendees;
        return this;
    }

    public boolean isCamOn() {
        return camOn;
    }

    public ConfCreateRequest setCamOn(boolean camOn) {
        this.camOn = camOn;
        return this;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public ConfCreateRequest setMicOn(boolean micOn) {
        this.micOn = micOn;
        return this;
    }

    public boolean isGuestPwdRequired() {
        return guestPwdRequired;
    }

    public ConfCreateRequest setGuestPwdRequired(boolean guestPwdRequired) {
        this.guestPwdRequired = guestPwdRequired;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ConfCreateRequest setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public boolean isAutoRecord() {
        return autoRecord;
    }

    public ConfCreateRequest setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
        return this;
    }

    public ConfAllowJoinType getAllowJoinUser() {
        return allowJoinUser;
    }

    public ConfCreateRequest setAllowJoinUser(ConfAllowJoinType allowJoinUser) {
        this.allowJoinUser = allowJoinUser;
        return this;
    }

    public boolean isOpenWaitingRoom() {
        return openWaitingRoom;
    }

    public ConfCreateRequest setOpenWaitingRoom(boolean openWaitingRoom) {
        this.openWaitingRoom = openWaitingRoom;
        return this;
    }

    public boolean isSupportWatermark() {
        return supportWatermark;
    }

    public ConfCreateRequest setSupportWatermark(boolean supportWatermark) {
        this.supportWatermark = supportWatermark;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public ConfCreateRequest setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public VmrItem getVmrInfo() {
        return vmrInfo;
    }

    public ConfCreateRequest setVmrInfo(VmrItem vmrInfo) {
        this.vmrInfo = vmrInfo;
        return this;
    }

    public int getConcurrentParticipants() {
        return concurrentParticipants;
    }

    public ConfCreateRequest setConcurrentParticipants(int concurrentParticipants) {
        this.concurrentParticipants = concurrentParticipants;
        return this;
    }

    public ConfResType getConfResType() {
        return confResType;
    }

    public ConfCreateRequest setConfResType(ConfResType confResType) {
        this.confResType = confResType;
        return this;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    public ConfCreateRequest setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }
}
