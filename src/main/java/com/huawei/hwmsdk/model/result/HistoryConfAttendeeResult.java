/*
 * Holds one result about attendees of a past conference: an attendee list, a separate count, and
 * two free-form strings. Each setter stores its argument and returns this, so calls chain. Nothing
 * is validated or copied, and unset fields read back as null or 0.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class HistoryConfAttendeeResult {
    private String appAttribute;
    private List<AttendeeBaseInfo> attendee;
    private int numOfAddendee;
    private String openCustomPara;

    public String getAppAttribute() {
        return this.appAttribute;
    }

    public List<AttendeeBaseInfo> getAttendee() {
        return this.attendee;
    }

    public int getNumOfAddendee() {
        return this.numOfAddendee;
    }

    public String getOpenCustomPara() {
        return this.openCustomPara;
    }

    public HistoryConfAttendeeResult setAppAttribute(String appAttribute) {
        this.appAttribute = appAttribute;
        return this;
    }

    /**
     * The list reference is kept as passed, so later changes made by the caller show through
     * getAttendee; numOfAddendee is not derived from its size.
     */
    public HistoryConfAttendeeResult setAttendee(List<AttendeeBaseInfo> attendee) {
        this.attendee = attendee;
        return this;
    }

    public HistoryConfAttendeeResult setNumOfAddendee(int numOfAddendee) {
        this.numOfAddendee = numOfAddendee;
        return this;
    }

    public HistoryConfAttendeeResult setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }
}
