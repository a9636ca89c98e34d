/*
 * ObjectResource that wraps a File and passes it unchanged to the superclass constructor.
 */
package unnamed;

import java.io.File;

public class FileSource extends ObjectResource {
    public FileSource(File file) {
        super(file);
    }
}
