/*
 * A stateless singleton w94 whose b writes nothing into the given MessageDigest, so it adds no
 * bytes to a digest.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements w94 {
   private static final EmptySignature INSTANCE = new EmptySignature();

   private EmptySignature() {
   }

   public static EmptySignature c() {
      return INSTANCE;
   }

   @Override
   public void b(MessageDigest digest) {
   }

   @Override
   public String toString() {
      return "EmptySignature";
   }
}
