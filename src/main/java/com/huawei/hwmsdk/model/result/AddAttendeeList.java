/*
 * Holds a list of attendees and a separate count, each with a getter and a chainable setter.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Add attendee list.
 */
public class AddAttendeeList {
    private List<AttendeeBaseInfo> attendees;

    /**
     * Not derived from the list; it is set on its own and nothing here keeps it equal to
     * attendees.size().
     */
    private int attendeeSize;

    public int getAttendeeSize() {
        return attendeeSize;
    }

    public List getAttendees() {
        return attendees;
    }

    public AddAttendeeList setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
        return this;
    }

    public AddAttendeeList setAttendees(List attendees) {
        this.attendees = attendees;
        return this;
    }
}
