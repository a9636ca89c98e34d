/*
 * Carries the outcome of creating a conference: its id, media and server type, the caller's role,
 * access number, subject, scheduler name, times, passwords and guest join link. It is filled
 * through setters that store each argument unchanged and return this for chaining. Matching
 * getters read the values back with no conversion.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;

/**
 * 创建会议返回结果
 */
public class CreateCommonConfResult {

    /**
     * Every field is a reference, so a getter returns null for any value that was never set.
     */
    private String confId;

    private ConfMediaType confMediaType;

    private ConfServerType confServerType;

    private ConfRole confRole;

    private String accessNumber;

    private String confSubject;

    private String schedUserName;

    /**
     * Times are plain strings; nothing parses them or requires the start to come before the end.
     */
    private String startTime;

    private String endTime;

    private String guestPwd;

    private String hostPwd;

    private String guestJoinUri;

    /**
     * Empty constructor; the result is populated afterwards through the setters.
     */
    public CreateCommonConfResult() {
    }

    public String getConfId() {
        return confId;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfServerType getConfServerType() {
        return confServerType;
    }

    public ConfRole getConfRole() {
        return confRole;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public String getSchedUserName() {
        return schedUserName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    /**
     * Setters return the same instance, so a result can be built in one chained expression; no
     * argument is checked.
     */
    public CreateCommonConfResult setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public CreateCommonConfResult setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public CreateCommonConfResult setConfServerType(ConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public CreateCommonConfResult setConfRole(ConfRole confRole) {
        this.confRole = confRole;
        return this;
    }

    public CreateCommonConfResult setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public CreateCommonConfResult setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public CreateCommonConfResult setSchedUserName(String schedUserName) {
        this.schedUserName = schedUserName;
        return this;
    }

    public CreateCommonConfResult setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public CreateCommonConfResult setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public CreateCommonConfResult setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public CreateCommonConfResult setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    /**
     * Only a guest join link is carried; this class has no host counterpart.
     */
    public CreateCommonConfResult setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }
}
