/*
 * Feeds the subtitle list: it keeps its own copy of the entries, replaces that copy wholesale in
 * updateItems and redraws every row. For each row it asks SubtitleComponentSelector for a binder,
 * passing the whole list, and lets that binder fill the holder's three text views.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import unnamed.SubtitleComponentSelector;
import unnamed.TranslationResult2;
import unnamed.ViewIds;

/**
 * 字幕列表
 */
public class SubtitlesListAdapter extends RecyclerView.Adapter<SubtitlesListAdapter.SubtitlesViewItemHolder> {

    /**
     * A private copy, so later changes to the caller's list show only after the next updateItems.
     */
    private final List<TranslationResult2> items;
    private final Context context;

    public SubtitlesListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public SubtitlesViewItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SubtitlesViewItemHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitlesViewItemHolder holder, int position) {
        if (items.isEmpty()) {
            return;
        }
        // Positions past the end of the list and null entries are not bound.
        if (position < items.size() && items.get(position) != null) {
            TranslationResult2 item = items.get(position);
            // The binder is selected anew on every bind, from the full list rather than from this
            // one entry.
            SubtitleItemBinder binder = SubtitleComponentSelector.selectComponent(items);
            binder.bind(item, holder);
        }
    }

    /**
     * 更新数据
     */
    public void updateItems(List<TranslationResult2> items) {
        // A null list is ignored and keeps the current rows; an empty list clears them.
        if (items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SubtitlesViewItemHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView contentView;
        public TextView translateView;

        SubtitlesViewItemHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.conf_subtitle_name);
            contentView = itemView.findViewById(ViewIds.conf_subtitle_content_text);
            translateView = itemView.findViewById(ViewIds.conf_subtitle_translate_content_text);
        }

        public static SubtitlesViewItemHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_subtitle_list_item, parent, false);
            return new SubtitlesViewItemHolder(view);
        }
    }
}
