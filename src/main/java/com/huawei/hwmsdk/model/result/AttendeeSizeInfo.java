/*
 * Reports audio and video attendee counts as two separate ints; neither getter sums or derives
 * anything.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Attendee size info.
 */
public class AttendeeSizeInfo {
    private int audioAttendeeSize;

    private int videoAttendeeSize;

    public int getAudioAttendeeSize() {
        return audioAttendeeSize;
    }

    public int getVideoAttendeeSize() {
        return videoAttendeeSize;
    }
}
