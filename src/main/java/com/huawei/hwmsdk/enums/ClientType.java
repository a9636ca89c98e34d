/*
 * Maps the integer client codes used by the SDK to named constants, each with a description;
 * enumOf turns a raw code into its constant and getValue turns it back.
 */
package com.huawei.hwmsdk.enums;

public enum ClientType {
    CLIENT_WIN(0, "Indicates win.:win平台"),
    CLIENT_MAC(1, "Indicates mac.:mac平台"),
    CLIENT_ANDROID(2, "Indicates android.:android平台"),
    CLIENT_IOS(3, "Indicates ios.:ios平台"),
    CLIENT_TV(4, "Indicates hwm tv.:tv版"),
    CLIENT_ANDROID_PAD(5, "Indicates android pad.:android pad"),
    CLIENT_IOS_PAD(6, "Indicates iPad.:iPad平台"),
    CLIENT_MAXHUB(7, "Indicates maxhub .:maxhub"),
    CLIENT_SAMRTROOMS(8, "Indicates Indicates smartroom.:smartroom"),
    CLIENT_OPEN_HARMONY_PC(9, "Indicates Indicates harmony pc.:鸿蒙pc"),
    CLIENT_OPEN_HARMONY_MOBILE(10, "Indicates Indicates harmony mobile.:鸿蒙移动"),
    CLIENT_OPEN_HARMONY_PAD(11, "Indicates Indicates harmony pad.:鸿蒙pad"),
    CLIENT_TYPE_BUTT(12, "TODO");

    private int value;
    private String description;

    ClientType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan in declaration order that returns the constant with a matching code, or null if
     * none matches. Codes here run 0 to 12 like the ordinals, so enumOf(12) yields
     * CLIENT_TYPE_BUTT and enumOf(13) yields null.
     */
    public static ClientType enumOf(int value) {
        ClientType[] t = ClientType.values();
        for (ClientType temp : t)
            if (temp.value == value)
                return temp;
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
