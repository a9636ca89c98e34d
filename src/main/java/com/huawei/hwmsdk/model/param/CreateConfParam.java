/*
 * A mutable holder for the inputs to create a conference: owner id, a shared ConfCommonParam, a
 * ConfDeviceConfig, a create type and several scalar settings. Fluent setters fill it, each
 * returning this, and getters return the stored values unchanged and unchecked.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.CreateConfType;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;

public class CreateConfParam {
    private String ownerId;

    /**
     * Holds the caller's ConfCommonParam reference, not a copy, so later changes to that object
     * show through this one.
     */
    private ConfCommonParam confCommonParam;

    private ConfDeviceConfig device;

    private String applicationsAttribute;

    /**
     * Int with no range check; an unset instance reports 0.
     */
    private int confLen;

    private boolean forbiddenScreenShots;

    /**
     * Stored as given and 0 when unset; no setter in this class applies it to any other field.
     */
    private int resMultiplier;

    private CreateConfType createType;

    private String openCustomPara;

    public String getApplicationsAttribute() {
        return applicationsAttribute;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public int getConfLen() {
        return confLen;
    }

    public CreateConfType getCreateType() {
        return createType;
    }

    public ConfDeviceConfig getDevice() {
        return device;
    }

    public boolean getForbiddenScreenShots() {
        return forbiddenScreenShots;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getResMultiplier() {
        return resMultiplier;
    }

    /**
     * Setters chain: new CreateConfParam().setOwnerId("u").setConfLen(60) returns one instance
     * with both fields set.
     */
    public CreateConfParam setApplicationsAttribute(String applicationsAttribute) {
        this.applicationsAttribute = applicationsAttribute;
        return this;
    }

    public CreateConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public CreateConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public CreateConfParam setCreateType(CreateConfType createType) {
        this.createType = createType;
        return this;
    }

    public CreateConfParam setDevice(ConfDeviceConfig device) {
        this.device = device;
        return this;
    }

    public CreateConfParam setForbiddenScreenShots(boolean forbiddenScreenShots) {
        this.forbiddenScreenShots = forbiddenScreenShots;
        return this;
    }

    public CreateConfParam setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }

    public CreateConfParam setOwnerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }

    public CreateConfParam setResMultiplier(int resMultiplier) {
        this.resMultiplier = resMultiplier;
        return this;
    }
}
