/*
 * Converts resource-type codes 0 to 7, from none through CPU, memory, page file, CPU frequency,
 * handles and disk to GPU, between int and enum form.
 */
package com.huawei.hwmsdk.enums;

public enum ResourceType {
    RESOURCE_TYPE_NONE(0,  " TODO "),
    RESOURCE_TYPE_CPU(1,  " TODO "),
    RESOURCE_TYPE_MEM(2,  " TODO "),
    RESOURCE_TYPE_PAGE_FILE(3, " TODO "),
    RESOURCE_TYPE_CPU_FREQ(4, " TODO "),
    RESOURCE_TYPE_HANDLES(5, " TODO "),
    RESOURCE_TYPE_DISK(6, " TODO "),
    RESOURCE_TYPE_GPU(7, " TODO "),
    /**
     * SIZE shares code 7 with GPU, so getValue gives 7 for both and enumOf(7) returns GPU, the
     * earlier constant in declaration order; SIZE cannot be recovered from its code.
     */
    RESOURCE_TYPE_SIZE(7, " TODO ");

    private int value;
    private String description;

    ResourceType(int value, String description){
        this.value = value;
        this.description = description;
    }

    public static ResourceType enumOf(int value){
        for(ResourceType e : ResourceType.values()){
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
