/*
 * Decodes an InputStream into a Bitmap by handing it to a BitmapDownsampler. When needed, the
 * source is first wrapped in a RecyclableBufferedStream backed by the byte-array pool, then in an
 * ExceptionHolder and a LimitedInputStream. The callback fixes the buffered stream's mark limit
 * when decoding starts. When decoding completes, it returns the bitmap to the pool and rethrows
 * any IOException the ExceptionHolder holds.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamBitmapDecoder implements ResourceDecoder2<InputStream, Bitmap> {
    private final BitmapDownsampler downsampler;
    private final ObjectStore byteArrayPool;

    public InputStreamBitmapDecoder(BitmapDownsampler downsampler, ObjectStore byteArrayPool) {
        this.downsampler = downsampler;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean handles(InputStream source, DecodeOptions options) {
        return this.isDecodable(source, options);
    }

    @Override
    public DecodedResource<Bitmap> decode(InputStream source, int width, int height, DecodeOptions options)
        throws IOException {
        return decodeStream(source, width, height, options);
    }

    public DecodedResource<Bitmap> decodeStream(InputStream source, int requestedWidth, int requestedHeight,
        DecodeOptions options) throws IOException {
        boolean ownsBufferedStream;
        RecyclableBufferedStream bufferedStream;
        // An existing RecyclableBufferedStream is used as is and stays the caller's to release;
        // otherwise a new one is created here and must be released here.
        if (source instanceof RecyclableBufferedStream) {
            bufferedStream = (RecyclableBufferedStream) source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableBufferedStream(source, this.byteArrayPool);
            ownsBufferedStream = true;
        }

        ExceptionHolder exceptionCatcher = ExceptionHolder.obtain(bufferedStream);
        LimitedInputStream iterationLimitedStream = new LimitedInputStream(exceptionCatcher);
        InputStreamBitmapDecoder.ExceptionCapturingCallback callbacks =
            new InputStreamBitmapDecoder.ExceptionCapturingCallback(bufferedStream, exceptionCatcher);

        // The finally block releases the holder on every path, and releases the buffered stream
        // only when this method created it.
        try {
            return this.downsampler.decode(iterationLimitedStream, requestedWidth, requestedHeight, options,
                callbacks);
        } finally {
            exceptionCatcher.release();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }
    }

    /**
     * The options are not consulted, so the answer depends only on the downsampler.
     */
    public boolean isDecodable(InputStream source, DecodeOptions options) {
        return this.downsampler.handles(source);
    }

    static class ExceptionCapturingCallback implements BitmapDownsampler.Callbacks {
        private final RecyclableBufferedStream stream;
        private final ExceptionHolder exceptionCatcher;

        ExceptionCapturingCallback(RecyclableBufferedStream stream, ExceptionHolder exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onDecodeStart() {
            this.stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool2 bitmapPool, Bitmap downsampled) {
            // The bitmap goes back to the pool before the throw, so it is not lost when the decode
            // is treated as failed.
            IOException e = this.exceptionCatcher.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }

                // the callback declares no checked exceptions, so the captured one is rethrown as is
                throw sneakyThrow(e);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
