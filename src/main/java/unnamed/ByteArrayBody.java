/*
 * Request body backed by a slice of a byte array: it reports byteCount as its length and writes
 * byteCount bytes, starting at offset, to the sink.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;

public final class ByteArrayBody extends MediaBody {
  final MediaType mediaType;
  final int byteCount;
  final byte[] bytes;
  final int offset;

  ByteArrayBody(MediaType mediaType, int byteCount, byte[] byteArray, int offset) {
    this.mediaType = mediaType;
    this.byteCount = byteCount;
    // The array is kept by reference, so changes made to it before writeTo show up in the written
    // bytes.
    this.bytes = byteArray;
    this.offset = offset;
  }

  @Override public MediaType contentType() {
    return mediaType;
  }

  @Override public long contentLength() {  return byteCount; }

  @Override public void writeTo(BufferedSinkWriter sink) {
    Intrinsics.checkNotNullParameter(sink, "sink");
    sink.write(bytes, offset, byteCount);
  }
}
