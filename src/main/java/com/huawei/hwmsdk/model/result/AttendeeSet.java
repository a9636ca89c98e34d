/*
 * Groups a list of attendees with a separately stored count. Both are set through setters that
 * return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * 与会者列表信息
 *
 */
public class AttendeeSet {
    /**
     * 与会者列表
     */
    private List<AttendeeInfo> attendeeInfos;
    /**
     * 与会者列表的大小
     */
    private int attendeeSize;

    public List<AttendeeInfo> getAttendeeInfos() {
        return this.attendeeInfos;
    }

    public int getAttendeeSize() {
        return this.attendeeSize;
    }

    /**
     * The list reference is stored without copying and attendeeSize is left unchanged, so callers
     * must set both.
     */
    public AttendeeSet setAttendeeInfos(List<AttendeeInfo> attendeeInfos) {
        this.attendeeInfos = attendeeInfos;

        return this;
    }

    public AttendeeSet setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;

        return this;
    }
}
