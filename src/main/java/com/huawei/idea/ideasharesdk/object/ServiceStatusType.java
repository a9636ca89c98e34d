/*
 * Single-bit service flags, so projection, BYOM and mirror can all be set in one int, for example
 * 7.
 */
package com.huawei.idea.ideasharesdk.object;

public interface ServiceStatusType {
    int SERVICE_PROJECTION = 0x00000001;
    int SERVICE_BYOM = 0x00000002;
    int SERVICE_MIRROR = 0x00000004;
}
