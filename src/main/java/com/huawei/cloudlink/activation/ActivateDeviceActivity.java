/*
 * Device activation screen. The launching intent supplies an activation code, a code type, the
 * device name or model, extra parameters and a device type. initData pre-fills the editable device
 * name, then requests the corporation name and the device privacy version. The debounced activate
 * button works only once the privacy box is ticked, and calls the IdeaHub or Smart Rooms
 * activation API with the edited name and the loaded privacy version. Responses are observed on
 * the main thread. Success shows a dialog that closes the screen; errors are turned into toasts or
 * dialogs by timeout, already-activated, illegal-name, rate-limit and error-code checks.
 */
package com.huawei.cloudlink.activation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.ActivityNavigator;
import unnamed.AgreementTextBuilder;
import unnamed.ApiException;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.DebouncedClickListener;
import unnamed.PrivacyStatementUrls;
import unnamed.DeviceType3;
import unnamed.DisplayUtils;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.HttpStatusException;
import unnamed.KeyboardUtil;
import unnamed.MeetingFileApiHolder;
import unnamed.ServerException;
import unnamed.ServiceErrorCode;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ToastHelper;

public class ActivateDeviceActivity extends BaseActivity {

    private static final String TAG2 = "ActivateDeviceActivity";

    /**
     * Maps backend error code strings to string resource ids; showActivateError checks it before
     * generic error-code parsing. It is a raw map, so values are cast back to int on read.
     */
    private static Map errorStringMap = new HashMap() {
        {
            put("USG.000000003", R.string.hwmconf_set_device_name_failed);
        }
    };

    private MultifunctionEditText nameInput;

    private Button activateButton;

    private TextView modelText;

    private TextView corpNameText;

    private CheckBox privacyCheck;

    private TextView privacyText;

    /**
     * Intent extra "code"; activateIdeaHub2 does nothing when it is empty.
     */
    private String activationCode;

    /**
     * Kept as text from the intent and parsed to int only at IdeaHub activation, falling back to
     * 0.
     */
    private String codeType;

    /**
     * Stays null until getDevicePrivacy delivers a result; either activation call sends it as it
     * is at click time.
     */
    private String privacyVersion;

    private String deviceName;

    private String deviceModel;

    /**
     * Serializable map from the intent, passed unchanged to activateSmartRooms.
     */
    private Map<String, String> params;

    /**
     * Selects the flow: IDEAHUB uses deviceName and the IdeaHub API, any other value uses
     * deviceModel and the Smart Rooms API. A null type makes initData stop early.
     */
    private DeviceType3 deviceType;

