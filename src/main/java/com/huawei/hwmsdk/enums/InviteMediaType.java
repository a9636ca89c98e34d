/*
 * Media types of an invitation, coded 0 to 2, with 0 marking an invalid type; enumOf maps a code
 * to its constant.
 */
package com.huawei.hwmsdk.enums;

public enum InviteMediaType {

    /**
     * Indicates invalid value.
     */
    MEDIA_TYPE_INVALID(0, "Indicates invalid value.:非法值"),

    /**
     * Indicates video call.
     */
    VIDEO_INVITE(1, "Indicates video call.:视频呼叫"),

    /**
     * Indicates audio call.
     */
    AUDIO_INVITE(2, "Indicates audio call.:音频呼叫");
    private InviteMediaType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static InviteMediaType enumOf(int value) 
    {
    	for(InviteMediaType e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// A code outside 0 to 2 gives null here, while 0 gives MEDIA_TYPE_INVALID, so the two
    	// invalid outcomes differ.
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
