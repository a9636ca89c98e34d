package unnamed;

/**
 * A request for a controller pairing slider: the user's key and the slider's size.
 */
public class ControllerSliderRequest {
    private String userKey;

    private int height;

    private int width;

    public String getUserKey() {
        return userKey;
    }

    public ControllerSliderRequest setUserKey(String userKey) {
        this.userKey = userKey;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public ControllerSliderRequest setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public ControllerSliderRequest setWidth(int width) {
        this.width = width;
        return this;
    }
}
