/*
 * Holds one frame payload: an int array, the offset and length of the region it covers, and an
 * index, all set once in the constructor.
 */
package unnamed;

public final class DataChunk extends FrameData {
   private final int offset;
   private final int length;
   private final int[] data;
   private final int index;

   public DataChunk(int offset, int length, int[] data, int index) {
      u24.e(data, "data");
      this.offset = offset;
      this.length = length;
      this.data = data;
      this.index = index;
   }


   public final int getIndex() {
      return this.index;
   }


   /**
    * Returns the stored array itself, so a caller's writes to it are seen by this chunk.
    */
   public final int[] getData() {
      return this.data;
   }


   public final int getLength() {
      return this.length;
   }


   public final int getOffset() {
      return this.offset;
   }
}
