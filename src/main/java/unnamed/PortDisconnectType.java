/*
 * Codes 0 to 2 for port disconnects: no message raised (0), or a message raised during desktop
 * sharing (1) or whiteboard sharing (2).
 */
package unnamed;

public enum PortDisconnectType {
    TYPE_NULL(0, "端口断开时没有上抛消息"),
    TYPE_AS(1, "桌面共享时，端口断开，并且需要上抛消息"),
    TYPE_WB(2, "白板共享时，端口断开，并且需要上抛消息");

    private String description;
    private int value;

    PortDisconnectType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return this.value;
    }
}
