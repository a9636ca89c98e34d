/*
 * Two render types, each carrying a fixed int value, 0 and 1, returned by getValue.
 */
package unnamed;

public enum RenderType {
    /**
     * 业务SDK渲染
     */
    RENDER_TYPE_DATA_CONF(0),

    /**
     * 媒体SDK渲染
     */
    RENDER_TYPE_HME(1);

    private final int value;

    RenderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
