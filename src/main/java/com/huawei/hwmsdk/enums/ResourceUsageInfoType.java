/*
 * Converts resource-usage info type codes between int and enum form, 0 for the current reading and
 * 1 for the average.
 */
package com.huawei.hwmsdk.enums;

public enum ResourceUsageInfoType {
    RESOURCE_USAGE_INFO_TYPE_CURR(0,  " TODO "),
    RESOURCE_USAGE_INFO_TYPE_AVG(1,  " TODO ");
    private int value;
    private String description;

    ResourceUsageInfoType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Only 0 and 1 match; other codes return null.
     */
    public static ResourceUsageInfoType enumOf(int value){
        for(ResourceUsageInfoType e : ResourceUsageInfoType.values()){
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
