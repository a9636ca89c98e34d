package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerInfo;

/**
 * Turns the SDK's other records of a person into the attendee the participant lists show.
 */
public final class AttendeeInfoConverter {
    private AttendeeInfoConverter() {
    }

    /**
     * A manager of the waiting room as an attendee: who it is, its device, role and the
     * capabilities it reports. A null record gives null.
     */
    public static AttendeeInfo fromWaitingRoomManagerInfo(WaitingRoomManagerInfo info) {
        if (info == null) {
            return null;
        }
        AttendeeInfo attendee = new AttendeeInfo();
        attendee.setHasCIMCapability(info.getHasCIMCapability())
            .setHasModifyCustomInfoInConfCapability(info.getHasModifyCustomInfoInConfCapability())
            .setHasWaitingRoomChatCapability(info.getHasWaitingRoomChatCapability());
        attendee.setIsAnonymous(info.getIsAnonymous());
        attendee.setClientDeviceType(info.getClientDeviceType());
        attendee.setUserUuid(info.getUserUuid());
        attendee.setName(info.getName());
        attendee.setAccountId(info.getAccountId());
        attendee.setAliasCN(info.getAliasCN());
        attendee.setAliasEN(info.getAliasEN());
        attendee.setCorpId(info.getOrgID());
        attendee.setExtendedField(info.getExtendedField());
        attendee.setRealNameAccount(info.getRealNameAccount());
        attendee.setThirdAccount(info.getThirdAccount());
        attendee.setUserAgent(info.getUserAgent());
        attendee.setRole(info.getRole());
        return attendee;
    }
}
