/*
 * Holds the attendee who owns a whiteboard share, with a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class WhiteBoardSharingInfo {
    private AttendeeInfo owner;

    public AttendeeInfo getOwner() {
        return owner;
    }

    public WhiteBoardSharingInfo setOwner(AttendeeInfo owner) {
        this.owner = owner;
        return this;
    }
}
