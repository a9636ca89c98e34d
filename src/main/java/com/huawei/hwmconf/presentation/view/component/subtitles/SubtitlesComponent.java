/*
 * Shows live meeting subtitles as either a listening placeholder or a scrolling list of entries
 * read from SubtitlesManager's store. While the view is attached to a window, it registers a
 * listener with SubtitlesManager. A notification that arrives before the manager's two-second flag
 * is set schedules hideRunnable 2000 ms later, which sets that flag and swaps the placeholder for
 * the list; once the flag is set, notifications show the list at once. Each notification also
 * reloads the adapter from the store. Taps on the list, the container or the placeholder all end
 * in the one SubtitlesComponentListener, and the container's width and this view's bottom margin
 * follow orientation and call state.
 */
package com.huawei.hwmconf.presentation.view.component.subtitles;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.MainThreadHandler;
import unnamed.StateFlags;
import unnamed.TranslationResult;
import unnamed.TranslationResult2;
import unnamed.ViewIds;

/**
 * 实时字幕业务展示层
 */
public class SubtitlesComponent extends LinearLayout {

    private static final String LOG_TAG = "SubtitlesComponent";

    private RelativeLayout subtitleContainer; // 字幕容器
    private View listeningLayout; // 倾听
    private RecyclerView subtitleList;
    private Context context;
    private SubtitlesComponentListener listener;

    /**
     * Every constructor ends in initViews, so the children, adapter and listeners exist whichever
     * way the view is built.
     */
    public SubtitlesComponent(Context context) {
        super(context);
        initViews(context);
    }

    public SubtitlesComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SubtitlesComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SubtitlesComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private static final int SHOW_DELAYED_MILLISECONDS = 2000;

    /**
     * Run from the main-thread handler after the delay; cancelled when subtitles are turned off.
     */
    private final Runnable hideRunnable = () -> onShowRequest();

    private void notifyClick() {
        if (listener != null) {
            listener.onSubtitlesClick();
        }
    }

    public interface SubtitlesComponentListener {
        void onSubtitlesClick();
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.hwmconf_subtitle_component_layout, this, true);

