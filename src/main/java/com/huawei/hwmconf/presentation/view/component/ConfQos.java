/*
 * Shows call quality statistics in a scrollable panel: per-stream video and audio rows in two
 * RecyclerViews, a transport-mode line, and a send/receive block for data-conference sharing. The
 * panel starts with both lists and the data block hidden. Each becomes visible the first time
 * statistics arrive through postStreamInfo or postQosInfo. Both entry points queue their list and
 * data-block work on audioList's message queue through View.post. postStreamInfo updates the
 * transport mode directly on the calling thread. Layout width and maximum height follow the screen
 * orientation, and the scroll helpers put right-to-left layouts at the horizontal end.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmcommonui.ui.view.MaxHeightScrollView;
import com.huawei.hwmconf.presentation.adapter.QosAudioAdapter;
import com.huawei.hwmconf.presentation.adapter.QosVideoAdapter;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AudioStatsInfo;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.VideoStatsInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewIds;
import unnamed.HwmconfStringIds;
import unnamed.ExtendedVideoStatsInfo;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.AppContextProvider;
import unnamed.ExtendedAudioStatsInfo;
import unnamed.DataConfStreamStats;
import unnamed.MeetingUiHelper;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;

/**
 * Acts as its own click listener; the only handled click is the close button.
 */
