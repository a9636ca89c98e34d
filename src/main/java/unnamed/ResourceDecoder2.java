package unnamed;

import java.io.IOException;

/**
 * Both methods may throw IOException, so even the handles check can fail on unreadable input.
 */
public interface ResourceDecoder2 {
    /**
     * Returns whether the given source can be decoded with the given options.
     */
    boolean handles(Object source, fe5 options) throws IOException;

    /**
     * Decodes the given source for the given target size.
     */
    s86 decode(Object source, int width, int height, fe5 options)
            throws IOException;
}
