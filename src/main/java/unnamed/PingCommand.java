/*
 * A PING message with id "0" and type 0. It serializes to nothing while its payload is empty and
 * otherwise uses the parent serialization.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PingCommand extends Message2 {
   public PingCommand() {
      super.setCommand("PING", (String)null);
      super.setId("0");
      super.setType(0);
   }

   @Override
   ByteBuffer serialize(ByteBuffer buffer) {
      byte[] payload = this.getPayload();
      ByteBuffer result;
      // An empty payload writes no bytes and returns the buffer as given, which matches the size
      // of 0 reported below.
      if (payload.length == 0) {
         result = buffer;
      } else {
         result = super.serialize(buffer);
      }

      return result;
   }

   @Override
   public int getSerializedSize() {
      int size;
      if (this.getPayload().length == 0) {
         size = 0;
      } else {
         size = super.getSerializedSize();
      }

      return size;
   }
}
