/*
 * Distinguishes cloud deployment (code 0) from sink deployment (code 1); getValue gives the code
 * and enumOf reverses it.
 */
package com.huawei.hwmsdk.enums;

/**
 * 部署类型。
 */
public enum DeployType {
    /**
     * 表示云上模式
     */
    CLOUD_MODE(0,"Indicates cloud mode:云上模式"),

    /**
     * 表示下沉模式
     */
    SINK_MODE(1,"Indicates sink mode:下沉模式");

    private int value;
    private String description;
    DeployType(int value, String description){
      this.value = value;
      this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Linear search over both constants; an unknown code such as 2 yields null rather than a
     * default mode.
     */
    public static DeployType enumOf(int value){
        DeployType[] enums = values();
        for(DeployType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
