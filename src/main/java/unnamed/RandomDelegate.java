/*
 * Implements Provider by forwarding every call to the Random that a subclass returns from
 * getRandom, fetched again on each call.
 */
package unnamed;

import java.util.Random;

public abstract class RandomDelegate extends Provider {
    public abstract Random getRandom();

    @Override
    public int nextBits(int i) {
        // Passes a full random int and the requested bit count to RandomRangeChecks.takeUpperBits.
        return RandomRangeChecks.takeUpperBits(getRandom().nextInt(), i);
    }

    @Override
    public boolean nextBoolean() {
        return getRandom().nextBoolean();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // Fills the caller's array in place and returns that same array.
        getRandom().nextBytes(array);
        return array;
    }

    @Override
    public double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public long nextLong() {
        return getRandom().nextLong();
    }

    @Override
    public int nextInt(int i) {
        return getRandom().nextInt(i);
    }
}
