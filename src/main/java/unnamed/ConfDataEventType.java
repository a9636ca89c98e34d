/*
 * Lists the data-conference events, each with a numeric code from 0 to 4 and a Chinese
 * description; only the code has a getter.
 */
package unnamed;

/**
 * 数据会议事件类型
 */
public enum ConfDataEventType {
    /**
     * 加入数据会议
     */
    HWM_JOIN_DATA_CONF(0, "加入数据会议"),

    /**
     * 数据会议断开
     */
    HWM_DATA_CONF_DISCONNECT(1, "数据会议断开"),

    /**
     * 数据会议重连
     */
    HWM_DATA_CONF_RECONNECT(2, "数据会议重连"),

    /**
     * 接收共享
     */
    HWM_RECEIVE_SCREEN_SHARE(3, "接收共享"),

    /**
     * 发起共享
     */
    HWM_START_SCREEN_SHARE(4, "发起共享");

    /**
     * Codes follow declaration order, from 0 for joining to 4 for starting a share.
     */
    int typeCode;
    String typeDesc;

    ConfDataEventType(int typeCode, String typeDesc) {
        this.typeCode = typeCode;
        this.typeDesc = typeDesc;
    }

    public int getTypeCode() {
        return typeCode;
    }
}
