/*
 * Collects a MessageIterable by passing its iterator to collectIterator. It returns the suspension
 * marker unchanged if that call suspends, and otherwise returns the VoidValue singleton.
 */
package unnamed;

import java.util.Iterator;

public abstract class IteratorCollector {
    public abstract Object collectIterator(Iterator it, SuspendCallback continuation);

    public abstract Object emit(Object obj, SuspendCallback continuation);

    public final Object collectFrom(MessageIterable messageIterable, SuspendCallback continuation) {
        Object collectIterator = collectIterator(messageIterable.iterator(), continuation);
        if (collectIterator == CoroutineIntrinsics.suspendedMarker()) {
            return collectIterator;
        }
        return VoidValue.INSTANCE;
    }
}
