/*
 * A singleton Kotlin coroutine-context element that acts as its own key. fold, get, minusKey and
 * plus are delegated to the Element default implementations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

// Context element that serves as its own key
final class ContextMarkerElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final ContextMarkerElement INSTANCE = new ContextMarkerElement();

    @Override
    public Object fold(Object initial, BinaryInvoker operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        // Returning this makes INSTANCE the key for finding itself, so context.get(INSTANCE) finds
        // it.
        return this;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ContextMarkerElement() {}
}
