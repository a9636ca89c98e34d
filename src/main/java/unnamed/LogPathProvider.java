package unnamed;

/**
 * 日志路径提供者
 */
public interface LogPathProvider {
    /**
     * 获取日志路径
     *
     * @return 日志路径
     */
    public abstract String getLogPath();
}
