/*
 * Extends the shared join options with a conference password, a random value, a flag for ending an
 * existing conflicting conference, and a projection role. Its own setters return
 * JoinConfByIdParam, while the inherited ones return the base type. A chain therefore calls these
 * first, as in setConfPassword(p).setConfId(id).
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ProjectionRole;

public class JoinConfByIdParam extends ExternBaseJoinConfParam {
    /**
     * 入会密码
     */
    private String confPassword;

    /**
     * 随机密码
     */
    private String confRandom;

    /**
     * 是否结束已存在会议
     */
    private boolean isStopConflictConf;

    /**
     * 投影角色
     */
    private ProjectionRole projectionRole;


    public String getConfPassword() {
        return confPassword;
    }

    public String getConfRandom() {
        return confRandom;
    }

    public boolean getIsStopConflictConf() {
        return isStopConflictConf;
    }

    public ProjectionRole getProjectionRole() {
        return projectionRole;
    }

    public JoinConfByIdParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public JoinConfByIdParam setConfRandom(String confRandom) {
        this.confRandom = confRandom;
        return this;
    }

    /**
     * Only records the flag, which is false when not set.
     */
    public JoinConfByIdParam setIsStopConflictConf(boolean isStopConflictConf) {
        this.isStopConflictConf = isStopConflictConf;
        return this;
    }

    public JoinConfByIdParam setProjectionRole(ProjectionRole projectionRole) {
        this.projectionRole = projectionRole;
        return this;
    }
}
