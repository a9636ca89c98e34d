package unnamed;

/**
 * A Message3 that also gives access to its children by index.
 */
public interface ChildNodeProvider extends Message3 {

    /**
     * Get the child at the specified index.
     *
     * @param index the index into the children.
     * @return The child at the specified index.
     */
    Message3 getChild(int index);
}
