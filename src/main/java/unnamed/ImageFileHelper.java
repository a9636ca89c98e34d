package unnamed;

import java.io.File;

/**
 * Paths and formats for the picker's compressed copies of pictures.
 */
public final class ImageFileHelper {
    private ImageFileHelper() {
    }

    /**
     * True when the picture is a PNG, so its copy keeps PNG; other pictures are copied as JPEG.
     */
    public static boolean getImageFormat(String path) {
        return "image/png".equals(ImageFormatUtil.getMimeType(path));
    }

    /**
     * A new file path with the given extension in the app's cache folder.
     */
    public static String createTempFilePath(String extension) {
        File dir = AppContextUtils.getContext().getCacheDir();
        return new File(dir, "picker_" + System.currentTimeMillis() + "." + extension).getPath();
    }
}
