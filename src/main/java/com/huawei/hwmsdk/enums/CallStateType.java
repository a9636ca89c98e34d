package com.huawei.hwmsdk.enums;

/**
 * STATE_TYPE_BUTT (6) is an explicit invalid state. It is distinct from the null that enumOf
 * returns for codes outside 0 to 6.
 */
public enum CallStateType {
    /**
     * [en]Indicates idle state
     * [cn]呼叫空闲态
     */
    STATE_TYPE_IDLE(0, "[en]Indicates idle state [cn]呼叫空闲态"),

    /**
     * [en]Indicates to income call
     * [cn]呼叫呼入态
     */
    STATE_TYPE_IN(1, "[en]Indicates to income call [cn]呼叫呼入态"),

    /**
     * [en]Indicates Call out state
     * [cn]呼叫呼出态
     */
    STATE_TYPE_OUT(2, "[en]Indicates Call out state [cn]呼叫呼出态"),

    /**
     * [en]Indicates calling state
     * [cn]呼叫通话态
     */
    STATE_TYPE_LIVE(3, "[en]Indicates calling state [cn]呼叫通话态"),

    /**
     * [en]Indicates hold state
     * [cn]呼叫保持态
     */
    STATE_TYPE_HOLD(4, "[en]Indicates hold state [cn]呼叫保持态"),

    /**
     * [en]Indicates end state
     * [cn]呼叫结束态
     */
    STATE_TYPE_END(5, "[en]Indicates end state [cn]呼叫结束态"),

    /**
     * [en]Indicates invalid state
     * [cn]呼叫无效态
     */
    STATE_TYPE_BUTT(6, "[en]Indicates invalid state [cn]呼叫无效态"),
    ;
    private int value;
    private String description;

    CallStateType(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * Linear scan; any code outside 0 to 6 yields null, not STATE_TYPE_BUTT.
     */
    public static CallStateType enumOf(int value) {
        for (CallStateType types : CallStateType.values()) {
            if (types.value == value) {
                return types;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
