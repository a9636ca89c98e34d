/*
 * Converts secondary-dialing content codes 0 to 11 between int and enum form: 0 to 9 are the digit
 * keys with code equal to the digit, 10 is star and 11 is pound.
 */
package com.huawei.hwmsdk.enums;

public enum SecondaryDialingContent {
    DIAL_CONTENT_ZERO(0,  " TODO "),
    DIAL_CONTENT_ONE(1,  " TODO "),
    DIAL_CONTENT_TWO(2,  " TODO "),
    DIAL_CONTENT_THREE(3, " TODO "),
    DIAL_CONTENT_FOUR(4, " TODO "),
    DIAL_CONTENT_FIVE(5, " TODO "),
    DIAL_CONTENT_SIX(6, " TODO "),
    DIAL_CONTENT_SEVEN(7, " TODO "),
    DIAL_CONTENT_EIGHT(8, " TODO "),
    DIAL_CONTENT_NINE(9, " TODO "),
    DIAL_CONTENT_STAR(10, " TODO "),
    DIAL_CONTENT_POUND(11, " TODO ");

    private int value;
    private String description;

    SecondaryDialingContent(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * For example enumOf(7) returns DIAL_CONTENT_SEVEN and enumOf(11) returns DIAL_CONTENT_POUND,
     * while 12 or above returns null.
     */
    public static SecondaryDialingContent enumOf(int value){
        for(SecondaryDialingContent e : SecondaryDialingContent.values()){
            if(e.value == value){
                return e;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }

    public int getValue(){
        return value;
    }
}
