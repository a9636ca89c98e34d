/*
 * Read-only vote settings: whether voting is enabled, whether a vote exists, and the page URL,
 * each with a getter only.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Vote info.
 */
public class VoteInfo {
    private boolean voteEnable;

    private String pageUrl;

    private boolean hasVote;

    public boolean getHasVote() {
        return hasVote;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean getVoteEnable() {
        return voteEnable;
    }
}
