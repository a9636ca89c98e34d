/*
 * Settings panel for voiceprint-based quiet space. It shows either a capture section with manual
 * and automatic recording or, once a voiceprint exists, the recorded headset with re-record and
 * delete buttons. Every visible state is recomputed by updateViewState from QuietSpaceManager and
 * the conference SDK. initView calls it once, and headset changes, audio route changes, dialog
 * results and clicks call it again. Recording actions first pass checkVoiceprintPermission, which
 * turns each non-OK result into a toast, a permission request or a settings dialog. The two device
 * callbacks are registered in onAttachedToWindow and removed in onDetachedFromWindow, so they
 * refresh the view only while it is attached.
 */
package com.huawei.hwmconf.presentation.view.component.audiosettings;

import com.huawei.CloudLink.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.huawei.hwmcommonui.ui.popup.dialog.bottomsheet.BaseBottomSheetDialog;
import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordBottomSheetDialog;
import com.huawei.hwmconf.presentation.view.fragment.QuietSpaceStatementDialog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;

import java.util.List;
import java.util.Locale;

import unnamed.ActionResult;
import unnamed.AppContextUtils;
import unnamed.AudioDeviceListener;
import unnamed.AudioSettingsListener;
import unnamed.ConfAudioState;
import unnamed.AudioRecordingState;
import unnamed.HeadsetManager;
import unnamed.HwmconfStringIds;
import unnamed.DeviceUtils;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.AudioDeviceData;
import unnamed.PermissionCallback;
import unnamed.PermissionDialogCallback;
import unnamed.PermissionUtil;
import unnamed.QuietSpaceManager;
import unnamed.ToastHelper;
import unnamed.ViewIds;
import unnamed.ViewUtils2;
import unnamed.ProjectionCallback;

