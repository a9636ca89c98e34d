package com.huawei.hwmfoundation.hook.model;

/**
 * One reported call of a hooked API: its name, as "Class_method"
 */
public class Api {
    private final String apiName;

    /**
     * The arguments are not kept: reports carry only the name.
     */
    public Api(String apiName, Object[] args) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }
}
