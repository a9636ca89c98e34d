package unnamed;

/**
 * A set of options that customize how gifs are decoded.
 */
public final class GifOptions {
    /**
     * Whether GIF animation is disabled.
     *
     * <p> If not specified the default value is false.
     */
    public static final CacheOption DISABLE_ANIMATION = CacheOption.ofKeyValue("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

    /**
     * The preferred format for decoded GIF frames.
     *
     * <p> If not specified, the default value is
     * {@link BitmapConfigPreference#DEFAULT}.
     */
    public static final CacheOption DECODE_FORMAT = CacheOption.ofKeyValue("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", BitmapConfigPreference.DEFAULT);

    /**
     * Holds option constants only and is never instantiated.
     */
    private GifOptions() {
    }
}
