/*
 * File that also carries a fixed key and an optional display value, with each File constructor
 * form available plus a key.
 */
package unnamed;

import java.io.File;
import java.net.URI;

public class KeyedFile
extends File {
    private static final long serialVersionUID = -3842458418725490923L;
    /**
     * Set only by the constructors; there is no setter.
     */
    private String fileKey;
    private String fileValue;

    public KeyedFile(String key, String path) {
        super(path);
        this.fileKey = key;
    }

    public String getKey() {
        return this.fileKey;
    }

    public String getValue() {
        // Falls back to the file name when no value was set; for example, a KeyedFile on
        // "/tmp/a.png" with no value returns "a.png".
        return this.fileValue == null ? this.getName() : this.fileValue;
    }

    public void setValue(String fileValue) {
        this.fileValue = fileValue;
    }

    public KeyedFile(String key, String dirPath, String fileName) {
        super(dirPath, fileName);
        this.fileKey = key;
    }

    public KeyedFile(String key, File dir, String fileName) {
        super(dir, fileName);
        this.fileKey = key;
    }

    public KeyedFile(String key, URI uri) {
        super(uri);
        this.fileKey = key;
    }
}
