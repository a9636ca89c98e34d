/*
 * Bottom-sheet dialog that guides the user through voiceprint recording. Every state change goes
 * through updateLayout, which stores recordState and rebuilds the content from that state's
 * handler in VoicePrintStateHandlers: layout, tips, image, chronometer, poem, auto switch and
 * buttons. Non-close clicks go to the current state's handler together with recordCallback, and
 * the handler reports errors, features and state changes back through it. Device listeners are
 * registered in initListeners and removed in releaseResources. They dismiss the sheet when the
 * audio devices disappear or the route leaves Bluetooth or a wired headset. Closing while
 * recording or recognizing first asks for confirmation.
 */
package com.huawei.hwmconf.presentation.view.component.voiceprintrecord;

import com.huawei.CloudLink.R;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.huawei.hwmcommonui.ui.popup.dialog.bottomsheet.BaseBottomSheetDialog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.HeadsetManager;
import unnamed.AudioDeviceListener;
import unnamed.HwmconfStringIds;
import unnamed.ConfUiManager;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;
import unnamed.RecordStatus;
import unnamed.QuietSpaceManager;
import unnamed.ResourceImageLoader;
import unnamed.VoicePrintStateHandlers;
import unnamed.ViewIds;

/**
 * 声纹采集弹窗
 */
public class VoiceprintRecordBottomSheetDialog extends BaseBottomSheetDialog {

    /**
     * The current state, assigned only in updateLayout; it picks the handler for every per-state
     * decision.
     */
    private RecordStatus recordState;

    /**
     * Counts refresh clicks without bound; readers wrap it modulo the poem count. It is reset to 0
     * by releaseResources and in non-Chinese mode.
     */
    private int poemIndex;

    private FrameLayout contentContainer;

    /**
     * Holds at most one open stop-confirmation dialog.
     */
    private Dialog stopDialog;

    private final RecordCallback recordCallback = new RecordCallback() {

        @Override
        public void onRecordError(VoiceprintRecordErrorCode voicePrintRecordErrorCode) {
            updateLayout(RecordStatus.RECORD_FAILURE, voicePrintRecordErrorCode);
        }

        @Override
        public void onFeatureReceived(VoiceprintFeature voiceprintFeature) {
            // The feature is saved against the current headset device, and the save result alone
            // decides between success and failure.
            if (QuietSpaceManager.getInstance().saveVoiceprintFeature(
                    QuietSpaceManager.getInstance().getHeadsetDevice(), voiceprintFeature)) {
                setRecordState(RecordStatus.RECORD_SUCCESS);
            } else {
                setRecordState(RecordStatus.RECORD_FAILURE);
            }
        }

        @Override
        public void onRecordStateChanged(RecordStatus state) {
            // Skipping an unchanged state avoids rebuilding the same layout.
            if (state != recordState) {
                setRecordState(state);
            }
        }

        @Override
        public void onStopRequested() {
            showStopRecordAlertDialog();
        }
    };
    /**
     * Order matters: index 0 is the only poem shown with a title and centered.
     */
    private static final List poemResIds = new ArrayList() {
        {
            add(HwmconfStringIds.hwmconf_voiceprint_record_poems);
            add(HwmconfStringIds.hwmconf_voiceprint_record_poems2);
            add(HwmconfStringIds.hwmconf_voiceprint_record_poems3);
            add(HwmconfStringIds.hwmconf_voiceprint_record_poems4);
            add(HwmconfStringIds.hwmconf_voiceprint_record_poems5);
        }
    };

