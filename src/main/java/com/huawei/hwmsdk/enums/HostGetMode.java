/*
 * Two ways of getting the host, by attendee list or by conference info, coded 0 and 1, with enumOf
 * mapping a code back to its constant.
 */
package com.huawei.hwmsdk.enums;

public enum HostGetMode {

    GET_HOST_BY_ATTENDEE_LIST(0, " TODO "),

    GET_HOST_BY_CONF_INFO(1, " TODO ");
    private HostGetMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HostGetMode enumOf(int value) 
    {
    	for(HostGetMode e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// Any code other than 0 or 1 gives null here.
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
