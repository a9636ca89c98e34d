package unnamed;

/**
 * Wraps an already loaded byte array as a resource.
 */
public class ByteArrayResource implements DataResource<byte[]> {
  /**
   * get() hands out this same array, so a caller's changes are seen by every holder.
   */
  private final byte[] bytes;

  public ByteArrayResource(byte[] toWrap) {
    bytes = ArgumentChecks.checkNotNull(toWrap);
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
