/*
 * Turns a ProcessingStep into bytes. It clears a shared buffer, calls step.unregister with an
 * encoder that the factory bound to that buffer at construction, and copies out what the buffer
 * holds. The shared buffer means calls must not overlap.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class PacketSerializer {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final EncodingOutput encoderStream = new EncodingOutput(this.buffer);
    private Encoder encoder;

    public PacketSerializer() {
        this(new EncoderFactories.DefaultEncoderFactory());
    }

    public byte[] serialize(ProcessingStep step) throws EncodingException {
        this.buffer.reset();
        step.unregister(this.encoder);
        return this.buffer.toByteArray();
    }

    public PacketSerializer(ObjectFactory factory) {
        this.encoder = factory.create(this.encoderStream);
    }

}
