/*
 * Converts server-domain strategy codes between int and enum form, 0 for the COM strategy and 1
 * for the CN strategy.
 */
package com.huawei.hwmsdk.enums;

public enum ServerDomainStrategyMode{
    SERVER_DOMAIN_STRATEGY_MODE_COM(0, "Indicates server domain com strategy.:COM模式"),
    SERVER_DOMAIN_STRATEGY_MODE_CN(1,"Indicates server domain cn strategy.:CN模式");

    private int value;
    private String description;

    ServerDomainStrategyMode(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Any code other than 0 or 1 returns null, so callers must choose a fallback mode themselves.
     */
    public static ServerDomainStrategyMode enumOf(int value){
        for(ServerDomainStrategyMode e : ServerDomainStrategyMode.values()){
            if(e.value == value){
                return e;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }

    public int getValue(){
        return value;
    }
}
