/*
 * Lists audio quality statistics in a RecyclerView. The constructor and updateData sort the
 * caller's list in place with AudioStatsComparator, so local entries come first, and keep that
 * same list as the data. Binding shows the header view only on the first row and the footer view
 * only on the last. An ExtendedAudioStatsInfo row hides all six text fields, while a normal row
 * shows direction, codec, bitrate, packet loss, delay and jitter.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.model.result.AudioStatsInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.HwmconfStringIds;
import unnamed.ExtendedAudioStatsInfo;
import unnamed.ViewIds;

public class QosAudioAdapter extends RecyclerView.Adapter<QosAudioAdapter.AudioViewHolder> {
    /**
     * Holds the caller's list object itself, sorted in place. It is never null after construction,
     * because it starts as an empty list and updateData ignores null.
     */
    private List infos;

    public QosAudioAdapter(List<AudioStatsInfo> statsList) {
        // Starts empty, so a null argument leaves an adapter with zero rows.
        this.infos = new ArrayList<AudioStatsInfo>();

        if (null == statsList) {
            return;
        }

        if (statsList.size() > 0) {
            // Collections.sort is stable, so within the local group and within the remote group
            // the original order is kept.
            Collections.sort(statsList, new AudioStatsComparator());
        }
        this.infos = statsList;
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hwmconf_qos_audio_item,
                parent, false);

        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder viewHolder, int position) {
        // Positions outside the list are ignored.
        if (position < 0 || position > infos.size() - 1) {
            return;
        }

        AudioStatsInfo info = (AudioStatsInfo) infos.get(position);

        // Header only on the first row and footer only on the last; a list of one row shows both.
        viewHolder.topLayoutView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        viewHolder.bottomView.setVisibility(position == infos.size() - 1 ? View.VISIBLE : View.GONE);

        // Extended rows hide the text fields and stop there. Normal rows must make them visible
        // again, because the holder may have been recycled from an extended row.
        if (info instanceof ExtendedAudioStatsInfo) {
            viewHolder.sendOrReceiveText.setVisibility(View.GONE);
            viewHolder.protocolText.setVisibility(View.GONE);
            viewHolder.bandwidthText.setVisibility(View.GONE);
            viewHolder.lostText.setVisibility(View.GONE);
            viewHolder.delayText.setVisibility(View.GONE);
            viewHolder.jitterText.setVisibility(View.GONE);
            return;
        } else {
            viewHolder.sendOrReceiveText.setVisibility(View.VISIBLE);
            viewHolder.protocolText.setVisibility(View.VISIBLE);
            viewHolder.bandwidthText.setVisibility(View.VISIBLE);
            viewHolder.lostText.setVisibility(View.VISIBLE);
            viewHolder.delayText.setVisibility(View.VISIBLE);
            viewHolder.jitterText.setVisibility(View.VISIBLE);
        }

        // Joining each value onto an empty string turns numbers into text; passing an int straight
        // to setText would be read as a string resource id.
        final String NULL = "";
        viewHolder.protocolText.setText(NULL + info.getCodecName());
        viewHolder.bandwidthText.setText(NULL + info.getBitRate());
        viewHolder.sendOrReceiveText
                .setText(info.getIsLocalData() ? HwmconfStringIds.hwmconf_qos_local_send : HwmconfStringIds.hwmconf_qos_local_recv);

        viewHolder.lostText.setText(NULL + info.getPacketLoss());
        viewHolder.delayText.setText(NULL + info.getDelay());
        viewHolder.jitterText.setText(NULL + info.getJitter());
    }

    /**
     * A null argument keeps the current data unchanged. The new list is sorted in place, so the
     * caller's list order changes too.
     */
    public void updateData(List<AudioStatsInfo> statsList) {
        if (null == statsList) {
            return;
        }

        this.infos = statsList;
        if (statsList.size() > 0) {
            Collections.sort(statsList, new AudioStatsComparator());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == infos ? 0 : infos.size();
    }

    class AudioViewHolder extends RecyclerView.ViewHolder {
        private View topLayoutView;
        private TextView sendOrReceiveText;
        private TextView protocolText;
        private TextView bandwidthText;
        private TextView lostText;
        private TextView delayText;
        private TextView jitterText;
        private View bottomView;

        AudioViewHolder(View view) {
            super(view);
            topLayoutView = view.findViewById(ViewIds.audio_signal_top_layout);
            sendOrReceiveText = view.findViewById(ViewIds.audio_send_or_receive);
            protocolText = view.findViewById(ViewIds.audio_protocol);
            bandwidthText = view.findViewById(ViewIds.audio_bandwidth);
            lostText = view.findViewById(ViewIds.audio_lost);
            delayText = view.findViewById(ViewIds.audio_delay);
            jitterText = view.findViewById(ViewIds.audio_jitter);
            bottomView = view.findViewById(ViewIds.audio_bottom);
        }
    }

    /**
     * Orders null entries last and local entries before remote ones, and treats all others as
     * equal. For example, [remote A, local B, remote C] sorts to [B, A, C].
     */
    public class AudioStatsComparator implements Comparator {
        public int compareLocalFirst(AudioStatsInfo info1, AudioStatsInfo info2) {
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
            // AudioStatsInfo.
            return compareLocalFirst((AudioStatsInfo) info1, (AudioStatsInfo) info2);
        }
    }
}
