/*
 * FileStore whose fetch never invokes the callback and whose getFileFor always returns null.
 */
package unnamed;

import java.io.File;

public class FileLoader implements FileStore {

    @Override
    public void fetchFile(Key2 resourceSignature, final FileStore.FileCallback callback) {
    }

    @Override
    public File getFileFor(Key2 resourceSignature) {
        return null;
    }

}
