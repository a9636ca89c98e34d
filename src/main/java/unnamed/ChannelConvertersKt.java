package unnamed;

abstract class ChannelConvertersKt {
    public static final ByteSink createPublisher() {
        return new NullSink();
    }

    public static final BufferedSinkWriter toObservable(ByteSink sink) {
        Preconditions.checkParameterNotNull(sink, "<this>");
        return new ByteSinkWriterImpl(sink);
    }

    public static final BufferedSourceReader toSingleObservable(mn6 source) {
        Preconditions.checkParameterNotNull(source, "<this>");
        return new SourceReaderImpl(source);
    }

}
