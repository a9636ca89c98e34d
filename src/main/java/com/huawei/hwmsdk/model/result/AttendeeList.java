package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Holds an attendee count, a capacity and the attendee list. The setters chain.
 */
public class AttendeeList {

    /**
     * attendeeSize is stored apart from attendeeInfos and is never compared with
     * attendeeInfos.size(). capacitySize is also unchecked, so attendeeSize may exceed it.
     */
    private int attendeeSize;
    private int capacitySize;
    private List<AttendeeInfo> attendeeInfos;

    /**
     * attendeeInfos
     *
     * @return 与会人员指定属性列表
     */
    public List<AttendeeInfo> getAttendeeInfos() {
        return attendeeInfos;
    }

    /**
     * attendeeSize
     *
     * @return 与会人员个数
     */
    public int getAttendeeSize() {
        return attendeeSize;
    }

    /**
     * capacitySize
     *
     * @return 会议最大与会人数
     */
    public int getCapacitySize() {
        return capacitySize;
    }

    /**
     * setAttendeeInfos
     *
     * @param attendeeInfos 与会人员指定属性列表
     * @return AttendeeList
     */
    public AttendeeList setAttendeeInfos(List<AttendeeInfo> attendeeInfos) {
        // Keeps the caller's list itself, not a copy. It is null until set, so both null and an
        // empty list are possible.
        this.attendeeInfos = attendeeInfos;
        return this;
    }

    /**
     * setAttendeeSize
     *
     * @param attendeeSize 与会人员个数
     * @return AttendeeList
     */
    public AttendeeList setAttendeeSize(int attendeeSize) {
        this.attendeeSize = attendeeSize;
        return this;
    }

    /**
     * setCapacitySize
     *
     * @param capacitySize 会议最大与会人数
     * @return AttendeeList
     */
    public AttendeeList setCapacitySize(int capacitySize) {
        this.capacitySize = capacitySize;
        return this;
    }
}
