/*
 * Turns string models into Uri objects and hands them to a delegate loader built for Uri input.
 * Strings that start with a slash or have no scheme become file Uris; other strings are parsed as
 * they are. An empty string yields no load data. Three nested factories build the same wrapper
 * over registry loaders from Uri to ParcelFileDescriptor, InputStream and AssetFileDescriptor.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class UriModelLoader implements ModelLoader {
    private final ModelLoader delegate;

    public UriModelLoader(ModelLoader delegate) {
        this.delegate = delegate;
    }

    private static Uri toUri(String model) {
        // A null or empty model gives null, which buildLoadData turns into a null result.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri fileUri;
        if (model.charAt(0) == '/') {
            fileUri = toFileUri(model);
        } else {
            Uri uri = Uri.parse(model);
            if (uri.getScheme() == null) {
                fileUri = toFileUri(model);
            } else {
                fileUri = uri;
            }
        }
        return fileUri;
    }

    private static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public boolean handles(Object model) {
        // Models must be strings; for any other type the cast throws ClassCastException.
        return canHandle((String) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return buildLoadData((String) model, width, height, options);
    }

    public ModelLoader.LoadData buildLoadData(String model, int width, int height, Options options) {
        Uri uri = toUri(model);
        // Null is also returned when the delegate cannot handle the converted Uri, so callers must
        // accept a missing load.
        if (uri == null || !delegate.handles(uri)) {
            return null;
        }
        return delegate.buildLoadData(uri, width, height, options);
    }


    public boolean canHandle(String model) {
        // Every string is accepted here; the real check on the converted Uri happens in
        // buildLoadData.
        return true;
    }

    public static class ParcelFileDescriptorFactory implements PresenterFactory {
        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 registry) {
            return new UriModelLoader(registry.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class InputStreamFactory implements PresenterFactory {
        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 registry) {
            return new UriModelLoader(registry.build(Uri.class, InputStream.class));
        }
    }

    public static final class AssetFileDescriptorFactory implements PresenterFactory {
        public AssetFileDescriptorFactory() {
        }

        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 registry) {
            return new UriModelLoader(registry.build(Uri.class, AssetFileDescriptor.class));
        }
    }
}
