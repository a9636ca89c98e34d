/*
 * Sequential permission codes 0, 1 and 2, not bit flags, so only one applies at a time.
 */
package com.huawei.idea.ideasharesdk.object;

public interface ProjectionControlType {
    int PROJECTION_PERMISSION_ALLOW = 0;
    int PROJECTION_PERMISSION_AUTH = 1;
    int PROJECTION_PERMISSION_PROHIBITED = 2;
}
