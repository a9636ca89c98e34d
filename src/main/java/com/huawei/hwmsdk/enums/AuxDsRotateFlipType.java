package com.huawei.hwmsdk.enums;

/**
 * Indicates auxiliary ds rotate flip type.
 */
public enum AuxDsRotateFlipType {
    //旋转类型
    /**
     * Indicates that the rotation type starts.:旋转类型起始
     **/
    HwmDsRotateFlipBase(0, "Indicates that the rotation type starts.:旋转类型起始"),
    /**
     * Indicates not rotated, not flipped.:未旋转，未翻转
     **/
    HwmDsRotateNoneFlipNone(0, "Indicates not rotated, not flipped.:未旋转，未翻转"),
    /**
     * Indicates rotate 90 degrees clockwise without flipping:顺时针旋转90度，未翻转
     **/
    HwmDsRotate90FlipNone(1, "Indicates rotate 90 degrees clockwise without flipping:顺时针旋转90度，未翻转"),
    /**
     * Indicates rotate 180 degrees clockwise without flipping:顺时针旋转180度，未翻转
     **/
    HwmDsRotate180FlipNone(2, "Indicates rotate 180 degrees clockwise without flipping:顺时针旋转180度，未翻转"),
    /**
     * Indicates rotate 270 degrees clockwise without flipping:顺时针旋转270度，未翻转
     **/
    HwmDsRotate270FlipNone(3, "Indicates rotate 270 degrees clockwise without flipping:顺时针旋转270度，未翻转"),
    /**
     * not support:不支持
     **/
    HwmDsRotateNoneFlipX(4, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate90FlipX(5, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate180FlipX(6, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate270FlipX(7, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotateNoneFlipY(6, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate90FlipY(7, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate180FlipY(4, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate270FlipY(5, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotateNoneFlipXY(2, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate90FlipXY(3, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate180FlipXY(0, "not support:不支持"),
    /**
     * not support:不支持
     **/
    HwmDsRotate270FlipXY(1, "not support:不支持"),
    /**
     * Indicates that the rotation type is terminated.:旋转类型终止
     **/
    HwmDsRotateFlipMax(20, "Indicates that the rotation type is terminated.:旋转类型终止");

    /**
     * Codes are shared where combinations give the same picture. Rotating 180 degrees and flipping
     * both axes leaves the image unchanged, so HwmDsRotate180FlipXY is 0, like
     * HwmDsRotateNoneFlipNone.
     */
    private int value;
    private String description;

    private AuxDsRotateFlipType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * With shared codes the first declared constant wins. enumOf(0) returns HwmDsRotateFlipBase,
     * and enumOf(4) returns HwmDsRotateNoneFlipX, never HwmDsRotate180FlipY. Reordering the
     * constants changes these results.
     */
    public static AuxDsRotateFlipType enumOf(int num) {
        for (AuxDsRotateFlipType element : values()) {
            if (element.value == num) {
                return element;
            }
        }
        // Codes 8 to 19, negatives and anything above 20 give null. 20 yields HwmDsRotateFlipMax.
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
