package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids for locally raised events and locally saved contacts: a new id on every call,
 * counting up from the start time so that ids of earlier runs are not reused.
 */
public final class EventSourceUtils {
    private static final AtomicInteger NEXT_ID =
        new AtomicInteger((int) (System.currentTimeMillis() / 1000L));

    private EventSourceUtils() {
    }

    public static int getSourceId() {
        return NEXT_ID.getAndIncrement();
    }
}
