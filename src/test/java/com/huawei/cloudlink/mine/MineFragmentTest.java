/*
 * Signs in against a local server and, on the fourth tab, checks the layout of the profile row. It
 * also checks that help, benefits, customer service and the download link each use an address
 * built from the server's host and port. Help and customer service are read from the extras of the
 * intents the app starts, benefits from the web view's last loaded URL, and the download link from
 * the clipboard after the share dialog's copy entry is tapped. started drains the started intents
 * until one names the wanted class.
 */
package com.huawei.cloudlink.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.launcher.PrivacyActivity;
import com.huawei.cloudlink.register.BenefitActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmclink.webview.model.GHConfigModel;
import com.huawei.hwmclink.webview.view.GalaxyHybridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.MeetingServerStandIn;

/**
 * The Me tab's help, customer-service and benefits pages open at the addresses the server's app
 * configuration gives, the edition card (free for Alice) opens the benefits page, and the download link is shared to the
 * clipboard.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void helpServiceAndDownloadLinkComeFromTheServer() throws Exception {
        MeetingServerStandIn server = AppUser.startServer();
        HomePageActivity home = AppUser.signIn(server, "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.idle(500);
        String site = "https://" + server.getAddress() + ":" + server.getPort();
        // The profile row, the user's avatar and name, lies on the tab above the tab bar, where a finger opens it.
        View profile = home.findViewById(R.id.hwmconf_mine_personal_info);
        int[] at = new int[2];
        int[] tabs = new int[2];
        profile.getLocationInWindow(at);
        home.findViewById(R.id.tablayout).getLocationInWindow(tabs);
        // at[1] and tabs[1] are y coordinates in the window, so the row's bottom must not pass the
        // tab bar's top.
        assertTrue(profile.getHeight() > 0 && at[1] + profile.getHeight() <= tabs[1]);

        AppUser.tap(home.findViewById(R.id.hwmconf_mine_help_btn));
        Intent help = started(PrivacyActivity.class);
        // Help asks for lang=en, while the price page below uses lang=zh.
        assertEquals(site + "/help?lang=en", help.getStringExtra("requestUrl"));
        assertEquals(home.getString(R.string.hwmconf_mine_help), help.getStringExtra("pageTitle"));
        // The help page is started from the captured intent.
        Robolectric.buildActivity(PrivacyActivity.class, help).setup();

        // The edition card shows the user's edition once the room info comes, and opens the benefits page.
        TextView edition = home.findViewById(R.id.hwmconf_right_name);
        assertEquals(home.getString(R.string.hwmconf_free_edition),
            AppUser.await(() -> edition.getText().length() == 0 ? null : edition.getText().toString()));
        assertTrue(home.findViewById(R.id.mine_fragment_right_card).isShown());
        AppUser.tap(home.findViewById(R.id.hwmconf_more_rights));
        Activity benefit = AppUser.open(BenefitActivity.class);
        // getLastLoadedUrl stays null until the web view has loaded something, so await waits for
        // the first load.
        String price = AppUser.await(() -> shadowOf(AppUser.find(benefit.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
        assertEquals(site + "/price?lang=zh", price);

        AppUser.tap(home.findViewById(R.id.hwmconf_mine_smart_customer_service));
        Intent serviceIntent = started(GalaxyHybridActivity.class);
        Robolectric.buildActivity(GalaxyHybridActivity.class, serviceIntent).setup();
        GHConfigModel service = (GHConfigModel) serviceIntent.getSerializableExtra("config_model");
        // The request URL is compared after percent-decoding.
        assertEquals(site + "/customer-service", Uri.decode(service.getRequestURL()));

        AppUser.tap(home.findViewById(R.id.hwmconf_mine_download_link_share));
        View copy = AppUser.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
            home.getString(R.string.hwmconf_share_cloudlink_invite_copy));
        assertNotNull(copy);
        // Climbs from the copy label to the nearest ancestor that has a click listener, the view
        // that acts on the tap; the loop expects such an ancestor to exist.
        while (!copy.hasOnClickListeners()) {
            copy = (View) copy.getParent();
        }
        AppUser.tap(copy);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip must hold the download address.
        assertEquals(site + "/download", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The next page of this class that the app started. */
    private static Intent started(Class<?> page) throws InterruptedException {
        return AppUser.await(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Skips intents that have no component or name another class. Each call removes one
            // intent from the queue, so skipped intents are gone for later checks; when the queue
            // is empty it returns null and await tries again.
            while (next != null && (next.getComponent() == null || !page.getName().equals(next.getComponent().getClassName()))) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next;
        });
    }
}
