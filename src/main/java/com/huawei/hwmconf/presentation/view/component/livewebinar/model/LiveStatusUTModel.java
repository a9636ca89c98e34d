package com.huawei.hwmconf.presentation.view.component.livewebinar.model;

import unnamed.AltName;
import unnamed.BaseModel;

/**
 * 直播状态UT模型
 */
public class LiveStatusUTModel extends BaseModel {

    /**
     * 直播会话ID
     */
    @AltName("liveWebinarSession")
    private String liveWebinarSession;

    /**
     * 直播状态
     */
    @AltName("status")
    private String status;

    /**
     * 直播上行视频流类型
     */
    @AltName("streamType")
    private String streamType;


    /**
     * All three fields are strings that stay null until their setters are called. The AltName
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
