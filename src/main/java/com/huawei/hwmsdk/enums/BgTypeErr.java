/*
 * Lists fourteen background-processing outcomes, error and status entries alike, under the
 * consecutive codes 0 to 13. enumOf maps a received code to its constant, getValue returns the
 * code, and getDescription returns the string given in the constructor.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates bg type error.
 */
public enum BgTypeErr {
    /**
     * BG_ERROR_IMG_PATH=0
     */
    BG_ERROR_IMG_PATH(0, "TODO"),
    BG_ERROR_IMG_TYPE(1, "TODO"),
    BG_ERROR_IMG_SIZE(2, "TODO"),
    BG_ERROR_SEGMENT_PATH(3, "TODO"),
    BG_ERROR_LOADING_SEGMENT_PROCESS(4, "TODO"),
    BG_ERROR_RELOADING_SEGMENT(5, "TODO"),
    BG_STATUS_LOADING_MODEL_SUCCESS(6, "TODO"),
    BG_STATUS_LOADING_MODEL_OVERTIME(7, "TODO"),
    BG_STATUS_LOADING_MODEL_FAILED(8, "TODO"),
    BG_STATUS_LOADING_MODEL(9, "TODO"),
    BG_STATUS_HANDLE_FRAME_OVERTIME(10, "TODO"),
    BG_STATUS_RETRYING_LOAD_MODEL(11, "TODO"),
    BG_STATUS_INFER_ERROR(12, "TODO"),
    BG_STATUS_HANDLE_BUILT(13, "TODO");


    private int value;
    private String description;

    private BgTypeErr(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Compares each constant's value with num in declaration order; codes below 0 or above 13
     * yield null.
     */
    public static BgTypeErr enumOf(int num) {
        for (BgTypeErr element : values()) {
            if (element.value == num) {
                return element;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
