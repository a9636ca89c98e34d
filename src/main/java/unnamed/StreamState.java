/*
 * Lists the stream-pull states, each paired with an int code from 0 to 4 and a description. enumOf
 * maps a code back to its constant, and toString prints the description.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 拉流状态
 * */
public enum StreamState {
    /*
    * 初始化状态
    * */
    DEFAULT(0, "DEFAULT:初始化状态"),

    /*
    * 拉主流中
    * */
    STARTING(1, "STARTING:正在拉主流"),

    /*
    * 拉主流成功
    * */
    SUCCESS(2, "SUCCESS:拉主流成功"),

    /*
    * 拉主流异常
    * */
    ERROR(3, "ERROR:拉主流异常"),

    /*
    * 停止拉主流
    * */
    STOPPING(4, "STOPPING:停止拉主流");

    private int value;
    private String description;

    StreamState(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据int参数，返回对应的枚举类型
     *
     * @param value 需要转换的值
     * @return 返回指定值的枚举类型
     */
    public static StreamState enumOf(int value) {
        // Searches the constants in order. A code with no match, such as 5 or -1, returns null, so
        // callers must check for null.
        for (StreamState mode : StreamState.values()) {
            if (mode.value == value) {
                return mode;
            }
        }

        return null;
    }

    @Override
    @NonNull
    public String toString() {
        // The output is the literal prefix description=' followed by the text. For example, code 3
        // prints description='ERROR:拉主流异常.
        return "description='" + description;
    }
}
