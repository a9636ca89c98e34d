/*
 * Backs the list in the private chat target picker: it keeps the full attendee list, filters it by
 * search text, and binds each shown attendee to a row with name, role description, external tag,
 * selection mark, avatar and device icon. setAttendees replaces the full list under a lock and
 * reruns the current filter. Filter results are posted to the ConfMessageHandler handler, which
 * swaps the shown list, reports emptiness to the listener and refreshes the view. A row click
 * stores that attendee as the target in PrivateChatManager and notifies the listener. Subclasses
 * change which entry counts as the group row and how descriptions read.
 */
package com.huawei.hwmchat.view.adapter;

import com.huawei.CloudLink.R;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.InterpreterInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.AttendeeFilter;
import unnamed.AttendeeIdentityInfo;
import unnamed.AttendeeNameFormatter;
import unnamed.AttendeeTypeUtil;
import unnamed.AvatarDownloadPolicy;
import unnamed.ConfMessageHandler;
import unnamed.ConfType;
import unnamed.ConfUiManager;
import unnamed.DeviceTypeUtil;
import unnamed.DrawableResIds;
import unnamed.ErrorLogHelper;
import unnamed.ImChatManager;
import unnamed.InitialAvatarDrawable;
import unnamed.LanguageChannelManager;
import unnamed.ParticipantInfoFactory;
import unnamed.ParticipantModel;
import unnamed.PrivateChatManager;
import unnamed.StringHelper;
import unnamed.HwmconfStringIds;
import unnamed.UtReporter;

/**
 * 参会人及群组选择弹框的adapter
 */
public class PrivateChatSelectAdapter extends RecyclerView.Adapter<PrivateChatSelectViewHolder> implements Filterable {
    private static final String LOG_TAG = PrivateChatSelectAdapter.class.getSimpleName();

    /**
     * The last search text applied to the shown list; setAttendees reuses it so a refreshed list
     * keeps the current search. It is updated only when filter results are applied, not when
     * filtering starts.
     */
    private String filterText = "";

    /**
     * The full, unfiltered attendee list. It is guarded by its own monitor because
     * performFiltering copies it on the Filter's worker thread while setAttendees may replace it.
     */
    private final List<AttendeeInfo> allAttendees = new ArrayList<>();

    /**
     * The filtered list that rows are bound from; getItemCount, binding and clicks all index into
     * it, and only applyFilterResults changes it.
     */
    private final List<AttendeeInfo> shownAttendees = new ArrayList<>();

    /**
     * Receives selection and empty-state callbacks; when it is null, clicks neither set a target
     * nor refresh the list.
     */
    private PrivateChatSelectListener listener;

