/*
 * Logs in by password on the login page twice. A wrong password must raise an error dialog whose
 * title and message are both laid out, and must leave auto-login off. The right password must then
 * start the home page and turn auto-login on. Answers arrive off the main thread, so the local
 * await keeps idling the main looper until a supplier returns non-null or about five seconds pass.
 */
package com.huawei.cloudlink.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PreferenceUtil;

/** Password login from the login page, answered by the native-SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void wrongPasswordShowsAccountErrorAndRightOneOpensHomePage() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the page to password mode, so the account and password fields below are the
        // ones the login uses.
        page.findViewById(R.id.hwmconf_login_password_login).performClick();
        EditText account = page.findViewById(R.id.hwmconf_login_account_input);
        EditText password = page.findViewById(R.id.hwmconf_login_password_input);

        account.setText("bob");
        password.setText("not-his-password");
        page.findViewById(R.id.hwmconf_login_login_btn).performClick();
        // The loading dialog shows first; the error dialog replaces it when the SDK answers.
        TextView title = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Gives null while there is no dialog or the latest one is hidden, so polling
            // continues past the loading dialog until the error dialog is showing.
            return latest == null || !latest.isShowing() ? null : latest.findViewById(R.id.base_dialog_title);
        });
        assertEquals(page.getString(R.string.hwmconf_login_err_account_pwd_err_new), title.getText().toString());
        // The message shows under the title, not 0 high.
        View message = title.getRootView().findViewById(R.id.base_dialog_message);
        assertTrue(message.isShown() && message.getWidth() > 0 && message.getHeight() > 0 && title.getHeight() > 0);
        // A failed login must leave is_auto_login in mjet_preferences false; false is also the
        // default read here, so an unset flag passes too.
        assertFalse(PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false, app));

        password.setText("Bob@2024");
        // Without this pause, the second tap would fall within the one-second window and be
        // ignored.
        Thread.sleep(1000); // the login button takes one tap a second
        page.findViewById(R.id.hwmconf_login_login_btn).performClick();
        // getNextStartedActivity returns null until some activity is started, so await keeps
        // polling until the home intent appears.
        Intent home = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false, app));
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // Runs at most 500 rounds of a 10 ms sleep plus an idle, about 5 s, and stops at the first
        // non-null value; on timeout it returns null.
        for (int i = 0; i < 500 && value == null; i++) {
            Thread.sleep(10);
            // Idling runs the tasks that the SDK thread posted to the main looper, which is how
            // its answer reaches the views.
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
