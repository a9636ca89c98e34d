/*
 * Classifies an attendee by user ID: three checks match the IDs -1, -2 and -3, and a combined
 * check treats any other ID as regular. A null attendee makes every method return false.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

public class AttendeeTypeUtil {
    public static boolean isUserIdMinus2(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        int userId = attendeeInfo.getUserId();
        return userId == -2;
    }

    public static boolean isUserIdMinus1(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        int userId = attendeeInfo.getUserId();
        return userId == -1;
    }

    /**
     * True only for a non-null attendee whose ID is none of -1, -2 or -3; for example, ID 7 fails
     * all three checks and stays true.
     */
    public static boolean isRegularAttendee(AttendeeInfo attendeeInfo) {
        boolean isRegular = true;
        if (attendeeInfo == null) {
            return false;
        }
        if (isUserIdMinus1(attendeeInfo)) {
            isRegular = false;
        } else if (isUserIdMinus2(attendeeInfo)) {
            isRegular = false;
        } else if (isUserIdMinus3(attendeeInfo)) {
            isRegular = false;
        }
        return isRegular;
    }

    public static boolean isUserIdMinus3(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            return false;
        }
        int userId = attendeeInfo.getUserId();
        return userId == -3;
    }
}
