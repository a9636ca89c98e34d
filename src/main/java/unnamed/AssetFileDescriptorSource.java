/*
 * Supplies AssetFileDescriptor objects for a content Uri to the ContentUriLoader base, opening
 * each read-only through the ContentResolver and closing one when it is passed to closeResource.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorSource extends ContentUriLoader {
    public AssetFileDescriptorSource(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public Class getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    protected void closeResource(Object obj) throws IOException {
        // The cast means only AssetFileDescriptor objects may be passed here; anything else throws
        // ClassCastException.
        closeDescriptor((AssetFileDescriptor) obj);
    }

    protected void closeDescriptor(AssetFileDescriptor assetFileDescriptor) throws IOException {
        assetFileDescriptor.close();
    }

    @Override
    protected AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Mode "r" opens the descriptor read-only. The resolver can return null instead of
        // throwing, so null is turned into a FileNotFoundException naming the Uri.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor;
        }
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
}
