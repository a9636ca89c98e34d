package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

import com.huawei.CloudLink.R;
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
import org.robolectric.shadows.ShadowSettings;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.DrawableResources;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.ViewIds;

/**
 * Alice starts a meeting from the home page and Bob joins; she taps Share and turns down the
 * system's screen-capture dialog (nothing is shared), lets the app show over other apps, taps it again
 * and allows it: Bob sees her share, which she annotates, until she stops. Then Bob shares his screen and
 * she watches it; once he annotates it she annotates it too, and his share ends when he leaves.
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
        // She lets the app show over other apps: no prompt now, and her share gets the floating toolbar,
        // whose Annotate button starts annotating her own share.
        ShadowSettings.setCanDrawOverlays(true);
        AppUser.tap(share);
        AppUser.idle(500);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
            new Intent());
        AppUser.idle(1000);
        assertTrue(ScreenShareManager.getInstance().isSharing());
        assertEquals("Alice", bob.getSharer());
        assertEquals(DrawableResources.hwmconf_toolbar_btn_sharing, share.getImage());
        assertEquals(screen.getString(R.string.hwmconf_screen_annotate), ((TextView) floatingView(ViewIds.hwmconf_screen_annotate)).getText().toString());
        assertEquals(screen.getString(R.string.hwmconf_screen_share_fixed), ((TextView) floatingView(ViewIds.hwmconf_screen_share)).getText().toString());
        touch(floatingView(ViewIds.hwmconf_inmeeting_data_anno));
        assertTrue(ScreenShareManager.getInstance().isAnnotating());
        AppUser.tap(share);
        AppUser.idle(1000);
        assertFalse(ScreenShareManager.getInstance().isSharing());
        assertNull(bob.getSharer());

        bob.shareScreen(true);
        AppUser.idle(1000);
        assertEquals(ShareWatchingStatus.SHARE_WATCHING_STATUS_RECV, NativeSDK.getConfShareApi().getWatchingShareStatus());
        assertEquals("Bob", NativeSDK.getConfShareApi().getSharingUserInfo().getName());
        // His share shows on her meeting screen; she may annotate only once he annotates too.
        View annotate = screen.findViewById(ViewIds.anno_float_button);
        assertTrue(AppUser.text(screen.getWindow().getDecorView(), "Bob").isShown());
        assertFalse(annotate.isShown());
        bob.annotate(true);
        AppUser.idle(1000);
        assertTrue(annotate.isShown());
        touch(annotate.findViewById(ViewIds.drag_float_action_btn_hide));
        touch(annotate.findViewById(ViewIds.drag_float_action_btn));
        assertTrue(screen.findViewById(ViewIds.anno_toolbar).isShown());
        // the pen toolbar's buttons show their words, and a finger reaches them
        assertTrue(AppUser.text(screen.findViewById(ViewIds.anno_toolbar), screen.getString(R.string.hwmconf_anno_pen)).isShown());
        assertTrue(screen.findViewById(ViewIds.hwmconf_inmeeting_data_anno_close).getWidth() > 0);
        AppUser.tap(screen.findViewById(ViewIds.hwmconf_inmeeting_data_anno_close));
        assertFalse(screen.findViewById(ViewIds.anno_toolbar).isShown());
        // He leaves while sharing: his share ends with him.
        bob.leave();
        AppUser.idle(1000);
        assertEquals(ShareWatchingStatus.SHARE_WATCHING_STATUS_STOP, NativeSDK.getConfShareApi().getWatchingShareStatus());
        assertFalse(annotate.isShown());
    }

    /** The view of this id in a window that floats over the apps. */
    private static View floatingView(int id) throws ReflectiveOperationException {
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : (List<?>) views.get(windows)) {
            View found = ((View) root).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger presses the view and lets it go (the floating annotate button takes touches, not clicks). */
    private static void touch(View view) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppUser.idle(1000);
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
