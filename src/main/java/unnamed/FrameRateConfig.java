package unnamed;

import android.content.Context;

/**
 * Paths and the frame rate of the data conference. The annotation resources (AnnoRes.zip) are
 * unzipped into the work folder; the data conference's data and logs go to the folder set at SDK
 * start (the log folder's "dataconf" subfolder).
 */
public class FrameRateConfig {
    private static final String ANNO_RES_FOLDER = "AnnoRes";

    private static volatile String dataConfLogPath;

    /**
     * Screen share captures at most this many frames a second (RenderMode2's full speed).
     */
    public static int getFrameRate() {
        return RenderMode2.RENDER_MODE_FULL_SPEED.getFrameRate();
    }

    public static String getDataConfResPath(Context context) {
        return FileUtil.getWorkPath(context) + "/" + ANNO_RES_FOLDER;
    }

    public static String getAnnoPath(Context context) {
        return getDataConfResPath(context);
    }

    public static void setDataConfLogPath(String path) {
        dataConfLogPath = path;
    }

    public static String getDataPath() {
        return dataConfLogPath;
    }

    public static String getCacheDir(Context context) {
        return context.getCacheDir().getPath();
    }
}
