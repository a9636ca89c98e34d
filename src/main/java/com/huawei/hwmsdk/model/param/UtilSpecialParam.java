/*
 * Holds an event ID with three single arguments plus a combined args string; setters chain, and
 * only args can be read back.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Util special param.
 */
public class UtilSpecialParam {
    private String eventId;

    private String arg1;

    private String arg2;

    private String arg3;

    /**
     * Independent of arg1 to arg3; nothing here builds it from them or splits it into them.
     */
    private String args;

    public String getArgs() {
        return args;
    }

    public UtilSpecialParam setArg1(String arg1) {
        this.arg1 = arg1;
        return this;
    }

    public UtilSpecialParam setArg2(String arg2) {
        this.arg2 = arg2;
        return this;
    }

    public UtilSpecialParam setArg3(String arg3) {
        this.arg3 = arg3;
        return this;
    }

    public UtilSpecialParam setArgs(String args) {
        this.args = args;
        return this;
    }

    public UtilSpecialParam setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }
}
