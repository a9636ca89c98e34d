/*
 * Shows images in ImageViews from local files or path strings through Glide. It falls back to the
 * placeholder resource when the input is empty or names no existing regular file. The public
 * display methods check their input and then hand off to one static GlideLoaderDelegate. That
 * delegate sends paths ImageFormatUtil calls GIF to GifStrategy and all other paths to
 * JpgStrategy: loadPath uses the size-capped loadWithCache variants and loadFile the direct ones.
 * Every load first skips an Activity context that is finishing or destroyed, and the strategies
 * log IllegalStateException instead of throwing it. displayUrl tags the view with its path so the
 * custom targets can hide a loading view only while that tag is unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader2 implements ImageLoader {

    /**
     * Returned by getTag2 and used as the log tag for most of the warnings below.
     */
    private static final String TAG = "fh4";

    /**
     * Placeholder for the two Simple display methods, which take no placeholder argument.
     */
    private static final int DEFAULT_PLACEHOLDER = R.drawable.hwmconf_mediapicker_circle_pic_default_small;

    /**
     * One static delegate shared by every ImageLoader2 instance; it holds only its two strategy
     * objects.
     */
    private static LoaderDelegate delegate = new GlideLoaderDelegate();

    @Override
    public void displayFile(Context context, File file, ImageView imageView, int placeHolderId) {
        // A null file, a missing file or a directory shows the placeholder and loads nothing.
        if (file == null || !file.exists() || !file.isFile()) {
            imageView.setImageResource(placeHolderId);
            return;
        }
        // Goes through loadFile, so the direct strategy variants apply: placeholder set, no size
        // override and no loading-view handling.
        delegate.loadFile(context, file, imageView, placeHolderId);
    }

    @Override
    public void displayUrl(Context context, String imagePath, ImageView imageView, int placeHolderId) {
        // The tag is set before any check, even for an empty path, so it always reflects the
        // latest request for this view. BitmapViewTarget and DrawableViewTarget compare against it
        // when their image arrives and leave the loading view alone if it has changed.
        imageView.setTag(ViewIds3.hwmconf_fullUriKey, imagePath);
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setImageResource(placeHolderId);
            return;
        }
        // 2.设置图片
        if (!FilePathUtil.isNormalizedPath(imagePath)) {
            // Reached only when FilePathUtil.isNormalizedPath is false; a path it reports as
            // normalized gets the placeholder without any load.
            File file = new File(imagePath);
            if (file.exists() && file.isFile()) {
                // The only display path that uses loadPath, and with it the size cap and the
                // tag-aware targets.
                delegate.loadPath(context, imagePath, imageView, placeHolderId);
                return;
            }
            FilePathUtil.normalizePath(imagePath);
        }
        // Reached for a path FilePathUtil reports as normalized, and for one that names no
        // existing regular file.
        imageView.setImageResource(placeHolderId);
    }

    @Override
    public void displayUrlCircle(Context context, String imagePath, ImageView imageView, int placeHolderId) {
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setImageResource(placeHolderId);
            return;
        }
        // 2.设置图片
        if ((!FilePathUtil.isNormalizedPath(imagePath) && new File(imagePath).exists()
            && new File(imagePath).isFile())) {
            // Loads only a non-normalized path naming an existing regular file. It goes through
            // loadFile, so the direct strategies apply and this method sets no path tag on the
            // view.
            delegate.loadFile(context, new File(imagePath), imageView, placeHolderId);
        } else {
            imageView.setImageResource(placeHolderId);
        }
    }

    @Override
    public void displayUrlRounded(Context context, String imagePath, ImageView imageView, int placeHolderId) {
        if (TextUtils.isEmpty(imagePath)) {
            imageView.setImageResource(placeHolderId);
            return;
        }
        // 2.设置图片
        if (new File(imagePath).exists() && new File(imagePath).isFile()) {
            // Skips the normalized-path check made by displayUrl and displayUrlCircle, and loads
            // any existing regular file through loadFileDirect.
            delegate.loadFileDirect(context, new File(imagePath), imageView, placeHolderId);
        } else {
            imageView.setImageResource(placeHolderId);
        }
    }

    @Override
    public void displayFileSimple(Context context, File file, ImageView imageView) {
        displayFile(context, file, imageView, DEFAULT_PLACEHOLDER);
    }

    @Override
    public void displayUrlSimple(Context context, String imagePath, ImageView imageView) {
        // Goes through displayUrlCircle, not displayUrl, so it never reaches the size-capped
        // loadPath route.
        displayUrlCircle(context, imagePath, imageView, DEFAULT_PLACEHOLDER);
    }

    /**
     * In both implementations, loadWithCache caps the decode size with BitmapSizeCalculator and
     * loads into a tag-aware target. loadDirect loads straight into the ImageView with the
     * placeholder.
     */
    private interface LoadStrategy {
        void loadWithCache(Context context, Object object, ImageView imageView, int placeHolderId);

        void loadDirect(Context context, Object object, ImageView imageView, int placeHolderId);
    }

    /**
     * loadFile and loadPath choose a strategy by the GIF check, while loadFileDirect builds its
     * own request without one.
     */
    private interface LoaderDelegate {
        void loadFile(Context context, File file, ImageView imageView, int placeHolderId);

        void loadPath(Context context, String path, ImageView imageView, int placeHolderId);

        void loadFileDirect(Context context, File file, ImageView imageView, int placeHolderId);
    }

    /**
     * Picks GifStrategy when ImageFormatUtil.isGif accepts the path and JpgStrategy for every
     * other path, whatever the file actually holds.
     */
    private static class GlideLoaderDelegate implements LoaderDelegate {
        private LoadStrategy jpgStrategy = new JpgStrategy();
        private LoadStrategy gifStrategy = new GifStrategy();

        @Override
        public void loadFile(Context context, File file, ImageView imageView, int placeHolderId) {
            if (ImageFormatUtil.isGif(file.getPath())) {
                gifStrategy.loadDirect(context, file, imageView, placeHolderId);
            } else {
                jpgStrategy.loadDirect(context, file, imageView, placeHolderId);
            }
        }

        @Override
        public void loadPath(Context context, String path, ImageView imageView, int placeHolderId) {
            if (ImageFormatUtil.isGif(path)) {
                // Wraps the path in a File, so the strategies receive the same source type as they
                // do from loadFile.
                gifStrategy.loadWithCache(context, new File(path), imageView, placeHolderId);
            } else {
                jpgStrategy.loadWithCache(context, new File(path), imageView, placeHolderId);
            }
        }

        @Override
        public void loadFileDirect(Context context, File file, ImageView imageView, int placeHolderId) {
            // Has no GIF branch and no IllegalStateException catch, unlike the strategy methods.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || isActivityInvalid(activity)) {
                    ErrorLogHelper.logWarning(getTag2(), "Finishing in loadFileDirect");
                    return;
                }
            }
            // Only the placeholder and the transition from ImageRequestOptions.create() are set;
            // there is no size override or disk cache option here.
            RequestOptions requestOptions = new RequestOptions().placeholder(placeHolderId);
            Glide.with(context).load(file).transition(ImageRequestOptions.create())
                .apply(requestOptions).into(imageView);
        }
    }

    /**
     * Loads every source with asBitmap, so an animated file routed here shows as a single still
     * image.
     */
    private static class JpgStrategy implements LoadStrategy {
        @Override
        public void loadWithCache(Context context, Object object, ImageView imageView, int placeHolderId) {
            // A finishing or destroyed Activity skips the load with a warning; a context that is
            // not an Activity is never checked.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || isActivityInvalid(activity)) {
                    ErrorLogHelper.logWarning(getTag2(), "Finishing in JpgStrategy");
                    return;
                }
            }
            try {
                // The width and height from BitmapSizeCalculator go to override, which fixes the
                // size Glide decodes to instead of the source's own size.
                BitmapSizeCalculator.SafeSize safeSize = BitmapSizeCalculator.getLoadBitmapSafeSize(context, object);

                // placeHolderId is not used on this path; BitmapViewTarget hides the loading view
                // once the bitmap is set.
                Glide.with(context)
                    .asBitmap()
                    .load(object)
                    .apply(new RequestOptions().override(safeSize.getWidth(), safeSize.getHeight()))
                    .into(new BitmapViewTarget(imageView));
            } catch (IllegalStateException e) {
                // An IllegalStateException from sizing or building the request is logged and
                // swallowed, leaving the view as it was.
                ErrorLogHelper.logWarning(getTag2(), "IllegalStateException");
            }
        }

        @Override
        public void loadDirect(Context context, Object object, ImageView imageView, int placeHolderId) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || isActivityInvalid(activity)) {
                    ErrorLogHelper.logWarning(getTag2(), "Finishing in JpgStrategy");
                    return;
                }
            }
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(object)
                    .apply(new RequestOptions().placeholder(placeHolderId))
                    .into(imageView);
            } catch (IllegalStateException e) {
                ErrorLogHelper.logWarning("", "IllegalStateException");
            }
        }
    }

    /**
     * Loads without asBitmap, so Glide chooses the resource type and a GIF can be shown as an
     * animated drawable.
     */
    private static class GifStrategy implements LoadStrategy {
        /**
         * Both GIF loads use the default (AUTOMATIC) disk cache strategy.
         */
        private DiskCacheStrategy requestOptions = DiskCacheStrategy.AUTOMATIC;

        @Override
        public void loadWithCache(Context context, Object object, ImageView imageView, int placeHolderId) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || isActivityInvalid(activity)) {
                    ErrorLogHelper.logWarning(getTag2(), "Finishing in GifStrategy");
                    return;
                }
            }
            try {
                BitmapSizeCalculator.SafeSize safeSize = BitmapSizeCalculator.getLoadBitmapSafeSize(context, object);

                // Unlike JpgStrategy.loadWithCache, this path also sets the placeholder and a
                // transition, and it loads into DrawableViewTarget.
                Glide.with(context).load(object)
                    .apply(new RequestOptions().diskCacheStrategy(requestOptions)
                        .override(safeSize.getWidth(), safeSize.getHeight())
                        .placeholder(placeHolderId))
                    .transition(ImageRequestOptions.create())
                    .into(new DrawableViewTarget(imageView));
            } catch (IllegalStateException e) {
                // Logs the exception's own text rather than a fixed message.
                ErrorLogHelper.logWarning(getTag2(), e.toString());
            }
        }

        @Override
        public void loadDirect(Context context, Object object, ImageView imageView, int placeHolderId) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing() || isActivityInvalid(activity)) {
                    ErrorLogHelper.logWarning(getTag2(), "Finishing in GifStrategy");
                    return;
                }
            }
            try {
                // Same as loadWithCache minus the size override, the transition and the tag-aware
                // target.
                Glide.with(context).load(object)
                    .apply(new RequestOptions().placeholder(placeHolderId).diskCacheStrategy(requestOptions))
                    .into(imageView);
            } catch (IllegalStateException e) {
                ErrorLogHelper.logWarning("", e.toString());
            }
        }
    }

    /**
     * Reads the view's path tag when the request is built, so it can later tell whether the view
     * has been given another path.
     */
    private static class DrawableViewTarget extends DrawableImageViewTarget {
        private final String imagePath;

        DrawableViewTarget(ImageView imageView) {
            super(imageView);
            Object objTag = imageView.getTag(ViewIds3.hwmconf_fullUriKey);
            if (objTag instanceof String) {
                imagePath = (String) objTag;
            } else {
                imagePath = "";
            }
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> result) {
            // Routes through setDrawableResource so the loading-view check runs after Glide has
            // set the drawable.
            setDrawableResource(resource, result);
        }

        /**
         * Hides the loading view once the image of the path tagged on the view is shown.
         */
        public void setDrawableResource(Drawable drawable, Transition<? super Drawable> result) {
            // The drawable is set first, so the image shows even when the tag check below fails.
            super.onResourceReady(drawable, result);
            // Say a target was built for a.gif and the view was tagged b.gif before the load
            // ended. The strings differ, so the loading view stays visible; a non-string tag never
            // matches.
            if (imagePath.equals(((ImageView) view).getTag(ViewIds3.hwmconf_fullUriKey))) {
                // The loading view is whatever View the caller stored under hwmconf_loadingKey;
                // any other value there is ignored.
                Object loadingView = ((ImageView) view).getTag(ViewIds3.hwmconf_loadingKey);
                if (loadingView instanceof View) {
                    ((View) loadingView).setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * Bitmap version of DrawableViewTarget, with the same tag capture and check.
     */
    private static class BitmapViewTarget extends BitmapImageViewTarget {
        private final String imagePath;

        BitmapViewTarget(ImageView imageView) {
            super(imageView);
            Object objTag = imageView.getTag(ViewIds3.hwmconf_fullUriKey);
            if (objTag instanceof String) {
                imagePath = (String) objTag;
            } else {
                imagePath = "";
            }
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> result) {
            setBitmapResource(resource, result);
        }

        /**
         * Hides the loading view once the image of the path tagged on the view is shown.
         */
        public void setBitmapResource(Bitmap bitmap, Transition<? super Bitmap> result) {
            super.onResourceReady(bitmap, result);
            // As in DrawableViewTarget, the bitmap is already shown; only hiding the loading view
            // depends on the tag still matching.
            if (imagePath.equals(((ImageView) view).getTag(ViewIds3.hwmconf_fullUriKey))) {
                Object loadingView = ((ImageView) view).getTag(ViewIds3.hwmconf_loadingKey);
                if (loadingView instanceof View) {
                    ((View) loadingView).setVisibility(View.GONE);
                }

            }
        }
    }
    /**
     * Supplies the fixed log tag to the nested strategy classes.
     */
    static String getTag2() {
        return TAG;
    }

    /**
     * Checked together with isFinishing before each of the four strategy loads and before
     * loadFileDirect.
     */
    static boolean isActivityInvalid(Activity activity) {
        return isActivityDestroyed(activity);
    }

    private static boolean isActivityDestroyed(Activity activity) {
        return activity.isDestroyed();
    }
}
