/*
 * Covers QR scanning from the home page. After signing in and granting the camera permission, the
 * test scans plain text and expects the failure tip dialog with no meeting joined. It then scans a
 * booked meeting's link and expects to be in that meeting, checked by its subject. scan drives the
 * more button and the popup's scan row, then builds CaptureActivity from the intent the app
 * started. It hands the text to the scanner's RemoteView and finishes the activity.
 */
package com.huawei.hwmqrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;

/** Scanning from the home page's more button: an unknown text is refused, a meeting link joins the meeting. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void scannedMeetingLinkJoins() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The returned link is used later as the scanned text of the second scan.
        String link = NativeSdkStandIn.get().book("bob", "Scan me", "", 0);
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        scan(home, "hello there");
        String failed = home.getString(R.string.hwmconf_app_scan_qr_code_failed_tips);
        // The latest dialog may still be null; the supplier returns null until a dialog showing
        // the failure text appears, and any non-null result counts as found.
        assertTrue(AppUser.await(() -> ShadowDialog.getLatestDialog() == null ? null
            : AppUser.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), failed)) != null);
        // Dismissing the tip keeps it from covering the home page during the second scan.
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        scan(home, link);
        // AppUser.await wants a non-null value to stop, so "in" only marks that the meeting was
        // joined.
        assertTrue(AppUser.await(() -> NativeSDK.getConfMgrApi().isInConf() ? "in" : null) != null);
        assertEquals("Scan me", NativeSDK.getConfStateApi().getMeetingInfo().getConfSubject());
    }

    /** Taps more, then scan, and lets the scanner read the text. */
    private static void scan(HomePageActivity home, String text) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        View more = home.findViewById(R.id.hwmeeting_more_btn);
        // A button with zero width or height would not be reachable by touch, so its laid-out size
        // is checked first.
        assertTrue(more.getWidth() > 0 && more.getHeight() > 0); // a finger reaches it
        AppUser.tap(more);
        PopupWindow menu = AppUser.await(() -> shadowOf(app).getLatestPopupWindow());
        // The matched TextView's parent is tapped, since the parent is the row that takes the
        // click.
        AppUser.tap((View) AppUser.text(menu.getContentView(), home.getString(R.string.hwmconf_scan)).getParent());
        // getNextStartedActivity consumes the queued intent, so each scan reads the start it
        // triggered itself.
        Intent route = AppUser.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(CaptureActivity.class.getName(), route.getComponent().getClassName());
        // The scanner hands its result on as it stops.
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, route).setup();
        // Its title reads on its dark bar.
        assertEquals(Color.WHITE, AppUser.text(scanner.get().getWindow().getDecorView(), home.getString(R.string.hwmconf_scan))
            .getCurrentTextColor());
        // Feeds the text to the scanner view as though the camera had read it.
        AppUser.find(scanner.get().getWindow().getDecorView(), RemoteView.class).deliverResult(text);
        // Walks the scanner through the rest of its lifecycle in order; each call to scan builds a
        // new controller.
        scanner.pause().stop().destroy();
    }
}
