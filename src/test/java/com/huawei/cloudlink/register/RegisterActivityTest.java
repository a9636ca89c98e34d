/*
 * Drives the register pages under Robolectric. Each page is built from the intent the page before
 * it started. Fields are filled and buttons clicked, and a polling helper idles the main looper
 * until the SDK's answer, which comes from another thread, shows. One helper handles the number
 * and code steps for both the login-page path and the WeChat bind path, and each time it types a
 * wrong code before the sent one. A second test opens the complete-info page from a link that
 * carries no number.
 */
package com.huawei.cloudlink.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.launcher.FirstLoginActivity;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity;
import com.huawei.contact.AppUser;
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
import unnamed.ViewIds2;

/** Register a new phone number from the login page, or bind one after a WeChat sign-in (a wrong code is refused); the account is signed in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registerNewPhoneNumberOrBindOneAfterWeChatSignInSignsItIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicking register only queues an intent on the shadow application, and nothing runs
        // until it is picked up below.
        login.findViewById(R.id.hwmconf_login_register_btn).performClick();
        // getNextStartedActivity removes and returns the oldest queued start, or null. Each
        // successful await therefore consumes one intent, and a null after polling runs out fails
        // at the next call on it.
        Intent registerPage = await(() -> shadowOf(app).getNextStartedActivity());
        enterNumberAndCode(app, registerPage, "13900000009");
        Intent infoPage = await(() -> shadowOf(app).getNextStartedActivity());
        // A new number leads from the code page to the complete-info page, which is where name and
        // password are set.
        assertEquals(CompleteInfoActivity.class.getName(), infoPage.getComponent().getClassName());

        // The page is built from the started intent, so it gets whatever extras the code page put
        // there.
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, infoPage).setup().get();
        ((EditText) info.findViewById(R.id.hwmconf_phoneverification_name_input)).setText("Dave");
        ((EditText) info.findViewById(R.id.hwmconf_phoneverification_password_input)).setText("Dave@2024");
        info.findViewById(R.id.hwmconf_phoneverification_enter_cloud_meeting).performClick();
        Intent home = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The user name the login API reports must equal the name typed on the info page, which
        // shows the account really signed in.
        assertEquals("Dave", NativeSDK.getLoginApi().getLoginStateInfo().getUserName());

        // After a WeChat sign-in the number is bound to the WeChat user's account, which is signed in.
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        first.setPairCode(NativeSdkStandIn.get().weChatBindToken("bob"));
        // The first-login page's next start goes straight to the shared helper, which builds a
        // RegisterActivity from it.
        enterNumberAndCode(app, await(() -> shadowOf(app).getNextStartedActivity()), "13900000019");
        String logIn = app.getString(R.string.hwmconf_register_log_in);
        // The latest dialog is checked for null before its window is read. AppUser.text matches
        // only a shown, non-input TextView whose text equals the log-in string, so polling ends
        // once the dialog offers that button.
        View bound = await(() -> ShadowDialog.getLatestDialog() == null ? null
            : AppUser.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), logIn));
        bound.performClick();
        home = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The account is checked, not the user name: it must be bob's.
        assertEquals("bob", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());
    }

    /** The complete-info link without a number: the enter button shows the register failure text and the page stays. */
    @Test
    public void completeInfoLinkWithoutPhoneNumberShowsFailureText() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The page as the router opens the link (the app's current page may be the first test's, so it is not asked to).
        Intent infoPage = new Intent(app, CompleteInfoActivity.class).setData(Uri.parse("cloudlink://hwmeeting/register?action=completeInfo"));
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class, infoPage).setup().get();
        ((EditText) info.findViewById(R.id.hwmconf_phoneverification_name_input)).setText("Dave");
        ((EditText) info.findViewById(R.id.hwmconf_phoneverification_password_input)).setText("Dave@2024");
        info.findViewById(R.id.hwmconf_phoneverification_enter_cloud_meeting).performClick();
        String failed = app.getString(R.string.hwmconf_request_failed_register);
        // Polls until the latest toast reads the failure text. On timeout the await yields null,
        // so assertEquals fails instead of hanging.
        assertEquals(failed, await(() -> failed.equals(toastText()) ? failed : null));
        // The page must neither finish nor queue another start after the failure.
        assertFalse(info.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Types the number on the register page, then on the code page a wrong code (refused) and the sent one. */
    private static void enterNumberAndCode(Application app, Intent registerPage, String number) throws InterruptedException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerPage).setup().get();
        ((EditText) register.findViewById(R.id.hwmconf_phoneverification_phone_number_input)).setText(number);
        ((CheckBox) register.findViewById(R.id.hwmconf_register_privacy_check)).setChecked(true);
        // The privacy box is ticked before next step is clicked.
        register.findViewById(R.id.hwmconf_phoneverification_register_next_step).performClick();
        Intent codePage = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CheckVerificationCodeActivity.class.getName(), codePage.getComponent().getClassName());

        CheckVerificationCodeActivity check = Robolectric.buildActivity(CheckVerificationCodeActivity.class, codePage).setup().get();
        EditText code = check.findViewById(R.id.verify_code_input);
        // The issued code is looked up by the number with a +86 prefix added.
        String sent = NativeSdkStandIn.get().sentVerifyCode("+86" + number);
        // Kept so the await below accepts only a toast shown after the wrong code (compared by
        // reference), never an earlier toast that has the same text.
        Toast before = ShadowToast.getLatestToast();
        // Always types a code that differs from the sent one: if sent is "000000", "111111" is
        // typed; otherwise "000000" is.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        String refused = check.getString(R.string.hwmconf_verification_code_error);
        assertEquals(refused, await(() -> ShadowToast.getLatestToast() != before && refused.equals(toastText()) ? refused : null));
        // No click follows setting the text; the caller then awaits the page started after the
        // right code.
        code.setText(sent);
    }

    /**
     * Returns null when there is no toast or the toast has no custom view; otherwise it returns
     * the text in its ViewIds2.toast_text view.
     */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? null
            : ((TextView) toast.getView().findViewById(ViewIds2.toast_text)).getText().toString();
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        // One check before any sleep, so an answer that is already there returns at once.
        T value = answer.get();
        // At most 500 rounds of a 10 ms sleep each, so about five seconds plus idle time, before
        // null is returned.
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            // The sleep lets the SDK thread post its result, and idle then runs every task queued
            // on the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
