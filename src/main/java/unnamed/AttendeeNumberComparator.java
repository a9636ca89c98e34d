/*
 * Orders attendee records so that null entries come first, then entries with an empty number, then
 * the rest by ascending number length. The two private helpers return null when they cannot
 * decide, and compareAttendees then moves on to its next step.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.Comparator;

public class AttendeeNumberComparator implements Comparator {
    private static Integer compareNull(AttendeeBaseInfo lhs, AttendeeBaseInfo rhs) {
        if (null == lhs && null == rhs) {
            return 0;
        }

        if (null == lhs) {
            return -1;
        }

        if (null == rhs) {
            return 1;
        }

        return null;
    }

    /**
     * Only called after compareNull returned null, so both arguments are non-null here.
     */
    private static Integer compareEmptyNumbers(AttendeeBaseInfo lhs, AttendeeBaseInfo rhs) {
        if (TextUtils.isEmpty(lhs.getNumber()) && TextUtils.isEmpty(rhs.getNumber())) {
            return 0;
        }

        if (TextUtils.isEmpty(lhs.getNumber())) {
            return -1;
        }

        if (TextUtils.isEmpty(rhs.getNumber())) {
            return 1;
        }

        return null;
    }

    public int compareAttendees(AttendeeBaseInfo lhs, AttendeeBaseInfo rhs) {
        Integer result = compareNull(lhs, rhs);

        if (null != result) {
            return result;
        }

        result = compareEmptyNumbers(lhs, rhs);

        if (null != result) {
            return result;
        }

        // Compares lengths only. For "123" against "12345" the result is 3 - 5 = -2, and numbers
        // of equal length compare as 0 whatever their digits.
        return lhs.getNumber().length() - rhs.getNumber().length();
    }

    @Override
    public int compare(Object object1, Object object2) {
        return compareAttendees((AttendeeBaseInfo) object1, (AttendeeBaseInfo) object2);
    }
}
