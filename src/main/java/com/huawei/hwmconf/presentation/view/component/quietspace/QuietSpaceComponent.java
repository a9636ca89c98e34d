/*
 * Shows a floating quiet-space button with a popup menu, a voiceprint auto-recording timer and a
 * wired-headset prompt, and serves as the view side of a presenter. When attached to a window it
 * creates a QuietSpacePresenter over itself and registers four listeners: SDK device
 * notifications, the headset detector, QuietSpaceManager state and SDK conference state. Most of
 * these lead to refreshPresenter, which asks the presenter to update only while quiet space is
 * active. The presenter then calls back through the CallInfoView methods to set texts, icons,
 * visibilities and the timer. Showing the popup also adds a transparent overlay to the activity's
 * decor view, so a touch outside this component closes the popup. Detaching unregisters the
 * listeners, drops the presenter and removes the overlay.
 */
package com.huawei.hwmconf.presentation.view.component.quietspace;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordBottomSheetDialog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.model.result.MediaCapControlResult;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VoiceprintRecordResult;

import java.util.List;

import unnamed.AudioDeviceListener;
import unnamed.HeadsetManager;
import unnamed.AppContextUtils;
import unnamed.CallInfoView;
import unnamed.CommonDialogBuilder;
import unnamed.ConfAudioState;
import unnamed.HwmconfStringIds;
import unnamed.DrawableResources;
import unnamed.ErrorLogHelper;
import unnamed.NoiseMode;
import unnamed.PermissionCallback;
import unnamed.PermissionUtil;
import unnamed.QuietSpaceManager;
import unnamed.QuietSpacePresenter;
import unnamed.ResourceImageLoader;
import unnamed.StateListener;
import unnamed.ToastHelper;
import unnamed.UrlOpener;
import unnamed.ViewIds;

/**
 * 静音空间Component
 */
public class QuietSpaceComponent extends FrameLayout implements View.OnClickListener, CallInfoView {
    private static final String TAG = "QuietSpaceComponent";
    /**
     * Created in onAttachedToWindow and set to null on detach, so every use checks for null and
     * callbacks that arrive while detached leave it untouched.
     */
    private QuietSpacePresenter presenter;
    private View voiceprintAutoRecording;
    private View popupMenu;
    private Button popupMenuOpenOrCloseButton;
    private View popupMenuOpenOrClose;
    private TextView popupMenuTitle;
    private TextView popupMenuDesc;
    private View popupMenuSettingsButton;
    private Chronometer autoRecordingChronometer;
    private CheckBox neverShowCheckBox;
    private Button headsetChangedButton;
    private Button headsetUnchangedButton;
    private ImageView autoRecordingImage;
    private ImageView quietSpaceButtonIcon;
    private View headsetCheckLayout;
    private View quietSpaceButton;
    /**
     * Set true by showOverlay and reset by hideOverlay; showOverlay returns early while it is
     * true, so repeated show requests do nothing.
     */
    private boolean popupShowing = false;
    /**
     * Last icon resource passed to showStatus, which hideCallInfo restores after the recording
     * icon; 0 means none has been set yet, and then hideCallInfo leaves the icon as it is.
     */
    private int quietSpaceButtonStatusRes = 0;
    /**
     * Built once in initViews and attached to the activity's decor view only while the popup is
     * shown; whether it has a parent tells if it is currently attached.
     */
    private View overlayView; // 用于显示遮罩层


    /**
     * Every constructor calls initViews, so all child view fields are set before
     * onAttachedToWindow creates the presenter that calls back into them.
     */
    public QuietSpaceComponent(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public QuietSpaceComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public QuietSpaceComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Registered with the SDK device manager only between attach and detach. Route and mic changes
     * close the popup; noise-reduction and voiceprint notifications only refresh the presenter.
     */
    private final ConfDeviceNotifyCallback deviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onAudioRouteChanged(AudioRouteType audioRoute) {
            closePopupMenuIfQuietSpace();
        }

        @Override
        public void onCloudAINoiseReductionNotify(MediaCapControlResult mediaCapControlResult) {
            refreshPresenter();
        }

        @Override
        public void onMicStateChanged(boolean isMuted) {
            // A mic mute change closes the popup only while the manager reports RECORDING_STATE;
            // in any other state it is ignored.
            if (QuietSpaceManager.getInstance().getQuietSpaceState() == ConfAudioState.RECORDING_STATE) {
                closePopupMenuIfQuietSpace();
            }
        }

        @Override
        public void onVoiceprintRecordNotify(VoiceprintRecordResult result) {
            refreshPresenter();
        }

        @Override
        public void onCloudPNRNoiseReductionNotify(MediaCapControlResult result) {
            refreshPresenter();
        }
    };

