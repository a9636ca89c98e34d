package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

/**
 * An attendee as the attendee lists show it: a copy of its record and how much of its number may
 * be shown (a HideType value).
 */
public class ParticipantInfo extends AttendeeBaseInfo {
    private final int numberHideType;

    public ParticipantInfo(AttendeeBaseInfo info, int numberHideType) {
        this.numberHideType = numberHideType;
        setAccountId(info.getAccountId()).setAliasCN(info.getAliasCN()).setAliasEN(info.getAliasEN())
            .setCorpId(info.getCorpId()).setEmail(info.getEmail()).setExtendedField(info.getExtendedField())
            .setInviteMediaType(info.getInviteMediaType()).setIsAutoInvite(info.getIsAutoInvite())
            .setIsCollaborator(info.getIsCollaborator()).setIsMute(info.getIsMute()).setIsSelf(info.getIsSelf())
            .setName(info.getName()).setNumber(info.getNumber()).setRealNameAccount(info.getRealNameAccount())
            .setRole(info.getRole()).setSms(info.getSms()).setThirdAccount(info.getThirdAccount())
            .setThirdAccountStatus(info.getThirdAccountStatus()).setType(info.getType())
            .setUserAgent(info.getUserAgent()).setUserUuid(info.getUserUuid());
    }

    public int getNumberHideType() {
        return numberHideType;
    }
}
