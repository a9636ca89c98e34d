/*
 * Wraps an InputStream and media type as a MediaBody request body built only through create;
 * contentLength and writeTo both work on that one stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import okhttp3.MediaType;
import okio.BufferedSource;

public class InputStreamRequestBody extends MediaBody {
    private InputStream stream;
    private MediaType mediaType;

    private InputStreamRequestBody(InputStream stream, MediaType mediaType) {
        this.stream = stream;
        this.mediaType = mediaType;
    }

    /**
     * Returns a new request body
     * @param mediaType media type
     * @param stream    the input stream to be read
     * @return a new request body
     */
    public static MediaBody create(MediaType mediaType, InputStream stream) {
        return new InputStreamRequestBody(stream, mediaType);
    }

    @Override
    public long contentLength() {
        // Length is whatever stream.available() returns, and 0 when that throws IOException.
        try {
            return stream.available();
        } catch (IOException e) {
            return 0L;
        }
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSinkWriter sink) {
        // A null sink writes nothing; the source, possibly still null, is handed to CloseUtils.m
        // in finally even when the write throws.
        if (sink == null) {
            return;
        }
        BufferedSource source = null;
        try {
            source = ExceptionUtils.k(stream);
            sink.h(source);
        } finally {
            CloseUtils.m(source);
        }
    }
}
