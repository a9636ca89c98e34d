/*
 * Serves reads from a window of a caller-supplied byte array, tracked by absolute position and
 * limit indexes. wrap or wrapRange sets the window, read copies bytes out and advances the
 * position, and write always throws.
 */
package unnamed;

public final class ByteArrayBuffer extends Transport {
   
   private byte[] buffer;
   private int position;
   private int limit;

   @Override
   public int getBufferPosition() {
      return position;
   }

   @Override
   public int read(byte[] dst, int dstOffset, int length) {
      // Example: after wrapRange(a, 2, 5), a read of 8 copies 5 bytes starting at a[2] and returns
      // 5; the next read returns 0.
      int remainingBytes = getBytesRemainingInBuffer();
      int maxLength = Math.min(length, remainingBytes);
      if (maxLength > 0) {
         System.arraycopy(buffer, position, dst, dstOffset, maxLength);
         consumeBuffer(maxLength);
      }
      return maxLength;
   }

   @Override
   public void consumeBuffer(int length) {
      position += length;
   }

   @Override
   public void write(byte[] src, int srcOffset, int length) {
      throw new UnsupportedOperationException("No writing allowed!");
   }

   @Override
   public byte[] getBuffer() {
      return buffer;
   }

   @Override
   public int getBytesRemainingInBuffer() {
      return limit - position;
   }

   public void wrap(byte[] wrapBuffer) {
      wrapRange(wrapBuffer, 0, wrapBuffer.length);
   }

   public void wrapRange(byte[] wrapBuffer, int offset, int length) {
      this.buffer = wrapBuffer;
      this.position = offset;
      this.limit = offset + length;
   }
}
