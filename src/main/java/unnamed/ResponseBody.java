/*
 * Abstract HTTP-style response body. Subclasses supply contentType, contentLength and source, and
 * byteStream, close and string all read through source(). string() picks a charset with g() and
 * decodes the source into a String, passing the source to fe0.a on both the success and the
 * failure path. Companion builds ResponseBodyImpl instances either from an existing source or from
 * a byte array written into a new y00.
 */
package unnamed;

import java.io.Closeable;
import java.io.InputStream;
import java.nio.charset.Charset;

public abstract class ResponseBody implements Closeable {
   public static final Companion Companion = new Companion(null);

   /**
    * Uses contentType().c(s90.b) when there is a content type and that call returns non-null.
    * Otherwise it falls back to s90.b.
    */
   private final Charset g() {
      Charset charset;
      vz4 contentType = this.contentType();
      if (contentType != null) {
         charset = contentType.c(s90.b);
         if (charset != null) {
            return charset;
         }
      }

      charset = s90.b;
      return charset;
   }

   public final InputStream byteStream() {
      return this.source().G();
   }

   @Override
   public void close() {
      ba7.m(this.source());
   }

   public abstract long contentLength();

   public abstract vz4 contentType();

   public abstract b10 source();

   public final String string() {
      b10 source = this.source();
      String result;
      try {
         // On a failure the original Throwable is rethrown after fe0.a(source, error) runs in the
         // finally block. On success fe0.a(source, null) runs before the result is returned.
         result = source.o(ba7.J(source, this.g()));
      } catch (Throwable error) {
         try {
            throw error;
         } finally {
            fe0.a(source, error);
         }
      }

      fe0.a(source, null);
      return result;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(sm1 marker) {
         this();
      }

      /**
       * Bit 1 of mask forces contentType to null. With mask 1 the call becomes b(bytes, null), and
       * with mask 0 the given type is kept.
       */
      public static ResponseBody c(Companion companion, byte[] bytes, vz4 contentType, int mask, Object ignored) {
         if ((mask & 1) != 0) {
            contentType = null;
         }

         return companion.b(bytes, contentType);
      }

      public final ResponseBody create(b10 source, vz4 contentType, long contentLength) {
         u24.e(source, "<this>");
         return new ResponseBodyImpl(contentType, contentLength, source);
      }

      public final ResponseBody b(byte[] bytes, vz4 contentType) {
         u24.e(bytes, "<this>");
         // The content length is the array size, so a 5-byte array yields contentLength 5.
         return this.create((b10) (new y00()).write(bytes), contentType, (long) bytes.length);
      }
   }
}
