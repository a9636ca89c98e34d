/*
 * Carries the outcome and core details of a conference as mutable fields: a result code,
 * identifiers, password and access strings, a subject, timing values, media type, mode, a role
 * enum, two boolean flags and a nested SipConfInfo. Every setter stores its argument unchanged and
 * returns this, so a result can be filled in one chain. No setter validates its input or updates
 * any other field.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.BasicConfRole;

/**
 *  basic conference information, precise conference information
 */
public class BasicConfInfo {

    /**
     * Integer result code that is 0 until setResult_code is called; the class gives no meaning to
     * particular values.
     */
    private int result_code;
    private String confId;
    private String vmrConfId;
    private int length;
    /**
     * Holds a reference to a SipConfInfo object; getSip_info hands back that same object, so
     * changes made through it affect this record.
     */
    private SipConfInfo sip_info;
    /**
     * startTime and startTimeStamp are two independent long fields; nothing here converts one into
     * the other, so each must be set on its own.
     */
    private long startTime;
    private long startTimeStamp;
    private int mediaType;
    /**
     * Both boolean flags default to false, and their getters use the getIs_ prefix instead of the
     * isX form.
     */
    private boolean is_webinar;
    /**
     * role and all the String fields are null until set, so callers reading them must handle null.
     */
    private BasicConfRole role;
    private String confPass;
    private String accessCode;
    private String nearbyaccess;
    private String meetingSubject;
    private String confCompanyID;
    private boolean is_confServiceTp;
    /**
     * confMode and mediaType are raw ints with no enum behind them here, so any int value is
     * accepted and stored.
     */
    private int confMode;

    public String getAccessCode() {
        return accessCode;
    }

    public String getConfCompanyID() {
        return confCompanyID;
    }

    public String getConfId() {
        return confId;
    }

    public int getConfMode() {
        return confMode;
    }

    public String getConfPass() {
        return confPass;
    }

    public boolean getIs_confServiceTp() {
        return is_confServiceTp;
    }

    public boolean getIs_webinar() {
        return is_webinar;
    }

    public int getLength() {
        return length;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMeetingSubject() {
        return meetingSubject;
    }

    public String getNearbyaccess() {
        return nearbyaccess;
    }

    public int getResult_code() {
        return result_code;
    }

    public BasicConfRole getRole() {
        return role;
    }

    public SipConfInfo getSip_info() {
        return sip_info;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public BasicConfInfo setAccessCode(String accessCode) {
        this.accessCode = accessCode;
        return this;
    }

    public BasicConfInfo setConfCompanyID(String confCompanyID) {
        this.confCompanyID = confCompanyID;
        return this;
    }

    public BasicConfInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public BasicConfInfo setConfMode(int confMode) {
        this.confMode = confMode;
        return this;
    }

    public BasicConfInfo setConfPass(String confPass) {
        this.confPass = confPass;
        return this;
    }

    public BasicConfInfo setIs_confServiceTp(boolean is_confServiceTp) {
        this.is_confServiceTp = is_confServiceTp;
        return this;
    }

    public BasicConfInfo setIs_webinar(boolean is_webinar) {
        this.is_webinar = is_webinar;
        return this;
    }

    public BasicConfInfo setLength(int length) {
        this.length = length;
        return this;
    }

    public BasicConfInfo setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public BasicConfInfo setMeetingSubject(String meetingSubject) {
        this.meetingSubject = meetingSubject;
        return this;
    }

    public BasicConfInfo setNearbyaccess(String nearbyaccess) {
        this.nearbyaccess = nearbyaccess;
        return this;
    }

    public BasicConfInfo setResult_code(int result_code) {
        this.result_code = result_code;
        return this;
    }

    public BasicConfInfo setRole(BasicConfRole role) {
        this.role = role;
        return this;
    }

    public BasicConfInfo setSip_info(SipConfInfo sip_info) {
        this.sip_info = sip_info;
        return this;
    }

    public BasicConfInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public BasicConfInfo setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    public BasicConfInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }
}
