package com.huawei.hwmbiz.state;

/**
 * Sticky event: the enterprise of the signed-in user.
 */
public class CorpIdState {
    private final String corpId;

    public CorpIdState(String corpId) {
        this.corpId = corpId;
    }

    public String getCorpId() {
        return corpId;
    }
}
