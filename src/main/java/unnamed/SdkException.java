package unnamed;

/**
 * Unchecked, so it needs no throws clause; with only a cause, the message is the cause's
 * toString().
 */
public final class SdkException extends RuntimeException {


  public SdkException() {
    // nothing to do
  }

  /**
   * 构造函数
   *
   * @param message 异常信息
   */
  public SdkException(String message) {
    super(message);
  }

  /**
   * 构造函数
   *
   * @param message 异常信息
   * @param cause Throwable
   */
  public SdkException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * 构造函数
   *
   * @param cause Throwable
   */
  public SdkException(Throwable cause) {
    super(cause);
  }
}
