/*
 * Turns a supported Uri into InputStream load data, keyed by the Uri and fetched by a fetcher from
 * UriDataFetchers over the application context. The factory builds a new loader from its stored
 * context each time the registry asks.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class UriModelLoader2 implements ModelLoader<Uri, InputStream> {
    private final Context appContext;

    public UriModelLoader2(Context context) {
        // Keeps only the application context, so the loader does not hold on to an Activity passed
        // in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean handles(Uri model) {
        return this.handlesUri(model);
    }

    @Override
    public LoadData buildLoadData(Uri url, int width, int height, Options options) {
        return buildLoadDataForUri(url, width, height, options);
    }

    public ModelLoader.LoadData<InputStream> buildLoadDataForUri(Uri model, int width, int height, Options options) {
        // Returns null when UriLoadSupport rejects the requested size, so no load data is produced
        // for that request.
        return UriLoadSupport.isSupportedSize(width, height) ? new ModelLoader.LoadData(new ObjectKey(model), UriDataFetchers.create(this.appContext, model)) : null;
    }

    public boolean handlesUri(Uri model) {
        // Which Uris qualify is decided entirely by UriLoadSupport.
        return UriLoadSupport.isSupportedUri(model);
    }

    public static class UriModelLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public UriModelLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 registry) {
            return new UriModelLoader2(this.context);
        }
    }
}
