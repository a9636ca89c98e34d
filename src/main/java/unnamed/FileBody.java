/*
 * Request body streamed from a file. contentLength reads the file size on each call. writeTo opens
 * a source on the file, copies all of it into the sink, and closes the source whether or not the
 * copy succeeds.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;

public final class FileBody extends MediaBody {
    final MediaType mediaType;
    final File file;

    FileBody(MediaType mediaType,  File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public long contentLength() {
      // Read from the file on every call, so it gives the size at that moment rather than at
      // construction; it is 0 when the file does not exist.
      return this.file.length();
    }

    @Override
    public void writeTo(BufferedSinkWriter sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // On failure the error is rethrown and also passed to closeWithSuppressed while the source
        // closes; on success the source is closed with no primary error.
        ReadableSource source = ExceptionUtils.openSource(this.file);
        try {
            sink.writeAll(source);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableUtils.closeWithSuppressed(source, th);
            }
        }
        CloseableUtils.closeWithSuppressed(source, null);
    }
}
