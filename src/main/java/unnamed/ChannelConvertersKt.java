/*
 * Static helpers that wrap a ByteSink into a writer and an mn6 into a reader, or return a fresh
 * NullSink; null arguments fail Kotlin's parameter checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

abstract class ChannelConvertersKt {
    public static final ByteSink createPublisher() {
        return new NullSink();
    }

    public static final BufferedSinkWriter toObservable(ByteSink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return new ByteSinkWriterImpl(sink);
    }

    public static final BufferedSourceReader toSingleObservable(mn6 source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return new SourceReaderImpl(source);
    }

}
