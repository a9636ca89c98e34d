package unnamed;

/**
 * Provides the class of the data it holds.
 */
public interface ResourceTypeProvider extends Binder2 {
    /**
     * Returns a raw Class, so callers must cast the data themselves.
     */
    Class getType();
}
