/*
 * Supplies the view state shown after a voiceprint recording succeeds. It names the end layout and
 * fills its icon, title and description with success resources, then shows the switch area. It
 * styles the left button as restart and the right as confirm, and turns their clicks into
 * RecordCallback state changes. The chronometer hook is empty and getTitleId returns 0, so this
 * state sets no timer listener or title resource of its own.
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

/**
 * 录音成功样式
 */
public class VoiceprintRecordSuccessStyle implements VoiceprintRecordStateView {
    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_voice_print_record_end_layout;
    }

    /**
     * Dispatches by clicked view id and ignores ids other than the two bottom-sheet buttons. A
     * null callback skips only the state change, not the clearing of voiceprints on restart.
     */
    @Override
    public void setClickListener(int resId, VoiceprintRecordBottomSheetDialog.RecordCallback callback) {
        // 录音成功重新录入点击事件
        if (resId == R.id.bottom_sheet_button_left) {
            if (callback != null) {
                // Restart returns the flow to RECORD_UN_START before the stored voiceprint
                // features are cleared.
                callback.onRecordStateChanged(RecordStatus.RECORD_UN_START);
            }

            // 清除所有本地声纹
            QuietSpaceManager.getInstance().clearAllVoiceprintFeatures();
        } else if (resId == R.id.bottom_sheet_button_right) { // 录音成功确认点击事件
            // Confirm reports RECORD_STOP and leaves stored voiceprint features in place.
            if (callback != null) {
                callback.onRecordStateChanged(RecordStatus.RECORD_STOP);
            }
        }
    }

    /**
     * Empty: this state attaches no tick listener to the chronometer.
     */
    @Override
    public void setChronometerListener(Chronometer voicePrintRecordTime, Chronometer.OnChronometerTickListener onChronometerTickListener) {

    }

    @Override
    public void updateButtons(Context context, TextView leftButton, TextView rightButton) {
        // Each button is restyled only when non-null, and each is forced visible with its own
        // text, color and background.
        if (leftButton != null) {
            // 重新录入按钮
            leftButton.setText(R.string.hwmconf_voiceprint_record_restart_btn);
            leftButton.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_color_blue_007DFF));
            leftButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.hwmconf_first_login_btn_bg));
            leftButton.setVisibility(View.VISIBLE);
        }
        if (rightButton != null) {
            // 确定按钮
            rightButton.setText(R.string.hwmconf_app_sure);
            rightButton.setTextColor(ContextCompat.getColor(context, R.color.hwmconf_white));
            rightButton.setBackground(AppCompatResources.getDrawable(context, R.drawable.hwmconf_server_setting_save));
            rightButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The errorCode argument is not read; this state always shows the success icon, title and
     * description, and skips any view not found under the given root.
     */
    @Override
    public void showErrorState(View view, VoiceprintRecordErrorCode errorCode) {
        ImageView bottomSheetVoiceprintRecordEndIcon = view.findViewById(R.id.voice_print_record_end_icon);
        if (bottomSheetVoiceprintRecordEndIcon != null) {
            // 录音成功状态设置
            bottomSheetVoiceprintRecordEndIcon.setImageResource(R.drawable.hwmconf_voice_print_record_success);
        }

        TextView bottomSheetVoiceprintRecordEndTitle = view.findViewById(R.id.voice_print_record_end_title);
        if (bottomSheetVoiceprintRecordEndTitle != null) {
            // 录音成功标题
            bottomSheetVoiceprintRecordEndTitle.setText(R.string.hwmconf_voiceprint_record_success);
        }
        TextView bottomSheetVoiceprintRecordEndContent = view.findViewById(R.id.voice_print_record_end_content);
        if (bottomSheetVoiceprintRecordEndContent != null) {
            // 录音成功描述
            bottomSheetVoiceprintRecordEndContent.setText(R.string.hwmconf_voiceprint_record_success_desc);
        }

        View bottomSheetVoiceprintRecordEndSwitchLayout = view.findViewById(R.id.voice_print_record_end_switch_layout);
        if (bottomSheetVoiceprintRecordEndSwitchLayout != null) {
            bottomSheetVoiceprintRecordEndSwitchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns 0 in place of a string resource id.
     */
    @Override
    public int getTitleId() {
        return 0;
    }
}
