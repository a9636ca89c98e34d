/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a
 * ModelLoaderFactory, and builds loaders for requested class pairs. A factory may call back into
 * this registry's build while being built. registeredKeys marks the entries in progress so nested
 * calls skip them instead of recursing. The synchronized methods reenter on the same thread,
 * because Java monitors are reentrant. Several matching loaders are merged through
 * MultiModelLoaderFactory.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry2 {
    private final Pools.Pool<List<Throwable>> eligibilityRequirementPool;
    /**
     * append adds at the end, so earlier registrations come first in the built loaders. addEntry
     * with append false would insert at index 0.
     */
    private final List<Entry> entries = new ArrayList<>();
    private final MultiModelLoaderFactory factory;
    /**
     * Entries whose factory is currently building. It is cleared entirely when any build throws,
     * so a failure does not leave entries skipped.
     */
    private final Set<Entry> registeredKeys = new HashSet<>();

    private static final MultiModelLoaderFactory defaultFactory = new MultiModelLoaderFactory();
    private static final ModelLoader emptyModelLoader = new EmptyModelLoader();

    public ModelLoaderRegistry2(@NonNull Pools.Pool<List<Throwable>> eligibilityRequirementPool) {
        this(eligibilityRequirementPool, defaultFactory);
    }

    @VisibleForTesting
    ModelLoaderRegistry2(
            @NonNull Pools.Pool<List<Throwable>> eligibilityRequirementPool,
            @NonNull MultiModelLoaderFactory factory) {
        this.eligibilityRequirementPool = eligibilityRequirementPool;
        this.factory = factory;
    }

    private void addEntry(Class model, Class data, ModelLoaderFactory factory, boolean append) {
        Entry entry = new Entry(model, data, factory);
        entries.add(append ? entries.size() : 0, entry);
    }

    private ModelLoader build(Entry entry) {
        // Glide's Preconditions.checkNotNull turns a factory that returns null into a
        // NullPointerException, which the callers then catch to clear registeredKeys and rethrow.
        return com.bumptech.glide.util.Preconditions.checkNotNull(entry.factory.build(this));
    }

    private static ModelLoader emptyLoader() {
        return emptyModelLoader;
    }

    synchronized void append(Class model, Class data, ModelLoaderFactory factory) {
        addEntry(model, data, factory, true);
    }

    public synchronized ModelLoader build(Class model, Class data) {
        try {
            List<ModelLoader> loaders = new ArrayList<>();
            boolean alias = false;
            for (Entry entry : entries) {
                // An entry already being built is skipped and noted. A nested request that matches
                // nothing else then gets the empty loader instead of an exception.
                if (registeredKeys.contains(entry)) {
                    alias = true;
                    continue;
                }
                if (entry.handles(model, data)) {
                    registeredKeys.add(entry);
                    loaders.add(build(entry));
                    // The entry is removed right after its own build, so later, separate requests
                    // can match it again.
                    registeredKeys.remove(entry);
                }
            }
            ModelLoader loader;
            // Example: two matches give a MultiModelLoader over both, and one match gives that
            // loader itself. No match but a skipped entry gives EmptyModelLoader, and no match at
            // all throws ModelNotRegisteredException.
            if (loaders.size() > 1) {
                loader = factory.build(loaders, eligibilityRequirementPool);
            } else if (loaders.size() == 1) {
                loader = loaders.get(0);
            } else if (alias) {
                loader = emptyLoader();
            } else {
                throw new ModelRegistry.ModelNotRegisteredException(model, data); // no handles
            }
            return loader;
        } catch (Throwable e) {
            registeredKeys.clear();
            throw e;
        }
    }

    /**
     * Matches on model class only. In-progress entries are skipped silently, and an empty list is
     * returned rather than an exception.
     */
    synchronized List<ModelLoader> buildAll(Class model) {
        try {
            List<ModelLoader> loaders = new ArrayList<>();
            for (Entry entry : entries) {
                if (!registeredKeys.contains(entry) && entry.handles(model)) {
                    registeredKeys.add(entry);
                    loaders.add(build(entry));
                    registeredKeys.remove(entry);
                }
            }
            return loaders;
        } catch (Throwable e) {
            registeredKeys.clear();
            throw e;
        }
    }

    /**
     * Collects the distinct resourceClass of each entry handling the model, in entry order. It
     * neither consults registeredKeys nor calls any factory.
     */
    synchronized List<Class<?>> getDataClasses(Class modelClass) {
        List<Class<?>> classes = new ArrayList<>();
        for (Entry entry : entries) {
            if (!classes.contains(entry.resourceClass) && entry.handles(modelClass)) {
                classes.add(entry.resourceClass);
            }
        }
        return classes;
    }

    static class MultiModelLoaderFactory {
        MultiModelLoaderFactory() {
        }

        public MultiModelLoader build(
                List<ModelLoader> list, Pools.Pool<List<Throwable>> pool) {
            return new MultiModelLoader(list, pool);
        }
    }

    /**
     * Given to nested requests that matched only in-progress entries. It handles no model and
     * builds no load data.
     */
    private static class EmptyModelLoader implements ModelLoader<Object, Object> {
        @Override
        public boolean handles(@NonNull Object o) {
            return false;
        }

        @Nullable
        @Override
        public LoadData buildLoadData(@NonNull Object o, int width, int height, @NonNull Options options) {
            return null;
        }
    }

    /**
     * dataClass holds the model class and resourceClass the data class passed to addEntry.
     */
    private static class Entry {

        private final Class dataClass;
        final Class resourceClass;
        final ModelLoaderFactory factory;

        public Entry(@NonNull Class<Object> modelClass, @NonNull Class<Object> resourceClass, @NonNull ModelLoaderFactory factory) {
            this.dataClass = modelClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        public boolean handles(@NonNull Class<?> modelClass) {
            // Matching uses assignability: an entry for Object.class handles URL.class, but an
            // entry for URL.class does not handle Object.class.
            return dataClass.isAssignableFrom(modelClass);
        }

        public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> resourceClass) {
            return handles(modelClass) && this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
