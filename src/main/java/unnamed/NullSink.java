/*
 * Byte sink that discards all input: write skips byteCount bytes of the source buffer, it reports
 * no timeout, and flush and close do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class NullSink implements ByteSink {
    @Override
    public IoTimeout getTimeout() {
        return IoTimeout.NONE;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    public NullSink() {
    }
}
