package com.huawei.cloudlink.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.cloudlink.register.CompleteInfoActivity;
import com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity;
import com.huawei.hwmsdk.NativeSDK;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.sdk.NativeSdkStandIn;
import unnamed.AppContext;
import unnamed.LoginInfoCache;
import unnamed.ViewIds2;

/**
 * Login from the first-login page: agree, log in with a code sent to the phone (a wrong code is
 * refused; a number with no account signs up); the SDK then has the port of the app's own server setting.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginActivityTest {

    @Test
    public void smsLoginFromFirstLoginPageReachesHomePageOnTheAppsServerPort() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        Button login = first.findViewById(R.id.hwmconf_welcome_login_btn);
        // The login button must carry a label, so the page's text resources have loaded.
        assertNotEquals("", login.getText().toString());
        login.performClick();
        Dialog privacy = await(() -> ShadowDialog.getLatestDialog());
        privacy.findViewById(R.id.hwmconf_privacyalert_agree).performClick();
        Intent loginPage = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), loginPage.getComponent().getClassName());

        // A number with no account signs up: its code opens the privacy dialog, then the complete-info page.
        LoginActivity signUp = Robolectric.buildActivity(LoginActivity.class, loginPage).setup().get();
        ((EditText) signUp.findViewById(R.id.hwmconf_phoneverification_phone_number_input)).setText("13900000039");
        signUp.findViewById(R.id.hwmconf_login_login_btn).performClick();
        // The started activity for the new number must be the code page; it is built directly from
        // the awaited intent.
        CheckVerificationCodeActivity newNumber = Robolectric.buildActivity(CheckVerificationCodeActivity.class,
            await(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        ((EditText) newNumber.findViewById(R.id.verify_code_input)).setText(NativeSdkStandIn.get().sentVerifyCode("+8613900000039"));
        // Waits until a dialog other than the first privacy dialog is the latest one, then agrees
        // in that new dialog.
        await(() -> ShadowDialog.getLatestDialog() == privacy ? null
            : ShadowDialog.getLatestDialog().<View>findViewById(R.id.hwmconf_privacyalert_agree)).performClick();
        assertEquals(CompleteInfoActivity.class.getName(), await(() -> shadowOf(app).getNextStartedActivity()).getComponent().getClassName());

        // A fresh login page is built from the same intent to start the second, existing-account
        // flow from a clean state.
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, loginPage).setup().get();
        ((EditText) page.findViewById(R.id.hwmconf_phoneverification_phone_number_input)).setText("13800000002");
        page.findViewById(R.id.hwmconf_login_login_btn).performClick();
        Intent codePage = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CheckVerificationCodeActivity.class.getName(), codePage.getComponent().getClassName());

        CheckVerificationCodeActivity check = Robolectric.buildActivity(CheckVerificationCodeActivity.class, codePage).setup().get();
        EditText code = check.findViewById(R.id.verify_code_input);
        String sent = NativeSdkStandIn.get().sentVerifyCode("+8613800000002");
        // Picks a code that always differs from the sent one: "111111" if the sent code is
        // "000000", else "000000".
        code.setText(sent.equals("000000") ? "111111" : "000000");
        String refused = check.getString(R.string.hwmconf_verification_code_error);
        // The error arrives as a custom-view toast, so the test compares the text read by
        // toastText with the localized error string.
        assertEquals(refused, await(() -> refused.equals(toastText()) ? refused : null));
        code.setText(sent);
        Intent home = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The number's account must now be the SDK's logged-in account.
        assertEquals("bob", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());
        // The app's own login record follows the SDK's state, as after a password login.
        String uuid = NativeSDK.getLoginApi().getLoginStateInfo().getUuid();
        // The cache is written asynchronously after login, so the test waits until its uuid
        // matches the SDK's.
        assertEquals(uuid, await(() -> uuid.equals(LoginInfoCache.getInstance(app).getUserUuid()) ? uuid : null));
        // The config keeps the port as a string while the SDK reports a number, so the number is
        // converted with String.valueOf before comparing.
        assertEquals(AppContext.ServerConfig.getInstance().getServerPort(),
            String.valueOf(NativeSDK.getLoginApi().getLoginStateInfo().getAuthServerPort()));
    }

    /**
     * Returns null when there is no toast or it has no custom view; otherwise it reads the text
     * view inside that view.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
            : ((TextView) toast.getView().findViewById(ViewIds2.toast_text)).getText().toString();
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // Gives up after 500 rounds of 10 ms sleep plus a looper idle, roughly 5 s, and returns
        // null for the caller to fail on.
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
