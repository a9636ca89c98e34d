/*
 * Quiet-space call state. refreshView fills the call-info view with the quiet-space title, opened
 * icon, open tip and a red close button, and hides the timer, checkbox and headset-check layouts.
 * changeState stops quiet space through QuietSpaceManager and returns DISABLED_STATE.
 */
package unnamed;

import android.view.View;

import androidx.core.content.ContextCompat;

public class QuietSpaceComponent2 extends QuietSpaceBaseState {
    @Override
    public ConfAudioState changeState(CallInfoView view) {
        QuietSpaceManager.getInstance().stopQuietSpace();
        return ConfAudioState.DISABLED_STATE;
    }

    @Override
    public void refreshView(ActionResult result, CallInfoView view) {
        // A null view makes refreshView a no-op; changeState never uses its view argument.
        if (view != null) {
            String title = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space);
            // The close label is formatted with the title as its argument.
            String closeText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_component_close_btn, title);
            view.showMessage(title);
            view.showStatus(DrawableResources.hwmconf_quiet_space_opened);
            view.showError(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_component_open_tips));
            view.setQuietSpaceButtonLayoutVisibility(View.VISIBLE);
            view.showCallInfo(closeText, ContextCompat.getColor(AppContextUtils.getContext(), R.color.hwmconf_dialog_negative_button_text_red), DrawableResources.hwmconf_leave_btn_red_bg, true);
            view.setChronometerLayoutVisibility(View.GONE);
            view.setCheckBoxVisibility(View.GONE);
            view.setHeadsetCheckLayoutVisibility(View.GONE);
        }
    }
}
