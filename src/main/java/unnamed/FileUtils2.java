/*
 * Extracts a zip stream into a destination directory and offers small path helpers. unzip reads
 * entries one by one and checks each name with isEntryInsideDir against the canonical destination
 * before it creates any directory or file. It copies entry bytes through one shared buffer and
 * stops on a directory it cannot create, on an entry that resolves outside the destination, after
 * 100 MiB of data or after more than 1024 entries. closeQuietly closes streams and logs instead of
 * throwing, and the caller's input stream is closed when unzip leaves its try block.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils2 {
    static final String TAG = "xk7";

    private FileUtils2() {}

    /**
     * Swallows the IOException from close and logs a warning, so cleanup in finally blocks cannot
     * replace an exception already propagating.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, "IOException");
        }
    }

    /**
     * 获取canonialPath
     *
     * @param file 读取的文件
     * @return canonialPath
     */
    public static String getCanonicalPathOrEmpty(File file) {
        // Returns an empty string both for a null file and when canonical resolution fails, so
        // callers cannot tell the two cases apart from the result.
        if (file == null) {
            return "";
        }
        String canonicalPath = "";
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, "IOException");
        }
        return canonicalPath;
    }

    /**
     * 文件路径，原样返回
     *
     * @param filePath 文件名
     * @return 文件路径
     */
    public static String normalizePath(String filePath) {
        return filePath;
    }

    /**
     * 解压
     *
     * @param input    输入
     * @param destPath 输出路径
     */
    public static void unzip(final InputStream input, String destPath) throws IOException {
        // 目标文件夹
        File rootDir = new File(destPath);
        // If the destination cannot be created, the method returns before the try block, so the
        // input stream is neither read nor closed.
        if (!rootDir.exists() && !rootDir.mkdirs()) {
            return;
        }
        FileOutputStream fout = null;
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(input);
            ZipEntry ze = zis.getNextEntry();
            // One 1 MiB buffer (1024 * 1024 bytes) is reused for every file entry.
            byte[] buffer = new byte[1024 * 1024];
            int countUnzipFile = 0;
            // totalSize adds up bytes across all entries, not per file, so the 100 MiB cap applies
            // to the whole archive.
            int totalSize = 0;
            String rootPath = destPath + File.separator;
            while (ze != null) {
                String filePath = rootPath + ze.getName();
                // The check runs before anything is written for this entry; an escaping entry ends
                // extraction with a warning, and entries already written stay in place.
                if (!isEntryInsideDir(ze.getName(), destPath)) {
                    ErrorLogHelper.logWarning(TAG, "zipPath illegal");
                    return;
                }
                // The count rises before the limit check at the end of the loop, so the 1025th
                // entry is still extracted before the IllegalStateException is thrown.
                countUnzipFile++;
                if (ze.isDirectory()) {
                    File dir = new File(normalizePath(filePath));
                    if (!dir.exists() && !dir.mkdirs()) {
                        return;
                    }
                } else {
                    File file = new File(normalizePath(filePath));
                    if (file.exists()) {
                        file.delete();
                    }
                    String name = file.getName();
                    String dirPath = filePath.substring(0, filePath.length() - name.length());
                    File app_private_file = new File(normalizePath(dirPath));
                    if (!app_private_file.exists() && !app_private_file.mkdirs()) {
                        return;
                    }
                    // createNewFile returns false when the file already exists; the result is only
                    // logged, and FileOutputStream opens the file either way.
                    boolean isDel = file.createNewFile();
                    ErrorLogHelper.logError(TAG, "==isDel==" + isDel);
                    fout = new FileOutputStream(file);
                    int len;
                    // ZipInputStream returns -1 at the end of the current entry, so this loop
                    // copies exactly one entry.
                    while ((len = zis.read(buffer)) > 0) {
                        totalSize += len;

                        // The limit is 104,857,600 bytes; the check comes after counting but
                        // before writing, so the chunk that crosses it is never written.
                        if (totalSize > 100 * 1024 * 1024) {
                            // only unzip less than 100M sizes
                            throw new IllegalStateException("File being unzipped is huge.");
                        }

                        fout.write(buffer, 0, len);
                    }
                    // Closing here lets the next entry open its own stream; the reference stays
                    // set, so finally closes it again.
                    closeQuietly(fout);
                }
                if (countUnzipFile > 1024) {
                    throw new IllegalStateException("File being unzipped is too many");
                }
                ze = zis.getNextEntry();
            }
        } catch (IOException e) {
            // IOException is logged and rethrown. The size and count limits propagate after the
            // finally block runs.
            ErrorLogHelper.logWarning(TAG, "close...Exception->e");
            throw e;
        } finally {
            // Closes the last file stream, then the zip stream, then the caller's input, which is
            // therefore unusable after unzip.
            closeQuietly(fout);
            closeQuietly(zis);
            closeQuietly(input);
        }
    }

    /**
     * 判断该文件路径是不是在目标路径之下
     *
     * @param zipEntryName 压缩包内的条目路径
     * @param outputDir    目标路径
     * @return 该文件路径是不是在目标路径
     */
    private static boolean isEntryInsideDir(String zipEntryName, String outputDir)
            throws IOException {
        // Both paths are resolved canonically so ".." segments and symbolic links are expanded
        // before comparison; with outputDir /data/out, entry ../x resolves to /data/x and fails,
        // while sub/x gives /data/out/sub/x and passes.
        File outputDirFile = new File(outputDir);
        String outputDirCanonicalPath = outputDirFile.getCanonicalPath();
        File entryDestFile = new File(outputDir, zipEntryName);
        String entryCanonicalPath = entryDestFile.getCanonicalPath();
        // 以分隔符结尾比较，避免同名前缀的兄弟目录被误判为在目标路径内
        String dirPrefix = outputDirCanonicalPath.endsWith(File.separator)
                ? outputDirCanonicalPath
                : outputDirCanonicalPath + File.separator;
        // An entry that resolves to the directory itself, such as ".", is accepted through the
        // equality test.
        return entryCanonicalPath.equals(outputDirCanonicalPath) || entryCanonicalPath.startsWith(dirPrefix);
    }
}
