/*
 * Pairs an int id with a string key and a string value. The setters return this for chaining, and
 * nothing checks that strkey is non-null or unique.
 */
package com.huawei.hwmsdk.model.result;

public class DBKeyValue {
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

    public DBKeyValue setId(int id) {
        this.id = id;
        return this;
    }

    public DBKeyValue setStrkey(String strkey) {
        this.strkey = strkey;
        return this;
    }

    public DBKeyValue setStrvalue(String strvalue) {
        this.strvalue = strvalue;
        return this;
    }
}
