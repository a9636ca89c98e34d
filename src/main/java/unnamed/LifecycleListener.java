/*
 * Callback contract with two no-argument hooks, onStart2 and onStop2.
 */
package unnamed;

public interface LifecycleListener {

    void onStart2();

    void onStop2();
}
