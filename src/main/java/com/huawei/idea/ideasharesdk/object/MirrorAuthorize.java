package com.huawei.idea.ideasharesdk.object;

/**
 * The room device's answer to a mirror control request (XML): 0 or 1.
 */
public class MirrorAuthorize {
    private int mirrorAuthorizeResult;

    public int getMirrorAuthorizeResult() {
        return mirrorAuthorizeResult;
    }
}
