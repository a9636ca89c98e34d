/*
 * Encodes whether the original background voice is included, with codes 0 to 2, where 0 is a
 * default invalid value that, per its description, leaves the setting unchanged; enumOf and
 * getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

public enum IncludeOriginalVoiceType {

    /**
     * Indicates invalid value.
     */
    INCLUDE_ORIGINAL_VOICE_INVALID(0, "Indicates invalid value:默认无效值。当设置为该值时，是否包含背景原声属性不会被修改"),

    /**
     * Indicates include original voice.
     */
    INCLUDE_ORIGINAL_VOICE_YES(1, "Indicates include original voice:包含背景原声"),

    /**
     * Indicates not include original voice.
     */
    INCLUDE_ORIGINAL_VOICE_NO(2, "Indicates not include original voice:传译员工作时不包含背景原声,不工作时包含");
    private IncludeOriginalVoiceType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static IncludeOriginalVoiceType enumOf(int value) 
    {
    	for(IncludeOriginalVoiceType e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// Codes outside 0 to 2 return null, which is distinct from the
    	// INCLUDE_ORIGINAL_VOICE_INVALID constant returned for 0.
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
