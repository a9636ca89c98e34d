/*
 * Builder-style holder: each setter returns this, so a config is set up in one chain such as new
 * RecordImageConfig().setImageRes(id).setWidth(120).setHeight(80). Unset values read as 0.
 */
package unnamed;

/**
 * An image resource and its layout size for one recording scene.
 */
public class RecordImageConfig {
    /**
     * Stays 0, which is never a valid Android resource ID, until setImageRes is called.
     */
    private int resId;
    private int width;
    private int height;

    public RecordImageConfig setImageRes(int resId) {
        this.resId = resId;
        return this;
    }

    public RecordImageConfig setWidth(int width) {
        this.width = width;
        return this;
    }

    public RecordImageConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getResId() {
        return resId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
