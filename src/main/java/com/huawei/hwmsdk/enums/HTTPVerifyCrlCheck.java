/*
 * Two constants choose whether certificate revocation lists are checked, coded 0 and 1; enumOf
 * maps such a code back to its constant and returns null for anything else.
 */
package com.huawei.hwmsdk.enums;

public enum HTTPVerifyCrlCheck {

    /**
     * Indicates auto.
     */
    HTTP_VERIFY_CRL_CHECK_AUTO(0, "Indicates auto.:HTTP_E_VERIFY_MODE为HTTP_E_VERIFY_MODE_SERVER和HTTP_E_VERIFY_MODE_BOTH时检验"),

    /**
     * Indicates none.
     */
    HTTP_VERIFY_CRL_CHECK_NONE(1, "Indicates none.:不检查");
    private HTTPVerifyCrlCheck(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HTTPVerifyCrlCheck enumOf(int value) 
    {
    	for(HTTPVerifyCrlCheck e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// For example enumOf(2) returns null, since only 0 and 1 exist.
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
