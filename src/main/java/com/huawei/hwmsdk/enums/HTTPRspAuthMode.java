/*
 * Lists HTTP response authentication modes as constants numbered 0 to 5, each with a description;
 * enumOf converts a code into its constant and getValue gives the code back.
 */
package com.huawei.hwmsdk.enums;

public enum HTTPRspAuthMode {

    /**
     * auth closed (default mode).
     */
    HTTP_EN_AUTH_CLOSE(0, "auth closed (default mode):关闭"),

    /**
     * BASIC mode .
     */
    HTTP_EN_AUTH_BASIC(1, "BASIC mode "),

    /**
     * DIGEST mode .
     */
    HTTP_EN_AUTH_DIGEST(2, "DIGEST mode "),

    /**
     * BASIC and DIGEST mode (adapted by internal).
     */
    HTTP_EN_AUTH_BASIC_DIGEST(3, "BASIC and DIGEST mode (adapted by internal)"),

    /**
     * NTLM mode .
     */
    HTTP_EN_AUTH_NTLM(4, "NTLM mode "),

    /**
     * invalid mode .
     */
    HTTP_EN_AUTH_MODE_BUTT(5, "invalid mode ");
    private HTTPRspAuthMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HTTPRspAuthMode enumOf(int value) 
    {
    	for(HTTPRspAuthMode e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// Any code with no matching constant, such as -1 or 6, falls through the loop to null, so
    	// callers must check the result before calling its getters.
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
