/*
 * Loads an Android resource by integer id as an AssetFileDescriptor, an InputStream or a Drawable.
 * Each factory is also the ResourceOpener for its kind, and its createPresenter returns a
 * ResourceLoader bound to itself. For each model, createLoadData takes Resources from the THEME
 * option when it is set, else from the application context. It pairs an ObjectKey of the model
 * with a ResourceFetcher, which opens the data in loadData and returns it to the same opener in
 * cleanup.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceLoader implements ModelLoader {
    /**
     * Holds the application context, not the one passed in, so an Activity given to the
     * constructor is not kept here.
     */
    private final Context appContext;
    private final ResourceOpener resourceOpener;

    /**
     * Opens and releases one kind of data read from a resource id.
     */
    private interface ResourceOpener {
        Class getDataClass();

        Object openResource(Resources.Theme theme, Resources resources, int resourceId);

        void close(Object data) throws IOException;
    }

    private static final class ResourceFetcher implements DataFetcher {
        private final ResourceOpener resourceOpener;
        private final int resourceId;
        private final Resources.Theme theme;
        private final Resources resources;
        /**
         * Set by loadData and read by cleanup to close what was opened. It stays null until an
         * open succeeds.
         */
        private Object data;

        @Override
        public void cancel() {
        }

        @Override
        public DataSourceType getDataSource() {
            return DataSourceType.LOCAL;
        }

        @Override
        public Class getDataClass() {
            return this.resourceOpener.getDataClass();
        }

        /**
         * Theme may be null, and the resources were already chosen from it in createLoadData.
         */
        ResourceFetcher(@Nullable Resources.Theme theme, Resources resources, ResourceOpener resourceOpener, int resourceId) {
            this.theme = theme;
            this.resources = resources;
            this.resourceOpener = resourceOpener;
            this.resourceId = resourceId;
        }

        /**
         * Close failures are swallowed, so cleanup never throws an IOException. It does nothing if
         * no data was opened.
         */
        @Override
        public void cleanup() {
            Object local = this.data;
            if (local != null) {
                try {
                    this.resourceOpener.close(local);
                } catch (IOException ignored) {
                }
            }
        }

        /**
         * Opens on the calling thread before returning. Only Resources.NotFoundException is routed
         * to onLoadFailed, and other runtime exceptions reach the caller.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            try {
                this.data = this.resourceOpener.openResource(this.theme, this.resources, this.resourceId);
                callback.onDataReady(this.data);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

    }

    ResourceLoader(Context context, ResourceOpener resourceOpener) {
        this.appContext = context.getApplicationContext();
        this.resourceOpener = resourceOpener;
    }

    public static PresenterFactory createFileDescriptorFactory(Context context) {
        return new AssetFileDescriptorFactory(context);
    }

    public static PresenterFactory createDrawableFactory(Context context) {
        return new DrawableFactory(context);
    }

    public static PresenterFactory createStreamFactory(Context context) {
        return new InputStreamFactory(context);
    }

    /**
     * isSupported returns true for every Integer, so each Integer model is accepted. A non-Integer
     * model throws ClassCastException at the cast.
     */
    @Override
    public boolean handles(Object model) {
        return isSupported((Integer) model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return createLoadData((Integer) model, width, height, options);
    }

    /**
     * Example: with no THEME option, theme is null, so the application context's Resources are
     * used and the fetcher gets null as its theme.
     */
    public ModelLoader.LoadData createLoadData(Integer model, int width, int height, Options options) {
        Resources.Theme theme = (Resources.Theme) options.getOptionValue(DrawableOptions.THEME);
        // Prefer the requested theme's resources so themed attributes resolve
        Resources resources = theme != null ? theme.getResources() : this.appContext.getResources();
        // The cache key is the boxed model itself, and intValue() throws NullPointerException for
        // a null model.
        return new ModelLoader.LoadData(new ObjectKey(model), new ResourceFetcher(theme, resources, this.resourceOpener, model.intValue()));
    }

    public boolean isSupported(Integer model) {
        return true;
    }

    /**
     * Opens raw resources as an AssetFileDescriptor and closes that descriptor on cleanup.
     */
    private static final class AssetFileDescriptorFactory implements PresenterFactory, ResourceOpener {
        private final Context context;

        AssetFileDescriptorFactory(Context context) {
            this.context = context;
        }

        @Override
        public void close(Object data) throws IOException {
            closeDescriptor((AssetFileDescriptor) data);
        }

        public void closeDescriptor(AssetFileDescriptor assetFileDescriptor) throws IOException {
            assetFileDescriptor.close();
        }

        @Override
        public Class getDataClass() {
            return AssetFileDescriptor.class;
        }

        @Override
        public AssetFileDescriptor openResource(Resources.Theme theme, Resources resources, int resourceId) {
            // A missing id throws Resources.NotFoundException, which the fetcher reports through
            // onLoadFailed.
            return resources.openRawResourceFd(resourceId);
        }

        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 multiFactory) {
            return new ResourceLoader(this.context, this);
        }
    }

    /**
     * Opens raw resources as an InputStream and closes the stream on cleanup.
     */
    private static final class InputStreamFactory implements PresenterFactory, ResourceOpener {
        private final Context context;

        InputStreamFactory(Context context) {
            this.context = context;
        }

        @Override
        public void close(Object data) throws IOException {
            closeStream((InputStream) data);
        }

        public void closeStream(InputStream inputStream) throws IOException {
            inputStream.close();
        }

        @Override
        public Class getDataClass() {
            return InputStream.class;
        }

        @Override
        public InputStream openResource(Resources.Theme theme, Resources resources, int resourceId) {
            return resources.openRawResource(resourceId);
        }

        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 multiFactory) {
            return new ResourceLoader(this.context, this);
        }
    }

    /**
     * Resolves drawables through DrawableResolver, and its close path releases nothing.
     */
    private static final class DrawableFactory implements PresenterFactory, ResourceOpener {
        private final Context context;

        DrawableFactory(Context context) {
            this.context = context;
        }

        @Override
        public void close(Object data) {
            releaseDrawable((Drawable) data);
        }

        public void releaseDrawable(Drawable drawable) {
        }

        @Override
        public Class getDataClass() {
            return Drawable.class;
        }

        @Override
        public Drawable openResource(Resources.Theme theme, Resources resources, int resourceId) {
            // Uses this factory's own context and the given theme, so the resources argument
            // chosen in createLoadData is not used for drawables.
            return DrawableResolver.getDrawable(this.context, resourceId, theme);
        }

        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 multiFactory) {
            return new ResourceLoader(this.context, this);
        }
    }
}
