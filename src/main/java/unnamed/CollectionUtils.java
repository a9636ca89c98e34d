/*
 * Null-safe emptiness check: a null collection and an empty collection both count as empty.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionUtils {
    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
