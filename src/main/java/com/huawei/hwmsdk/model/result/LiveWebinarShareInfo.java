/*
 * Holds the current sharing state: a flag, a sharer name and an int id. Setters chain, and getters
 * return stored values.
 */
package com.huawei.hwmsdk.model.result;

public class LiveWebinarShareInfo {
    /**
     * 是否正在共享
     */
    private boolean isInSharing;

    /**
     * 共享方名称
     */
    private String shareName;

    /**
     * 共享端ID
     */
    private int userId;

    public boolean getIsInSharing() {
        return isInSharing;
    }

    public String getShareName() {
        return shareName;
    }

    public int getUserId() {
        return userId;
    }

    public LiveWebinarShareInfo setIsInSharing(boolean isInSharing) {
        this.isInSharing = isInSharing;
        return this;
    }

    public LiveWebinarShareInfo setShareName(String shareName) {
        this.shareName = shareName;
        return this;
    }

    /**
     * The id is an int here, not a string as in other records in this package, and it reads 0
     * until set.
     */
    public LiveWebinarShareInfo setUserId(int userId) {
        this.userId = userId;
        return this;
    }
}
