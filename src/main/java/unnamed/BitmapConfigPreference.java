package unnamed;

public enum BitmapConfigPreference {
    /**
     * The preference for {@link android.graphics.Bitmap.Config#ARGB_8888}.
     */
    PREFER_ARGB_8888,
    /**
     * The preference for {@link android.graphics.Bitmap.Config#RGB_565}.
     */
    PREFER_RGB_565;

    /**
     * ARGB_8888 uses 4 bytes per pixel, while RGB_565 uses 2.
     */
    public static final BitmapConfigPreference DEFAULT = PREFER_ARGB_8888;
}
