/*
 * Holds one avatar tag row: an int id, an account string and three etag strings for large, medium
 * and small sizes. Setters assign and return this for chaining. The three etags are separate
 * fields, so updating one size leaves the others unchanged.
 */
package com.huawei.hwmsdk.model.result;

public class DBAvatarTag {
    private String account;
    /**
     * Underscored names such as etag_large carry into the getter and setter names unchanged.
     */
    private String etag_large;
    private String etag_medium;
    private String etag_small;
    private int id;

    public String getAccount() {
        return this.account;
    }

    public String getEtag_large() {
        return this.etag_large;
    }

    public String getEtag_medium() {
        return this.etag_medium;
    }

    public String getEtag_small() {
        return this.etag_small;
    }

    public int getId() {
        return this.id;
    }

    public DBAvatarTag setAccount(String account) {
        this.account = account;
        return this;
    }

    public DBAvatarTag setEtag_large(String etag_large) {
        this.etag_large = etag_large;
        return this;
    }

    public DBAvatarTag setEtag_medium(String etag_medium) {
        this.etag_medium = etag_medium;
        return this;
    }

    public DBAvatarTag setEtag_small(String etag_small) {
        this.etag_small = etag_small;
        return this;
    }

    public DBAvatarTag setId(int id) {
        this.id = id;
        return this;
    }
}
