/*
 * Shows an in-meeting toolbar with mic, camera, audio-route and leave buttons, and forwards their
 * clicks to a ConfToolbarListener. initViews inflates the layout and sets this view as the click
 * listener of all four buttons. A click passes through the tracing aspect before dispatchClick
 * picks the callback by view id. Showing the toolbar arms a five-second auto-hide timer on the
 * view's message queue, and hiding cancels that timer. Both paths report the new state to the
 * listener. The public setters copy call state (mute, camera, audio route, enabled flags) onto the
 * buttons.
 */
package com.huawei.hwmconf.presentation.hicar;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ResourceIds3;
import unnamed.ViewIds2;
import unnamed.HwmconfStringIds;
import base.app.kit.trace.aspect.TraceAspect;

import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarListener;
import com.huawei.hwmsdk.SDK;
import com.huawei.hwmsdk.enums.AudioRouteType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ErrorLogHelper;

public class HiCarConfToolbar extends FrameLayout implements View.OnClickListener{
    private static final String TAG = HiCarConfToolbar.class.getSimpleName();
    private ImageView micButton;
    private ImageView cameraButton;
    private ImageView speakerButton;
    private View leaveButton;
    private TextView audioRouteText;

    private ConfToolbarListener listener;
    private Context context;

    /**
     * Starts true because the view is visible when created, so the first toggleToolbar call hides
     * it. It records the last setToolbarVisible request only, so calling show() or hide() directly
     * leaves it unchanged.
     */
    private boolean toolbarShown = true;


    public HiCarConfToolbar(Context context) {
        super(context);
        initViews(context);
    }

