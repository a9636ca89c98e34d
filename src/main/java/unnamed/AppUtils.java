package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * File and zip helpers of the feedback and log upload, on top of FileUtil: the app's folders,
 * emptying and deleting files and folders, sizes, and zipping files and folders.
 */
public final class AppUtils {
    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    public static String getFilesPath(Context context) {
        return context == null ? "" : FileUtil.getWorkPath(context);
    }

    public static String getCachePath(Context context) {
        return context.getCacheDir().getPath();
    }

    public static File toFile(String path) {
        return new File(path);
    }

    /**
     * Deletes what the folder holds and keeps the folder.
     */
    public static void cleanDir(String path) {
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteFile(child);
            }
        }
    }

    /**
     * Empties the file and keeps it.
     */
    public static void clearFile(File file) {
        if (!file.isFile()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.flush();
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "clearFile failed: " + e.getMessage());
        }
    }

    /**
     * The size of the file, or of everything in the folder.
     */
    public static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * Puts each file under the folder, in its subfolders too, into fileMap: its path and the time
     * it was last changed, in milliseconds.
     */
    public static Map<String, Long> loadFileMap(String path, Map<String, Long> fileMap) throws IOException {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            throw new IOException("not a folder: " + path);
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    loadFileMap(child.getPath(), fileMap);
                } else {
                    fileMap.put(child.getPath(), child.lastModified());
                }
            }
        }
        return fileMap;
    }

    public static boolean isZipValid(String path) {
        try (ZipFile zipFile = new ZipFile(path)) {
            return zipFile.size() >= 0;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "isZipValid: " + e.getMessage());
            return false;
        }
    }

    /**
     * Zips what the folder holds into zipPath, leaving out the zip itself when it lies in the folder.
     */
    public static boolean zipDirectory(String dirPath, String zipPath) {
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return false;
        }
        List<String> paths = new ArrayList<>();
        for (File child : children) {
            if (!child.getAbsolutePath().equals(new File(zipPath).getAbsolutePath())) {
                paths.add(child.getPath());
            }
        }
        return zip(paths, new File(zipPath));
    }

    /**
     * Zips the files and folders (with what they hold) into outputDir + zipName; zipPath[0], when
     * given, gets the path of the zip.
     */
    public static boolean zipFiles(List<String> paths, String outputDir, String zipName, String[] zipPath) {
        if (paths == null || paths.isEmpty() || !FileUtil.ensureDir(outputDir)) {
            return false;
        }
        File zipFile = new File(outputDir, zipName);
        if (!zip(paths, zipFile)) {
            return false;
        }
        if (zipPath != null) {
            zipPath[0] = zipFile.getPath();
        }
        return true;
    }

    private static boolean zip(List<String> paths, File zipFile) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (String path : paths) {
                File file = new File(path);
                if (!file.exists()) {
                    ErrorLogHelper.logError(TAG, "zip: missing " + file.getName());
                    continue;
                }
                addEntry(out, file, file.getName());
            }
            return true;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "zip failed: " + e.getMessage());
            zipFile.delete();
            return false;
        }
    }

    private static void addEntry(ZipOutputStream out, File file, String name) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            for (File child : children) {
                addEntry(out, child, name + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        out.closeEntry();
    }
}
