/*
 * Codes 0 to 3 for which users may call into a conference, from all users to invited users only;
 * getValue and enumOf convert between constant and code.
 */
package com.huawei.hwmsdk.enums;

public enum CallInRestrictionType {
    /**
     * [en]All user
     * [cn]所有用户
     */
    RESTRICTION_CALL_IN_ALL(0, "[en]All user [cn]所有用户"),

    /**
     * [en]Non-anonymouse user
     * [cn]非匿名用户
     */
    RESTRICTION_CALL_IN_NON_ANONYMOUSE(1, "[en]Non-anonymouse user [cn]非匿名用户"),

    /**
     * [en]Company user
     * [cn]企业内用户
     */
    RESTRICTION_CALL_IN_COMPANY(2, "[en]Company user [cn]企业内用户"),

    /**
     * [en]Invited user
     * [cn]被邀请用户
     */
    RESTRICTION_CALL_IN_INVITED(3, "[en]Invited user [cn]被邀请用户"),
    ;
    private int value;
    private String description;

    CallInRestrictionType(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * Returns the first constant whose value matches, or null when none does; enumOf(2) gives
     * RESTRICTION_CALL_IN_COMPANY and enumOf(4) gives null.
     */
    public static CallInRestrictionType enumOf(int value) {
        for (CallInRestrictionType types : CallInRestrictionType.values()) {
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
