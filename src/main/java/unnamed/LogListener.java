package unnamed;

/**
 * 日志打印listener
 */
public interface LogListener {
    /**
     * 打印日志信息
     *
     * @param tag     日志标签
     * @param logType 日志类型
     * @param message 日志消息
     */
    void log(String tag, int logType, String message);

    /**
     * 打印对象信息
     *
     * @param tag          日志标签
     * @param exceptionObj 要打印的消息对象
     */
    void logObject(String tag, Object exceptionObj);
}
