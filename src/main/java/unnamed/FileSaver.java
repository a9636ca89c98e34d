/*
 * Contract for writing an object to a file with options, returning a boolean result.
 */
package unnamed;

import java.io.File;

public interface FileSaver {
    boolean save(Object obj, File file, Options options);
}
