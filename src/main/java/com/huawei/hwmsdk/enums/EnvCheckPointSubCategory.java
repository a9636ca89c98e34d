/*
 * Names the subcategories of an environment check, from loudspeaker, microphone and camera to CPU,
 * memory, GPU, disk, core objects, power and network quality, each with a fixed numeric code that
 * enumOf maps back to its constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 环境检查检测点子分类。
 */
public enum EnvCheckPointSubCategory {
    /**
     * 扬声器
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_LOUDSPEAKER(1025,"Loudspeaker.:扬声器"),

    /**
     * 麦克风
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_MIC(1026,"Micphone.:麦克风"),

    /**
     * 摄像头
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_CAMERA(1027,"Camera.:摄像头"),

    /**
     * 处理器
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_CPU(513,"CPU.:处理器"),

    /**
     * 内存
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_RAM(514,"Ram.:内存"),

    /**
     * GPU
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_GPU(515,"GPU.:GPU"),

    /**
     * 磁盘
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_DISK(516,"Disk.:磁盘"),

    /**
     * 内核对象
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_CORE_OBJECT(517,"Core objects.:内核对象"),

    /**
     * 电源
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_POWER(257,"Power.:电源"),

    /**
     * 网络质量
     */
    HWM_ENV_CHECKPOINT_SUBCATEGORY_NETQUALITY(769,"Netword quality.:网络质量");

    /**
     * Codes are sparse and not in declaration order: the three peripheral devices come first with
     * 1025 to 1027, while power, declared near the end, has the lowest code, 257.
     */
    private int value;
    private String description;
    EnvCheckPointSubCategory(int value, String description){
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
     * Because codes are sparse, the lookup compares each of the ten constants in turn; enumOf(257)
     * returns HWM_ENV_CHECKPOINT_SUBCATEGORY_POWER, and a gap value such as 518 returns null.
     */
    public static EnvCheckPointSubCategory enumOf(int value){
        EnvCheckPointSubCategory[] enums = values();
        for(EnvCheckPointSubCategory temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
