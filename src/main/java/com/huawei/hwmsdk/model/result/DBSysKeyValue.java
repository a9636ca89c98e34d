/*
 * Has the same id, key and value shape as DBKeyValue but is a distinct type, so one cannot be
 * passed where the other is expected. The setters return this.
 */
package com.huawei.hwmsdk.model.result;

public class DBSysKeyValue {
    private int id;
    private String strkey;
    private String strvalue;

    public int getId() {
        return this.id;
    }

    public String getStrkey() {
        return this.strkey;
    }

    public String getStrvalue() {
        return this.strvalue;
    }

    public DBSysKeyValue setId(int id) {
        this.id = id;
        return this;
    }

    public DBSysKeyValue setStrkey(String strkey) {
        this.strkey = strkey;
        return this;
    }

    public DBSysKeyValue setStrvalue(String strvalue) {
        this.strvalue = strvalue;
        return this;
    }
}