        subtitleContainer = findViewById(ViewIds.conf_subtitle_container);
        listeningLayout = findViewById(ViewIds.conf_subtitle_listening_layout);
        subtitleList = findViewById(ViewIds.conf_subtitle_list);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) manager).setOrientation(RecyclerView.VERTICAL);
        subtitleList.setLayoutManager(manager);
        this.context = context;
        // A tap on the list (an UP that ends no scroll) is passed on as one click on the container,
        // so it reaches the same listener callback. The list still gets every event, so it scrolls.
        subtitleList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && subtitleList.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING) {
                    subtitleContainer.performClick();
                }
                return false;
            }
        });
        subtitleContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorLogHelper.logDebug(LOG_TAG, "SubtitlesComponent mRootView click, goRouteSubtitlesRecordActivity");
                notifyClick();
            }
        });
        listeningLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorLogHelper.logDebug(LOG_TAG, "SubtitlesComponent mSubtitlesListeningContainer click, goRouteSubtitlesRecordActivity");
                notifyClick();

            }
        });
        setupAdapter(context);
        // View.post defers the first width calculation until the view is attached and the queued
        // message runs.
        this.post(() -> {
            applyConfiguration();
        });
    }

    private SubtitlesListAdapter adapter;

    /**
     * A view built while the store already has entries and the two-second delay has already passed
     * shows the list at once instead of the placeholder. The items are copied into a new adapter;
     * a null store list leaves it empty.
     */
    private void setupAdapter(Context context) {
        List<TranslationResult2> items = SubtitlesManager.getInstance().getSubtitleStoreItems();
        if (items != null && !items.isEmpty() && SubtitlesManager.getInstance().hasDelayedTwoSeconds()) {
            showSubtitleList();
        }
        adapter = new SubtitlesListAdapter(context);
        subtitleList.setAdapter(adapter);
        adapter.updateItems(items);
    }

    private void applyConfiguration() {
        // 获取当前屏幕配置
        Configuration config = getResources().getConfiguration();
        onConfigurationChanged(config);
    }

    /**
     * Marks the delay as elapsed in the SubtitlesManager singleton, so later notifications and new
     * instances skip the wait.
     */
    private void onShowRequest() {
        SubtitlesManager.getInstance().setHasDelayedTwoSeconds(true);
        showSubtitleList();
    }

    /**
     * Any orientation other than landscape, including undefined, uses the portrait resource. Only
     * the passed params are changed; the caller must apply them with setLayoutParams.
     */
    private void applyBottomMargin(int orientation,
                                   FrameLayout.LayoutParams layoutParams,
                                   @DimenRes int landscapeResId,
                                   @DimenRes int portraitResId) {
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        int resId = isLandscape ? landscapeResId : portraitResId;
        layoutParams.bottomMargin = getResources().getDimensionPixelSize(resId);
    }

    private void showSubtitleList() {
        if (listeningLayout != null) {
            listeningLayout.setVisibility(View.GONE);
        }
        if (subtitleList != null) {
            subtitleList.setVisibility(View.VISIBLE);
        }
    }

    private void showListening() {
        if (listeningLayout != null) {
            listeningLayout.setVisibility(View.VISIBLE);
        }
        if (subtitleList != null) {
            subtitleList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while the view is attached, so a detached view receives
        // no notifications. The same final listener instance is removed on detach.
        SubtitlesManager.getInstance().addListener(configListener);
    }

    private final SubtitlesManager.SubtitleListener configListener = new SubtitlesManager.SubtitleListener() {
        @Override
        public void onSubtitleEnabledChanged(boolean isSubtitleEnabled) {
            // Turning subtitles off drops a pending show and clears the flag, so after
            // re-enabling, the list again waits 2000 ms after the next notification.
            if (!isSubtitleEnabled) {
                MainThreadHandler.getInstance().getHandler().removeCallbacks(hideRunnable);
                SubtitlesManager.getInstance().setHasDelayedTwoSeconds(false);
            }
        }

        @Override
        public void onSubtitleRecord(TranslationResult result) {
        }

        @Override
        public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle rti) {
            // The notification's contents are not read beyond this null check; the entries come
            // from the store instead.
            if (rti == null) {
                return;
            }
            if (SubtitlesManager.getInstance().hasDelayedTwoSeconds()) {
                showSubtitleList();
            } else {
                // Every notification that arrives before the flag is set posts another delayed
                // run; each run only sets the flag and shows the list.
                MainThreadHandler.getInstance().postDelayed(hideRunnable, SHOW_DELAYED_MILLISECONDS);
            }
            // 更新字幕
            if (adapter != null) {
                // The whole store list is reloaded, and the adapter redraws every row.
                List<TranslationResult2> items = SubtitlesManager.getInstance().getSubtitleStoreItems();
                adapter.updateItems(items);
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ErrorLogHelper.logDebug(LOG_TAG, "onConfigurationChanged:" + newConfig.orientation);
        // Landscape uses a fixed width from hwmconf_dp_358; portrait fills the device's real
        // screen width less hwmconf_dp_16. For example, a 1080 px screen with that dimension at 48
        // px gives a width of 1032 px.
        boolean isLandscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        int screenWidth = DisplayUtils.getRealSizeWidth(AppContextUtils.getContext());

        ViewGroup.LayoutParams layoutParams = subtitleContainer.getLayoutParams();
        if (isLandscape) {
            layoutParams.width = this.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_358);
        } else {
            layoutParams.width = screenWidth - this.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_16);
        }
        subtitleContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        SubtitlesManager.getInstance().removeListener(configListener);
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // Any non-visible state returns to the placeholder, but the two-second flag stays set, so
        // the next notification shows the list straight away.
        super.onVisibilityChanged(changedView, visibility);
        if (visibility != View.VISIBLE) {
            showListening();
        }
    }

    /**
     * The layout params must be FrameLayout.LayoutParams, so this view must sit inside a
     * FrameLayout and already have params. More than one attendee in total, counting video plus
     * audio, counts as multi-view, and missing size info counts as single; only the portrait
     * margins depend on this. For example, video on, audio on and three attendees gives
     * hwmconf_dp_104 in portrait and hwmconf_dp_88 in landscape, while video and audio off gives
     * hwmconf_dp_8 in landscape.
     */
    public void updateMargins(StateFlags stateFlags, int orientation) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        boolean isMultiVision = attendeeSizeInfo != null && (attendeeSizeInfo.getVideoAttendeeSize()
                + attendeeSizeInfo.getAudioAttendeeSize()) > 1;
        if (stateFlags.isVideoOn()) {
            int portraitResId = isMultiVision ? stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_104 : R.dimen.hwmconf_dp_74
                    : stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_88 : R.dimen.hwmconf_dp_58;
            int landscapeResId = stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_88 : R.dimen.hwmconf_dp_58;
            applyBottomMargin(orientation, layoutParams, landscapeResId, portraitResId);
        } else {
            int portraitResId = isMultiVision ? stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_60 : R.dimen.hwmconf_dp_30
                    : stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_38 : R.dimen.hwmconf_dp_8;
            int landscapeResId = stateFlags.isAudioOn() ? R.dimen.hwmconf_dp_38 : R.dimen.hwmconf_dp_8;
            applyBottomMargin(orientation, layoutParams, landscapeResId, portraitResId);
        }
        setLayoutParams(layoutParams);
    }

    /**
     * Stores the single callback for taps; a later call replaces it, and null stops notifications.
     */
    public void setSubtitlesView(SubtitlesComponentListener listener) {
        this.listener = listener;
    }
}
