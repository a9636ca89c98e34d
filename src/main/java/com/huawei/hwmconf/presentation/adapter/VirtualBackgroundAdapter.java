/*
 * Shows virtual background choices as RecyclerView tiles: a no-background tile, a built-in virtual
 * tile, an add tile and user images. setData copies the items and counts the custom ones. bindItem
 * draws the highlight, image, name, delete button and audit status, and tags the item onto views
 * so the click handlers can read it back. Clicks are throttled by RateLimiter and forwarded to
 * VirtualBackgroundListener. In edit mode, positions are shifted by the presenter index of the
 * first shown item, so selectedPosition uses the presenter's index space rather than this list's.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;
import unnamed.AppContextUtils;
import unnamed.VirtualBackgroundPresenter;
import unnamed.BackgroundType;
import unnamed.AuditStateManager;
import unnamed.AuditStateViewFactory;
import unnamed.DrawableResources;
import unnamed.RateLimiter;

public class VirtualBackgroundAdapter extends RecyclerView.Adapter<VirtualBackgroundAdapter.VirtualHolder> {

    private List<VirtualBackgroundItem> items;
    private VirtualBackgroundPresenter backgroundManager;
    private VirtualBackgroundListener actionListener;
    /**
     * In edit mode this holds the offset-adjusted index, not the adapter position.
     */
    private int selectedPosition = 0;
    private boolean editMode = false;
    /**
     * Recomputed only in setData, and used to enforce the limit on custom images.
     */
    private int customItemCount;

    public VirtualBackgroundAdapter(VirtualBackgroundPresenter backgroundManager,
                                   VirtualBackgroundListener actionListener) {
        this.backgroundManager = backgroundManager;
        this.actionListener = actionListener;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public VirtualHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_virtual_item, parent, false);
        VirtualHolder holder = new VirtualHolder(view);
        holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        holder.statusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleStatusClick(v);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDelete(v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VirtualHolder holder, int position) {
        if (holder == null || items == null) {
            return;
        }
        if (backgroundManager == null) {
            return;
        }
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * A null list keeps the current items. The entries are copied into this adapter's own list, so
     * later changes to the caller's list are not seen.
     */
    public void setData(List<VirtualBackgroundItem> data) {
        if (null == data) {
            return;
        }
        items.clear();
        items.addAll(data);
        customItemCount = countCustomItems();
        notifyDataSetChanged();
    }

    /**
     * Returns the presenter index of the first shown item. It falls back to 7 when there is no
     * presenter, no items, or the item is not found (-1). Example: if the first item is at
     * presenter index 3, adapter position 2 maps to 5.
     */
    private int getFirstItemOffset() {
        if (backgroundManager == null || items.isEmpty()) {
            return 7;
        }
        int index = backgroundManager.getItemIndex(items.get(0));
        return index != -1 ? index : 7;
    }

    /**
     * Counts only BACKGROUND_USER_CUSTOMIZE items; null entries are skipped.
     */
    private int countCustomItems() {
        int count = 0;
        for (VirtualBackgroundItem item : items) {
            if (item != null && item.getType() == BackgroundType.BACKGROUND_USER_CUSTOMIZE.getType()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Built-in items can always be chosen; for user-customised items the result depends on
     * AuditStateManager's check of the item's audit state.
     */
    private boolean isSelectable(VirtualBackgroundItem item) {
        if (item == null) {
            return false;
        }
        if (!item.isUserCustomize()) {
            return true;
        }
        return !AuditStateManager.getInstance().isUserSelectable(item.getAuditStateEnum());
    }

    private void onItemClick(VirtualHolder holder, View v) {
        handleItemClick(holder, v);
    }

    /**
     * Checks run in this order: listener, throttle, tag, position. A click that fails any of them
     * does nothing.
     */
    private void handleItemClick(VirtualHolder holder, View v) {
        if (null == actionListener) {
            return;
        }
        if (RateLimiter.isThrottled()) {
            return;
        }

        Object tag = v.getTag();
        if (!(tag instanceof VirtualBackgroundItem) || !isSelectable((VirtualBackgroundItem) tag)) {
            return;
        }

        // The binding position can be NO_POSITION (-1) while a layout is pending, and the range
        // check then drops the click.
        selectedPosition = holder.getBindingAdapterPosition();
        if (selectedPosition < 0 || selectedPosition >= items.size()) {
            return;
        }

        // The add tile opens the add flow while fewer than 5 custom images exist; at 5 or more it
        // reports the limit instead.
        if (items.get(selectedPosition).getType() == BackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            if (customItemCount < 5) {
                actionListener.onAddCustomClick();
            } else {
                actionListener.onCustomLimitReached();
            }
        } else {
            if (editMode) {
                // Converts the adapter position into the presenter's index space, which bindItem
                // uses too, so the highlight follows the click.
                selectedPosition += getFirstItemOffset();
            }
            actionListener.onItemSelected(selectedPosition);
        }
    }

    private void handleStatusClick(View v) {
        if (null == actionListener) {
            return;
        }
        if (RateLimiter.isThrottled()) {
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof VirtualBackgroundItem) {
            actionListener.onItemStatusClick((VirtualBackgroundItem) tag, editMode);
        }
    }

    /**
     * The delete button's tag is null whenever it is hidden, so stray clicks on it do nothing.
     */
    private void handleDelete(View v) {
        if (null == actionListener) {
            return;
        }
        if (RateLimiter.isThrottled()) {
            return;
        }
        Object tag = v.getTag();
        if (tag instanceof VirtualBackgroundItem) {
            actionListener.onDeleteItem((VirtualBackgroundItem) tag);
        }
    }

    private void bindItem(VirtualHolder holder, int position) {
        VirtualBackgroundItem item = items.get(position);
        if (null == item) {
            return;
        }

        // Uses the same offset as handleItemClick so the comparison with selectedPosition is made
        // in one index space.
        int pos = position;
        if (editMode) {
            pos += getFirstItemOffset();
        }
        if (pos == selectedPosition && isSelectable(item)) {
            holder.clickBg.setVisibility(View.VISIBLE);
            holder.clickBg.setBackground(AppContextUtils.getApplication().getDrawable(
                    DrawableResources.hwmconf_virtual_item_click_shape));
        } else {
            holder.clickBg.setVisibility(View.GONE);
        }

        if (item.getType() == BackgroundType.BACKGROUND_NULL.getType()) {
            holder.image.setImageResource(DrawableResources.no_virtual);
        } else if (item.getType() == BackgroundType.BACKGROUND_VIRTUAL.getType()) {
            holder.image.setImageResource(DrawableResources.virtual);
        } else if (item.getType() == BackgroundType.BACKGROUND_ADD_ITEM.getType()) {
            holder.image.setImageResource(DrawableResources.custom);
        } else {
            // A cached bitmap is reused unless it is missing or recycled; a fetched thumbnail is
            // stored on the item so later binds skip the presenter.
            Bitmap thumbnail = item.getBackgroundBitmap();
            if (null == thumbnail || thumbnail.isRecycled()) {
                thumbnail = backgroundManager.getThumbnailBitmap(item);
            }
            if (thumbnail != null) {
                item.setBackgroundBitmap(thumbnail);
                holder.image.setImageBitmap(thumbnail);
            }
        }

        holder.nameText.setText(item.getName());
        bindStatus(holder, item);
    }

    private void bindStatus(VirtualHolder holder, VirtualBackgroundItem item) {
        // Delete is offered only for user-customised items in edit mode; clearing the tag
        // otherwise stops a recycled holder from deleting its previous item.
        if (editMode && item.isUserCustomize()) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setTag(item);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.deleteButton.setTag(null);
        }

        AuditStateViewFactory.StateViewHandler factory =
                AuditStateViewFactory.getInstance().getHandler(item.getAuditStateEnum());
        // Without an audit handler, or for built-in items, the status area is hidden. The name is
        // also hidden for BACKGROUND_UISDK_CUSTOMIZE items.
        if (factory == null || !item.isUserCustomize()) {
            holder.nameText.setVisibility(
                    item.getType() == BackgroundType.BACKGROUND_UISDK_CUSTOMIZE.getType()
                            ? View.GONE : View.VISIBLE);
            holder.statusLayout.setVisibility(View.GONE);
        } else {
            factory.apply(holder, editMode);
        }
        // The tags are reset on every bind so the click handlers see the item now shown.
        holder.statusLayout.setTag(item);
        holder.itemView.setTag(item);
    }

    public interface VirtualBackgroundListener {
        /**
         * In edit mode the index passed here is offset by getFirstItemOffset.
         */
        void onItemSelected(int position);

        void onDeleteItem(VirtualBackgroundItem item);

        void onItemStatusClick(VirtualBackgroundItem item, boolean isEditMode);

        void onAddCustomClick();

        void onCustomLimitReached();
    }

    /**
     * Fields are public so AuditStateViewFactory handlers can change the status views directly.
     */
    public class VirtualHolder extends RecyclerView.ViewHolder {
        public FrameLayout clickBg;
        public ImageView image;
        public TextView nameText;
        public ViewGroup statusLayout;
        public ProgressBar progressBar;
        public ImageView statusImage;
        public TextView statusText;
        public ImageView deleteButton;

        public VirtualHolder(@NonNull View root) {
            super(root);
            clickBg = root.findViewById(ViewIds.virtual_item_click_bg);
            image = root.findViewById(ViewIds.virtual_item_image_one);
            nameText = root.findViewById(ViewIds.virtual_item_text);
            statusLayout = root.findViewById(ViewIds.virtual_item_status);
            progressBar = root.findViewById(ViewIds.virtual_item_progress_bar);
            statusImage = root.findViewById(ViewIds.virtual_item_status_img);
            statusText = root.findViewById(ViewIds.virtual_item_status_tv);
            deleteButton = root.findViewById(ViewIds.virtual_item_delete);
        }
    }
}
