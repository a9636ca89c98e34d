/*
 * Chooses how a server is verified, by certificate alone or by certificate and host, with codes 0
 * to 2 and a description per constant; enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

public enum HTTPVerifyServerMode {

    /**
     * only verify certificate (default mode).
     */
    HTTP_VERIFY_SERVER_PEER(0, "only verify certificate (default mode).:默认鉴权模式."),

    /**
     * verify certificate and host both.
     */
    HTTP_VERIFY_SERVER_PEER_AND_HOST(1, "verify certificate and host both.:验证证书和主机."),

    /**
     * Indicates butt.
     */
    HTTP_VERIFY_SERVER_BUTT(2, "Indicates butt.:无效值");
    private HTTPVerifyServerMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HTTPVerifyServerMode enumOf(int value) 
    {
    	for(HTTPVerifyServerMode e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// A code such as 3 matches no constant and yields null.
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
