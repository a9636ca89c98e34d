/*
 * Scans the attendee list for someone other than the local user who is in the conference and no
 * longer ringing, and returns true on the first match.
 */
package unnamed;

import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;

/**
 * 参会人员判断工具类
 */
public class AttendeeChecker {
    /**
     * 是否含有对端参会人
     *
     * @param allAttendeeInfo 所有参会人
     * @return 是否含有对端参会人
     */
    public static boolean hasConnectedAttendee(List<AttendeeInfo> allAttendeeInfo) {
        // A null list means no connected remote party; an empty list skips the loop and also gives
        // false.
        if (allAttendeeInfo == null) {
            return false;
        }
        for (AttendeeInfo info : allAttendeeInfo) {
            // Null entries are skipped, and an in-conference attendee who is still ringing does
            // not count.
            if (info != null && !info.getIsSelf()
                    && info.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF
                    && !info.getIsRinging()) {
                return true;
            }
        }
        return false;
    }

}
