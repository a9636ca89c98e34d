/*
 * Takes a signed-in user from the home page's fourth tab through settings to the network detection
 * page, then runs two detections on that same page. The first runs against the started server. The
 * second runs after the shadowed ConnectivityManager is left with no active network. Each run
 * waits on the status text before checking the delay field and the row labels. The second run
 * reuses the first run's page and views, so the two runs must stay in this order.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.mine.setting.MineSettingActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkDetectionActivityTest {
    /** From settings, detection reaches the meeting server and tells its delay; without a network it tells so. Each row has its label. */
    @Test
    public void detectsTheServerThenALostNetwork() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_settings));
        // open is given the page class that the tap just before it should have started, so each
        // tap has to come before its open.
        Activity settings = AppUser.open(MineSettingActivity.class);
        AppUser.tap(settings.findViewById(R.id.hwmconf_minesetting_network_detection));
        Activity page = AppUser.open(NetworkDetectionActivity.class);
        TextView status = page.findViewById(R.id.network_status_text);
        TextView delay = page.findViewById(R.id.network_time_consuming_status);
        // Read before any detection, this colour is the baseline that the complete marker must
        // differ from once the check has passed.
        int unchecked = AppUser.colour(page.findViewById(R.id.network_anim));

        AppUser.tap(page.findViewById(R.id.hwmconf_networkdetection_detect_start));
        String normal = page.getString(R.string.hwmconf_network_status_normal);
        // The lambda yields null until the status reads normal, and await keeps polling until it
        // gets a non-null value.
        AppUser.await(() -> normal.contentEquals(status.getText()) ? normal : null);
        assertEquals(normal, status.getText().toString());
        // The delay must be digits, a space and "ms", for example "37 ms"; a "--" here would fail.
        assertTrue(delay.getText().toString().matches("\\d+ ms"));
        assertNotNull(AppUser.text(page.getWindow().getDecorView(), page.getString(R.string.hwmconf_network_delay)));
        assertFalse(page.findViewById(R.id.network_detecting_text).isShown()); // "Checking network environment" goes
        assertNotEquals(unchecked, AppUser.colour(page.findViewById(R.id.network_detection_complete))); // not yet checked is not passed

        // With no active network info, the restarted detection finds no connection.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Blanking the status means any abnormal text seen below comes from the restarted run.
        status.setText("");
        AppUser.tap(page.findViewById(R.id.hwmconf_networkdetection_detect_restart));
        String abnormal = page.getString(R.string.hwmconf_network_status_abnormal);
        AppUser.await(() -> abnormal.contentEquals(status.getText()) ? abnormal : null);
        assertEquals(abnormal, status.getText().toString());
        // When no network is found, "--" takes the place of the millisecond figure.
        assertEquals("--", delay.getText().toString());
        assertNotNull(AppUser.text(page.getWindow().getDecorView(),
            page.getString(R.string.hwmconf_network_internet_connection_detail))); // the row that failed tells why
    }}