    /**
     * Any change in the headset detector's device list closes the popup while quiet space is
     * active; the list contents are not read.
     */
    private final AudioDeviceListener confListListener = new AudioDeviceListener() {
        @Override
        public void onAudioDevicesChanged(List models) {
            closePopupMenuIfQuietSpace();
        }
    };


    /**
     * Does nothing while quiet space is inactive. Otherwise it hides the popup, which also removes
     * the overlay, and tells the presenter, if attached, that the audio device changed.
     */
    private void closePopupMenuIfQuietSpace() {
        if (QuietSpaceManager.getInstance().isQuietSpaceActive()) {
            setPopupMenuVisibility(GONE);
            if (presenter != null) {
                presenter.onAudioDeviceChanged();
            }
        }
    }

    /**
     * The whole component is visible only in QUIET_SPACE_MODE and hidden in any other noise mode;
     * even on show, refreshPresenter still skips the update unless quiet space is active.
     */
    private final StateListener quietSpaceModeListener = new StateListener() {
        @Override
        public void onStatusChanged(NoiseMode audioMode) {
            boolean isShow = audioMode == NoiseMode.QUIET_SPACE_MODE;
            setVisibility(isShow ? VISIBLE : GONE);
            if (isShow) {
                refreshPresenter();
            }
        }

        @Override
        public void onQuietSpaceStateChanged(ConfAudioState confAudioState) {
            refreshPresenter();
        }
    };

