package com.huawei.hwmsdk.model.result;

/**
 * Holds one notification as three plain strings. Setters return this for chaining and accept null.
 * Nothing requires notifyId or notifyModule to be non-empty, so unset fields read as null.
 */
public class AppNotifyInfo {

    /**
     * notifyData
     */
    private String notifyData;

    /**
     * notifyId
     */
    private String notifyId;

    /**
     * notifyModule
     */
    private String notifyModule;

    /**
     *
     * @return notifyData
     */
    public String getNotifyData() {
        return this.notifyData;
    }

    /**
     *
     * @return notifyId
     */
    public String getNotifyId() {
        return this.notifyId;
    }

    /**
     *
     * @return notifyModule
     */
    public String getNotifyModule() {
        return this.notifyModule;
    }

    /**
     *
     * @param notifyData notifyData
     * @return AppNotifyInfo  通知信息结构体
     */
    public AppNotifyInfo setNotifyData(String notifyData) {
        this.notifyData = notifyData;
        return this;
    }

    /**
     *
     * @param notifyId notifyId
     * @return AppNotifyInfo  通知信息结构体
     */
    public AppNotifyInfo setNotifyId(String notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    /**
     *
     * @param notifyModule notifyModule
     * @return AppNotifyInfo  通知信息结构体
     */
    public AppNotifyInfo setNotifyModule(String notifyModule) {
        this.notifyModule = notifyModule;
        return this;
    }
}
