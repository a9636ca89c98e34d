/*
 * Holds a copy of a conference attendee's identity, device and type fields, filled from an SDK
 * AttendeeInfo, and turns them back into an AttendeeExtendedInfo on demand. The attendee state is
 * kept only as an ExternalAttendeeState converter, from which both the output state and the invite
 * result are derived when the detail is built.
 */
package unnamed;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.InviteResult;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class AttendeeRecord {

    private String realNameAccount;

    private String name;

    private String aliasCN;

    private String aliasEN;

    private String accountId;

    private String number;

    private String userUuid;

    private String corpId;

    private ClientDeviceType clientDeviceType;

    private AttendeeType type;

    /**
     * Null when the source info had no state; toAttendeeDetail then reports a left attendee and a
     * failed join invite.
     */
    private ExternalAttendeeState stateConverter;

    private String extendedField;

    public String getUserUuid() {
        return userUuid;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * AttendeeRecord().setNumber(n).toAttendeeDetail().
     */
    public AttendeeRecord setNumber(String number) {
        this.number = number;
        return this;
    }

    public AttendeeExtendedInfo toAttendeeDetail() {
        AttendeeExtendedInfo attendeeInfo = new AttendeeExtendedInfo();
        // The detail keeps a reference to this record itself, besides the copied field values.
        attendeeInfo.setExtraInfo(this);
        attendeeInfo.setName(this.name);
        attendeeInfo.setAliasCN(this.aliasCN);
        attendeeInfo.setAliasEN(this.aliasEN);
        attendeeInfo.setAccountId(this.accountId);
        attendeeInfo.setNumber(this.number);
        attendeeInfo.setUserUuid(this.userUuid);
        attendeeInfo.setCorpId(this.corpId);
        attendeeInfo.setClientDeviceType(this.clientDeviceType);
        attendeeInfo.setType(this.type);
        attendeeInfo.setState(this.stateConverter != null ? this.stateConverter.toConfAttendeeState() : ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED);
        attendeeInfo.setExtendedField(this.extendedField);
        attendeeInfo.setInviteResult(this.stateConverter != null ? this.stateConverter.toConfInviteResult() : InviteResult.CONF_JOINC_CONF_FAILED);
        attendeeInfo.setRealNameAccount(this.realNameAccount);
        return attendeeInfo;
    }

    /**
     * Leaves every field null, so toAttendeeDetail on such a record yields the fallback state and
     * invite result.
     */
    public AttendeeRecord() {

    }

    public AttendeeRecord(AttendeeInfo info) {
        this.realNameAccount = info.getRealNameAccount();
        this.name = info.getName();
        this.aliasCN = info.getAliasCN();
        this.aliasEN = info.getAliasEN();
        this.accountId = info.getAccountId();
        this.number = info.getNumber();
        this.userUuid = info.getUserUuid();
        this.corpId = info.getCorpId();
        this.clientDeviceType = info.getClientDeviceType();
        this.type = info.getType();
        // A null state skips conversion and leaves stateConverter null instead of passing null to
        // ExternalAttendeeState.from.
        if (info.getState() != null) {
            this.stateConverter = ExternalAttendeeState.from(info.getState());
        }
        this.extendedField = info.getExtendedField();
    }
}
