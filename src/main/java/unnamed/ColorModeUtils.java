/*
 * Writes colorMode directly into the passed Configuration, changing that object in place.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class ColorModeUtils {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
