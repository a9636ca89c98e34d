/*
 * Describes the final screen of a voiceprint recording bottom sheet: its layout, a failure display
 * and two buttons. showErrorState fills the layout with the failure icon and title, picks a tip
 * from the error code and hides the switch area. updateButtons labels the left button cancel and
 * the right one restart. setClickListener turns those two button ids into RECORD_STOP and
 * RECORD_UN_START callbacks. There is no title, and the chronometer is ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordBottomSheetDialog;
import com.huawei.hwmconf.presentation.view.component.voiceprintrecord.VoiceprintRecordStateView;
import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;

import java.util.HashMap;
import java.util.Map;

public class VoiceprintRecordEndView implements VoiceprintRecordStateView {

    /**
     * Maps each error code to a tip string resource; codes not listed here, and a null code, get
     * the generic others tip in showErrorState.
     */
    private static final Map errorTipMap = new HashMap() {
        {
            put(VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_NOISY, HwmconfStringIds.hwmconf_voiceprint_record_fail_tips1);
            put(VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_SHORT, HwmconfStringIds.hwmconf_voiceprint_record_fail_tips2);
            put(VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_ENERGY, HwmconfStringIds.hwmconf_voiceprint_record_fail_tips5);
            put(VoiceprintRecordErrorCode.VOICEPRINT_RECORD_ERR_OTHER, HwmconfStringIds.hwmconf_voiceprint_record_fail_others);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_voice_print_record_end_layout;
    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public void setChronometerListener(Chronometer chronometer, Chronometer.OnChronometerTickListener onChronometerTickListener) {
    }

    @Override
    public void showErrorState(View view, VoiceprintRecordErrorCode errorCode) {
        // Every view lookup is null-checked, so a layout lacking one of these ids just skips that
        // part.
        ImageView iconView = (ImageView) view.findViewById(ViewIds.voice_print_record_end_icon);
        if (iconView != null) {
            iconView.setImageResource(DrawableResources.hwmconf_voice_print_record_failed);
        }
        TextView titleView = (TextView) view.findViewById(ViewIds.voice_print_record_end_title);
        if (titleView != null) {
            titleView.setText(HwmconfStringIds.hwmconf_voiceprint_record_failed);
        }
        TextView contentView = (TextView) view.findViewById(ViewIds.voice_print_record_end_content);
        if (contentView != null) {
            // Example: VOICEPRINT_RECORD_ERR_SHORT shows fail_tips2, while a code missing from the
            // map shows fail_others, the same tip as ERR_OTHER.
            Integer tipId = (Integer) errorTipMap.get(errorCode);
            if (tipId == null) {
                tipId = Integer.valueOf(HwmconfStringIds.hwmconf_voiceprint_record_fail_others);
            }
            contentView.setText(tipId.intValue());
        }
        View switchLayout = view.findViewById(ViewIds.voice_print_record_end_switch_layout);
        if (switchLayout != null) {
            // GONE, so the switch area takes no space.
            switchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClickListener(int viewId, VoiceprintRecordBottomSheetDialog.RecordCallback recordCallback) {
        // The left id reports RECORD_STOP and the right id reports RECORD_UN_START; any other id,
        // or a null callback, does nothing. The callback is invoked during this call rather than
        // stored.
        if (viewId == ViewIds.bottom_sheet_button_left) {
            if (recordCallback != null) {
                recordCallback.onRecordStateChanged(RecordStatus.RECORD_STOP);
            }
        } else if (viewId == ViewIds.bottom_sheet_button_right && recordCallback != null) {
            recordCallback.onRecordStateChanged(RecordStatus.RECORD_UN_START);
        }
    }

    @Override
    public void updateButtons(Context context, TextView leftButton, TextView rightButton) {
        // Cancel gets blue text on the first-login background and restart gets white text on the
        // save background; both buttons are forced visible.
        if (leftButton != null) {
            leftButton.setText(HwmconfStringIds.hwmconf_app_cancel);
            leftButton.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_color_blue_007DFF));
            leftButton.setBackground(AppCompatResources.getDrawable(context, DrawableResources.hwmconf_first_login_btn_bg));
            leftButton.setVisibility(View.VISIBLE);
        }
        if (rightButton != null) {
            rightButton.setText(HwmconfStringIds.hwmconf_voiceprint_record_restart_btn);
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_white));
            rightButton.setBackground(AppCompatResources.getDrawable(context, DrawableResources.hwmconf_server_setting_save));
            rightButton.setVisibility(View.VISIBLE);
        }
    }
}
