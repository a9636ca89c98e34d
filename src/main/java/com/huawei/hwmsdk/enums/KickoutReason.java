package com.huawei.hwmsdk.enums;

/**
 * Kick-out reasons are login on another terminal (0), account stopped by the server (1), account
 * expired (2) and password changed (3).
 */
public enum KickoutReason {

    /**
     * Indicates the account has logged in to another terminal.
     */
    KICKOUT_BY_LOGIN_ELSEWHERE(0, "Indicates the account has logged in to another terminal.:在其他终端上登录"),

    /**
     * Indicates the account is disabled by the server.
     */
    KICKOUT_BY_ACCOUNT_STOP_USE(1, "Indicates the account is disabled by the server.:账号被服务端停止使用"),

    /**
     * Indicates the account has expired.
     */
    KICKOUT_BY_ACCOUNT_EXPIRED(2, "Indicates the account has expired.:账号过期"),

    /**
     * Indicates the Password has modified.
     */
    KICKOUT_BY_MODIFIED_PASSWORD(3, "Indicates the Password has modified.:Portal修改密码"),

    KICKOUT_REASON_BUTT(4, "TODO");
    private KickoutReason(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    /**
     * Code 4 maps to KICKOUT_REASON_BUTT rather than null. Only codes outside 0 to 4 give null, so
     * callers must handle both.
     */
    public static KickoutReason enumOf(int value) 
    {
    	for(KickoutReason e:values())
    	{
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
