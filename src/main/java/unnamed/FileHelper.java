/*
 * Thin instance wrappers around java.io.File that build a File from a path, check whether it
 * exists and read its length.
 */
package unnamed;

import java.io.File;

class FileHelper {
    public boolean fileExists(File imagePath) {
        return imagePath.exists();
    }

    public File toFile(String imagePath) {
        return new File(imagePath);
    }

    public long fileLength(File file) {
        return file.length();
    }
}
