package unnamed;

/**
 * A decoded image (or other loaded value) held by the image loader, with its size for the memory
 * cache and a way to give its memory back.
 *
 * @param <Z> the held value
 */
public interface Resource<Z> {
    Class<Z> getResourceClass();

    Z get();

    /**
     * The size in bytes, as counted by the memory cache.
     */
    int getSize();

    /**
     * Gives the memory back; the resource is not used afterwards.
     */
    void recycle();
}
