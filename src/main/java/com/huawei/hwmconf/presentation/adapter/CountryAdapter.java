/*
 * Adapts a list of string triples to country rows, showing the second field as the name and the
 * third as the number. It also answers SectionIndexer lookups based on the first character of the
 * first field. Row taps go to one listener registered through setOnCountryClickListener.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import unnamed.StringTriple;
import unnamed.ViewIds;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> implements
        SectionIndexer {
    private List<StringTriple> countries;
    private OnCountryClickListener listener;

    public interface OnCountryClickListener {
        void onCountryClick(View view, int position);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView numberView;

        CountryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.conf_country_name);
            numberView = itemView.findViewById(ViewIds.conf_country_number);
        }
    }

    /**
     * A null argument becomes an empty list. Otherwise the caller's list is kept by reference, so
     * later changes to it show up after a notify call.
     */
    public CountryAdapter(List<StringTriple> items) {
        if (items == null) {
            countries = new ArrayList<>();
        } else {
            countries = items;
        }
    }

    /**
     * Reports the holder's current adapter position, which is NO_POSITION (-1) when the holder is
     * unbound. A listener must be registered before any row can be clicked, because it is called
     * without a check.
     */
    private void onItemClick(CountryViewHolder holder, View view) {
        int pos = holder.getBindingAdapterPosition();
        listener.onCountryClick(view, pos);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        holder.nameView.setText(countries.get(position).second);
        holder.numberView.setText(countries.get(position).third);
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hwmconf_country_code_item_layout, parent, false);
        final CountryViewHolder holder = new CountryViewHolder(view);

        holder.itemView.setOnClickListener(v -> CountryAdapter.this.onItemClick(holder, v));
        return holder;
    }

    @Override
    public int getItemCount() {
        return countries == null ? 0 : countries.size();
    }

    /**
     * Linear scan for the first row whose first field, upper-cased with the Chinese locale, starts
     * with the character whose code equals sectionIndex. For example, 65 matches a row starting
     * with 'A' or 'a'. It returns 0 when nothing matches, the same result as a match at row 0.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < getItemCount(); i++) {
            char c = countries.get(i).first.toUpperCase(Locale.CHINESE).charAt(0);
            if (c == sectionIndex) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the raw first character of the first field as its char code, without upper-casing.
     */
    @Override
    public int getSectionForPosition(int position) {
        return countries.get(position).first.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    public void setOnCountryClickListener(OnCountryClickListener listener) {
        this.listener = listener;
    }
}
