package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out request ids that tell pending page results apart.
 */
public final class RequestIdGenerator {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private RequestIdGenerator() {
    }

    public static int nextId() {
        return NEXT_ID.getAndIncrement();
    }
}
