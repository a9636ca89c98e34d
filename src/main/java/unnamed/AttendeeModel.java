/*
 * Holds one meeting participant as a mutable bean and converts it to and from the SDK's
 * AttendeeBaseInfo and AttendeeInfo result types. The static from* methods build a fresh model and
 * copy fields across. They map the SDK role and type enums by ordinal position, while toBaseInfo
 * maps them back through integer codes. The list helpers and the WithAlias variants wrap the
 * single-item conversions and skip null results. Identity in equals and findAttendee rests on the
 * number or the third-party account, not on the per-instance uniqueId.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.PermissionPoint;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttendeeModel {
    /**
     * Log tag for the warnings that the two model-to-base-info list converters write when given a
     * null or empty list.
     */
    private static final String TAG = "qm";

    private String accountId;
    private String aliasCN;
    private String aliasEN;
    private boolean anonymous;
    private boolean autoInvite;
    private ClientDeviceType clientDeviceType;
    private String corpId;
    private String email;
    private String extendedField;
    private boolean audioRecordForbidden;
    private boolean modifyCustomInfoCapability;
    private boolean mute;
    private String name;
    private String number;
    private ParticipantRole role;
    private boolean self;
    private ConfAttendeeState state;
    private String realNameAccount;
    private String sms;
    private String thirdAccount;
    private AttendeeType2 type;
    private String userUuid;
    private int userId;
    /**
     * Given a fresh value from UtReporter in the constructor. No converter copies it and equals
     * ignores it, so two models for the same person keep different ids.
     */
    private String uniqueId;


    /**
     * These defaults apply to every model, including those built by the from* converters: not
     * self, auto-invite on, unmuted, ordinary attendee role and normal type. Fields that a
     * converter does not set, such as self, keep these values.
     */
    public AttendeeModel() {
        self = false;
        autoInvite = true;
        mute = false;
        role = ParticipantRole.ATTENDEE;
        type = AttendeeType2.ATTENDEE_TYPE_NORMAL;
        uniqueId = UtReporter.generateUniqueId();
    }

    /**
     * Returns null for null input. Copies both aliases along with the base fields but never reads
     * a self flag, so self stays false.
     */
    public static AttendeeModel fromBaseInfo(AttendeeBaseInfo info) {
        if (info == null) {
            return null;
        }
        AttendeeModel model = new AttendeeModel();
        model.setAccountId(info.getAccountId());
        model.setUserUuid(info.getUserUuid());
        model.setThirdAccount(info.getThirdAccount());
        model.setEmail(info.getEmail());
        model.setMute(info.getIsMute());
        model.setName(info.getName());
        model.setAliasCN(info.getAliasCN());
        model.setAliasEN(info.getAliasEN());
        model.setNumber(info.getNumber());
        // Converts by position: the ordinal of the SDK role is passed to ParticipantRole.valueOf,
        // and a null role becomes 0. Reordering either enum changes the mapping.
        model.setRole(ParticipantRole.valueOf(info.getRole() == null ? 0 : info.getRole().ordinal()));
        model.setSms(info.getSms());
        // Uses the same positional mapping as the role: the SDK type's ordinal goes to
        // AttendeeType2.enumOf, with 0 for a null type.
        model.setType(AttendeeType2.enumOf(info.getType() == null ? 0 : info.getType().ordinal()));
        model.setAutoInvite(info.getIsAutoInvite());
        model.setCorpId(info.getCorpId());
        model.setExtendedField(info.getExtendedField());
        return model;
    }

    /**
     * Returns null for null input. Copies more than fromBaseInfo (userId, anonymity, state, device
     * type, real-name account, the custom-info capability and the recording flag) but no aliases;
     * fromAttendeeInfoWithAlias adds those.
     */
    public static AttendeeModel fromAttendeeInfo(AttendeeInfo info) {
        if (info == null) {
            return null;
        }
        AttendeeModel model = new AttendeeModel();
        model.setAccountId(info.getAccountId());
        model.setUserId(info.getUserId());
        model.setUserUuid(info.getUserUuid());
        model.setThirdAccount(info.getThirdAccount());
        model.setEmail(info.getEmail());
        model.setMute(info.getIsMute());
        model.setName(info.getName());
        model.setNumber(info.getNumber());
        model.setRole(ParticipantRole.valueOf(info.getRole() == null ? 0 : info.getRole().ordinal()));
        model.setSms(info.getSms());
        model.setType(AttendeeType2.enumOf(info.getType() == null ? 0 : info.getType().ordinal()));
        model.setAutoInvite(info.getIsAutoInvite());
        model.setAnonymous(info.getIsAnonymous());
        model.setState(info.getState());
        model.setClientDeviceType(info.getClientDeviceType());
        model.setCorpId(info.getCorpId());
        model.setExtendedField(info.getExtendedField());
        model.setRealNameAccount(info.getRealNameAccount());
        model.setModifyCustomInfoCapability(info.getHasModifyCustomInfoInConfCapability());
        // Stores true when the third-party audio recording bit of the forbidden mask is set.
        model.setAudioRecordForbidden((info.getForbidden() & PermissionPoint.PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD.getValue()) != 0);
        return model;
    }

    /**
     * Reverse of fromBaseInfo, for handing a model back to the SDK. The role leaves through its
     * integer type code and the type through its index, not by ordinal. Self is copied here even
     * though the from* converters never fill it. userId, state, anonymity, device type and the
     * recording and capability flags are not written.
     */
    public static AttendeeBaseInfo toBaseInfo(AttendeeModel model) {
        if (model == null) {
            return null;
        } else {
            AttendeeBaseInfo baseInfo = new AttendeeBaseInfo();
            baseInfo.setNumber(model.getNumber());
            baseInfo.setName(model.getName());
            baseInfo.setAliasCN(model.getAliasCN());
            baseInfo.setAliasEN(model.getAliasEN());
            baseInfo.setEmail(model.getEmail());
            baseInfo.setSms(model.getSms());
            baseInfo.setAccountId(model.getAccountId());
            baseInfo.setUserUuid(model.getUserUuid());
            baseInfo.setIsMute(model.getMute());
            // When ConfRole.enumOf gives null for the role code, the fallback on the next line
            // stores ROLE_ATTENDEE, so the outgoing base info never carries a null role.
            ConfRole confRole = ConfRole.enumOf(model.getRole().getType());
            baseInfo.setRole(confRole == null ? ConfRole.ROLE_ATTENDEE : confRole);
            // The type has no such fallback: whatever AttendeeType.enumOf returns for the index is
            // stored as is.
            baseInfo.setType(AttendeeType.enumOf(model.getType2().getIndex()));
            baseInfo.setThirdAccount(model.getThirdAccount());
            baseInfo.setIsSelf(model.getSelf());
            baseInfo.setIsAutoInvite(model.getAutoInvite());
            baseInfo.setExtendedField(model.getExtendedField());
            baseInfo.setCorpId(model.getCorpId());
            return baseInfo;
        }
    }

    /**
     * Converts each model with toBaseInfo and drops null entries; toBaseInfo returns null only for
     * a null model. A null or empty input logs a warning and returns the immutable
     * Collections.emptyList(). A non-empty input always yields a new ArrayList, which is empty if
     * every element was null.
     */
    public static List<AttendeeBaseInfo> toBaseInfoList(final List<AttendeeModel> selectAttendeeModels) {
        if (selectAttendeeModels == null || selectAttendeeModels.isEmpty()) {
            ErrorLogHelper.logWarning(TAG, " transform selectAttendeeModels is empty ");
            return Collections.emptyList();
        } else {
            List<AttendeeBaseInfo> baseInfoList = new ArrayList<AttendeeBaseInfo>();
            for (AttendeeModel AttendeeModel : selectAttendeeModels) {
                AttendeeBaseInfo baseInfo = toBaseInfo(AttendeeModel);
                if (baseInfo != null) {
                    baseInfoList.add(baseInfo);
                }
            }
            return baseInfoList;
        }
    }

    /**
     * Runs each element through the alias-preserving converter and drops null elements. A null
     * list returns the immutable empty list without logging, while an empty list returns a new,
     * empty ArrayList.
     */
    public static List<AttendeeModel> fromBaseInfoList(final List<AttendeeBaseInfo> selectAttendees) {
        if (selectAttendees == null) {
            return Collections.emptyList();
        } else {
            List<AttendeeModel> ret = new ArrayList<AttendeeModel>();
            for (AttendeeBaseInfo baseInfo : selectAttendees) {
                AttendeeModel model = fromBaseInfoWithAlias(baseInfo);
                if (model != null) {
                    ret.add(model);
                }
            }
            return ret;
        }
    }

    /**
     * Returns null for null input. Otherwise it returns the model from fromBaseInfo, with aliasCN
     * and aliasEN taken from baseInfo.
     */
    public static AttendeeModel fromBaseInfoWithAlias(final AttendeeBaseInfo baseInfo) {
        if (baseInfo == null) {
            return null;
        }
        AttendeeModel model = AttendeeModel.fromBaseInfo(baseInfo);
        if (model != null) {
            model.setAliasCN(baseInfo.getAliasCN());
            model.setAliasEN(baseInfo.getAliasEN());
        }
        return model;
    }

    /**
     * Needed because fromAttendeeInfo does not copy aliases; this fills aliasCN and aliasEN from
     * the same AttendeeInfo afterwards. Null input gives null.
     */
    public static AttendeeModel fromAttendeeInfoWithAlias(final AttendeeInfo info) {
        if (info == null) {
            return null;
        }
        AttendeeModel model = AttendeeModel.fromAttendeeInfo(info);
        if (model != null) {
            model.setAliasCN(info.getAliasCN());
            model.setAliasEN(info.getAliasEN());
        }
        return model;
    }

    public static AttendeeBaseInfo toBaseInfoWithAlias(final AttendeeModel model) {
        if (model == null) {
            return null;
        } else {
            // The model is non-null on this branch, so toBaseInfo returns an object and the alias
            // setters need no null check.
            AttendeeBaseInfo baseInfo = toBaseInfo(model);
            baseInfo.setAliasCN(model.getAliasCN());
            baseInfo.setAliasEN(model.getAliasEN());
            return baseInfo;
        }
    }

    /**
     * Handles empty input and null elements the same way as toBaseInfoList, but converts each
     * element through toBaseInfoWithAlias.
     */
    public static List<AttendeeBaseInfo> toBaseInfoListWithAlias(final List<AttendeeModel> selectAttendeeModels) {
        if (selectAttendeeModels == null || selectAttendeeModels.isEmpty()) {
            ErrorLogHelper.logWarning(TAG, " transform selectAttendeeModels is empty ");
            return Collections.emptyList();
        } else {
            List<AttendeeBaseInfo> baseInfoList = new ArrayList<AttendeeBaseInfo>();
            for (AttendeeModel AttendeeModel : selectAttendeeModels) {
                AttendeeBaseInfo baseInfo = toBaseInfoWithAlias(AttendeeModel);
                if (baseInfo != null) {
                    baseInfoList.add(baseInfo);
                }
            }
            return baseInfoList;
        }
    }

    /**
     * Returns the first entry, in list order, that matches curAttendee by number or by third-party
     * account; both are tested for each entry. A null or empty list, or a null curAttendee, gives
     * null.
     */
    public static AttendeeBaseInfo findAttendee(List<AttendeeBaseInfo> attendeeBaseInfoLinkedListList, AttendeeBaseInfo curAttendee) {
        if (attendeeBaseInfoLinkedListList == null || attendeeBaseInfoLinkedListList.isEmpty() || curAttendee == null) {
            return null;
        }
        for (AttendeeBaseInfo attendeeBaseInfo : attendeeBaseInfoLinkedListList) {
            // An entry field that is null or empty is never compared. Example: an entry with an
            // empty number and thirdAccount "t1" matches any curAttendee whose thirdAccount is
            // "t1", whatever its number.
            if ((!TextUtils.isEmpty(attendeeBaseInfo.getNumber()) && attendeeBaseInfo.getNumber().equals(curAttendee.getNumber())) ||
                    (!TextUtils.isEmpty(attendeeBaseInfo.getThirdAccount()) && attendeeBaseInfo.getThirdAccount().equals(curAttendee.getThirdAccount()))) {
                return attendeeBaseInfo;
            }
        }
        return null;
    }

    public String getAccountId() {
        return accountId;
    }

    public AttendeeModel setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public boolean getAutoInvite() {
        return autoInvite;
    }

    public boolean getMute() {
        return mute;
    }

    public String getNumber() {
        return number;
    }

    public String getCorpId() {
        return corpId;
    }

    public ParticipantRole getRole() {
        return role;
    }

    /**
     * Returns the type field, which setType writes.
     */
    public AttendeeType2 getType2() {
        return type;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public boolean getSelf() {
        return self;
    }

    public AttendeeModel setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public AttendeeModel setMute(boolean mute) {
        this.mute = mute;
        return this;
    }

    public String getName() {
        return name;
    }

    public AttendeeModel setName(String name) {
        this.name = name;
        return this;
    }

    public AttendeeModel setNumber(String number) {
        this.number = number;
        return this;
    }

    public AttendeeModel setRole(ParticipantRole role) {
        this.role = role;
        return this;
    }

    public AttendeeModel setSelf(boolean self) {
        this.self = self;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public AttendeeModel setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    /**
     * Unlike most setters here, this one returns void, so it cannot end a chain of calls. The same
     * holds for setUserId, setCorpId, setModifyCustomInfoCapability, setUniqueId and
     * setAudioRecordForbidden.
     */
    public void setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
    }

    public AttendeeModel setType(AttendeeType2 type) {
        this.type = type;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public AttendeeModel setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public AttendeeModel setAutoInvite(boolean autoInvite) {
        this.autoInvite = autoInvite;
        return this;
    }

    public AttendeeModel setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
        return this;
    }

    public ConfAttendeeState getState() {
        return state;
    }

    public AttendeeModel setState(ConfAttendeeState state) {
        this.state = state;
        return this;
    }

    public AttendeeModel setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }

    public AttendeeModel setRealNameAccount(String realNameAccount) {
        this.realNameAccount = realNameAccount;
        return this;
    }

    public AttendeeModel setExtendedField(String extendedField) {
        this.extendedField = extendedField;
        return this;
    }

    public String getExtendedField() {
        return extendedField;
    }

    public void setModifyCustomInfoCapability(boolean modifyCustomInfoCapability) {
        this.modifyCustomInfoCapability = modifyCustomInfoCapability;
    }

    /**
     * Same object, or same class with this model's non-null number equal to the other's, or this
     * model's non-null thirdAccount equal to the other's. Either field alone is enough: numbers
     * "100" and "100" match even when the third accounts differ. A model with neither field set is
     * equal only to itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AttendeeModel model = (AttendeeModel)o;
            return (this.number != null && this.number.equals(model.number)) || (this.thirdAccount != null && this.thirdAccount.equals(model.thirdAccount));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // equals may match on either field, so any model with one of them set shares one hash.
        return (number != null || thirdAccount != null) ? 0 : super.hashCode();
    }

    @Override
    public String toString() {
        // Passes the number through StringHelper.maskContact, and the name, aliases, extended
        // field and real-name account through StringHelper.maskAllButFirst. Email, sms, account
        // ids and the other fields are left out entirely.
        return "AttendModel{isSelf=" + self + ", number='" + StringHelper.maskContact(number)
                + "', name='" + StringHelper.maskAllButFirst(name)
                + "', aliasCN='" + StringHelper.maskAllButFirst(aliasCN)
                + "', aliasEN='" + StringHelper.maskAllButFirst(aliasEN)
                + "', extendedField='" + StringHelper.maskAllButFirst(extendedField)
                + "', realNameAccount='" + StringHelper.maskAllButFirst(realNameAccount) + "'}";
    }

    /**
     * Replaces the id generated in the constructor.
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAliasCN() {
        return aliasCN;
    }

    public AttendeeModel setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public AttendeeModel setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public void setAudioRecordForbidden(boolean audioRecordForbidden) {
        this.audioRecordForbidden = audioRecordForbidden;
    }
}
