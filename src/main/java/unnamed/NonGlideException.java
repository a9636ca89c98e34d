package unnamed;

/**
 * Wraps exceptions thrown from code outside of Glide.
 */
@SuppressWarnings("serial")
final class NonGlideException extends RuntimeException {
  private static final long serialVersionUID = -7530898992688511851L;

  /**
   * Any cause can be carried unchecked, including checked exceptions, under a fixed message.
   */
  NonGlideException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
