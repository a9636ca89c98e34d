/*
 * Shows past conferences in a RecyclerView whose rows come from one mixed list: conference
 * entries, date-header entries, and a single tip row. The tip row is not stored in the list; it is
 * always appended after the last stored entry. getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree on three view-type constants to pick the row type, inflate the layout and
 * fill it. Row clicks, and clicks on the tip text, are passed to an optional ItemActionListener
 * set by the hosting screen.
 */
package com.huawei.cloudlink.historyconf;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.HistoryConfInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.DateTimeUtils;
import unnamed.DateUtil;
import unnamed.LanguageUtil;

import unnamed.StringHelper;

public class HistoryConfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_CONF = 0;

    private static final int ITEM_TYPE_TIP = 1;

    private static final int ITEM_TYPE_DATE = 2;

    /**
     * Mixed row data. A HistoryConfInfo becomes a conference row. Any other object becomes a date
     * row, but it only gets text if it is a String. The list is replaced only by setHistoryConfs.
     */
    private final List<Object> historyItems = new ArrayList<>();

    /**
     * May stay null; every click path checks it before calling, so clicks then do nothing.
     */
    private ItemActionListener listener;

    /**
     * Callbacks for the two user actions: a tap on the tip row and a tap on a conference row.
     */
    public interface ItemActionListener {
        void onCopyUrlRequested();

        void onConfClick(HistoryConfInfo info);
    }

    static class ConfItemHolder extends RecyclerView.ViewHolder {
        ImageView mediaTypeImage;

        TextView subjectText;

        TextView startTimeText;

        public ConfItemHolder(@NonNull View itemView) {
            super(itemView);
            mediaTypeImage = itemView.findViewById(R.id.media_type_img);
            subjectText = itemView.findViewById(R.id.subject_text);
            startTimeText = itemView.findViewById(R.id.start_time_text);
        }
    }

    /**
     * The inflated tip layout's root view must itself be a TextView, because the constructor casts
     * itemView directly.
     */
    static class TipItemHolder extends RecyclerView.ViewHolder {
        TextView tipText;

        public TipItemHolder(@NonNull View itemView) {
            super(itemView);
            tipText = (TextView) itemView;
        }
    }

    /**
     * As with the tip row, the date layout's root view must be a TextView for the cast to succeed.
     */
    static class DateItemHolder extends RecyclerView.ViewHolder {
        TextView dateText;

        public DateItemHolder(@NonNull View itemView) {
            super(itemView);
            dateText = (TextView) itemView;
        }
    }

    public void setItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * 设置历史会议列表
     *
     * @param historyConfInfos 历史会议列表
     */
    public void setHistoryConfs(List<HistoryConfInfo> historyConfInfos) {
        // A null or empty input returns before clearing, so rows already shown stay in place; this
        // method cannot empty the list.
        if (historyConfInfos == null || historyConfInfos.isEmpty()) {
            return;
        }

        historyItems.clear();
        historyItems.addAll(historyConfInfos);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class made by onCreateViewHolder, so each branch receives the
        // view type chosen in getItemViewType.
        if (holder instanceof ConfItemHolder) {
            bindConfItem((ConfItemHolder) holder, position);
        } else if (holder instanceof TipItemHolder) {
            bindTipItem((TipItemHolder) holder);
        } else if (holder instanceof DateItemHolder) {
            bindDateItem((DateItemHolder) holder, position);
        }
    }

    /**
     * The clicked view is not used; only the conference info is forwarded.
     */
    private void onItemClick(HistoryConfInfo info, View v) {
        if (listener != null) {
            listener.onConfClick(info);
        }
    }

    private void bindTipItem(TipItemHolder holder) {
        String tip = AppContextUtils.getContext()
            .getString(R.string.hwmconf_history_meeting_tip_one);
        String mp = AppContextUtils.getContext()
            .getString(R.string.hwmconf_history_meeting_management_platform);
        // The tip string is a format pattern whose placeholder receives the management-platform
        // label, so the label's position depends on the translation.
        String text = String.format(tip, mp);
        // The first occurrence of the label marks where the color and click spans start and end.
        int start = text.indexOf(mp);
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        sp.setSpan(new ForegroundColorSpan(
                AppContextUtils.getContext().getColor(R.color.hwmconf_color_blue)), start,
            start + mp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A clickable span is needed so LinkMovementMethod treats the label as a link. Its own
        // click does nothing; the copy action comes from the TextView click listener set below.
        ClickableSpan cs = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };
        sp.setSpan(cs, start, start + mp.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the spans would be drawn but would not receive touches.
        holder.tipText.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tipText.setText(sp);
        // A transparent highlight stops the link from flashing a colored background when it is
        // pressed.
        holder.tipText.setHighlightColor(
            AppContextUtils.getContext().getColor(R.color.hwmconf_transparent));
        // Any tap on the tip row, inside or outside the label, asks the listener to copy the
        // platform URL.
        holder.tipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopyUrlRequested();
                }
            }
        });
    }

    private void bindConfItem(ConfItemHolder holder, int position) {
        Object item = historyItems.get(position);

        // A position whose entry is not a conference info is left unbound instead of failing the
        // cast.
        if (!(item instanceof HistoryConfInfo)) {
            return;
        }

        final HistoryConfInfo info = (HistoryConfInfo) item;

        // 展示会议媒体类型
        if (ConfMediaType.enumOf(info.getMediaType())
            == ConfMediaType.CONF_MEDIA_VIDEO) {
            // Any media type other than video, including one enumOf cannot map, shows the audio
            // icon.
            holder.mediaTypeImage.setImageResource(R.drawable.hwmconf_history_conf_video);
        } else {
            holder.mediaTypeImage.setImageResource(R.drawable.hwmconf_history_conf_audio);
        }

        holder.subjectText.setText(info.getSubject());

        String startTime = info.getStartTime();

        // The start time arrives as a string of epoch milliseconds. It is parsed to a long so
        // java.util.Date can build the instant.
        Date date = new Date(StringHelper.parseLong(startTime));

        // 获取字母月日
        String dateShow =
            LanguageUtil
                .isSelectedChinese(AppContextUtils.getContext())
                ? DateUtil.getDisplayDate(date)
                : DateUtil.getMonthDay(date) + " " + DateUtil.getWeekday(date);

        // For example, a non-Chinese UI shows the month and day, then the weekday, then "14:05",
        // each separated by a space.
        String timeShow = DateTimeUtils.formatDateWithPattern(date, "HH:mm");
        String showTime = dateShow + " " + timeShow;
        holder.startTimeText.setText(showTime);
        // The click listener is reset on every bind because holders are reused for different
        // positions.
        holder.itemView.setOnClickListener(v -> onItemClick(info, v));
    }

    private void bindDateItem(DateItemHolder holder, int position) {
        Object item = historyItems.get(position);
        if (!(item instanceof String)) {
            return;
        }

        String date = (String) item;
        holder.dateText.setText(date);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than conference or date falls through to the tip layout.
        if (viewType == ITEM_TYPE_CONF) {
            return new ConfItemHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.hwmconf_history_conf_item, parent, false));
        }
        if (viewType == ITEM_TYPE_DATE) {
            return new DateItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hwmconf_history_conf_date_item, parent, false));
        }
        return new TipItemHolder(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.hwmconf_history_conf_tip_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the tip. For example, 3 stored entries give a count of 4, and
        // an empty list gives 0, so no tip row is shown.
        return historyItems.isEmpty() ? 0 : historyItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list are conference or date rows. The extra last position (size,
        // e.g. 3 for 3 entries) is the tip row.
        if (position < historyItems.size()) {
            if (historyItems.get(position) instanceof HistoryConfInfo) {
                return ITEM_TYPE_CONF;
            } else {
                return ITEM_TYPE_DATE;
            }
        }
        return ITEM_TYPE_TIP;
    }
}
