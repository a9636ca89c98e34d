/*
 * Two reasons for inviting a participant to open the camera, coded 0 and 1, each with a
 * description; enumOf converts a code to its constant and getValue does the reverse.
 */
package com.huawei.hwmsdk.enums;

public enum InviteOpenCameraReason {

    /**
     * Indicates open camera common.
     */
    INVITE_OPEN_CAMERA_COMMOM(0, "Indicates open camera common.:普通邀请开摄像头"),

    /**
     * Indicates open camera by only camera on conf.
     */
    INVITE_OPEN_CAMERA_BY_ONLY_CAMERA_ON_CONF(1, "Indicates open camera by only camera on conf.:强制视频会议邀请开摄像头");
    private InviteOpenCameraReason(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static InviteOpenCameraReason enumOf(int value) 
    {
    	for(InviteOpenCameraReason e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// Codes other than 0 and 1 return null.
    	return null;
    }
    public String getDescription() 
    {
        return description;
    }
    public int getValue() 
    {
        return value;
    }
    private int value;
    private String description;
}
