/*
 * Wraps a single text string; setText returns this for chaining, and getText returns null until a
 * value is set.
 */
package com.huawei.hwmsdk.model.result;

/**
 * DerivedKey
 */
public class DerivedKey {
    private String text;

    public String getText() {
        return text;
    }

    public DerivedKey setText(String text) {
        this.text = text;
        return this;
    }
}
