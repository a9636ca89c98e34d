/*
 * States of the intelligent assistant, numbered 0 to 7 in declaration order, each with a
 * description; enumOf turns a code into its state by scanning values(), and getValue returns a
 * state's code.
 */
package com.huawei.hwmsdk.enums;

public enum IntelligentAssistantState {

    /**
     * Indicates STARTING.
     */
    INTELLIGENT_ASSISTANT_STATE_STARTING(0, "Indicates STARTING.:启动中"),

    /**
     * Indicates SLEEP.
     */
    INTELLIGENT_ASSISTANT_STATE_SLEEP(1, "Indicates SLEEP.:休眠"),

    /**
     * Indicates WAKEUP.
     */
    INTELLIGENT_ASSISTANT_STATE_WAKEUP(2, "Indicates WAKEUP.:唤醒"),

    /**
     * Indicates LISTEN.
     */
    INTELLIGENT_ASSISTANT_STATE_LISTEN(3, "Indicates LISTEN.:聆听"),

    /**
     * Indicates THINK.
     */
    INTELLIGENT_ASSISTANT_STATE_THINK(4, "Indicates THINK.:思考"),

    /**
     * Indicates ANSWER.
     */
    INTELLIGENT_ASSISTANT_STATE_ANSWER(5, "Indicates ANSWER.:解答"),

    /**
     * Indicates FAILED.
     */
    INTELLIGENT_ASSISTANT_STATE_FAILED(6, "Indicates FAILED.:失败"),

    /**
     * Indicates EXCEPTION.
     */
    INTELLIGENT_ASSISTANT_STATE_BUTT(7, "Indicates EXCEPTION.:异常");
    private IntelligentAssistantState(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    public static IntelligentAssistantState enumOf(int value) 
    {
    	for(IntelligentAssistantState e:values())
    	{
    		if(e.value == value)
    		{
    			// The loop visits constants in declaration order, so enumOf(4) returns
    			// INTELLIGENT_ASSISTANT_STATE_THINK after four failed comparisons.
    			return e;
    		}
    	}
    	// Codes below 0 or above 7 reach this null; code 7 itself returns
    	// INTELLIGENT_ASSISTANT_STATE_BUTT.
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
