/*
 * Share kinds with numeric codes 0, 1 and 3 and a Chinese label each. enumOf scans the values for
 * a matching code and returns null for any other code, such as 2.
 */
package unnamed;

public enum ShareType2 {
    SCREEN(0, "屏幕共享"),
    APP(1, "程序共享"),
    CAMERA(3, "摄像头共享");

    private int value;
    private String description;

    public static ShareType2 enumOf(int value) {
        for (ShareType2 ele : values()) {
            if (ele.value == value) {
                return ele;
            }
        }

        return null;
    }

    private ShareType2(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return this.value;
    }
}
