/*
 * Binds whiteboard file entries plus one trailing footer row to a RecyclerView. Rows arrive
 * through setItems, which replaces them, or appendItems, which adds to the end. The footer always
 * sits at position items.size(), and mode decides whether its loading indicator shows. Download
 * progress lives in progressMap: updateProgress stores it and requests a partial rebind with a
 * payload, so the payload overload of onBindViewHolder refreshes only the progress bar. Row clicks
 * pass through a debounced listener to ItemClickListener with the holder's binding position.
 */
package com.huawei.cloudlink.meetingspace.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextUtils;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;
import unnamed.FileUtil;
import unnamed.WhiteboardFileInfo2;

public class WhiteboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "WhiteboardAdapter";

    /**
     * Mode 1 shows the footer loading bar and text, while 2 and 3 make them INVISIBLE. Any other
     * value leaves the footer views as they were. The initial value 2 keeps the indicator hidden.
     */
    private int mode = 2;

    /**
     * Maps a file key to its last nonzero progress, and binding casts the stored value back to
     * int.
     */
    private Map progressMap = new HashMap<String, Integer>();

    private List<WhiteboardFileInfo2> items = new ArrayList<>();

    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int pos, WhiteboardFileInfo2 item);
    }

    public WhiteboardAdapter(final ItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    /**
     * 获取footer状态
     *
     * @return footer状态
     */
    public int getMode() {
        return mode;
    }

    /**
     * A progress of 0 removes the entry, so the bar is hidden on the next bind. Any other value is
     * stored. For example, updateProgress(3, "a", 40) stores "a"→40 and partially rebinds row 3.
     */
    public void updateProgress(int pos, String fileId, int progress) {
        if (progressMap != null) {
            if (progress == 0) {
                progressMap.remove(fileId);
            } else {
                progressMap.put(fileId, progress);
            }
        }

        // Passing the progress as a payload makes RecyclerView call the three-argument
        // onBindViewHolder with a non-empty payload list.
        notifyItemChanged(pos, progress);
    }

    /**
     * appendItems
     *
     * @param list list
     */
    public void appendItems(List<WhiteboardFileInfo2> list) {
        // A null list is ignored. Otherwise every row is rebound, including the footer.
        if (null != list && null != items) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setMode(final int mode) {
        this.mode = mode;
        // A full rebind is needed so the footer picks up the new mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so the count is never 0. An empty or null item list still
        // yields 1.
        if (items == null) {
            return 1;
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView(2)，其余为普通item(1)
        if (position + 1 == getItemCount()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List<Object> payloads) {
        if (holder instanceof FooterViewHolder) {

            // The footer ignores payloads and always rebinds fully.
            onBindViewHolder(holder, position);

        } else if (holder instanceof ItemViewHolder) {

            // An empty payload list means a full bind. A payload from updateProgress refreshes
            // only the progress bar and leaves text and thumbnail untouched.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                WhiteboardFileInfo2 item = items.get(position);
                // The lookup key is the item's getFileName value, so the bar shows only when it
                // equals the key given to updateProgress.
                if (progressMap != null && progressMap.containsKey(item.getFileName())) {
                    itemViewHolder.downloadProgress.setVisibility(View.VISIBLE);
                    itemViewHolder.downloadProgress.setProgress((int) progressMap.get(item.getFileName()));
                } else {
                    itemViewHolder.downloadProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_meetingspace_whiteboard_item, parent, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            // bind click listener
            bindClickListener(itemViewHolder);
            return itemViewHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_meetingspace_footer_item, parent, false);
            return new FooterViewHolder(view);
        }

        // Only types 1 and 2 come from getItemViewType, so this branch is not reached by this
        // adapter's own types.
        return null;
    }

    public void setItems(List<WhiteboardFileInfo2> list) {
        // Clearing first means a null or empty list leaves only the footer row.
        items.clear();
        if (null != list && list.size() != 0) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    private void bindClickListener(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                try {
                    // Returns -1 when the holder has no current binding position, for example
                    // while it is being removed. Such clicks are ignored.
                    int index = holder.getBindingAdapterPosition();
                    if (index != -1) {
                        WhiteboardFileInfo2 item = items.get(index);
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(index, item);
                        }
                    }
                } catch (Exception exception) {
                    // Any failure during the click, such as an index no longer in items, is logged
                    // as a warning instead of propagating.
                    ErrorLogHelper.logWarning(TAG, "onCreateViewHolder error:" + exception.toString());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Positions outside items, such as the footer's, bind nothing here.
            if (position < 0 || position > items.size() - 1) {
                return;
            }

            WhiteboardFileInfo2 item = items.get(position);
            if (item == null) {
                return;
            }

            // set content
            Drawable drawable = AppContextUtils.getApplication().getDrawable(item.getIcon());
            itemViewHolder.thumbnail.setImageDrawable(drawable);

            itemViewHolder.nameText.setText(item.getFilePath());
            itemViewHolder.timeText.setText(item.getFileUrl());

            // The raw file size is turned into display text by FileUtil.formatSize.
            itemViewHolder.sizeText.setText(FileUtil.formatSize(item.getFileSize()));

            if (progressMap != null && progressMap.containsKey(item.getFileName())) {
                itemViewHolder.downloadProgress.setVisibility(View.VISIBLE);
                itemViewHolder.downloadProgress.setProgress((int) progressMap.get(item.getFileName()));
            } else {
                itemViewHolder.downloadProgress.setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {

            // Footer的动画和状态切换
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            switch (mode) {
                case 1: // 显示加载中
                    footerViewHolder.loadingBar.setVisibility(View.VISIBLE);
                    footerViewHolder.loadingDescText.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3: // 隐藏加载提示
                    // INVISIBLE rather than GONE keeps the footer's height, so the list does not
                    // jump when loading toggles.
                    footerViewHolder.loadingBar.setVisibility(View.INVISIBLE);
                    footerViewHolder.loadingDescText.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the views of one file row, looked up once when the holder is created.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        TextView nameText;
        TextView timeText;
        TextView sizeText;
        ProgressBar downloadProgress;

        ItemViewHolder(final View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.whiteboard_img);
            nameText = itemView.findViewById(R.id.whiteboard_name);
            timeText = itemView.findViewById(R.id.whiteboard_time);
            sizeText = itemView.findViewById(R.id.whiteboard_size);
            downloadProgress = itemView.findViewById(R.id.whiteboard_download_progress);
        }
    }


    /**
     * Holds the footer's loading bar and caption, which are toggled by mode.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        ProgressBar loadingBar;
        TextView loadingDescText;

        FooterViewHolder(final View itemView) {
            super(itemView);
            loadingBar = itemView.findViewById(R.id.footer_item_loading);
            loadingDescText = itemView.findViewById(R.id.footer_item_loading_desc);
        }
    }
}
