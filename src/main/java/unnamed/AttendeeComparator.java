package unnamed;

import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders attendees to invite by name, names missing last (as AttendeeComparator2 orders the
 * attendees of a meeting).
 */
public class AttendeeComparator implements Comparator<AttendeeBaseInfo>, Serializable {
    private static final long serialVersionUID = 1L;

    @Override
    public int compare(AttendeeBaseInfo first, AttendeeBaseInfo second) {
        return AttendeeComparator2.compareNamePinyin(first == null ? null : first.getName(),
            second == null ? null : second.getName());
    }
}
