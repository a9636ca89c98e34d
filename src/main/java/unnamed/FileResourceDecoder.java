package unnamed;

import java.io.File;

/**
 * Decodes a {@link File} into a {@link Resource} that wraps the file itself.
 */
public class FileResourceDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object file, DecodeOptions options) {
        // Casts without checking, so a non-File argument throws ClassCastException instead of
        // returning false.
        return canHandleFile((File)file, options);
    }

    @Override
    public Resource decode(Object file, int width, int height, DecodeOptions options) {
        return decodeFile((File)file, width, height, options);
    }

    /**
     * Returns a {@link Resource} for the given file.
     *
     * @param file    The file (possibly) containing the data.
     * @param width   The ideal width of the desired resource.
     * @param height  The ideal height of the desired resource.
     * @param options Decode options.
     */
    public Resource decodeFile(File file, int width, int height, DecodeOptions options) {
        // Width, height and options are ignored; the file is wrapped as it is, without being
        // opened or checked for existence.
        Resource resource = new FileSource(file);
        return resource;
    }

    /**
     * Returns true if this class can handle the given {@link File}. This implementation returns
     * true for any file.
     *
     * @param file The source to attempt to handle.
     * @return True if this decoder should be used to handle the given source data.
     */
    public boolean canHandleFile(File file, DecodeOptions options) {
        return true;
    }
}
