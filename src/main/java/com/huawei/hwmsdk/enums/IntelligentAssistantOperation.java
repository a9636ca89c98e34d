/*
 * Operations on the intelligent assistant, coded 0 to 3 with a description each; enumOf maps a
 * code to its operation and getValue gives the code of an operation.
 */
package com.huawei.hwmsdk.enums;

public enum IntelligentAssistantOperation {

    /**
     * Indicates WAKEUP.
     */
    INTELLIGENT_ASSISTANT_OPERATION_WAKEUP(0, "Indicates WAKEUP.:唤醒"),

    /**
     * Indicates INTERRUPT.
     */
    INTELLIGENT_ASSISTANT_OPERATION_INTERRUPT(1, "Indicates INTERRUPT.:打断"),

    /**
     * Indicates SLEEP.
     */
    INTELLIGENT_ASSISTANT_OPERATION_SLEEP(2, "Indicates SLEEP.:休眠"),

    /**
     * Indicates invalid.
     */
    INTELLIGENT_ASSISTANT_OPERATION_BUTT(3, "Indicates invalid.:无效值");
    private IntelligentAssistantOperation(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static IntelligentAssistantOperation enumOf(int value) 
    {
    	for(IntelligentAssistantOperation e:values())
    	{
    		if(e.value == value)
    		{
    			// INTELLIGENT_ASSISTANT_OPERATION_BUTT has code 3, so enumOf(3) returns that
    			// constant rather than null; only codes outside 0 to 3 fall through to null.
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
