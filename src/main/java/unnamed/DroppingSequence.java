package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * This class represents a sequence returning values of an underlying sequence except
 * the first [count] values of the underlying sequence.
 *
 * @property count number of elements to drop from the sequence.
 *
 * @property sequence underlying sequence.
 */
public final class DroppingSequence implements MessageIterable, ChildNodeProvider {

    private final MessageIterable sequence;
    private final int count;

    @Override
    public Iterator iterator() {
        // Skipping is lazy: it happens on the first hasNext or next. Each iterator skips on its
        // own, with its own count.
        final class DroppingIterator implements Iterator, ReadOnlyMarker {
            private final Iterator iterator;
            private int remaining;

            DroppingIterator(DroppingSequence droppingSequence) {
                iterator = DroppingSequence.getSequence(droppingSequence).iterator();
                remaining = DroppingSequence.getCount(droppingSequence);
            }

            public boolean hasNext() {
                drop();
                return this.iterator.hasNext();
            }

            public Object next() {
                drop();
                return this.iterator.next();
            }

            public void remove() {
                throw (new UnsupportedOperationException("Operation is not supported for read-only collection"));
            }

            private void drop() {
                // Stops early when the underlying sequence is shorter than count, leaving the
                // iterator empty.
                while(this.remaining > 0 && this.iterator.hasNext()) {
                    this.iterator.next();
                    --this.remaining;
                }

            }
        }
        return new DroppingIterator(this);
    }

    public DroppingSequence(MessageIterable sequence, int count) {
        super();
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = sequence;
        this.count = count;
        // The check runs after the fields are set, but a negative count still throws, so the
        // object is never returned.
        if (count < 0) {
            String message = "count must be non-negative, but was " + count + ".";
            throw (new IllegalArgumentException(message.toString()));
        }
    }

    @Override
    public MessageIterable getChild(int position) {
        // For example, count 2 and position 3 give a single sequence dropping 5 from the
        // underlying one. A negative sum, from int overflow or a negative position, nests this
        // sequence instead. In that path the constructor rejects a negative position.
        int totalCount = count + position;
        return totalCount < 0 ? new DroppingSequence(this, position) : new DroppingSequence(sequence, totalCount);
    }

    public static final int getCount(DroppingSequence droppingSequence) {
        return droppingSequence.count;
    }

    public static final MessageIterable getSequence(DroppingSequence droppingSequence) {
        return droppingSequence.sequence;
    }
}
