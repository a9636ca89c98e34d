/*
 * Process-wide holder of four mutable settings, reached through a lazily created singleton: an
 * enabled flag (default true), a mode (default -1), an active flag (default false) and a counter
 * (default 0). Only getInstance is synchronized; the getters and setters are plain field reads and
 * writes.
 */
package unnamed;

/**
 * 单例
 */
public class SettingsHolder {
    private static volatile SettingsHolder instance;

    private boolean enabled = true;

    private int mode = -1;

    // 激活状态变量
    private boolean active = false;

    // 计数器变量
    private int count = 0;

    // 将构造函数设为私有以防止外部实例化
    private SettingsHolder() {
    }

    // 获取SettingsHolder单例
    public static synchronized SettingsHolder getInstance() {
        // The null check and creation run under the class lock, so concurrent first calls all
        // receive the same instance.
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }

    public int getCount() {
        return count;
    }

    public int getMode() {
        return mode;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // 设置变量的setter方法
    public void setCount(int count) {
        this.count = count;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
