/*
 * Enumerates the conference video layouts. Each carries an integer code from 0 to 6, in
 * declaration order, and a Chinese display label returned by getDescription.
 */
package unnamed;

public enum ViewMode {
    VIEW_MODE_GALLERY(0, "画廊"),
    VIEW_MODE_PIP(1, "画中画"),
    VIEW_MODE_BROADCAST(2, "广播多画面"),
    VIEW_MODE_PRESENTER(3, "演讲者"),
    VIEW_MODE_SIDE(4, "并排"),
    VIEW_MODE_FLOAT(5, "悬浮窗"),
    VIEW_MODE_MINIMIZE(6, "最小化视图");

    private int value;
    private String description;

    ViewMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
