/*
 * Wraps a single text string, set through a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class RandomText {
    private String text;

    public String getText() {
        return this.text;
    }

    public RandomText setText(String text) {
        this.text = text;
        return this;
    }
}
