/*
 * Holds the four values of a conference notice notification: a URL string, an expiry value, a
 * sub-event enum and a task id string. Each setter stores its argument unchanged and returns the
 * same instance so calls can be chained. Nothing is checked, and unset fields stay null or zero.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.NoticeSubEventType;

public class ConfNoticeNotifyInfo {
    private String absoluteUrl;
    /**
     * Stays 0 until setExpireTime is called; the value is stored as given, with no unit
     * conversion.
     */
    private long expireTime;
    private NoticeSubEventType subEvent;
    private String taskUuid;

    public String getAbsoluteUrl() {
        return this.absoluteUrl;
    }

    public long getExpireTime() {
        return this.expireTime;
    }

    public NoticeSubEventType getSubEvent() {
        return this.subEvent;
    }

    public String getTaskUuid() {
        return this.taskUuid;
    }

    public ConfNoticeNotifyInfo setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
        return this;
    }

    public ConfNoticeNotifyInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public ConfNoticeNotifyInfo setSubEvent(NoticeSubEventType subEvent) {
        this.subEvent = subEvent;
        return this;
    }

    public ConfNoticeNotifyInfo setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
        return this;
    }
}
