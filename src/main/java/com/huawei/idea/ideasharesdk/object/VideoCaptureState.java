package com.huawei.idea.ideasharesdk.object;

/**
 * Whether the room device is ready to receive the shared video (XML).
 */
public class VideoCaptureState {
    private boolean ready;

    public boolean isReady() {
        return ready;
    }
}