    /**
     * 构造方法
     *
     * @param listener 回调接口
     */
    public PrivateChatSelectAdapter(PrivateChatSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新列表
     *
     * @param attendees 参会人列表
     */
    public void setAttendees(List<AttendeeInfo> attendees) {
        // A null list is ignored, leaving both lists and the current filter untouched.
        if (attendees != null) {
            synchronized (allAttendees) {
                allAttendees.clear();
                allAttendees.addAll(attendees);
            }
            // Re-filters with the saved text so the new attendees are searched the same way; the
            // shown list changes later, once the results are posted.
            getFilter().filter(filterText);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call, so each refresh or search runs its own filter
        // instance.
        return new Filter() {

            // Runs on the ConfMessageHandler handler: it records the search text, replaces the
            // shown list with the results, then drops the group row while a search is active.
            private void applyFilterResults(CharSequence charSequence, FilterResults filterResults) {
                filterText = charSequence.toString();
                shownAttendees.clear();

                if (filterResults != null && filterResults.values != null) {
                    shownAttendees.addAll((List<AttendeeInfo>) filterResults.values);
                }

                // The group entry is removed only when the search text is not blank and the full
                // list starts with a group entry; for example, searching "li" drops it even if the
                // search matched it, while a text of only spaces keeps it. Removal matches
                // getEveryoneItem() by equals.
                if (!TextUtils.isEmpty(filterText.trim()) && !allAttendees.isEmpty()
                    && isEveryone(allAttendees.get(0))) {
                    shownAttendees.remove(getEveryoneItem());
                }

                // Reported after the group entry is removed, so a search that matched only that
                // entry reports empty.
                if (listener != null) {
                    listener.onEmptyStateChanged(shownAttendees.isEmpty());
                }

                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                List<AttendeeInfo> snapshot;
                synchronized (allAttendees) {
                    // Copies under the lock so the search walks a stable snapshot even if
                    // setAttendees runs concurrently.
                    snapshot = new ArrayList<>(allAttendees);
                }
                filterResults.values = AttendeeFilter.searchAttendees(snapshot, charSequence);

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Results are not applied here but posted to the ConfMessageHandler handler, so
                // the shown list and filterText change on that handler's thread after this method
                // returns.
                ConfMessageHandler.getInstance().getHandler().post(() -> applyFilterResults(charSequence, filterResults));
            }
        };
    }

    @Override
    public int getItemCount() {
        return shownAttendees.size();
    }

    /**
     * 获取Everyone选项信息。
     *
     * @return 返回固定的everyone与群组对象
     */
    protected AttendeeIdentityInfo getEveryoneItem() {
        // The shared group entry from PrivateChatManager; subclasses return a different entry.
        return PrivateChatManager.INSTANCE.getEveryone();
    }

    /**
     * 更新everyone选项视图。
     *
     * @param attendeeViewHolder 列表子项视图
     * @param attendeeInfo       参会者信息
     */
    protected void updateEveryoneRow(PrivateChatSelectViewHolder attendeeViewHolder, AttendeeInfo attendeeInfo) {
        // The group row hides the name and description container and shows only the label; other
        // rows show the reverse. Both visibilities are set on every bind because holders are
        // recycled.
        boolean isEveryone = isEveryone(attendeeInfo);
        attendeeViewHolder.centerContainer.setVisibility(isEveryone ? View.GONE : View.VISIBLE);
        attendeeViewHolder.everyoneLabel.setVisibility(isEveryone ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断是否是EveryoneItem对象
     *
     * @param attendee 控制对象
     * @return true 是所有人  false 参会人
     */
    protected boolean isEveryone(AttendeeInfo attendee) {
        // Decides by the attendee's user id; the same test picks the group avatar and decides
        // removal during a search.
        return AttendeeTypeUtil.isUserIdMinus2(attendee);
    }

    @Override
    public void onBindViewHolder(@NonNull PrivateChatSelectViewHolder attendeeViewHolder, int position) {
        // Guards against positions outside the shown list, for example position 3 when a filter
        // has left 3 items; the row then keeps whatever it was last bound to.
        if (position < 0 || position > shownAttendees.size() - 1) {
            return;
        }

        AttendeeInfo attendeeInfo = shownAttendees.get(position);
        if (null == attendeeInfo) {
            return;
        }

        // everyone布局
        updateEveryoneRow(attendeeViewHolder, attendeeInfo);
        // 名字
        updateDisplayName(attendeeViewHolder, attendeeInfo);
        // 描述
        updateDescription(attendeeViewHolder, attendeeInfo);
        // 外部标签
        updateExternalTag(attendeeViewHolder, attendeeInfo);
        // 是否选中
        updateSelectedIcon(attendeeViewHolder, attendeeInfo);
        // 头像
        loadAvatar(attendeeViewHolder, attendeeInfo);
        // 设备图标
        updateDeviceIcon(attendeeViewHolder, attendeeInfo);
    }

    @NonNull
    @Override
    public PrivateChatSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, since RecyclerView attaches it. The click
        // listener is set once per holder and looks up the current item only at click time.
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.hwmconf_private_chat_select_item, parent, false);
        PrivateChatSelectViewHolder attendeeViewHolder = new PrivateChatSelectViewHolder(inflate);

        View.OnClickListener onClickListener = createClickListener(attendeeViewHolder);

        attendeeViewHolder.itemView.setOnClickListener(onClickListener);

        return attendeeViewHolder;
    }

    private void updateDisplayName(@NonNull PrivateChatSelectViewHolder attendeeViewHolder, AttendeeInfo attendeeInfo) {
        // Falls back to the attendee's number when the formatted name is empty.
        String displayName = AttendeeNameFormatter.format(attendeeInfo);
        if (TextUtils.isEmpty(displayName)) {
            displayName = attendeeInfo.getNumber();
        }

        attendeeViewHolder.displayName.setText(displayName);
        AccessibilityUtil.setContentDescription(attendeeViewHolder.displayName, displayName);
        ConfUiManager.getInstance();
        ConfUiManager.getTitleBinder().bind(attendeeViewHolder.displayName);
        // 离开人员昵称置灰
        attendeeViewHolder.displayName.setTextColor(attendeeViewHolder.displayName.getResources().getColor(attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED
            ? R.color.hwmconf_color_normal_three : R.color.hwmconf_color_normal_two));
    }

    /**
     * 更新secondary label视图。
     *
     * @param attendeeViewHolder 列表子项视图
     * @param attendeeInfo       参会者信息
     */
    protected void updateDescription(@NonNull PrivateChatSelectViewHolder attendeeViewHolder, AttendeeInfo attendeeInfo) {
        // Red for attendees who have left, grey otherwise. Only in-conference attendees get
        // description text, so for a departed attendee the text is empty and the view is hidden
        // even though the colour is still set.
        int descriptionColor = attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_LEAVED
            ? AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_red)
            : AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_normal_three);
        String description = "";
        if (attendeeInfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF) {
            String selfDescription = attendeeInfo.getIsSelf()
                ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_me) : "";
            InterpreterInfo interpreterInfo = attendeeInfo.getInterpreInfo();
            ConfRole role = attendeeInfo.getRole();
            String roleStr = role == ConfRole.ROLE_COHOST ? AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_co_host) : "";
            // Host wins over co-host: this second assignment replaces the co-host text when the
            // role is host and keeps the earlier value otherwise.
            roleStr = role == ConfRole.ROLE_HOST ? AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_is_chairman) : roleStr;
            // Joins the non-empty parts with " | "; for example, self plus host gives "<me> |
            // <host>", while self alone gives "<me>" with no separator.
            description = selfDescription + (StringHelper.isValid(selfDescription)
                && StringHelper.isValid(roleStr) ? " | " : "") + roleStr;
            String interpreter = "";
            // Interpreter text is added only once the interpreter assignment is confirmed and the
            // speak channel maps to a non-empty language name.
            if (interpreterInfo != null && interpreterInfo.getHasConfirm()) {
                String speakChannel = LanguageChannelManager.getInstance()
                    .getLanguageName(interpreterInfo.getSpeakChannel());
                if (!TextUtils.isEmpty(speakChannel)) {
                    interpreter = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_interpreter) + speakChannel;
                }
            }
            description = description + (StringHelper.isValid(description) && StringHelper.isValid(interpreter)
                ? " | " : "") + interpreter;
        }
        // Hidden when no part applied, for example for an in-conference attendee who is not self,
        // holds no host role and is not an interpreter.
        attendeeViewHolder.description.setVisibility(StringHelper.isInvalid(description) ? View.GONE : View.VISIBLE);
        attendeeViewHolder.description.setTextColor(descriptionColor);
        attendeeViewHolder.description.setText(description);
    }

    /**
     * 外部标签
     *
     * @param attendeeViewHolder 列表子项视图
     * @param attendeeInfo       参会者信息
     */
    private void updateExternalTag(@NonNull PrivateChatSelectViewHolder attendeeViewHolder, AttendeeInfo attendeeInfo) {
        // Hidden first so a recycled row never keeps an earlier tag; every early return below
        // leaves it hidden.
        attendeeViewHolder.externalTag.setVisibility(View.GONE);
        if (attendeeInfo == null || isPrivateChatForbidden()) {
            // 私聊权限设置受控的时候，组织标签隐藏
            return;
        }
        // Anonymous attendees show the tag without any organisation check.
        if (attendeeInfo.getIsAnonymous()) {
            // 匿名用户显示外部标签
            attendeeViewHolder.externalTag.setVisibility(View.VISIBLE);
            return;
        }
        String myOrgId = ImChatManager.getInstance().getOrgId();
        // Without our own org id there is nothing to compare, so the tag stays hidden. Otherwise
        // it shows when the attendee's corp id differs from ours, unless we are a webinar audience
        // member.
        if (TextUtils.isEmpty(myOrgId)) {
            return;
        }
        // 不同组织默认显示外部标签
        attendeeViewHolder.externalTag.setVisibility(myOrgId.equals(attendeeInfo.getCorpId()) || isWebinarAudience()
            ? View.GONE : View.VISIBLE);
    }

    private View.OnClickListener createClickListener(@NonNull PrivateChatSelectViewHolder attendeeViewHolder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolves the item at click time because the holder may have been rebound or the
                // list refiltered since the listener was created.
                int position = attendeeViewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= shownAttendees.size()) {
                    return;
                }
                AttendeeInfo attendeeInfo = shownAttendees.get(position);
                if (listener != null) {
                    // The target is stored before the refresh so updateSelectedIcon moves the
                    // selection mark to this row, and only then is the listener told.
                    PrivateChatManager.INSTANCE.setPrivateChatTarget(attendeeInfo);
                    notifyDataSetChanged();
                    listener.onPrivateChatTargetSelected(attendeeInfo);
                }
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type is used, so every row shares the same layout.
        return super.getItemViewType(position);
    }

    /**
     * 判断是否私聊权限禁用状态。
     *
     * @return return true or false
     */
    private boolean isPrivateChatForbidden() {
        // When this check returns true, updateExternalTag hides the external tag.
        return ConfUiManager.getCohostCheck().isAllowed();
    }

    /**
     * 判断是否为Webinar观众
     *
     * @return 是否为Webinar观众
     */
    private boolean isWebinarAudience() {
        // True only in a webinar where our own role is audience; every other conference type
        // returns false.
        if (ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR) {
            return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
        }
        return false;
    }


    private void updateSelectedIcon(@NonNull PrivateChatSelectViewHolder attendeeViewHolder,
                                    AttendeeInfo attendeeInfo) {
        // A row is marked when it equals the current target, so a click followed by the refresh
        // moves the mark to the clicked row.
        boolean isSelected = PrivateChatManager.INSTANCE.getPrivateChatTarget().equals(attendeeInfo);
        attendeeViewHolder.selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    private static Bitmap loadAvatarBitmap(ParticipantModel model) {
        return ConfUiManager.getParticipantAvatar(model);
    }

    private static void showAvatar(@NonNull PrivateChatSelectViewHolder attendeeViewHolder, Bitmap bitmap) {
        attendeeViewHolder.avatar.setImageBitmap(bitmap);
    }

    private static void showDefaultAvatar(AttendeeInfo attendeeInfo, @NonNull PrivateChatSelectViewHolder attendeeViewHolder,
                                          Throwable e) {
        // Logs a fixed warning and shows the drawable that ParticipantInfoFactory builds from the
        // attendee in place of the downloaded bitmap.
        ErrorLogHelper.logWarning(LOG_TAG, "set avatarImg failed");
        InitialAvatarDrawable avatarImg = ParticipantInfoFactory.createFromAttendee(attendeeInfo);
        attendeeViewHolder.avatar.setImageDrawable(avatarImg);
    }

    private void loadAvatar(@NonNull PrivateChatSelectViewHolder attendeeViewHolder, AttendeeInfo attendeeInfo) {
        // Tags the avatar view with this attendee so the async result can tell whether the holder
        // was rebound in the meantime.
        attendeeViewHolder.avatar.setTag(attendeeInfo);
        // The group row uses a fixed department icon and skips the download.
        if (isEveryone(attendeeInfo)) {
            Drawable drawable = AppCompatResources.getDrawable(AppContextUtils.getContext(), DrawableResIds.hwmconf_contact_item_dept);
            attendeeViewHolder.avatar.setImageDrawable(drawable);
            return;
        }

        // Sets ConfUiManager's avatar download policy before each load.
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);
        ParticipantModel model = ParticipantModel.fromAttendeeInfo(attendeeInfo);
        // Loads the bitmap on the sub-thread scheduler and applies it on the main thread.
        Observable.fromCallable(() -> loadAvatarBitmap(model))
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(bitmap -> {
                // A reference check: if the holder now shows another attendee, the late bitmap is
                // dropped rather than shown on the wrong row.
                if (attendeeViewHolder.avatar.getTag() == attendeeInfo) {
                    showAvatar(attendeeViewHolder, bitmap);
                }
            }, throwable -> {
                // The same reference check keeps a failed load from overwriting a row that was
                // rebound.
                if (attendeeViewHolder.avatar.getTag() == attendeeInfo) {
                    showDefaultAvatar(attendeeInfo, attendeeViewHolder, throwable);
                }
            });
    }

    private void updateDeviceIcon(@NonNull PrivateChatSelectViewHolder attendeeViewHolder,
                                  AttendeeInfo attendeeInfo) {
        if (null == attendeeInfo) {
            return;
        }

        int resId = DeviceTypeUtil.getDeviceLabelRes(attendeeInfo.getClientDeviceType());
        // A result of -1 hides the icon; any other value is shown as the drawable resource.
        if (resId == -1) {
            attendeeViewHolder.deviceIcon.setVisibility(View.GONE);
        } else {
            attendeeViewHolder.deviceIcon.setVisibility(View.VISIBLE);
            attendeeViewHolder.deviceIcon.setImageResource(resId);
        }
    }

    /**
     * 私聊参会人及群组选择弹框的listener
     */
    public interface PrivateChatSelectListener {

        /**
         * 选择私聊对象回调
         *
         * @param attendeeInfo 参会人对象
         */
        void onPrivateChatTargetSelected(AttendeeInfo attendeeInfo);

        /**
         * 控制空视图是否显示回调
         *
         * @param isEmpty true 出现空视图   false  不出现空视图
         */
        void onEmptyStateChanged(boolean isEmpty);
    }
}
