/*
 * Backs a RecyclerView that lists contacts, departments, section titles and "show all" rows for
 * picking meeting participants, and also acts as a SectionIndexer for letter jumps. Each row's
 * numeric ContactItemType code selects one of four holders in onCreateViewHolder, which also wires
 * that holder's click listeners once; the listeners find their row later through
 * getBindingAdapterPosition. Binding reads two shared sources, the caller's selectedContacts list
 * and the AttendeeCache attendee list, and from them decides check marks and whether a row can be
 * clicked. Selection changes are not stored here but passed to ContactSelectListener as
 * one-channel ContactModel copies, so after a rebind the marks come only from what the caller put
 * in selectedContacts. Values given to the setters are read directly during binding, so they take
 * effect on the next bind.
 */
package com.huawei.contact.adapter;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.huawei.contact.model.ContactDetailModel;
import com.huawei.contact.model.ContactModel;
import com.huawei.contact.model.DeptItemModel;
import com.huawei.hwmbiz.contact.cache.model.ExternalContactInfoModel;
import com.huawei.hwmsdk.enums.ConfAttendeeState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import unnamed.AppContextUtils;
import unnamed.AttendeeCache;
import unnamed.AttendeeModel;
import unnamed.AvatarDownloadPolicy;
import unnamed.ConfContactHelper;
import unnamed.ConfUiManager;
import unnamed.ContactItemType;
import unnamed.DrawableResourceIds;
import unnamed.ResourceIds3;
import unnamed.FailureCallback;
import unnamed.RateLimiter;
import unnamed.HideType;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.InitialAvatarDrawable;
import unnamed.GsonUtils;
import unnamed.ParticipantAvatarUtil;
import unnamed.PhoneNumberFormatter;
import unnamed.PinyinConverter;
import unnamed.PhoneNumberUtil;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.UtReporter;
import unnamed.ErrorLogHelper;

/**
 * Keeps no selection state of its own beyond the views' check marks; adapter positions map
 * one-to-one onto entries of items.
 */
