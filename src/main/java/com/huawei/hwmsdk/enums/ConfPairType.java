/*
 * Converts between integer pairing-mode codes 0 to 3 and enum constants; enumOf maps a code to its
 * constant and getValue maps back.
 */
package com.huawei.hwmsdk.enums;

public enum ConfPairType
{
    CONF_PAIR_TYPE_IDLE(0, " TODO "),
    CONF_PAIR_TYPE_AUTO(1, " TODO "),
    CONF_PAIR_TYPE_MANUAL(2, " TODO "),
    CONF_PAIR_TYPE_QRCODE(3, " TODO ");

    private int value;

    private String description;

    ConfPairType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear search over values(); codes outside 0 to 3, negatives included, return null.
     */
    public static ConfPairType enumOf(int value)
    {
        for (ConfPairType cp : ConfPairType.values())
        {
            if (cp.value == value)
            {
                return cp;
            }
        }

        return null;
    }

    public int getValue()
    {
        return value;
    }
}