public class ConfQos extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "ConfQos";
    private MaxHeightScrollView vScrollView;
    private HorizontalScrollView hScrollView;
    private RecyclerView videoList;
    private RecyclerView audioList;
    private QosVideoAdapter videoAdapter;
    private QosAudioAdapter audioAdapter;
    /**
     * Receives the close click; clearListener nulls it so later clicks do nothing.
     */
    ConfQosListener listener;
    private View toolbarSignal;
    private View transModeLayout;
    private TextView transModeDes;
    private View confDataQos;
    private TextView dataSignalTitle;
    private View sendSignalLayout;
    private TextView sendProtocol;
    private TextView sendBandwidth;
    private TextView sendResolution;
    private TextView sendFps;
    private TextView sendPacketLoss;
    private TextView sendDelay;
    private TextView sendJitter;
    private View recvSignalLayout;
    private TextView recvName;
    private TextView recvProtocol;
    private TextView recvBandwidth;
    private TextView recvResolution;
    private TextView recvFps;
    private TextView recvPacketLoss;
    private TextView recvDelay;
    private TextView recvJitter;
    View rootView;
    LinearLayout closeSignalBtn;

    public interface ConfQosListener {
        void onCloseClick();
    }

    public ConfQos(Context context) {
        super(context);
        initView(context);
    }

    public ConfQos(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfQos(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfQos(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates without attaching and adds the root by hand, so the following lookups search the
     * inflated tree.
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.hwmconf_qos_layout, this, false);
        addView(rootView);
        closeSignalBtn = findViewById(ViewIds.close_signal_btn);
        closeSignalBtn.setOnClickListener(this);
        hScrollView = findViewById(ViewIds.conf_qos_h_scrollview);
        vScrollView = findViewById(ViewIds.conf_qos_v_scrollview);

        toolbarSignal = findViewById(ViewIds.toolbar_conf_signal);
        videoList = findViewById(ViewIds.video_list);
        audioList = findViewById(ViewIds.audio_list);
        // Both lists need a layout manager before an adapter is attached in updateAdapters, or
        // RecyclerView would not lay out rows.
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        audioList.setLayoutManager(new LinearLayoutManager(getContext()));
        initDataQosViews();
        initTransModeViews();

        // Applies the current orientation once at creation; later changes rely on callers invoking
        // updateLayoutByOrientation.
        updateLayoutByOrientation(getResources().getConfiguration().orientation);
        // Lists and data block stay hidden until the first statistics arrive.
        setViewVisibility(videoList, GONE);
        setViewVisibility(audioList, GONE);
        setViewVisibility(confDataQos, GONE);
    }

    private void refreshQosInfo(DataConfStreamStats dataConfStreamStats) {
        updateQosInfo(dataConfStreamStats);
    }

    /**
     * Fills one side of the data-sharing block with live values and puts "--" placeholders in the
     * other side, depending on whether this client is sharing.
     */
    private void updateQosInfo(DataConfStreamStats dataQosInfo) {
        // Null statistics hide the whole data block rather than showing stale numbers.
        if (dataQosInfo == null) {
            setViewVisibility(confDataQos, GONE);
            return;
        }
        // Aux data conferences get a different section title from the default aux quality title.
        String auxPresentation = DataConfSDK.getPrivateDataConfApi().isAuxDataConf() ?
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_aux_demonstration_quality) :
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_qos_aux_quality);
        if (dataSignalTitle != null) {
            dataSignalTitle.setText(auxPresentation);
        }
        setViewVisibility(confDataQos, VISIBLE);
        // While sharing, the stats describe the local send stream, so the send rows show real
        // values; the receive side is hidden for aux data conferences.
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            setViewVisibility(sendSignalLayout, VISIBLE);
            setViewVisibility(recvSignalLayout, DataConfSDK.getPrivateDataConfApi().isAuxDataConf() ? GONE : VISIBLE);
            recvProtocol.setText("--");
            recvBandwidth.setText("--");
            recvFps.setText("--");
            recvResolution.setText("--");
            recvPacketLoss.setText("--");
            recvDelay.setText("--");
            recvJitter.setText("--");

            sendProtocol.setText(dataQosInfo.getCodecVersionDesc());
            // Byte rate, packet loss and delays are numbers turned into text; for example, a
            // packet loss of 2 becomes "2%" and an RTT of 40 becomes "40 ms".
            sendBandwidth.setText(dataQosInfo.getByteRate() + "");
            sendResolution.setText(dataQosInfo.getResolution());
            sendFps.setText(dataQosInfo.getFrameRate());
            sendPacketLoss.setText(dataQosInfo.getPacketLoss() + "%");
            sendDelay.setText(dataQosInfo.getRtt() + " ms");
            sendJitter.setText(dataQosInfo.getJitter() + " ms");

        } else {
            // When not sharing, the stats describe the received stream; the send side is hidden
            // for aux data conferences, otherwise it shows placeholders.
            setViewVisibility(sendSignalLayout, DataConfSDK.getPrivateDataConfApi().isAuxDataConf() ? GONE : VISIBLE);
            setViewVisibility(recvSignalLayout, VISIBLE);
            sendProtocol.setText("--");
            sendBandwidth.setText("--");
            sendResolution.setText("--");
            sendFps.setText("--");
            sendPacketLoss.setText("--");
            sendDelay.setText("--");
            sendJitter.setText("--");

            // An empty stats id falls back to the local-receive label as the stream name.
            recvName.setText(TextUtils.isEmpty(dataQosInfo.getStatsId())
                    ? AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_qos_local_recv) :
                    dataQosInfo.getStatsId());
            recvProtocol.setText(dataQosInfo.getCodecVersionDesc());
            recvBandwidth.setText(dataQosInfo.getByteRate() + "");
            recvResolution.setText(dataQosInfo.getResolution());
            recvFps.setText(dataQosInfo.getFrameRate());
            recvPacketLoss.setText(dataQosInfo.getPacketLoss() + "%");
            recvDelay.setText(dataQosInfo.getRtt() + " ms");
            recvJitter.setText(dataQosInfo.getJitter() + " ms");
        }
    }

    /**
     * Caches the data-sharing views; updateQosInfo writes to these TextViews without null checks,
     * so the layout must contain them.
     */
    private void initDataQosViews() {
        confDataQos = findViewById(ViewIds.conf_data_qos);
        dataSignalTitle = findViewById(ViewIds.data_signal_title);
        sendSignalLayout = findViewById(ViewIds.data_local_send_signal_layout);
        sendProtocol = findViewById(ViewIds.data_local_send_protocol);
        sendBandwidth = findViewById(ViewIds.data_local_send_bandwidth);
        sendResolution = findViewById(ViewIds.data_local_send_resolution);
        sendFps = findViewById(ViewIds.data_local_send_fps);
        sendPacketLoss = findViewById(ViewIds.data_local_send_packet_loss);
        sendDelay = findViewById(ViewIds.data_local_send_delay);
        sendJitter = findViewById(ViewIds.data_local_send_jitter);
        recvSignalLayout = findViewById(ViewIds.data_local_recv_signal_layout);
        recvName = findViewById(ViewIds.data_local_recv_name);
        recvProtocol = findViewById(ViewIds.data_local_recv_protocol);
        recvBandwidth = findViewById(ViewIds.data_local_recv_bandwidth);
        recvResolution = findViewById(ViewIds.data_local_recv_resolution);
        recvFps = findViewById(ViewIds.data_local_recv_fps);
        recvPacketLoss = findViewById(ViewIds.data_local_recv_packet_loss);
        recvDelay = findViewById(ViewIds.data_local_recv_delay);
        recvJitter = findViewById(ViewIds.data_local_recv_jitter);
    }

    private void initTransModeViews() {
        transModeLayout = findViewById(ViewIds.trans_mode);
        transModeDes = findViewById(ViewIds.trans_mode_des);
    }

    public void clearListener() {
        this.listener = null;
    }

    /**
     * Runs on the UI thread through the post in postStreamInfo; creates each adapter on first use
     * and afterwards only swaps its data.
     */
    private void updateAdapters(List<VideoStatsInfo> confVideoStreamInfoModels,
                                List<AudioStatsInfo> confAudioStreamInfoModels) {
        // The video list is shown only when the conference setting check passes, while the audio
        // list is always shown.
        if (MeetingUiHelper.checkWithConfSetting(AppContextProvider.isVideoConf())) {
            setViewVisibility(videoList, VISIBLE);
        }
        setViewVisibility(audioList, VISIBLE);
        // 更新 VideoAdapter
        if (videoAdapter == null) {
            videoAdapter = new QosVideoAdapter(getContext(), confVideoStreamInfoModels);
            if (videoList != null) {
                videoList.setAdapter(videoAdapter);
            }
        } else {
            videoAdapter.updateData(confVideoStreamInfoModels);
        }
        if (audioAdapter == null) {
            audioAdapter = new QosAudioAdapter(confAudioStreamInfoModels);
            if (audioList != null) {
                audioList.setAdapter(audioAdapter);
            }
        } else {
            audioAdapter.updateData(confAudioStreamInfoModels);
        }
        // An empty or null audio list is replaced by one default ExtendedAudioStatsInfo row, so
        // the audio table always shows a row.
        if (confAudioStreamInfoModels == null || confAudioStreamInfoModels.size() == 0) {
            ErrorLogHelper.logError(TAG, "confAudioStreamInfoModels is null");
            List<AudioStatsInfo> list = new ArrayList<>();
            list.add(new ExtendedAudioStatsInfo());
            audioAdapter.updateData(list);
        }

        // For video-media meetings, an empty video list is replaced by two default rows; for other
        // media types it stays empty.
        ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isVideoMediaType = baseInfo != null && baseInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        if ((confVideoStreamInfoModels == null || confVideoStreamInfoModels.size() == 0) && isVideoMediaType) {
            ErrorLogHelper.logError(TAG, "confVideoStreamInfoModels is null");
            List<VideoStatsInfo> list = new ArrayList<>();
            list.add(new ExtendedVideoStatsInfo());
            list.add(new ExtendedVideoStatsInfo());
            videoAdapter.updateData(list);
        }
    }

    /**
     * Landscape uses a 600dp-resource width and a 261dp maximum height, and portrait uses 342dp
     * and 374dp; any other orientation value changes nothing.
     */
    public void updateLayoutByOrientation(int orientation) {
        if (getResources() == null) {
            return;
        }

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int toolbarSignalPx = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_600);
            if (toolbarSignal != null) {
                ViewGroup.LayoutParams params = toolbarSignal.getLayoutParams();
                params.width = toolbarSignalPx;
                toolbarSignal.setLayoutParams(params);
            }
            if (vScrollView != null) {
                vScrollView.setMaxHeight(DensityUtil.dpToPx(261.0F));
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            int toolbarSignalPx = getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_342);
            if (toolbarSignal != null) {
                ViewGroup.LayoutParams params = toolbarSignal.getLayoutParams();
                params.width = toolbarSignalPx;
                toolbarSignal.setLayoutParams(params);
            }
            if (vScrollView != null) {
                vScrollView.setMaxHeight(DensityUtil.dpToPx(374.0F));
            }
        }
    }

    /**
     * In left-to-right layouts both scroll views return to the top-left origin; right-to-left
     * layouts scroll to the horizontal end instead.
     */
    public void resetScroll() {
        if (DisplayUtils.isRtlLayout(AppContextUtils.getApplication())) {
            scrollToEnd();
        } else {
            if (vScrollView != null) {
                vScrollView.scrollTo(0, 0);
            }
            if (hScrollView != null) {
                hScrollView.scrollTo(0, 0);
            }
        }
    }

    /**
     * Resets vertical scroll to the top and moves the horizontal view fully right, the starting
     * edge in right-to-left layouts.
     */
    private void scrollToEnd() {
        if (vScrollView != null) {
            vScrollView.scrollTo(0, 0);
        }
        if (hScrollView != null) {
            hScrollView.fullScroll(View.FOCUS_RIGHT);
        }
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.close_signal_btn) {
            if (listener != null) {
                listener.onCloseClick();
            }
        }
    }

    /**
     * The first audio entry's mode wins; the first video entry is used only when there is no audio
     * entry.
     */
    private void updateTransMode(List<AudioStatsInfo> confAudioStreamInfoModels,
                                 List<VideoStatsInfo> confVideoStreamInfoModels) {
        String mode = null;
        if (confAudioStreamInfoModels != null && !confAudioStreamInfoModels.isEmpty()) {
            mode = confAudioStreamInfoModels.get(0).getTransMode();
        } else if (confVideoStreamInfoModels != null && !confVideoStreamInfoModels.isEmpty()) {
            mode = confVideoStreamInfoModels.get(0).getTransMode();
        }
        // With no mode from either list the line is hidden and a fatal-level log is written;
        // transModeLayout and transModeDes are used without null checks.
        if (TextUtils.isEmpty(mode)) {
            ErrorLogHelper.logFatal(TAG, " confStream transMode is null!");
            transModeLayout.setVisibility(GONE);
        } else {
            transModeDes.setText(mode);
            transModeLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * List rebuilding is deferred to the UI queue, but the transport-mode line is updated right
     * away on the caller's thread.
     */
    public void postStreamInfo(List<VideoStatsInfo> confVideoStreamInfoModels,
                               List<AudioStatsInfo> confAudioStreamInfoModels) {
        audioList.post(() -> updateAdapters(confVideoStreamInfoModels, confAudioStreamInfoModels));
        updateTransMode(confAudioStreamInfoModels, confVideoStreamInfoModels);
    }

    /**
     * Deferred through audioList.post, like the list updates, so data-block refreshes run in the
     * order they were posted.
     */
    public void postQosInfo(DataConfStreamStats dataConfStreamStats) {
        audioList.post(() -> refreshQosInfo(dataConfStreamStats));
    }

    public void setListener(ConfQosListener listener) {
        this.listener = listener;
    }

    /**
     * Only acts in right-to-left layouts; the Handler binds to the calling thread's Looper, and
     * the 100 ms delay runs scrollToEnd after the current layout pass.
     */
    public void setRTLInitialPos() {
        if (DisplayUtils.isRtlLayout(AppContextUtils.getApplication())) {
            new Handler().postDelayed(this::scrollToEnd, 100);
        }
    }
}
