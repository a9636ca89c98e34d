/*
 * Three hardware codec modes coded 0, 1 and 2; enumOf returns the constant whose code matches, or
 * null when none does.
 */
package com.huawei.hwmsdk.enums;

public enum HardCodecMode {

    HARD_CODEC_MODE_DEFAULT(0, " TODO "),

    HARD_CODEC_MODE_FORCED_ENCODING(1, "TODO"),

    HARD_CODEC_MODE_FORCED_DECODING(2, "TODO");
    private HardCodecMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HardCodecMode enumOf(int value) 
    {
    	for(HardCodecMode e:values())
    	{
    		// enumOf(1) stops here at HARD_CODEC_MODE_FORCED_ENCODING, while enumOf(5) ends with
    		// null.
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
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
