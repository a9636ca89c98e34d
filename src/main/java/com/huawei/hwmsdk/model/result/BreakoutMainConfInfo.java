/*
 * Holds the parent conference's details for use inside a breakout room: identifiers, owner name
 * and id, two password strings, a subject, a display id, two start values and a duration. Each
 * setter stores its argument and returns this, so the record can be populated in one chain. No
 * method validates a field or derives one from another.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Master conference information in breakout conference
 */
public class BreakoutMainConfInfo {

    //Conference ID
    private String confID;

    //Host
    private String owner;

    //Host ID
    private String ownerID;

    //Master Meeting Chairman PIN
    private String chairPwd;

    //Master Meeting Common PIN
    private String generalPwd;

    //Master meeting subject
    private String title;

    //Master Conference Display ID
    private String displayID;

    //conference startup time
    private long startTimeStamp;

    /**
     * A second start value next to startTimeStamp; the class does not relate the two, so callers
     * must set and read each independently, and an unset one reads as 0.
     */
    private long startTime;

    //Conference duration
    private long duration;

    /**
     * getChairPwd and getGeneralPwd return the stored strings unchanged, or null if they were
     * never set.
     */
    public String getChairPwd() {
        return chairPwd;
    }

    public String getConfID() {
        return confID;
    }

    public String getDisplayID() {
        return displayID;
    }

    /**
     * duration is written only through setDuration; nothing here computes it from the start
     * values.
     */
    public long getDuration() {
        return duration;
    }

    public String getGeneralPwd() {
        return generalPwd;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getTitle() {
        return title;
    }

    public BreakoutMainConfInfo setChairPwd(String chairPwd) {
        this.chairPwd = chairPwd;
        return this;
    }

    public BreakoutMainConfInfo setConfID(String confID) {
        this.confID = confID;
        return this;
    }

    public BreakoutMainConfInfo setDisplayID(String displayID) {
        this.displayID = displayID;
        return this;
    }

    /**
     * Accepts any long, including zero or negative, without checks.
     */
    public BreakoutMainConfInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public BreakoutMainConfInfo setGeneralPwd(String generalPwd) {
        this.generalPwd = generalPwd;
        return this;
    }

    public BreakoutMainConfInfo setOwner(String owner) {
        this.owner = owner;
        return this;
    }

    public BreakoutMainConfInfo setOwnerID(String ownerID) {
        this.ownerID = ownerID;
        return this;
    }

    public BreakoutMainConfInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public BreakoutMainConfInfo setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
        return this;
    }

    public BreakoutMainConfInfo setTitle(String title) {
        this.title = title;
        return this;
    }
}
