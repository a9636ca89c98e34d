/*
 * Serializable record of cast authorisation settings: a control type and an auth value each for
 * mirroring and for projection. The two HasAuth methods read the auth values by masking them with
 * CastAuthType bits. The control types are only stored and returned. Because every field is an
 * int, the copy constructor gives an independent snapshot.
 */
package com.huawei.idea.ideasharesdk.object;

import java.io.Serializable;

public class ShareAppCastAuthInfo implements Serializable {
    private int mirrorControlType;
    private int projectionControlType;
    private int mirrorAuthValue;
    private int projectionAuthValue;

    public int getMirrorAuthValue() {
        return mirrorAuthValue;
    }

    public int getMirrorControlType() {
        return mirrorControlType;
    }

    public int getProjectionAuthValue() {
        return projectionAuthValue;
    }

    public int getProjectionControlType() {
        return projectionControlType;
    }

    /**
     * True when the AUTH_MIRROR bit 0x01 is set: a mirrorAuthValue of 5 gives true and 2 gives
     * false; mirrorControlType is not consulted.
     */
    public boolean isMirrorControlHasAuth() {
        return (mirrorAuthValue & CastAuthType.AUTH_MIRROR) > 0;
    }

    /**
     * Tests the AUTH_PROJECTION bit 0x02 of projectionAuthValue: 3 gives true and 4 gives false.
     */
    public boolean isProjectionHasAuth() {
        return (projectionAuthValue & CastAuthType.AUTH_PROJECTION) > 0;
    }

    public void setMirrorAuthValue(int mirrorAuthValue) {
        this.mirrorAuthValue = mirrorAuthValue;
    }

    public void setMirrorControlType(int mirrorControlType) {
        this.mirrorControlType = mirrorControlType;
    }

    public void setProjectionAuthValue(int projectionAuthValue) {
        this.projectionAuthValue = projectionAuthValue;
    }

    public void setProjectionControlType(int projectionControlType) {
        this.projectionControlType = projectionControlType;
    }

    @Override
    public String toString() {
        return "ShareAppCastAuthInfo"
                + "{"
                + "mirrorcontroltype=" + mirrorControlType
                + ", projectioncontroltype=" + projectionControlType
                + ", mirrorauthvalue=" + mirrorAuthValue
                + ", projectionauthvalue=" + projectionAuthValue
                + '}';
    }

    public ShareAppCastAuthInfo() {
    }

    /**
     * Copies the four ints field by field; passing null throws NullPointerException.
     */
    public ShareAppCastAuthInfo(ShareAppCastAuthInfo shareAppCastAuthInfo) {
        this.mirrorControlType = shareAppCastAuthInfo.mirrorControlType;
        this.projectionControlType = shareAppCastAuthInfo.projectionControlType;
        this.mirrorAuthValue = shareAppCastAuthInfo.mirrorAuthValue;
        this.projectionAuthValue = shareAppCastAuthInfo.projectionAuthValue;
    }
}
