/*
 * Pairs a result string with an AccessAddrType. type stays null when the object is built with the
 * one-argument constructor. The setters replace either field, and toString prints both.
 */
package com.huawei.hwmbiz;

import com.huawei.hwmsdk.enums.AccessAddrType;

import unnamed.BaseModel;

public class GenerateProxyResult extends BaseModel {
    private String result;
    private AccessAddrType type;

    public GenerateProxyResult(String result) {
        this.result = result;
    }

    public GenerateProxyResult(String result, AccessAddrType type) {
        this.result = result;
        this.type = type;
    }

    public String getResult() {
        return this.result;
    }

    public AccessAddrType getType() {
        return this.type;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setType(AccessAddrType accessAddrType) {
        this.type = accessAddrType;
    }

    @Override
    public String toString() {
        return "GenerateProxyResult{result='" + this.result + "', type=" + this.type + '}';
    }
}
