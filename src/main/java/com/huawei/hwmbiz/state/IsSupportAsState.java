package com.huawei.hwmbiz.state;

/**
 * Sticky event: whether the server supports its application server.
 */
public class IsSupportAsState {
    private final boolean supportAs;

    public IsSupportAsState(boolean supportAs) {
        this.supportAs = supportAs;
    }

    public boolean isSupportAs() {
        return supportAs;
    }
}
