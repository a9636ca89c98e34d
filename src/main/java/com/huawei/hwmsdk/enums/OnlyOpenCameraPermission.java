/*
 * Sets the only-open-camera permission: 0 forbids opening the camera for oneself, 1 allows it, and
 * 2 forces it for everyone. Codes convert both ways.
 */
package com.huawei.hwmsdk.enums;

public enum OnlyOpenCameraPermission {
    ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF(0, "Indicates forbidden for self:禁止自己开启"),
    ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF(1, "Indicates allowed for self:允许自己开启"),
    ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL(2, "Indicates forbidden for self:强制全员开启");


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
    private OnlyOpenCameraPermission(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Scans values() for the matching code; for example, 1 gives
     * ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF. Codes beyond 0 to 2 give null.
     */
    public static OnlyOpenCameraPermission enumOf(int value) {
        for(OnlyOpenCameraPermission e: values()){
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
