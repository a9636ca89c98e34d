/*
 * Maps integer codes for the largest resolution viewable in the main view to constants. The codes
 * are not ordered by resolution: 0 is 1080P, 1 is 720P, 2 is automatic, 3 is 360P and 4 is 180P.
 */
package com.huawei.hwmsdk.enums;

/**
 * 大画面最大选看分辨率
 * <p>
 */
public enum VideoResolutionMode {
    /**
     * Per its description, this mode needs the enterprise to hold 1080P rights.
     */
    VIDEO_RESOLUTION_MODE_1080(0, "Indicates video resolution use 1080P.:大画面最大选看分辨率1080P(所在企业要开通1080P权限)"),
    VIDEO_RESOLUTION_MODE_720(1, "Indicates video resolution use 720P.:大画面最大选看分辨率720P(不考虑设备性能)"),
    VIDEO_RESOLUTION_MODE_AUTO(2, "Indicates video use auto resolution.:视频自动流畅优先(考虑设备性能匹配合适分辨率)"),
    VIDEO_RESOLUTION_MODE_360(3, "Indicates video resolution use 360P.:大画面最大选看分辨率360P(考虑设备性能匹配合适分辨率)"),
    VIDEO_RESOLUTION_MODE_180(4, "Indicates video resolution use 180P.:大画面最大选看分辨率180P"),;
    
    private int value;
    
    private String description;
    
    private VideoResolutionMode(int value, String description){
        this.value = value;
        this.description = description;
    }
    /**
     * Returns the matching constant; for example, 3 gives VIDEO_RESOLUTION_MODE_360, and codes
     * below 0 or above 4 give null.
     */
    public static VideoResolutionMode enumOf(int value) {
        for (VideoResolutionMode videoResolution : values()) {
            if (videoResolution.value == value) {
                return videoResolution;
            }
        }
        return null;
    }
    
    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
