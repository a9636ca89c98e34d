package unnamed;

/**
 * Implementers return the ContextElements of their own coroutine scope.
 */
public interface CoroutineScopeOwner {
    ContextElements getCoroutineContext();
}
