/*
 * Holds one call record: caller and callee numbers, a peer account, a conference id, members and
 * passcode, a group id, an extra-params string, int fields for state, type, duration, limit count
 * and call-out, and a long start time. Every field is filled by a setter that stores the value and
 * returns this. None of the setters reads or derives another field.
 */
package com.huawei.hwmsdk.model.result;

public class DBCallRecord {
    private String calleenumber;
    private String callernumber;
    /**
     * callstate and calltype are raw ints rather than enums, so this class accepts any int and
     * checks no meaning.
     */
    private int callstate;
    private int calltype;
    private String confid;
    /**
     * confmembers is a single string rather than a list, so any separation between members is up
     * to whoever builds and reads it.
     */
    private String confmembers;
    private String confpasscode;
    /**
     * duration is an int and starttime is a long; they are independent, and no end time is
     * computed from them here.
     */
    private int duration;
    /**
     * exparams is one opaque string, stored and returned unchanged.
     */
    private String exparams;
    private String groupid;
    private int id;
    /**
     * iscallout is an int rather than a boolean, so values other than 0 and 1 are stored as given.
     */
    private int iscallout;
    private int limitcount;
    private String peeraccount;
    private long starttime;

    public String getCalleenumber() {
        return this.calleenumber;
    }

    public String getCallernumber() {
        return this.callernumber;
    }

    public int getCallstate() {
        return this.callstate;
    }

    public int getCalltype() {
        return this.calltype;
    }

    public String getConfid() {
        return this.confid;
    }

    public String getConfmembers() {
        return this.confmembers;
    }

    public String getConfpasscode() {
        return this.confpasscode;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getExparams() {
        return this.exparams;
    }

    public String getGroupid() {
        return this.groupid;
    }

    public int getId() {
        return this.id;
    }

    public int getIscallout() {
        return this.iscallout;
    }

    public int getLimitcount() {
        return this.limitcount;
    }

    public String getPeeraccount() {
        return this.peeraccount;
    }

    public long getStarttime() {
        return this.starttime;
    }

    public DBCallRecord setCalleenumber(String calleenumber) {
        this.calleenumber = calleenumber;
        return this;
    }

    public DBCallRecord setCallernumber(String callernumber) {
        this.callernumber = callernumber;
        return this;
    }

    public DBCallRecord setCallstate(int callstate) {
        this.callstate = callstate;
        return this;
    }

    public DBCallRecord setCalltype(int calltype) {
        this.calltype = calltype;
        return this;
    }

    public DBCallRecord setConfid(String confid) {
        this.confid = confid;
        return this;
    }

    public DBCallRecord setConfmembers(String confmembers) {
        this.confmembers = confmembers;
        return this;
    }

    public DBCallRecord setConfpasscode(String confpasscode) {
        this.confpasscode = confpasscode;
        return this;
    }

    public DBCallRecord setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public DBCallRecord setExparams(String exparams) {
        this.exparams = exparams;
        return this;
    }

    public DBCallRecord setGroupid(String groupid) {
        this.groupid = groupid;
        return this;
    }

    public DBCallRecord setId(int id) {
        this.id = id;
        return this;
    }

    public DBCallRecord setIscallout(int iscallout) {
        this.iscallout = iscallout;
        return this;
    }

    public DBCallRecord setLimitcount(int limitcount) {
        this.limitcount = limitcount;
        return this;
    }

    public DBCallRecord setPeeraccount(String peeraccount) {
        this.peeraccount = peeraccount;
        return this;
    }

    public DBCallRecord setStarttime(long starttime) {
        this.starttime = starttime;
        return this;
    }
}
