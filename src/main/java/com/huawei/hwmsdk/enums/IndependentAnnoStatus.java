/*
 * Four annotation status constants coded 0 to 3; enumOf finds a constant by its code and getValue
 * returns that code.
 */
package com.huawei.hwmsdk.enums;

public enum IndependentAnnoStatus {

    ANNO_STATUS_START(0, " TODO "),

    ANNO_STATUS_STOP(1, " TODO "),

    ANNO_STATUS_RECV(2, " TODO "),

    ANNO_STATUS_FINISH(3, " TODO ");
    private IndependentAnnoStatus(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static IndependentAnnoStatus enumOf(int value) 
    {
    	for(IndependentAnnoStatus e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// enumOf(3) returns ANNO_STATUS_FINISH, while enumOf(4) reaches this null.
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
    /**
     * Set once, in the constructor.
     */
    private int value;
    private String description;
}
