/*
 * Combines a source key and a signature into one cache key. Digests are fed from both keys in a
 * fixed order, and equality and hash both depend on the pair.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Cache key made of a source key and a signature.
 */
final class DataCacheKey implements Key2 {

    private final Key2 sourceKey;
    private final Key2 signature;

    DataCacheKey(Key2 sourceKey, Key2 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Source first, then signature. Swapping the order would give a different digest for the
        // same pair.
        sourceKey.updateDigest(messageDigest);
        signature.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DataCacheKey) {
            DataCacheKey other = (DataCacheKey) o;
            return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = sourceKey.hashCode();
        // Uses the usual 31-based combination: hashes 2 and 5 give 31*2+5 = 67. This stays
        // consistent with equals, which compares the same two keys.
        result = 31 * result + signature.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "DataCacheKey{" + "sourceKey=" + sourceKey + ", signature=" + signature + '}';
    }
}
