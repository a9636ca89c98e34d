/*
 * Holds one applicant's corporate membership request: who was invited and to which department, the
 * request status, contact and description, and who reviewed it and when. Each field is set and
 * read through plain accessors. The copy constructor duplicates every field. toString builds a log
 * line in which the personal fields are masked.
 */
package com.huawei.cloudlink.adminreview.model;

import androidx.annotation.NonNull;

import com.huawei.hwmsdk.enums.CorpApplicantStatus;

import unnamed.ActivityNavigator;
import unnamed.BaseModel;

public class ReviewDetailModel extends BaseModel {
    private String id;

    private String inviteeName;

    private String deptFullName;

    private CorpApplicantStatus status;

    private String inviteeContact;

    private long applicationTime;

    private String description;

    private String auditor;

    private long auditTime;

    private String inviterName;

    public ReviewDetailModel() {
    }

    /**
     * Copies every field of model, which must not be null. Object fields end up referring to the
     * same instances as the source. A later setter call on either model replaces only that model's
     * reference, so it does not affect the other.
     */
    public ReviewDetailModel(@NonNull ReviewDetailModel model) {
        this.id = model.id;
        this.inviteeName = model.inviteeName;
        this.deptFullName = model.deptFullName;
        this.status = model.status;
        this.inviteeContact = model.inviteeContact;
        this.applicationTime = model.applicationTime;
        this.description = model.description;
        this.auditor = model.auditor;
        this.auditTime = model.auditTime;
        this.inviterName = model.inviterName;
    }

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

    public String getDescription() {
        return description;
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

    public void setApplicationTime(long applicationTime) {
        this.applicationTime = applicationTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setDeptFullName(String deptFullName) {
        this.deptFullName = deptFullName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteeContact(String inviteeContact) {
        this.inviteeContact = inviteeContact;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public void setStatus(CorpApplicantStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The log label reads ApplicantItemContentModel rather than the class name. Invitee name,
        // invitee contact, auditor and inviter name pass through ActivityNavigator.mask. Id,
        // department, status, description and both times are printed as they are.
        return "ApplicantItemContentModel{" +
            "id='" + id + '\'' +
            ", inviteeName='" + ActivityNavigator.mask(inviteeName) + '\'' +
            ", deptFullName='" + deptFullName + '\'' +
            ", status=" + status +
            ", inviteeContact='" + ActivityNavigator.mask(inviteeContact) + '\'' +
            ", applicationTime='" + applicationTime + '\'' +
            ", description='" + description + '\'' +
            ", auditor='" + ActivityNavigator.mask(auditor) + '\'' +
            ", auditTime='" + auditTime + '\'' +
            ", inviterName='" + ActivityNavigator.mask(inviterName) + '\'' +
            '}';
    }
}
