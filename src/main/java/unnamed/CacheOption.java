/*
 * Named option whose identity is its key string alone: two options with the same key are equal and
 * hash alike, whatever their values or updaters. Each option pairs the key with an optional value
 * and an Updater. update() hands the encoded key bytes, a caller-given value and a MessageDigest
 * to that updater, so the option can feed itself into a digest. Options built with ofKey or
 * ofKeyValue share one updater that writes nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class CacheOption {
    private final String key;

    private final Object value;
    private final Updater updater;
    /**
     * Lazily filled cache of the encoded key, volatile so a filled array is visible to other
     * threads; two threads racing here both encode, which only repeats equal work.
     */
    private volatile byte[] keyBytes;

    private static final Updater EMPTY_UPDATER = new Updater() {
        @Override
        public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public static CacheOption of(String key, Object value, Updater updater) {
        return new CacheOption(key, value, updater);
    }

    private static Updater getEmptyUpdater() {
        return EMPTY_UPDATER;
    }

    private CacheOption(@NonNull String key, @Nullable Object value, @NonNull Updater updater) {
        // Key and updater are checked through Glide's Preconditions, so an empty key or a null
        // updater fails at construction instead of at first use.
        this.key = com.bumptech.glide.util.Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = com.bumptech.glide.util.Preconditions.checkNotNull(updater);
    }

    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key2.UTF8_CHARSET);
        }
        return keyBytes;
    }

    public static CacheOption ofKey(String key) {
        return new CacheOption(key, null, getEmptyUpdater());
    }

    public static CacheOption ofKeyValue(String key, Object value) {
        return new CacheOption(key, value, getEmptyUpdater());
    }


    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared, so ofKey("a") equals ofKeyValue("a", 5), and hashCode below
        // agrees since it also uses only the key.
        if (o instanceof CacheOption) {
            CacheOption other = (CacheOption) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void update(Object value, MessageDigest md) {
        updater.update(getKeyBytes(), value, md);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    public interface Updater {
        void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
    }
}
