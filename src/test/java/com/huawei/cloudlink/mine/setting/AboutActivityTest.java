package com.huawei.cloudlink.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.launcher.PrivacyActivity;
import com.huawei.cloudlink.launcher.UserImprovePlanActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.MeetingServerStandIn;

/** About opens the privacy statement and the user-improvement plan that the server publishes. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void legalPagesComeFromTheServer() throws Exception {
        MeetingServerStandIn server = AppUser.startServer();
        HomePageActivity home = AppUser.signIn(server, "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_minesetting_about_hwcm));
        Activity about = AppUser.open(AboutActivity.class);
        AppUser.idle(1500);

        AppUser.tap(about.findViewById(R.id.hwmconf_about_privacy_notification));
        assertEquals(server.getBaseUrl() + "/privacy-statements/1", loadedUrl(AppUser.open(PrivacyActivity.class)));

        AppUser.tap(about.findViewById(R.id.hwmconf_about_user_improvement_plan));
        assertEquals(server.getBaseUrl() + "/privacy-statements/2",
            loadedUrl(AppUser.open(UserImprovePlanActivity.class)));
    }

    private static String loadedUrl(Activity page) throws InterruptedException {
        WebView web = AppUser.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        return AppUser.await(() -> shadowOf(web).getLastLoadedUrl());
    }
}