    private final ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            // Refreshes only when the meeting reports cloud PNR support; null info or no support
            // is ignored.
            if (meetingInfo != null && meetingInfo.getIsSupportCloudPNR()) {
                refreshPresenter();
            }
        }
    };

    private void initViews(Context context) {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.hwmconf_component_quiet_space_layout, this, true);
        quietSpaceButton = findViewById(ViewIds.quiet_space_button);
        quietSpaceButtonIcon = findViewById(ViewIds.quiet_space_button_icon);
        popupMenu = findViewById(ViewIds.quiet_space_popup_menu);
        voiceprintAutoRecording = findViewById(ViewIds.quiet_space_voiceprint_auto_recording);
        // The image and chronometer are looked up inside the auto-recording container rather than
        // the whole component.
        autoRecordingImage = voiceprintAutoRecording.findViewById(ViewIds.auto_recording_image);
        autoRecordingChronometer = voiceprintAutoRecording.findViewById(ViewIds.auto_recording_chronometer);
        popupMenuTitle = findViewById(ViewIds.quiet_space_popup_menu_title);
        popupMenuDesc = findViewById(ViewIds.quiet_space_popup_menu_desc);
        popupMenuOpenOrClose = findViewById(ViewIds.quiet_space_popup_menu_open_or_close);
        popupMenuOpenOrCloseButton = findViewById(ViewIds.quiet_space_popup_menu_open_or_close_btn);
        popupMenuSettingsButton = findViewById(ViewIds.quiet_space_popup_menu_settings_btn);
        neverShowCheckBox = findViewById(ViewIds.quiet_space_never_show_check_box);
        headsetCheckLayout = findViewById(ViewIds.quiet_space_wired_headset_check);
        headsetChangedButton = findViewById(ViewIds.quiet_space_wired_headset_changed);
        headsetUnchangedButton = findViewById(ViewIds.quiet_space_wired_headset_unchanged);

        // The popup starts hidden; since onClick toggles by comparing against GONE, the first tap
        // on the button opens it.
        popupMenu.setVisibility(GONE);

        quietSpaceButton.setOnClickListener(this);
        popupMenuOpenOrCloseButton.setOnClickListener(this);
        popupMenuSettingsButton.setOnClickListener(this);
        // Unchecked before the listener is set, so this initial state is not written to
        // QuietSpaceManager; each later toggle stores the new value there.
        neverShowCheckBox.setChecked(false);
        neverShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                QuietSpaceManager.getInstance().setNeverShowHeadsetPrompt(isChecked);
            }
        });
        headsetChangedButton.setOnClickListener(this);
        headsetUnchangedButton.setOnClickListener(this);

        // 初始化遮罩层
        initOverlay(context);
    }

    /**
     * A transparent MATCH_PARENT view that draws nothing. Once added on top of the window, it sees
     * touches first and closes the popup when they land outside this component.
     */
    private void initOverlay(Context context) {
        overlayView = new View(context);
        overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayView.setBackgroundColor(Color.TRANSPARENT); // 遮罩层透明
        overlayView.setOnTouchListener(new OutsideTouchListener());
    }

    /**
     * 显示静音弹窗时拦截点击事件
     */
    private class OutsideTouchListener implements OnTouchListener {
        /**
         * Compares raw screen coordinates with this component's on-screen bounds, edges inclusive,
         * and treats a hidden component as never touched. Example: at screen position (100, 500)
         * with size 200x80, the inside area is x 100..300 and y 500..580, so a touch at (310, 520)
         * is outside.
         */
        private boolean isTouchInside(float x, float y) {
            if (getVisibility() != View.VISIBLE) {
                return false;
            }
            int[] location = new int[2];
            getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + getWidth();
            int bottom = top + getHeight();

            return x >= left && x <= right && y >= top && y <= bottom;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN is examined. An outside touch always removes the overlay, but the
            // event is consumed only when a visible popup was actually closed; inside touches
            // return false and pass on to the views beneath, including this component's buttons.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                 // 判断触摸是否在当前视图之外
                if(!isTouchInside(event.getRawX(), event.getRawY())) {
                    hideOverlay(); // 移除遮罩层

                    if (popupMenu != null && popupMenu.getVisibility() == View.VISIBLE) {
                        setPopupMenuVisibility(View.GONE); // 隐藏弹出菜单
                        return true; // 消耗该事件
                    }
                }
            }
            return false;
        }
    }

    /**
     * Handler for the dialog's cancel button; the button and which arguments are unused.
     */
    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * The recording bottom sheet opens only when AppContextUtils returns a FragmentActivity;
     * otherwise the dialog just closes.
     */
    private static void confirmVoiceprintRecord(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        if (AppContextUtils.getContext() instanceof FragmentActivity) {
            VoiceprintRecordBottomSheetDialog bottomSheetDialog = new VoiceprintRecordBottomSheetDialog();
            bottomSheetDialog.showBottomSheet(((FragmentActivity) AppContextUtils.getContext()).getSupportFragmentManager());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new presenter is made on each attach and refreshed once before the listeners are
        // registered, so it starts from current state.
        presenter = new QuietSpacePresenter(this);
        refreshPresenter();
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(deviceNotifyCallback);
        HeadsetManager.getDetector().addListener(confListListener);
        QuietSpaceManager.getInstance().addListener(quietSpaceModeListener);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.quiet_space_button) {
            if (popupMenu != null) {
                // Toggles the popup: GONE becomes VISIBLE, and any other visibility becomes GONE;
                // the overlay follows through setPopupMenuVisibility.
                setPopupMenuVisibility(popupMenu.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        } else if (v.getId() == ViewIds.quiet_space_popup_menu_open_or_close_btn) {
            // Closes the popup, then hands the open or close action to the presenter, if attached.
            setPopupMenuVisibility(View.GONE);
            if (presenter != null) {
                presenter.onOpenOrCloseClick();
            }
        } else if (v.getId() == ViewIds.quiet_space_popup_menu_settings_btn) {
            UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=audioReductionSettings");
            setPopupMenuVisibility(View.GONE);
        } else if (v.getId() == ViewIds.quiet_space_wired_headset_changed) {
            setPopupMenuVisibility(View.GONE);
            QuietSpaceManager.getInstance().clearRecordHint();
            QuietSpaceManager.getInstance().removeCurrentVoiceprintFeature();
            showKeypad();
            closePopupMenuIfQuietSpace();
        } else if (v.getId() == ViewIds.quiet_space_wired_headset_unchanged) {
            setPopupMenuVisibility(View.GONE);
            QuietSpaceManager.getInstance().clearRecordHint();
            // Headset unchanged: the current voiceprint is kept and quiet space is started again
            // with a null argument.
            QuietSpaceManager.getInstance().startQuietSpace(null);
            closePopupMenuIfQuietSpace();
        }
    }

    /**
     * The presenter is updated only while it exists and quiet space is active; every listener
     * refresh goes through this gate.
     */
    private void refreshPresenter() {
        if (presenter != null && QuietSpaceManager.getInstance().isQuietSpaceActive()) {
            presenter.updateState();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is cleared first, so callbacks arriving during teardown skip it. The
        // overlay is removed last so it does not stay on top of the window after this view is
        // gone.
        presenter = null;
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(deviceNotifyCallback);
        HeadsetManager.getDetector().removeListener(confListListener);
        QuietSpaceManager.getInstance().removeListener(quietSpaceModeListener);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback);
        hideOverlay();
    }
    
    /**
     * 隐藏弹出菜单时清除遮罩层
     */
    public void hideOverlay() {
        // popupShowing is reset even when the overlay is not attached, so a later showOverlay can
        // add it again.
        popupShowing = false;
        if (overlayView.getParent() != null) {
            ErrorLogHelper.logError(TAG, "hideWithOverlay");
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
        }
    }

    @Override
    public void setCheckBoxVisibility(int value) {
        if (neverShowCheckBox != null) {
            neverShowCheckBox.setVisibility(value);
        }
    }

    @Override
    public void setChronometerLayoutVisibility(int value) {
        if (voiceprintAutoRecording != null) {
            voiceprintAutoRecording.setVisibility(value);
        }
    }

    @Override
    public void setHeadsetCheckLayoutVisibility(int value) {
        if (headsetCheckLayout != null) {
            headsetCheckLayout.setVisibility(value);
        }
    }

    /**
     * 显示弹出菜单时显示遮罩
     *
     * @param value value
     */
    @Override
    public void setPopupMenuVisibility(int value) {
        // Keeps the overlay in step with the popup: VISIBLE adds it, and any other value, GONE or
        // INVISIBLE, removes it.
        if (value == View.VISIBLE) {
            showOverlay();
        } else {
            hideOverlay();
        }
        if (popupMenu != null) {
            popupMenu.setVisibility(value);
        }
    }

    @Override
    public void setQuietSpaceButtonLayoutVisibility(int value) {
        if (popupMenuOpenOrClose != null) {
            popupMenuOpenOrClose.setVisibility(value);
        }
    }

    /**
     * 显示遮罩层
     */
    public void showOverlay() {
        // popupShowing becomes true even when the context is not an Activity; in that case no
        // overlay is added, and later calls return early until hideOverlay runs.
        if (popupShowing) {
            return;
        }
        popupShowing = true;
        if (getContext() instanceof Activity) {
            ViewGroup rootView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            // The parent check avoids a second addView, which Android rejects with
            // IllegalStateException for a view that already has a parent.
            if (overlayView.getParent() == null) {
                ErrorLogHelper.logError(TAG, "showWithOverlay");
                rootView.addView(overlayView); // 添加遮罩层到根视图
            }
        }
    }

    /**
     * 更新开启/关闭按钮的文字、颜色、背景和可用状态
     *
     * @param content content
     * @param textColor textColor
     * @param backgroundRes backgroundRes
     * @param enableBtn enableBtn
     */
    @Override
    public void showCallInfo(String content, int textColor, int backgroundRes, boolean enableBtn) {
        // Text, color and enabled state come straight from the presenter; the background is
        // resolved from its resource id through AppCompatResources.
        if (popupMenuOpenOrCloseButton != null) {
            popupMenuOpenOrCloseButton.setText(content);
            popupMenuOpenOrCloseButton.setTextColor(textColor);
            if (getContext() != null) {
                popupMenuOpenOrCloseButton.setBackground(AppCompatResources.getDrawable(getContext(),
                    backgroundRes));
            }
            popupMenuOpenOrCloseButton.setEnabled(enableBtn);
        }
    }

    /**
     * 弹出提示，icon未使用
     *
     * @param content content
     * @param icon icon
     * @param duration duration
     */
    @Override
    public void updateCallInfo(String content, int icon, int duration) {
        if (getContext() != null) {
            // The icon argument is ignored; the toast uses the duration the presenter passes.
            ToastHelper.getInstance().setContext(getContext()).setDuration(duration).setText(content).show();
        }
    }

    /**
     * 停止声纹自动录制计时并复位图标
     */
    @Override
    public void hideCallInfo() {
        // Undoes refresh: restores the last status icon when one was recorded, stops the timer and
        // clears the stored start time to 0.
        if (quietSpaceButtonIcon != null && quietSpaceButtonStatusRes != 0) {
            quietSpaceButtonIcon.setImageResource(quietSpaceButtonStatusRes);
        }
        if (autoRecordingChronometer != null) {
            autoRecordingChronometer.stop();
        }
        QuietSpaceManager.getInstance().setQuietSpaceStartTime(0L);
    }

    /**
     * 提示未录入声纹，可选择前往录制
     */
    @Override
    public void showKeypad() {
        // Shows a dialog saying no voiceprint is recorded. Cancel only dismisses it; the other
        // button opens the voiceprint recording sheet through confirmVoiceprintRecord.
        if (getContext() == null) {
            return;
        }
        new CommonDialogBuilder(getContext())
                .setMessage(getContext().getString(HwmconfStringIds.hwmconf_quiet_space_component_no_voiceprint_tips))
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_voiceprint_record_cancel_btn),
                        R.style.hwmconf_ClBtnTransBgGrayTxt,
                        (dialog, button, which) -> dismissDialog(dialog, button, which))
                .addButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_voiceprint_record_btn),
                        (dialog, button, which) -> confirmVoiceprintRecord(dialog, button, which))
                .show();
    }

    /**
     * 申请录音权限
     */
    @Override
    public void clearDisplay() {
        // Requests the audio permission only from an Activity context, with request code 102;
        // grant and deny are only logged.
        if (getContext() instanceof Activity) {
            PermissionUtil.requestPermission((Activity) getContext(), "AUDIO_PERMISSION",
                    102, new PermissionCallback() {
                        @Override
                        public void onGrant() {
                            ErrorLogHelper.logError(TAG, "request Permission grant: "
                                    + "AUDIO_PERMISSION");
                        }

                        @Override
                        public void onDeny() {
                            ErrorLogHelper.logError(TAG, "request Permission deny: "
                                    + "AUDIO_PERMISSION");
                        }
                    });
        }
    }


    @Override
    public void showStatus(int resId) {
        // Remembered so hideCallInfo can restore this icon after the recording icon has replaced
        // it.
        quietSpaceButtonStatusRes = resId;
        if (quietSpaceButtonIcon != null) {
            quietSpaceButtonIcon.setImageResource(resId);
        }
    }

    /**
     * 显示声纹录制中的图标并开始计时
     */
    @Override
    public void refresh() {
        // The icon swaps are posted to the views' message queues, so they run after current UI
        // work. Chronometer reads its base on the elapsedRealtime clock, so a stored start time
        // 30000 ms before now displays 00:30.
        if (quietSpaceButtonIcon != null) {
            quietSpaceButtonIcon.post(() -> showAutoRecordingIcon());
        }
        if (autoRecordingImage != null) {
            autoRecordingImage.post(() -> showVoiceprintRecordingIcon());
        }
        if (autoRecordingChronometer != null) {
            autoRecordingChronometer.setBase(QuietSpaceManager.getInstance().getQuietSpaceStartTime());
            autoRecordingChronometer.start();
        }
    }
    
    private void showAutoRecordingIcon() {
        ResourceImageLoader.loadResourceImage(DrawableResources.hwmconf_voiceprint_auto_recording,
                quietSpaceButtonIcon);
    }
    
    private void showVoiceprintRecordingIcon() {
        ResourceImageLoader.loadResourceImage(DrawableResources.hwmconf_voiceprint_recording, autoRecordingImage);
    }

    /**
     * 设置弹出菜单标题
     *
     * @param text text
     */
    @Override
    public void showMessage(String text) {
        // Sets the popup title; showError below sets the popup description in the same way.
        if (popupMenuTitle != null) {
            popupMenuTitle.setText(text);
        }
    }

    /**
     * 设置弹出菜单描述
     *
     * @param error error
     */
    @Override
    public void showError(String error) {
        if (popupMenuDesc != null) {
            popupMenuDesc.setText(error);
        }
    }
}