    public HiCarConfToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HiCarConfToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Keeps the context for showToolbar's finishing check. Inflating with attachToRoot true adds
     * the layout's views as children of this FrameLayout, which is why findViewById on this view
     * finds them.
     */
    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.hwmconf_hicar_conf_toolbar_layout, this, true);
        micButton = this.findViewById(ViewIds2.conf_menu_mic);
        cameraButton = this.findViewById(ViewIds2.conf_menu_camera);
        speakerButton = this.findViewById(ViewIds2.conf_menu_audio_router);
        leaveButton = this.findViewById(ViewIds2.conf_menu_leave);
        audioRouteText = this.findViewById(ViewIds2.conf_menu_audio_router_text);

        micButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        leaveButton.setOnClickListener(this);
    }

    /**
     * Posted by scheduleAutoHide. When it runs, it goes through setToolbarVisible(false), so the
     * listener is also told about automatic hides.
     */
    Runnable autoHideRunnable = () -> setToolbarVisible(false);

    /**
     * The timer is rescheduled or cancelled first, then the flag and visibility change, then the
     * listener is notified. The listener gets the requested value even when nothing changed, so
     * calling hideToolbar twice notifies twice.
     */
    private void setToolbarVisible(boolean visible) {
        if (visible) {
            scheduleAutoHide();
            toolbarShown = true;
            show();
        } else {
            cancelAutoHide();
            toolbarShown = false;
            hide();
        }
        if (listener != null) {
            listener.onToolbarVisibleChanged(visible);
        }
    }

    /**
     * Cancelling first keeps at most one hide pending. If the toolbar is shown at 0 s and again at
     * 3 s, it hides at 8 s, not at 5 s. The delay is in milliseconds.
     */
    private void scheduleAutoHide() {
        cancelAutoHide();
        postDelayed(autoHideRunnable, 5000);
    }

    private void cancelAutoHide() {
        removeCallbacks(autoHideRunnable);
    }

    /**
     * mute true shows the mic-off icon, and the content description gives accessibility services
     * matching text.
     */
    public void setMicMuted(boolean mute) {
        if (micButton != null) {
            micButton.setImageResource(mute ? ResourceIds3.hwmconf_hicar_in_meeting_mic_off : ResourceIds3.hwmconf_hicar_in_meeting_mic_on);
            micButton.setContentDescription(mute ? "mute" : "unMute");
        }
    }

    void show() {
        setVisibility(VISIBLE);
    }

    void hide() {
        setVisibility(GONE);
    }

    public boolean isToolbarShown() {
        return toolbarShown;
    }

    public void toggleToolbar() {
        setToolbarVisible(!toolbarShown);
    }

    /**
     * Returns early when the host Activity is finishing. While a call is connected, the toolbar is
     * shown only for video calls. For an audio call it just logs, so no timer is armed and the
     * listener is not notified. With no connected call, it always shows.
     */
    public void showToolbar() {
        if (this.context instanceof Activity) {
            if (((Activity) this.context).isFinishing()) {
                ErrorLogHelper.logDebug(TAG, "showToolbar activity isFinishing return");
                return;
            }
        }

        if (SDK.getCallApi().isCallConnected()) {
            if (SDK.getCallApi().isVideoCall()) {
                setToolbarVisible(true);
            } else {
                ErrorLogHelper.logDebug(TAG, "is audio call");
            }
        } else {
            setToolbarVisible(true);
        }
    }

    public void hideToolbar() {
        setToolbarVisible(false);
    }

    /**
     * Filled by initJoinPoints from the static initializer, so it is set before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    @Override

    public void onClick(View view) {
        // the click is routed through the click aspect, which then calls dispatchClick
        try {
            // Any Throwable from the aspect, checked ones included, leaves onClick unchanged
            // through sneakyThrow, because onClick cannot declare checked exceptions.
            TraceAspect.aspectOf().aroundOnClick(new HiCarConfToolbarClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // builds the static join point describing onClick(View) for the click aspect
    private static void initJoinPoints(){
        Factory factory = new Factory("HiCarConfToolbar.java", HiCarConfToolbar.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.huawei.hwmconf.presentation.hicar.HiCarConfToolbar", "android.view.View", "v", "", "void"), 69);
    }

    /**
     * Clicks are ignored while no listener is set. Otherwise the view id is compared with each of
     * the four button ids, so a click on some other view fires no callback.
     */
    static final void dispatchClick(HiCarConfToolbar toolbar, View view, JoinPoint joinPoint) {
        int id = view.getId();
        ConfToolbarListener listener = toolbar.listener;
        if (listener == null) {
            return;
        }
        if (id == ViewIds2.conf_menu_mic) {
            listener.onClickMic();
        }
        if (id == ViewIds2.conf_menu_camera) {
            toolbar.listener.onClickCamera();
        }
        if (id == ViewIds2.conf_menu_audio_router) {
            toolbar.listener.onClickAudioRoute();
        }
        if (id == ViewIds2.conf_menu_leave) {
            toolbar.listener.onClickLeave();
        }
    }

    static {
        initJoinPoints();
    }

    /**
     * Passing null stops both click forwarding and visibility-change callbacks.
     */
    public void setListener(ConfToolbarListener confToolbarListener) {
        this.listener = confToolbarListener;
    }

    public void setCameraOn(boolean open) {
        if (cameraButton != null) {
            cameraButton.setImageResource(open ? ResourceIds3.hwmconf_hicar_in_meeting_cam_on : ResourceIds3.hwmconf_hicar_in_meeting_cam_off);
            cameraButton.setContentDescription(open ? "openCamera" : "closeCamera");
        }
    }

    public void setCameraBtnVisibility(int visibility) {
        if (cameraButton != null) {
            cameraButton.setVisibility(visibility);
        }
    }

    public void setCameraBtnEnable(boolean enable) {
        if (cameraButton != null) {
            cameraButton.setEnabled(enable);
        }
    }

    public void setLeaveBtnEnable(boolean enable) {
        if (leaveButton != null) {
            leaveButton.setEnabled(enable);
        }
    }

    public void setMicBtnEnable(boolean enable) {
        if (micButton != null) {
            micButton.setEnabled(enable);
        }
    }

    /**
     * Speaker and bluetooth each get their own icon, description and label. Every other value,
     * null included, falls back to the earpiece text and headphone icon. For example,
     * AUDIO_ROUTE_BLUETOOTH selects the bluetooth icon, the "bluetooth" description and the
     * bluetooth string.
     */
    public void updateAudioRoute(AudioRouteType audioRouteType) {
        boolean isSpeaker = audioRouteType == AudioRouteType.AUDIO_ROUTE_SPEAK;
        boolean isBluetooth = audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH;

        if (speakerButton != null) {
            speakerButton.setImageResource(isSpeaker ? ResourceIds3.hwmconf_hicar_in_meeting_speaker :
                    (isBluetooth ? ResourceIds3.hwmconf_hicar_in_meeting_bluetooth : ResourceIds3.hwmconf_hicar_in_meeting_headphone));
            speakerButton.setContentDescription(isSpeaker ? "speaker" : (isBluetooth ? "bluetooth" : "earpiece"));
        }

        if (audioRouteText != null) {
            audioRouteText.setText(isSpeaker ? HwmconfStringIds.hwmconf_speaker : (isBluetooth ? HwmconfStringIds.hwmconf_bluetooth : HwmconfStringIds.hwmconf_earpiece));
        }
    }

    public void setSpeakerBtnEnable(boolean enable) {
        if (speakerButton != null) {
            speakerButton.setEnabled(enable);
        }
    }

    /**
     * Looks up the speaker menu item on every call instead of caching it. If the layout has no
     * view with that id, the call does nothing.
     */
    public void setSpeakerMenuVisibility(int visibility) {
        ConfToolbarButton confToolbarButton = findViewById(ViewIds2.hwmconf_menu_speaker);
        if (confToolbarButton != null) {
            confToolbarButton.setVisibility(visibility);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
