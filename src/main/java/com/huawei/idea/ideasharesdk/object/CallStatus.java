package com.huawei.idea.ideasharesdk.object;

/**
 * Whether the room device is in a call.
 */
public enum CallStatus {
    IDLE,
    CALLING
}