public class AddContactListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    private static final String TAG = "AddContactListItemAdapter";
    /**
     * When false, contact rows hide their check boxes, the expand arrow and enable logic are
     * skipped, and a row click goes to onItemClick instead of toggling a selection.
     */
    private boolean showCheckbox;
    private boolean multiSelect;
    private Activity activity;
    /**
     * Widens which numbers count on China-site rows when PSTN is off: with it set, a mobile number
     * alone can make a row selectable, show the expand arrow and show the phone sub-row.
     */
    private boolean fromSearch = false;
    /**
     * Read only for pure-email contacts in updateSingleSelect; when false and check boxes show,
     * such rows are disabled and unchecked.
     */
    private boolean singleSelect = false;
    /**
     * Controls the description line of new-invitee rows only.
     */
    private boolean isShowInvitee = false;
    /**
     * Raw list of ContactModel entries owned by the caller; every contact and department bind
     * iterates it and each addition checks its size against 500, so it has to be set before the
     * first bind.
     */
    private List selectedContacts;
    /**
     * The caller's list, kept by reference; clearItems empties it in place, and as with any
     * RecyclerView adapter the caller must notify the adapter after changing it.
     */
    private List<ContactModel> items;
    /**
     * Substring colored inside contact names; only its first occurrence is highlighted.
     */
    private String keyword = "";
    private ContactSelectListener listener;
    /**
     * When true, matchAttendees skips attendees not in the in-conference state, so only those can
     * lock a row.
     */
    private boolean onlyInConference = false;

    public AddContactListItemAdapter(@NonNull Activity context, ContactSelectListener listener,
                                     @NonNull List items) {
        // The list is stored, not copied, so later changes by the caller show up here.
        this.items = items;
        this.activity = context;
        this.listener = listener;
        // Stable ids are turned on here, and getItemId supplies the position as each row's id.
        setHasStableIds(true);
    }

    public void setSelectedContacts(List selectedContacts) {
        this.selectedContacts = selectedContacts;
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
    }

    public void setOnlyInConference(boolean onlyInConference) {
        this.onlyInConference = onlyInConference;
    }

    /**
     * Callbacks through which every selection and navigation action leaves the adapter; add and
     * remove receive copies that carry one channel (SIP, mobile or email) with the other two
     * blanked.
     */
    public interface ContactSelectListener {
        void onItemClick(ContactModel model);

        void onShowAll(ContactItemType type);

        void onAddContact(ContactModel model);

        void onRemoveContact(ContactModel model);

        void onDeptClick(DeptItemModel model);

        /**
         * The callback's onFailed unchecks the department box and shows the add-exceed toast;
         * onSuccess does nothing.
         */
        void onSelectDept(DeptItemModel model, FailureCallback callback);

        void onDeselectDept(DeptItemModel model, FailureCallback callback);
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's ContactItemType code is what onCreateViewHolder maps back to a holder kind; a
        // null entry falls back to the default type.
        if (items.get(position) != null) {
            return items.get(position).getType().getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan for the first row whose first letter equals the section index; if no row
        // matches, position 0 is returned, so jumping to a letter no contact has scrolls to the
        // top.
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).getFirstLetter() == sectionIndex) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A row's section is its first-letter value itself, the same value getPositionForSection
        // compares against.
        return items.get(position).getFirstLetter();
    }

    @Override
    public Object[] getSections() {
        // No section labels are supplied; indexing relies only on the two position mappings above.
        return new Object[0];
    }

    public void setShowInvitee(boolean showInvitee) {
        isShowInvitee = showInvitee;
    }


    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setFromSearch(boolean fromSearch) {
        this.fromSearch = fromSearch;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class created for this position's type decides the bind; title rows only show
        // the model's name.
        ContactModel model = items.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleText.setText(model.getName());
        } else if (holder instanceof RootHolder) {
            bindRoot(model, (RootHolder) holder);
        } else if (holder instanceof ContactHolder) {
            bindContact(model, (ContactHolder) holder);
        } else if (holder instanceof DeptHolder) {
            bindDept(model, (DeptHolder) holder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Department rows get their own layout plus listeners for both the whole row and the check
        // container.
        if (viewType == ContactItemType.ITEM_TYPE_DEPARTMENT.getType()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_contact_department_item,
                    parent, false);
            DeptHolder holder = new DeptHolder(view);
            setDeptListeners(holder, viewType);
            return holder;
        }
        if (viewType == ContactItemType.ITEM_TYPE_TITLE.getType()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_contact_search_title_item,
                    parent, false);
            return new TitleHolder(view);
        }
        // Each of these "show all" codes shares one layout; the code itself is captured by the
        // root listener so the click can say which group to expand.
        List<Integer> rootItemType = new ArrayList<>();
        rootItemType.add(ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT.getType());
        rootItemType.add(ContactItemType.ITEM_TYPE_SHOW_ALL_MINE_CONTACT.getType());
        rootItemType.add(ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_EXTERNAL.getType());
        rootItemType.add(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_NUMBER.getType());
        rootItemType.add(ContactItemType.ITEM_TYPE_SHOW_ALL_PHONE_CONTACT.getType());
        rootItemType.add(ContactItemType.ITEM_TYPE_SHOW_ALL_MEETING_TERMINAL.getType());
        if (rootItemType.contains(viewType)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_contact_search_root_item,
                    parent, false);
            RootHolder holder = new RootHolder(view);
            setRootListener(holder, viewType);
            return holder;
        }

        // These contact-like codes share the contact layout; the rows differ only in what
        // bindContact shows for each type.
        List<Integer> contactItemType = new ArrayList<>();
        contactItemType.add(ContactItemType.ITEM_TYPE_CONTENT.getType());
        contactItemType.add(ContactItemType.ITEM_TYPE_PHONE_NUMBER.getType());
        contactItemType.add(ContactItemType.ITEM_TYPE_PHONE_CONTACT.getType());
        contactItemType.add(ContactItemType.ITEM_TYPE_EMAIL.getType());
        contactItemType.add(ContactItemType.ITEM_TYPE_NEW_INVITEE_JOIN.getType());
        if (contactItemType.contains(viewType)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_activity_add_contact_list_item,
                    parent, false);
            ContactHolder holder = new ContactHolder(view);
            setItemListeners(holder, viewType);
            return holder;
        }
        // A code outside every list above yields no holder.
        return null;
    }

    public void clearItems() {
        // Empties the caller's list in place, since the same reference is held.
        items.clear();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        TitleHolder(View view) {
            super(view);
            titleText = view.findViewById(HwmconfResourceIds.hwmconf_contact_search_title);
        }
    }

    static class RootHolder extends RecyclerView.ViewHolder {

        TextView descriptionText;

        View splitLine;

        View divider;

        RootHolder(View view) {
            super(view);
            descriptionText = view.findViewById(HwmconfResourceIds.hwmconf_contact_search_root_description);
            splitLine = view.findViewById(HwmconfResourceIds.hwmconf_contact_search_splitline);
            divider = view.findViewById(HwmconfResourceIds.hwmconf_contact_search_root_divider);
        }
    }

    static class DeptHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        View container;

        TextView nameText;

        TextView countText;

        ImageView meIcon;

        DeptHolder(View view) {
            super(view);
            checkBox = view.findViewById(HwmconfResourceIds.hwmconf_contact_item_dept_check);
            container = view.findViewById(HwmconfResourceIds.hwmconf_contact_item_dept_check_container);
            meIcon = view.findViewById(HwmconfResourceIds.hwmconf_contact_item_dept_me);
            nameText = view.findViewById(HwmconfResourceIds.hwmconf_contact_item_dept);
            countText = view.findViewById(HwmconfResourceIds.hwmconf_contact_item_dept_count);
        }
    }

    /**
     * Besides view references, holds the two in-flight subscriptions for this view so a rebind can
     * dispose them before starting new ones.
     */
    static class ContactHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        ImageView avatar;

        ImageView meIcon;

        TextView nameText;

        TextView descriptionText;

        ImageView expandImage;

        View subTitle;

        View subPhone;

        CheckBox subPhoneCheck;

        View subSip;

        CheckBox subSipCheck;

        View externalLayout;

        TextView addExternal;

        TextView subSipDescription;

        TextView subPhoneDescription;

        /**
         * Pending external-contact lookup for phone-contact rows; disposed and replaced in
         * bindSubItems.
         */
        Disposable externalDisposable;

        /**
         * Pending avatar load; disposed at the start of each bindAvatar call.
         */
        Disposable avatarDisposable;

        ContactHolder(View view) {
            super(view);
            checkBox = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_check);
            avatar = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_avatar);
            meIcon = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_me);
            nameText = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_name);
            descriptionText = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_description);
            expandImage = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_expand_image);
            subTitle = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_title_sub);
            subSip = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_sub_sip);
            subSipCheck = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_sub_sip_check);
            subSipDescription = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_sub_sip_description);
            subPhone = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_sub_phone);
            subPhoneCheck = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_sub_phone_check);
            subPhoneDescription = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_sub_phone_description);
            externalLayout = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_external);
            addExternal = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_search_item_add_external);
        }
    }

    /**
     * The type captured at creation is used instead of the model's type; these agree because
     * RecyclerView reuses a holder only for the same view type.
     */
    private void setRootListener(RootHolder holder, final int type) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getBindingAdapterPosition();
                // A click that arrives after the row was removed, or before layout, has no adapter
                // position; indexing items with it would fail, so the click is dropped. The other
                // handlers follow the same rule.
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                ContactModel model = items.get(position);
                // Rows with an empty name do nothing on click.
                if (null != listener && !TextUtils.isEmpty(model.getName())) {
                    listener.onShowAll(ContactItemType.valueOf(type));
                }
            }
        });
    }

    /**
     * Each view's visibility is set in both branches so a recycled holder never keeps the previous
     * row's state.
     */
    private void bindRoot(ContactModel model, RootHolder holder) {
        if (!TextUtils.isEmpty(model.getName())) {
            holder.descriptionText.setText(model.getName());
            holder.descriptionText.setVisibility(View.VISIBLE);
        } else {
            holder.descriptionText.setVisibility(View.GONE);
        }
        if (model.isShowDividerTop()) {
            holder.splitLine.setVisibility(View.VISIBLE);
        } else {
            holder.splitLine.setVisibility(View.GONE);
        }
        if (model.isShowDividerBottom()) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    private void setDeptListeners(DeptHolder holder, int viewType) {
        // A click on the row itself opens the department; the check container below toggles its
        // selection instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                ContactModel model = items.get(position);
                if (model instanceof DeptItemModel && null != listener) {
                    listener.onDeptClick((DeptItemModel) model);
                }
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                ContactModel model = items.get(position);
                if (!(model instanceof DeptItemModel) || null == listener) {
                    return;
                }
                DeptItemModel deptItemModel = (DeptItemModel) model;
                // Built per click so onFailed can reach this holder's check box and undo the tick.
                FailureCallback callback = new FailureCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // do not need handle
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        holder.checkBox.setChecked(false);
                        ConfContactHelper
                                .showToast(AppContextUtils.getContext()
                                                .getString(HwmconfStringIds.hwmconf_contact_add_exceed),
                                        activity);
                    }
                };
                // The branch follows isDeptSelected at click time: a true result calls
                // onSelectDept, false calls onDeselectDept.
                if (isDeptSelected(deptItemModel)) {
                    listener.onSelectDept(deptItemModel, callback);
                } else {
                    listener.onDeselectDept(deptItemModel, callback);
                }
            }
        });
    }

    private void bindDept(ContactModel model, DeptHolder holder) {
        if (model instanceof DeptItemModel) {
            DeptItemModel deptItemModel = (DeptItemModel) model;
            // The "me" marker shows only for the user's own department.
            holder.meIcon.setVisibility(deptItemModel.isSelfDept() ? View.VISIBLE : View.GONE);
            holder.nameText.setText(deptItemModel.getDeptName());
            // Appending "" turns the count into text; passing the int straight to setText would be
            // read as a string resource id.
            holder.countText.setText(deptItemModel.getDeptContactCount() + "");
            holder.checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
            // The box and its container are enabled only when the count is above zero, so a
            // department showing 0 cannot be ticked.
            holder.checkBox.setEnabled(deptItemModel.getDeptContactCount() > 0);
            holder.checkBox.setChecked(isDeptSelected(deptItemModel));
            holder.container.setEnabled(deptItemModel.getDeptContactCount() > 0);
        }
    }

    // A department counts as selected when any selected contact belongs to it.
    private boolean isDeptSelected(DeptItemModel deptItemModel) {
        String code = deptItemModel.getDeptCode();
        // Nested scan over every selected contact's department codes that returns at the first
        // match; cost grows with selections times codes.
        for (int i = 0; i < selectedContacts.size(); i++) {
            ContactModel model = (ContactModel) selectedContacts.get(i);
            JSONArray deptCodes = model.getDeptCodes();
            // Each element of the array is compared for equality with the department code.
            for (int j = 0; j < deptCodes.length(); j++) {
                if (code.equals(deptCodes.optString(j))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wires every clickable part of a contact row once per holder; each handler resolves its row
     * by position at click time, because the holder may since have been rebound to another model.
     */
    private void setItemListeners(ContactHolder holder, int viewType) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated clicks are dropped while RateLimiter reports throttling.
                if (RateLimiter.isThrottled()) {
                    return;
                }
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                ContactModel model = items.get(position);
                // With check boxes, the box state before the click decides add or remove; without
                // them the row simply reports its model.
                if (showCheckbox) {
                    boolean checked = holder.checkBox.isChecked();
                    selectNumbers(holder, checked, model);
                } else {
                    listener.onItemClick(model);
                }
            }
        });

        holder.addExternal.setOnClickListener(view -> openDetail(holder, view));

        holder.subSip.setOnClickListener(view -> onSipClick(holder, view));

        holder.subPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getBindingAdapterPosition();
                if (RecyclerView.NO_POSITION == position) {
                    ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
                    return;
                }
                ContactModel model = items.get(position);
                // The phone sub-box state before the click decides whether the mobile channel is
                // added or removed.
                boolean checked = holder.subPhoneCheck.isChecked();
                toggleMobileSelection(holder, checked, model);
            }
        });

        holder.expandImage.setOnClickListener(view -> onExpandClick(holder, view));

        holder.avatar.setOnClickListener(view -> onAvatarClick(holder, view));
    }

    /**
     * Order matters here: bindDepartment sets the description text before bindSubItems chooses its
     * visibility from that text, and bindCheckStates enables the row before the phone-number check
     * below can disable it.
     */
    private void bindContact(ContactModel model, ContactHolder holder) {
        String name = model.getName();
        String sip = model.getSipNumber();
        String mobile = model.getMobileNumber();
        String email = model.getEmail();
        if (!TextUtils.isEmpty(name)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(name);
            // For the name "Li Wei" and keyword "Wei", indexOf gives 3, so characters 3 to 6 get
            // the blue span; later matches are not colored.
            if (name.contains(keyword)) {
                int start = name.indexOf(keyword);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.rgb(13, 148, 255));
                ssb.setSpan(span, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.nameText.setText(ssb);
        }
        boolean hasEmail = !TextUtils.isEmpty(email);
        boolean hasSip = !TextUtils.isEmpty(sip);
        boolean hasMobile = !TextUtils.isEmpty(mobile);

        bindDepartment(model, holder);

        bindSubItems(holder, hasSip, hasMobile, model);

        holder.subSipDescription.setText(sip);
        bindPhoneText(model, holder, mobile, model.getHideType());
        boolean expanded = model.isExpanded();
        holder.subTitle.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.meIcon.setVisibility(ConfContactHelper.isSelfAccount(model.getContactId()) ? View.VISIBLE : View.GONE);
        bindAvatar(holder, model);
        // New-invitee rows show their description only when isShowInvitee is set and get a fixed
        // view id.
        if (model.getType() == ContactItemType.ITEM_TYPE_NEW_INVITEE_JOIN) {
            holder.descriptionText.setVisibility(isShowInvitee ? View.VISIBLE : View.GONE);
            holder.itemView.setId(HwmconfResourceIds.hwmconf_apply_item);
        }
        // The model's expanded flag drives both the sub-panel and the arrow icon, so the expand
        // state survives recycling.
        updateExpandIcon(holder, !expanded);

        // Email rows are settled by bindEmailState alone and skip the SIP and mobile matching
        // below; a name that is not an email address gives a disabled, unchecked row.
        if (model.getType() == ContactItemType.ITEM_TYPE_EMAIL) {
            if (StringHelper.isEmail(name)) {
                bindEmailState(name, holder);
            } else {
                holder.itemView.setEnabled(false);
                holder.checkBox.setChecked(false);
            }
            return;
        }

        bindCheckStates(holder, hasSip, hasMobile, hasEmail, model);

        // Typed-number rows are disabled when neither the mobile check nor the SIP check accepts
        // its value.
        if (model.getType() == ContactItemType.ITEM_TYPE_PHONE_NUMBER) {
            if (!PhoneNumberFormatter.isValidChinaPhoneNumber(mobile) && !PhoneNumberUtil.isValidPlus99Number(sip)) {
                holder.itemView.setEnabled(false);
            }
        }
    }

    /**
     * Combines matches against current attendees and the pending selection: an attendee match
     * checks that channel and locks its sub-row, a selection match only checks it. Example: SIP
     * matches an attendee and mobile matches a selected entry, giving main, SIP and phone checks
     * all on, the SIP sub-row disabled, the phone sub-row enabled and the sub-panel disabled.
     */
    private void bindCheckStates(ContactHolder holder, boolean hasSip, boolean hasMobile, boolean hasEmail,
                                 ContactModel model) {
        // A contact with only an email has no sub-rows to mark, so its state is decided by
        // updateSingleSelect instead.
        boolean pureEmail = !hasMobile && !hasSip && hasEmail;
        MatchState state = new MatchState();
        matchAttendees(state, model);
        matchSelected(state, model);
        updateItemEnabled(state, hasSip, hasMobile, hasEmail, holder);
        if (pureEmail) {
            updateSingleSelect(state.attendeeEmail, state.selectedEmail, holder);
            return;
        }
        holder.checkBox.setChecked(state.selectedSip || state.selectedMobile || state.attendeeSip
                || state.attendeeMobile);
        holder.subSipCheck.setChecked(state.selectedSip || state.attendeeSip);
        holder.subPhoneCheck.setChecked(state.selectedMobile || state.attendeeMobile);
        holder.subSip.setEnabled(!state.attendeeSip);
        holder.subPhone.setEnabled(!state.attendeeMobile);
        holder.subTitle.setEnabled(!state.attendeeSip && !state.attendeeMobile);
    }

    /**
     * An attendee with the same email locks the row checked and returns at once; otherwise the row
     * is enabled and checked when any selected contact carries that email.
     */
    private void bindEmailState(String name, ContactHolder holder) {
        List<AttendeeModel> attendeeModels = AttendeeCache.getAttendees();
        boolean selected = false;
        for (AttendeeModel attendee : attendeeModels) {
            if (attendee == null) {
                continue;
            }
            if (name.equals(attendee.getEmail())) {
                holder.itemView.setEnabled(false);
                holder.checkBox.setChecked(true);
                return;
            }
        }
        for (ContactModel model : (List<ContactModel>) selectedContacts) {
            if (model == null) {
                continue;
            }
            // selected is reassigned for each entry, and the loop stops on the first true, so a
            // later non-match cannot clear it.
            selected = name.equals(model.getEmail());
            if (selected) {
                break;
            }
        }
        holder.itemView.setEnabled(true);
        holder.checkBox.setChecked(selected);
    }

    /**
     * In single-select mode a pure-email contact is selectable unless already attending; in
     * multi-select with check boxes it is disabled and unchecked; with neither, nothing changes.
     */
    private void updateSingleSelect(boolean attendeeEmail, boolean selected, ContactHolder holder) {
        if (singleSelect) {
            holder.itemView.setEnabled(!attendeeEmail);
            holder.checkBox.setChecked(selected || attendeeEmail);
        } else if (showCheckbox) {
            holder.itemView.setEnabled(false);
            holder.checkBox.setChecked(false);
        }
    }

    private void updateExpandVisibility(boolean hasSip, boolean hasMobile, ContactHolder holder, ContactModel model) {
        // Without check boxes there is nothing to pick per channel, so the arrow is hidden.
        if (!showCheckbox) {
            holder.expandImage.setVisibility(View.GONE);
            return;
        }

        // Typed-number rows never expand.
        if (model.getType() == ContactItemType.ITEM_TYPE_PHONE_NUMBER) {
            holder.expandImage.setVisibility(View.GONE);
            return;
        }

        // On a China site with PSTN on, or in search, either number shows the arrow; otherwise,
        // and on every other site, only a SIP number does. A China-site mobile-only contact
        // outside search with PSTN off therefore gets no arrow.
        boolean anyNumber = SiteConfig.getDbSettingsUpdater().isChinaSite()
                ? (ConfContactHelper.isPstnEnabled() || fromSearch) ? hasSip || hasMobile : hasSip
                : hasSip;
        holder.expandImage.setVisibility(anyNumber ? View.VISIBLE : View.GONE);
    }

    private void updateSubPhoneVisibility(boolean hasMobile, ContactHolder holder, ContactModel model) {
        if (!showCheckbox) {
            // Without check boxes the sub-row's visibility is left as the layout or an earlier
            // bind set it.
            return;
        }
        boolean notSelf = !ConfContactHelper.isSelfAccount(model.getContactId());

        // All three must hold: China site; the number is not fully hidden, or the contact is the
        // user; and a mobile exists with PSTN on, or a mobile exists in search when PSTN is off.
        boolean show = SiteConfig.getDbSettingsUpdater().isChinaSite()
                && (model.getHideType() != HideType.HIDE_ALL.getValue() || !notSelf)
                && (ConfContactHelper.isPstnEnabled() ? hasMobile : fromSearch && hasMobile);
        holder.subPhone.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes the view id together with the background, so the id tells which of the two states
     * the arrow is in.
     */
    private void updateExpandIcon(ContactHolder holder, boolean isFold) {

        if (isFold) {
            holder.expandImage.setId(HwmconfResourceIds.hwmconf_contact_add_search_item_expand_image);
            holder.expandImage.setBackgroundResource(ResourceIds3.hwmconf_add_contact_search_item_expand);
        } else {
            holder.expandImage.setBackgroundResource(ResourceIds3.hwmconf_add_contact_search_item_fold);
            holder.expandImage.setId(HwmconfResourceIds.hwmconf_contact_add_search_item_fold_image);
        }
    }

    private void updateItemEnabled(MatchState state, boolean hasSip, boolean hasMobile, boolean hasEmail,
                                   ContactHolder holder) {
        if (state == null) {
            return;
        }
        // Without check boxes the enabled state is left unchanged.
        if (!showCheckbox) {
            return;
        }
        boolean disabled;
        // A row with no SIP, mobile or email is always disabled. On a China site an email-only row
        // is disabled when an attendee has that email; with PSTN on, when SIP or mobile already
        // attends; in search, also when both numbers are missing; otherwise when SIP attends or is
        // missing.
        if (!hasSip && !hasMobile && !hasEmail) {
            disabled = true;
        } else {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                if (!hasSip && !hasMobile && hasEmail) {
                    disabled = state.attendeeEmail;
                } else if (ConfContactHelper.isPstnEnabled()) {
                    disabled = state.attendeeSip || state.attendeeMobile;
                } else if (fromSearch) {
                    disabled = state.attendeeSip || state.attendeeMobile || (!hasSip && !hasMobile);
                } else {
                    disabled = state.attendeeSip || !hasSip;
                }
            } else {
                // Outside China the row is disabled when SIP or email attends or both are missing,
                // so a contact with only a mobile number cannot be picked there.
                disabled = state.attendeeSip || state.attendeeEmail || (!hasSip && !hasEmail);
            }
        }
        holder.itemView.setEnabled(!disabled);
    }

    /**
     * Each flag is only tested while still false, so once any attendee matches it stays true; an
     * empty model field never matches. SIP and mobile are both compared against the attendee's
     * single number field.
     */
    private void matchAttendees(MatchState state, ContactModel model) {
        if (state == null || model == null) {
            return;
        }
        List<AttendeeModel> attendeeModels = AttendeeCache.getAttendees();
        String sip = model.getSipNumber();
        String mobile = model.getMobileNumber();
        String email = model.getEmail();
        for (AttendeeModel attendee : attendeeModels) {
            // With onlyInConference set, attendees in any other state cannot lock a row.
            if (onlyInConference && (attendee == null || attendee.getState() != ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF)) {
                continue;
            }
            if (!state.attendeeSip && !TextUtils.isEmpty(sip)) {
                state.attendeeSip = sip.equals(attendee.getNumber());
            }
            if (!state.attendeeMobile && !TextUtils.isEmpty(mobile)) {
                state.attendeeMobile = mobile.equals(attendee.getNumber());
            }
            if (!state.attendeeEmail && !TextUtils.isEmpty(email)) {
                state.attendeeEmail = email.equals(attendee.getEmail());
            }
        }
    }

    /**
     * Same sticky matching against the pending selection, comparing each channel with the same
     * channel of every selected contact.
     */
    private void matchSelected(MatchState state, ContactModel model) {
        if (state == null || model == null) {
            return;
        }
        String sip = model.getSipNumber();
        String mobile = model.getMobileNumber();
        String email = model.getEmail();
        for (ContactModel contact : (List<ContactModel>) selectedContacts) {
            if (!state.selectedSip && !TextUtils.isEmpty(sip)) {
                state.selectedSip = sip.equals(contact.getSipNumber());
            }
            if (!state.selectedMobile && !TextUtils.isEmpty(mobile)) {
                state.selectedMobile = mobile.equals(contact.getMobileNumber());
            }
            if (!state.selectedEmail && !TextUtils.isEmpty(email)) {
                state.selectedEmail = email.equals(contact.getEmail());
            }
        }
    }

    /**
     * Scratch record built per bind: the attendee flags mean a channel is already in the meeting,
     * the selected flags mean it is in the pending selection.
     */
    private static class MatchState {
        boolean attendeeSip = false;
        boolean attendeeMobile = false;
        boolean attendeeEmail = false;

        boolean selectedSip = false;
        boolean selectedMobile = false;
        boolean selectedEmail = false;
    }

    /**
     * The user's own number is shown in full whatever the hide type; HIDE_MIDDLE uses the
     * formatter with the extra true argument; HIDE_ALL hides the text; any other value shows the
     * plain formatted number.
     */
    private void bindPhoneText(ContactModel model, ContactHolder holder, String mobile, int hideType) {
        if (ConfContactHelper.isSelfAccount(model.getContactId())) {
            holder.subPhoneDescription.setVisibility(View.VISIBLE);
            holder.subPhoneDescription.setText(PhoneNumberFormatter.formatPhoneNumber(activity, mobile));
        } else if (hideType == HideType.HIDE_MIDDLE.getValue()) {
            holder.subPhoneDescription.setVisibility(View.VISIBLE);
            holder.subPhoneDescription.setText(PhoneNumberFormatter.formatPhoneNumber(activity, mobile, true));
        } else if (hideType == HideType.HIDE_ALL.getValue()) {
            holder.subPhoneDescription.setVisibility(View.GONE);
        } else {
            holder.subPhoneDescription.setVisibility(View.VISIBLE);
            holder.subPhoneDescription.setText(PhoneNumberFormatter.formatPhoneNumber(activity, mobile));
        }
    }

    private void bindDepartment(ContactModel model, ContactHolder holder) {
        // Phone-contact rows are skipped here; their description comes from the external lookup
        // started in bindSubItems.
        if (model.getType() != ContactItemType.ITEM_TYPE_PHONE_CONTACT) {
            if (model.isExternalContact()) {
                // External contacts show their company, or nothing when the value is invalid or
                // null.
                holder.descriptionText.setText(StringHelper.isInvalidOrNull(model.getCompany()) ? ""
                        : model.getCompany());
            } else {
                // The full department path is stored as a JSON array string; Gson turns it into a
                // list of names, and a null result is treated as empty.
                List<String> deptNameList = (List<String>) GsonUtils.fromJson(model.getDeptFullName(),
                        new TypeToken<List<String>>() {
                        }.getType());
                String deptName = model.getDeptName();

                List<String> tempList = new ArrayList<>();
                if (deptNameList != null) {
                    tempList.addAll(deptNameList);
                }
                if (!tempList.isEmpty()) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // Names are joined with a differently colored " | " that follows every name
                    // but the last, so ["Sales", "East"] shows as Sales | East.
                    for (int i = 0; i < tempList.size(); i++) {
                        String deptNameItem = tempList.get(i);
                        SpannableString dept = new SpannableString(deptNameItem);
                        ForegroundColorSpan greySpan =
                                new ForegroundColorSpan(ContextCompat.getColor(activity,
                                        R.color.hwmconf_text_lightgrey));
                        dept.setSpan(greySpan, 0, deptNameItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(dept);
                        if (i < tempList.size() - 1) {
                            SpannableString separator = new SpannableString(" | ");
                            ForegroundColorSpan blueSpan =
                                    new ForegroundColorSpan(ContextCompat.getColor(activity,
                                            R.color.hwmconf_chat_recv_click_bg));
                            separator.setSpan(blueSpan, 0, separator.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(separator);
                        }
                    }
                    holder.descriptionText.setText(builder);
                    holder.descriptionText.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(deptName)) {
                    holder.descriptionText.setText(deptName);
                    holder.descriptionText.setVisibility(View.VISIBLE);
                } else {
                    // Clearing the text lets bindSubItems hide the empty description line.
                    holder.descriptionText.setText("");
                }
            }
        }
    }

    /**
     * A null bitmap fails the instanceof test, so a load that yields nothing falls back to the
     * initials drawable.
     */
    private static void applyAvatar(ContactHolder holder, InitialAvatarDrawable defaultAvatar, Bitmap avatar) {
        if (avatar instanceof Bitmap) {
            holder.avatar.setImageBitmap(avatar);
        } else {
            holder.avatar.setImageDrawable(defaultAvatar);
        }
    }

    /**
     * The error is not inspected; any failure just shows the initials drawable.
     */
    private static void applyDefaultAvatar(ContactHolder holder, InitialAvatarDrawable defaultAvatar, Throwable error) {
        holder.avatar.setImageDrawable(defaultAvatar);
    }

    private void bindSubItems(ContactHolder holder, boolean hasSip, boolean hasMobile, ContactModel model) {
        updateExpandVisibility(hasSip, hasMobile, holder, model);
        holder.subSip.setVisibility(hasSip ? View.VISIBLE : View.GONE);
        updateSubPhoneVisibility(hasMobile, holder, model);
        holder.checkBox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        // Disposing the earlier lookup keeps a result meant for the holder's previous model from
        // landing on this row.
        if (holder.externalDisposable != null) {
            holder.externalDisposable.dispose();
        }

        if (model.getType() == ContactItemType.ITEM_TYPE_PHONE_CONTACT) {
            // Looks up the phone contact by name and mobile and applies the result on the main
            // thread, where views may be touched.
            holder.externalDisposable = ConfContactHelper.queryExternalContactByNumber(model.getName(), model.getMobileNumber())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            externalInfo -> bindExternalInfo(holder, externalInfo),
                            throwable -> showExternalError(holder, throwable)
                    );
        } else if (model.getType() == ContactItemType.ITEM_TYPE_CONTENT && model.isExternalContact()) {
            // Internal external contacts always show the badge but never the add button.
            holder.externalLayout.setVisibility(View.VISIBLE);
            holder.addExternal.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(TextUtils.isEmpty(holder.descriptionText.getText()) ? View.GONE : View.VISIBLE);
        } else {
            holder.externalLayout.setVisibility(View.GONE);
            holder.addExternal.setVisibility(View.GONE);
            holder.descriptionText.setVisibility(TextUtils.isEmpty(holder.descriptionText.getText()) ? View.GONE : View.VISIBLE);
        }
    }

    private void bindExternalInfo(ContactHolder holder, ExternalContactInfoModel externalInfo) {
        boolean hasName = !StringHelper.isInvalidOrNull(externalInfo.getName());
        // A found name marks the number as a known external contact, showing the badge; the add
        // button appears only without check boxes and when no name was found, and its color,
        // background and clickability follow the same flag.
        holder.externalLayout.setVisibility(hasName ? View.VISIBLE : View.GONE);
        holder.addExternal.setVisibility((!showCheckbox && !hasName) ? View.VISIBLE : View.GONE);
        holder.addExternal.setClickable(!hasName);
        holder.addExternal.setTextColor(activity.getResources()
                .getColor(hasName ? R.color.hwmconf_color_gray_cccccc : R.color.hwmconf_stroke_color));
        holder.addExternal.setBackground(activity.getResources()
                .getDrawable(hasName ? DrawableResourceIds.hwmconf_participant_external_bg3
                        : DrawableResourceIds.hwmconf_participant_external_bg));
        // The description switches to the looked-up corporation name, hidden when that value is
        // invalid or null.
        holder.descriptionText.setText(externalInfo.getCorpName());
        holder.descriptionText.setVisibility(!StringHelper.isInvalidOrNull(externalInfo.getCorpName()) ? View.VISIBLE : View.GONE);
    }

    /**
     * A failed lookup is logged and every external-related view is hidden.
     */
    private static void showExternalError(ContactHolder holder, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
        holder.externalLayout.setVisibility(View.GONE);
        holder.addExternal.setVisibility(View.GONE);
        holder.descriptionText.setVisibility(View.GONE);
    }

    private void bindAvatar(ContactHolder holder, ContactModel model) {
        // Cancels any avatar still loading for this holder's previous model.
        if (holder.avatarDisposable != null) {
            holder.avatarDisposable.dispose();
        }
        if (model.getType() == ContactItemType.ITEM_TYPE_NEW_INVITEE_JOIN) {
            holder.avatar.setImageDrawable(AppContextUtils.getApplication()
                    .getDrawable(ResourceIds3.hwmconf_invite_member));
        } else {
            // The initials come from the name converted to pinyin without separators; terminals,
            // typed numbers and email rows use the fixed markers "-", "&" and "@" instead.
            String firstLetter = PinyinConverter.toPinyinWithSeparator(model.getName(), "");
            if (model.isHardTerminal()) {
                firstLetter = "-";
            } else if (model.getType() == ContactItemType.ITEM_TYPE_PHONE_NUMBER) {
                firstLetter = "&";
            } else if (model.getType() == ContactItemType.ITEM_TYPE_EMAIL) {
                firstLetter = "@";
            }
            InitialAvatarDrawable defaultAvatar = new InitialAvatarDrawable(activity, firstLetter,
                    model.getName());
            // A hard terminal with a style-supplied bitmap shows it and skips the download.
            if (model.isHardTerminal() && null != ParticipantAvatarUtil.getAvatarStyle()) {
                Bitmap bitmap = ParticipantAvatarUtil.getAvatarStyle()
                        .getHardTerminalAvatar();
                if (null != bitmap) {
                    holder.avatar.setImageBitmap(bitmap);
                    return;
                }
            }
            // The initials drawable is set before any download so the row never keeps the previous
            // contact's picture while loading.
            holder.avatar.setImageDrawable(defaultAvatar);
            // Without an account there is nothing to download, so the initials stay.
            if (TextUtils.isEmpty(model.getAccount())) {
                ErrorLogHelper.logWarning(TAG, "empty account");
                return;
            }
            // Sets a global download policy on ConfUiManager before every load.
            ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);
            // Loads on the reporter's worker scheduler, applies on the main thread, and keeps the
            // disposable so the next bind can cancel it.
            holder.avatarDisposable = Observable.fromCallable(() -> loadContactAvatar(model))
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            avatar -> applyAvatar(holder, defaultAvatar, avatar),
                            throwable -> applyDefaultAvatar(holder, defaultAvatar, throwable)
                    );
        }
    }

    /**
     * In RxJava 3 a null return from fromCallable surfaces as an error, which also ends in the
     * default avatar.
     */
    private static Bitmap loadContactAvatar(ContactModel model) {
        return ConfUiManager.getParticipantAvatar(model.getContactInfo());
    }

    /**
     * checked is the main box state before the click. Unticking removes each ticked channel as its
     * own one-channel copy; ticking adds exactly one channel, preferring SIP, then mobile, then
     * email.
     */
    private void selectNumbers(ContactHolder holder, boolean checked, ContactModel model) {
        ContactModel contactModel = new ContactModel(model);
        boolean hasSip = !TextUtils.isEmpty(contactModel.getSipNumber());
        boolean hasMobile = !TextUtils.isEmpty(contactModel.getMobileNumber());
        boolean hasEmail = !TextUtils.isEmpty(contactModel.getEmail());
        if (checked) {
            // contactModel is reused, so each removal block rewrites all three channels first to
            // keep an earlier block's edits out of the next copy.
            if (hasSip && holder.subSipCheck.isChecked()) {
                contactModel.setEmail("");
                contactModel.setSipNumber(model.getSipNumber());
                contactModel.setMobileNumber("");
                holder.subSipCheck.setChecked(false);
                removeSelected(contactModel);
            }
            if (hasMobile && holder.subPhoneCheck.isChecked()) {
                contactModel.setEmail("");
                contactModel.setSipNumber("");
                contactModel.setMobileNumber(model.getMobileNumber());
                holder.subPhoneCheck.setChecked(false);
                removeSelected(contactModel);
            }
            // A pure-email removal is typed EMAIL so it matches the entry that was added for it.
            if (hasEmail && !hasMobile && !hasSip) {
                contactModel.setEmail(model.getEmail());
                contactModel.setSipNumber("");
                contactModel.setMobileNumber("");
                contactModel.setType(ContactItemType.ITEM_TYPE_EMAIL);
                removeSelected(contactModel);
            }
        } else {
            // selection limit reached
            if (selectedContacts.size() >= 500) {
                ConfContactHelper
                        .showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_add_exceed),
                                activity);
                return;
            }
            // A contact with both SIP and mobile gets only its SIP sub-check ticked and a SIP-only
            // copy added; the mobile has to be added through the phone sub-row.
            if (hasSip) {
                holder.subSipCheck.setChecked(true);
                contactModel.setMobileNumber("");
                contactModel.setEmail("");
            } else if (hasMobile) {
                holder.subPhoneCheck.setChecked(true);
                contactModel.setSipNumber("");
                contactModel.setEmail("");
            } else if (hasEmail) {
                contactModel.setSipNumber("");
                contactModel.setMobileNumber("");
                contactModel.setType(ContactItemType.ITEM_TYPE_EMAIL);
            }
            addSelected(contactModel);
        }
        // The main box flips whichever branch ran, unless the limit check returned early.
        holder.checkBox.setChecked(!checked);
    }

    /**
     * Copies the contact's name, mobile, hide type and phone list into a detail model and opens
     * the contact editor with it; the clicked view is not used.
     */
    private void openDetail(ContactHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (RecyclerView.NO_POSITION == position) {
            ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
            return;
        }
        ContactModel model = items.get(position);
        ContactDetailModel contact = new ContactDetailModel();
        contact.setHideType(model.getHideType());
        contact.setMobile(model.getMobileNumber());
        contact.setName(model.getName());
        contact.setMobilePhones(model.getMobilePhones());
        ConfContactHelper.openEditContact(activity, contact, false);
    }

    private void onSipClick(ContactHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (RecyclerView.NO_POSITION == position) {
            ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
            return;
        }
        ContactModel model = items.get(position);
        toggleSipSelection(holder, holder.subSipCheck.isChecked(), model);
    }

    /**
     * The toggle is decided by the sub-panel's current visibility and written back to the model,
     * so bindContact restores it after recycling.
     */
    private void onExpandClick(ContactHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (RecyclerView.NO_POSITION == position) {
            ErrorLogHelper.logWarning(TAG, "NO_POSITION return");
            return;
        }
        ContactModel model = items.get(position);
        if (holder.subTitle.getVisibility() == View.VISIBLE) {
            holder.subTitle.setVisibility(View.GONE);
            model.setExpanded(false);
            updateExpandIcon(holder, true);
        } else {
            model.setExpanded(true);
            holder.subTitle.setVisibility(View.VISIBLE);
            updateExpandIcon(holder, false);
        }
    }

    /**
     * An avatar click reports the model like a plain row click, even when check boxes show.
     */
    private void onAvatarClick(ContactHolder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (RecyclerView.NO_POSITION == position) {
            ErrorLogHelper.logWarning(TAG, "click avatar event NO_POSITION return");
            return;
        }
        ContactModel model = items.get(position);
        if (null != listener) {
            listener.onItemClick(model);
        }
    }

    /**
     * checked is the SIP sub-box state before the click, and the copy carries only the SIP number.
     * When unticking, the main box clears only if the phone sub-box is also off; ticking is
     * refused with a toast once 500 entries are selected.
     */
    private void toggleSipSelection(ContactHolder holder, boolean checked, ContactModel model) {
        ContactModel contactModel = new ContactModel(model);
        contactModel.setMobileNumber("");
        contactModel.setEmail("");
        if (checked) {
            if (!holder.subPhoneCheck.isChecked()) {
                holder.checkBox.setChecked(false);
            }
            holder.subSipCheck.setChecked(false);
            removeSelected(contactModel);
        } else {
            if (selectedContacts.size() >= 500) {
                ConfContactHelper
                        .showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_add_exceed),
                                activity);
                return;
            }
            holder.checkBox.setChecked(true);
            holder.subSipCheck.setChecked(true);
            addSelected(contactModel);
        }
    }

    /**
     * Mirror of toggleSipSelection for the mobile channel: the copy carries only the mobile
     * number, and the main box clears only if the SIP sub-box is also off.
     */
    private void toggleMobileSelection(ContactHolder holder, boolean checked, ContactModel model) {
        ContactModel contactModel = new ContactModel(model);
        contactModel.setSipNumber("");
        contactModel.setEmail("");
        if (checked) {
            if (!holder.subSipCheck.isChecked()) {
                holder.checkBox.setChecked(false);
            }
            holder.subPhoneCheck.setChecked(false);
            removeSelected(contactModel);
        } else {
            if (selectedContacts.size() >= 500) {
                ConfContactHelper
                        .showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_contact_add_exceed),
                                activity);
                return;
            }
            holder.checkBox.setChecked(true);
            holder.subPhoneCheck.setChecked(true);
            addSelected(contactModel);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a row's id changes whenever rows before it are inserted
        // or removed.
        return position;
    }

    private void addSelected(ContactModel model) {
        // Selection changes go only to the listener; the callers have already updated the check
        // marks before this runs.
        listener.onAddContact(model);
    }

    private void removeSelected(ContactModel model) {
        listener.onRemoveContact(model);
    }
}
