package unnamed;

/**
 * Sink that discards everything written to it. It never times out.
 */
final class NullSink implements ByteSink {
    @Override
    public IoTimeout getTimeout() {
        return IoTimeout.NONE;
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        Preconditions.checkParameterNotNull(source, "source");
        // Skipping consumes byteCount bytes from source, as a real write would.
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
