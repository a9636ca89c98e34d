/*
 * Two static helpers over attendee data. One copies a list, leaving out entries of the
 * AttendeeExtendedInfo subtype, and the other checks whether an attendee's user UUID appears in
 * the invite list held by ConfUIConfig.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AttendeeFilter2 {
    public static List filterOutSpecialAttendees(List list) {
        ArrayList arrayList = new ArrayList();
        // A null list yields a new empty list, and the input list is only read, never modified.
        if (list == null) {
            return arrayList;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            AttendeeInfo attendeeInfo = (AttendeeInfo) it.next();
            // A null entry fails instanceof and so is kept in the copy.
            if (!(attendeeInfo instanceof AttendeeExtendedInfo)) {
                arrayList.add(attendeeInfo);
            }
        }
        return arrayList;
    }

    public static boolean isAttendeeUuidInList(AttendeeInfo attendeeInfo) {
        boolean found = false;
        // A null attendee or an empty UUID gives false without reading the invite list.
        if (attendeeInfo != null) {
            if (!TextUtils.isEmpty(attendeeInfo.getUserUuid())) {
                Iterator<AttendeeRecord> it = ConfUIConfig.getInstance().getInviteList().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    // The loop stops at the first record whose UUID equals the attendee's.
                    if (attendeeInfo.getUserUuid().equals(it.next().getUserUuid())) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }
}
