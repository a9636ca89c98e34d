package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The attendees picked on the add-contact screen. The contact lists read them to show those
 * contacts as already added and to leave them out of "select all".
 */
public final class AttendeeCache {
    private static volatile List<AttendeeModel> attendees = Collections.emptyList();

    private AttendeeCache() {
    }

    public static void setAttendees(List<AttendeeModel> list) {
        attendees = list == null ? Collections.emptyList() : new ArrayList<>(list);
    }

    /**
     * Never null; empty before anything was set.
     */
    public static List<AttendeeModel> getAttendees() {
        return attendees;
    }
}
