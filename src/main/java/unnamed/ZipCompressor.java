/*
 * Packs a list of files and directories into one zip archive, whose location FileUtil derives from
 * a resource path. compressList opens the archive and calls addEntry for each existing path.
 * addEntry recurses through directories and adds each folder name to the entry-name prefix, while
 * addFile streams each regular file into its own entry. Failures surface as
 * IllegalArgumentException.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {
    private File zipFile;
    static final String TAG = "sj0";

    public ZipCompressor(String resPath) {
        // 获取压缩文件目录
        String zipPath = FileUtil.getZipFilePath(resPath);
        // A null path leaves zipFile null, which makes compressList throw and getZipPath return an
        // empty string.
        if (zipPath != null) {
            zipFile = new File(zipPath);
        }

    }

    /**
     * 添加文件或目录到压缩包
     *
     * @param sourceFile 要压缩的源文件
     * @param out        压缩文件输出流
     * @param rootDir    文件的根目录
     */
    private void addEntry(File sourceFile, ZipOutputStream out, String rootDir) {
        if (sourceFile.isDirectory()) {
            addDirectory(sourceFile, out, rootDir);
        } else {
            addFile(sourceFile, out, rootDir);
        }
    }

    private void addDirectory(File sourceFile, ZipOutputStream out, String rootDir) {
        if (!sourceFile.exists()) {
            return;
        }
        File[] files = sourceFile.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                // Example: listing directory logs that holds a.txt yields the entry logs/a.txt,
                // and an empty directory adds no entry.
                addEntry(files[i], out, rootDir + sourceFile.getName() + "/");
            }
        }
    }

    private void addFile(File sourceFile, ZipOutputStream out, String rootDir) {
        if (!sourceFile.exists()) {
            return;
        }

        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(sourceFile))) {
            ZipEntry entry = new ZipEntry(rootDir + sourceFile.getName());
            out.putNextEntry(entry);

            int count;

            // A 1 MiB buffer is allocated for each file copied.
            int BUFFER_SIZE = 1024 * 1024;
            byte[] data = new byte[BUFFER_SIZE];

            while ((count = bis.read(data, 0, BUFFER_SIZE)) != -1) {
                out.write(data, 0, count);
            }
        } catch (Exception f) {
            // Read and write failures are wrapped here, and compressList's catch then wraps this
            // exception once more.
            throw new IllegalArgumentException(f);
        }
    }

    /**
     * 压缩方法
     *
     * @param srcFileList 需要压缩的文件列表
     */
    public void compressList(List<String> srcFileList) {
        if (srcFileList == null || srcFileList.size() <= 0) {
            throw new IllegalArgumentException("ZipCompressor compressList: list is null ！");
        }

        if (zipFile == null) {
            throw new IllegalArgumentException("zipFile is null ！");
        }

        // Opening the output stream truncates any existing archive, and closing the
        // ZipOutputStream on exit writes the zip central directory.
        try (
                FileOutputStream fos = new FileOutputStream(zipFile);
                CheckedOutputStream checkedOutputStream = new CheckedOutputStream(fos, new CRC32());
                ZipOutputStream out = new ZipOutputStream(checkedOutputStream);
        ) {
            // 遍历所有选中文件
            for (int i = 0; i < srcFileList.size(); i++) {
                String fileName = srcFileList.get(i);
                File file = new File(fileName);
                if (file.exists()) {
                    // 所有选中文件作为出单个压缩文件的根文件夹在压缩文件中直接展开，因此根目录均为空
                    addEntry(file, out, "");
                } else {
                    // A missing path is logged and skipped without stopping the loop.
                    ErrorLogHelper.logWarning(TAG, "ZipCompressor compressList: file " + fileName + " not exists ！");
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }

    }

    public String getZipPath() {
        if (zipFile != null) {
            return zipFile.getPath();
        }
        return "";
    }
}
