/*
 * Collects the changes to apply to a VMR identified by vmrId: its subject, host and guest
 * passwords, who may join, whether guests may start it and whether a waiting room is on. Setters
 * return this for chaining and assign without validation.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;

/**
 * 修改VMR参数结构体
 */
public class ModifyVmrParam {
    private boolean allowGuestStartConf;
    private ConfAllowJoinUserType confAllowJoinUser;
    /**
     * guestPwd and hostPwd are plain String fields returned unchanged by their getters; a null
     * means the setter was never called.
     */
    private String guestPwd;
    private String hostPwd;
    /**
     * Booleans here default to false, so an unset waiting-room or guest-start flag reads as false.
     */
    private boolean isOpenWaitingRoom;
    private String subject;
    private String vmrId;

    public boolean getAllowGuestStartConf() {
        return this.allowGuestStartConf;
    }

    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return this.confAllowJoinUser;
    }

    public String getGuestPwd() {
        return this.guestPwd;
    }

    public String getHostPwd() {
        return this.hostPwd;
    }

    public boolean getIsOpenWaitingRoom() {
        return this.isOpenWaitingRoom;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getVmrId() {
        return this.vmrId;
    }

    public ModifyVmrParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    public ModifyVmrParam setConfAllowJoinUser(ConfAllowJoinUserType confAllowJoinUser) {
        this.confAllowJoinUser = confAllowJoinUser;
        return this;
    }

    public ModifyVmrParam setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public ModifyVmrParam setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public ModifyVmrParam setIsOpenWaitingRoom(boolean isOpenWaitingRoom) {
        this.isOpenWaitingRoom = isOpenWaitingRoom;
        return this;
    }

    public ModifyVmrParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ModifyVmrParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }
}
