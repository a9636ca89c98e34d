package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Copies the files that the native SDK reads from the app's assets into its folders.
 */
public final class AssetCopier {
    /**
     * Version of the bundled assets; UiSdkInitializer stores it once they are copied, so a newer
     * build copies its assets over the old ones.
     */
    private static final int ASSETS_VERSION = 1;

    private AssetCopier() {
    }

    public static boolean needForceCopy(Application application) {
        return DbSettingsUpdater.getInstance(application).getAssetsVersion() != ASSETS_VERSION;
    }

    /**
     * Copies the ring tones (asset folder "rings") into the ring folder the SDK plays them from.
     */
    public static void copyRings(Context context, String ringFolderPath, boolean force) {
        File ringFolder = new File(ringFolderPath);
        FileUtil.copyAssetFolder(context, ringFolder.getName(), ringFolder.getParent(), force);
    }

    /**
     * Copies the host app's own resource folder from the assets into the work path.
     */
    public static void copyResources(Context context, String resourcePath, boolean force) {
        if (TextUtils.isEmpty(resourcePath) || !FileUtil.isAssetExist(context, resourcePath)) {
            return;
        }
        FileUtil.copyAssetFolder(context, resourcePath, FileUtil.getWorkPath(context), force);
    }

    /**
     * Copies the key-management store seeds (asset folder "kmc") into the given folder; existing
     * stores are kept.
     */
    public static void copyKmcFiles(Context context, String destDir) {
        if (FileUtil.isAssetExist(context, "kmc")) {
            FileUtil.copyAssetFolder(context, "kmc", destDir, false);
        }
    }
}
