/*
 * Record state view for the voiceprint recognizing phase. It supplies layout and title resources,
 * turns the chronometer into a fixed label and sets up one end button. setChronometerListener
 * stops the timer, puts in fixed text sized by language and removes the tick listener.
 * showErrorState does nothing in this state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordBottomSheetDialog;
import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordStateView;
import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;

public class VoiceprintRecordViewHelper implements VoiceprintRecordStateView {
    @Override
    public void showErrorState(View view, VoiceprintRecordErrorCode voiceprintRecordErrorCode) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_voice_print_record_start_layout;
    }

    @Override
    public int getTitleId() {
        return DrawableResources.hwmconf_voiceprint_recognizing;
    }

    @Override
    public void setClickListener(int viewId, VoiceprintRecordBottomSheetDialog.RecordCallback recordCallback) {
        // Only the left bottom-sheet button triggers the callback. It runs at once during this
        // call rather than being attached to a view, and other ids or a null callback are ignored.
        if (viewId == ViewIds.bottom_sheet_button_left && recordCallback != null) {
            recordCallback.onStopRequested();
        }
    }

    @Override
    public void setChronometerListener(Chronometer chronometer, Chronometer.OnChronometerTickListener onChronometerTickListener) {
        if (chronometer != null) {
            int textSizeRes = R.dimen.hwmconf_sp_20;
            String language2 = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
            chronometer.stop();
            // A language starting with zh, in any case, keeps the 20sp size. Any other language,
            // such as en, switches to 12sp.
            if (!language2.toLowerCase().startsWith("zh")) {
                textSizeRes = R.dimen.hwmconf_sp_12;
            }
            // Clearing the format and later the tick listener keeps elapsed-time updates from
            // replacing the fixed recognizing text.
            chronometer.setFormat(null);
            chronometer.setText(HwmconfStringIds.hwmconf_voiceprint_record_recognizing);
            // The chosen dimension is read in pixels and converted back to sp, because the
            // one-argument setTextSize treats its value as sp.
            chronometer.setTextSize(DensityUtil.pxToSp(AppContextUtils.getContext(), AppContextUtils.getContext().getResources().getDimensionPixelSize(textSizeRes)));
            chronometer.setOnChronometerTickListener((Chronometer.OnChronometerTickListener) null);
        }
    }

    @Override
    public void updateButtons(Context context, TextView primaryView, TextView secondaryView) {
        // The primary button becomes an orange end button with white text. The secondary one is
        // set to GONE, so it also takes no layout space.
        if (primaryView != null) {
            primaryView.setText(HwmconfStringIds.hwmconf_voiceprint_record_end_btn);
            primaryView.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_white));
            primaryView.setBackground(AppCompatResources.getDrawable(context, DrawableResources.hwmconf_bg_cloud_btn_orange));
            primaryView.setVisibility(View.VISIBLE);
        }
        if (secondaryView != null) {
            secondaryView.setVisibility(View.GONE);
        }
    }
}
