/*
 * Debounces repeated events per View: each instance remembers the last accepted time for every
 * view and reports a call as fast when it comes within delay milliseconds of that time.
 */
package com.huawei.idea.ideasharesdk.utils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 防抖动: 防止短时间内相同事件触发；
 * 单例使用：new FastClickUtil();
 * 多例使用：new FastClickUtil(*);
 */
public class FastClickUtil {

    /* 紧挨着2次事件触发的时间差必须大于delay
     * 如果需要限定短时间内不允许触发---在下次触发间隔内，高频点击触发间隔会越来越长
     * 如果只限定两次连续事件触发间隔---每次间隔永远只有delay的时长-----已在此处构造此工具
     * mapsViewLastTime Key值为每次触发的view; Value为最后一次触发时间(单位ms)*/
    private final Map<View, Long> mapsViewLastTime = new HashMap<>();

    // 延迟时间(ms)--默认2S
    private static final long DEFAULT_DELAY = 2000;

    // 默认构造
    public FastClickUtil() {
        this(DEFAULT_DELAY);
    }

    private long delay;

    // 延迟时间
    public FastClickUtil(long delay) {
        this.delay = delay;
    }

    /**
     * 判断是否是快速点击
     *
     * @param view 需要放抖的view
     * @return true快速触发，false非快速触发(正常点击)
     */
    public boolean isFastClick(View view) {
        boolean flag = true;
        long now = System.currentTimeMillis();
        // A view never seen before starts at 0, so poorTime equals the current epoch time and the
        // first call is always accepted.
        long lastTime = mapsViewLastTime.getOrDefault(view, 0L);
        long poorTime = now - lastTime;
        // Only accepted calls update the stored time. With delay 2000 and an accept at 1000, a
        // call at 2500 (gap 1500) is fast and leaves 1000 stored; one at 3100 (gap 2100) is
        // accepted and stores 3100.
        if (poorTime > 0 && poorTime < delay) {
            // 在超时间内再次点击
            flag = true;
        } else {
            // A gap of zero or less, from two calls in the same millisecond or a clock set back,
            // also lands here and is treated as a normal click.
            flag = false;
            mapsViewLastTime.put(view, now);
        }
        return flag;

    }
}
