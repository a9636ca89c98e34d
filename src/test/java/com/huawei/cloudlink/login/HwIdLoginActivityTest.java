/*
 * Drives the app from the first-login page through an incoming login link that carries a code, and
 * then through an activation link, checking that each attempt ends in its own failure toast. The
 * privacy dialog is agreed to before the welcome login button is tapped, and the login page is
 * open before the link arrives. The activation step also checks that the join button stays
 * disabled until a name is typed and the privacy box is checked where it is shown.
 */
package com.huawei.cloudlink.login;

import static com.huawei.contact.AppUser.await;
import static com.huawei.contact.AppUser.open;
import static com.huawei.contact.AppUser.tap;
import static com.huawei.contact.AppUser.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.launcher.FirstLoginActivity;
import com.huawei.cloudlink.register.HwIdActivateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UrlOpener;

/**
 * From the login page, the vendor account's code comes back to the app's route; the vendor's
 * account service (a stand-in) refuses the login, and then the activation of a named account.
 */
@RunWith(RobolectricTestRunner.class)
public class HwIdLoginActivityTest {

    @Test
    public void vendorLoginAndActivationAreRefusedWithTheirMessages() throws InterruptedException {
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        // The first-login page raises a privacy dialog on start, and its agree button is clicked
        // only after that dialog exists.
        Dialog privacy = await(ShadowDialog::getLatestDialog);
        privacy.findViewById(R.id.hwmconf_privacyalert_agree).performClick();
        tap(first.findViewById(R.id.hwmconf_welcome_login_btn));
        open(LoginActivity.class);

        UrlOpener.openUrl("cloudlink://hwmeeting/login?action=hwidlogin&code=vendor-code");
        HwIdLoginActivity login = (HwIdLoginActivity) open(HwIdLoginActivity.class);
        String refused = login.getString(R.string.hwmconf_hwid_login_failed);
        // The lambda gives null until the latest toast equals the refusal text, so this assertion
        // passes only once that toast has appeared.
        assertEquals(refused, await(() -> refused.equals(toast()) ? refused : null));
        // After the refusal, the latest dialog, such as a loading one, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        UrlOpener.openUrl("cloudlink://hwmeeting/register?action=hwidactivate");
        HwIdActivateActivity activate = (HwIdActivateActivity) open(HwIdActivateActivity.class);
        Button join = activate.findViewById(R.id.hwmconf_hwid_activate_join_hwmeeting);
        // Join starts disabled while the name field is empty.
        assertFalse(join.isEnabled());
        ((EditText) activate.findViewById(R.id.hwmconf_hwid_activate_name_input)).setText("Dana");
        CheckBox privacyBox = activate.findViewById(R.id.hwmconf_hwid_activate_privacy_checkbox);
        // The box is checked only when it is visible, so the test holds whether or not the layout
        // shows it.
        if (privacyBox.getVisibility() == View.VISIBLE) {
            privacyBox.setChecked(true);
        }
        assertTrue(join.isEnabled());
        tap(join);
        String failed = activate.getString(R.string.hwmconf_activate_failed);
        assertEquals(failed, await(() -> failed.equals(toast()) ? failed : null));
    }
}
