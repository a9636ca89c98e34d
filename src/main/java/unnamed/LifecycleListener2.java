/*
 * Callback pair for a creation event and a destruction event.
 */
package unnamed;

public interface LifecycleListener2 {

    /**
     * 生命周期回调：创建
     */
    void onCreate();

    /**
     * 生命周期回调：销毁
     */
    void onDestroy();
}
