/*
 * Maps integer video capture type codes to constants and back. Codes 0 to 3 stand for YUV frames,
 * texture IDs, encoded streams and image rendering.
 */
package com.huawei.hwmsdk.enums;

/**
 * 视频采集类型
 * 
 */
public enum VideoCaptureType
{
    CAPTURE_TYPE_YUV( 0 , "indicates yuv capture type.:yuv 采集"),
    CAPTURE_TYPE_TEXTURE( 1 , "indicates textureId capture type.:textureId方式"),
    CAPTURE_TYPE_ENCODED_STREAM( 2 , "indicates encoded stream.:编码后的数据"),
    CAPTURE_TYPE_IMAGE_RENDER(3, "indicates image render.:图像渲染方式");

    private int value;

    private String description;

    private VideoCaptureType(int value,String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans the constants in order; for example, 1 gives CAPTURE_TYPE_TEXTURE, and codes outside 0
     * to 3 give null.
     */
    public static VideoCaptureType enumOf(int value)
    {
        for (VideoCaptureType e : values())
        {
            if (e.value == value)
            {
                return e;
            }
        }
        return null;
    }

    public String getDescription()
    {
        return this.description;
    }

    public int getValue()
    {
        return this.value;
    }
}
