/*
 * Provides the overlay shown while the local screen is shared, with a status tip, an audio-share
 * toggle and a stop-share button. The layout is inflated into this FrameLayout once at
 * construction. While attached, it listens to AudioShareHelper status changes and to EventBus
 * events, and posts ShareMaskVisibleEvent true or false on attach and detach. The audio label and
 * icon follow isAudioEnabled, which combines the float-window audio-share flag, whether a share is
 * active, and the meeting type with the mic state. A language change refreshes all texts after a
 * 500 ms delay on the main thread.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContextUtils;
import unnamed.AudioShareHelper;
import unnamed.ClickThrottle;
import unnamed.HwmconfStringIds;
import unnamed.DrawableResources;
import unnamed.EndProjectionEvent;
import unnamed.ErrorLogHelper;
import unnamed.FloatWindowManager;
import unnamed.LanguageChangeEvent;
import unnamed.ShareMaskVisibleEvent;
import unnamed.UtReporter;
import unnamed.ViewIds;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ScreenShareMaskView extends FrameLayout {
    private static final String TAG = "ScreenShareMaskView";
    private TextView statusTipView;
    private RelativeLayout audioContainer;
    private ImageView audioIcon;
    private TextView audioText;
    /**
     * Held in a field so the very same listener instance is added in onAttachedToWindow and
     * removed in onDetachedFromWindow.
     */
    private final AudioShareHelper.AudioShareStatusListener audioStateListener = this::onMicStateChanged;
    private RelativeLayout stopShareContainer;
    private TextView shareText;

    public ScreenShareMaskView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ScreenShareMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScreenShareMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void updateAudioContainerVisibility() {
        if (audioContainer != null) {
            MeetingInfo conf = NativeSDK.getConfStateApi().getMeetingInfo();
            // RTC meetings always hide the audio toggle. Other meeting types, including a null
            // meeting info, show it only on API 29 or later.
            if (conf != null && NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.RTC) {
                audioContainer.setVisibility(View.GONE);
            } else {
                // 29 is the API level of Android Q, the same cut-off updateAudioButton uses
                // through Build.VERSION_CODES.Q.
                int androidQVersion = 29;
                audioContainer.setVisibility(Build.VERSION.SDK_INT >= androidQVersion ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below find them.
        inflater.inflate(R.layout.hwmconf_screen_share_mask, this, true);

        statusTipView = findViewById(ViewIds.screen_share__status_tip);
        audioContainer = findViewById(ViewIds.hwmconf_inmeeting_share_audio);
        // Both click handlers are static and act only through singletons, so they hold no
        // reference to this view.
        audioContainer.setOnClickListener(ScreenShareMaskView::onAudioButtonClick);
        audioText = findViewById(ViewIds.hwmconf_screen_share_audio);
        audioIcon = findViewById(ViewIds.share_audio_icon);
        stopShareContainer = findViewById(ViewIds.hwmconf_inmeeting_share_screen_stop);
        stopShareContainer.setOnClickListener(ScreenShareMaskView::onStopShareClick);
        shareText = findViewById(ViewIds.hwmconf_screen_share);

        updateAudioContainerVisibility();
    }

    /**
     * Example: in an MCU meeting with the mic muted this is false even while sharing. In a non-MCU
     * meeting with a muted mic it is true as long as audio share is enabled and a share is active.
     */
    private boolean isAudioEnabled(boolean micMuted) {
        return FloatWindowManager.getInstance().isEnableAudioShare() &&
            !(isMcuMeeting() && micMuted) && ScreenShareManager.getInstance().isSharing();
    }

    private boolean isMcuMeeting() {
        return NativeSDK.getConfStateApi().getMeetingInfo() != null &&
                NativeSDK.getConfStateApi().getMeetingInfo().getConfServerType() == ConfServerType.MCU;
    }

    private boolean isMicMuted() {
        // getMicState reports true when the mic is on, hence the negation.
        return !NativeSDK.getDeviceMgrApi().getMicState();
    }

    private static void onAudioButtonClick(View view) {
        ErrorLogHelper.logDebug(TAG, " click audio btn ");
        AudioShareHelper.getInstance().onAudioShareClicked();
    }

    private static void onStopShareClick(View view) {
        // Returns early while ClickThrottle.isThrottledWithin(1000) reports true, so repeated taps
        // in that window do not call stopShare again.
        if (ClickThrottle.isThrottledWithin(1000)) {
            return;
        }
        ErrorLogHelper.logDebug(TAG, " click stop btn ");
        // Stops only when the SDK says a share is in progress. EndProjectionEvent is posted
        // sticky, and only when ConfUIConfig marks screen share active, so subscribers registering
        // later still receive it.
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            NativeSDK.getConfShareApi().stopShare();
            if (ConfUIConfig.getInstance().isScreenShareActive()) {
                EventBus.getDefault().postSticky(new EndProjectionEvent());
            }
        }
    }

    private void onMicStateChanged(boolean enabled) {
        // The audio button is rebuilt from the mic state read fresh from the SDK.
        updateAudioButton(isMicMuted());
    }

    private void refreshTexts(Integer integer) {
        if (statusTipView != null) {
            // Both fixed texts are re-read from the application context so they pick up the newly
            // applied language.
            statusTipView.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_share_cloudlink_to_wechat_message));
        }

        if (shareText != null) {
            shareText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_screen_share_fixed));
        }

        if (audioText != null) {
            audioText.setText(AppContextUtils.getContext().getString(isAudioEnabled(isMicMuted()) ?
                    HwmconfStringIds.hwmconf_share_voice_open : HwmconfStringIds.hwmconf_share_voice_close));
        }
    }

    /**
     * Sticky subscription: on register, the last LanguageChangeEvent posted is delivered at once,
     * so texts are refreshed on every attach as well.
     */
    @SuppressLint("CheckResult")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLanguageChangeEvent(LanguageChangeEvent eb) {
        // The single emission is delayed 500 ms on UtReporter's sub-thread scheduler and delivered
        // on the main thread, where the TextViews may be touched. Errors are only logged.
        Observable.just(1)
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshTexts, ScreenShareMaskView::onLanguageEventError);
    }

    private static void onLanguageEventError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " subscriberLanguageChangeEvent error : " + throwable);
    }

    private void updateAudioButton(boolean micMuted) {
        // Below Android Q nothing is updated, matching the audio container being hidden there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }

        if (audioText != null) {
            audioText.setText(AppContextUtils.getContext().getString(isAudioEnabled(micMuted) ?
                    HwmconfStringIds.hwmconf_share_voice_open : HwmconfStringIds.hwmconf_share_voice_close));
        }

        if (audioIcon != null) {
            // isAudioEnabled is evaluated again here, so text and icon could disagree only if
            // sharing state changes between the two calls.
            audioIcon.setImageResource(isAudioEnabled(micMuted) ?
                    DrawableResources.hwmconf_share_audio_icon_selected : DrawableResources.hwmconf_share_audio_icon_normal);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The button is brought up to date before the listener is added, so it is correct even if
        // no status change arrives.
        updateAudioButton(isMicMuted());
        AudioShareHelper.getInstance().addStatusListener(audioStateListener);
        // Must stay paired with unregister in onDetachedFromWindow; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new ShareMaskVisibleEvent(true));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudioShareHelper.getInstance().removeStatusListener(audioStateListener);
        EventBus.getDefault().unregister(this);
        // Posted after unregistering, so this view does not receive its own visibility event.
        EventBus.getDefault().post(new ShareMaskVisibleEvent(false));
    }

}
