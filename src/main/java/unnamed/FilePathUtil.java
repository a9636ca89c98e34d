/*
 * Maps file paths under an old base directory onto a new base and creates the parent directory of
 * each normalized path. Both bases are read once from FileUtil when the class loads.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

public class FilePathUtil {
    private static final String newPathPrefix;
    private static final String oldPathPrefix;

    static {
        oldPathPrefix = FileUtil.getOldBasePath();
        newPathPrefix = FileUtil.getNewBasePath();
    }

    public static String normalizePath(String oldFullPath) {
        if (TextUtils.isEmpty(oldFullPath)) {
            return "";
        }
        String newFullPath = oldFullPath;
        // A path already under the new prefix is left unchanged, which matters when the new prefix
        // itself begins with the old one.
        if (oldFullPath.startsWith(oldPathPrefix) && !oldFullPath.startsWith(newPathPrefix)) {
            newFullPath = oldFullPath.replaceFirst(oldPathPrefix, newPathPrefix);
        }
        // For "/a/b.txt" the index is 2 and "/a" is created. A separator at index 0, or no
        // separator at all, skips directory creation.
        int lastPathSeparatorIndex = newFullPath.lastIndexOf(File.separator);
        if (lastPathSeparatorIndex > 0) {
            FileUtil.ensureDir(newFullPath.substring(0, lastPathSeparatorIndex));
        }
        return newFullPath;
    }

    /**
     * True only when the path starts with both prefixes; null, empty or any other path gives
     * false.
     */
    public static boolean isNormalizedPath(String fullPath) {
        if (TextUtils.isEmpty(fullPath)) {
            return false;
        }
        if (fullPath.startsWith(oldPathPrefix)) {
            return fullPath.startsWith(newPathPrefix);
        }
        return false;
    }
}
