/*
 * Abstract request body with file-backed, string-backed and byte-slice-backed forms, all built
 * through the shared Factory. fromFile and fromString delegate to that factory. Strings are
 * encoded to bytes and become a ByteArrayBody, and files become a FileBody. Subclasses supply
 * contentType and writeTo and may override contentLength.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okhttp3.MediaType;

/**
 * A body with an optional content type that can be written to a sink.
 */
public abstract class MediaBody {
  /**
   * Single shared factory; the null marker argument only selects the public constructor, which
   * then calls the private one.
   */
  public static final Factory factory = new Factory(null);

  public static final MediaBody fromFile(MediaType mediaType, File file) {
    return factory.createFromFile(mediaType, file);
  }

  public static final MediaBody fromString(MediaType mediaType, String content) {
    return factory.createFromString(mediaType, content);
  }

  public abstract MediaType contentType();

  public abstract void writeTo(BufferedSinkWriter sink);

  // -1 when the length is unknown
  public long contentLength()  {
    return -1L;
  }

  public boolean isOneShot() {
    return false;
  }

  public boolean isDuplex() {
    return false;
  }

  public static final class Factory {
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    private Factory() {
    }

    // Applies the default media type when bit 0 of the mask is set
    public static MediaBody stringBodyWithDefaults(
        Factory factory, String string, MediaType mediaType, int mask, Object unused) {
      // Mask bit 1 means the caller left out mediaType, so null is passed; with mask 1 the string
      // is encoded as UTF-8 and the body has no content type.
      return factory.stringBody(string, (mask & 1) != 0 ? null : mediaType);
    }

    // Applies the defaults for media type, offset and byte count selected by the mask bits
    public static MediaBody bytesBodyWithDefaults(
        Factory factory, byte[] bytes, MediaType mediaType, int offset, int byteCount, int mask, Object unused) {
      // Each mask bit marks a left-out argument: 1 uses a null mediaType, 2 sets offset to 0, and
      // 4 sets byteCount to the array length. For example, mask 6 with a 10-byte array writes all
      // 10 bytes from offset 0.
      return factory.bytesBody(bytes, (mask & 1) != 0 ? null : mediaType, (mask & 2) != 0 ? 0 : offset,
          (mask & 4) != 0 ? bytes.length : byteCount);
    }

    public final MediaBody createFromFile(MediaType mediaType, File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      return fileBody(file, mediaType);
    }

    public final MediaBody createFromString(MediaType mediaType, String content) {
      Intrinsics.checkNotNullParameter(content, "content");
      return stringBody(content, mediaType);
    }

    public final MediaBody fileBody(File file, MediaType mediaType) {
      Intrinsics.checkNotNullParameter(file, "<this>");
      return new FileBody(mediaType, file);
    }

    public final MediaBody stringBody(String string, MediaType mediaType) {
      Intrinsics.checkNotNullParameter(string, "<this>");
      Charset charset = Charsets.UTF_8;

      if (mediaType != null) {
        // Reads the charset parameter declared on the media type; the result is null when none is
        // declared.
        Charset charset2 = MediaType.charset$default(mediaType, null, 1, null);
        if (charset2 == null) {
          // With no charset declared, UTF-8 is used and added to the type, so text/plain becomes
          // text/plain; charset=utf-8 and the header matches the encoded bytes.
          mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
        } else {
          charset = charset2;
        }
      }
      // With a null media type, the string is encoded as UTF-8 and the body carries no content
      // type.
      byte[] bytes = string.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes,"this as java.lang.String).getBytes(charset)");
      return bytesBody(bytes, mediaType, 0, bytes.length);
    }

    public final MediaBody bytesBody(
        byte[] bytes, MediaType mediaType, int i7, int i8) {
      Intrinsics.checkNotNullParameter(bytes, "<this>");
      // Checks the offset and count against the array length before the body stores them.
      CloseUtils.checkOffsetAndCount(bytes.length, i7, i8);
      return new ByteArrayBody(mediaType, i8, bytes, i7);
    }
  }
}
