/*
 * Holds per-request option values keyed by CacheOption and feeds them into a MessageDigest, so
 * they can form part of a cache key. Values live in a Glide CachedHashCodeArrayMap, and equality
 * and hashing follow the map's contents.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A set of option values that are written into a message digest.
 */
public final class Options implements Key2 {
    private final ArrayMap<CacheOption<?>, Object> values = new CachedHashCodeArrayMap();

    /**
     * The cast holds as long as values are stored only through setOption, which pairs each option
     * with a value of its own type.
     */
    private static void updateDigestEntry(
            @NonNull CacheOption<?> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        ((CacheOption<Object>) option).update(value, messageDigest);
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Entries are digested in the map's index order.
        for (int i = 0; i < values.size(); i++) {
            updateDigestEntry(values.keyAt(i), values.valueAt(i), messageDigest);
        }
    }

    public <T> Options removeOption(CacheOption<T> option) {
        values.remove(option);
        return this;
    }

    public <T> T getOptionValue(CacheOption<T> option) {
        // Because this checks containsKey rather than null, an option explicitly set to null
        // returns null instead of the option's default.
        return values.containsKey(option)
                ? (T) values.get(option)
                : option.getValue();
    }

    public <T> Options setOption(CacheOption<T> option, T value) {
        values.put(option, value);
        return this;
    }

    public void putAllOptions(Options other) {
        // Entries from other overwrite options already present here.
        values.putAll((SimpleArrayMap<CacheOption<?>, Object>) other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return "Options{"
                + "values="
                + values
                + '}';
    }
}
