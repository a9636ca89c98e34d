// Stand-in for the media engine's texture helpers (GlUtils2), part of the engine's GL renderer, which
// is not rebuilt here. It hands out texture ids in turn; no GL call is made, so nothing is uploaded.
// Its skin lookup block (59 rows of 61) leaves each value as it is: entry (row, col) is col + 83, the
// column of the 256-wide map that it fills.
package unnamed;

import java.nio.Buffer;
import java.util.concurrent.atomic.AtomicInteger;

public class GlUtils2 {
    private static final AtomicInteger NEXT_TEXTURE = new AtomicInteger(1);

    public static final int[] lookupData = new int[59 * 61];

    static {
        for (int i = 0; i < lookupData.length; i++) {
            lookupData[i] = 83 + i % 61;
        }
    }

    public static int createTexture() {
        return NEXT_TEXTURE.getAndIncrement();
    }

    public static int createOesTexture() {
        return NEXT_TEXTURE.getAndIncrement();
    }

    /** Returns the texture that holds the data: the given one, or a new one where it is none (-1 or 0). */
    public static int loadTexture(Buffer data, int width, int height, int format, int textureId) {
        return textureId > 0 ? textureId : createTexture();
    }

    public static int uploadTexture(Buffer data, int width, int height, int format, int textureId) {
        return loadTexture(data, width, height, format, textureId);
    }
}
