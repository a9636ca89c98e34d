/*
 * Converts server-codec setting codes between int and enum form, 0 for disabled (the default per
 * its description) and 1 for enabled.
 */
package com.huawei.hwmsdk.enums;

public enum ServerCodecType {
    SERVER_CODEC_TYPE_DISABLE(0, "diable.:不启用（默认）"),
    SERVER_CODEC_TYPE_ENABLE(1,"enable.:启用");

    private int value;
    private String description;

    ServerCodecType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Codes other than 0 or 1 return null rather than the disabled constant.
     */
    public static ServerCodecType enumOf(int value){
        for(ServerCodecType e : ServerCodecType.values()){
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
