/*
 * Handles the quiet space audio state. Leaving it stops automatic recording and returns the
 * disabled state, while refreshView draws the quiet space panel and picks its texts by the
 * microphone state.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.hwmsdk.NativeSDK;

public class QuietSpaceStatePresenter extends QuietSpaceBaseState{
    @Override
    public ConfAudioState changeState(CallInfoView component) {
        QuietSpaceManager.getInstance().stopAutoRecord();
        return ConfAudioState.DISABLED_STATE;
    }

    @Override
    public void refreshView(ActionResult checkResult, CallInfoView component) {
        if(null != component){
            component.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space));
            component.setQuietSpaceButtonLayoutVisibility(View.VISIBLE);
            String hintText =
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_component_close_btn,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space));
            int numerColor = ContextCompat.getColor(AppContextUtils.getContext(),R.color.hwmconf_dialog_negative_button_text_red);
            // The close button gets red text and a red background, and its hint has the quiet
            // space name filled in.
            component.showCallInfo(hintText,
                numerColor, ResourceIds3.hwmconf_leave_btn_red_bg, true);

            // With the microphone on, the recording tip and the chronometer are shown and
            // refreshed. With it off, a tip with "30s" filled in replaces them, and the
            // chronometer and call info are hidden.
            if (NativeSDK.getDeviceMgrApi().getMicState()) {
                component.showError(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_component_voiceprint_recording_tips));
                component.setChronometerLayoutVisibility(View.VISIBLE);
                component.refresh();
            } else {
                component.showError(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_voiceprint_recording_disabled_mic_tips,
                    "30s"));
                component.setChronometerLayoutVisibility(View.GONE);
                component.hideCallInfo();
            }
            // These two are hidden in both cases, and a null component makes the whole refresh a
            // no-op.
            component.setCheckBoxVisibility(View.GONE);
            component.setHeadsetCheckLayoutVisibility(View.GONE);
        }
    }
}
