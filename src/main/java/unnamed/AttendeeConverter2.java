/*
 * Converts attendee data between forms: one raw record is copied field by field into an SDK
 * attendee entity, and a list of SDK attendee entities becomes a list of AttendeeModel objects
 * through AttendeeModel.fromBaseInfo. The two methods share no state, and null input gives null or
 * an empty list rather than an exception.
 */
package unnamed;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 参会人数据模型转换类
 */
public class AttendeeConverter2 {

    /**
     * 将参会人原始数据转换为SDK参会人实体
     *
     * @param attendeeBaseInfo 参会人原始数据
     * @return SDK参会人实体
     */
    public AttendeeBaseInfo toAttendeeBaseInfo(RawAttendee attendeeBaseInfo
    ) {
        if (attendeeBaseInfo == null) {
            return null;
        }
        AttendeeBaseInfo info = new AttendeeBaseInfo();
        info.setNumber(attendeeBaseInfo.getNumber());
        info.setName(attendeeBaseInfo.getName());
        info.setAliasEN(attendeeBaseInfo.getAliasEN());
        info.setAliasCN(attendeeBaseInfo.getAliasCN());
        info.setEmail(attendeeBaseInfo.getEmail());
        info.setSms(attendeeBaseInfo.getSms());
        info.setAccountId(attendeeBaseInfo.getAccountId());
        info.setUserUuid(attendeeBaseInfo.getUserUuid());
        // Mute and self arrive as ints, and only the value 1 counts as true, so 0, 2 or any other
        // value reads as false.
        info.setIsMute(attendeeBaseInfo.getMute() == 1);
        // An unknown role code makes enumOf return null, and the role then falls back to an
        // ordinary attendee; the type set below gets no such fallback.
        ConfRole confRole = ConfRole.enumOf(attendeeBaseInfo.getRole());
        if (confRole == null) {
            confRole = ConfRole.ROLE_ATTENDEE;
        }
        info.setRole(confRole);
        info.setType(AttendeeType.enumOf(attendeeBaseInfo.getType()));
        // The third-party account is filled from the same number that setNumber received.
        info.setThirdAccount(attendeeBaseInfo.getNumber());
        info.setIsSelf(attendeeBaseInfo.getSelf() == 1);
        // Auto-invite is the inverse of the self flag: self 1 gives isSelf true and isAutoInvite
        // false, and any other value gives the reverse.
        info.setIsAutoInvite(attendeeBaseInfo.getSelf() != 1);
        return info;
    }

    /**
     * 参会人AttendeeBaseInfo集合 转 参会人AttendeeModel集合
     *
     * @param attendeeBaseInfoList 参会人AttendeeBaseInfo集合
     * @return 参会人AttendeeModel集合
     */
    public List toAttendeeModelList(List attendeeBaseInfoList
    ) {

        if (attendeeBaseInfoList == null) {
            // Collections.emptyList is immutable, so callers must not add to this result, unlike
            // the ArrayList returned for non-null input.
            return Collections.emptyList();
        }
        List result = new ArrayList<>();
        // The cast is unchecked, so an element that is not an AttendeeBaseInfo throws
        // ClassCastException during iteration.
        for (AttendeeBaseInfo info : (List<AttendeeBaseInfo>) attendeeBaseInfoList) {
            AttendeeModel exModel = AttendeeModel.fromBaseInfo(info);
            // Models that fromBaseInfo returns as null are dropped, so the result can be shorter
            // than the input.
            if (exModel != null) {
                result.add(exModel);
            }
        }
        return result;
    }
}
