/*
 * Read-only holder of one invitation link string, null on a new instance.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Invitation code info.
 */
public class InvitationCodeInfo {
    private String invitationLink;

    public String getInvitationLink() {
        return invitationLink;
    }
}
