package com.huawei.cloudlink;

import static com.huawei.contact.AppUser.idle;
import static com.huawei.contact.AppUser.open;
import static com.huawei.contact.AppUser.tap;
import static com.huawei.contact.AppUser.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.launcher.FirstLoginActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;

/**
 * Several devices: once the account signs in on a computer too, the home page shows the
 * several-devices bar; from it the user turns the new-message
 * notice on and off again (the page shows it again as saved) and asks to sign the computer out,
 * which the user can cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class MultideviceLoginedActivityTest {

    @Test
    public void severalDevicesPageKeepsTheNoticeSettingAndAsksBeforeSigningTheComputerOut() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        View bar = home.findViewById(R.id.hwmeeting_multidevice_logined);
        // Hidden right after sign-in, so the later text check shows that signInElsewhere is what
        // made the bar appear.
        assertEquals(View.GONE, bar.getVisibility());
        NativeSdkStandIn.get().signInElsewhere("alice");
        idle(300);
        assertNotNull(text(bar, home.getString(R.string.hwmconf_multidevice_login_msg)));
        tap(bar);
        MultideviceLoginedActivity page = (MultideviceLoginedActivity) open(MultideviceLoginedActivity.class);
        Switch notify = page.findViewById(R.id.pc_online_notify_switch);
        // Off for a fresh account, so switching it on is a change the second visit can detect.
        assertFalse(notify.isChecked());
        notify.setChecked(true);
        assertEquals(page.getString(R.string.hwmconf_app_pc_logined_message_notify),
            ((TextView) page.findViewById(R.id.new_message_notify)).getText().toString());
        // Idles before finishing so the change can be saved before the page goes away; the second
        // visit reads it back.
        idle(500);
        page.finish();

        tap(home.findViewById(R.id.hwmeeting_multidevice_logined));
        page = (MultideviceLoginedActivity) open(MultideviceLoginedActivity.class);
        notify = page.findViewById(R.id.pc_online_notify_switch);
        // A new page instance shows it checked, so the value came from saved state rather than
        // from the first page's switch.
        assertTrue(notify.isChecked());
        notify.setChecked(false);
        assertEquals(page.getString(R.string.hwmconf_app_pc_logined_message_notify_close),
            ((TextView) page.findViewById(R.id.new_message_notify)).getText().toString());

        tap(page.findViewById(R.id.multidevice_btn_quit));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertNotNull(text(ask.getWindow().getDecorView(), page.getString(R.string.hwmconf_app_kick_pc)));
        // Cancel only dismisses the prompt: the dialog stops showing and the several-devices page
        // stays open.
        text(ask.getWindow().getDecorView(), page.getString(R.string.hwmconf_app_cancel)).performClick();
        assertFalse(ask.isShowing());
        assertFalse(page.isFinishing());
    }

    /** Kicked out: the server signs the account out; the user confirms and is back on the first-login page. */
    @Test
    public void kickedOutUserConfirmsAndIsSignedOut() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "bob", "Bob@2024");
        NativeSdkStandIn.get().kickOut("bob");
        String kicked = home.getString(R.string.hwmconf_app_kickout_tips);
        // Polls until the latest dialog contains the kick-out text; while another dialog is
        // latest, or none exists, the lambda gives null and the wait goes on.
        Dialog tip = AppUser.await(() -> ShadowDialog.getLatestDialog() != null
            && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), kicked) != null ? ShadowDialog.getLatestDialog() : null);
        text(tip.getWindow().getDecorView(), home.getString(R.string.hwmconf_dialog_confirm_btn_str)).performClick();
        open(FirstLoginActivity.class);
        // An empty account shows the sign-out reached the SDK's login state, not only the screens.
        assertEquals("", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());
    }
}
