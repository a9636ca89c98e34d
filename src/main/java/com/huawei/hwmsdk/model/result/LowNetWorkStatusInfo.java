package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LowNetWorkStatus;

/**
 * Function：低网信息
 */
public class LowNetWorkStatusInfo {
    /**
     * 丢包率
     */
    private int packetLoss;

    /**
     * 抖动
     */
    private int jitter;

    /**
     * 延时
     */
    private int delay;

    /**
     * 是否为低网
     */
    private LowNetWorkStatus status;

    /**
     * 获取{@link #packetLoss}
     *
     * @return 丢包率
     */
    public int getPacketLoss() {
        return packetLoss;
    }

    /**
     * 设置{@link #packetLoss}
     *
     * @param packetLoss 丢包率
     * @return 对象实例
     */
    public LowNetWorkStatusInfo setPacketLoss(int packetLoss) {
        // Stored without a range check; negative or out-of-range values are kept as passed.
        this.packetLoss = packetLoss;
        return this;
    }

    /**
     * 获取{@link #jitter}
     *
     * @return 抖动
     */
    public int getJitter() {
        return jitter;
    }

    /**
     * 设置{@link #jitter}
     *
     * @param jitter 抖动
     * @return 对象实例
     */
    public LowNetWorkStatusInfo setJitter(int jitter) {
        this.jitter = jitter;
        return this;
    }

    /**
     * 获取{@link #delay}
     *
     * @return 延时
     */
    public int getDelay() {
        return delay;
    }

    /**
     * 设置{@link #delay}
     *
     * @param delay 延时
     * @return 对象实例
     */
    public LowNetWorkStatusInfo setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    /**
     * 获取{@link #status}
     *
     * @return 是否为低网
     */
    public LowNetWorkStatus getStatus() {
        return status;
    }

    /**
     * 设置{@link #status}
     *
     * @param status 是否为低网
     * @return 对象实例
     */
    public LowNetWorkStatusInfo setStatus(LowNetWorkStatus status) {
        // Not derived from packetLoss, jitter or delay. Setting those leaves status unchanged, and
        // it stays null until set.
        this.status = status;
        return this;
    }
}
