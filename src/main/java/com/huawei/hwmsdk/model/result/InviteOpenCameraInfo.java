/*
 * Holds one camera invitation: the inviter's user id, the reason as an InviteOpenCameraReason, and
 * an isOpen flag. Setters return this for chaining and store values unchecked.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.InviteOpenCameraReason;

public class InviteOpenCameraInfo {
    /**
     * Stays null until setInviteReason is called, while inviterUserId reads 0 and isOpen reads
     * false.
     */
    private InviteOpenCameraReason inviteReason;
    private int inviterUserId;
    private boolean isOpen;

    public InviteOpenCameraReason getInviteReason() {
        return this.inviteReason;
    }

    public int getInviterUserId() {
        return this.inviterUserId;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public InviteOpenCameraInfo setInviteReason(InviteOpenCameraReason inviteReason) {
        this.inviteReason = inviteReason;
        return this;
    }

    public InviteOpenCameraInfo setInviterUserId(int inviterUserId) {
        this.inviterUserId = inviterUserId;
        return this;
    }

    public InviteOpenCameraInfo setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
        return this;
    }
}
