/*
 * Describes four display states of the forced camera setting, coded 0 to 3 from not configured to
 * forced on, and converts codes both ways.
 */
package com.huawei.hwmsdk.enums;

public enum OnlyOpenCameraShowState {
    ONLY_OPEN_CAMERA_NOT(0, "Indicates only open camera not apply:强制开启摄像头未配置"),
    /**
     * Codes 1 and 2 both mean the forced setting is off; they differ only in whether camera
     * permission is off or on.
     */
    ONLY_OPEN_CAMERA_FALSE(1, "Indicates only open camera close, camera permission close:强制开启摄像头关闭，摄像头权限关"),
    ONLY_OPEN_CAMERA_TRUE(2, "Indicates only open camera close, camera permission open:强制开启摄像头关闭，摄像头权限开"),
    ONLY_OPEN_CAMERA_FORCE(3, "Indicates only open camera open:强制开启摄像头开启");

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
    private OnlyOpenCameraShowState(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Returns the constant whose code equals the argument, so 3 gives ONLY_OPEN_CAMERA_FORCE, or
     * null for any code outside 0 to 3.
     */
    public static OnlyOpenCameraShowState enumOf(int value) {
        for(OnlyOpenCameraShowState e: values()){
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
