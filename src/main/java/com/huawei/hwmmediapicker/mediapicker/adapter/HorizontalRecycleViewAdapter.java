/*
 * Shows media items as a horizontal row of thumbnails and tracks which one is highlighted. Every
 * item uses the same layout; getItemViewType picks the holder type from the item's duration, and
 * onBindViewHolder fills in that holder. The highlight is kept in selectedPosition, which is
 * shared by two paths. A tap on a thumbnail changes it through onClick and passes the item to the
 * registered listener. A call to selectItem sets it from outside and also scrolls the hosting
 * activity to the match.
 */
package com.huawei.hwmmediapicker.mediapicker.adapter;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.huawei.hwmmediapicker.mediapicker.ui.view.CubicImageView;
import com.huawei.hwmmediapicker.mediapicker.ui.PictureScanActivity;

import java.util.List;

import unnamed.TimeFormatUtil;
import unnamed.ViewIds3;
import unnamed.MediaItem;
import unnamed.ErrorLogHelper;
import unnamed.ImageCompressor;
import unnamed.DrawableResourceIds2;
import com.bumptech.glide.request.RequestOptions;

public class HorizontalRecycleViewAdapter extends RecyclerView.Adapter<HorizontalRecycleViewAdapter.AbsViewHolder> implements View.OnClickListener {


    private static final String TAG = "HorizontalRecycleViewAdapter";
    private Activity activity;
    private LayoutInflater inflater;
    private List data;
    private OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first item is highlighted before any tap or selectItem call; -1 means no
     * item is highlighted.
     */
    private int selectedPosition = 0;

    /**
     * The list is kept by reference rather than copied, and it holds MediaItem elements that are
     * cast back on every access.
     */
    public HorizontalRecycleViewAdapter(Activity activity, List<MediaItem> data) {
        this.activity = activity;
        this.data = data;
        this.inflater = LayoutInflater.from(activity);
    }

