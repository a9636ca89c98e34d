/*
 * Sets the shadowed network to connected Wi-Fi before sign-in, clears the home page's started
 * activities, and enters a video meeting. It then polls the "more" menu once a second, for up to
 * 20 tries, until the virtual background item appears. The test compares that item's icon colour
 * with the popup's fill, then opens the page and taps three rows. After each tap it reads the
 * string that NativeSdkStandIn.get().getVirtualBackground() then holds.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.huawei.contact.AppUser;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.sdk.NativeSdkStandIn;
import unnamed.DrawableResources;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds;
import unnamed.ViewIds3;

@RunWith(RobolectricTestRunner.class)
public class VirtualBackgroundTest extends MeetingScreenDriver {
    /**
     * After the sign-in the phone (on Wi-Fi) fetches the server's background model; in a video
     * meeting more → Virtual background then opens the page, and a picture, blur and none again reach
     * the media engine.
     */
    @Test
    public void pictureBlurAndNoneReachTheEngine() throws Exception {
        // The network is set before signIn so the connection is already Wi-Fi when sign-in runs.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED));
        AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        // Each getNextStartedActivity call removes one started intent, so looping until null
        // empties the queue and started(...) later finds only the meeting's pages.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the home page's own starts
        }
        InMeetingActivity screen = enterMeeting(true);
        // The menu offers the page once the model is downloaded, checked and unpacked.
        for (int second = 0; second < 20; second++) {
            waitASecond();
            screen.findViewById(ViewIds.hwmconf_inmeeting_more_btn).performClick();
            if (listItem(HwmconfStringIds.hwmconf_virtual_background) != null) {
                break;
            }
            // On a miss the menu dialog is closed so that the next try opens a fresh one; after 20
            // misses the loop simply ends.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // Its picture shows on the popup it sits in.
        GradientDrawable popup = (GradientDrawable) app.getDrawable(
            DrawableResources.hwmconf_popupwindow_out_shadow_with_trangle_bg_bottom);
        // The icon's colour must not match the popup's fill colour, or the icon would not be
        // visible against the popup.
        assertNotEquals(popup.getColor().getDefaultColor(), AppUser.colour(
            listItem(HwmconfStringIds.hwmconf_virtual_background).findViewById(ViewIds3.more_item_icon)));
        tapListItem(HwmconfStringIds.hwmconf_virtual_background);
        confirm();
        VirtualBackgroundActivity page = started(VirtualBackgroundActivity.class);
        View decor = page.getWindow().getDecorView();

        row(decor, app.getString(HwmconfStringIds.hwmconf_virtual_office)).performClick();
        String picture = NativeSdkStandIn.get().getVirtualBackground();
        // The value is a digit, a space and a path, such as "2
        // /data/virtualBackground/office.jpg"; substring(2) drops the "2 " so the file check sees
        // only the path.
        assertTrue(picture, picture.startsWith("2 ") && picture.endsWith("/virtualBackground/office.jpg")
            && new File(picture.substring(2)).isFile());
        // Waits between row taps so that each choice reaches the engine before the next one.
        waitASecond();
        row(decor, app.getString(HwmconfStringIds.hwmconf_virtual_no_virtual)).performClick();
        // This row leaves the digit 0 with nothing after the space.
        assertEquals("0 ", NativeSdkStandIn.get().getVirtualBackground());
        waitASecond();
        row(decor, app.getString(HwmconfStringIds.hwmconf_virtual_no)).performClick();
        // This row leaves the digit 1, also with no path.
        assertEquals("1 ", NativeSdkStandIn.get().getVirtualBackground());
    }
}
