/*
 * Shows a list of strings as single-line drop-down rows; setData replaces the items and redraws,
 * each row's click reports its text to the item listener, and the filter ignores the typed text.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.List;

import unnamed.ListAdapterBase;

/**
 * A drop-down list of plain texts (the saved nicknames). Tapping a row hands its text to the item
 * listener. The filter keeps every item, as the conference history drop-down does.
 */
public class TextListAdapter extends ListAdapterBase implements Filterable {
    public interface ItemListener {
        void onItemClick(String text);
    }

    private ItemListener itemListener;

    public TextListAdapter(Context context) {
        super(context);
    }

    public void setData(List<String> data) {
        setItems(data);
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public String getItem(int position) {
        Object item = super.getItem(position);
        // A non-string item shows its toString; a null item gives null.
        return item == null ? null : item.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The framework row layout's root is a TextView, as the cast below needs; recycled
            // rows skip inflation.
            convertView = getInflater().inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        String text = getItem(position);
        ((TextView) convertView).setText(text);
        // The listener is set again on every bind, so a recycled row reports its current text
        // rather than the text it showed before.
        convertView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(text);
            }
        });
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Returns the whole current list whatever the constraint is, so typing never hides
                // an item.
                results.values = getItems();
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
