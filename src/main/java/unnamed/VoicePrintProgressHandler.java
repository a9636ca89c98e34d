/*
 * Supplies the dialog's recording step as one VoiceprintRecordStateView. The dialog reads its
 * layout and title ids, hands it the chronometer to start, has it style the two bottom buttons,
 * and sends each button click to setClickListener. Only the left button id does anything: it asks
 * the RecordCallback to stop. showErrorState leaves the view as it is.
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

/**
 * Recording step: the timer runs from zero with the dialog's tick listener, which ends recording
 * after its limit; a single end button asks to stop.
 */
public class VoicePrintProgressHandler implements VoiceprintRecordStateView {
    @Override
    public void showErrorState(View view, VoiceprintRecordErrorCode voiceprintRecordErrorCode) {
    }

    @Override
    public void setChronometerListener(Chronometer chronometer, Chronometer.OnChronometerTickListener onChronometerTickListener) {
        if (chronometer != null) {
            // Resetting the base to now makes the timer count from zero each time this step
            // starts, instead of going on from an earlier recording's base.
            chronometer.setBase(SystemClock.elapsedRealtime());
            chronometer.setOnChronometerTickListener(onChronometerTickListener);
            chronometer.start();
        }
    }

    @Override
    public void updateButtons(Context context, TextView primaryView, TextView secondaryView) {
        if (primaryView != null) {
            // This is the only visible button. setClickListener reacts only to
            // bottom_sheet_button_left, so the primary view must be the view with that id for the
            // end button to stop recording.
            primaryView.setText(HwmconfStringIds.hwmconf_voiceprint_record_end_btn);
            primaryView.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_white));
            primaryView.setBackground(AppCompatResources.getDrawable(context, DrawableResources.hwmconf_bg_cloud_btn_orange));
            primaryView.setVisibility(View.VISIBLE);
        }
        if (secondaryView != null) {
            // GONE rather than INVISIBLE, so the end button stands alone without a blank slot
            // beside it.
            secondaryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClickListener(int viewId, VoiceprintRecordBottomSheetDialog.RecordCallback recordCallback) {
        // Any other view id, or a null callback, is ignored.
        if (viewId == ViewIds.bottom_sheet_button_left && recordCallback != null) {
            recordCallback.onStopRequested();
        }
    }

    @Override
    public int getLayoutId() {
        // Both steps use the same layout as VoicePrintUnstartedHandler, so switching steps only
        // changes the timer, the buttons and the clicks.
        return R.layout.hwmconf_voice_print_record_start_layout;
    }

    @Override
    public int getTitleId() {
        return DrawableResources.hwmconf_voiceprint_recording;
    }
}
