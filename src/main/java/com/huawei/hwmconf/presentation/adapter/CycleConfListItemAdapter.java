/*
 * Shows the occurrences of one recurring conference as date rows, mixed with title rows, in a
 * RecyclerView. setConfInfo stores the parent ConfBaseInfo and builds the display list from its
 * sub-conference parameters through ConfListBuilder. onBindViewHolder reads both that list and the
 * stored ConfBaseInfo, so the info must be set before any sub-conference row is bound. Each row
 * looks up its index in the parent's sub-conference list; that index drives click reporting and
 * whether the status label shows. The status label's visibility in turn decides whether the +day
 * marker can appear.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.enums.ConfState;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.ConfListBuilder;
import unnamed.DateTimeUtils;
import unnamed.DateUtil;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.StringResources;
import unnamed.ResourceIds3;
import unnamed.TitleItem;

public class CycleConfListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Object> subConfList = new ArrayList<>();
    private OnSubConfClickListener listener;
    /**
     * Parent conference of the listed occurrences; it supplies the host password, webinar flag,
     * state and start time read during binding.
     */
    private ConfBaseInfo confInfo;

    /**
     * Receives the parent conference and the index of the tapped occurrence within its
     * sub-conference list, not the adapter position.
     */
    public interface OnSubConfClickListener {
        void onSubConfClick(ConfBaseInfo confInfo, int position);
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(HwmconfResourceIds2.conf_list_item_title);
        }
    }

    static class SubConfViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView weekView;
        TextView startTimeView;
        TextView endTimeView;
        TextView statusView;
        TextView dayPlusView;
        View subConfLayout;
        View subPageButton;

        SubConfViewHolder(View itemView) {
            super(itemView);
            subConfLayout = itemView.findViewById(HwmconfResourceIds2.sub_conf_layout);
            dateView = itemView.findViewById(HwmconfResourceIds2.sub_conf_date);
            weekView = itemView.findViewById(HwmconfResourceIds2.sub_conf_week);
            startTimeView = itemView.findViewById(HwmconfResourceIds2.sub_conf_start_time);
            endTimeView = itemView.findViewById(HwmconfResourceIds2.sub_conf_end_time);
            statusView = itemView.findViewById(HwmconfResourceIds2.sub_conf_status);
            dayPlusView = itemView.findViewById(HwmconfResourceIds2.sub_conf_day_plus);
            subPageButton = itemView.findViewById(HwmconfResourceIds2.sub_conf_sub_page_btn);
        }
    }

    public CycleConfListItemAdapter(OnSubConfClickListener listener) {
        this.listener = listener;
    }

    private String formatStartTime(SubCycleConfParam subConfParam) {
        String startTime = DateTimeUtils.formatUnixTime(subConfParam.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        startTime = DateTimeUtils.reformatDateString(startTime, "yyyy-MM-dd HH:mm",
                "HH:mm");

        return startTime;
    }

    /**
     * pos is the sub-conference index, not the adapter position. The text follows the parent
     * conference's state. The label becomes visible only for index 0, and only when the parent is
     * ongoing or its start day is not in the future; every other row gets INVISIBLE. The start
     * time checked is the parent's, not the row's, and visibility is set on every bind because
     * holders are reused.
     */
    private void bindStatusView(TextView statusView, int pos) {
        if (statusView == null || confInfo == null) {
            return;
        }

        String confStartTime = DateTimeUtils.formatUnixTime(confInfo.getStartTimeStamp(), "yyyy-MM-dd HH:mm");

        if (confInfo.getConfStateType() == ConfState.CONF_STATE_GOING) {
            statusView.setText(HwmconfStringIds.hwmconf_conf_status_ongoing);
        } else {
            statusView.setText(HwmconfStringIds.hwmconf_conf_status_upcoming);
        }
        if ((!DateTimeUtils.isFutureDay(confStartTime)
            || confInfo.getConfStateType() == ConfState.CONF_STATE_GOING) && pos == 0) {
            statusView.setVisibility(TextView.VISIBLE);

            if (confInfo.getConfStateType() == ConfState.CONF_STATE_GOING) {
                statusView.setTextColor(ContextCompat.getColor(AppContextUtils.getApplication(),
                        R.color.hwmconf_green_6e));
                statusView.setBackgroundResource(ResourceIds3.hwmconf_item_bg_conf_status_ongoing);
            } else {
                statusView.setTextColor(ContextCompat.getColor(AppContextUtils.getApplication(),
                        R.color.hwmconf_color_bg_ffab00));
                statusView.setBackgroundResource(ResourceIds3.hwmconf_item_bg_conf_status_upcoming);
            }
        } else {
            statusView.setVisibility(TextView.INVISIBLE);
        }
    }

    /**
     * Must run after bindStatusView, because it reads the status label's visibility. The +day text
     * is always set from the offset. It is shown only when the end falls on another day and the
     * status label is not visible, so a row with a visible or null status label never shows the
     * marker.
     */
    private void bindSubConfViews(SubCycleConfParam subConfParam, SubConfViewHolder viewHolder,
        TextView statusView) {
        final int dayOffset = getDayOffset(subConfParam);
        viewHolder.startTimeView.setText(formatStartTime(subConfParam));

        viewHolder.dayPlusView.setText(AppContextUtils.getContext().getResources()
                .getQuantityString(StringResources.hwmconf_plus_day, dayOffset, dayOffset));
        // The day offset is only shown while the status label is hidden
        if (dayOffset != 0
            && statusView != null && statusView.getVisibility() != TextView.VISIBLE) {
            String endTime = formatEndTime(subConfParam);
            SpannableString span = new SpannableString(endTime);
            viewHolder.endTimeView.setText(span);

            viewHolder.dayPlusView.setVisibility(TextView.VISIBLE);
        } else {
            viewHolder.endTimeView.setText(formatEndTime(subConfParam));
            viewHolder.dayPlusView.setVisibility(TextView.INVISIBLE);
        }
    }

    /**
     * Both timestamps are formatted to minutes, parsed back and passed to
     * DateTimeUtils.daysBetween; an empty formatted value yields 0.
     */
    public int getDayOffset(SubCycleConfParam subConfParam) {
        String startTime = DateTimeUtils.formatUnixTime(subConfParam.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        String endTime = DateTimeUtils.formatUnixTime(subConfParam.getEndTimeStamp(), "yyyy-MM-dd HH:mm");

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return 0;
        }

        return DateTimeUtils.daysBetween(DateTimeUtils.parseDate(startTime, "yyyy-MM-dd HH:mm"),
                DateTimeUtils.parseDate(endTime, "yyyy-MM-dd HH:mm"));
    }

    public String formatEndTime(SubCycleConfParam subConfParam) {
        String endTime = DateTimeUtils.formatUnixTime(subConfParam.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        endTime = DateTimeUtils.reformatDateString(endTime, "yyyy-MM-dd HH:mm",
                "HH:mm");

        return endTime;
    }

    @Override
    public int getItemCount() {
        if (subConfList == null) {
            return 0;
        }
        return subConfList.size();
    }

    // View type 1 is a sub-conference row, 0 is a section title
    @Override
    public int getItemViewType(int position) {
        // Null or unknown entries fall back to the default view type 0 and get a title holder,
        // which onBindViewHolder leaves unfilled.
        if (subConfList == null || subConfList.get(position) == null) {
            return super.getItemViewType(position);
        }

        if (subConfList.get(position) instanceof SubCycleConfParam) {
            return 1;
        } else if (subConfList.get(position) instanceof TitleItem) {
            return 0;
        }

        return super.getItemViewType(position);
    }

    /**
     * info must be non-null, because its sub-conference parameters are read at once. It is stored
     * before the list is rebuilt, so the binds triggered by the refresh see the new conference.
     */
    public void setConfInfo(ConfBaseInfo info) {
        confInfo = info;
        ConfListBuilder builder = new ConfListBuilder();
        List<Object> subConfList = builder.buildSubConfList(confInfo.getSubConfParam());
        setSubConfList(subConfList);
    }

    /**
     * Clears and refills the adapter's own list, so the caller's list is copied rather than kept.
     * Null or empty input leaves the list empty, and confInfo is not touched.
     */
    public void setSubConfList(List<Object> subConfList) {
        if (this.subConfList != null) {
            this.subConfList.clear();
        }

        if (subConfList != null && subConfList.size() > 0) {
            if (this.subConfList != null) {
                this.subConfList.addAll(subConfList);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (subConfList == null) {
            return;
        }

        Object item = subConfList.get(position);

        if (holder instanceof TitleViewHolder && item instanceof TitleItem) {
            TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
            TitleItem titleItem = (TitleItem)item;
            titleViewHolder.titleView.setText(titleItem.getTitle());

        } else if (holder instanceof SubConfViewHolder && item instanceof SubCycleConfParam) {
            SubCycleConfParam subConfParam = (SubCycleConfParam)item;
            SubConfViewHolder subConfViewHolder = (SubConfViewHolder)holder;

            // Searches the parent's sub-conference list by sub-conference ID, and -1 remains if no
            // ID matches. With title rows mixed in, this index differs from the adapter position:
            // the first occurrence after one title sits at position 1 but gets index 0.
            int index = -1;
            for (int i = 0; i < confInfo.getSubConfParam().size(); i++) {
                SubCycleConfParam subConfInfo = confInfo.getSubConfParam().get(i);
                if (subConfInfo.getSubConfID().equals(subConfParam.getSubConfID())) {
                    index = i;
                    break;
                }
            }

            // Rows are clickable only when the parent has a non-empty host password and is not a
            // webinar. The index is stored as the view's tag and read back at click time. The else
            // branch removes the listener and clickability because a recycled holder may still
            // carry them from an earlier row.
            if (!TextUtils.isEmpty(confInfo.getHostPwd()) && !confInfo.getIsWebinar()) {
                subConfViewHolder.subConfLayout.setBackgroundResource(ResourceIds3.hwmconf_background_five);
                subConfViewHolder.subConfLayout.setClickable(true);
                subConfViewHolder.subPageButton.setVisibility(View.VISIBLE);
                subConfViewHolder.subConfLayout.setTag(index);
                subConfViewHolder.subConfLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSubConfClick(confInfo, (int)v.getTag());
                        }
                    }
                });
            } else {
                subConfViewHolder.subConfLayout.setBackgroundResource(R.color.hwmconf_white);
                subConfViewHolder.subConfLayout.setClickable(false);
                subConfViewHolder.subPageButton.setVisibility(View.GONE);
                subConfViewHolder.subConfLayout.setOnClickListener(null);
            }

            // The date uses a format pattern taken from string resources, while the weekday is
            // derived from the minute-precision start string.
            String confStartTime = DateTimeUtils.formatUnixTime(subConfParam.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
            String date = DateTimeUtils.formatUnixTime(subConfParam.getStartTimeStamp(),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_date_format_six));
            String week = DateUtil.getWeekday(confStartTime);

            subConfViewHolder.dateView.setText(date);
            subConfViewHolder.weekView.setText(week);
            // The status label must be settled before bindSubConfViews checks its visibility.
            bindStatusView(subConfViewHolder.statusView, index);
            bindSubConfViews(subConfParam, subConfViewHolder, subConfViewHolder.statusView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No click listener is attached here; clicks are wired on each bind, because they depend
        // on the parent conference.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_list_cycle_conf_title_item, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hwmconf_list_cycle_conf_content_item, parent, false);
            return new SubConfViewHolder(view);
        }
        return null;
    }
}
