package unnamed;

import java.io.File;

/**
 * Where downloaded head portraits are kept: BASE_PATH/selfId/userId.png (or .jpg, .jpeg), in the
 * app's work folder, where UiSdkInitializer moves the avatar folder.
 */
public final class AvatarPaths {
    public static final String BASE_PATH = FileUtil.getWorkPath(AppContextUtils.getApplication()) + File.separator + "avatar";

    private AvatarPaths() {
    }
}
