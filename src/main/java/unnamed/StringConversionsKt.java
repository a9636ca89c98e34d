/*
 * Converts between String and UTF-8 bytes in both directions; the Kotlin Intrinsics checks throw
 * on a null argument instead of converting.
 */
package unnamed;

import java.nio.charset.Charset;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public abstract class StringConversionsKt {
  public static final byte[] toUtf8Bytes(String text) {
    Intrinsics.checkNotNullParameter(text, "<this>");
    Charset chars = Charsets.UTF_8;
    byte bytes[] = text.getBytes(chars);
    // Message the Intrinsics check reports if getBytes returned null.
    String ans = "this as java.lang.String).getBytes(charset)";
    Intrinsics.checkNotNullExpressionValue(bytes, ans);
    return bytes;
  }

  public static final String toUtf8String(byte[] data) {
    Intrinsics.checkNotNullParameter(data, "<this>");
    return new String(data, Charsets.UTF_8);
  }
}
