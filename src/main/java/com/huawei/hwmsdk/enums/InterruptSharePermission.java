/*
 * Two constants set who may interrupt a share, host only or all participants, coded 0 and 1;
 * enumOf maps a code back to its constant.
 */
package com.huawei.hwmsdk.enums;

public enum InterruptSharePermission {

    /**
     * Host only.
     */
    INTERRUPT_SHARE_PERMISSION_HOST_ONLY(0, "Host only:仅主持人/联席可抢共享"),

    /**
     * All participants.
     */
    INTERRUPT_SHARE_PERMISSION_ALL(1, "All participants:所有人可抢共享");
    private InterruptSharePermission(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static InterruptSharePermission enumOf(int value) 
    {
    	for(InterruptSharePermission e:values())
    	{
    		if(e.value == value)
    		{
    			return e;
    		}
    	}
    	// Any other code, such as 2, yields null.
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
     * Assigned only by the constructor.
     */
    private int value;
    private String description;
}
