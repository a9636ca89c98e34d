/*
 * Turns an integer Android resource id into an android.resource URI and passes that URI to a
 * delegate y45 for loading. The three factories differ only in the delegate. DefaultLoaderFactory
 * ignores the registry and uses ObjectModelLoader.getInstance(). The other two ask the registry
 * for a Uri-to-AssetFileDescriptor or a Uri-to-InputStream loader.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

public class ResourceUriLoader implements y45 {

    private final Resources resources;
    private final y45 delegate;

    public ResourceUriLoader(Resources resources, y45 delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }

    @Override
    public boolean a(Object model) {
        // The model is cast to Integer, and acceptsId accepts every id, so an id is only checked
        // when the URI is built.
        return acceptsId((Integer) model);
    }

    @Override
    public y45.a_2 b(Object model, int i, int i1, fe5 options) {
        return loadResource((Integer) model, i, i1, options);
    }

    public y45.a_2 loadResource(Integer model, int width, int height, fe5 options) {
        Uri uri = buildResourceUri(model);
        // An id the resources cannot resolve yields null here, and the delegate is not called.
        return uri != null ? delegate.b(uri, width, height, options) : null;
    }

    public boolean acceptsId(Integer model) {
        return true;
    }

    private Uri buildResourceUri(Integer model) {
        try {
            String packageName = resources.getResourcePackageName(model);
            String type = resources.getResourceTypeName(model);
            String name = resources.getResourceEntryName(model);
            return Uri.parse("android.resource://" + packageName + "/" + type + "/" + name);
        } catch (Resources.NotFoundException e) {
            // Priority 5 is Log.WARN, so the warning is written only when that level is loggable
            // for this tag.
            if (Log.isLoggable("ResourceLoader", 5)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            }
            return null;
        }
    }

    public static class DefaultLoaderFactory implements PresenterFactory {
        private final Resources resources;

        public DefaultLoaderFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public y45 createPresenter(ModelLoaderRegistry2 factories) {
            return new ResourceUriLoader(resources, ObjectModelLoader.getInstance());
        }
    }

    public final static class FileDescriptorFactory implements PresenterFactory {
        private final Resources resources;

        public FileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public y45 createPresenter(ModelLoaderRegistry2 multiFactory) {
            return new ResourceUriLoader(resources, multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class InputStreamFactory implements PresenterFactory {
        private final Resources resources;

        public InputStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public y45 createPresenter(ModelLoaderRegistry2 multiFactory) {
            return new ResourceUriLoader(resources, multiFactory.build(Uri.class, InputStream.class));
        }
    }
}