    /**
     * Only the activate button id is handled. If the privacy checkbox is unticked, a centered
     * toast with duration 2000 asks for agreement, its format string filled with the privacy and
     * agreement names.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View v) {
            int id = v.getId();
            if (id == R.id.hwmconf_activateideahub_activate_start) {
                ErrorLogHelper.logError(TAG2, "userClick start activate btn type: " + deviceType.name());
                if (privacyCheck.isChecked()) {
                    if (deviceType == DeviceType3.IDEAHUB) {
                        activateIdeaHub2();
                    } else {
                        activateSmartRooms2();
                    }
                } else {
                    showToast(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_need_agree_tips),
                            AppContextUtils.getContext().getString(R.string.hwmconf_privacy), AppContextUtils.getContext().getString(R.string.hwmconf_agreement)), 2000, Gravity.CENTER);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activate_device_activity;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent, or later without a device type, the method returns before wiring the
        // name listener or starting either request.
        if (null == intent) {
            ErrorLogHelper.logWarning(TAG2, "intent is null");
            return;
        }
        activationCode = intent.getStringExtra("code");
        codeType = intent.getStringExtra("codeType");
        deviceName = intent.getStringExtra("deviceName");
        deviceModel = intent.getStringExtra("deviceModel");
        // Both extras are cast directly, so the intent must carry a HashMap for "params" and a
        // DeviceType3 for "type".
        params = (HashMap) intent.getSerializableExtra("params");
        deviceType = (DeviceType3) intent.getSerializableExtra("type");

        if (null == deviceType) {
            ErrorLogHelper.logWarning(TAG2, "unknown activation device type!");
            return;
        }
        // Uses nameInput, so initView must already have found it. The listener is registered
        // before the name is pre-filled, so the setText below also runs it and sets the first
        // button state.
        nameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only for non-blank text, so "   " trims to empty and keeps
                // it disabled.
                setActivateButtonEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (deviceType == DeviceType3.IDEAHUB) {
            nameInput.setText(deviceName);
            // Places the cursor at the end of the pre-filled text.
            DisplayUtils.setSafeSelection(nameInput, deviceName.length());
            modelText.setText(deviceName);
        } else {
            nameInput.setText(deviceModel);
            DisplayUtils.setSafeSelection(nameInput, deviceModel.length());
            modelText.setText(deviceModel);
        }
        // Both requests are observed on the main thread. The corp-name result, success or error,
        // dismisses the loading dialog shown in initView. A failure of either request shows a
        // network dialog that finishes the screen.
        SiteConfig.getMyAccountInfoApi().getMyCorpName().observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            onCorpNameLoaded(s);
        }, t -> {
            onCorpNameLoadError(t);
        });
        SiteConfig.getPrivacyApi().getDevicePrivacy(deviceType, deviceName).observeOn(AndroidSchedulers.mainThread()).subscribe(privacy -> {
            onPrivacyLoaded(privacy);
        }, t -> {
            onPrivacyLoadError(t);
        });
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle("", "");
    }

    @Override
    public void parseIntentExtras(Bundle intentExtras) {
    }

    @Override
    public void initView() {
        nameInput = findViewById(R.id.device_name_input_info);
        activateButton = findViewById(R.id.hwmconf_activateideahub_activate_start);
        activateButton.setOnClickListener(clickListener);
        modelText = findViewById(R.id.device_model);
        corpNameText = findViewById(R.id.enterprise_name);

        privacyText = findViewById(R.id.hwmconf_activateideahub_privacy_notification);
        privacyText.setTextSize(14);
        // initHintText writes into privacyText, so privacyText must be found just before it.
        initHintText();

        privacyCheck = findViewById(R.id.hwmconf_activate_privacy_check);
        initPrivacyText();
        nameInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), nameInput);
        // Stays up until the corp-name request finishes.
        showLoadingDialog(true);
    }

    /**
     * Back press asks for confirmation: cancel dismisses the dialog and keeps the screen, confirm
     * finishes it.
     */
    @Override
    public void onBackPressed() {
        ErrorLogHelper.logError(TAG2, "onBackPressed");
        new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_exit_device_activation)).
                setMessageColor(R.color.hwmconf_color_gray_333333).
                setCancelable(true).setCanceledOnTouchOutside(true).
                addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_cancle_btn_str), R.style.hwmconf_ClBtnTransBgGrayTxt, (dialog, button, i) -> {
                    dialog.dismiss();
                }).
                addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), R.style.hwmconf_ClBtnTransBgBlueTxt, R.id.hwmconf_activateideahub_back, (dialog, button, i) -> {
                    finish();
                }).show();
    }

    /**
     * The checkbox label carries links. LinkMovementMethod makes them clickable, and the
     * transparent highlight hides the tap color.
     */
    private void initPrivacyText() {
        privacyCheck.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheck.setText(AgreementTextBuilder.buildAgreementText());
        privacyCheck.setHighlightColor(getResources().getColor(R.color.hwmconf_transparent));
    }

    private void initHintText() {
        String hint = getString(R.string.hwmconf_set_device_name_to_activate);
        privacyText.setText(hint);
    }

    /**
     * Clickable and enabled are always set together, and the background switches between the save
     * drawable and the gray one.
     */
    private void updateActivateButton(boolean enabled) {
        activateButton.setClickable(enabled);
        activateButton.setEnabled(enabled);
        activateButton.setBackground(getDrawable(enabled ? R.drawable.hwmconf_server_setting_save :
                R.drawable.hwmconf_commonui_bg_button_gray));
    }

    private void setActivateButtonEnabled(boolean enabled) {
        // runOnUiThread runs the update at once when already on the UI thread, and posts it
        // otherwise.
        runOnUiThread(() -> updateActivateButton(enabled));
    }

    //activate idea hub
    private void activateIdeaHub2() {
        // An empty code stops here, before the loading dialog appears.
        if (TextUtils.isEmpty(activationCode)) {
            ErrorLogHelper.logWarning(TAG2, "activate ideahub code is null");
            return;
        }
        showLoadingDialog(true);
        // The default 0 stays when codeType is null or not numeric, since Integer.parseInt throws
        // NumberFormatException in both cases.
        int activationCodeType = 0;
        try {
            activationCodeType = Integer.parseInt(codeType);
        } catch (NumberFormatException e) {
            ErrorLogHelper.logWarning(TAG2, "[activateIdeaHub] code type error:" + e.toString());
        }

        // Checks the trimmed name against letters, digits, hyphen, underscore, space, dot, @ and
        // CJK ideographs. The result only decides whether a later IllegalArgument error is shown
        // as the illegal-name toast.
        final boolean illegal = !Pattern.matches("^[0-9a-zA-Z-_ .@\\u4e00-\\u9fa5]+$", nameInput.getText().toString().trim());
        MeetingFileApiHolder.getMeetingFileApi().activateIdeaHub(activationCode, activationCodeType, nameInput.getText().toString(), privacyVersion).observeOn(AndroidSchedulers.mainThread()).subscribe(
                str -> onActivateIdeaHubSuccess(str),
                error -> onActivateIdeaHubError(illegal, error));
    }

    //activate smart rooms
    private void activateSmartRooms2() {
        showLoadingDialog(true);
        // Sends the intent parameters, the edited name and the privacy version; no code or name
        // check runs in this path.
        MeetingFileApiHolder.getMeetingFileApi().activateSmartRooms(params, nameInput.getText().toString(), privacyVersion).observeOn(AndroidSchedulers.mainThread()).subscribe(
                str -> onActivateSmartRoomsSuccess(str),
                error -> onActivateSmartRoomsError(error));
    }

    /**
     * Returns -1 for empty input or for codes without the "USG." prefix. Otherwise the text after
     * the four-character prefix goes to parseIntOrDefault with -1 as fallback; for example
     * "USG.000000005" passes "000000005".
     */
    private int parseErrorCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return -1;
        }

        if (code.startsWith("USG.")) {
            return StringHelper.parseIntOrDefault(code.substring(4), -1);
        }
        return -1;
    }

    private void onActivateIdeaHubSuccess(String result) {
        ErrorLogHelper.logError(TAG2, " activateIdeaHub result: " + result);
        dismissLoadingDialogSafely();
        // Confirming the success dialog also finishes the activity.
        new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_device_activated)).
                addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, i) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * ApiException cases are checked in order. A network timeout gives a toast, and a repeat
     * activation shows a dialog that closes the screen. IllegalArgument gives the illegal-name
     * toast only when the name failed the pattern, and anything else goes to showActivateError.
     * For other exception types, HTTP 429 shows the join-error toast and the rest go to
     * showActivateError.
     */
    private void onActivateIdeaHubError(boolean illegal, Throwable error) {
        dismissLoadingDialogSafely();
        if (error instanceof ApiException) {
            final ApiException e = (ApiException) error;
            if (e.getError() == ServiceErrorCode.Common_Network_Timeout) {
                showToast(AppContextUtils.getContext().getString(R.string.hwmconf_activate_time_out), 2000, Gravity.CENTER);
            } else if (e.getError() == ServiceErrorCode.ActivateIdeaHub_Not_Repeat_Activation) {
                new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_device_is_activated)).
                        addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, i) -> {
                            dialog.dismiss();
                            finish();
                        }).show();
            } else if (e.getError() == ServiceErrorCode.Contact_COMMON_IllegalArgument && illegal) {
                showToast(AppContextUtils.getContext().getString(R.string.hwmconf_register_device_illigal_name), 2000, Gravity.CENTER);
            } else {
                showActivateError(error);
            }
        } else {
            if (ServerException.isHttpError429(error)) {
                ToastHelper.getInstance().showJoinErrorToast();
            } else {
                showActivateError(error);
            }
        }
    }

    private void onActivateSmartRoomsSuccess(String result) {
        ErrorLogHelper.logError(TAG2, " activateSmartRooms result: " + result);
        dismissLoadingDialogSafely();
        new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_device_activated)).
                addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, i) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * A network-timeout ApiException shows the timeout toast. Independently of that, a 429 error
     * shows the join-error toast, and every other error is passed to showActivateError.
     */
    private void onActivateSmartRoomsError(Throwable error) {
        dismissLoadingDialogSafely();
        if (error instanceof ApiException) {
            final ApiException e = (ApiException) error;
            if (e.getError() == ServiceErrorCode.Common_Network_Timeout) {
                showToast(AppContextUtils.getContext().getString(R.string.hwmconf_activate_time_out), 2000, Gravity.CENTER);
            }
        }
        if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else {
            showActivateError(error);
        }
    }

    private void onCorpNameLoaded(String name) {
        // The corp name is masked before it is logged.
        ErrorLogHelper.logError(TAG2, "getMyCorpName: " + ActivityNavigator.mask(name));
        dismissLoadingDialogSafely();
        corpNameText.setText(name);
    }

    private void onCorpNameLoadError(Throwable error) {
        dismissLoadingDialogSafely();
        new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_network_abnormal)).
                addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, i) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * Only stores the version for later activation requests; nothing on screen changes.
     */
    private void onPrivacyLoaded(PrivacyStatementUrls devicePrivacy) {
        privacyVersion = devicePrivacy.getPrivacyVersion();
        ErrorLogHelper.logError(TAG2, " privacyVersion: " + privacyVersion);
    }

    /**
     * A privacy failure leaves privacyVersion null and closes the screen once the dialog is
     * confirmed.
     */
    private void onPrivacyLoadError(Throwable error) {
        ErrorLogHelper.logWarning(TAG2, "getIdeaHubPrivacy failed");
        new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_network_abnormal)).
                addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), R.style.hwmconf_ClBtnTransBgBlueTxt, (dialog, button, i) -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    private void showToast(String string, int duration, int gravity) {
        ToastHelper.getInstance().setContext(this).setText(string).setDuration(duration).setGravity(gravity).show();
    }

    /**
     * The message is chosen in order: a code found in errorStringMap, then the text for the parsed
     * numeric code. If the result is empty, the generic activation-failed string is used. Errors
     * that are not HttpStatusException always get the generic string.
     */
    private void showActivateError(Throwable error) {
        String message = "";
        if (error instanceof HttpStatusException) {
            final HttpStatusException exception = (HttpStatusException) error;
            String errorCode = exception.getErrorCode();
            if (errorStringMap.containsKey(errorCode)) {
                message = AppContextUtils.getContext().getString((int) errorStringMap.get(errorCode));
            } else {
                final int hwmErrorCode = parseErrorCode(exception.getErrorCode());
                message = ErrorCodeMessages.getErrorMessage(hwmErrorCode);
            }
        }
        if (TextUtils.isEmpty(message)) {
            message = AppContextUtils.getContext().getString(R.string.hwmconf_activate_device_failed);
        }
        showToast(message, 2000, Gravity.CENTER);
    }

    @Override
    public void initObservers() {
    }
}
