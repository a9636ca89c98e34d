/*
 * Read-only record of one corporate applicant: id, status, invitee name and contact, department
 * full name, inviter, description, auditor, and two long times for application and audit. All
 * fields have getters only.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CorpApplicantStatus;

/**
 * Corp applicant user detail.
 */
public class CorpApplicantUserDetail {
    private String id;

    private CorpApplicantStatus status;

    private String inviteeName;

    private String deptFullName;

    private String inviteeContact;

    /**
     * Both times are primitive longs, so a time that was never filled in reads 0 rather than null,
     * and callers cannot tell a missing time from a zero time.
     */
    private long applicationTime;

    private String descript;

    private String auditor;

    private String inviterName;

    private long auditTime;

    public long getApplicationTime() {
        return applicationTime;
    }

    public long getAuditTime() {
        return auditTime;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getDeptFullName() {
        return deptFullName;
    }

    public String getDescript() {
        return descript;
    }

    public String getId() {
        return id;
    }

    public String getInviteeContact() {
        return inviteeContact;
    }

    public String getInviteeName() {
        return inviteeName;
    }

    public String getInviterName() {
        return inviterName;
    }

    public CorpApplicantStatus getStatus() {
        return status;
    }
}
