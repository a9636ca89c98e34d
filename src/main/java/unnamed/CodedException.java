/*
 * Exception carrying an integer code with its message; the constructors without a code set it to
 * 0.
 */
package unnamed;

public class CodedException extends EncodingException {
   protected int code;

   public CodedException() {
      this.code = 0;
   }

   public CodedException(String message) {
      super(message);
      this.code = 0;
   }

   public CodedException(int code, String message) {
      super(message);
      this.code = code;
   }
}
