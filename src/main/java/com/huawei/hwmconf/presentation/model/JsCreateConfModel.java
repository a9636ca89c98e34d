/*
 * Carries the inputs for creating a conference: an attendee list, a group URI, an int media type
 * and a record flag, each with a plain getter and setter that store values without checks.
 */
package com.huawei.hwmconf.presentation.model;

import com.huawei.hwmconf.sdk.model.conf.entity.CkAttendee;

import java.util.List;

public class JsCreateConfModel extends unnamed.BaseModel {
    private List<CkAttendee> memberList;
    private String groupUri;
    /**
     * No media type values are defined here; it reads 0 until set.
     */
    private int mediaType;
    private boolean enableRecord;

    public List<CkAttendee> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<CkAttendee> memberList) {
        this.memberList = memberList;
    }

    public String getGroupUri() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isEnableRecord() {
        return enableRecord;
    }

    public void setEnableRecord(boolean enableRecord) {
        this.enableRecord = enableRecord;
    }
}
