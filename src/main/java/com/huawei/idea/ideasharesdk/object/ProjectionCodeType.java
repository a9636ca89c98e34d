package com.huawei.idea.ideasharesdk.object;

/**
 * Where a projection code came from: typed by the user, or heard by the ultrasound scan.
 */
public enum ProjectionCodeType {
    NORMAL_CODE,
    ULTRASOUND_CODE
}
