/*
 * A response body backed by a given BufferedSource, with a fixed content length and a content type
 * kept as a string.
 */
package unnamed;

import okhttp3.MediaType;
import okio.BufferedSource;
import kotlin.jvm.internal.Intrinsics;

public final class RealResponseBody extends ResponseBody {
    private final String contentType;
    private final long contentLength;
    private final BufferedSource source;

    public RealResponseBody(String str, long j, BufferedSource bufferedSource) {
        super();
        // Only the source is required, and a null content type means no type.
        Intrinsics.checkNotNullParameter(bufferedSource, "source");
        this.contentType = str;
        this.contentLength = j;
        this.source = bufferedSource;
    }

    @Override // unnamed.ResponseBody
    public long contentLength() {
        return this.contentLength;
    }

    @Override // unnamed.ResponseBody
    public MediaType contentType() {
        String str = this.contentType;
        if (str != null) {
            // The string is parsed again on every call, and a string okhttp cannot parse also
            // yields null.
            return MediaType.Companion.parse(str);
        }
        return null;
    }

    @Override // unnamed.ResponseBody
    public BufferedSource source() {
        return this.source;
    }
}
