/*
 * Adapter for a grid of media thumbnails drawn from a MediaBucket and filtered by one media type,
 * with the user able to toggle which items are selected. getView inflates one layout per view
 * type, keeps a holder in the view's tag for reuse, and binds the item. Taps on a cell's selection
 * area reach toggleSelection through one shared click listener. toggleSelection enforces the limit
 * maxCount minus reservedCount, reports the new count to an activity that implements
 * OnSelectionCountListener, and redraws the grid. The selected list is created lazily or supplied
 * by the caller.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hwmmediapicker.mediapicker.ui.view.CubicImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerAdapter extends BaseAdapter {

    private static final String TAG = "at3";

    /**
     * The order must match the TYPE_* constants, because a view type indexes this array directly
     * and getViewTypeCount returns its length, 3.
     */
    private static final int[] THUMBNAIL_LAYOUTS = new int[]{R.layout.hwmconf_mediapicker_thumbnail_camera,
        R.layout.hwmconf_mediapicker_thumbnail_image, R.layout.hwmconf_mediapicker_thumbnail_video};
    // view types, also indices into THUMBNAIL_LAYOUTS
    private static final int TYPE_IMAGE = 1;
    /**
     * getItemViewType returns only TYPE_IMAGE or TYPE_VIDEO, so createViewHolder builds the camera
     * holder only when called with this value.
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_VIDEO = 2;

    private LayoutInflater inflater;
    private MediaBucket mediaProvider;
    private ImageLoader imageLoader = new ImageLoader2();
    private Activity activity;
    /**
     * Only the constructor that takes a MediaFileType changes this default.
     */
    private MediaBucket.MediaFileType mediaType = MediaBucket.MediaFileType.TYPE_IMAGE;
    /**
     * Null until setSelectedItems or the first toggle. It may be the caller's own list, which
     * toggleSelection then changes in place.
     */
    private List selectedItems;
    /**
     * Checked only when binding image cells; video cells always show their selection controls.
     */
    private boolean hideSelection = false;
    /**
     * Subtracted from maxCount to give how many items the user may still pick.
     */
    private int reservedCount;

    private int maxCount = MediaConstants.DEFAULT_MAX_COUNT;
    /**
     * One listener serves every cell; it finds the item through the view's objKey tag.
     */
    private SelectClickListener itemClickListener = new SelectClickListener();

    /**
     * Default constructor.
     *
     * @param activity activity instance
     * @param mediaProvider media source
     * @param reservedCount reserved position count
     * @param hideSelection if selections are hidden
     */
    public MediaPickerAdapter(Activity activity, MediaBucket mediaProvider, int reservedCount,
        Boolean hideSelection) {
        // hideSelection is a Boolean and is unboxed here, so passing null throws
        // NullPointerException.
        this(activity, mediaProvider, reservedCount);
        this.hideSelection = hideSelection;
    }

    private class SelectClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Taps on views without a MediaItem under this key are ignored.
            Object object = view.getTag(R.id.hwmconf_objKey);
            if (!(object instanceof MediaItem)) {
                return;
            }
            onItemClicked((MediaItem) object);
        }
    }

    /**
     * Constructor.
     *
     * @param activity activity instance
     * @param mediaProvider media source
     * @param reservedCount reserved position count
     */
    public MediaPickerAdapter(Activity activity, MediaBucket mediaProvider, int reservedCount) {
        ErrorLogHelper.logDebug(TAG, "ImageAdapter prepare");
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.reservedCount = reservedCount;
        this.mediaProvider = mediaProvider;
    }

    /**
     * Constructor.
     *
     * @param activity activity instance
     * @param mediaProvider media source
     * @param reservedCount reserved position count
     * @param mediaFileType MediaFileType instance
     */
    public MediaPickerAdapter(Activity activity, MediaBucket mediaProvider, int reservedCount,
        MediaBucket.MediaFileType mediaFileType) {
        // The only constructor that sets mediaType; the others keep TYPE_IMAGE.
        ErrorLogHelper.logDebug(TAG, "ImageAdapter prepare");
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.reservedCount = reservedCount;
        this.mediaType = mediaFileType;
        this.mediaProvider = mediaProvider;
    }

    private void onItemClicked(MediaItem mediaItem) {
        toggleSelection(mediaItem);
    }

    public interface OnSelectionCountListener {
        void onSelectionCountChanged(int count);
    }

    /**
     * An unknown type falls back to the image holder. The camera holder looks up no views.
     */
    private ViewHolder createViewHolder(int type, View convertView) {
        ViewHolder holder;
        switch (type) {
            case TYPE_IMAGE:
                holder = new ImageViewHolder(convertView);
                break;
            case TYPE_CAMERA:
                holder = new PlaceholderViewHolder();
                break;
            case TYPE_VIDEO:
                holder = new VideoViewHolder(convertView);
                break;
            default:
                holder = new ImageViewHolder(convertView);
                break;
        }
        return holder;
    }

    /**
     * A null list counts as nothing selected. Membership uses MediaItem.equals.
     */
    private boolean isSelected(MediaItem mediaItem) {
        return selectedItems != null && selectedItems.contains(mediaItem);
    }

    private void bindImageItem(final MediaItem mediaItem, ImageViewHolder holder) {
        loadThumbnail(mediaItem, holder.thumbnail);
        // When hidden, no tag or click listener is attached, so the selection area does nothing.
        if (hideSelection) {
            holder.selectIcon.setVisibility(View.GONE);
            holder.selectDelegate.setVisibility(View.GONE);
        } else {
            holder.selectIcon.setSelected(isSelected(mediaItem));
            // The tag ties the tapped view back to its item for SelectClickListener.
            holder.selectDelegate.setTag(R.id.hwmconf_objKey, mediaItem);
            holder.selectDelegate.setOnClickListener(itemClickListener);
        }
    }

    private void bindViewHolder(final MediaItem mediaItem, ViewHolder viewHolder) {
        if (viewHolder instanceof PlaceholderViewHolder) { // Note: 拍照入口
            return;
        }
        if (viewHolder instanceof ImageViewHolder) {
            bindImageItem(mediaItem, (ImageViewHolder) viewHolder);
        } else if (viewHolder instanceof VideoViewHolder) {
            bindVideoItem(mediaItem, (VideoViewHolder) viewHolder);
        } else {
            ErrorLogHelper.logWarning(TAG, "Not support!");
        }
    }

    /**
     * An empty thumbnail path loads the file path instead. A thumbnail path that names an existing
     * regular file is shown from disk. Any other thumbnail path is passed to displayUrlCircle as a
     * URL.
     */
    private void loadThumbnail(final MediaItem mediaItem, ImageView iv) {
        int placeholder = HwmconfDrawableIds.hwmconf_mediapicker_circle_pic_default_small;
        if (TextUtils.isEmpty(mediaItem.getThumbnailPath())) {
            imageLoader.displayUrlCircle(activity, mediaItem.getFilePath(), iv, placeholder);
        } else {
            File file = new File(mediaItem.getThumbnailPath());
            if (file.exists() && file.isFile()) {
                imageLoader.displayFile(activity, file, iv, placeholder);
            } else {
                imageLoader.displayUrlCircle(activity, mediaItem.getThumbnailPath(), iv, placeholder);
            }
        }
    }

    private void bindVideoItem(final MediaItem mediaItem, VideoViewHolder holder) {
        String path = mediaItem.getFilePath();
        long duration = mediaItem.getDuration();
        int placeholder = HwmconfDrawableIds.hwmconf_mediapicker_circle_video_default;
        // Videos load from the file path with rounded corners; the thumbnail path is not used.
        imageLoader.displayUrlRounded(activity, path, holder.thumbnail, placeholder);
        holder.selectDelegate.setTag(R.id.hwmconf_objKey, mediaItem);
        holder.selectDelegate.setOnClickListener(itemClickListener);
        holder.selectIcon.setSelected(isSelected(mediaItem));
        // Only a positive duration shows the video tip and the duration text.
        if (duration > 0) {
            holder.videoTip.setVisibility(View.VISIBLE);
            holder.durationText.setText(TimeFormatUtil.formatTime(duration, "mm:ss"));
        } else {
            holder.durationText.setVisibility(View.GONE);
        }
    }

    private void toggleSelection(MediaItem mediaItem) {
        ErrorLogHelper.logDebug(TAG, "did selected item is mediaFileType :" + mediaItem.getMediaFileType() + " and thumbnail:" + mediaItem.getThumbnailPath());
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (selectedItems.contains(mediaItem)) {
            selectedItems.remove(mediaItem);
        } else {
            // For example, maxCount 9 and reservedCount 2 give 7. With 7 items already selected,
            // the next tap shows the toast and returns without adding anything, calling the
            // listener or redrawing. Deselecting is never limited. If reservedCount is at least
            // maxCount, every add is refused.
            int maxSelectCount = maxCount - reservedCount;
            if (selectedItems.size() >= maxSelectCount) {
                // The message shows maxCount, not the number still free.
                showToast(String.format(activity.getString(com.huawei.CloudLink.R.string.hwmconf_mediapicker_greatest_picture_count), maxCount));
                return;
            }
            selectedItems.add(mediaItem);
        }
        // Runs after both adding and removing, but only when the hosting activity implements the
        // interface.
        if (activity instanceof OnSelectionCountListener) {
            ((OnSelectionCountListener) activity).onSelectionCountChanged(selectedItems.size());
        }
        // Redraws so every visible selection icon reflects the new list.
        notifyDataSetChanged();
    }

    private void showToast(String info) {
        ToastHelper.getInstance().setContext(activity).setDuration(0).setText(info).show();
    }

    @Override
    public MediaItem getItem(int position) {
        // May return null; getView and getItemViewType both check for it.
        return mediaProvider.getMediaBean(position, mediaType);
    }

    @Override
    public int getCount() {
        return mediaProvider.getMediaCount(mediaType);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A positive duration selects the video layout; a null item or zero duration selects the
        // image layout.
        MediaItem mediaItem = getItem(position);
        if (mediaItem != null && mediaItem.getDuration() > 0) {
            return TYPE_VIDEO;
        }
        return TYPE_IMAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // BaseAdapter recycles a view only for positions of the same view type, so the holder in
        // the tag matches the type.
        if (convertView == null) {
            int type = getItemViewType(position);
            // attachToRoot is false: the parent supplies layout params but does not add the view,
            // which the AdapterView does itself.
            convertView = inflater.inflate(THUMBNAIL_LAYOUTS[type], parent, false);
            viewHolder = createViewHolder(type, convertView);
            convertView.setTag(R.id.hwmconf_holderKey, viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.hwmconf_holderKey);
        }
        MediaItem mediaItem = getItem(position);
        if (mediaItem != null) {
            // The item's position is overwritten on every bind.
            mediaItem.setPosition(position);
            convertView.setTag(R.id.hwmconf_objKey, mediaItem);
            bindViewHolder(mediaItem, viewHolder);
        } else {
            ErrorLogHelper.logWarning(TAG, "MediaBean item is null");
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed every value getItemViewType returns, or recycling breaks.
        return THUMBNAIL_LAYOUTS.length;
    }

    /**
     * Set currently selected item list.
     *
     * @param selectedItems currently selected item list
     */
    public void setSelectedItems(List selectedItems) {
        // The reference is kept as is, so later toggles change the caller's list.
        this.selectedItems = selectedItems;
    }

    /**
     * Set max. selectable item count.
     *
     * @param maxSelectionCount max. selectable item count
     */
    public void setMaxCount(int maxSelectionCount) {
        // Not checked against reservedCount; see toggleSelection for how both combine.
        this.maxCount = maxSelectionCount;
    }

    private abstract static class ViewHolder {}

    private static class PlaceholderViewHolder extends ViewHolder {}

    private static class ImageViewHolder extends ViewHolder {
        private ImageView thumbnail;
        private View selectDelegate;
        private ImageView selectIcon;

        public ImageViewHolder(View convertView) {
            super();
            // Both layouts must define these ids, or the fields are null and binding throws.
            thumbnail = convertView.findViewById(R.id.glide_iv);
            selectIcon = convertView.findViewById(R.id.select_iv);
            selectDelegate = convertView.findViewById(R.id.select_delegate);
        }
    }

    private static class VideoViewHolder extends ViewHolder {
        /**
         * The video layout uses CubicImageView under the same glide_iv id.
         */
        private CubicImageView thumbnail;
        private ImageView videoTip;
        private View selectDelegate;
        private ImageView selectIcon;
        private TextView durationText;

        public VideoViewHolder(View convertView) {
            super();
            thumbnail = convertView.findViewById(R.id.glide_iv);
            videoTip = convertView.findViewById(R.id.video_tip_iv);
            durationText = convertView.findViewById(R.id.video_time_tv);
            selectIcon = convertView.findViewById(R.id.select_iv);
            selectDelegate = convertView.findViewById(R.id.select_delegate);
        }
    }
}
