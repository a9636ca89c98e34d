/*
 * Hands out the coroutine library's COROUTINE_SUSPENDED marker through a static getter.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

class SuspendingStub extends IntrinsicsBase {
    public SuspendingStub() {
    }

    public static Object getCoroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
