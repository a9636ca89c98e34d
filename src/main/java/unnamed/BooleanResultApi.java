/*
 * Lifecycle-aware API type whose nested listener receives a single boolean result.
 */
package unnamed;

public interface BooleanResultApi extends LifecycleCallbacks {

    interface BooleanResultListener {
        void onResult(boolean isAccepted);
    }
}
