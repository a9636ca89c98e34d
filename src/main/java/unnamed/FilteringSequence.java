/*
 * Lazily filters a MessageIterable: its iterator yields the elements whose predicate result equals
 * sendWhenMatch, testing each source element once and only when hasNext or next asks for more. The
 * static accessors give the local iterator class the sequence, predicate and flag. The
 * five-argument constructor applies Kotlin-style default arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilteringSequence implements MessageIterable {
    private final MessageIterable sequence;
    /**
     * True keeps elements the predicate accepts; false keeps those it rejects.
     */
    private final boolean sendWhenMatch;
    private final ValueTransform predicate;

    public FilteringSequence(MessageIterable sequence, boolean sendWhenMatch, ValueTransform predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = sequence;
        this.sendWhenMatch = sendWhenMatch;
        this.predicate = predicate;
    }

    public static final ValueTransform getPredicate(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final boolean getSendWhenMatch(FilteringSequence filteringSequence) {
        return filteringSequence.sendWhenMatch;
    }

    public static final MessageIterable getSequence(FilteringSequence filteringSequence) {
        return filteringSequence.sequence;
    }

    @Override
    public Iterator iterator() {
        class FilteringIterator implements Iterator, Container {

            private Object nextValue;
            private final Iterator iterator = getSequence(FilteringSequence.this).iterator();
            // -1: not yet computed, 0: no more elements, 1: nextValue is ready
            private int state = -1;

            FilteringIterator() {
            }

            private final void advance() {
                while (this.iterator.hasNext()) {
                    Object element = this.iterator.next();
                    // invoke must return a Boolean; its value is compared with the flag, so
                    // sendWhenMatch false with an odd-number test over 1, 2, 3 yields only 2.
                    if (((Boolean) getPredicate(FilteringSequence.this).invoke(element)).booleanValue() == getSendWhenMatch(FilteringSequence.this)) {
                        this.nextValue = element;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
            }

            /**
             * Repeated calls do not advance, because state stays 1 until next consumes the value.
             */
            @Override
            public boolean hasNext() {
                if (this.state == -1)
                    advance();
                return this.state == 1;
            }

            @Override
            public Object next() {
                if (this.state == -1)
                    advance();
                if (this.state == 0)
                    throw new NoSuchElementException();
                Object result = this.nextValue;
                // Clearing the slot drops the reference, and state -1 makes the following call
                // pull from the source again.
                this.nextValue = null;
                this.state = -1;
                return result;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new FilteringIterator();
    }

    /**
     * Bit 2 of mask marks sendWhenMatch as defaulted, forcing it true: mask 2 gives true whatever
     * was passed, mask 0 keeps the argument.
     */
    public FilteringSequence(MessageIterable sequence, boolean sendWhenMatch, ValueTransform predicate, int mask, DefaultConstructorMarker marker) {
        this(sequence, (mask & 2) != 0 ? true : sendWhenMatch, predicate);
    }
}
