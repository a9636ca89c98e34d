/*
 * Abstract byte channel whose subclasses supply read and write; the buffer hooks default to having
 * no buffer, and readAll repeats read until the requested count is filled.
 */
package unnamed;

public abstract class Transport {
  abstract public int read(byte[] buf, int off, int len) throws TransportException;

  abstract public void write(byte[] buf, int off, int len) throws TransportException;

  public byte[] getBuffer() {

    return null;
  }

  public int getBufferPosition() {
    return 0;
  }

  public int getBytesRemainingInBuffer() {
    return -1;
  }

  public void consumeBuffer(int len) {
  }

  public int readAll(byte[] buf, int off, int len) throws TransportException {
    int got = 0;

    while (got < len) {
      int ret = this.read(buf, off + got, len - got);
      // A read of zero or fewer bytes counts as the remote side closing, so the loop fails instead
      // of spinning forever.
      if (ret <= 0) {
        throw new TransportException("Cannot read. Remote side has closed. Tried to read "
            + len + " bytes, but only got " + got + " bytes.");
      }
      got += ret;
    }
    return got;
  }
}
