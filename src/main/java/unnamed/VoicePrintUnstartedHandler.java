/*
 * Supplies the dialog's step before recording. The dialog reads its layout and title ids and hands
 * it the chronometer, which is held at zero. updateButtons styles a cancel button and a start
 * button. Clicks come through setClickListener: cancel only reports RECORD_STOP, while start
 * reports RECORD_IN_PROGRESS and then asks QuietSpaceManager to record. The recording's outcome
 * goes back to the same RecordCallback, as a feature or as a typed error. showErrorState leaves
 * the view unchanged.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordBottomSheetDialog;
import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordStateView;
import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;

/**
 * Not-started step: the text to read and a resting timer, with cancel and start buttons. Start
 * begins a manual recording whose feature or error comes back through the dialog's callback.
 */
public class VoicePrintUnstartedHandler implements VoiceprintRecordStateView {
    @Override
    public void showErrorState(View view, VoiceprintRecordErrorCode voiceprintRecordErrorCode) {
    }

    @Override
    public void setChronometerListener(Chronometer chronometer, Chronometer.OnChronometerTickListener onChronometerTickListener) {
        if (chronometer != null) {
            // The timer may still be running from an earlier recording. It is stopped, its base is
            // reset so it shows zero, and its tick listener is removed so no tick can end a
            // recording while none runs.
            chronometer.stop();
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setOnChronometerTickListener(null);
        }
    }

    @Override
    public void updateButtons(Context context, TextView leftButton, TextView rightButton) {
        if (leftButton != null) {
            // The left button gets blue text on the light first-login background, marking it as
            // the secondary choice. The right button is white on the save background.
            leftButton.setText(HwmconfStringIds.hwmconf_voiceprint_record_cancel_btn);
            leftButton.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_color_blue_007DFF));
            leftButton.setBackground(AppCompatResources.getDrawable(context, DrawableResources.hwmconf_first_login_btn_bg));
            leftButton.setVisibility(View.VISIBLE);
        }
        if (rightButton != null) {
            rightButton.setText(HwmconfStringIds.hwmconf_voiceprint_record_btn);
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_white));
            rightButton.setBackground(AppCompatResources.getDrawable(context, DrawableResources.hwmconf_server_setting_save));
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left closes the dialog; right starts recording and moves to RECORD_IN_PROGRESS.
     */
    @Override
    public void setClickListener(int viewId, VoiceprintRecordBottomSheetDialog.RecordCallback recordCallback) {
        // With no callback, neither click does anything and no recording starts.
        if (recordCallback == null) {
            return;
        }
        if (viewId == ViewIds.bottom_sheet_button_left) {
            // This step has started no recording, so cancel only reports the stop state and sends
            // no stop request.
            recordCallback.onRecordStateChanged(RecordStatus.RECORD_STOP);
        } else if (viewId == ViewIds.bottom_sheet_button_right) {
            // The state moves first, so an error reported at once is not overwritten.
            recordCallback.onRecordStateChanged(RecordStatus.RECORD_IN_PROGRESS);
            // The outcome arrives when QuietSpaceManager calls back. Success and failure each make
            // exactly one call on the same recordCallback.
            QuietSpaceManager.getInstance().startRecord(new ProjectionCallback<VoiceprintFeature, VoiceprintRecordErrorCode>() {
                @Override
                public void onSuccess(VoiceprintFeature feature) {
                    recordCallback.onFeatureReceived(feature);
                }

                @Override
                public void onFailed(int errorCode, String errorMessage, VoiceprintRecordErrorCode failedInfo) {
                    // The numeric code and the message are dropped; the dialog gets only the typed
                    // error.
                    recordCallback.onRecordError(failedInfo);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as the recording step.
        return R.layout.hwmconf_voice_print_record_start_layout;
    }

    @Override
    public int getTitleId() {
        return DrawableResources.hwmconf_voiceprint_recording;
    }
}
