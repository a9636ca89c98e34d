/*
 * Groups one name with two alias strings in a chained-setter bean. All three start as null, and
 * the setters store any string they are given, including an empty string or null.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 名字信息
 */
public class NameInfo {

    private String name;        // 名字

    private String aliasCN;     // 中文名字

    private String aliasEN;     // 英文名字

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public String getName() {
        return name;
    }

    public NameInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public NameInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public NameInfo setName(String name) {
        this.name = name;
        return this;
    }
}
