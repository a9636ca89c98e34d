/*
 * Wraps one text string, null until set, with a setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

public class CipherText {
    private String text;

    public String getText() {
        return text;
    }

    public CipherText setText(String text) {
        this.text = text;
        return this;
    }
}
