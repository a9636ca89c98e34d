/*
 * Carries an int keytype and a string match_value. Nothing here ties a keytype to a value format,
 * and the underscore name is mirrored in the accessor names.
 */
package com.huawei.hwmsdk.model.result;

public class DBMatchInfo {
    private int keytype;
    private String match_value;

    public int getKeytype() {
        return this.keytype;
    }

    public String getMatch_value() {
        return this.match_value;
    }

    public DBMatchInfo setKeytype(int keytype) {
        this.keytype = keytype;
        return this;
    }

    public DBMatchInfo setMatch_value(String match_value) {
        this.match_value = match_value;
        return this;
    }
}
