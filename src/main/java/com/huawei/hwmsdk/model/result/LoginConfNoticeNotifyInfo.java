/*
 * Carries an absolute URL, a task UUID string and a notice sub-event type, each set through a
 * setter that returns this so calls chain.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.NoticeSubEventType;

/**
 * Login conf notice notify info.
 */
public class LoginConfNoticeNotifyInfo {
    private String absoluteUrl;

    private String taskUuid;

    private NoticeSubEventType subEvent;

    public LoginConfNoticeNotifyInfo setAbsoluteUrl(String absoluteUrl) {
        this.absoluteUrl = absoluteUrl;
        return this;
    }

    /**
     * Takes the enum as given; a null sub-event is stored unchanged.
     */
    public LoginConfNoticeNotifyInfo setSubEvent(NoticeSubEventType subEvent) {
        this.subEvent = subEvent;
        return this;
    }

    public LoginConfNoticeNotifyInfo setTaskUuid(String taskUuid) {
        this.taskUuid = taskUuid;
        return this;
    }
}
