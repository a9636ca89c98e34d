/*
 * Backs a RecyclerView that shows section titles (TitleItem) and conference rows (ConfListItem)
 * held together in one Object list. getItemViewType maps each entry's runtime type to view type 0
 * or 1, and onCreateViewHolder inflates the matching layout and wires click handlers for
 * conference rows. onBindViewHolder refills a holder on every bind. A conference row is built from
 * the item's timestamps, media type and state, plus the joinMode flag and, when that flag is
 * false, the meeting the SDK reports as current. Both setters end with notifyDataSetChanged, so
 * the whole list redraws after each change.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityUtil;
import unnamed.ExperienceChecker;
import unnamed.ConfMenuFactory;
import unnamed.ConfUiManager;
import unnamed.DateTimeUtils;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.StringResources;
import unnamed.ResourceIds3;
import unnamed.TitleItem;
import unnamed.AppContextUtils;

public class ConfListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = ConfListItemAdapter.class.getSimpleName();
    /**
     * When true, every row whose start day is not in the future offers a join button. When false,
     * only the row of the meeting currently reported by the SDK shows a back-to-conference button.
     */
    private boolean joinMode = true;
    /**
     * Adapter-owned list of TitleItem and ConfListItem entries; setConfList refills it in place
     * and never replaces the reference.
     */
    private List<Object> confList = new ArrayList<>();
    private OnConfItemClickListener listener;

    /**
     * Both callbacks receive the ConfListItem under the holder at the moment of the click: one for
     * a tap on the whole row, one for a tap on its join button.
     */
    public interface OnConfItemClickListener {
        void onConfItemClick(ConfListItem data);

        void onJoinClick(ConfListItem data);
    }

    public ConfListItemAdapter(OnConfItemClickListener listener) {
        this.listener = listener;
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(HwmconfResourceIds2.conf_list_item_title);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView startTimeView;
        TextView endTimeView;
        TextView endTimeSuperView;
        TextView subjectView;
        TextView chairmanView;
        ImageView mediaTypeView;
        TextView joinButton;
        TextView statusView;
        TextView cycleView;

        ContentViewHolder(View itemView) {
            super(itemView);
            startTimeView = itemView.findViewById(HwmconfResourceIds2.conf_start_time);
            endTimeView = itemView.findViewById(HwmconfResourceIds2.conf_end_time);
            endTimeSuperView = itemView.findViewById(HwmconfResourceIds2.conf_end_time_super);
            subjectView = itemView.findViewById(HwmconfResourceIds2.conf_item_conf_subject_text);
            chairmanView = itemView.findViewById(HwmconfResourceIds2.conf_item_chairman_text);
            mediaTypeView = itemView.findViewById(HwmconfResourceIds2.conf_item_media_type_img);
            joinButton = itemView.findViewById(HwmconfResourceIds2.conf_list_item_join_btn);
            statusView = itemView.findViewById(HwmconfResourceIds2.conf_item_conf_status);
            cycleView = itemView.findViewById(HwmconfResourceIds2.conf_item_cycle_conf);
        }
    }

    /**
     * Formats the start timestamp to minute precision and then keeps only the clock part, so a
     * value ending in 09:05 becomes 09:05. The date is dropped here and is conveyed only through
     * the +day marker.
     */
    private String formatStartTime(ConfListItem confListItem) {
        String startTime = DateTimeUtils.formatUnixTime(confListItem.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        startTime = DateTimeUtils.reformatDateString(startTime, "yyyy-MM-dd HH:mm",
                "HH:mm");

        return startTime;
    }

    /**
     * The start time is always plain HH:mm. When the offset is non-zero, the superscript shows the
     * plural resource hwmconf_plus_day with the offset as both count and argument, so an offset of
     * 2 picks the form for 2 and inserts 2. Otherwise the superscript becomes INVISIBLE rather
     * than GONE, which keeps its layout space so rows stay aligned. It is reset on every bind
     * because holders are reused.
     */
    private void bindTimeViews(ConfListItem confListItem, ContentViewHolder contentViewHolder) {
        final int dayOffset = getDayOffset(confListItem);
        String startTime = formatStartTime(confListItem);
        contentViewHolder.startTimeView.setText(startTime);
        if (dayOffset != 0) {
            String endTime = formatEndTime(confListItem);
            SpannableString span = new SpannableString(endTime);
            contentViewHolder.endTimeView.setText(span);

            contentViewHolder.endTimeSuperView.setVisibility(TextView.VISIBLE);
            contentViewHolder.endTimeSuperView.setText(AppContextUtils.getContext().getResources().
                    getQuantityString(StringResources.hwmconf_plus_day, dayOffset, dayOffset));
        } else {
            contentViewHolder.endTimeView.setText(formatEndTime(confListItem));
            contentViewHolder.endTimeSuperView.setVisibility(TextView.INVISIBLE);
        }
    }

    /**
     * Chooses the experience-meeting text only when the item is an experience conference and
     * ExperienceChecker.isCreator accepts it; every other case gets the recurring text. Only the
     * text is set here; visibility is decided in onBindViewHolder.
     */
    private void bindRecurringLabel(ConfListItem confListItem, ContentViewHolder contentViewHolder) {
        if (confListItem.getIsExperienceConf() && ExperienceChecker.isCreator(confListItem)) {
            contentViewHolder.cycleView.setText(HwmconfStringIds.hwmconf_experience_meeting);
        } else {
            contentViewHolder.cycleView.setText(HwmconfStringIds.hwmconf_recurring);
        }
    }

    /**
     * Both timestamps pass through the same minute-precision format and are parsed back, and
     * DateTimeUtils.daysBetween gives the difference. If either formatted string is empty the
     * result is 0, which bindTimeViews treats as a same-day meeting with no marker.
     */
    public int getDayOffset(ConfListItem confListItem) {
        String startTime = DateTimeUtils.formatUnixTime(confListItem.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        String endTime = DateTimeUtils.formatUnixTime(confListItem.getEndTimeStamp(), "yyyy-MM-dd HH:mm");

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return 0;
        }

        return DateTimeUtils.daysBetween(DateTimeUtils.parseDate(startTime, "yyyy-MM-dd HH:mm"),
                DateTimeUtils.parseDate(endTime, "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        if (confList == null) {
            return 0;
        }
        return confList.size();
    }

    // View type 1 is a conference row, 0 is a section title
    @Override
    public int getItemViewType(int position) {
        // A null entry, or one that is neither a ConfListItem nor a TitleItem, falls back to the
        // RecyclerView.Adapter default view type 0. It therefore gets a title holder, and
        // onBindViewHolder leaves that holder unfilled because the entry is not a TitleItem.
        if (confList == null || confList.get(position) == null) {
            return super.getItemViewType(position);
        }

        if (confList.get(position) instanceof ConfListItem) {
            return 1;
        } else if (confList.get(position) instanceof TitleItem) {
            return 0;
        }

        return super.getItemViewType(position);
    }

    public String formatEndTime(ConfListItem confListItem) {
        String endTime = DateTimeUtils.formatUnixTime(confListItem.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        endTime = DateTimeUtils.reformatDateString(endTime, "yyyy-MM-dd HH:mm",
                "HH:mm");

        return endTime;
    }

    /**
     * Video conferences take their icon from ConfMenuFactory, chosen by the webinar flag; every
     * other media type uses the audio icon.
     */
    public int getMediaIconRes(ConfListItem confListItem) {
        if (confListItem.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            return ConfMenuFactory.of(confListItem.getIsWebinar()).getIconRes();
        }
        return DrawableResources.hwmconf_type_audio_img;
    }

    /**
     * Redraws all rows because each row's join button depends on this flag.
     */
    public void setJoinMode(boolean mode) {
        joinMode = mode;
        notifyDataSetChanged();
    }

    /**
     * Clears the adapter's own list and copies the given entries into it, so later changes to the
     * caller's list are not seen until the next call. A null or empty argument leaves the list
     * empty. The resulting size is logged before the full redraw.
     */
    public void setConfList(List<?> items) {
        if (confList != null) {
            confList.clear();
        }

        if (items != null && items.size() > 0) {
            if (confList != null) {
                confList.addAll(items);
            }
        }
        ErrorLogHelper.logError(TAG,
                "updateConfList leave items.size " + confList.size());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (confList == null) {
            return;
        }

        // Both the holder type and the entry type are checked, and a mismatch binds nothing.
        Object item = confList.get(position);
        if (holder instanceof TitleViewHolder && item instanceof TitleItem) {
            TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
            TitleItem titleItem = (TitleItem)item;
            titleViewHolder.titleView.setText(titleItem.getTitle());
        } else if (holder instanceof ContentViewHolder && item instanceof ConfListItem) {
            ConfListItem confListItem = (ConfListItem)item;
            ContentViewHolder contentViewHolder = (ContentViewHolder)holder;

            bindTimeViews(confListItem, contentViewHolder);

            contentViewHolder.chairmanView.setText(confListItem.getScheduserName());
            AccessibilityUtil.setContentDescription(contentViewHolder.chairmanView,
                    confListItem.getScheduserName());

            contentViewHolder.mediaTypeView.setImageResource(getMediaIconRes(confListItem));

            contentViewHolder.subjectView.setText(confListItem.getConfSubject());
            AccessibilityUtil.setContentDescription(contentViewHolder.subjectView,
                    confListItem.getConfSubject());
            ConfUiManager.getTitleBinder().bind(contentViewHolder.subjectView);

            // Computed from the start time only. In join mode, a row whose start day lies in the
            // future hides its join button.
            final boolean isFutureConf = DateTimeUtils.isFutureDay(DateTimeUtils.formatUnixTime(confListItem.getStartTimeStamp(), "yyyy-MM-dd HH:mm"));

            contentViewHolder.statusView.setVisibility(View.GONE);

            // The cycle label is visible only for recurring conference types; its text is filled
            // by bindRecurringLabel at the end of this bind.
            contentViewHolder.cycleView.setVisibility(confListItem.getConferenceType() == ConferenceType.CONF_TYPE_CYCLE
                    ? View.VISIBLE : View.GONE);

            // Status text, colour and background follow the conference state: ongoing gets the
            // green style, and every other state gets the upcoming style.
            if (confListItem.getConfStateType() == ConfState.CONF_STATE_GOING) {
                contentViewHolder.statusView.setText(HwmconfStringIds.hwmconf_conf_status_ongoing);
                contentViewHolder.statusView.setTextColor(ContextCompat.getColor(AppContextUtils.getApplication(),
                        R.color.hwmconf_green_6e));
                contentViewHolder.statusView.setBackgroundResource(ResourceIds3.hwmconf_item_bg_conf_status_ongoing);
            } else {
                contentViewHolder.statusView.setText(HwmconfStringIds.hwmconf_conf_status_upcoming);
                contentViewHolder.statusView.setTextColor(ContextCompat.getColor(AppContextUtils.getApplication(),
                        R.color.hwmconf_color_bg_ffab00));
                contentViewHolder.statusView.setBackgroundResource(ResourceIds3.hwmconf_item_bg_conf_status_upcoming);
            }

            // In join mode the button shows the join text and is INVISIBLE for conferences
            // starting on a future day, VISIBLE otherwise.
            if (this.joinMode) {
                String key = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_text);
                contentViewHolder.joinButton.setText(key);
                contentViewHolder.joinButton.setVisibility(
                        isFutureConf ? TextView.INVISIBLE : TextView.VISIBLE);
            } else {
                // Outside join mode, the button appears only on the row whose conference ID equals
                // that of the meeting the SDK reports, and it then reads back-to-conference. With
                // no current meeting, every button is hidden. The item's conference ID must be
                // non-null, because equals is called on it.
                ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                final String confId = confListItem.getConfId();
                if (meetingInfo != null && confId.equals(meetingInfo.getConfId())) {
                    contentViewHolder.joinButton.setText(HwmconfStringIds.hwmconf_conf_back_to_conf);
                    contentViewHolder.joinButton.setVisibility(TextView.VISIBLE);
                } else {
                    contentViewHolder.joinButton.setVisibility(TextView.INVISIBLE);
                }
            }

            bindRecurringLabel(confListItem, contentViewHolder);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1, so the null return below is reached only for view
        // types this adapter never produces.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_list_title_item, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_list_content_item, parent, false);
            final ContentViewHolder holder = new ContentViewHolder(view);
            // Listeners are attached once per holder and look up the entry at click time through
            // getBindingAdapterPosition, so a recycled holder always reports its current row. When
            // the holder is unbound the position is NO_POSITION (-1), the list lookup throws, and
            // the catch logs a warning.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int pos = holder.getBindingAdapterPosition();
                        Object data = confList.get(pos);
                        if (listener != null && data instanceof ConfListItem) {
                            listener.onConfItemClick((ConfListItem)data);
                        }
                    } catch (Exception e) {
                        ErrorLogHelper.logWarning(TAG, "conf item end:" + e.toString());
                    }
                }
            });

            // Uses the same click-time lookup as the row listener but reports through onJoinClick.
            holder.joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int pos = holder.getBindingAdapterPosition();
                        Object data = confList.get(pos);
                        if (listener != null && data instanceof ConfListItem) {
                            listener.onJoinClick((ConfListItem)data);
                        }
                    } catch (Exception e) {
                        ErrorLogHelper.logWarning(TAG, "conf item end:" + e.toString());
                    }
                }
            });
            return holder;
        }
        return null;
    }
}
