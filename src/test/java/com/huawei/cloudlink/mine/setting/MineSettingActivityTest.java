/*
 * Two tests that sign in as alice and open settings from the Me tab. The first taps
 * check-for-update and waits for the newest-version toast. It then builds the notification
 * settings page directly, flips its vibrate switch and reads the stored shock flag back through
 * SiteConfig. The second taps the email-log row and looks through the started activities for a
 * chooser wrapping a send intent that carries an attachment stream.
 */
package com.huawei.cloudlink.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SiteConfig;

/** Settings check for updates, and the notification settings keep the vibrate switch. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingActivityTest {

    @Test
    public void updateCheckAnswersAndNotificationSwitchIsKept() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_settings));
        Activity settings = AppUser.open(MineSettingActivity.class);

        AppUser.tap(settings.findViewById(R.id.hwmconf_minesetting_check_update));
        String newest = settings.getString(R.string.hwmconf_mine_setting_about_newest_version_now);
        assertEquals(newest, AppUser.await(() -> newest.equals(AppUser.toast()) ? newest : null));

        // The notification page is built by Robolectric directly rather than reached through a
        // tap, so it does not depend on the settings page's navigation.
        NotificationSettingActivity notifications = Robolectric.buildActivity(NotificationSettingActivity.class)
            .setup().get();
        AppUser.idle(300);
        Switch vibrate = notifications.findViewById(R.id.mine_switch_shock);
        boolean before = vibrate.isChecked();
        // Flipping whatever state the switch starts in lets the check hold whether vibrate begins
        // on or off.
        vibrate.setChecked(!before);
        AppUser.idle(300);
        // blockingFirst takes the first value the stored setting emits, which must now match the
        // flipped switch.
        assertEquals(!before, SiteConfig.getPrivateConfigApi().isOpenShock().blockingFirst());
        assertTrue(AppUser.text(notifications.getWindow().getDecorView(),
            notifications.getString(R.string.hwmconf_mine_message_notification)) != null);
    }

    /** Email in the settings zips the logs and opens the chooser of mail apps with the zip attached. */
    @Test
    public void emailOpensMailChooserWithLogs() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_settings));
        Activity settings = AppUser.open(MineSettingActivity.class);

        AppUser.tap(settings.findViewById(R.id.hwmconf_minesetting_email_log));
        Intent chooser = AppUser.await(() -> {
            Intent next = shadowOf(settings.getApplication()).getNextStartedActivity();
            // Intents that are not choosers are consumed and skipped; running out gives null,
            // which sends await round to poll again.
            while (next != null && !Intent.ACTION_CHOOSER.equals(next.getAction())) {
                next = shadowOf(settings.getApplication()).getNextStartedActivity();
            }
            return next;
        });
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Only the attachment's presence is checked, not the content of the zip.
        assertNotNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
