/*
 * Turns low-bandwidth handling codes into actions on the camera and the auxiliary data stream: 1
 * and 2 switch the camera off and on, 3 and 4 close and open the data stream, and 0 is an invalid
 * message.
 */
package com.huawei.hwmsdk.enums;

/**
 * 低带宽处理类型
 */
public enum LowBwProcessType
{
    LOW_BW_PROCESS_NONE(0, "[en]Indicates no msg. [cn]无效消息"),//无效消息
    LOW_BW_PROCESS_CAMERA_OFF(1, "[en]Indicates turn off camera. [cn]关闭摄像头"),//关闭摄像头
    LOW_BW_PROCESS_CAMERA_ON(2, "[en]Indicates turn on camera. [cn]打开摄像头"),//打开摄像头
    LOW_BW_PROCESS_DATA_CLOSE(3, "[en]Indicates close data. [cn]关闭辅流"),//关闭辅流
    LOW_BW_PROCESS_DATA_OPEN(4, "[en]Indicates open data. [cn]打开辅流");//打开辅流

    /**
     * Code matched by enumOf and returned by getValue; it equals the ordinal here, but lookup does
     * not rely on that.
     */
    private int value;
    private String description;

    LowBwProcessType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns null for unknown codes, which differs from LOW_BW_PROCESS_NONE, the constant for
     * code 0.
     */
    public static LowBwProcessType enumOf(int value)
    {
        for (LowBwProcessType vltc : values())
        {
            if (vltc.value == value)
            {
                return vltc;
            }
        }
        return null;
    }

    public int getValue()
    {
        return value;
    }
}
