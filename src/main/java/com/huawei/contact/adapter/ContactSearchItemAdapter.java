/*
 * Renders a mixed contact-search list in a RecyclerView: section titles, group header rows that
 * can open a "show all" view, and result rows for contacts and phone numbers. getItemViewType
 * turns each item's ContactItemType into a view type, onCreateViewHolder picks the layout and
 * attaches click listeners once per holder, and onBindViewHolder fills the holder by matching
 * holder class and item class. Click handlers look up the item by adapter position at click time
 * and forward it to SearchItemListener. Result rows highlight the first match of the current
 * keyword in the title and load avatars on a worker thread, tracking each load on its holder so a
 * recycled row can cancel it.
 */
package com.huawei.contact.adapter;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.huawei.contact.model.ContactDetailModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseItem;
import unnamed.AvatarDownloadPolicy;
import unnamed.ConfContactHelper;
import unnamed.ConfUiManager;
import unnamed.ContactItemType;
import unnamed.ErrorLogHelper;
import unnamed.GsonUtils;
import unnamed.HwmconfResourceIds;
import unnamed.InitialAvatarDrawable;
import unnamed.ItemOptions;
import unnamed.ParticipantAvatarUtil;
import unnamed.PinyinConverter;
import unnamed.RateLimiter;
import unnamed.StringHelper;
import unnamed.TitleItem;
import unnamed.TitledItem;
import unnamed.UtReporter;

/**
 * ContactSearchItemAdapter
 */
