package com.huawei.hwmcommonui.ui.popup.dialog.adapter;

import com.huawei.CloudLink.R;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.cloudlink.view.BadgeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.DensityUtil;
import unnamed.DrawableResourceIds2;
import unnamed.ViewIds3;

public class PopupDialogListAdapter extends RecyclerView.Adapter {
    private List items = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private int selectedPosition = -1;
    private ItemViewHolder boundHolder;
    private BadgeView badgeView;
    private int messageCount;

    public PopupDialogListAdapter(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.hwmconf_popupdialog_item_default, parent, false);
        return new ItemViewHolder(view);
    }

    private void bindItemText(PopWindowItem item, TextView textView, LinearLayout linearLayout) {
        textView.setTextColor(AppContextUtils.getContext().getResources().getColor(item.getTextColor()));

        if (!TextUtils.isEmpty(item.getItemCheckedName()) && !TextUtils.isEmpty(item.getItemUnCheckedName())) {
            textView.setText(item.isPlaying() ? item.getItemCheckedName() : item.getItemUnCheckedName());
        } else {
            textView.setText(item.getItemName());
        }

        if (!item.hasItemIcon() && !item.hasRightMark()) { // 未显示图标时，文字居中
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            linearLayout.setLayoutParams(layoutParams);
        }
    }

    private void limitContentWidth(final ItemViewHolder holder, final PopWindowItem item) {
        final ViewTreeObserver viewTreeObserver = holder.contentText.getViewTreeObserver();  // 计算最大宽度
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                holder.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                int m = holder.contentLayout.getWidth() - DensityUtil.dpToPx(8.0F);
                if (item.hasNewTag()) {
                    m = m - holder.newTagImage.getWidth() - DensityUtil.dpToPx(4.0F);
                }

                if (item.isShowRedDot()) {
                    m = m - holder.redPoint.getWidth() - DensityUtil.dpToPx(4.0F);
                }
                holder.contentText.setMaxWidth(m);

                return true;
            }
        });
    }

    private void bindItemImage(PopWindowItem item, ImageView imageView) {
        // 若设置了选中状态图标，则根据是否选中设置图标
        if (item.getCheckItemImageRes() != 0) {
            imageView.setImageResource(item.isPlaying() ? item.getCheckItemImageRes() : item.getItemImageRes());
        } else {
            imageView.setImageResource(item.getItemImageRes());
        }
        imageView.setVisibility(item.hasItemIcon() ? View.VISIBLE : View.GONE);

    }

    private void bindArrowIcon(PopWindowItem item, ItemViewHolder holder) {
        if (item.hasBadge()) {
            holder.jumpIcon.setImageResource(DrawableResourceIds2.hwmconf_ic_forward);
        } else {
            if (item.isPlaying() && item.hasRightMark()) {
                holder.jumpIcon.setImageResource(DrawableResourceIds2.hwmconf_menu_allow);
            } else if (item.isPlaying() && item.hasWhiteRightMark()) {
                holder.jumpIcon.setImageResource(DrawableResourceIds2.hwmconf_menu_white_allow);
            } else {
                holder.jumpIcon.setImageResource(0);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(PopWindowItem item, int position);
    }

    @Override
    public int getItemCount() {
        return (items != null ? items.size() : 0);
    }

    public void setItems(List list) {
        items = list;
    }

    public void setUnreadCount(int unreadCount) {
        this.messageCount = unreadCount;
    }

    /**
     * 更新消息角标
     * @param unreadCount 未读消息数量
     */
    public void updateBadge(int unreadCount) {
        messageCount = unreadCount;
        if (boundHolder == null) {
            return;
        }

        if (badgeView == null) {
            badgeView = new BadgeView(AppContextUtils.getContext());
        }

        if (unreadCount > 0 && boundHolder.messageNumber != null) {
            boundHolder.newFeature.setVisibility(View.GONE);
            boundHolder.messageNumber.setVisibility(View.VISIBLE);
            badgeView.setTargetView(boundHolder.messageNumber)
                    .setBadgeGravity(Gravity.CENTER).setBadgeCount(unreadCount).setBadgePadding(5, 1, 5, 1)
                    .setId(ViewIds3.hwmconf_chat_message_number);
        } else {
            if (boundHolder.messageNumber != null) {
                boundHolder.messageNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final PopWindowItem item = (PopWindowItem) (items.get(position));
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // 设置新功能标签
        if (item.hasNewFeatureRemind()) {
            itemHolder.newFeature.setVisibility(View.VISIBLE);
        } else {
            itemHolder.newFeature.setVisibility(View.GONE);
        }

        // 配置自定义语言图标（仅显示文字）
        if (TextUtils.isEmpty(item.getCustomLanguageAbbreviation())) {
            itemHolder.languageIconText.setVisibility(View.GONE);
            itemHolder.itemIcon.setScaleType(itemHolder.defaultIconScaleType);
            itemHolder.itemIcon.setPadding(itemHolder.defaultIconPadding[0], itemHolder.defaultIconPadding[1],
                    itemHolder.defaultIconPadding[2], itemHolder.defaultIconPadding[3]);
        } else {
            itemHolder.languageIconText.setText(item.getCustomLanguageAbbreviation());
            itemHolder.languageIconText.setVisibility(View.VISIBLE);
            itemHolder.itemIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            itemHolder.itemIcon.setPadding(6, 6, 6, 6);
        }

     // 显示消息角标
        if (item.isMarked()) {
            boundHolder = itemHolder;
            boundHolder.messageNumber.setVisibility(View.VISIBLE);
            updateBadge(messageCount);
        } else {
            itemHolder.messageNumber.setVisibility(View.GONE);
            if (boundHolder == itemHolder) {
                boundHolder = null;
            }
        }
        // 1.布局设置背景
        itemHolder.rootLayout.setBackgroundResource(item.getItemLayoutRes() == 0 ? DrawableResourceIds2.hwmconf_popupdialog_bg : item.getItemLayoutRes());

        // 2.item 文字
        itemHolder.contentLayout.setLayoutParams(itemHolder.defaultContentParams);
        bindItemText(item, itemHolder.contentText, itemHolder.contentLayout);

        // 设置最大宽度，超出效果展示为部分区域不可见
        limitContentWidth(itemHolder, item);

        // 3.item 图片，设置图片及显示状态
        bindItemImage(item, itemHolder.itemIcon);

        //4. 设置新功能标签
        itemHolder.newTagImage.setVisibility(item.hasNewTag() ? View.VISIBLE : View.GONE);
        itemHolder.newTagImage.setImageResource(item.getNewTagImageRes());

        // 5. 右侧图标类型
        bindArrowIcon(item, itemHolder);

        // 6. 红点
        itemHolder.redPoint.setVisibility(item.isShowRedDot() ? View.VISIBLE : View.GONE);

        // 7. 展示顶部分组线
        itemHolder.groupLine.setVisibility(item.isNewGroup() ? View.VISIBLE : View.GONE);

        // 8. 分割线
        itemHolder.dividerLine.setBackgroundResource(item.getLineColor() == 0 ? R.color.hwmconf_EEF0F6 : item.getLineColor());
        itemHolder.dividerLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item, position);
            }
        });
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        View rootLayout;

        ImageView itemIcon;

        LinearLayout contentLayout;

        TextView contentText;

        ImageView newTagImage;

        ImageView jumpIcon;

        View dividerLine;

        View groupLine;

        View redPoint;

        TextView messageNumber;

        View newFeature;

        TextView languageIconText;

        ViewGroup.LayoutParams defaultContentParams;

        ImageView.ScaleType defaultIconScaleType;

        int[] defaultIconPadding;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(ViewIds3.hwmconf_popupdialog_item_root_layout);
            itemIcon = itemView.findViewById(ViewIds3.more_item_icon);
            contentLayout = itemView.findViewById(ViewIds3.more_item_content_with_tag);
            contentText = itemView.findViewById(ViewIds3.more_menu_content);
            newTagImage = itemView.findViewById(ViewIds3.more_item_new_image);
            jumpIcon = itemView.findViewById(ViewIds3.more_item_can_jump);
            dividerLine = itemView.findViewById(ViewIds3.divider_line_top);
            groupLine = itemView.findViewById(ViewIds3.divider_line_top_group_line);
            redPoint = itemView.findViewById(ViewIds3.more_item_red_point);
            messageNumber = itemView.findViewById(ViewIds3.more_chat_message_number);
            newFeature = itemView.findViewById(ViewIds3.more_item_new_feature);
            languageIconText = itemView.findViewById(ViewIds3.custom_language_icon_text);
            defaultContentParams = contentLayout.getLayoutParams();
            defaultIconScaleType = itemIcon.getScaleType();
            defaultIconPadding = new int[] {itemIcon.getPaddingLeft(), itemIcon.getPaddingTop(),
                    itemIcon.getPaddingRight(), itemIcon.getPaddingBottom()};
        }
    }
}
