/*
 * Resolves, once during class initialization, the DispatcherFactory exposed through the static
 * dispatcherFactory field. ServiceLoader finds the ModelCreator implementations and gathers them
 * into a list. The one reporting the highest priority goes, together with that list, to
 * ServiceResolver.tryCreate. ServiceResolver.createFallback supplies the result when no
 * implementation is found, creation returns null, or anything is thrown.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class CoroutinesServiceLoader {
    /**
     * Declared above the static block so it is already assigned when that block calls
     * loadDispatcherFactory.
     */
    public static final CoroutinesServiceLoader INSTANCE = new CoroutinesServiceLoader();
    public static final DispatcherFactory dispatcherFactory;

    static {
        SystemProps.readBoolean("kotlinx.coroutines.fast.service.loader", true);
        dispatcherFactory = INSTANCE.loadDispatcherFactory();
    }

    private CoroutinesServiceLoader() {
    }

    private final DispatcherFactory loadDispatcherFactory() {
        DispatcherFactory result;
        try {
            List factories = SequenceHelper.toList(SequenceHelper.asSequence(ServiceLoader.load(ModelCreator.class, ModelCreator.class.getClassLoader()).iterator()));
            // pick the factory with the highest priority
            Iterator iterator = factories.iterator();
            Object best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    int bestPriority = ((ModelCreator) best).getPriority();
                    do {
                        Object candidate = iterator.next();
                        int priority = ((ModelCreator) candidate).getPriority();
                        // Strict less-than keeps the earliest of equal priorities: with priorities
                        // 5, 7, 7 the first 7 wins.
                        if (bestPriority < priority) {
                            best = candidate;
                            bestPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            ModelCreator factory = (ModelCreator) best;
            if (factory != null) {
                result = ServiceResolver.tryCreate(factory, factories);
                if (result != null) {
                    return result;
                }
            }
            result = ServiceResolver.createFallback(null, null, 3, null);
        } catch (Throwable th) {
            result = ServiceResolver.createFallback(th, null, 2, null);
        }
        return result;
    }
}
