/*
 * Drops clicks that arrive within 1000 ms of the last accepted one and passes the rest to
 * onDebouncedClick. forceClick zeroes the timer first so that its click goes through.
 */
package unnamed;

import android.view.View;

/**
 * 默认 1 秒时间间隔的防抖点击
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        final long currentTime = System.currentTimeMillis();
        // 这里要注意 currentTime < lastClickTime 的情况
        // 修改系统时间为过去时间的时候可能发生则条件 会导致无法响应点击
        final long actionCoolDown = 1000L;// 默认操作冷却时间的值为1000毫秒
        if (currentTime > lastClickTime && currentTime - lastClickTime < actionCoolDown) {
            return;
        }
        onDebouncedClick(v);
        // The time is recorded only after the callback runs, so a rejected click does not extend
        // the cooldown.
        lastClickTime = currentTime;
    }

    protected abstract void onDebouncedClick(View v);

    public void forceClick(View view) {
        lastClickTime = 0;
        if (view != null) {
            onClick(view);
        }
    }
}
