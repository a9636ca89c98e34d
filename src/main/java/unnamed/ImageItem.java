package unnamed;

/**
 * One picture chosen in the ImagePicker: a readable copy of it in the app's cache.
 */
public class ImageItem {
    private final String path;

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The picker hands on the picture as chosen, never a compressed copy. */
    public boolean isCompressed() {
        return false;
    }

    public String getCompressedPath() {
        return path;
    }
}
