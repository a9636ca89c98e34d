/*
 * Walks from the home page's fourth tab through settings and account security to the
 * change-password page, using AppUser's waits between screens. A wrong old password must bring the
 * refusal toast. The right one must return to the home page, still signed in, after which a fresh
 * login with the old password must show the account-or-password error dialog.
 */
package com.huawei.cloudlink.register;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.cloudlink.mine.setting.AccountSettingActivity;
import com.huawei.cloudlink.mine.setting.MineSettingActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Change password while logged in: a wrong old password is refused, then the new one signs in and the old one no more. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Test
    public void changePasswordFromAccountSecurityThenOnlyNewOneSignsIn() throws Exception {
        // AppUser.signIn starts its own server, sets it in server settings, logs in and returns
        // the home page it opened.
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "carol", "Carol@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_settings));
        Activity settings = AppUser.open(MineSettingActivity.class);
        AppUser.tap(settings.findViewById(R.id.hwmconf_minesetting_account_security));
        Activity security = AppUser.open(AccountSettingActivity.class);
        AppUser.tap(security.findViewById(R.id.hwmconf_minesetting_pwd_change));
        // open waits for a start of exactly this class, so any other started page is skipped and
        // consumed.
        Activity change = AppUser.open(ResetPasswordActivity.class);

        ((EditText) change.findViewById(R.id.reset_pwd_pwd_old)).setText("Wrong@2024");
        ((EditText) change.findViewById(R.id.reset_pwd_new_pwd_logined)).setText("Carol@2025");
        ((EditText) change.findViewById(R.id.reset_pwd_confirm_new_pwd_logined)).setText("Carol@2025");
        AppUser.tap(change.findViewById(R.id.reset_pwd_login_btn));
        String wrongOld = change.getString(R.string.hwmconf_modify_pwd_oldpwd_wrong);
        // await gives up with null after its polling, which makes the assertion fail if the toast
        // never shows.
        assertEquals(wrongOld, AppUser.await(() -> wrongOld.equals(AppUser.toast()) ? wrongOld : null));

        ((EditText) change.findViewById(R.id.reset_pwd_pwd_old)).setText("Carol@2024");
        AppUser.tap(change.findViewById(R.id.reset_pwd_login_btn));
        // A successful change is taken as a new HomePageActivity start; the login state then still
        // names carol.
        AppUser.open(HomePageActivity.class);
        assertEquals("carol", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switches the login page to password mode before its account and password fields are
        // filled, as signIn does.
        login.findViewById(R.id.hwmconf_login_password_login).performClick();
        ((EditText) login.findViewById(R.id.hwmconf_login_account_input)).setText("carol");
        ((EditText) login.findViewById(R.id.hwmconf_login_password_input)).setText("Carol@2024");
        AppUser.tap(login.findViewById(R.id.hwmconf_login_login_btn));
        // Null keeps polling until a dialog is showing and holds a title view; a dismissed dialog
        // is not counted.
        TextView title = AppUser.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest == null || !latest.isShowing() ? null : latest.findViewById(R.id.base_dialog_title);
        });
        // The old password, which worked before the change, is now refused.
        assertEquals(login.getString(R.string.hwmconf_login_err_account_pwd_err_new), title.getText().toString());
    }
}
