/*
 * Converts projection-role codes between int and enum form: 0 for an ordinary participant, 1 for
 * the sender and 2 for the receiver.
 */
package com.huawei.hwmsdk.enums;

public enum ProjectionRole {
    CONF_PROJECTION_TYPE_DEFAULT(0, "default.:普通与会者"),
    CONF_PROJECTION_TYPE_SENDER(1,"sender.:发送方"),
    CONF_PROJECTION_TYPE_RECEIVER(2,"reciver.:接收方");

    private int value;
    private String description;

    ProjectionRole(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Scans the three roles in order and returns null for any other code, such as 3.
     */
    public static ProjectionRole enumOf(int value){
        for(ProjectionRole e : ProjectionRole.values()){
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
