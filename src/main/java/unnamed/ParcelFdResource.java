package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Open a local {@link android.os.ParcelFileDescriptor} resource for a given {@link android.net.Uri}.
 */
public class ParcelFdResource extends ContentUriResource {
    public ParcelFdResource(ContentResolver resolver, Uri uri) {
        super(resolver, uri);
    }

    @Override
    protected ParcelFileDescriptor openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Opened read-only. A null result becomes FileNotFoundException, so callers see one
        // failure path.
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");

        // If we don't get a AssetFileDescriptor back or it returns null, we throw a FileNotFoundException
        if (assetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }

        // The caller owns the returned descriptor; closeResource releases it through
        // closeDescriptor.
        return assetFileDescriptor.getParcelFileDescriptor();
    }

    @Override
    protected void closeResource(Object data) throws IOException {
        closeDescriptor((ParcelFileDescriptor) data);
    }

    /**
     * Subclasses can override this to change how the descriptor is released.
     */
    protected void closeDescriptor(ParcelFileDescriptor fd) throws IOException {
        fd.close();
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
