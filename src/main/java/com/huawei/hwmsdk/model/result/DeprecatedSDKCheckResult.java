/*
 * Carries the outcome of a deprecated-SDK check as a DeprecatedSDKPolicy, an int frequency and a
 * description in two languages. Each value is set through a chained setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy;

/**
 * DeprecatedSDKCheckResult
 */
public class DeprecatedSDKCheckResult {
    private DeprecatedSDKPolicy policy;
    private int frequency;
    /**
     * The English and Chinese descriptions are independent strings, and either is null if its
     * setter was never called, so picking one by locale may yield null.
     */
    private String descriptionEn;
    private String descriptionZh;

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionZh() {
        return descriptionZh;
    }

    public int getFrequency() {
        return frequency;
    }

    public DeprecatedSDKPolicy getPolicy() {
        return policy;
    }

    public DeprecatedSDKCheckResult setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
        return this;
    }

    public DeprecatedSDKCheckResult setDescriptionZh(String descriptionZh) {
        this.descriptionZh = descriptionZh;
        return this;
    }

    public DeprecatedSDKCheckResult setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }

    public DeprecatedSDKCheckResult setPolicy(DeprecatedSDKPolicy policy) {
        this.policy = policy;
        return this;
    }
}
