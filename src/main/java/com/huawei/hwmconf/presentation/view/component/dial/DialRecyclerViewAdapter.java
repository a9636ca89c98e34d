/*
 * Supplies twelve dial keys to a RecyclerView, showing each key's number as the cell text. A tap
 * and a long press both report the cell's key to one optional listener.
 */
package com.huawei.hwmconf.presentation.view.component.dial;

import com.huawei.CloudLink.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import unnamed.DialKey;
import unnamed.ViewIds;

public class DialRecyclerViewAdapter extends RecyclerView.Adapter<DialRecyclerViewAdapter.NumberViewHolder> {

    public interface OnNumberClickListener {
        void onNumberClick(DialKey dialKey);
    }

    private OnNumberClickListener clickListener;

    /**
     * Row-major order for a three-column grid: 1 2 3, 4 5 6, 7 8 9, then STAR, ZERO, POUND, so
     * position 10 is ZERO.
     */
    private final List<DialKey> dialKeys =
        Arrays.asList(DialKey.ONE, DialKey.TWO, DialKey.THREE,
            DialKey.FOUR, DialKey.FIVE, DialKey.SIX,
            DialKey.SEVEN, DialKey.EIGHT, DialKey.NINE,
            DialKey.STAR, DialKey.ZERO, DialKey.POUND);

    /**
     * With no listener set, clicks are dropped.
     */
    private void notifyClick(DialKey key) {
        if (clickListener != null) {
            clickListener.onNumberClick(key);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NumberViewHolder holder, int position) {
        holder.contentView.setText(dialKeys.get(position).getNumber());
        // The key is kept as the view's tag so the listeners read whatever key was last bound,
        // even after a holder is recycled to another position.
        holder.contentView.setTag(dialKeys.get(position));
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialKey key = (DialKey) v.getTag();
                notifyClick(key);
            }
        });
        holder.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialKey key = (DialKey) v.getTag();
                notifyClick(key);
                // Returning true consumes the long press, so no normal click follows and the key
                // is reported once.
                return true;
            }
        });
    }

    @NonNull
    @Override
    public NumberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = inflater.inflate(R.layout.hwmconf_item_dial_number, parent, false);
        return new NumberViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dialKeys.size();
    }

    public void setOnNumberClickListener(OnNumberClickListener listener) {
        this.clickListener = listener;
    }

    static class NumberViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;

        public NumberViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(ViewIds.dial_item_content);
        }
    }
}
