/*
 * Shows a meeting list that mixes section title rows (TitleItem) with meeting rows (ConfListItem)
 * in a RecyclerView. setData swaps in the backing list, getItemViewType sorts each entry into type
 * 0 (title) or type 1 (meeting), and onCreateViewHolder and onBindViewHolder build and fill the
 * matching holder. A meeting row shows its start and end clock times, a "+N day" mark when it ends
 * on a later day, the chairman, the subject, a video or audio icon, and a join button. The shared
 * flag fixedTimeMode is changed by updateStartJoinConfState and decides whether rows offer a join
 * button or mark the meeting now in progress. Taps on a row and on its join button both reach the
 * host through onItemClick.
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

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.ConfUiManager;
import unnamed.DateTimeUtils;
import unnamed.DateUtil;
import unnamed.DrawableResourceIds;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.StringResources;
import unnamed.TitleItem;

/**
 * car 会议列表展示控制类
 *
 */
public class HiCarConfListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Log tag for the warnings written when a click cannot be resolved to a list entry.
     */
    private static final String TAG = HiCarConfListItemAdapter.class.getSimpleName();

    /**
     * Callbacks supplied by the host; inside this adapter, taps on a row and on its join button
     * are both reported through onItemClick.
     */
    public interface ConfItemListener {
        void onItemClick(ConfListItem confListItem);

        void onItemLongClick(ConfListItem confListItem);

        void onStateChanged(int state);
    }

    /**
     * Holder for a section header row; its only view is the title text.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        TitleViewHolder(View view) {
            super(view);
            titleText = view.findViewById(HwmconfResourceIds2.conf_list_item_title);
        }
    }

    /**
     * Caches the views of a meeting row so each bind can reuse them without repeating
     * findViewById.
     */
    class ConfViewHolder extends RecyclerView.ViewHolder {
        TextView startTimeText;
        TextView endTimeText;
        TextView endTimeSuperText;
        TextView chairmanText;
        TextView subjectText;
        ImageView mediaTypeImage;
        TextView joinButton;

        ConfViewHolder(View view) {
            super(view);
            startTimeText = view.findViewById(HwmconfResourceIds2.conf_start_time);
            endTimeText = view.findViewById(HwmconfResourceIds2.conf_end_time);
            mediaTypeImage = view.findViewById(HwmconfResourceIds2.conf_item_media_type_img);
            joinButton = view.findViewById(HwmconfResourceIds2.conf_list_item_join_btn);
            endTimeSuperText = view.findViewById(HwmconfResourceIds2.conf_end_time_super);
            subjectText = view.findViewById(HwmconfResourceIds2.conf_item_conf_subject_text);
            chairmanText = view.findViewById(HwmconfResourceIds2.conf_item_chairman_text);
        }
    }

    /**
     * Raw list that holds ConfListItem and TitleItem entries in display order; setData stores the
     * caller's reference directly and may set it to null, which getItemCount treats as empty.
     */
    private List confList = new ArrayList<>();

    /**
     * True while the join buttons are offered; false once a join has started, when only the
     * current meeting's row shows a disabled "in meeting" label.
     */
    private boolean fixedTimeMode = true;

    private final ConfItemListener listener;

    public HiCarConfListItemAdapter(ConfItemListener itemListener) {
        super();
        listener = itemListener;
    }

    /**
     * Every row may change, so a full refresh follows rather than a ranged notify.
     */
    public void setData(List items) {
        confList = items;
        notifyDataSetChanged();
    }

    /**
     * Once a join has started, the rows show which meeting is on instead of their join buttons.
     */
    public void updateStartJoinConfState(boolean startJoinConfSuc) {
        // The flag is inverted: a successful start (true) turns fixedTimeMode off. The full
        // refresh rebinds every visible row so all buttons switch mode at once.
        fixedTimeMode = !startJoinConfSuc;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks for no positions and the get calls
        // below are not reached.
        return null == confList ? 0 : confList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For a null list or a null entry the base implementation returns 0, the title type;
        // binding then leaves the title text unset because the entry is not a TitleItem.
        if (null == confList
                || null == confList.get(position)) {
            return super.getItemViewType(position);
        }

        // These type codes must match the ones onCreateViewHolder checks: 1 for meetings, 0 for
        // titles.
        if (confList.get(position) instanceof ConfListItem) {
            return 1;
        } else if (confList.get(position) instanceof TitleItem) {
            return 0;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (0 == viewType) {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_hicar_list_title_item,
                    parent, false);
            return new TitleViewHolder(view);
        }

        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_hicar_conf_list_content_item,
                    parent, false);

            ConfViewHolder holder = new ConfViewHolder(view);
            // Listeners are set once per holder, but holders are recycled for other rows, so the
            // position is read when the tap happens. A stale position such as NO_POSITION (-1)
            // makes get throw, and the exception is logged instead of crashing.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the clicked item; an invalid position is logged.
                    try {
                        listener.onItemClick((ConfListItem) confList.get(holder.getBindingAdapterPosition()));
                    } catch (Exception ex) {
                        ErrorLogHelper.logWarning(TAG, "conf item end:" + ex.toString());
                    }
                }
            });

            // The join button reports the same onItemClick as a tap on the whole row.
            holder.joinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onItemClick((ConfListItem) confList.get(holder.getBindingAdapterPosition()));
                    } catch (Exception ex) {
                        ErrorLogHelper.logWarning(TAG, "conf item end:" + ex.toString());
                    }
                }
            });

            return holder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the field once, so a concurrent setData cannot swap the list between the null
        // check and get.
        List list = this.confList;
        if (null == list) {
            return;
        }
        Object item = list.get(position);
        if (holder instanceof TitleViewHolder) {
            if (item instanceof TitleItem) {
                TitleViewHolder _holder = (TitleViewHolder) holder;
                _holder.titleText.setText(((TitleItem) item).getTitle());
            }
        } else if (holder instanceof ConfViewHolder && item instanceof ConfListItem) {
            ConfViewHolder _holder = (ConfViewHolder) holder;
            ConfListItem confItem = (ConfListItem) item;

            // Number of days between the start date and the end date. For example, a meeting from
            // 23:30 to 00:30 the next day gives 1, so the end time "00:30" gets a "+1 day" mark
            // from the plural resource.
            int diff = getDayDiff(confItem);
            // The chairman label is a format string filled with the scheduler's name.
            String chairManStr = String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chairman),
                    confItem.getScheduserName());

            _holder.startTimeText.setText(formatStartTime(confItem));
            if (diff != 0) {
                String endTimeStr = formatEndTime(confItem);
                SpannableString builder = new SpannableString(endTimeStr);
                _holder.endTimeText.setText(builder);

                _holder.endTimeSuperText.setVisibility(View.VISIBLE);
                _holder.endTimeSuperText.setText(AppContextUtils.getContext().getResources()
                        .getQuantityString(StringResources.hwmconf_plus_day, diff, diff));
            } else {
                _holder.endTimeText.setText(formatEndTime(confItem));
                // INVISIBLE keeps the space of the day mark, so rows with and without it lay out
                // the same width.
                _holder.endTimeSuperText.setVisibility(View.INVISIBLE);
            }

            _holder.chairmanText.setText(chairManStr);
            _holder.subjectText.setText(confItem.getConfSubject());
            AccessibilityUtil.setContentDescription(_holder.subjectText, confItem.getConfSubject());
            ConfUiManager.getInstance();
            ConfUiManager.getTitleBinder().bind(_holder.subjectText);
            // Video meetings get the video icon; every other media type gets the audio icon.
            int mediaId = (ConfMediaType.CONF_MEDIA_VIDEO == confItem.getMediaType()) ?
                    DrawableResourceIds.hwmconf_hicar_list_video_conf : DrawableResourceIds.hwmconf_hicar_list_audio_conf;
            _holder.mediaTypeImage.setImageResource(mediaId);

            // Text, colour and enabled state are all reset here because a recycled holder may
            // still carry the disabled "in meeting" look from the other mode.
            if (fixedTimeMode) {
                _holder.joinButton.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_conference_fixed));
                _holder.joinButton.setTextColor(AppContextUtils.getApplication().getResources().getColor(
                        R.color.hwmconf_white));
                _holder.joinButton.setEnabled(true);

                // The start time is formatted to a date string and passed to isFutureDay; the join
                // button is shown only when that check is false, so meetings on a later day show
                // no button.
                boolean isFutureDay = DateTimeUtils.isFutureDay(DateTimeUtils.formatUnixTime(confItem.getStartTimeStamp(), "yyyy-MM-dd HH:mm"));
                int visibility = !isFutureDay ? View.VISIBLE : View.GONE;
                _holder.joinButton.setVisibility(visibility);
            } else {
                // While a join is under way, only the row whose conference id matches the SDK's
                // current meeting keeps a button. That button is a disabled "in meeting" label,
                // and every other row hides its button.
                ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                String confId = confItem.getConfId();
                if (null == meetingInfo
                        || !confId.equals(meetingInfo.getConfId())) {
                    _holder.joinButton.setVisibility(View.GONE);
                    return;
                }

                _holder.joinButton.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_is_on_meeting));
                _holder.joinButton.setEnabled(false);
                _holder.joinButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Formats the Unix start time to "yyyy-MM-dd HH:mm" and then reformats it to "HH:mm", so only
     * the clock time is shown; for example 09:05 on any day gives "09:05".
     */
    private String formatStartTime(ConfListItem item) {
        String dateSt = DateTimeUtils.formatUnixTime(item.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        return DateTimeUtils.reformatDateString(dateSt, "yyyy-MM-dd HH:mm", "HH:mm");
    }

    /**
     * Works the same way as formatStartTime but uses the end timestamp.
     */
    public String formatEndTime(ConfListItem item) {
        String dateSt = DateTimeUtils.formatUnixTime(item.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        return DateTimeUtils.reformatDateString(dateSt, "yyyy-MM-dd HH:mm", "HH:mm");
    }

    /**
     * Both timestamps are formatted to minute precision and parsed back before daysBetween
     * compares them. If either string comes out empty, 0 is returned, which hides the "+N day"
     * mark.
     */
    public int getDayDiff(ConfListItem item) {
        String startTimeSt = DateTimeUtils.formatUnixTime(item.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        String endTimeSt = DateTimeUtils.formatUnixTime(item.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        if (TextUtils.isEmpty(startTimeSt)
                || TextUtils.isEmpty(endTimeSt)) {
            return 0;
        }

        int diff = DateTimeUtils.daysBetween(DateTimeUtils.parseDate(startTimeSt, "yyyy-MM-dd HH:mm"),
                DateTimeUtils.parseDate(endTimeSt, "yyyy-MM-dd HH:mm"));
        return diff;
    }
}
