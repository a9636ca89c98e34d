/*
 * Holds the extra call details that CallRecordDaoModel.newInstance serializes into its exparams
 * string: video and success flags, a caller display name and a contact id.
 */
package com.huawei.hwmconf.sdk.dao.model;

import unnamed.BaseModel;

public class CallRecordExparamDaoModel extends BaseModel {
    /**
     * Stored as int; newInstance writes 1 or 0 into isCallSuccess but copies the page size into
     * isVideo unchanged.
     */
    private int isVideo;
    private int isCallSuccess;
    private String callUserName = "";
    private int contact_id;

    public String getCallUserName() {
        return callUserName;
    }

    public int getContact_id() {
        return contact_id;
    }

    public int getIsCallSuccess() {
        return isCallSuccess;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setCallUserName(String callUserName) {
        this.callUserName = callUserName;
    }

    public void setContact_id(int contact_id) {
        this.contact_id = contact_id;
    }

    public void setIsCallSuccess(int isCallSuccess) {
        this.isCallSuccess = isCallSuccess;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }
}
