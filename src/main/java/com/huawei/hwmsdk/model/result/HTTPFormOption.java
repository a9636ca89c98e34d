/*
 * Holds one key and content pair for an HTTP form; both strings are stored as given and start
 * null, and the setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * HTTPFormOption
 */
public class HTTPFormOption {
    private String key;
    private String content;

    public String getContent() {
        return content;
    }

    public String getKey() {
        return key;
    }

    public HTTPFormOption setContent(String content) {
        this.content = content;
        return this;
    }

    public HTTPFormOption setKey(String key) {
        this.key = key;
        return this;
    }
}