    /**
     * Example: position 7 gives 7 % 5 = 2, the third poem with no title. Position 5 gives 0, so
     * the title, a newline and the first poem are shown.
     */
    private String getPoemTextAt(int position) {
        StringBuilder sb = new StringBuilder();
        int finalIndex = position % poemResIds.size();
        if (finalIndex == 0) {
            sb.append(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_voiceprint_record_poems_title));
            sb.append("\n");
        }
        sb.append(AppContextUtils.getContext().getString((Integer) poemResIds.get(finalIndex)));
        return sb.toString();
    }

    private boolean isPoemCentered(int position) {
        return (position % poemResIds.size()) == 0;
    }

    private final AudioDeviceListener deviceListListener = new AudioDeviceListener() {
        @Override
        public void onAudioDevicesChanged(List list) {
            // Treats both a null and an empty device list as all devices gone.
            if (list == null || list.isEmpty()) {
                dismiss();
            }
        }
    };

    private final ConfDeviceNotifyCallback deviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onAudioRouteChanged(AudioRouteType audioRouteType) {
            // Any route other than Bluetooth or a wired headset closes the sheet.
            boolean isOpenCloudSpace = audioRouteType == AudioRouteType.AUDIO_ROUTE_BLUETOOTH || audioRouteType == AudioRouteType.AUDIO_ROUTE_HEADSET;
            if (!isOpenCloudSpace) {
                dismiss();
            }
        }
    };

    private void startAnimation(ImageView iv) {
        // The image resource comes from the current state's handler through getTitleId.
        ResourceImageLoader.loadResourceImage(
                VoicePrintStateHandlers.getHandlerForState(recordState).getTitleId(), iv);
    }

    private void showStopRecordAlertDialog() {
        // The confirmation dialog is shown through getActivity, so it cannot be shown without a
        // host activity.
        if (getActivity() == null) {
            ErrorLogHelper.logWarning("VoiceprintRecordBottomSheetDialog", "showStopRecordAlertDialog getActivity is null, return!");
            return;
        }
        // Dismissing any earlier confirmation keeps them from stacking.
        if (stopDialog != null) {
            stopDialog.dismiss();
            stopDialog = null;
        }
        String title = "";
        String message = getString(HwmconfStringIds.hwmconf_voiceprint_record_stop_dialog, getString(HwmconfStringIds.hwmconf_quiet_space));
        String cancel = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_cancel);
        DialogHelper.DialogButtonListener cancelListener = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                dialog.dismiss();
            }
        };
        String determine = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_app_sure);
        DialogHelper.DialogButtonListener determineListener = new DialogHelper.DialogButtonListener() {
            @Override
            public void onClick(Dialog dialog, Button button, int which) {
                dialog.dismiss();
                // The manager is notified before the state moves to RECORD_STOP, and that state
                // makes updateLayout dismiss this sheet.
                QuietSpaceManager.getInstance().notifyRecordInterrupted();
                setRecordState(RecordStatus.RECORD_STOP);
            }
        };
        stopDialog = ConfUiManager.getDialogFactory().showTwoButtonDialog(
                title, message, cancel, cancelListener, determine, determineListener, getActivity());
    }

    private void bindAnimateImage(View rootView) {
        ImageView animateImage = rootView.findViewById(ViewIds.voice_print_record_animate_image_view);
        if (animateImage != null) {
            // Posting defers the load until the newly inflated view has been added to the
            // container.
            animateImage.post(() -> startAnimation(animateImage));
        }
    }

    private void updateButtons() {
        if (getContext() == null) {
            ErrorLogHelper.logWarning("VoiceprintRecordBottomSheetDialog", "updateButtons getContext is null, return!");
            return;
        }
        // leftButton and rightButton are inherited from the base sheet; the handler sets them for
        // the current state.
        VoicePrintStateHandlers.getHandlerForState(recordState).updateButtons(getContext(), leftButton, rightButton);
    }

    private void setupChronometer(View rootView) {
        Chronometer mChronometer = rootView.findViewById(ViewIds.voice_print_record_chronometer);
        VoicePrintStateHandlers.getHandlerForState(recordState).setChronometerListener(mChronometer, new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chrono) {
                // recording ends after 15 seconds and recognition starts
                if (SystemClock.elapsedRealtime() - chrono.getBase() >= 15 * 1000) {
                    QuietSpaceManager.getInstance().stopRecord();
                    setRecordState(RecordStatus.RECOGNIZING);
                }
            }
        });
    }

    private void setRecordState(RecordStatus recordState) {
        this.updateLayout(recordState, null);
    }

    /**
     * The state is stored before any early return, so it stays current even when the view is not
     * added. RECORD_STOP dismisses before the isAdded check. A null container skips the rebuild,
     * but the buttons are still updated.
     */
    private void updateLayout(RecordStatus recordState, VoiceprintRecordErrorCode voicePrintRecordErrorCode) {
        ErrorLogHelper.logError("VoiceprintRecordBottomSheetDialog", "updateLayout, RecordState:" + recordState);
        this.recordState = recordState;
        if (recordState == RecordStatus.RECORD_STOP) {
            dismiss();
            return;
        }
        if (!isAdded()) {
            ErrorLogHelper.logError("VoiceprintRecordBottomSheetDialog", "updateLayout, isAdded:" + isAdded());
            return;
        }
        if (contentContainer != null) {
            View dialogContent = getLayoutInflater()
                    .inflate(VoicePrintStateHandlers.getHandlerForState(recordState).getLayoutId(),
                            contentContainer, false);
            if (dialogContent == null) {
                ErrorLogHelper.logWarning("VoiceprintRecordBottomSheetDialog", "contentView is null, return!");
                return;
            }
            // The old content is replaced, not stacked, so views bound for the previous state are
            // dropped.
            contentContainer.removeAllViews();
            contentContainer.addView(dialogContent);
            setupTipsText(dialogContent);
            bindAnimateImage(dialogContent);
            setupChronometer(dialogContent);
            setupPoemView(dialogContent);
            setupAutoEndSwitch(dialogContent, voicePrintRecordErrorCode);
        }
        updateButtons();
    }

    /**
     * Chinese shows rotating poems with a refresh menu. Other languages always show the first poem
     * centered with the refresh menu hidden, and the index is reset so a later switch starts from
     * the first poem.
     */
    private void setupPoemView(View rootView) {
        TextView lastPoems = null;
        boolean isChinese = LanguageUtil.isSelectedChinese(getActivity());
        if (isChinese) {
            TextView poems = rootView.findViewById(ViewIds.voice_print_record_poems);
            if (poems != null) {
                poems.setText(getPoemTextAt(poemIndex));
                poems.setGravity(isPoemCentered(poemIndex) ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
            }
            lastPoems = poems;
        } else {
            TextView poems = rootView.findViewById(ViewIds.voice_print_record_poems);
            if (poems != null) {
                poemIndex = 0;
                poems.setText(HwmconfStringIds.hwmconf_voiceprint_record_poems);
                poems.setGravity(Gravity.CENTER);
            }
            lastPoems = poems;
        }
        View refreshMenu = rootView.findViewById(ViewIds.voice_print_record_refresh_menu);
        if (refreshMenu != null) {
            refreshMenu.setVisibility(isChinese ? View.VISIBLE : View.GONE);
            // A final copy is needed so the click listener can capture the view.
            TextView finalLastPoems2 = lastPoems;
            refreshMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: going from index 4 to 5 wraps to 0, which shows the titled first
                    // poem centered.
                    poemIndex++;
                    if (finalLastPoems2 != null) {
                        finalLastPoems2.setText(getPoemTextAt(poemIndex));
                        finalLastPoems2.setGravity(isPoemCentered(poemIndex) ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
                    }
                }
            });
        }
    }

    private void setupAutoEndSwitch(View rootView, VoiceprintRecordErrorCode voicePrintRecordErrorCode) {
        // The handler applies the error display even when this layout has no switch; the code is
        // null on every path except onRecordError.
        VoicePrintStateHandlers.getHandlerForState(recordState).showErrorState(rootView, voicePrintRecordErrorCode);
        Switch autoEndSwitch = rootView.findViewById(ViewIds.voice_print_record_end_auto_switch);
        if (autoEndSwitch != null) {
            // The switch starts from the stored auto-open setting; user changes are stored there.
            autoEndSwitch.setChecked(QuietSpaceManager.getInstance().isAutoOpenQuietSpace());
            autoEndSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    QuietSpaceManager.getInstance().setAutoOpenQuietSpace(isChecked);
                }
            });
        }
    }

    private void setupTipsText(View rootView) {
        TextView tipsTextView = rootView.findViewById(ViewIds.voice_print_record_tips);
        if (tipsTextView != null && getContext() != null) {
            // Both strings are formatted with "15s", matching the 15-second limit in
            // setupChronometer.
            tipsTextView.setText(getString(HwmconfStringIds.hwmconf_voiceprint_record_start_tips, "15s"));
            String fullText = tipsTextView.getText().toString();
            String customText = getString(HwmconfStringIds.hwmconf_voiceprint_record_start_tips_highlight, "15s");
            SpannableString spannableString = new SpannableString(fullText);
            // If the highlight is not found (-1), the plain text set above remains; endIndex is
            // used only when the text was found.
            int startIndex = fullText.indexOf(customText);
            int endIndex = startIndex + customText.length();
            if (startIndex != -1) {
                int textColor = ContextCompat.getColor(getContext(), R.color.hwmconf_color_blue_007DFF);
                spannableString.setSpan(new ForegroundColorSpan(textColor), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tipsTextView.setText(spannableString);
            }
        }
    }

    @Override
    protected void releaseResources() {
        if (stopDialog != null) {
            stopDialog.dismiss();
            stopDialog = null;
        }
        recordState = RecordStatus.RECORD_UN_START;
        poemIndex = 0;
        HeadsetManager.getDetector().removeListener(deviceListListener);
        NativeSDK.getDeviceMgrApi().removeConfDeviceNotifyCallback(deviceNotifyCallback);
    }

    @Override
    protected String getLogTag() {
        return "VoiceprintRecordBottomSheetDialog";
    }

    @Override
    protected void initListeners(View contentView) {
        // The sheet opens fully expanded with a large peek height. It cannot be hidden by dragging
        // or cancelled by back or an outside tap, so it closes only through the close button, the
        // stop flow or the device listeners.
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetBehavior<FrameLayout> behavior = ((BottomSheetDialog) getDialog()).getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(3000);
            behavior.setHideable(false);
            setCancelable(false);
        }
        HeadsetManager.getDetector().addListener(deviceListListener);
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(deviceNotifyCallback);
    }

    @Override
    protected void initContent(View contentView) {
        setTitleText(getString(HwmconfStringIds.hwmconf_voiceprint_record));
        contentContainer = contentView.findViewById(ViewIds.bottom_sheet_dialog_content);
        setRecordState(RecordStatus.RECORD_UN_START);
        setLeftButtonClickListener(this);
        setRightButtonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close button bypasses the handler; in the two active states it asks for confirmation
        // first.
        if (v.getId() == ViewIds.bottom_sheet_dialog_close) {
            if (recordState == RecordStatus.RECORD_IN_PROGRESS || recordState == RecordStatus.RECOGNIZING) {
                showStopRecordAlertDialog();
            } else {
                dismiss();
            }
            return;
        }
        // Other clicks mean whatever the current state's handler decides, and it reports the
        // outcome through recordCallback.
        VoicePrintStateHandlers.getHandlerForState(recordState)
                .setClickListener(v.getId(), recordCallback);
    }

    /**
     * Callbacks that state handlers use to report recording outcomes back to the dialog.
     */
    public interface RecordCallback {
        void onRecordError(VoiceprintRecordErrorCode voicePrintRecordErrorCode);

        void onFeatureReceived(VoiceprintFeature voiceprintFeature);

        void onRecordStateChanged(RecordStatus state);

        void onStopRequested();
    }
}
