/*
 * Rotation settings with fixed indexes: 0 to 3 for clockwise turns of 0, 90, 180 and 270 degrees,
 * and 4 for following the screen.
 */
package unnamed;

public enum RotationMode {
    // 旋转
    ROTATION_0(0, "顺时针旋转0°"),
    // 旋转90°
    ROTATION_90(1, "顺时针旋转90°"),
    // 旋转180°
    ROTATION_180(2, "顺时针旋转180°"),
    // 旋转270°
    ROTATION_270(3, "顺时针旋转270°"),
    // 自动旋转
    ROTATION_AUTO(4, "跟随屏幕自动旋转");

    private int index;
    private String description;

    RotationMode(int index, String description) {
        this.index = index;
        this.description = description;
    }

    /**
     * Linear search by index. An unknown value such as 5 returns null.
     */
    public static RotationMode enumOf(int index) {
        for (RotationMode value : RotationMode.values()) {
            if (value.index == index) {
                return value;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getIndex() {
        return index;
    }
}
