/*
 * A Kotlin platform Random that fetches the calling thread's ThreadLocalRandom on every call, so
 * each thread draws from its own generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }

    @Override
    public double nextDouble(double from) {
        return ThreadLocalRandom.current().nextDouble(from);
    }

    @Override
    public int nextInt(int from, int until) {
        // until is exclusive, and from not below until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long from) {
        return ThreadLocalRandom.current().nextLong(from);
    }

    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }
}
