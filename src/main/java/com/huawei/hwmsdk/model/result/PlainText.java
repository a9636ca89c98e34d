/*
 * Wraps one text string. The setter stores it unchanged and returns this.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 扩息信息
 */
public class PlainText {

    private String text;

    public String getText() {
        return text;
    }

    public PlainText setText(String text) {
        this.text = text;
        return this;
    }
}
