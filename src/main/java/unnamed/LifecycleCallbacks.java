/*
 * Declares three no-argument hooks for start, stop and destroy.
 */
package unnamed;

/**
 * 生命周期回调
 */
public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onDestroy();
}
