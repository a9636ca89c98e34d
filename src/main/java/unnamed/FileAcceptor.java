/*
 * Adapts a FileSaver to FileStore's file callback. When a file is handed over, the captured model
 * is saved into it with the captured options, and the save result is returned.
 */
package unnamed;

import java.io.File;

class FileAcceptor implements FileStore.FileCallback {
    private final FileSaver loader;
    private final Object model;
    private final DecodeOptions options;

    FileAcceptor(FileSaver loader, Object model, DecodeOptions options) {
        this.loader = loader;
        this.model = model;
        this.options = options;
    }

    @Override
    public boolean onFileReady(File file) {
        return this.loader.save(this.model, file, this.options);
    }
}
