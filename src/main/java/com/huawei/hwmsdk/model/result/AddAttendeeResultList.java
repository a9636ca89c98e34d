/*
 * Wraps a list of AddAttendeeInfo results with a separate attendeeSize count; both are set through
 * chainable setters.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * 邀与会者是否成功
 */
public class AddAttendeeResultList {
    private List<AddAttendeeInfo> addAttendeeInfos;
    private int attendeeSize;

    public List<AddAttendeeInfo> getAddAttendeeInfos() {
        return this.addAttendeeInfos;
    }

    public int getAttendeeSize() {
        return this.attendeeSize;
    }

    /**
     * Stores the caller's list reference without copying, and attendeeSize is not updated from it,
     * so the filler keeps the two consistent.
     */
    public AddAttendeeResultList setAddAttendeeInfos(List<AddAttendeeInfo> addAttendeeInfos) {
        this.addAttendeeInfos = addAttendeeInfos;
        return this;
    }

    public AddAttendeeResultList setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
        return this;
    }
}
