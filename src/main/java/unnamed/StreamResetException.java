/*
 * Signals a reset stream as an IOException, carrying the StreamErrorCode both in its public field
 * and in its message.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {

  public final StreamErrorCode errorCode;

  public StreamResetException(StreamErrorCode errorCode) {
    super("stream was reset: " + errorCode);
    this.errorCode = errorCode;
  }

}