public class ContactSearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ContactSearchItemAdapter.class.getSimpleName();

    /**
     * Used to resolve colours and to build the initial-letter avatar drawables.
     */
    private Context context;

    /**
     * 搜索列表监听回调
     */
    public interface SearchItemListener {
        /**
         * 联系人选择回调
         *
         * @param baseItem 搜索结果item
         */
        void onItemSelected(BaseItem baseItem);

        /**
         * 搜索结果详情回调
         *
         * @param baseItem 搜索结果item
         */
        void onContentClick(BaseItem baseItem);

        /**
         * 显示所有回调
         *
         * @param contactItemType 联系人类型
         */
        void onShowAllClick(ContactItemType contactItemType);
    }

    /**
     * May be null, in which case clicks resolve the item but call nothing.
     */
    private SearchItemListener listener;

    /**
     * Stored as the caller's list, so later changes by the caller, or by clearItems, show up on
     * the next bind.
     */
    private List<BaseItem> items;

    /**
     * Only stored and returned by the accessors; nothing in this class reads it while rendering.
     */
    private boolean searchMode;

    /**
     * The substring highlighted in result titles; with the default empty keyword, indexOf returns
     * 0 and the span covers 0..0, so nothing is coloured.
     */
    private String keyword = "";

    /**
     * ContactSearchItemAdapter
     *
     * @param context 上下文
     * @param listener 回调
     * @param items 数据
     */
    public ContactSearchItemAdapter(@NonNull Context context, SearchItemListener listener,
                                    @NonNull List<BaseItem> items) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * 标题viewholder
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        TitleViewHolder(View viewHolder) {
            super(viewHolder);
            titleView = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_title);
        }
    }

    /**
     * 搜索结果头部item信息（“企业联系人”、“手机联系人等”）
     */
    static class RootViewHolder extends RecyclerView.ViewHolder {
        TextView descriptionView;

        View splitLine;

        View divider;

        RootViewHolder(View viewHolder) {
            super(viewHolder);
            descriptionView = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_root_description);
            splitLine = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_splitline);
            divider = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_root_divider);
        }
    }

    /**
     * 搜索结果联系人信息
     */
    static class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        TextView descriptionView;

        ImageView avatarView;

        ImageView meIcon;

        ImageView imageView;

        TextView externalView;

        /**
         * Pending avatar load for the item this holder shows; bindContentItem disposes it on
         * rebind so a result for a previous item cannot overwrite the recycled view.
         */
        Disposable avatarDisposable;

        ResultViewHolder(View viewHolder) {
            super(viewHolder);
            nameView = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_result_item_name);
            descriptionView = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_result_item_description);
            avatarView = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_result_item_avatar);
            meIcon = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_result_item_me);
            imageView = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_result_item_image);
            externalView = viewHolder.findViewById(HwmconfResourceIds.hwmconf_contact_search_result_item_external);
        }
    }

    /**
     * 添加搜索结果item点击
     *
     * @param holder viewholder
     * @param type 类型
     */
    private void bindItemClicks(ResultViewHolder holder, int type) {
        // item点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View content) {
                // Only row taps are throttled; the trailing icon below has no such check.
                if (RateLimiter.isThrottled()) {
                    return;
                }
                // The position is read at click time because holders are reused across items;
                // NO_POSITION means the holder is not bound to a current item, for example after a
                // removal before layout.
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                BaseItem item = items.get(position);
                if (listener != null) {
                    // type is the view type fixed when the holder was created: phone-contact rows
                    // select, content rows open details, and phone-number row taps are only logged
                    // because their icon does the selecting.
                    if (type == ContactItemType.ITEM_TYPE_PHONE_CONTACT.getType()) {
                        listener.onItemSelected(item);
                    } else if (type == ContactItemType.ITEM_TYPE_CONTENT.getType()) {
                        listener.onContentClick(item);
                    } else {
                        ErrorLogHelper.logError(TAG, "phone number clicked doNothing");
                    }
                }
            }
        });
        // 图标点击
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View content) {
                // The icon always selects the item; onCreateViewHolder makes it visible only for
                // phone-number rows.
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                BaseItem item = items.get(position);
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    /**
     * 给监听搜索结果设置数据
     *
     * @param searchItemContentModel 搜索结果
     * @param holder viewholder
     */
    private void bindContentItem(@NonNull TitledItem searchItemContentModel, ResultViewHolder holder) {
        // Highlights just the first occurrence: title "Alice Wang" with keyword "Wang" gives
        // indexOf 6 and a coloured span from 6 to 10.
        String titleStr = searchItemContentModel.getTitle();
        if (!TextUtils.isEmpty(titleStr)) {
            SpannableStringBuilder spannedString = new SpannableStringBuilder(titleStr);
            if (titleStr.contains(keyword)) {
                int keywordStart = titleStr.indexOf(keyword);
                int start = keywordStart;
                int end = keywordStart + keyword.length();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.rgb(13, 148, 255));
                spannedString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.nameView.setText(spannedString);
        } else {
            holder.nameView.setText("");
        }
        // External and phone contacts show the subtitle as plain text; other contacts store it as
        // a JSON string list, which bindDescriptionSpans renders.
        if (StringHelper.isInvalidOrNull(searchItemContentModel.getSubtitle())) {
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            if (searchItemContentModel.getDetailModel().isExternalContact()
                    || searchItemContentModel.getItemType() == ContactItemType.ITEM_TYPE_PHONE_CONTACT) {
                holder.descriptionView.setText(searchItemContentModel.getSubtitle());
                holder.descriptionView.setVisibility(View.VISIBLE);
            } else {
                bindDescriptionSpans(searchItemContentModel, holder);
            }
        }
        // The "me" marker appears when the contact id matches the signed-in account.
        holder.meIcon.setVisibility(
            ConfContactHelper.isSelfAccount(searchItemContentModel.getDetailModel().getContactId()) ? View.VISIBLE :
                    View.GONE);
        holder.externalView.setVisibility(
            searchItemContentModel.getDetailModel().isExternalContact() ? View.VISIBLE : View.GONE);
        ContactDetailModel detail = searchItemContentModel.getDetailModel();
        // The initial-avatar text is the title's pinyin with no separator, replaced by "-" for
        // hard terminals and "&" for phone-number rows.
        String namePinyin = PinyinConverter.toPinyinWithSeparator(searchItemContentModel.getTitle(), "");
        // 硬终端
        if (detail != null && detail.isHardTerminal()) {
            namePinyin = "-";
        } else if (searchItemContentModel.getItemType() == ContactItemType.ITEM_TYPE_PHONE_NUMBER) {
            // 电话号码
            namePinyin = "&";
        }
        // Cancel any load started for the item this holder showed before, before starting a new
        // one.
        if (holder.avatarDisposable != null) {
            holder.avatarDisposable.dispose();
            holder.avatarDisposable = null;
        }
        // Hard terminals and phone numbers get a fixed bitmap and skip the download when that
        // bitmap is available.
        if (bindHardTerminalAvatar(searchItemContentModel, holder)) {
            return;
        }
        // The initial-letter drawable is shown at once and stays if no avatar bitmap arrives.
        InitialAvatarDrawable drawable = new InitialAvatarDrawable(context, namePinyin,
            searchItemContentModel.getTitle());
        holder.avatarView.setImageDrawable(drawable);
        if (detail != null) {
            // The download policy is set on ConfUiManager before each request, so the fetch uses a
            // cached avatar when one exists.
            ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);
            // 在子线程加载头像，主线程显示
            holder.avatarDisposable = Observable.fromCallable(() -> loadAvatarBitmap(detail))
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> showAvatarBitmap(holder, bitmap), throwable -> logDecodeError(throwable));
        }
    }

    /**
     * 设置根视图点击
     *
     * @param holder holder
     * @param type eum类型
     */
    private void bindRootItemClick(RootViewHolder holder, int type) {
        // The view type is captured once at creation; a tap fires onShowAllClick only for an
        // ItemOptions item with a non-empty title, converting the type int back with
        // ContactItemType.valueOf.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View content) {
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                BaseItem item = items.get(position);
                if (item instanceof ItemOptions) {
                    ItemOptions searchRootItem = (ItemOptions) item;
                    if (listener != null && !TextUtils.isEmpty(searchRootItem.getTitle())) {
                        listener.onShowAllClick(ContactItemType.valueOf(type));
                    }
                }
            }
        });
    }

    /**
     * 设置搜索结果根item信息
     *
     * @param searchRootItem searchRootItem
     * @param holder holder
     */
    private void bindRootItem(@NonNull ItemOptions searchRootItem, RootViewHolder holder) {
        // Header rows show their title only when non-empty; isEnabled drives the split line and
        // isVisible the divider.
        if (!TextUtils.isEmpty(searchRootItem.getTitle())) {
            holder.descriptionView.setText(searchRootItem.getTitle());
            holder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }

        if (searchRootItem.isEnabled()) {
            holder.splitLine.setVisibility(View.VISIBLE);
        } else {
            holder.splitLine.setVisibility(View.GONE);
        }

        if (searchRootItem.isVisible()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries fall back to RecyclerView's default view type 0; all others use their
        // ContactItemType code.
        return items.get(position) == null ? super.getItemViewType(position) : items.get(position).getItemType().getType();
    }

    /**
     * 清除items
     */
    public void clearItems() {
        // Empties the shared list in place and calls no notify method, so the RecyclerView is not
        // told of the change here.
        items.clear();
    }

    /**
     * 当前是否为搜索模式
     *
     * @return boolean
     */
    public boolean isSearchMode() {
        return searchMode;
    }

    /**
     * 绑定数据
     *
     * @param holder RecyclerView.ViewHolder
     * @param position position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holder class is fixed by the view type and the item class is checked again; if they do
        // not match, the holder is left showing whatever it was last bound to.
        BaseItem item = items.get(position);
        if (holder instanceof TitleViewHolder) {
            if (item instanceof TitleItem) {
                TitleItem title = (TitleItem) item;
                TitleViewHolder titlebar = (TitleViewHolder) holder;
                titlebar.titleView.setText(title.getTitle());
            }
        } else if (holder instanceof RootViewHolder) {
            if (item instanceof ItemOptions) {
                bindRootItem((ItemOptions) item, (RootViewHolder) holder);
            }
        } else if (holder instanceof ResultViewHolder) {
            if (item instanceof TitledItem) {
                bindContentItem((TitledItem) item, (ResultViewHolder) holder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Section titles use their own layout and get no click listener.
        if (viewType == ContactItemType.ITEM_TYPE_TITLE.getType()) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hwmconf_contact_search_title_item, parent, false);
            return new TitleViewHolder(view);
        }
        // These six "show all" types share the header layout, and each holder's click listener
        // keeps its own type.
        List<Integer> lst = new ArrayList<>();
        lst.add(ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT.getType());
        lst.add(ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT.getType());
        lst.add(ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL.getType());
        lst.add(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER.getType());
        lst.add(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT.getType());
        lst.add(ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL.getType());
        // 根item
        if (lst.contains(viewType)) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_contact_search_root_item, parent, false);
            RootViewHolder viewHolder = new RootViewHolder(view);
            bindRootItemClick(viewHolder, viewType);
            return viewHolder;
        }
        // 搜索列表详情item
        if (viewType == ContactItemType.ITEM_TYPE_CONTENT.getType() ||
                viewType == ContactItemType.ITEM_TYPE_PHONE_NUMBER.getType() ||
                viewType == ContactItemType.ITEM_TYPE_PHONE_CONTACT.getType()) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hwmconf_activity_contact_search_result_item, parent, false);
            ResultViewHolder viewHolder = new ResultViewHolder(view);
            if (viewType == ContactItemType.ITEM_TYPE_PHONE_NUMBER.getType()) {
                viewHolder.imageView.setVisibility(View.VISIBLE);
            }
            bindItemClicks(viewHolder, viewType);
            return viewHolder;
        }
        // Any other view type, including the 0 given to null entries if it matches none of these,
        // gets null here.
        return null;
    }

    /**
     * 是否为搜索模式
     *
     * @param searchMode boolean
     */
    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * 设置关键字
     *
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Error handler for the avatar load started in bindContentItem.
     */
    private static void logDecodeError(Throwable throwable) {
        ErrorLogHelper.logError(TAG, "decodeFile failed" + throwable);
    }

    /**
     * Parses the subtitle as a JSON list of strings and joins it with coloured separators: ["R&D",
     * "Engineer"] becomes "R&D | Engineer", each entry in light grey and each " | " in a second
     * colour. A null or empty list hides the description.
     */
    private void bindDescriptionSpans(TitledItem searchItemContentModel, ResultViewHolder holder) {
        SpannableStringBuilder descStringBuilder;
        List<String> descriptionList = (List<String>)
            GsonUtils.fromJson(searchItemContentModel.getSubtitle(), new TypeToken<List<String>>() {
            }.getType());
        List<String> deptAndUserTitleList = new ArrayList<>();

        SpannableString spannableString;
        if (descriptionList != null) {
            deptAndUserTitleList.addAll(descriptionList);
        }
        if (!deptAndUserTitleList.isEmpty()) {
            descStringBuilder = new SpannableStringBuilder();
            for (int idx = 0; idx < deptAndUserTitleList.size(); idx++) {
                String descriptionTitle = deptAndUserTitleList.get(idx);
                spannableString = new SpannableString(descriptionTitle);
                ForegroundColorSpan contentSpan = new ForegroundColorSpan(ContextCompat
                    .getColor(context, R.color.hwmconf_text_lightgrey));
                spannableString.setSpan(contentSpan, 0, descriptionTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                descStringBuilder.append(spannableString);
                // The separator goes only between entries, so a single entry has none.
                if (idx < deptAndUserTitleList.size() - 1) {
                    spannableString = new SpannableString(" | ");
                    contentSpan = new ForegroundColorSpan(ContextCompat
                        .getColor(context, R.color.hwmconf_chat_recv_click_bg));
                    spannableString.setSpan(contentSpan, 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    descStringBuilder.append(spannableString);
                }
            }
            holder.descriptionView.setText(descStringBuilder);
            holder.descriptionView.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionView.setVisibility(View.GONE);
        }
    }

    private static void showAvatarBitmap(ResultViewHolder holder, Bitmap bitmap) {
        // A null bitmap fails this check, leaving the placeholder drawable in place.
        if (bitmap instanceof Bitmap) {
            holder.avatarView.setImageBitmap(bitmap);
        }
    }

    private static Bitmap loadAvatarBitmap(ContactDetailModel detailModel) {
        // Runs on the worker-thread scheduler set up in bindContentItem, not on the main thread.
        return ConfUiManager.getParticipantAvatar(detailModel.getContactInfo());
    }

    /**
     * Returns true only when a fixed bitmap was set. The hard-terminal check comes before the
     * phone-number check, and a null avatar style or bitmap returns false so the caller falls back
     * to the initial drawable and a download.
     */
    private boolean bindHardTerminalAvatar(TitledItem searchItemContentModel, ResultViewHolder holder) {
        if (searchItemContentModel == null) {
            ErrorLogHelper.logWarning(TAG, " setBoardAndPSTNDefaultAvatar error, searchItemContentModel is null ");
            return false;
        }
        if (searchItemContentModel.getDetailModel() != null && searchItemContentModel.getDetailModel()
                .isHardTerminal() && ParticipantAvatarUtil.getAvatarStyle() != null) {
            Bitmap defaultBitmap = ParticipantAvatarUtil.getAvatarStyle().getHardTerminalAvatar();
            if (defaultBitmap != null) {
                holder.avatarView.setImageBitmap(defaultBitmap);
                return true;
            }
        } else if (searchItemContentModel.getItemType() == ContactItemType.ITEM_TYPE_PHONE_NUMBER
                && ParticipantAvatarUtil.getAvatarStyle() != null) {
            Bitmap defaultBitmap = ParticipantAvatarUtil.getAvatarStyle().getDefaultAvatar();
            if (defaultBitmap != null) {
                holder.avatarView.setImageBitmap(defaultBitmap);
                return true;
            }
        }
        return false;
    }
}
