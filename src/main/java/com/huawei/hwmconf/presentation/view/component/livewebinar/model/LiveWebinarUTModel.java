/*
 * Gson-mapped record of one live-webinar upstream event: session id, stream type, stop reason,
 * error code and elapsed time. Each SerializedName key equals its field name. The numeric fields
 * read 0 until set and the strings read null.
 */
package com.huawei.hwmconf.presentation.view.component.livewebinar.model;

import com.google.gson.annotations.SerializedName;
import unnamed.BaseModel;

/**
 * 直播UT模型
 */
public class LiveWebinarUTModel extends BaseModel {
    /**
     * 直播会话ID
     */
    @SerializedName("liveWebinarSession")
    private String liveWebinarSession;

    /**
     * 直播上行视频流类型
     */
    @SerializedName("streamType")
    private String streamType;

    /**
     * 直播上行操作停止原因
     */
    @SerializedName("reason")
    private int reason;

    /**
     * 直播上行错误码
     */
    @SerializedName("errorCode")
    private int errorCode;

    /**
     * 直播上行操作耗时
     */
    @SerializedName("costTime")
    private long costTime;

    public long getCostTime() {
        return costTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLiveWebinarSession() {
        return liveWebinarSession;
    }

    public int getReason() {
        return reason;
    }

    public String getStreamType() {
        return streamType;
    }

    /**
     * Setters store values as given with no range check, so a negative costTime or errorCode
     * passes through unchanged.
     */
    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setLiveWebinarSession(String liveWebinarSession) {
        this.liveWebinarSession = liveWebinarSession;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }
}
