/*
 * Loads URL models by wrapping each URL in a UrlKey and passing it to a delegate loader. The
 * factory asks the registry for a UrlKey to InputStream loader, so URL loading follows whatever is
 * registered for UrlKey.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, Object> {
    private final ModelLoader<UrlKey, Object> delegate;

    @Override
    public boolean handles(@NonNull URL url) {
        // Every URL is accepted. Whether it loads depends on the delegate.
        return true;
    }

    @Override
    public LoadData buildLoadData(@NonNull URL model, int width, int height, @NonNull Options options) {
        return delegate.buildLoadData(new UrlKey(model), width, height, options);
    }

    public UrlModelLoader(ModelLoader<UrlKey, Object> modelLoader) {
        delegate = modelLoader;
    }

    public static class UrlModelLoaderFactory implements ModelLoaderFactory<URL, Object> {

        @NonNull
        @Override
        public ModelLoader<URL, Object> build(@NonNull ModelLoaderRegistry2 multiFactory) {
            return new UrlModelLoader(multiFactory.build(UrlKey.class, InputStream.class));
        }
    }
}
