/*
 * Lists video quality statistics in a RecyclerView, with the same in-place local-first sorting,
 * header and footer rules, and string conversion as the audio list. Each local sending row is
 * labelled with a running number taken from the shared field localSendCount. Before every bind,
 * onBindViewHolder sets that field from countLocalRowsBefore, and bindSendOrReceiveText then uses
 * it, so a row's number depends on its position and not on bind order. ExtendedVideoStatsInfo rows
 * show "--" for every metric.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.model.result.VideoStatsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.AttendeeNameFormatter;
import unnamed.ContentShareUtil;
import unnamed.ExtendedVideoStatsInfo;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

public class QosVideoAdapter extends RecyclerView.Adapter<QosVideoAdapter.VideoViewHolder> {
    /**
     * Holds the caller's list object, sorted in place by VideoStatsComparator; it starts as an
     * empty list and updateData ignores null.
     */
    private List infos;
    /**
     * Number for the next local sending label. It is set just before each bind, and
     * bindSendOrReceiveText uses it and then increments it.
     */
    private int localSendCount = 1;

    public QosVideoAdapter(Context context, List<VideoStatsInfo> info) {
        this.infos = new ArrayList<>();

        if (null == info) {
            return;
        }

        if (info.size() > 0) {
            // The stable sort keeps the relative order within the local rows and within the remote
            // rows, which fixes their send numbers.
            Collections.sort(info, new VideoStatsComparator());
        }
        this.infos = info;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_qos_video_item,
                parent, false);

        return new VideoViewHolder(view);
    }

    /**
     * Starts from the codec name and shows the AVC title string in place of "avc" when
     * ContentShareUtil.isAvcEnabled() is true. A local row replaces the whole text with the send
     * label plus its number, so the codec text appears only on received rows.
     */
    private void bindSendOrReceiveText(TextView view, VideoStatsInfo info) {
        String codecName = info.getCodecName();
        if (("avc".equals(codecName)) && ContentShareUtil.isAvcEnabled()) {
            codecName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_qos_avc_title);
        }

        if (info.getIsLocalData()) {
            codecName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_qos_local_send) + " " + localSendCount;
            localSendCount++;
        }

        view.setText(codecName);
        AccessibilityUtil.setContentDescription(view, codecName);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, int position) {
        // Positions outside the list are ignored.
        if (position < 0 || position > infos.size() - 1) {
            return;
        }

        VideoStatsInfo info = (VideoStatsInfo) infos.get(position);

        viewHolder.topLayoutView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.bottomView.setVisibility(position == infos.size() - 1 ? View.VISIBLE : View.GONE);

        if (info instanceof ExtendedVideoStatsInfo) {
            // An extended row shows the send label at position 0 and the receive label anywhere
            // else, with every metric set to "--". It returns before the counter is touched.
            viewHolder.sendOrReceiveText
                    .setText(position == 0 ? HwmconfStringIds.hwmconf_qos_local_send : HwmconfStringIds.hwmconf_qos_local_recv);
            viewHolder.protocolText.setText("--");
            viewHolder.bandwidthText.setText("--");
            viewHolder.resolutionText.setText("--");
            viewHolder.fpsText.setText("--");
            viewHolder.lostText.setText("--");
            viewHolder.delayText.setText("--");
            viewHolder.jitterText.setText("--");
            return;
        }

        // The counter is set from the local rows above this one, so a row bound on its own gets
        // the same number as in a full top-down bind.
        localSendCount = 1 + countLocalRowsBefore(position);

        // The empty-string join turns numeric values into text so setText does not read them as
        // resource ids.
        final String NULL = "";
        viewHolder.protocolText.setText(NULL + info.getCodecName());
        viewHolder.bandwidthText.setText(NULL + info.getBitRate());
        bindSendOrReceiveText(viewHolder.sendOrReceiveText, info);
        viewHolder.resolutionText.setText(NULL + info.getResolution());
        viewHolder.fpsText.setText(NULL + info.getFrameRate());
        viewHolder.lostText.setText(NULL + info.getPacketLoss());
        viewHolder.delayText.setText(NULL + info.getDelay());
        viewHolder.jitterText.setText(NULL + info.getJitter());
    }

    /**
     * Counts the rows before the given position that are local and not extended, scanning from the
     * top each time. For example, in [local, local, remote], position 1 counts 1, so that row is
     * labelled with send number 2.
     */
    private int countLocalRowsBefore(int position) {
        int count = 0;
        for (int i = 0; i < position; i++) {
            Object item = infos.get(i);
            if (item instanceof VideoStatsInfo && !(item instanceof ExtendedVideoStatsInfo)
                    && ((VideoStatsInfo) item).getIsLocalData()) {
                count++;
            }
        }
        return count;
    }

    /**
     * A null argument keeps the current data. The new list is sorted in place and then every row
     * is rebound.
     */
    public void updateData(List<VideoStatsInfo> statsList) {
        if (null == statsList) {
            return;
        }

        this.infos = statsList;
        if (statsList.size() > 0) {
            Collections.sort(infos, new VideoStatsComparator());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == infos ? 0 : infos.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        private View topLayoutView;
        private TextView sendOrReceiveText;
        private TextView protocolText;
        private TextView bandwidthText;
        private TextView resolutionText;
        private TextView fpsText;
        private TextView lostText;
        private TextView delayText;
        private TextView jitterText;
        private View bottomView;

        VideoViewHolder(View view) {
            super(view);
            topLayoutView = view.findViewById(ViewIds.video_signal_top_layout);
            sendOrReceiveText = view.findViewById(ViewIds.video_send_or_receive);
            protocolText = view.findViewById(ViewIds.video_protocol);
            bandwidthText = view.findViewById(ViewIds.video_bandwidth);
            resolutionText = view.findViewById(ViewIds.video_resolution);
            fpsText = view.findViewById(ViewIds.video_fps);
            lostText = view.findViewById(ViewIds.video_lost);
            delayText = view.findViewById(ViewIds.video_delay);
            jitterText = view.findViewById(ViewIds.video_jitter);
            bottomView = view.findViewById(ViewIds.video_bottom);
        }
    }

    /**
     * Orders null entries last and local entries before remote ones, and treats all others as
     * equal; combined with the stable sort, this sets the order in which send numbers are
     * assigned.
     */
    public class VideoStatsComparator implements Comparator {
        public int compareLocalFirst(VideoStatsInfo info1, VideoStatsInfo info2) {
            if (null == info1 && null == info2) {
                return 0;
            }

            if (null == info1) {
                return 1;
            }

            if (null == info2) {
                return -1;
            }

            boolean local1 = info1.getIsLocalData();
            boolean local2 = info2.getIsLocalData();

            if (local1 && !local2) {
                return -1;
            }

            if (local2 && !local1) {
                return 1;
            }

            return 0;
        }

        @Override
        public int compare(Object info1, Object info2) {
            // The casts throw ClassCastException if the list holds anything other than
            // VideoStatsInfo.
            return compareLocalFirst((VideoStatsInfo) info1, (VideoStatsInfo) info2);
        }
    }
}
