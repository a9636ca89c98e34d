/*
 * Attendee filter codes 0 to 5, from all attendees through those who joined by sharing; getValue
 * yields the code for a constant and enumOf the constant for a code.
 */
package com.huawei.hwmsdk.enums;

public enum ConfAttendeeType {
    /**
     * [en]Indicates all attendee
     * [cn]全部与会者
     */
    CONF_ALL_ATTENDEE(0, "[en]Indicates all attendee [cn]全部与会者"),

    /**
     * [en]Indicates self
     * [cn]自己
     */
    CONF_SELF_ATTENDEE(1, "[en]Indicates self [cn]自己"),

    /**
     * [en]Indicates video attendee
     * [cn]视频与会者
     */
    CONF_VIDEO_ATTENDEE(2, "[en]Indicates video attendee [cn]视频与会者"),

    /**
     * [en]Indicates audio attendee
     * [cn]音频与会者
     */
    CONF_AUDIO_ATTENDEE(3, "[en]Indicates audio attendee [cn]音频与会者"),

    /**
     * [en]Indicates offline attendee
     * [cn]离线与会者
     */
    CONF_OFFLINE_ATTENDEE(4, "[en]Indicates offline attendee [cn]离线与会者"),

    /**
     * [en]Indicates conf share attendee
     * [cn]共享入会的与会者
     */
    CONF_SHARE_ATTENDEE(5, "[en]Indicates conf share attendee [cn]共享入会的与会者"),
    ;
    /**
     * The int code is the only field the lookup compares; description travels with each constant
     * but plays no part in enumOf.
     */
    private int value;
    private String description;

    ConfAttendeeType(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * Walks values() in declaration order and returns on the first match, so enumOf(5) gives
     * CONF_SHARE_ATTENDEE after five misses; codes like -1 or 6 return null.
     */
    public static ConfAttendeeType enumOf(int value) {
        for (ConfAttendeeType types : ConfAttendeeType.values()) {
            if (types.value == value) {
                return types;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
