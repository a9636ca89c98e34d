package unnamed;

import java.io.IOException;
import okio.Timeout;

/**
 * A source that delegates all operations to another source.
 */
public abstract class ForwardingSource implements mn6 {
    /**
     * Target of every read, timeout and close call.
     */
    private final mn6 delegate;

    /**
     * Create a new forwarding source.
     *
     * @param delegate the delegate source.
     */
    public ForwardingSource(mn6 delegate) {
        u24.e(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Returns the delegate source.
     */
    public final mn6 getDelegate() {
        return delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        u24.e(sink, "sink");
        return delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public String toString() {
        // For a subclass named CountingSource wrapping X, this gives "CountingSource(X)".
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
