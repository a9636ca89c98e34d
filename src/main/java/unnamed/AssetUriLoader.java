package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;

public class AssetUriLoader implements ModelLoader {
    private static final int ASSET_PREFIX_LENGTH = "file:///android_asset/".length();
    private final AssetManager assetManager;
    private final AssetFetcherFactory factory;

    public interface AssetFetcherFactory {
        DataFetcher createFetcher(AssetManager assetManager, String str);
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory assetFetcherFactory) {
        this.assetManager = assetManager;
        this.factory = assetFetcherFactory;
    }

    @Override
    public boolean handles(Object obj) {
        // The model is cast without a check, so a non-Uri model throws ClassCastException here.
        return isAssetUri((Uri) obj);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        return buildLoadDataForUri((Uri) obj, i, i2, options);
    }

    public ModelLoader.LoadData buildLoadDataForUri(Uri uri, int i, int i2, Options options) {
        // The substring relies on the URI string starting with the exact asset prefix, which
        // isAssetUri checks. The Uri itself, wrapped in ObjectKey, is the cache key, and width,
        // height and options play no part.
        return new ModelLoader.LoadData(new ObjectKey(uri), factory.createFetcher(assetManager, uri.toString().substring(ASSET_PREFIX_LENGTH)));
    }

    public boolean isAssetUri(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public static class AssetFileFactory implements PresenterFactory, AssetFetcherFactory {
        private final AssetManager assetManager;

        public AssetFileFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher createFetcher(AssetManager assetManager, String str) {
            return new AssetFileFetcher(assetManager, str);
        }

        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 modelLoaderRegistry) {
            // The registry argument is not used; the new loader gets this factory as its fetcher
            // factory, so this class decides which fetcher type it uses.
            return new AssetUriLoader(this.assetManager, this);
        }
    }

    public static class AssetStreamFactory implements PresenterFactory, AssetFetcherFactory {
        private final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher createFetcher(AssetManager assetManager, String str) {
            return new AssetStreamLoader(assetManager, str);
        }

        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 modelLoaderRegistry) {
            return new AssetUriLoader(this.assetManager, this);
        }
    }
}
