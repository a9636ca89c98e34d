/*
 * Handles the quiet-space feature while it is off. changeState checks whether the feature can be
 * turned on and returns the next ConfAudioState. If the checks pass it starts quiet space and
 * returns ENABLED. A missing voiceprint with auto-record-first on starts automatic recording and
 * returns RECORDING. Any other result redraws the view through refreshView and updateCheckResultUi
 * and returns DISABLED. Each path reports an outcome through QuietSpaceManager.reportShieldError.
 * refreshView picks the title, message and visible controls from the check result and can also be
 * called alone with a null result.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;
import com.huawei.hwmsdk.model.result.VoiceprintFeature;

public class QuietSpaceDisabledStateHandler extends QuietSpaceBaseState {
    private void showToast(String str) {
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(str).setOffsetY(1).show();
    }

    @Override
    public ConfAudioState changeState(CallInfoView uiInterface) {
        // The full check chain runs first. The device ID validator is consulted only if that chain
        // passes, and a failure from it replaces the OK result.
        ActionResult act = QuietSpaceManager.getInstance().buildFullChain();
        ErrorLogHelper.logError("DisabledStateHandler", "changeState checkResult:" + act);
        if (act == ActionResult.RESULT_OK) {
            ActionResult actionResult = new DeviceIdValidator().check();
            if (actionResult != ActionResult.RESULT_OK) {
                act = actionResult;
            }
        }
        if (act == ActionResult.RESULT_OK) {
            // On this path the state becomes ENABLED at once, and the outcome is reported later
            // from the callback: 0 on success or the SDK error code on failure.
            QuietSpaceManager.getInstance().startQuietSpace(new FailureCallback() {
                @Override
                public void onFailed(int errorCode, String str) {
                    QuietSpaceManager.getInstance().reportShieldError(errorCode);
                }

                public void handleSuccess(Void result) {
                    QuietSpaceManager.getInstance().reportShieldError(0);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleSuccess((Void) obj);
                }
            });
            return ConfAudioState.ENABLED_STATE;
        }
        // A missing or unbound voiceprint goes to automatic recording only when auto-record-first
        // is on; otherwise it falls through to the disabled path.
        if ((act == ActionResult.RESULT_VOICEPRINT_MISSING || act == ActionResult.RESULT_DEVICE_NOT_BINDING_VOICEPRINT) &&
                QuietSpaceManager.getInstance().isAutoVoiceprintRecordFirst()) {
            QuietSpaceManager.getInstance().startAutoRecord(new ProjectionCallback() {
                @Override
                public void onFailed(int errorCode, String str, Object obj) {
                    handleFailure(errorCode, str, (VoiceprintRecordErrorCode) obj);
                }

                public void handleFailure(int errorCode, String str, VoiceprintRecordErrorCode error) {
                    ErrorLogHelper.logError("DisabledStateHandler", "onStartAutoRecord onFailed, error=" + error);
                    // The error code is mapped to a message, with the generic operation-failed
                    // string used when no message is found.
                    String hint = ErrorCodeMessages.getErrorMessage(errorCode);
                    String message = hint;
                    if (TextUtils.isEmpty(hint)) {
                        message = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_operation_failed);
                    }
                    showMessage(QuietSpaceDisabledStateHandler.this, message);
                }

                public void handleSuccess(VoiceprintFeature feature) {
                    ErrorLogHelper.logError("DisabledStateHandler", "onStartAutoRecord onSuccess, FeatureLength=" + (feature == null ? "" : Integer.valueOf(feature.getFeatureLength())));
                }

                @Override
                public void onSuccess(Object obj) {
                    handleSuccess((VoiceprintFeature) obj);
                }
            });
            // The check result is reported by its enum ordinal, or -1 when the chain returned
            // null.
            QuietSpaceManager.getInstance().reportShieldError(act != null ? act.ordinal() : -1);
            return ConfAudioState.RECORDING_STATE;
        }
        // refreshView runs first, so for the results mapped in updateCheckResultUi the
        // updateCallInfo call comes after refreshView's showCallInfo.
        refreshView(act, uiInterface);
        updateCheckResultUi(uiInterface, act);
        QuietSpaceManager.getInstance().reportShieldError(act != null ? act.ordinal() : -1);
        return ConfAudioState.DISABLED_STATE;
    }

    private void updateCheckResultUi(CallInfoView uiInterface, ActionResult checkResult) {
        String string;
        // A null result or a null view leaves the UI untouched.
        if (checkResult == null || uiInterface == null) {
            return;
        }
        switch (checkResult) {
            case RESULT_VOICEPRINT_MISSING:
            case RESULT_DEVICE_NOT_BINDING_VOICEPRINT:
                // With auto-record-first off, the keypad is shown instead of a message.
                if (QuietSpaceManager.getInstance().isAutoVoiceprintRecordFirst()) {
                    string = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_voiceprint_not_exist);
                    break;
                } else {
                    uiInterface.showKeypad();
                    return;
                }
            case RESULT_AUDIO_ROUTE_TYPE_NOT_SUPPORT:
            case RESULT_DEVICE_DISCONNECTED:
                string = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_not_wearing_headphones);
                break;
            case RESULT_DEVICE_NOT_SUPPORT:
                string = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_device_no_support,
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space));
                break;
            case RESULT_BLUETOOTH_CONNECT_PERMISSION:
                string = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_no_bluetooth_permission);
                break;
            // Microphone permission clears the display and shows no message, and results not
            // listed here leave the UI as refreshView set it.
            case RESULT_MICROPHONE_PERMISSION:
                uiInterface.clearDisplay();
                return;
            default:
                return;
        }
        // Each result that reaches this line shows its message with color 0 and the closed icon.
        uiInterface.updateCallInfo(string, 0, DrawableResources.hwmconf_quiet_space_closed);
    }

    @Override
    public void refreshView(ActionResult checkResult, CallInfoView uiInterface) {
        ActionResult result;
        int message = HwmconfStringIds.hwmconf_quiet_space_component_close_tips;
        int title = HwmconfStringIds.hwmconf_quiet_space;
        // With a null result, refreshView reruns the full check chain itself.
        if (checkResult == null) {
            result = QuietSpaceManager.getInstance().buildFullChain();
        } else {
            result = checkResult;
        }
        // Title and message start as the generic quiet-space texts. A missing voiceprint changes
        // the message only when auto-record-first is on, and the missing-device-ID case swaps both
        // to the wired-headset texts.
        if (result == ActionResult.RESULT_VOICEPRINT_MISSING || result == ActionResult.RESULT_DEVICE_NOT_BINDING_VOICEPRINT) {
            if (QuietSpaceManager.getInstance().isAutoVoiceprintRecordFirst()) {
                message = HwmconfStringIds.hwmconf_quiet_space_component_no_voiceprint_auto_record_tips;
            }
        } else if (result == ActionResult.RESULT_AUDIO_ROUTE_TYPE_NOT_SUPPORT || result == ActionResult.RESULT_DEVICE_DISCONNECTED) {
            message = HwmconfStringIds.hwmconf_quiet_space_component_device_disconnected_tips;
        } else if (result == ActionResult.RESULT_DEVICE_WITHOUT_DEVICE_ID) {
            message = HwmconfStringIds.hwmconf_quiet_space_wired_headset_tips;
            title = HwmconfStringIds.hwmconf_quiet_space_wired_headset_title;
        }
        if (uiInterface != null) {
            uiInterface.showStatus(DrawableResources.hwmconf_quiet_space_closed);
            uiInterface.showMessage(AppContextUtils.getContext().getString(title));
            uiInterface.showError(AppContextUtils.getContext().getString(message));
            uiInterface.setChronometerLayoutVisibility(View.GONE);
            // The missing-device-ID case shows the checkbox, headset check and popup menu and
            // hides the open button. Every other result shows the open button instead, with its
            // label built from the title.
            if (result == ActionResult.RESULT_DEVICE_WITHOUT_DEVICE_ID) {
                uiInterface.setCheckBoxVisibility(View.VISIBLE);
                uiInterface.setHeadsetCheckLayoutVisibility(View.VISIBLE);
                uiInterface.setQuietSpaceButtonLayoutVisibility(View.GONE);
                uiInterface.setPopupMenuVisibility(View.VISIBLE);
                return;
            }
            uiInterface.setCheckBoxVisibility(View.GONE);
            uiInterface.setHeadsetCheckLayoutVisibility(View.GONE);
            uiInterface.setQuietSpaceButtonLayoutVisibility(View.VISIBLE);
            uiInterface.showCallInfo(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_quiet_space_component_open_btn,
                    AppContextUtils.getContext().getString(title)), ContextCompat.getColor(AppContextUtils.getContext(), R.color.hwmconf_color_blue_007DFF),
                    DrawableResources.hwmconf_first_login_btn_bg, true);
        }
    }

    /**
     * Shows the toast through the given instance, so the anonymous record callback can display a
     * failure message.
     */
    static void showMessage(QuietSpaceDisabledStateHandler quietSpaceDisabledStateHandler, String str) {
        quietSpaceDisabledStateHandler.showToast(str);
    }
}
