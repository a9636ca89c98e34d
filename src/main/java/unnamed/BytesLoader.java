/*
 * Wraps a byte array in the shared buffer and lets the step register the encoder built over that
 * buffer. The encoder is reset afterwards, even when registering throws.
 */
package unnamed;


public class BytesLoader {
    private final ByteArrayBuffer buffer = new ByteArrayBuffer();
    private final Encoder source;

    public BytesLoader() {
        this(new EncoderFactories.DefaultEncoderFactory());
    }

    public void load(ProcessingStep step, byte[] bytes) throws EncodingException {
        try {
            buffer.wrap(bytes);
            step.register(source);
        } finally {
            source.reset();
        }
    }

    public BytesLoader(ObjectFactory factory) {
        this.source = factory.create(buffer);
    }
}
