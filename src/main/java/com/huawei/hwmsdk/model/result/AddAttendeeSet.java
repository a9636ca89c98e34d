/*
 * Holds the result of adding attendees: a count and a list of per-attendee entries, each set
 * through setters that return the same object so calls can be chained.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * 新增与会者的结果返回
 *
 */
public class AddAttendeeSet {
    /**
     * 新增与会者Set的大小
     */
    private int attendeeSize;
    /**
     * 新增情况的List详情
     */
    private List<AttendeeBaseInfo> attendees;

    public int getAttendeeSize() {
        return this.attendeeSize;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return this.attendees;
    }

    public AddAttendeeSet setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;

        return this;
    }

    /**
     * Stores the caller's list reference without copying it, and leaves attendeeSize unchanged.
     */
    public AddAttendeeSet setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;

        return this;
    }
}
