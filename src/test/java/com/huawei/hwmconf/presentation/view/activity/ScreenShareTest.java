package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmconf.presentation.view.component.ConfToolbarButton;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.DrawableResources;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.ViewIds;

/**
 * J25: Alice starts a meeting from the home page and Bob joins; she taps Share and turns down the
 * system's screen-capture dialog (nothing is shared), taps it again and allows it: Bob sees her share
 * until she stops. Then Bob shares his screen and she watches it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareTest {
    /** The phone's system runs the app's own services that it binds (the screen recorder). */
    @Before
    public void runBoundServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void endBoundServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void shareTheScreenThenWatchBobsShare() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        // The phone's system shows the screen-capture dialog.
        MediaProjectionManager projection = home.getSystemService(MediaProjectionManager.class);
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(projection.createScreenCaptureIntent().getComponent());
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_create_btn));
        CreateConfActivity page = (CreateConfActivity) AppUser.open(CreateConfActivity.class);
        AppUser.idle(1000);
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        InMeetingActivity screen = (InMeetingActivity) AppUser.open(InMeetingActivity.class);
        ConfBaseInfo meeting = NativeSDK.getConfStateApi().getMeetingInfo();
        Participant bob = NativeSdkStandIn.get().join(meeting.getConfId(), meeting.getGuestPwd(), "Bob");

        ConfToolbarButton share = screen.findViewById(ViewIds.hwmconf_inmeeting_share_screen);
        answerCaptureDialog(screen, share, Activity.RESULT_CANCELED);
        assertFalse(ScreenShareManager.getInstance().isSharing());
        answerCaptureDialog(screen, share, Activity.RESULT_OK);
        assertTrue(ScreenShareManager.getInstance().isSharing());
        assertEquals("Alice", bob.getSharer());
        assertEquals(DrawableResources.hwmconf_toolbar_btn_sharing, share.getImage());
        AppUser.tap(share);
        AppUser.idle(1000);
        assertFalse(ScreenShareManager.getInstance().isSharing());
        assertNull(bob.getSharer());

        bob.shareScreen(true);
        AppUser.idle(1000);
        assertEquals(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV, NativeSDK.getConfShareApi().getWatchingShareStatus());
        assertEquals("Bob", NativeSDK.getConfShareApi().getSharingUserInfo().getName());
        bob.shareScreen(false);
        AppUser.idle(1000);
        assertEquals(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP, NativeSDK.getConfShareApi().getWatchingShareStatus());
    }

    /** Taps Share, goes on past the floating-window prompt, and answers the system's capture dialog. */
    private static void answerCaptureDialog(InMeetingActivity screen, ConfToolbarButton share, int answer)
            throws InterruptedException {
        AppUser.tap(share);
        AppUser.idle(500);
        ShadowDialog.getLatestDialog().findViewById(ViewIds.hwmconf_dialog_button_left).performClick();
        AppUser.idle(500);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, answer, new Intent());
        AppUser.idle(1000);
    }
}
