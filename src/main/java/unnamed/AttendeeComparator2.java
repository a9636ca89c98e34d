/*
 * Orders conference attendees for display. Null attendees go last, then attendees are ordered by
 * ascending state value, then by a fixed chain of flag tie-breakers, then by formatted name. Each
 * tie-breaker goes through getCompareCodeByBoolean, which returns null when both sides agree so
 * the next rule runs. The first non-null result decides the order.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 会议成员排序对比
 *
 */
public class AttendeeComparator2 implements Comparator<AttendeeInfo>, Serializable {
    private static final long serialVersionUID = 642515669501132738L;

    /**
     * Empty or null names sort after non-empty ones. Two non-empty names are ordered by
     * String.compareTo, which compares UTF-16 code units one by one.
     */
    public static int compareNamePinyin(String name1, String name2) {
        if (TextUtils.isEmpty(name1) && TextUtils.isEmpty(name2)) {
            return 0;
        } else if (TextUtils.isEmpty(name1)) {
            return 1;
        } else if (TextUtils.isEmpty(name2)) {
            return -1;
        }
        return name1.compareTo(name2);
    }

    /**
     * Returns -1 when only the first flag is true and 1 when only the second is. Null marks a tie,
     * meaning both are true or both are false, so the caller falls through to its next rule.
     * Example: (true, false) gives -1, so that attendee sorts first.
     */
    public static Integer getCompareCodeByBoolean(boolean boolean1, boolean boolean2) {
        if (boolean1 && !boolean2) {
            return -1;
        } else if (boolean2 && !boolean1) {
            return 1;
        }
        return null;
    }

    @Override
    public int compare(AttendeeInfo o1, AttendeeInfo o2) {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        }

        // A lower state value sorts first. getState must not return null here, since getValue is
        // called on it directly.
        ConfAttendeeState state1 = o1.getState();
        ConfAttendeeState state2 = o2.getState();
        if (state1.getValue() < state2.getValue()) {
            return -1;
        } else if (state1.getValue() > state2.getValue()) {
            return 1;
        }

        // 第1步 自己排在最前面
        Integer result = getCompareCodeByBoolean(o1.getIsSelf(), o2.getIsSelf());
        if (result != null) {
            return result;
        }

        // 第2步 主持人排第一个
        result = getCompareCodeByBoolean(o1.getRole() == ConfRole.ROLE_HOST, o2.getRole() == ConfRole.ROLE_HOST);
        if (result != null) {
            return result;
        }

        // 第三步 联席主持人排第二个
        result = getCompareCodeByBoolean(o1.getRole() == ConfRole.ROLE_COHOST, o2.getRole() == ConfRole.ROLE_COHOST);
        if (result != null) {
            return result;
        }

        // 第四步 共享的排前面
        result = getCompareCodeByBoolean(o1.getIsSharing(), o2.getIsSharing());
        if (result != null) {
            return result;
        }

        // 第5步 其次是点名的排前面
        result = getCompareCodeByBoolean(o1.getIsRollCall(), o2.getIsRollCall());
        if (result != null) {
            return result;
        }

        // 第6步 其次是广播成员排到前面
        result = getCompareCodeByBoolean(o1.getIsBroadcasted(), o2.getIsBroadcasted());
        if (result != null) {
            return result;
        }

        // 第7步 其次是举手的排到前面
        result = getCompareCodeByBoolean(o1.getIsHandup(), o2.getIsHandup());
        if (result != null) {
            return result;
        }

        // 第8步 其次是未静音的排到前面
        result = getCompareCodeByBoolean(o2.getIsMute(), o1.getIsMute());
        if (result != null) {
            return result;
        }

        // 第9步 其次按首字母拼写顺序
        String name1 = AttendeeNameFormatter.format(o1);
        String name2 = AttendeeNameFormatter.format(o2);
        return compareNamePinyin(name1, name2);
    }
}
