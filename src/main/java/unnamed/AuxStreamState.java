/*
 * Lists the states an auxiliary stream can be in. Each state carries an int code and a text label.
 * enumOf maps a code back to its state, and toString exposes the label.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 共享所处状态
 */
public enum AuxStreamState {
    /**
     * 默认状态
     */
    DEFAULT(0, "DEFAULT:初始化状态"),
    /**
     * 正在拉辅流
     */
    STARTING(1, "STARTING:正在拉辅流"),
    /**
     * 拉辅流成功
     */
    SUCCESS(2, "SUCCESS:拉辅流成功"),
    /**
     * 拉辅流异常
     */
    ERROR(3, "ERROR:拉辅流异常"),
    /**
     * 正在停止辅流
     */
    STOPPING(4, "STOPPING:正在停止辅流");

    /**
     * The code that enumOf matches against; the codes run 0 to 4 in declaration order.
     */
    private int value;
    private String description;

    AuxStreamState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans the five constants in order. An int that matches no code, e.g. 7, returns null, so
     * callers must check the result before using it.
     */
    public static AuxStreamState enumOf(int value) {
        for (AuxStreamState auxStreamState : AuxStreamState.values()) {
            if (auxStreamState.value == value) {
                return auxStreamState;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public String toString() {
        return "description='" + description;
    }
}
