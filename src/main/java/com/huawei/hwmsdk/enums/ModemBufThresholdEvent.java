/*
 * Names three modem buffer threshold events coded 0 to 2 and converts between each constant and
 * its code.
 */
package com.huawei.hwmsdk.enums;

public enum ModemBufThresholdEvent {
    HWM_MODEM_ABOVE_HIGH_THRESHOLD(0, " TODO "),
    HWM_MODEM_LOWER_LOW_THRESHOLD(1, " TODO "),
    HWM_MODEM_BUF_BUTT(2, " TODO ");

    /*
     * value
     */
    private int m_iValue;

    /*
     * description
     */
    private String m_strDescription;

    /*
     * Constructor
     */
    private ModemBufThresholdEvent(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * HWM_MODEM_BUF_BUTT with code 2 is matched like the others, so only codes outside 0 to 2 make
     * enumOf return null. For example, enumOf(1) gives HWM_MODEM_LOWER_LOW_THRESHOLD.
     */
    public static ModemBufThresholdEvent enumOf(int value) {
        for(ModemBufThresholdEvent e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
        return null;
    }

    /*
     * Get description
     */
    public String getDescription()
    {
        return m_strDescription;
    }

    /**
     * Get value
     */
    public int getValue()
    {
        return m_iValue;
    }
}
