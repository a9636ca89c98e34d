/*
 * Converts server multi-picture state codes between int and enum form, 0 for stopped and 1 for
 * started.
 */
package com.huawei.hwmsdk.enums;

public enum ServerMultiPicState {
    SERVER_MULTIPIC_STATE_STOP(0, " TODO "),
    SERVER_MULTIPIC_STATE_START(1, " TODO ");
    private int value;
    private String description;

    ServerMultiPicState(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Other codes return null rather than either state.
     */
    public static ServerMultiPicState enumOf(int value){
        for(ServerMultiPicState e : ServerMultiPicState.values()){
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
