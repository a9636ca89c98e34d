/*
 * Fixed ResponseBody that returns the content type, length and source given at construction,
 * unchanged. ResponseBody.Companion.create builds it.
 */
package unnamed;

public final class ResponseBodyImpl extends ResponseBody {
   final vz4 contentType;
   final long contentLength;
   final b10 source;

   /**
    * The constructor is package-private, so code in other packages obtains instances through
    * Companion.create.
    */
   ResponseBodyImpl(vz4 contentType, long contentLength, b10 source) {
      this.contentType = contentType;
      this.contentLength = contentLength;
      this.source = source;
   }

   @Override
   public long contentLength() {
      return this.contentLength;
   }

   @Override
   public vz4 contentType() {
      return this.contentType;
   }

   @Override
   public b10 source() {
      return this.source;
   }
}
