/*
 * Base for a Glide app module that leaves builder options unchanged and keeps manifest module
 * parsing enabled.
 */
package unnamed;

import android.content.Context;

public abstract class AppGlideModuleBase extends ImageLoader3 {
    public AppGlideModuleBase() {
    }

    public void applyOptions(Context context, com.bumptech.glide.b builder) {
    }

    public boolean isManifestParsingEnabled() {
        return true;
    }
}
