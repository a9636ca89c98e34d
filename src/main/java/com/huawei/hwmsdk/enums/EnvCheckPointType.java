/*
 * Enumerates the 23 individual checks an environment check can report, such as CPU and memory use,
 * speaker and microphone state, camera availability, power and network quality. Each check has a
 * fixed integer code, and enumOf maps a code back to its constant while getDescription gives the
 * bilingual label.
 */
package com.huawei.hwmsdk.enums;

/**
 * 环境检查检测点类型。
 */
public enum EnvCheckPointType {
    /**
     * CPU: 使用情况
     */
    HWM_ENVCHECKPOINT_TYPE_CPU_UTILIZATION(131329,"CPU: Utilization.:CPU: 使用情况"),

    /**
     * CPU: 速度
     */
    HWM_ENVCHECKPOINT_TYPE_CPU_SPEED(131330,"CPU: Speed.:CPU: 速度"),

    /**
     * 内存: 使用情况
     */
    HWM_ENVCHECKPOINT_TYPE_RAM_UTILIZATION(131585,"Memory: Utilization.:内存: 使用情况"),

    /**
     * 内存: 已提交
     */
    HWM_ENVCHECKPOINT_TYPE_COMMIT_RAM_UTILIZATION(131586,"Memory: Commited.:内存: 已提交"),

    /**
     * GPU: 使用率
     */
    HWM_ENVCHECKPOINT_TYPE_GPU_UTILIZATION(131841,"GPU: Utilization.:GPU: 使用率"),

    /**
     * 磁盘: IO
     */
    HWM_ENVCHECKPOINT_TYPE_DISK_IO(132097,"Disk: IO.:磁盘: IO"),

    /**
     * 内核对象: 句柄
     */
    HWM_ENVCHECKPOINT_TYPE_CO_HANDLE(132353,"Core object: Handles.:内核对象: 句柄"),

    /**
     * 扬声器: 音量
     */
    HWM_ENVCHECKPOINT_TYPE_LOUDSPEAKER_VOLUME(262401,"Speaker: Volume.:扬声器: 音量"),

    /**
     * 扬声器: 不推荐
     */
    HWM_ENVCHECKPOINT_TYPE_LOUDSPEAKER_BLACKLIST(262402,"Speaker: Not recommended.:扬声器: 不推荐"),

    /**
     * 扬声器:APP 音量
     */
    HWM_ENVCHECKPOINT_TYPE_LOUDSPEAKER_APP_VOLUME(262403,"Speaker:APP Volume.:扬声器: 应用音量"),

    /**
     * 扬声器: 扬声器可用性
     */
    HWM_ENVCHECKPOINT_TYPE_LOUDSPEAKER_USABLE(262404,"Speaker: Usable.:扬声器: 扬声器可用性"),

    /**
     * 扬声器: 设备是否连接
     */
    HWM_ENVCHECKPOINT_TYPE_LOUDSPEAKER_CONNECTED(262405,"Speaker: Is Connected.:扬声器: 设备是否连接"),

    /**
     * 扬声器: 设备是否静音
     */
    HWM_ENVCHECKPOINT_TYPE_LOUDSPEAKER_MUTED(262406,"Speaker: Is muted.:扬声器: 设备是否静音"),

    /**
     * 麦克风: 音量
     */
    HWM_ENVCHECKPOINT_TYPE_MIC_VOLUME(262657,"Microphone: Volume.:麦克风: 音量"),

    /**
     * 麦克风: 不推荐
     */
    HWM_ENVCHECKPOINT_TYPE_MIC_BLACKLIST(262658,"Microphone: Not recommended.:麦克风: 不推荐"),

    /**
     * 麦克风: 与扬声器同设备
     */
    HWM_ENVCHECKPOINT_TYPE_MIC_SAME_DEVICE_WITH_LOUDSPEAKER(262659,"Microphone: same device as the speaker.:麦克风: 与扬声器同设备"),

    /**
     * 麦克风: 被切换
     */
    HWM_ENVCHECKPOINT_TYPE_MIC_SWITCHED(262660,"Microphone: Switched.:麦克风: 被切换"),

    /**
     * 麦克风: 设备是否连接
     */
    HWM_ENVCHECKPOINT_TYPE_MIC_CONNECTED(262661,"Microphone: Is Connected.:麦克风: 设备是否连接"),

    /**
     * 麦克风: 设备是否静音
     */
    HWM_ENVCHECKPOINT_TYPE_MIC_MUTED(262662,"Microphone: Is muted.:麦克风: 设备是否静音"),

    /**
     * 摄像头: 是否可用
     */
    HWM_ENVCHECKPOINT_TYPE_CAMERA_USABLE(262913,"Cameras: Availability.:摄像头: 是否可用"),

    /**
     * 电源: 未插电
     */
    HWM_ENVCHECKPOINT_TYPE_HARDWARE_POWER_WITH_AC(65793,"Power: Not plugged in.:电源: 未插电"),

    /**
     * 电源: 电源模式
     */
    HWM_ENVCHECKPOINT_TYPE_HARDWARE_POWER_MODE(65794,"Power: Power Mode.:电源: 电源模式"),

    /**
     * 网络: 网络质量
     */
    HWM_ENVCHECKPOINT_TYPE_NETWORK_QUALITY(196865,"Network: network quality.:网络: 网络质量");

    /**
     * Codes are unique but sparse and not sorted by declaration: the power checks, declared near
     * the end, have the smallest codes, 65793 and 65794.
     */
    private int value;
    private String description;
    EnvCheckPointType(int value, String description){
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
     * Each call copies the constant array through values() and compares up to 23 codes, so a miss,
     * such as any code from 65795 to 131328, costs a full pass before returning null.
     */
    public static EnvCheckPointType enumOf(int value){
        EnvCheckPointType[] enums = values();
        // The first match wins; as codes are distinct it is also the only match, so 262406
        // resolves to HWM_ENVCHECKPOINT_TYPE_LOUDSPEAKER_MUTED.
        for(EnvCheckPointType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
