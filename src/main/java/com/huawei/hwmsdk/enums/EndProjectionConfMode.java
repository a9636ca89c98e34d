/*
 * Records how a projection session ended, coded 0 to 3: cancelled by the large screen during
 * negotiation, ended by the sender with two members, ended by the receiver, or ended by the sender
 * with multiple members. enumOf turns a received code back into one of these modes.
 */
package com.huawei.hwmsdk.enums;

/**
 * 结束投屏的模式。
 */
public enum EndProjectionConfMode {
    /**
     * 表示投屏协商中大屏取消
     */
    END_PROJECTION_MODE_CANCEL(0,"Indicates end projection for cancel.:投屏协商中大屏取消"),

    /**
     * 表示两方投屏端结束投屏
     */
    END_PROJECTION_MODE_BY_SENDER_WITH_TWO_MEMBERS(1,"Indicates end projection by sender with two members.:两方投屏端结束投屏"),

    /**
     * 表示大屏端结束投屏
     */
    END_PROJECTION_MODE_BY_RECEIVER(2,"Indicates end projection by receiver.:大屏端结束投屏"),

    /**
     * 表示多方投屏会议投屏端结束投屏
     */
    END_PROJECTION_MODE_BY_SENDER_WITH_MULTI_MEMBERS(3,"Indicates end projection by sender with multi members.:多方投屏会议投屏端结束投屏");

    private int value;
    private String description;
    EndProjectionConfMode(int value, String description){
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
     * Codes 1 and 3 are both sender-ended and differ only by member count, so grouping by who
     * ended needs both; unmatched codes give null.
     */
    public static EndProjectionConfMode enumOf(int value){
        EndProjectionConfMode[] enums = values();
        for(EndProjectionConfMode temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
