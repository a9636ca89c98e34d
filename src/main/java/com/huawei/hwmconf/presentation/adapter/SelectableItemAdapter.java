/*
 * Shows a selectable list in a RecyclerView, each row with an icon, icon text, a label, an
 * optional AI badge and a check mark on the selected row. setItems copies the rows in and fixes
 * the badge language, and onBindViewHolder draws each row from that list and selectedPosition. A
 * click goes through the click aspect to the adapter's listener with the row's current position.
 * The adapter never moves the check mark on its own; only setSelectedPosition does.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.aspectj.runtime.reflect.Factory;

import unnamed.AppContextUtils;
import unnamed.AspectJoinPoint;
import unnamed.ClickAspect;
import unnamed.ResourceIds3;
import unnamed.LanguageUtil;
import unnamed.ViewIds;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ItemViewHolder> {
    private Context context;
    private List<ItemData> items = new ArrayList();
    /**
     * Index of the checked row, where -1 means none; an index outside the list is stored but draws
     * no check.
     */
    private int selectedPosition = -1;
    /**
     * Starts true, so rows bound before the first setItems show the Chinese badge.
     */
    private boolean chineseLocale = true;

    OnItemSelectedListener listener;

    public SelectableItemAdapter(Context context, OnItemSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_adapter_selectable_item, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(view);
        // The handler belongs to the holder, not to a position, so it stays correct when the
        // holder is recycled for another row.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ItemData item = items.get(position);
        // A null entry skips binding, so a recycled holder keeps what it last showed.
        if (item != null) {
            holder.text.setText(item.text);
            holder.iconText.setText(item.iconText);
            holder.iconImage.setImageResource(item.iconResId);
            // INVISIBLE keeps the check mark's space in the layout, while the AI badge below uses
            // GONE and frees its space.
            holder.checkImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            int aiIconId = chineseLocale ? ResourceIds3.hwmcong_ai_interpret_cn : ResourceIds3.hwmcong_ai_interpret_eng;
            holder.aiLabelImage.setImageResource(aiIconId);
            holder.aiLabelImage.setVisibility(item.showAiLabel ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Rebinds the old and new rows so only the new one shows the check. With 6 items, going from 2
     * to 5 notifies rows 2 and 5; from 2 to -1 notifies only row 2.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition >= 0 && this.selectedPosition < items.size()) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = selectedPosition;
        if (this.selectedPosition >= 0 && this.selectedPosition < items.size()) {
            notifyItemChanged(this.selectedPosition);
        }
    }

    /**
     * Copies newItems, so later edits to the caller's list are not seen. selectedPosition stays as
     * it is, so the check lands on whatever row now sits at that index.
     */
    public void setItems(List<? extends ItemData> newItems) {
        // A language such as 'zh-CN' lowercases to 'zh-cn' and picks the Chinese badge; 'en-US'
        // picks the English one.
        chineseLocale = LanguageUtil.getLanguage2(AppContextUtils.getContext()).toLowerCase(Locale.ROOT).startsWith("zh");

        items.clear();
        items.addAll(newItems);

        notifyDataSetChanged();
    }

    /**
     * Existing rows use the new listener too, because clicks read it only when they happen.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImage;
        TextView iconText;
        TextView text;
        ImageView aiLabelImage;
        ImageView checkImage;

        /**
         * Finds the child views once, so binding does not search the view tree again.
         */
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = (ImageView) itemView.findViewById(ViewIds.selectable_item_icon_image);
            iconText = (TextView) itemView.findViewById(ViewIds.selectable_item_icon_text);
            text = (TextView) itemView.findViewById(ViewIds.selectable_item_text);
            aiLabelImage = (ImageView) itemView.findViewById(ViewIds.ai_label_image);
            checkImage = (ImageView) itemView.findViewById(ViewIds.selectable_item_check);
        }
    }

    /**
     * An edit to these public fields shows only after the row is rebound.
     */
    public static class ItemData {
        public int iconResId;
        public String text;
        public String iconText;
        public boolean showAiLabel;

        public ItemData(@DrawableRes int iconResId, String text, String iconText, boolean showAiLabel) {
            this.iconResId = iconResId;
            this.text = text;
            this.iconText = iconText;
            this.showAiLabel = showAiLabel;
        }
    }

    static class ItemClickListener implements View.OnClickListener {
        /**
         * Set once by the static block and shared by every listener instance.
         */
        private static AspectJoinPoint.StaticPart onClickStaticPart;
        final SelectableItemAdapter adapter;
        final ItemViewHolder viewHolder;

        static {
            initStaticPart();
        }

        ItemClickListener(SelectableItemAdapter adapter, ItemViewHolder viewHolder) {
            this.adapter = adapter;
            this.viewHolder = viewHolder;
        }

        // The click is routed through the click aspect, which then invokes notifyItemClicked.
        @Override
        public void onClick(View v) {
            try {
                AspectJoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
                ClickAspect.aspectOf().aroundOnClick(new AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) for a holder not bound to
         * a row, and that value is passed on as is. With no listener, the click does nothing.
         */
        static final void notifyItemClicked(ItemClickListener itemClickListener, View v, AspectJoinPoint joinPoint) {
            if (itemClickListener.adapter.listener != null) {
                itemClickListener.adapter.listener.onItemSelected(itemClickListener.viewHolder.getBindingAdapterPosition());
            }
        }

        private static void initStaticPart() {
            Factory factory = new Factory("SelectableItemAdapter.java", ItemClickListener.class);
            // Builds the static description of the onClick execution that each click's join point
            // refers to.
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.adapter.SelectableItemAdapter$1",
                            "android.view.View", "v", "", "void"), 50);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast lets a checked throwable leave onClick, which declares none.
            throw (T) thrown;
        }
    }
}
