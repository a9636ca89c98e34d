/*
 * Names the peer authentication choices (none, server, client or both) with codes 0 to 3; enumOf
 * translates a code to its constant by scanning values() and getValue translates back.
 */
package com.huawei.hwmsdk.enums;

public enum HTTPVerifyMode {

    /**
     * Indicates no authentication.
     */
    HTTP_VERIFY_MODE_NONE(0, "Indicates no authentication.:不认证"),

    /**
     * Indicates authentication server.
     */
    HTTP_VERIFY_MODE_SERVER(1, "Indicates authentication server.:认证服务端"),

    /**
     * Indicates authentication client.
     */
    HTTP_VERIFY_MODE_CLIENT(2, "Indicates authentication server.:认证客户端"),

    /**
     * Indicates authentication both server and client.
     */
    HTTP_VERIFY_MODE_BOTH(3, "Indicates authentication both server and client.:客户端，服务器双向认证");
    private HTTPVerifyMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HTTPVerifyMode enumOf(int value) 
    {
    	for(HTTPVerifyMode e:values())
    	{
    		// Values are compared as ints, so enumOf(3) finds HTTP_VERIFY_MODE_BOTH; with four
    		// constants the scan costs at most four comparisons.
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
