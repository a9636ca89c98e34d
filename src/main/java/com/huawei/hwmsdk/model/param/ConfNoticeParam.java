/*
 * Records one notice event report: app version and OS name strings, a report time, a task version,
 * a sub-event type and a survey confirm result. Setters assign one field each and return this
 * object, so a report can be built in one chained call. None of them checks its argument.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.NoticeSubEventType;
import com.huawei.hwmsdk.enums.SurveySubmitType;

public class ConfNoticeParam {
    private String appVersion;

    private SurveySubmitType confirmResult;

    private String osName;

    /**
     * A long stored as given. The class does not fill it with the current time, so it stays 0
     * unless setReportTime is called.
     */
    private long reportTime;

    private NoticeSubEventType subEvent;

    private String taskVer;

    public String getAppVersion() {
        return appVersion;
    }

    public SurveySubmitType getConfirmResult() {
        return confirmResult;
    }

    public String getOsName() {
        return osName;
    }

    public long getReportTime() {
        return reportTime;
    }

    public NoticeSubEventType getSubEvent() {
        return subEvent;
    }

    public String getTaskVer() {
        return taskVer;
    }

    public ConfNoticeParam setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public ConfNoticeParam setConfirmResult(SurveySubmitType confirmResult) {
        this.confirmResult = confirmResult;
        return this;
    }

    public ConfNoticeParam setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public ConfNoticeParam setReportTime(long reportTime) {
        this.reportTime = reportTime;
        return this;
    }

    public ConfNoticeParam setSubEvent(NoticeSubEventType subEvent) {
        this.subEvent = subEvent;
        return this;
    }

    public ConfNoticeParam setTaskVer(String taskVer) {
        this.taskVer = taskVer;
        return this;
    }
}
