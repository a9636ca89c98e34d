package com.huawei.idea.ideasharesdk.object;

/**
 * Sent by the room device (XML) when its mirror control state changes.
 */
public class ChangeMirrorControlStatus {
    private int changedstatus;

    public int getChangedstatus() {
        return changedstatus;
    }
}
