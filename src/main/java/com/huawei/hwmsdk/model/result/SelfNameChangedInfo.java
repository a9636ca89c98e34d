/*
 * Carries a name with aliasEN and aliasCN plus the isChangedByOther flag. The strings read null
 * and the flag false until set, and the setters chain by returning this.
 */
package com.huawei.hwmsdk.model.result;

public class SelfNameChangedInfo {
    private String aliasEN;

    private String aliasCN;

    private String name;

    private boolean isChangedByOther;

    public String getAliasEN() {
        return aliasEN;
    }

    public String getAliasCN() {
        return aliasCN;
    }

    public String getName() {
        return name;
    }

    public boolean getIsChangedByOther() {
        return isChangedByOther;
    }

    public SelfNameChangedInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public SelfNameChangedInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public SelfNameChangedInfo setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * The parameter is changedByOther but it sets isChangedByOther; passing false leaves the field
     * false, the same as never calling this setter.
     */
    public SelfNameChangedInfo setIsChangedByOther(boolean changedByOther) {
        this.isChangedByOther = changedByOther;
        return this;
    }
}
