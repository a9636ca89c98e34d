/*
 * Walks the ints from first to last by step, counting down when step is not positive, and yields
 * nothing when first lies past last in the direction of travel.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int end;
    private int next;
    private boolean finished;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        boolean hasElements = true;
        if (this.step > 0) {
            if (first > last) {
                hasElements = false;
            }
        } else if (first < last) {
            hasElements = false;
        }

        // finished holds whether values remain. When none remain, next is set to end, so the first
        // nextInt throws.
        this.finished = hasElements;
        this.next = this.finished ? first : this.end;
    }

    @Override
    public boolean hasNext() {
        return this.finished;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // Reaching end clears finished, so hasNext turns false. For example, first 1, last 5 and
        // step 2 yield 1, 3, 5 and then stop.
        if (value == this.end) {
            if (!this.finished) throw new NoSuchElementException();
            this.finished = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
