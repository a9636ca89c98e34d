/*
 * Logs in as two accounts in turn, then reads back the stored login records and checks that the
 * first one belongs to the account now signed in and carries the current refresh token. logIn
 * drives the login page and waits both for a started activity and for the login state to name that
 * account before returning. Records are written in the background, so the test re-queries until at
 * least two are present.
 */
package com.huawei.cloudlink.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.NativeSDK;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LoginInfo;
import unnamed.LoginSettingImpl;
import unnamed.PrivateSdkApi;

/**
 * Each login leaves the record that the next start signs in with (the home page takes the
 * first record and its refresh token): the last user's, first.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRecordTest {

    @Test
    public void loginStoresRecordWithRefreshTokenLatestUserFirst() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        logIn(app, "alice", "Alice@2024");
        logIn(app, "bob", "Bob@2024");
        List<LoginInfo> records = null;
        // Up to 50 tries 100 ms apart, about 5 s plus each await's own wait; the loop stops once
        // the list holds two records.
        for (int i = 0; i < 50 && (records == null || records.size() < 2); i++) { // saved in the background
            Thread.sleep(100);
            AtomicReference<List<LoginInfo>> read = new AtomicReference<>();
            // The subscriber's callback stores the list in an AtomicReference, so await's supplier
            // can read it whenever it arrives.
            LoginSettingImpl.getInstance(app).queryAllLoginRecord().subscribe(list -> read.set((List<LoginInfo>) list));
            records = await(read::get);
        }
        LoginInfo first = records.get(0);
        // The first record's account must equal the uuid of the current login state, which belongs
        // to the second login.
        assertEquals(NativeSDK.getLoginApi().getLoginStateInfo().getUuid(), first.getAccount());
        // The first record must also hold the refresh token of the current private login state.
        assertEquals(PrivateSdkApi.getLoginApi().getLoginPrivateStateInfo2().getRefreshToken(), first.getRefreshToken());
    }

    private static void logIn(Application app, String account, String password) throws InterruptedException {
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        page.findViewById(R.id.hwmconf_login_password_login).performClick();
        ((EditText) page.findViewById(R.id.hwmconf_login_account_input)).setText(account);
        ((EditText) page.findViewById(R.id.hwmconf_login_password_input)).setText(password);
        page.findViewById(R.id.hwmconf_login_login_btn).performClick();
        await(() -> shadowOf(app).getNextStartedActivity());
        // Waiting until the login state names this account keeps the second login from starting
        // before the first one has finished.
        await(() -> account.equals(NativeSDK.getLoginApi().getLoginStateInfo().getAccount()) ? account : null);
    }

    /** Runs the main looper until the SDK's answer, which comes from its own thread, shows. */
    private static <T> T await(Supplier<T> answer) throws InterruptedException {
        T value = answer.get();
        // 300 rounds of 10 ms, about 3 s, a shorter limit than the one in the password-login test.
        for (int i = 0; i < 300 && value == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            value = answer.get();
        }
        return value;
    }
}
