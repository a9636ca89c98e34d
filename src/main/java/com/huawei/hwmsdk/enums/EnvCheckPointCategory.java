/*
 * Names the four top-level categories of an environment check, hardware, system, network and
 * peripheral, coded 1 to 4.
 */
package com.huawei.hwmsdk.enums;

/**
 * 环境检查检测点大类。
 */
public enum EnvCheckPointCategory {
    /**
     * 硬件
     */
    HWM_ENV_CHECKPOINT_CATEGORY_HARDWARE(1,"Hardware.:硬件"),

    /**
     * 系统
     */
    HWM_ENV_CHECKPOINT_CATEGORY_SYSTEM(2,"System.:系统"),

    /**
     * 网络
     */
    HWM_ENV_CHECKPOINT_CATEGORY_NETWORK(3,"Netword.:网络"),

    /**
     * 外设
     */
    HWM_ENV_CHECKPOINT_CATEGORY_PERIPHERAL(4,"Peripheral.:外设");

    private int value;
    private String description;
    EnvCheckPointCategory(int value, String description){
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
     * No constant has code 0, so enumOf(0) returns null, as does any code above 4; enumOf(3)
     * returns HWM_ENV_CHECKPOINT_CATEGORY_NETWORK.
     */
    public static EnvCheckPointCategory enumOf(int value){
        EnvCheckPointCategory[] enums = values();
        for(EnvCheckPointCategory temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