public class QuietSpaceSettingsLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Receives statement dialog results and may stay null. In that case a result only refreshes
     * the view.
     */
    private AudioSettingsListener listener;

    /**
     * Shown when no voiceprint feature exists. After updateViewState exactly one of this and
     * existsLayout is visible.
     */
    private View captureLayout;

    private View existsLayout;

    private Switch autoRecordFirstSwitch;

    private Switch insensibleSwitch;

    private View manualRecordView;

    private View automaticRecordView;

    /**
     * Active only while attached. Every change ends in updateViewState, whether or not any devices
     * remain.
     */
    private final AudioDeviceListener headsetListCallback = new AudioDeviceListener() {
        @Override
        public void onAudioDevicesChanged(List headsetDeviceList) {
            // 设备列表为空时提示设备已断开
            if (headsetDeviceList == null || headsetDeviceList.isEmpty()) {
                showToast(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_quiet_space_component_device_disconnected_tips));
            }
            updateViewState();
        }
    };

    private final ConfDeviceNotifyCallback deviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onAudioRouteChanged(AudioRouteType type) {
            // Bluetooth and wired headset routes are ignored here. A switch to any other route
            // refreshes the panel.
            if (type == AudioRouteType.AUDIO_ROUTE_BLUETOOTH || type == AudioRouteType.AUDIO_ROUTE_HEADSET) {
                return;
            }
            updateViewState();
        }
    };

    public QuietSpaceSettingsLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public QuietSpaceSettingsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuietSpaceSettingsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Returns an empty name for null input. A wired headset with an empty device id gets a generic
     * localized label, and every other device keeps its product name.
     */
    private String getVoiceprintDeviceName(AudioDeviceData headsetDeviceInfo) {
        if (headsetDeviceInfo == null) {
            return "";
        }
        String name = headsetDeviceInfo.getProductName();
        // 类型 3 为有线耳机
        if (headsetDeviceInfo.getType() == 3 && TextUtils.isEmpty(headsetDeviceInfo.getDeviceId())) {
            name = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_voiceprint_exists_wired_headset);
        }
        return name;
    }

    private void updateAutoRecordButton(View view) {
        if (view == null) {
            return;
        }
        // The button is shown, enabled and given a click listener only when a conference is active
        // and quiet space is not UNAVAILABLE. Otherwise it is hidden and disabled.
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        boolean isOpen = QuietSpaceManager.getInstance().getQuietSpaceState() != ConfAudioState.UNAVAILABLE_STATE;
        view.setVisibility(isInConf && isOpen ? View.VISIBLE : View.GONE);
        ViewUtils2.setEnabledRecursive(view, isInConf && isOpen);
        if (isInConf && isOpen) {
            // The selected state mirrors whether the manager reports a recording in progress.
            // onClick later flips that state to choose between start and stop.
            ViewUtils2.setSelectedRecursive(view, QuietSpaceManager.getInstance().isVoiceprintRecording());
            view.setOnClickListener(this);
        }
    }

    /**
     * Turning recording on starts it only if the permission chain passes. A failed check stops
     * recording and clears the selection, just as a request to turn off does.
     */
    private void toggleAutoRecord(boolean isOpenVoiceprint) {
        if (isOpenVoiceprint && checkVoiceprintPermission()) {
            startAutoRecord();
        } else {
            stopAutoRecord();
        }
    }

    private void updateManualRecordView(View view) {
        if (view == null) {
            return;
        }
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
        boolean isOpen = QuietSpaceManager.getInstance().getQuietSpaceState() != ConfAudioState.UNAVAILABLE_STATE;
        TextView textView = view.findViewById(ViewIds.voiceprint_record_manual_text);
        // Quiet space unavailable gives the disable text. Available but outside a conference gives
        // the not-in-conference text. Available and in a conference gives the manual text. The
        // view is enabled only in the last case, but its click listener is always set.
        textView.setText(isOpen ? isInConf ? HwmconfStringIds.hwmconf_quiet_space_voiceprint_record_manual
            : HwmconfStringIds.hwmconf_quiet_space_voiceprint_record_not_in_conf
            : HwmconfStringIds.hwmconf_quiet_space_voiceprint_record_disable);
        ViewUtils2.setEnabledRecursive(view, isInConf && isOpen);
        view.setOnClickListener(this);
    }

    /**
     * Clears all stored features, after which updateViewState switches back to the capture
     * section.
     */
    private void deleteVoiceprint() {
        QuietSpaceManager.getInstance().clearAllVoiceprintFeatures();
        updateViewState();
    }

    private void startManualRecord() {
        // Automatic recording is stopped first, so it ends even when the permission check fails
        // and no dialog opens.
        stopAutoRecord();

        if (checkVoiceprintPermission()) {
            showVoiceprintRecordDialog();
        }
    }

    /**
     * Runs once from each constructor. The views must be found before updateViewState, which uses
     * them without null checks.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context)
            .inflate(R.layout.hwmconf_activity_audio_optimization_quiet_space, this, false);
        addView(view);
        captureLayout = findViewById(ViewIds.voiceprint_capture_layout);
        existsLayout = findViewById(ViewIds.voiceprint_exists_layout);

        TextView desc = findViewById(ViewIds.hwmconf_quiet_space_voiceprint_record_desc);
        setClickableSpan(desc);

        autoRecordFirstSwitch = findViewById(ViewIds.quiet_space_auto_voiceprint_record_first_btn);
        autoRecordFirstSwitch.setChecked(QuietSpaceManager.getInstance().isAutoVoiceprintRecordFirst());
        // Each switch writes its new state straight to QuietSpaceManager.
        autoRecordFirstSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                QuietSpaceManager.getInstance().setAutoVoiceprintRecordFirst(isChecked);
            }
        });

        insensibleSwitch = findViewById(ViewIds.auto_on_quiet_space_insensible_btn);
        insensibleSwitch.setChecked(QuietSpaceManager.getInstance().isAutoOpenQuietSpace());
        insensibleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                QuietSpaceManager.getInstance().setAutoOpenQuietSpace(isChecked);
            }
        });

        manualRecordView = findViewById(ViewIds.voiceprint_record_manual);
        automaticRecordView = findViewById(ViewIds.voiceprint_record_automatic);
        updateViewState();
    }

    /**
     * Returns true only for RESULT_OK. Each known failure gets its own follow-up (settings dialog,
     * permission request or toast) and returns false. Any other result returns false with no
     * feedback. Callers therefore never proceed after a prompt, and the action must be triggered
     * again once the user has responded.
     */
    private boolean checkVoiceprintPermission() {
        ActionResult res = QuietSpaceManager.getInstance().buildBaseChain();
        if (res == ActionResult.RESULT_OK) {
            return true;
        } else if (res == ActionResult.RESULT_BLUETOOTH_CONNECT_PERMISSION) {
            // When PermissionUtil reports never-show for BLUETOOTH_CONNECT, a dialog that leads to
            // settings is shown instead of a request. This happens only when the context is an
            // Activity; otherwise nothing appears.
            if (PermissionUtil.isNeverShowDialog(Manifest.permission.BLUETOOTH_CONNECT)) {
                if (getContext() instanceof Activity) {
                    String title = String.format(Locale.getDefault(),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_system_permission_dialog_title),
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_bluetooth));
                    String message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_nearby_equipment_des);
                    PermissionDialogCallback callback = PermissionUtil.createGoSettingListener((Activity) getContext(),
                        0);
                    PermissionUtil.showDialog((Activity) getContext(), 0, title, message,
                        Manifest.permission.BLUETOOTH_CONNECT, callback, false);
                }
            } else {
                requestBluetoothPermission();
            }
        } else if (res == ActionResult.RESULT_DEVICE_DISCONNECTED || res == ActionResult.RESULT_AUDIO_ROUTE_TYPE_NOT_SUPPORT) {
            showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_not_wearing_headphones_2));
        } else if (res == ActionResult.RESULT_MICROPHONE_PERMISSION) {
            requestAudioPermission();
        } else if (res == ActionResult.RESULT_DEVICE_NOT_SUPPORT) {
            showToast(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_device_no_support));
        }
        return false;
    }

    private void requestBluetoothPermission() {
        // A request is made only on API level S or later with bluetooth enabled, because
        // BLUETOOTH_CONNECT is a runtime permission from that level on. An existing voiceprint
        // feature also skips the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && DeviceUtils
            .isBluetoothEnabled(AppContextUtils.getApplication())) {
            if (QuietSpaceManager.getInstance().hasVoiceprintFeature()) {
                ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                    "no need query BLUETOOTH_CONNECT Permission, isVoiceprintFeatureExist ");
                return;
            }
            PermissionUtil.requestPermissionForCurrentActivity(Manifest.permission.BLUETOOTH_CONNECT,
                0, true, new PermissionCallback() {
                    @Override
                    public void onDeny() {
                        ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                            "request Permission deny: " + Manifest.permission.BLUETOOTH_CONNECT);
                        // Both outcomes are reported to AudioRecordingState. Nothing here refreshes the
                        // view.
                        AudioRecordingState.getInstance().onPermissionChecked(Manifest.permission.BLUETOOTH_CONNECT, PackageManager.PERMISSION_DENIED);
                    }

                    @Override
                    public void onGrant() {
                        ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                            "request Permission grant: " + Manifest.permission.BLUETOOTH_CONNECT);
                        AudioRecordingState.getInstance().onPermissionChecked(Manifest.permission.BLUETOOTH_CONNECT, PackageManager.PERMISSION_GRANTED);
                    }
                });
        } else {
            ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                "no need query BLUETOOTH_CONNECT Permission, return ");
        }
    }

    private void requestAudioPermission() {
        if (getContext() instanceof Activity) {
            // Asks for microphone access under request code 102, and only when the context is an
            // Activity. Both outcomes are only logged, and the panel is not refreshed.
            PermissionUtil.requestPermission((Activity) getContext(), "AUDIO_PERMISSION",
                102, new PermissionCallback() {
                    @Override
                    public void onDeny() {
                        ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                            "request Permission deny: " + "AUDIO_PERMISSION");
                    }

                    @Override
                    public void onGrant() {
                        ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                            "request Permission grant: " + "AUDIO_PERMISSION");
                    }
                });
        }
    }

    private void showStatementDialog() {
        // Needs a FragmentActivity for its fragment manager. With any other context no dialog
        // appears.
        if (getContext() instanceof FragmentActivity) {
            QuietSpaceStatementDialog dialog = new QuietSpaceStatementDialog();
            dialog.setResultListener(new QuietSpaceStatementDialog.ResultListener() {
                @Override
                public void onResult(boolean isAggred) {
                    // The agree or decline result goes to the listener first, then the panel is
                    // rebuilt from the manager.
                    if (listener != null) {
                        listener.onQuietSpaceStatementResult(isAggred);
                    }
                    updateViewState();
                }
            });
            dialog.showBottomSheet(((FragmentActivity) getContext()).getSupportFragmentManager());
        }
    }

    /**
     * Uses the application context, so the toast does not depend on this view's own context.
     */
    private void showToast(String message) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(message).show();
    }

    private void showVoiceprintRecordDialog() {
        if (getContext() instanceof FragmentActivity) {
            BaseBottomSheetDialog dialog = new VoiceprintRecordBottomSheetDialog();
            // Refreshing on dismiss lets a voiceprint recorded in the dialog switch the panel to
            // the exists section.
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    updateViewState();
                }
            });
            dialog.showBottomSheet(((FragmentActivity) getContext()).getSupportFragmentManager());
        }
    }

    private void startAutoRecord() {
        // The button is marked selected before the asynchronous start, so it responds at once.
        // Success only logs, while failure undoes the selection and shows a toast.
        ViewUtils2.setSelectedRecursive(automaticRecordView, true);
        QuietSpaceManager.getInstance().startAutoRecord(
            new ProjectionCallback<VoiceprintFeature, VoiceprintRecordErrorCode>() {
                @Override
                public void onSuccess(VoiceprintFeature voiceprintFeature) {
                    ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                        "onStartAutoRecord onSuccess");
                }

                @Override
                public void onFailed(int code, String message, VoiceprintRecordErrorCode ext) {
                    ErrorLogHelper.logError(QuietSpaceSettingsLayout.class.getSimpleName(),
                        "onStartAutoRecord onFailed: " + code + ", " + message);

                    String msg = ErrorCodeMessages.getErrorMessage(code);
                    // Falls back to the generic operation-failed text when getErrorMessage returns
                    // null or an empty string for the code.
                    msg = TextUtils.isEmpty(msg) ? AppContextUtils.getContext().getString(
                        HwmconfStringIds.hwmconf_operation_failed) : msg;
                    showToast(msg);
                    ViewUtils2.setSelectedRecursive(automaticRecordView, false);
                }
            });
    }

    private void setClickableSpan(TextView tvProtocol) {

        String waitStr = getContext().getString(HwmconfStringIds.hwmconf_quiet_space_voiceprint_record_desc);
        String protocolStr = getContext().getString(HwmconfStringIds.hwmconf_quiet_space_voiceprint_record_desc_key);
        // The clickable span covers only protocolStr, and the trailing character lies outside it.
        // For example, with a waitStr of 10 characters and a protocolStr of 4, the span runs from
        // 10 to 14 and the full text has 15 characters.
        String result = waitStr + protocolStr + "　";
        SpannableString spanableInfo = new SpannableString(result);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showStatementDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.hwmconf_color_blue_007DFF));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        int length = waitStr.length();
        spanableInfo.setSpan(clickableSpan, length, length + protocolStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spanableInfo);
        // A transparent highlight hides the press background on the link. LinkMovementMethod is
        // what lets the ClickableSpan receive taps.
        tvProtocol.setHighlightColor(ContextCompat.getColor(getContext(), R.color.hwmconf_transparent));
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Clears the selection before asking the manager to stop, mirroring startAutoRecord.
     */
    private void stopAutoRecord() {
        ViewUtils2.setSelectedRecursive(automaticRecordView, false);
        QuietSpaceManager.getInstance().stopAutoRecord();
    }

    /**
     * Reads every value fresh from QuietSpaceManager and the SDK, so callbacks and clicks can call
     * it any number of times.
     */
    private void updateViewState() {
        boolean isVoiceprintExist = QuietSpaceManager.getInstance().hasVoiceprintFeature();
        if (isVoiceprintExist) {
            captureLayout.setVisibility(View.GONE);
            existsLayout.setVisibility(View.VISIBLE);
            // In the exists section the device name comes from the manager's current headset.
            // Re-recording is offered only during a conference, while delete is always offered.
            AudioDeviceData headsetDevice = QuietSpaceManager.getInstance().getHeadsetDevice();
            ((TextView) findViewById(ViewIds.hwmconf_voiceprint_exists_device_name)).setText(
                getVoiceprintDeviceName(headsetDevice));

            Button reRecordButton = findViewById(ViewIds.voiceprint_record_re_recording_button);
            reRecordButton.setVisibility(NativeSDK.getConfMgrApi().isInConf() ? View.VISIBLE : View.GONE);
            reRecordButton.setOnClickListener(this);

            Button deleteButton = findViewById(ViewIds.voiceprint_delete_button);
            deleteButton.setOnClickListener(this);
        } else {
            captureLayout.setVisibility(View.VISIBLE);
            existsLayout.setVisibility(View.GONE);
            updateManualRecordView(manualRecordView);
            updateAutoRecordButton(automaticRecordView);
        }
        // Runs on every refresh. The switch listeners are already attached, so a value that
        // differs from the current check state fires them and writes the same value back to the
        // manager.
        autoRecordFirstSwitch.setChecked(QuietSpaceManager.getInstance().isAutoVoiceprintRecordFirst());
        insensibleSwitch.setChecked(QuietSpaceManager.getInstance().isAutoOpenQuietSpace());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removals in onDetachedFromWindow. Neither callback is active before the
        // first attach.
        HeadsetManager.getDetector().addListener(headsetListCallback);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(deviceNotifyCallback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.voiceprint_record_manual) {
            startManualRecord();
        } else if (v.getId() == ViewIds.voiceprint_record_automatic && automaticRecordView != null) {
            // Flips the automatic button's selected state: unselected means start and selected
            // means stop. The re-record button below reuses the manual path.
            toggleAutoRecord(!automaticRecordView.isSelected());
        } else if (v.getId() == ViewIds.voiceprint_record_re_recording_button) {
            startManualRecord();
        } else if (v.getId() == ViewIds.voiceprint_delete_button) {
            deleteVoiceprint();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HeadsetManager.getDetector().removeListener(headsetListCallback);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(deviceNotifyCallback);
    }

    /**
     * May be called at any time, because listener is read only when a statement dialog result
     * arrives.
     */
    public void setListener(AudioSettingsListener audioSettingsListener) {
        this.listener = audioSettingsListener;
    }
}
