/*
 * Decodes images held in a ByteBuffer by wrapping the buffer as an ImageDecoder source and passing
 * the decoding on to a BitmapImageDecoder; every buffer is accepted.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    private final BitmapImageDecoder decoder = new BitmapImageDecoder();

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        // The cast throws ClassCastException when source is not a ByteBuffer, so handles and
        // decode both rely on callers passing only buffers.
        return acceptsBuffer((ByteBuffer) source, options);
    }

    @Override
    public Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        return decodeByteBuffer((ByteBuffer) source, width, height, options);
    }

    public Resource decodeByteBuffer(ByteBuffer source, int width, int height, DecodeOptions options) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return decoder.decode(imageSource, width, height, options);
    }

    public boolean acceptsBuffer(ByteBuffer source, DecodeOptions options) {
        return true;
    }
}
