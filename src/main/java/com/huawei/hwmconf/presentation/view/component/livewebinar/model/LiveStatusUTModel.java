package com.huawei.hwmconf.presentation.view.component.livewebinar.model;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * 直播状态UT模型
 */
public class LiveStatusUTModel extends BaseModel {

    /**
     * 直播会话ID
     */
    @SerializedName("liveWebinarSession")
    private String liveWebinarSession;

    /**
     * 直播状态
     */
    @SerializedName("status")
    private String status;

    /**
     * 直播上行视频流类型
     */
    @SerializedName("streamType")
    private String streamType;


    /**
     * All three fields are strings that stay null until their setters are called. The SerializedName
     * values match the field names.
     */
    public String getLiveWebinarSession() {
        return liveWebinarSession;
    }

    public String getStatus() {
        return status;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setLiveWebinarSession(String liveWebinarSession) {
        this.liveWebinarSession = liveWebinarSession;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }
}
