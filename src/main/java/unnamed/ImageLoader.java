package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Interface for loading images from file or URL.
 */
public interface ImageLoader {
    /**
     * Loads and displays an image from a local file into an ImageView.
     *
     * @param context The current context.
     * @param file The file to load the image from.
     * @param imageView The ImageView to display the loaded image.
     */
    void displayFile(Context context, File file, ImageView imageView, int placeholder);

    /**
     * Loads and displays an image from a URL into an ImageView.
     *
     * @param context The current context.
     * @param url The URL to load the image from.
     * @param imageView The ImageView to display the loaded image.
     */
    void displayUrl(Context context, String url, ImageView imageView, int placeholder);

    /**
     * Loads and displays an image from a URL into an ImageView.
     *
     * @param context The current context.
     * @param url The URL to load the image from.
     * @param imageView The ImageView to display the loaded image.
     */
    void displayUrlCircle(Context context, String url, ImageView imageView, int placeholder);

    /**
     * Loads and displays an image from a URL into an ImageView.
     *
     * @param context The current context.
     * @param url The URL to load the image from.
     * @param imageView The ImageView to display the loaded image.
     */
    void displayUrlRounded(Context context, String url, ImageView imageView, int placeholder);

    /**
     * Loads and displays an image from a local file into an ImageView.
     *
     * @param context The current context.
     * @param file The file to load the image from.
     * @param imageView The ImageView to display the loaded image.
     */
    void displayFileSimple(Context context, File file, ImageView imageView);

    /**
     * Loads and displays an image from a URL into an ImageView.
     *
     * @param context The current context.
     * @param url The URL to load the image from.
     * @param imageView The ImageView to display the loaded image.
     */
    void displayUrlSimple(Context context, String url, ImageView imageView);
}
