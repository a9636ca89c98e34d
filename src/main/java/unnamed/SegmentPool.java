/*
 * Pool of okio segments split into per-thread buckets. Each bucket is an AtomicReference to a
 * singly linked stack whose head segment's limit stores the stack's total bytes. recycle pushes
 * and take pops. Each swaps in the LOCK sentinel while editing, so a concurrent caller on the same
 * bucket skips the pool instead of waiting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import okio.Segment;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentPool {

    public static final SegmentPool INSTANCE = new SegmentPool();
    private static final int MAX_SIZE = 64 * 1024; // 64 KiB.

    private static final Segment LOCK = new Segment(new byte[0], 0, 0, false, false);

    private SegmentPool() { }

    private static final AtomicReference<Segment>[] hashBuckets;

    private static final int HASH_BUCKET_COUNT;

    static {
        // The bucket count is the highest power of two not above twice the processor count minus
        // one. For example, 4 processors give highestOneBit(7) = 4 buckets, and 1 processor gives
        // 1.
        int processorsNum = Runtime.getRuntime().availableProcessors() * 2;
        int i = Integer.highestOneBit(processorsNum - 1);
        HASH_BUCKET_COUNT = i;
        AtomicReference[] references = new AtomicReference[i];
        for (int j = 0; j < i; j++) {
            references[j] = new AtomicReference<Segment>();
        }
        hashBuckets = references;
    }

    private AtomicReference<Segment> currentSlot() {
        // Masking the thread id works as a modulo because the bucket count is a power of two.
        int idOfCurrentThread = (int) (Thread.currentThread().getId() & (HASH_BUCKET_COUNT - 1));
        return (AtomicReference<Segment>)hashBuckets[idOfCurrentThread];
    }

    public static final void recycle(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        boolean detached = segment.next == null && segment.prev == null;
        if (!detached) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!segment.shared) {
            AtomicReference<Segment> currentSlot = SegmentPool.INSTANCE.currentSlot();
            // If the bucket already held LOCK, another thread is editing it, and this segment is
            // dropped rather than pooled.
            Segment oldFirst = (Segment)currentSlot.getAndSet(LOCK);
            if (oldFirst != LOCK) {
                int oldSize;
                if (oldFirst != null) {
                    oldSize = oldFirst.limit;
                } else {
                    oldSize = 0;
                }
                if (oldSize >= MAX_SIZE) {
                    currentSlot.set((Segment)oldFirst);
                } else {
                    segment.next = (Segment)oldFirst;
                    segment.pos = 0;
                    // Each pooled segment adds 8192 to the running total, so a bucket holds at
                    // most eight before the 64 KiB cap rejects more.
                    segment.limit = oldSize + 8192;
                    currentSlot.set((Segment)segment);
                }

            }
        }
    }


    public static final Segment take() {
        AtomicReference<Segment> currentSlot = SegmentPool.INSTANCE.currentSlot();
        Segment first = (Segment)currentSlot.getAndSet(LOCK);
        // A locked bucket is not restored here, since the thread holding it will set it back.
        if (first == LOCK) {
            return new Segment();
        } else if (first == null) {
            currentSlot.set((Segment)null);
            return new Segment();
        } else {
            currentSlot.set(first.next);
            first.next = null;
            // limit is reset to 0 because it held the pool's byte total.
            first.limit = 0;
            return first;
        }
    }
}
