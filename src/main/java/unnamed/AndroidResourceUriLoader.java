/*
 * Decodes Uri sources whose scheme is android.resource. The ThemeOption loads the resource, and
 * the Drawable it holds is passed with the BitmapPool2 and the two requested size arguments to
 * FitCenterHelper.fitCenter. handles decides whether decode applies to a source, and both methods
 * cast the source to Uri.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class AndroidResourceUriLoader implements ResourceDecoder2 {
    private final ThemeOption uriLoader;
    private final BitmapPool2 pool;

    public AndroidResourceUriLoader(ThemeOption uriLoader, BitmapPool2 pool) {
        this.uriLoader = uriLoader;
        this.pool = pool;
    }

    @Override // unnamed.ResourceDecoder2
    public boolean handles(Object obj, Options options) {
        return isAndroidResourceUri((Uri) obj, options);
    }

    @Override // unnamed.ResourceDecoder2
    public Resource decode(Object obj, int i, int i2, Options options) {
        return loadUriResource((Uri) obj, i, i2, options);
    }

    public Resource loadUriResource(Uri uri, int i, int i2, Options options) {
        Resource loadUriResource = this.uriLoader.loadUriResource(uri, i, i2, options);
        // A null from the ThemeOption is returned as null without reaching FitCenterHelper.
        if (loadUriResource == null) {
            return null;
        }
        // The loaded resource must hold a Drawable, or this cast throws ClassCastException.
        return FitCenterHelper.fitCenter(this.pool, (Drawable) loadUriResource.get(), i, i2);
    }

    public boolean isAndroidResourceUri(Uri uri, Options options) {
        // The comparison is exact and case-sensitive, and a Uri with no scheme gives false.
        return "android.resource".equals(uri.getScheme());
    }
}
