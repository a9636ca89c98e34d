/*
 * A stateless singleton with no elements, whose children are all itself, so any traversal through
 * it ends at once.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

final class EmptyIterable implements MessageIterable, ChildNodeProvider {

    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public EmptyIterable getChild(int index) {
        // Any index, even a negative one, returns the same empty instance, so child lookups never
        // fail.
        return INSTANCE;
    }

    private EmptyIterable() {

    }
}
