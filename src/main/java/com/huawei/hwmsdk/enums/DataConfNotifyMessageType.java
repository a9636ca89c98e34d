/*
 * Maps the integer codes of sharing notifications, 1 to 5, to enum constants that each carry a
 * bilingual description. Callers read a constant's code with getValue and its label with
 * getDescription, and enumOf turns a received code back into a constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 共享通知枚举定义
 */
public enum DataConfNotifyMessageType {
    /**
     * 发起共享时内存不足
     */
    MESSAGE_OUT_OF_MEMORY(1,"out of memory notify.:发起共享内存不足通知"),

    /**
     * 共享中显示器被拔出
     */
    MESSAGE_MONITOR_REMOVED(2,"monitor moved.:屏幕共享由于显示器被拔出而停止"),

    /**
     * 共享中程序不在前台
     */
    MESSAGE_SHARING_APP_NOT_FOREGROUND(3,"sharing app not foreground.:共享中的程序不在前台"),

    /**
     * 接收共享端内存不足
     */
    MESSAGE_OUT_OF_MEMORY_RECV(4,"out of memory notify.:接收共享内存不足通知"),

    /**
     * 共享失败，请重试
     */
    MESSAGE_SHARING_NO_FRAME_ERROR(5,"no frame error.:共享失败，请重试");

    /**
     * Numeric code compared by enumOf; the five codes are distinct, so a lookup matches at most
     * one constant.
     */
    private int value;
    private String description;
    DataConfNotifyMessageType(int value, String description){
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
     * Scans the constants in declaration order and returns the one whose code equals value, so
     * enumOf(4) gives MESSAGE_OUT_OF_MEMORY_RECV, while enumOf(0) or any code above 5 falls
     * through to null.
     */
    public static DataConfNotifyMessageType enumOf(int value){
        DataConfNotifyMessageType[] enums = values();
        for(DataConfNotifyMessageType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
