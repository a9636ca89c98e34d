/*
 * Holds one call-history record as flat fields, with extra call details packed into exparams as a
 * JSON string. newInstance fills a record from a PageLoadState by reusing its page fields for call
 * fields, and the getters and setters give storage code plain access to each field.
 */
package com.huawei.hwmconf.sdk.dao.model;

import unnamed.BaseModel;
import unnamed.GsonUtils;
import unnamed.PageLoadState;

public class CallRecordDaoModel extends BaseModel {
    private int id;
    /**
     * String fields start as "" so their getters return an empty string, not null, until a setter
     * stores something else.
     */
    private String peeraccount = "";
    private long starttime;
    private int calltype;
    private String callernumber = "";
    private String calleenumber = "";
    private int duration;
    /**
     * Still written by newInstance, from the page index, despite the deprecation.
     */
    @Deprecated
    private int callstate;
    private int iscallout;
    private String confid = "";
    private String confpasscode = "";
    private String confmembers = "";
    private String groupid = "";
    private String exparams = "";

    /**
     * Returns null for a null state; the loader must be non-null because its subtitle and title
     * are read without a check. Page size feeds both calltype and the isVideo flag, page index
     * feeds callstate, and isLoaded and getHasMore become 1 or 0.
     */
    public static CallRecordDaoModel newInstance(PageLoadState pageLoadState) {
        if(pageLoadState == null) {
            return null;
        }
        CallRecordDaoModel bean = new CallRecordDaoModel();
        bean.setCalleenumber(pageLoadState.getLoader().getSubtitle());
        bean.setId(0);
        bean.setStarttime(pageLoadState.getTimestamp());
        bean.setCallstate(pageLoadState.getPageIndex());
        // Filled and serialized with GsonUtils before the record is returned, so later changes to
        // this exparam would not reach the stored string.
        CallRecordExparamDaoModel exparam = new CallRecordExparamDaoModel();
        exparam.setIsVideo(pageLoadState.getPageSize());
        exparam.setIsCallSuccess(pageLoadState.isLoaded()?1:0);
        exparam.setCallUserName(pageLoadState.getLoader().getTitle());
        exparam.setContact_id(0);
        bean.setExparams(GsonUtils.toJson(exparam));
        bean.setCalltype(pageLoadState.getPageSize());
        bean.setIscallout(pageLoadState.getHasMore() ? 1 : 0);
        // Elapsed milliseconds since the state's timestamp, narrowed to int: a timestamp 1500 ms
        // ago gives 1500, while a gap above Integer.MAX_VALUE ms (about 24.8 days) wraps when
        // cast.
        bean.setDuration((int)(System.currentTimeMillis() - pageLoadState.getTimestamp()));
        return bean;
    }

    public String getCalleenumber() {
        return calleenumber;
    }

    public String getCallernumber() {
        return callernumber;
    }

    @Deprecated
    public int getCallstate() {
        return callstate;
    }

    public int getCalltype() {
        return calltype;
    }

    public String getConfid() {
        return confid;
    }

    public String getConfmembers() {
        return confmembers;
    }

    public String getConfpasscode() {
        return confpasscode;
    }

    public int getDuration() {
        return duration;
    }

    public String getExparams() {
        return exparams;
    }

    public String getGroupid() {
        return groupid;
    }

    public int getId() {
        return id;
    }

    public int getIscallout() {
        return iscallout;
    }

    public String getPeeraccount() {
        return peeraccount;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setCalleenumber(String calleenumber) {
        this.calleenumber = calleenumber;
    }

    public void setCallernumber(String callernumber) {
        this.callernumber = callernumber;
    }

    @Deprecated
    public void setCallstate(int callstate) {
        this.callstate = callstate;
    }

    public void setCalltype(int calltype) {
        this.calltype = calltype;
    }

    public void setConfid(String confid) {
        this.confid = confid;
    }

    public void setConfmembers(String confmembers) {
        this.confmembers = confmembers;
    }

    public void setConfpasscode(String confpasscode) {
        this.confpasscode = confpasscode;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExparams(String exparams) {
        this.exparams = exparams;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIscallout(int iscallout) {
        this.iscallout = iscallout;
    }

    public void setPeeraccount(String peeraccount) {
        this.peeraccount = peeraccount;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }
}
