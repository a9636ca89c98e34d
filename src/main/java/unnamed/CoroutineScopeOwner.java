package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Implementers return the CoroutineContext of their own coroutine scope.
 */
public interface CoroutineScopeOwner {
    CoroutineContext getCoroutineContext();
}
