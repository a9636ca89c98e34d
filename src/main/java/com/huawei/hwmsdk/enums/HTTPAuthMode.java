/*
 * Maps the integer codes 0 to 2 to HTTP authentication mode constants and back: getValue yields a
 * constant's code, and enumOf scans values() to recover the constant, with null for any unmatched
 * code.
 */
package com.huawei.hwmsdk.enums;

public enum HTTPAuthMode {

    /**
     * Indicates BASIC and DIGEST mode (adapted by internal) .
     */
    HTTP_AUTH_MODE_AUTO(0, "Indicates BASIC and DIGEST mode (adapted by internal) .:自动模式, 内部调整"),

    /**
     * Indicates BASIC mode.
     */
    HTTP_AUTH_MODE_BASIC(1, "Indicates BASIC mode.:basic模式"),

    /**
     * Indicates DIGEST mode.
     */
    HTTP_AUTH_MODE_DIGEST(2, "Indicates DIGEST mode.:digest模式");
    private HTTPAuthMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HTTPAuthMode enumOf(int value) 
    {
    	for(HTTPAuthMode e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// Unknown codes give null, so enumOf(7) returns null rather than throwing.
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
