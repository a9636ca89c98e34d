/*
 * Finds the model loaders for a model object. Factories are registered in a ModelLoaderRegistry2;
 * the loaders for each exact runtime class are built from it on first lookup and cached as an
 * unmodifiable list until the next register clears the cache. getModelLoaders then keeps only the
 * loaders whose handles accepts the model, and throws ModelNotRegisteredException when none exist
 * or none accept.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    private final ModelClassCache loaderCache = new ModelClassCache();
    private final ModelLoaderRegistry2 factoryBundle;

    public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> pool) {
        this(new ModelLoaderRegistry2(pool));
    }

    private static Class getModelClass(Object model) {
        return model.getClass();
    }

    /**
     * On a miss the list is built and cached in one locked step, so ModelClassCache.put never
     * meets an existing entry here.
     */
    private synchronized List getLoadersForClass(Class modelClass) {
        List loaders = this.loaderCache.get(modelClass);
        if (loaders == null) {
            loaders = Collections.unmodifiableList(factoryBundle.buildAll(modelClass));
            this.loaderCache.put(modelClass, loaders);
        }
        return loaders;
    }

    public synchronized void register(Class modelClass, Class dataClass, PresenterFactory factory) {
        this.factoryBundle.append(modelClass, dataClass, factory);
        this.loaderCache.clear();
    }

    public synchronized List getFactoriesFor(Class modelClass) {
        return this.factoryBundle.getDataClasses(modelClass);
    }

    /**
     * Keys on the exact runtime class from getClass; only the class lookup holds the lock, and the
     * handles checks run outside it.
     */
    public List getModelLoaders(Object model) {
        Class modelClass = getModelClass(model);
        List loaders = this.getLoadersForClass(modelClass);
        if (loaders.isEmpty()) {
            throw new Registry.ModelNotRegisteredException(model);
        } else {
            int size = loaders.size();
            List result = Collections.emptyList();
            boolean isFirst = true;

            for (int i = 0; i < size; ++i) {
                ModelLoader loader = (ModelLoader) loaders.get(i);
                if (loader.handles(model)) {
                    if (isFirst) {
                        // The list is allocated only at the first match, sized to the loaders
                        // still left: with 4 loaders and a first match at index 1, capacity is 3.
                        // With no match it stays the shared empty list.
                        result = new ArrayList(size - i);
                        isFirst = false;
                    }
                    result.add(loader);
                }
            }

            if (result.isEmpty()) {
                // Loaders exist for the class but none handles this model; the exception carries
                // them.
                throw new Registry.ModelNotRegisteredException(model, loaders);
            } else {
                return result;
            }
        }
    }

    private ModelLoaderRegistry(@NonNull ModelLoaderRegistry2 factoryBundle) {
        this.factoryBundle = factoryBundle;
    }

    private static class ModelClassCache {
        private final Map cache = new HashMap();

        ModelClassCache() {
        }

        public void clear() {
            this.cache.clear();
        }

        public List get(Class modelClass) {
            ModelClassCache.LoaderEntry entry = (ModelClassCache.LoaderEntry) this.cache.get(modelClass);
            return entry == null ? null : entry.loaders;
        }

        public void put(Class modelClass, List loaders) {
            ModelClassCache.LoaderEntry previous = (ModelClassCache.LoaderEntry) this.cache.put(modelClass, new ModelClassCache.LoaderEntry(loaders));
            if (previous != null) {
                // Each class is cached once between clears; a second put for the same class
                // throws.
                throw new IllegalStateException("Already cached loaders for model: " + modelClass);
            }
        }

        private static class LoaderEntry {
            final List loaders;

            public LoaderEntry(List<ModelLoader> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