    public class VideoViewHolder extends AbsViewHolder {
        private CubicImageView thumbnailView, selectView, deleteView;
        private View timeLayout;
        private TextView durationView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(ViewIds3.glide_iv);
            selectView = itemView.findViewById(ViewIds3.picture_select);
            durationView = itemView.findViewById(ViewIds3.video_time_tv);
            deleteView = itemView.findViewById(ViewIds3.picture_del);
            timeLayout = itemView.findViewById(ViewIds3.time_layout);
        }
    }

    public class ImageViewHolder extends AbsViewHolder {
        private CubicImageView thumbnailView, selectView, deleteView;
        private View timeLayout;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(ViewIds3.glide_iv);
            selectView = itemView.findViewById(ViewIds3.picture_select);
            deleteView = itemView.findViewById(ViewIds3.picture_del);
            timeLayout = itemView.findViewById(ViewIds3.time_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MediaItem media, int position);
    }

    public abstract class AbsViewHolder extends RecyclerView.ViewHolder {
        public AbsViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(AbsViewHolder absViewHolder, int position) {
        // The preview size is derived from the file itself and used as Glide's override size.
        // Index 0 is the width and index 1 is the height.
        int[] imgSize = ImageCompressor.getPhotoMaxPreviewSize(((MediaItem) data.get(position)).getFilePath(), activity);
        RequestOptions requestOptions = new RequestOptions().override(imgSize[0], imgSize[1]);
        // Both holder types inflate the same layout, so each branch sets every view it uses,
        // including the duration area's visibility.
        if (absViewHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) absViewHolder).timeLayout.setVisibility(View.VISIBLE);
            ((VideoViewHolder) absViewHolder).durationView.setText(TimeFormatUtil.formatTime(((MediaItem) data.get(position)).getDuration(), "mm:ss"));
            ((VideoViewHolder) absViewHolder).selectView.setOnClickListener(this);
            ((VideoViewHolder) absViewHolder).selectView.setTag(position);
            Glide.with(activity).load(((MediaItem) data.get(position)).getFilePath()).apply(requestOptions).into(((VideoViewHolder) absViewHolder).thumbnailView);
            // Holders are recycled, so the background is cleared explicitly whenever this position
            // is not the selected one. Otherwise a stale highlight would remain.
            if (selectedPosition == position) {
                ((VideoViewHolder) absViewHolder).selectView.setBackground(activity.getDrawable(DrawableResourceIds2.hwmconf_mediapicker_scan_list_shape));
            } else {
                ((VideoViewHolder) absViewHolder).selectView.setBackground(null);
            }
            // Items flagged as deleted get a half-white overlay on the delete view. Other items
            // get a transparent background, which resets any overlay left by a recycled holder.
            if (((MediaItem) data.get(position)).isDel()) {
                ((VideoViewHolder) absViewHolder).deleteView.setBackgroundColor(activity.getResources().getColor(R.color.white_50));
            } else {
                ((VideoViewHolder) absViewHolder).deleteView.setBackgroundColor(activity.getResources().getColor(R.color.hwmconf_transparent));
            }
        } else if (absViewHolder instanceof ImageViewHolder) {
            ((ImageViewHolder) absViewHolder).selectView.setOnClickListener(this);
            ((ImageViewHolder) absViewHolder).selectView.setTag(position);
            if (selectedPosition == position) {
                ((ImageViewHolder) absViewHolder).selectView.setBackground(activity.getDrawable(DrawableResourceIds2.hwmconf_mediapicker_scan_list_shape));
            } else {
                ((ImageViewHolder) absViewHolder).selectView.setBackground(null);
            }
            // The image branch follows the same highlight and delete-overlay rules as the video
            // branch, but it hides the duration area.
            if (((MediaItem) data.get(position)).isDel()) {
                ((ImageViewHolder) absViewHolder).deleteView.setBackgroundColor(activity.getResources().getColor(R.color.white_50));
            } else {
                ((ImageViewHolder) absViewHolder).deleteView.setBackgroundColor(activity.getResources().getColor(R.color.hwmconf_transparent));
            }
            ((ImageViewHolder) absViewHolder).timeLayout.setVisibility(View.GONE);
            Glide.with(activity).load(((MediaItem) data.get(position)).getFilePath()).apply(requestOptions).into(((ImageViewHolder) absViewHolder).thumbnailView);
        }
    }

    @NonNull
    @Override
    public HorizontalRecycleViewAdapter.AbsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // One layout serves both types; the holder class decides which child views are filled.
        View view = inflater.inflate(R.layout.hwmconf_mediapicker_scan_list_image, viewGroup, false);
        if (i == 1) {
            return new VideoViewHolder(view);
        }
        return new ImageViewHolder(view);
    }

    // View type 1 marks a video (an item with a duration), 0 an image
    @Override
    public int getItemViewType(int position) {
        // A duration of zero or a negative duration is treated as an image.
        if (((MediaItem) data.get(position)).getDuration() > 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The tag set during binding holds the tapped item's adapter position.
        selectedPosition = (int) v.getTag();
        ErrorLogHelper.logError(TAG, "bluePosition =" + selectedPosition);
        // The whole list is redrawn so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
        if (onItemClickListener != null) {
            // The listener is optional; without it, a tap only moves the highlight.
            onItemClickListener.onItemClick(((MediaItem) data.get((int) v.getTag())), selectedPosition);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void selectItem(MediaItem media) {
        for (int i = 0; i < data.size(); i++) {
            // The match uses MediaItem.equals, and the first matching index wins when there are
            // duplicates.
            if (((MediaItem) data.get(i)).equals(media)) {
                selectedPosition = i;
                ((PictureScanActivity) activity).scrollToPicture(i);
                notifyDataSetChanged();
                return;
            }
        }
        // No item matched, so the highlight is removed. For example, with three items and no
        // match, selectedPosition becomes -1 and no position equals it when binding.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list, so outside changes to that list appear only
        // after a notify call.
        return this.data.size();
    }
}
