/*
 * Holds the values for accepting a conference on top of ExternBaseJoinConfParam: a handle, a video
 * flag and a projection role. Each setter here returns this same object, so the calls can be
 * chained.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ProjectionRole;

public class AcceptConfParam extends ExternBaseJoinConfParam {
    private int confHandle;

    private boolean isVideo;

    /**
     * Null until it is set; setProjectionRole stores whatever it is given, null included.
     */
    private ProjectionRole projectionRole;

    public int getConfHandle() {
        return confHandle;
    }

    public boolean getIsVideo() {
        return isVideo;
    }

    public ProjectionRole getProjectionRole() {
        return projectionRole;
    }

    public AcceptConfParam setConfHandle(int confHandle) {
        this.confHandle = confHandle;
        return this;
    }

    public AcceptConfParam setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
        return this;
    }

    public AcceptConfParam setProjectionRole(ProjectionRole projectionRole) {
        this.projectionRole = projectionRole;
        return this;
    }
}
