/*
 * Holds a file's size, name and path, all set once by the constructor; size and path have getters,
 * name has none.
 */
package unnamed;

public class FileEntry {
    private long size;
    private String name;
    private String path;

    public FileEntry(long size, String name, String path) {
        this.size = size;
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }
}
