/*
 * Two service start modes, START and BIND, each with a fixed integer code of 0 and 1.
 */
package unnamed;

public enum ServiceStartMode {

    /**
     * 启动模式
     */
    START(0),

    BIND(1);
    private final int code;

    /**
     * 启动模式
     *
     * @param code code
     */
    private ServiceStartMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
