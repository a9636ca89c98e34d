/*
 * Static handlers, one per DefaultLifecycleObserver callback, that do no lifecycle work; each only
 * verifies the owner argument and returns.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleObserverUtils {
    public static void onCreate(DefaultLifecycleObserver defaultLifecycleObserver,
        LifecycleOwner owner) {
        // Throws when owner is null; this single check is the entire body of each of the six
        // methods.
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onStart(DefaultLifecycleObserver defaultLifecycleObserver,
        LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onResume(DefaultLifecycleObserver defaultLifecycleObserver,
        LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onPause(DefaultLifecycleObserver defaultLifecycleObserver,
        LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onStop(DefaultLifecycleObserver defaultLifecycleObserver,
        LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onDestroy(DefaultLifecycleObserver defaultLifecycleObserver,
        LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
