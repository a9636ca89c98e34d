/*
 * Adapts an InputStream to an okio Source. Each read checks the timeout, then copies at most one
 * segment's free space from the stream straight into the sink's tail segment and grows the sink's
 * size by the bytes read. A read may return fewer bytes than requested, and -1 signals end of
 * stream.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.io.InputStream;
import okio.Timeout;
import okio.Segment;
import okio.Source;
import kotlin.jvm.internal.Intrinsics;

class InputStreamSource implements Source {

    private final InputStream input;

    private final Timeout timeout;

    public InputStreamSource(InputStream inputStream, Timeout timeout) {
        Intrinsics.checkNotNullParameter(inputStream, "input");
        Intrinsics.checkNotNullParameter(timeout, "timeout");
        this.input = inputStream;
        this.timeout = timeout;
    }

    @NotNull
    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @NotNull
    @Override
    public String toString() {
        return "source(" + input + ')';
    }

    @Override
    public long read(
            @NotNull Buffer2 sink, long byteCount
    ) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            // Zero is answered before the timeout check, so an empty request never throws for a
            // reached deadline.
            if (byteCount == 0L) return 0L;
            if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            try {
                timeout.throwIfReached();
                Segment tail = sink.writableSegment(1);
                // 8192 is the segment capacity. Example: limit 8000 and byteCount 1000 copy at
                // most 192 bytes.
                int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
                if (bytesRead == -1) {
                    // At end of stream, a tail segment that holds no bytes is popped and recycled
                    // so the sink does not keep an empty segment.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentPool.recycle(tail);
                    }
                    return -1;
                }
                tail.limit += bytesRead;
                sink.setSize(sink.size() + bytesRead);
                return (long) bytesRead;
            } catch (AssertionError e) {
                // The getsockname failure surfaces as an AssertionError and is turned into an
                // IOException. Any other AssertionError propagates as is.
                if (ExceptionUtils.isAndroidGetsocknameError(e)) throw new IOException(e);
                throw e;
            }
        } catch (Throwable thrown) {
            // read() declares no checked exceptions, so IOExceptions are rethrown unchecked
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
