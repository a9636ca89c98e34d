/*
 * Drives the title, position and data of a meeting page view for a live webinar. Updates come from
 * three sources: the native conference-state callback for audience share changes, the main-window
 * listener of LiveWebinarManager, and sticky EventBus events for toolbar state and loading.
 * onCreateView registers all three and then applies the cached live URL as the current main
 * window. onDestroyView unregisters them, so the two calls must be paired. initLiveView separately
 * starts LiveWebinarManager and attaches its web view to the given container.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.LiveWebinarShareInfo;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveWebinarPresenter {

    /**
     * May be null. Every use checks it first and skips the view update when it is.
     */
    private MeetingPageView liveWebinarView;
    /**
     * Last share name shown as the title. It falls back to the localized device string whenever
     * the source name is empty.
     */
    private String shareName = "";

    /**
     * Held in a final field so that removeConfStateNotifyCallback receives the same instance that
     * was added.
     */
    private final ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {

        @Override
        public void onShareStateForLiveWebinarAudience(LiveWebinarShareInfo liveWebinarShareInfo) {
            LiveWebinarPresenter.this.onAudienceShareStateChanged(liveWebinarShareInfo);
        }
    };

    public LiveWebinarPresenter(MeetingPageView meetingPageView) {
        this.liveWebinarView = meetingPageView;
    }

    /**
     * Only a transition into sharing updates the title. When sharing stops, shareName and the
     * title are left unchanged.
     */
    private void onAudienceShareStateChanged(LiveWebinarShareInfo liveWebinarShareInfo) {
        if (liveWebinarShareInfo == null) {
            ErrorLogHelper.logWarning("LiveWebinarPresenter", "onShareStateForLiveWebinarAudience, audienceShareInfo is null");
            return;
        }
        if (liveWebinarShareInfo.getIsInSharing()) {
            this.shareName = liveWebinarShareInfo.getShareName();
            if (TextUtils.isEmpty(this.shareName)) {
                this.shareName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device);
            }
            MeetingPageView meetingPageView = this.liveWebinarView;
            if (meetingPageView != null) {
                meetingPageView.setTitle(this.shareName);
            }
        }
    }

    // The share title is only visible while aux live content is being shared
    private void onMainWindowChanged(String mainWindow) {
        // Only "auxLive" can show the title. Then setPosition(0) is used while the cached share
        // info reports sharing, and setPosition(8) is used otherwise, including for any other
        // window value.
        if (this.liveWebinarView == null) {
            ErrorLogHelper.logWarning("LiveWebinarPresenter", "liveWebinarFragmentView is null");
        } else if ("auxLive".equals(mainWindow)) {
            // Reads from LiveWebinarCache rather than from a callback argument, so the cached
            // share info must already be current.
            this.shareName = LiveWebinarCache.getInstance().getShareInfo().getShareName();
            if (TextUtils.isEmpty(this.shareName)) {
                this.shareName = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_device);
            }
            if (LiveWebinarCache.getInstance().getShareInfo().getIsInSharing()) {
                this.liveWebinarView.setTitle(this.shareName);
                this.liveWebinarView.setPosition(0);
                return;
            }
            this.liveWebinarView.setPosition(8);
        } else {
            this.liveWebinarView.setPosition(8);
        }
    }

    /**
     * Starts the manager before attaching the web view and resetting the touch and float-window
     * flags. Small-window mode is notified only while sharing, with a value that reflects whether
     * ConfUIConfig is initialized.
     */
    public void initLiveView(ViewGroup viewGroup) {
        LiveWebinarManager.getInstance().start();
        LiveWebinarManager.getInstance().attachWebView(viewGroup);
        LiveWebinarManager.getInstance().setIgnoreTouchEvent(false);
        LiveWebinarManager.getInstance().notifyFloatWindowMode(false);
        if (LiveWebinarCache.getInstance().getShareInfo().getIsInSharing()) {
            LiveWebinarManager.getInstance().notifySmallWindowMode(ConfUIConfig.getInstance().isInitialized());
        }
    }

    public void onCreate(Bundle bundle) {
        ErrorLogHelper.logError("LiveWebinarPresenter", " onCreate ");
    }

    public void onDestroy() {
        ErrorLogHelper.logError("LiveWebinarPresenter", " onDestroy ");
    }

    private void onToolbarState(StateFlags toolbarState) {
        MeetingPageView meetingPageView = this.liveWebinarView;
        if (meetingPageView == null || toolbarState == null) {
            return;
        }
        meetingPageView.setData(toolbarState);
    }

    /**
     * Sticky, so registering delivers the last posted StateFlags at once on the main thread. A
     * null state is ignored by onToolbarState.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberToolbarState(StateFlags toolbarState) {
        onToolbarState(toolbarState);
    }

    /**
     * Only LOADING_START calls onStop2. Every other value, including null, calls onStart2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLiveWebinarLoadingEvent(LoadingState loadingState) {
        MeetingPageView meetingPageView = this.liveWebinarView;
        if (meetingPageView == null) {
            return;
        }
        if (loadingState == LoadingState.LOADING_START) {
            meetingPageView.onStop2();
        } else {
            meetingPageView.onStart2();
        }
    }

    /**
     * Listeners are registered before the cached live URL is applied. This ensures a main-window
     * change that arrives later is not missed.
     */
    public void onCreateView() {
        ErrorLogHelper.logError("LiveWebinarPresenter", " onCreateView ");
        registerListeners();
        onMainWindowChanged(LiveWebinarCache.getInstance().getLiveUrl());
    }

    public void onDestroyView() {
        unregisterListeners();
    }

    /**
     * Registers with EventBus, so this object must have been unregistered before, or EventBus
     * rejects a second registration.
     */
    private void registerListeners() {
        EventBus.getDefault().register(this);
        LiveWebinarManager.getInstance().setMainWindowListener(str -> onMainWindowChanged(str));
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(this.confStateNotifyCallback);
    }

    private void unregisterListeners() {
        EventBus.getDefault().unregister(this);
        // Clearing the listener stops main-window updates from reaching this presenter after its
        // view is destroyed.
        LiveWebinarManager.getInstance().setMainWindowListener(null);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(this.confStateNotifyCallback);
    }
}
