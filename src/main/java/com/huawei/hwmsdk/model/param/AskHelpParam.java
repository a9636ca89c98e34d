/*
 * Describes one request for help as seven strings plus an AskHelpType, each held in its own field
 * with no link to the others. Every setter stores its argument as given, performs no check and
 * returns this object, so the request can be built in one chained expression. Any field never set
 * reads back as null.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.AskHelpType;

public class AskHelpParam {
    private String askFromBreakoutName;

    /**
     * The CN and EN aliases are separate fields; setting one leaves the other unchanged.
     */
    private String askerAliasCN;

    private String askerAliasEN;

    private String askerBreakoutId;

    private String askerName;

    /**
     * Kept as a string, so any formatting or leading characters survive exactly as given.
     */
    private String callNumber;

    private String userAgent;

    /**
     * Declared after the string fields but set and read like them; null until setAskHelpType is
     * called.
     */
    private AskHelpType askHelpType;

    public String getAskFromBreakoutName() {
        return askFromBreakoutName;
    }

    public AskHelpType getAskHelpType() {
        return askHelpType;
    }

    public String getAskerAliasCN() {
        return askerAliasCN;
    }

    public String getAskerAliasEN() {
        return askerAliasEN;
    }

    public String getAskerBreakoutId() {
        return askerBreakoutId;
    }

    public String getAskerName() {
        return askerName;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public AskHelpParam setAskFromBreakoutName(String askFromBreakoutName) {
        this.askFromBreakoutName = askFromBreakoutName;
        return this;
    }

    public AskHelpParam setAskHelpType(AskHelpType askHelpType) {
        this.askHelpType = askHelpType;
        return this;
    }

    public AskHelpParam setAskerAliasCN(String askerAliasCN) {
        this.askerAliasCN = askerAliasCN;
        return this;
    }

    public AskHelpParam setAskerAliasEN(String askerAliasEN) {
        this.askerAliasEN = askerAliasEN;
        return this;
    }

    public AskHelpParam setAskerBreakoutId(String askerBreakoutId) {
        this.askerBreakoutId = askerBreakoutId;
        return this;
    }

    public AskHelpParam setAskerName(String askerName) {
        this.askerName = askerName;
        return this;
    }

    public AskHelpParam setCallNumber(String callNumber) {
        this.callNumber = callNumber;
        return this;
    }

    public AskHelpParam setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }
}
