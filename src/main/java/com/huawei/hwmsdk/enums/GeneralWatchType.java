package com.huawei.hwmsdk.enums;

/**
 * Watch modes keyed by int codes 0 to 6. Use getValue for the code, not ordinal(). The two match
 * today, but only value is what enumOf reads.
 */
public enum GeneralWatchType {

    /**
     * Indicates automatically select the max speaker.
     */
    AUTO_MAX_SPEAKER(0, "Indicates automatically select the max speaker.:自动选看最大发言人"),

    /**
     * Indicates specified select someone.
     */
    SPECIFIED_SELECTION(1, "Indicates specified select someone.:指定选看某人"),

    /**
     * Indicates normal watch.
     */
    NORMAL(2, "Indicates normal watch.:普通选看，区分于最大发言人和手动选看特殊的人"),

    /**
     * Indicates avc画面选看.
     */
    AVC_PICTURE(3, "Indicates avc画面选看:avc选看，服务器合成画面"),

    /**
     * Indicates broadcast mode.
     */
    BROADCAST(4, "Indicates broadcast mode:广播多画面"),

    /**
     * Indicates aux screen mode.
     */
    AUX(5, "Indicates aux screen mode:新辅流桌面选看"),

    /**
     * Indicates aux white board mode.
     */
    WB(6, "Indicates aux white board mode:新辅流白板选看");
    private GeneralWatchType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    /**
     * Linear scan over values(). Codes must stay unique, because the first constant with a
     * matching value wins.
     */
    public static GeneralWatchType enumOf(int value) 
    {
    	for(GeneralWatchType e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// Any code outside 0 to 6 yields null rather than a default mode, so callers must check
    	// before use.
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
