/*
 * Carries the inputs for entering a conference in one step as a plain mutable bean. Unlike the
 * other beans here, it stores every value exactly as given, with no conversion to an index.
 */
package com.huawei.conflogic;

public class HwmOneKeyEnterConfParamEx {
    /**
     * Int flag rather than boolean; the no-argument constructor leaves it, inviteMode,
     * confServerType and stopConflictConf at 0.
     */
    private int isVideoConf;
    /**
     * Held by reference, so changes to the HwmConfAdvanceSet object after it is set are seen by
     * anyone reading getAdvanceSet.
     */
    private HwmConfAdvanceSet advanceSet;
    private String confPwd;
    private String confAccessNum;
    private String confId;
    private int inviteMode;
    private int confServerType;
    private int stopConflictConf;

    public HwmConfAdvanceSet getAdvanceSet() {
        return advanceSet;
    }

    public String getConfAccessNum() {
        return confAccessNum;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public int getConfServerType() {
        return confServerType;
    }

    public int getInviteMode() {
        return inviteMode;
    }

    public int getIsVideoConf() {
        return isVideoConf;
    }

    public int getStopConflictConf() {
        return stopConflictConf;
    }

    public void setAdvanceSet(HwmConfAdvanceSet advanceSet) {
        this.advanceSet = advanceSet;
    }

    public void setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfPwd(String confPwd) {
        this.confPwd = confPwd;
    }

    public void setConfServerType(int confServerType) {
        this.confServerType = confServerType;
    }

    public void setInviteMode(int inviteMode) {
        this.inviteMode = inviteMode;
    }

    public void setIsVideoConf(int isVideoConf) {
        this.isVideoConf = isVideoConf;
    }

    public void setStopConflictConf(int stopConflictConf) {
        this.stopConflictConf = stopConflictConf;
    }

    /**
     * Leaves every String and advanceSet null, so readers must handle null until the setters run.
     */
    public HwmOneKeyEnterConfParamEx() {
    }

    /**
     * Parameters follow the field declaration order one to one, and no argument is checked or
     * converted.
     */
    public HwmOneKeyEnterConfParamEx(int isVideoConf, HwmConfAdvanceSet advanceSet, String confPwd, String confAccessNum, String confId, int inviteMode, int confServerType, int stopConflictConf) {
        this.isVideoConf = isVideoConf;
        this.advanceSet = advanceSet;
        this.confPwd = confPwd;
        this.confAccessNum = confAccessNum;
        this.confId = confId;
        this.inviteMode = inviteMode;
        this.confServerType = confServerType;
        this.stopConflictConf = stopConflictConf;
    }
}
