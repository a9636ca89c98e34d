/*
 * Wraps one string value, strvalue, with a getter and a chaining setter.
 */
package com.huawei.hwmsdk.model.result;

public class DBSalt {
    private String strvalue;

    public String getStrvalue() {
        return this.strvalue;
    }

    public DBSalt setStrvalue(String strvalue) {
        this.strvalue = strvalue;
        return this;
    }
}
