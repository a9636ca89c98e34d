package com.huawei.idea.ideasharesdk.object;

/**
 * Whether sharing may use the GPU.
 */
public enum GpuAcceleration {
    CLOSE,
    OPEN
}
