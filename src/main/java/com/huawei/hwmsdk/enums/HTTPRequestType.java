/*
 * Pairs each HTTP request method with an integer code from 0 to 5 and a description string; enumOf
 * turns a code back into its constant by linear search, and getValue goes the other way.
 */
package com.huawei.hwmsdk.enums;

public enum HTTPRequestType {

    /**
     * Indicates post request.
     */
    HTTP_REQUEST_TYPE_POST(0, "Indicates post request.:post请求"),

    /**
     * Indicates delete request.
     */
    HTTP_REQUEST_TYPE_DELETE(1, "Indicates delete request.:delete请求"),

    /**
     * Indicates put request.
     */
    HTTP_REQUEST_TYPE_PUT(2, "Indicates put request.:put请求"),

    /**
     * Indicates get request.
     */
    HTTP_REQUEST_TYPE_GET(3, "Indicates get request.:get请求"),

    /**
     * Indicates head request.
     */
    HTTP_REQUEST_TYPE_HEAD(4, "Indicates head request.:head请求"),

    /**
     * Indicates butt.
     */
    HTTP_REQUEST_TYPE_BUTT(5, "Indicates butt.:无效值");
    private HTTPRequestType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static HTTPRequestType enumOf(int value) 
    {
    	for(HTTPRequestType e:values())
    	{
    		// Codes are unique, so the first match is the only one; enumOf(3) returns
    		// HTTP_REQUEST_TYPE_GET and enumOf(5) returns HTTP_REQUEST_TYPE_BUTT, not null.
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
