/*
 * Carries a breakout name, a person's name with two alias strings, and an SDKERR result in a bean
 * whose setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.SDKERR;

public class MoveBreakoutConfAttendeeNotifyInfo {

    private String breakoutName;
    private String aliasCN;
    private String name;
    private String aliasEN;
    /**
     * result is an enum reference rather than an int, so it has no numeric default and reads null
     * until setResult is called. A reader must check for null before comparing it.
     */
    private SDKERR result;

    public String getAliasCN() {
        return aliasCN;
    }

    public String getAliasEN() {
        return aliasEN;
    }

    public String getBreakoutName() {
        return breakoutName;
    }

    public String getName() {
        return name;
    }

    public SDKERR getResult() {
        return result;
    }

    public MoveBreakoutConfAttendeeNotifyInfo setAliasCN(String aliasCN) {
        this.aliasCN = aliasCN;
        return this;
    }

    public MoveBreakoutConfAttendeeNotifyInfo setAliasEN(String aliasEN) {
        this.aliasEN = aliasEN;
        return this;
    }

    public MoveBreakoutConfAttendeeNotifyInfo setBreakoutName(String breakoutName) {
        this.breakoutName = breakoutName;
        return this;
    }

    public MoveBreakoutConfAttendeeNotifyInfo setName(String name) {
        this.name = name;
        return this;
    }

    public MoveBreakoutConfAttendeeNotifyInfo setResult(SDKERR result) {
        this.result = result;
        return this;
    }
}
