/*
 * Collects a four-character verification code from the user and uses it either to start a
 * projection or to request pairing with a smart room device. initView finds and configures the
 * views and opens the keyboard, and initData copies the intent extras into fields. When the code
 * view reports completion, onInputComplete disables input and branches on pairType. The projection
 * path sends the code and randomNumber through the open API. The other path sends token, pairCode,
 * the code, a client type and a device id through the login API. Every callback re-enables input;
 * success closes the page, while failure clears the code and usually reopens the keyboard for
 * another try.
 */
package com.huawei.cloudlink.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.cast.activity.CastMainActivity;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.verifycode.VerifyCodeView;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.StartProjectionParam;
import com.huawei.hwmsdk.model.result.RequestPairInfo;
import com.huawei.hwmsdk.model.result.RequestPairResult;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import unnamed.ControllerUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.FileUtil;
import unnamed.KeyboardUtil;
import unnamed.NetworkErrorChecker;
import unnamed.PairingType;
import unnamed.PrivateSdkApi;
import unnamed.ProjectionCallback;
import unnamed.AppContextUtils;
import unnamed.ToastHelper;
import unnamed.UiSdkInitializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * 输入智能屏验证码页面
 *
 */
public final class CheckSmartRoomCodeActivity extends BaseActivity implements VerifyCodeView.InputCompleteListener {
    /**
     * Companion2 declares no members, so this instance carries no state.
     */
    public static final Companion2 companion = new Companion2(null);
    /**
     * Sent with the projection request; stays empty when the intent has no randomNumber extra.
     */
    private String randomNumber = "";
    /**
     * Passed unchanged to ControllerUtils.goToControllerPage after a successful pairing; false
     * unless the intent sets it.
     */
    private boolean forceBind;
    /**
     * The EditText the keyboard is shown for and hidden from; the code itself is read through
     * codeInputView.getEditContent.
     */
    private EditText codeInput;
    private VerifyCodeView codeInputView;
    /**
     * Shown while a pairing request is in flight and hidden in both of its callbacks; the
     * projection path uses the loading dialog instead.
     */
    private ViewGroup verifyingBar;
    /**
     * Chooses the branch in onInputComplete. Only PROJECTION_CONF selects projection, so this
     * default and every other value lead to requestPair.
     */
    private PairingType pairType = PairingType.CONTROLLER;
    private TextView hintText;
    /**
     * token and pairCode default to empty strings and are sent as they are if the intent lacks
     * them.
     */
    private String pairCode = "";
    private String token = "";

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_check_smart_room_code;
    }

    @Override
    public void initView() {
        VerifyCodeView phoneVerifyCode = (VerifyCodeView) findViewById(R.id.conf_phone_verify_code);
        // checkNotNullExpressionValue throws when the view is missing, so the null branch below
        // cannot run once this passes; the same holds for each repeated field check in this class.
        Intrinsics.checkNotNullExpressionValue(phoneVerifyCode, "findViewById(...)");
        this.codeInputView = phoneVerifyCode;
        EditText editText = null;
        if (phoneVerifyCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
            phoneVerifyCode = null;
        }
        // The code has four positions, and the input-complete callback to this activity is the
        // only place that submits it.
        phoneVerifyCode.setCodeLength(4);
        VerifyCodeView verifyCodeView = this.codeInputView;
        if (verifyCodeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
            verifyCodeView = null;
        }
        verifyCodeView.setDividerVisibility(View.GONE);
        VerifyCodeView verifyCodeView2 = this.codeInputView;
        if (verifyCodeView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
            verifyCodeView2 = null;
        }
        // Registers this activity so onInputComplete runs once every position is filled.
        verifyCodeView2.setInputCompleteListener(this);
        VerifyCodeView verifyCodeView3 = this.codeInputView;
        if (verifyCodeView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
            verifyCodeView3 = null;
        }
        verifyCodeView3.setItemSize(R.dimen.hwmconf_dp_48, R.dimen.hwmconf_dp_50, R.dimen.hwmconf_dp_20);
        View findViewById = findViewById(R.id.verify_code_input);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The cast assumes verify_code_input is an EditText in the layout; any other view type
        // fails here.
        this.codeInput = (EditText) findViewById;
        Window window = getWindow();
        EditText editText2 = this.codeInput;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInput");
        } else {
            editText = editText2;
        }
        // The keyboard opens as soon as the page is built so the user can type at once.
        KeyboardUtil.showSoftInput(window, editText);
        ViewGroup verifyingBar = findViewById(R.id.controller_verifying_bar);
        Intrinsics.checkNotNullExpressionValue(verifyingBar, "findViewById(...)");
        this.verifyingBar = verifyingBar;
        TextView hintText = findViewById(R.id.conf_include_phone_vertify_info);
        Intrinsics.checkNotNullExpressionValue(hintText, "findViewById(...)");
        this.hintText = hintText;
    }

    @Override
    public void initData() {
        // Each string extra overwrites its field only when present, so a missing extra keeps the
        // empty default rather than storing null.
        if (getIntent() != null) {
            String tokenExtra = getIntent().getStringExtra("token");
            if (tokenExtra != null) {
                this.token = tokenExtra;
            }
            String pairCodeExtra = getIntent().getStringExtra("pairCode");
            if (pairCodeExtra != null) {
                this.pairCode = pairCodeExtra;
            }
            this.forceBind = getIntent().getBooleanExtra("forceBind", false);
            // The cast assumes the extra is a PairingType; any other Serializable under this key
            // fails with a ClassCastException.
            Serializable serializableExtra = getIntent().getSerializableExtra("pairType");
            if (serializableExtra != null) {
                this.pairType = (PairingType) serializableExtra;
            }
            String randomNumberExtra = getIntent().getStringExtra("randomNumber");
            if (randomNumberExtra != null) {
                this.randomNumber = randomNumberExtra;
            }
            // Projection mode swaps in a different hint text; other modes keep the layout's text.
            if (this.pairType == PairingType.PROJECTION_CONF) {
                TextView textView = this.hintText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hintText");
                    textView = null;
                }
                textView.setText(getString(R.string.hwmconf_verification_code_has_send_to_smartrooms));
            }
        }
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initListeners() {
        findViewById(R.id.navigation_back).setOnClickListener(view -> onNavigationBackClicked(this, view));
    }

    /**
     * Goes back first, then hides the keyboard from the code field so it does not stay open over
     * the previous screen.
     */
    private static final void onNavigationBackClicked(CheckSmartRoomCodeActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
        EditText editText = this$0.codeInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInput");
            editText = null;
        }
        KeyboardUtil.hideSoftInput(editText);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void onInputComplete() {
        VerifyCodeView verifyCodeView = this.codeInputView;
        if (verifyCodeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
            verifyCodeView = null;
        }
        // Disabling input stops edits and a second submission while a request is pending; each
        // success and failure callback enables it again.
        verifyCodeView.setEditTextEnable(false);
        ErrorLogHelper.logError("CheckSmartRoomCodeActivity", "inputComplete current pair type is " + this.pairType);
        if (this.pairType == PairingType.PROJECTION_CONF) {
            startProjection2();
        } else {
            requestPair();
        }
    }

    private final void startProjection2() {
        // The dialog is dismissed in both callbacks below.
        showLoadingDialog(true);
        StartProjectionParam param = new StartProjectionParam();
        VerifyCodeView verifyCodeView = this.codeInputView;
        if (verifyCodeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
            verifyCodeView = null;
        }
        // The typed code and randomNumber are the only values set on the projection parameters.
        StartProjectionParam param2 = param.setVerifyCode(verifyCodeView.getEditContent()).setRandomNumber(this.randomNumber);
        // The open API comes from the application object, and its callback either closes the page
        // or reports the error.
        UiSdkInitializer.getOpenApi(AppContextUtils.getApplication()).startProjection(param2, new ProjectionCallback() {
            @Override
            public void onSuccess(Object result) {
                ErrorLogHelper.logError("CheckSmartRoomCodeActivity", "startProjection success");
                dismissLoadingDialogSafely();
                VerifyCodeView verifyCodeView2 = codeInputView;
                if (verifyCodeView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
                    verifyCodeView2 = null;
                }
                // Input is re-enabled before finish even though the page then closes.
                verifyCodeView2.setEditTextEnable(true);
                finish();
            }

            @Override
            public void onFailed(int failedCode, String failedMessage, Object info) {
                ErrorLogHelper.logWarning("CheckSmartRoomCodeActivity", "startProjection failed: " + failedCode);
                dismissLoadingDialogSafely();
                VerifyCodeView verifyCodeView2 = codeInputView;
                if (verifyCodeView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
                    verifyCodeView2 = null;
                }
                verifyCodeView2.setEditTextEnable(true);
                VerifyCodeView verifyCodeView3 = codeInputView;
                if (verifyCodeView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
                    verifyCodeView3 = null;
                }
                verifyCodeView3.clearInput();
                // Fallback text, used when ErrorCodeMessages returns a null or empty message for
                // failedCode.
                String errorMessage = getString(R.string.hwmconf_input_verification_code_error);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");

                String errorMessageFromCode = ErrorCodeMessages.getErrorMessage(failedCode);
                if (!TextUtils.isEmpty(errorMessageFromCode)) {
                    Intrinsics.checkNotNull(errorMessageFromCode);
                    errorMessage = errorMessageFromCode;
                }
                // The chosen message is shown centered on screen.
                ToastHelper.getInstance().setContext(CheckSmartRoomCodeActivity.this).setText(errorMessage).setGravity(Gravity.CENTER).show();
                // For these two errors the page opens CastMainActivity and closes instead of
                // letting the user retry; any other failure reopens the keyboard on the cleared
                // code.
                if (failedCode == SDKERR.USG_PROJECTION_CODE_ILLEGAL.getValue() || failedCode == SDKERR.USG_PROJECTION_DOUBLE_CHECK_REACH_MAX_TIME.getValue()) {
                    startCastMainActivity(CheckSmartRoomCodeActivity.this);
                    finish();
                    return;
                }
                Window window = getWindow();
                EditText editText = codeInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInput");
                    editText = null;
                }
                KeyboardUtil.showSoftInput(window, editText);
            }
        });
    }

    /**
     * Static bridge so the anonymous callback can open the cast screen for the given activity.
     */
    private static final void startCastMainActivity(CheckSmartRoomCodeActivity this$0) {
        this$0.openCastMainActivity();
    }
    /**
     * Starts CastMainActivity with type set to ADD_ITEM_TYPE_CAST in a new task and applies the
     * configured enter and exit animations.
     */
    private void openCastMainActivity() {
        Intent intent = new Intent(this, CastMainActivity.class);
        intent.putExtra("type", "ADD_ITEM_TYPE_CAST");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    private final void requestPair() {
        ViewGroup viewGroup = this.verifyingBar;
        VerifyCodeView verifyCodeView = null;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVerifyingBar");
            viewGroup = null;
        }
        // The bar marks the pending request, and both callbacks hide it again.
        viewGroup.setVisibility(View.VISIBLE);
        RequestPairInfo paramInfo = new RequestPairInfo();
        paramInfo.setToken(this.token);
        paramInfo.setPairCode(this.pairCode);
        VerifyCodeView verifyCodeView2 = this.codeInputView;
        if (verifyCodeView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
        } else {
            verifyCodeView = verifyCodeView2;
        }
        paramInfo.setVerifyCode(verifyCodeView.getEditContent());
        // Tablets report LOGINLOGIC_E_TEMP_PAD and every other device LOGINLOGIC_E_TEMP_MOBILE, as
        // decided by DisplayUtils.isTablet.
        LoginClientType clientType = DisplayUtils.isTablet(this) ? LoginClientType.LOGINLOGIC_E_TEMP_PAD : LoginClientType.LOGINLOGIC_E_TEMP_MOBILE;
        paramInfo.setClientType(clientType);
        String androidId = DeviceUtils.getAndroidId(AppContextUtils.getApplication());
        Intrinsics.checkNotNullExpressionValue(androidId, "getAndroidId(...)");
        Charset charset = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
        // The device id sent is not the raw value from DeviceUtils.getAndroidId: its UTF-8 bytes
        // are passed through FileUtil.sha256Hex, and the returned string is used.
        byte[] bytes = androidId.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        paramInfo.setDeviceId(FileUtil.sha256Hex(bytes));
        // The result arrives in the callback below, which handles both outcomes and always hides
        // the verifying bar first.
        PrivateSdkApi.getLoginApi().requestPair2(paramInfo, new SdkCallback<RequestPairResult>() {
            @Override
            public void onSuccess(RequestPairResult requestPairResult) {
                ErrorLogHelper.logError("CheckSmartRoomCodeActivity", "requestPair success");
                ViewGroup viewGroup2 = CheckSmartRoomCodeActivity.this.verifyingBar;
                VerifyCodeView verifyCodeView2 = null;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyingBar");
                    viewGroup2 = null;
                }
                viewGroup2.setVisibility(View.GONE);
                VerifyCodeView verifyCodeView3 = CheckSmartRoomCodeActivity.this.codeInputView;
                if (verifyCodeView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
                } else {
                    verifyCodeView2 = verifyCodeView3;
                }
                verifyCodeView2.setEditTextEnable(true);
                // A null result leaves the page open with input enabled and the typed code still
                // in place; nothing navigates.
                if (requestPairResult == null) {
                    ErrorLogHelper.logWarning("CheckSmartRoomCodeActivity", "requestPairResult is null");
                    return;
                }
                String nonce = requestPairResult.getNonce();
                Intrinsics.checkNotNullExpressionValue(nonce, "getNonce(...)");
                String code = requestPairResult.getCode();
                Intrinsics.checkNotNullExpressionValue(code, "getCode(...)");
                // The nonce and code from the result open the controller page, with true and the
                // forceBind extra passed alongside, and then this page closes.
                ControllerUtils.goToControllerPage(nonce, code, true, forceBind);
                CheckSmartRoomCodeActivity.this.finish();
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                // checkNotNullParameter throws if the SDK passes a null error, before any UI is
                // restored.
                Intrinsics.checkNotNullParameter(sdkerr, "error");
                ErrorLogHelper.logWarning("CheckSmartRoomCodeActivity", "requestPair failed: " + sdkerr);
                ViewGroup viewGroup2 = CheckSmartRoomCodeActivity.this.verifyingBar;
                VerifyCodeView verifyCodeView2 = null;
                EditText editText = null;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVerifyingBar");
                    viewGroup2 = null;
                }
                viewGroup2.setVisibility(View.GONE);
                VerifyCodeView verifyCodeView3 = CheckSmartRoomCodeActivity.this.codeInputView;
                if (verifyCodeView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
                    verifyCodeView3 = null;
                }
                verifyCodeView3.setEditTextEnable(true);
                VerifyCodeView verifyCodeView4 = CheckSmartRoomCodeActivity.this.codeInputView;
                if (verifyCodeView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInputView");
                } else {
                    verifyCodeView2 = verifyCodeView4;
                }
                verifyCodeView2.clearInput();
                // Only this error and network or connection errors show a toast. Any other SDKERR
                // clears the code and reopens the keyboard without a message.
                if (sdkerr == SDKERR.USG_OFFLINE_PAIR_DOUBLE_CHECK_FAILED) {
                    // The double-check failure toast appears at the top, while the network toast
                    // uses the toast's default gravity.
                    ToastHelper.getInstance().setContext(CheckSmartRoomCodeActivity.this).setGravity(Gravity.TOP).setText(CheckSmartRoomCodeActivity.this.getString(R.string.hwmconf_verification_code_error_input_again)).show();
                } else if (NetworkErrorChecker.isNetworkError(sdkerr) || NetworkErrorChecker.isTimeout(sdkerr)) {
                    ToastHelper.getInstance().setContext(CheckSmartRoomCodeActivity.this).setText(AppContextUtils.getContext().getString(R.string.hwmconf_network_error)).show();
                }
                // The keyboard reopens on the cleared code for every failure kind.
                Window window = CheckSmartRoomCodeActivity.this.getWindow();
                EditText editText2 = CheckSmartRoomCodeActivity.this.codeInput;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCodeInput");
                } else {
                    editText = editText2;
                }
                KeyboardUtil.showSoftInput(window, editText);
            }
        });
    }

    /**
     * Holds no members; the public constructor taking a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion2 {
        public Companion2(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion2() {
        }
    }
}
