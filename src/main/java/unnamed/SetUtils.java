/*
 * Static set helpers: createSet delegates to SetUtils2.getEmptySet and union to
 * SetOperations.merge, with instantiation blocked.
 */
package unnamed;

import java.util.Set;

public final class SetUtils extends SetOperations {
    private SetUtils() {
    }

    /**
     * 创建Set
     */
    public static <E> Set<E> createSet() {
        return SetUtils2.getEmptySet();
    }

    public static <E> Set<E> union(Set<E> set, Iterable<? extends E> iterable) {
        return SetOperations.merge(set, iterable);
    }

}
