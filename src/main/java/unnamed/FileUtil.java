package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * File helpers: the app's folders, copying, moving and deleting files and folders, copying bundled
 * assets out, and hashing ids.
 * The work folder is the app's files folder; the data folder is the app's data folder, where older
 * versions kept their files.
 */
public final class FileUtil {
    private static final String TAG = "FileUtil";

    private static final int BUFFER_SIZE = 8192;

    private FileUtil() {
    }

    public static String getWorkPath(Context context) {
        return context.getFilesDir().getPath();
    }

    public static String getDataPath(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    /**
     * The app's folder on external storage, or the work folder when there is none.
     */
    public static String getExternalFilesPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir.getPath() : getWorkPath(context);
    }

    /** The data folder of the app, where older versions kept their files. */
    public static String getOldBasePath() {
        return getDataPath(AppContextUtils.getContext());
    }

    /** The work folder, inside the data folder, where files are kept now. */
    public static String getNewBasePath() {
        return getWorkPath(AppContextUtils.getContext());
    }

    public static File getFile(String path) {
        return new File(path);
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * True when the path is no folder or a folder with nothing in it.
     */
    public static boolean isEmptyDir(String path) {
        String[] names = path == null ? null : new File(path).list();
        return names == null || names.length == 0;
    }

    /**
     * Makes the folder and its parents; returns whether the folder exists afterwards.
     */
    public static boolean ensureDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean ensureDir(File dir) {
        return ensureDir(dir.getPath());
    }

    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : getFileSize(new File(path));
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    /**
     * The size in B, KB, MB or GB, with one decimal above bytes, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, units[unit]);
    }

    public static FileInputStream openInputStream(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    public static FileOutputStream openOutputStream(String path) throws FileNotFoundException {
        return new FileOutputStream(path);
    }

    public static byte[] readFileBytes(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "readFileBytes failed: " + e.getMessage());
            return new byte[0];
        }
    }

    /**
     * Writes the text as UTF-8 to the named file in the folder, replacing it.
     */
    public static boolean writeFile(String dir, String fileName, String content) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "writeFile failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Writes the text to the named file in the app's files folder.
     */
    public static boolean writeFile(Context context, String fileName, String content) {
        return writeFile(context.getFilesDir().getPath(), fileName, content);
    }

    /**
     * Writes the text in the named charset to the file at the path, after its content or in its
     * place.
     */
    public static boolean writeFile(String path, String content, String charset, boolean append) {
        try (FileOutputStream out = new FileOutputStream(path, append)) {
            out.write(content.getBytes(charset));
            return true;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "writeFile failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean copyFile(String srcPath, String destPath) {
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "copyFile failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Copies the folder's content into destPath, folders included.
     */
    public static boolean copyDirectory(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.isDirectory()) {
            return src.isFile() && copyFile(srcPath, destPath);
        }
        boolean ok = ensureDir(destPath);
        File[] children = src.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= copyDirectory(child.getPath(), destPath + File.separator + child.getName());
            }
        }
        return ok;
    }

    /**
     * Moves the folder to destPath; when it cannot simply be renamed, copies it and deletes the
     * original. A missing folder is left alone.
     */
    public static boolean moveFolder(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.exists()) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (!dest.exists() && src.renameTo(dest)) {
            return true;
        }
        return copyDirectory(srcPath, destPath) && deleteFile(src);
    }

    public static boolean rename(File file, String newPath) {
        return file != null && file.renameTo(new File(newPath));
    }

    /**
     * The app's name as the launcher shows it; the UI SDK copies an asset folder of that name.
     */
    public static String getDisplayTitle(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isAssetExist(Context context, String name) {
        AssetManager assets = context.getAssets();
        try (InputStream in = assets.open(name)) {
            return true;
        } catch (IOException e) {
            try {
                String[] names = assets.list(name);
                return names != null && names.length > 0;
            } catch (IOException ignored) {
                return false;
            }
        }
    }

    /**
     * Copies the asset into the folder under its own name; an existing copy is kept unless force.
     */
    public static boolean copyAssetFile(Context context, String name, String destDir, boolean force) {
        File dest = new File(destDir, name);
        if (dest.exists() && !force) {
            return true;
        }
        File parent = dest.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(dest)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            ErrorLogHelper.logError(TAG, "copyAssetFile failed: " + name);
            return false;
        }
    }

    /**
     * Copies the asset folder, with its subfolders, into destDir under its own name.
     */
    public static boolean copyAssetFolder(Context context, String folder, String destDir, boolean force) {
        String[] names;
        try {
            names = context.getAssets().list(folder);
        } catch (IOException e) {
            names = null;
        }
        if (names == null || names.length == 0) {
            return copyAssetFile(context, folder, destDir, force);
        }
        boolean ok = true;
        for (String name : names) {
            ok &= copyAssetFolder(context, folder + "/" + name, destDir, force);
        }
        return ok;
    }

    /**
     * The SHA-256 digest of the bytes in lower-case hex; ids are passed on only in this form.
     */
    public static String sha256Hex(byte[] bytes) {
        return digestHex("SHA-256", bytes);
    }

    public static String getMd5(byte[] bytes) {
        return digestHex("MD5", bytes);
    }

    private static String digestHex(String algorithm, byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes == null ? new byte[0] : bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            ErrorLogHelper.logError(TAG, "no " + algorithm);
            return "";
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * A view intent for a local file, handed out through the app's file provider, with the type
     * taken from the file name.
     */
    public static Intent buildOpenFileIntent(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        Uri uri = UtReporter.getFileProvider().getFileUri(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Opens a local file in an app that shows its type; false when the file or such an app is
     * missing.
     */
    public static boolean openFile(Context context, String path) {
        if (!fileExists(path)) {
            return false;
        }
        Intent intent = buildOpenFileIntent(context, path);
        if (!IntentUtils.isIntentAvailable(context, intent)) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * The archive a folder or file is packed into: the same path with ".zip"; null for no path.
     */
    public static String getZipFilePath(String resPath) {
        return TextUtils.isEmpty(resPath) ? null : resPath + ".zip";
    }

    /**
     * The first of the first maxLines lines of a text file that starts with prefix, without the
     * prefix; null when the file can't be read or holds no such line.
     */
    public static String readAppVersionHeader(String path, String prefix, int maxLines) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            for (int i = 0; i < maxLines && (line = reader.readLine()) != null; i++) {
                if (line.startsWith(prefix)) {
                    return line.substring(prefix.length()).trim();
                }
            }
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, "read header failed: " + e.getMessage());
        }
        return null;
    }
}
