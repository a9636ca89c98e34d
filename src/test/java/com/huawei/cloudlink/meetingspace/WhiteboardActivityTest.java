/*
 * Signs in, opens the whiteboard folder from the third tab, and waits for the saved PDF to be
 * listed. It then registers a PDF viewer with the package manager so that tapping the file can
 * start a VIEW intent. With camera permission granted, it scans three QR texts through the home
 * page's more menu: open a meeting file list, save a known file, and save an unknown code, each
 * expected to show its own result message. scan goes through the menu, the started scanner and the
 * result page, in that order.
 */
package com.huawei.cloudlink.meetingspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.meetingspace.view.activity.ScanResultActivity;
import com.huawei.cloudlink.meetingspace.view.activity.WhiteboardActivity;
import com.huawei.contact.AppUser;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hwmqrcode.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The meeting space's whiteboard folder lists the enterprise's saved whiteboard files; a
 * meeting file's QR code, scanned on the home page, opens the file or saves it to the personal space.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteboardActivityTest {

    @Test
    public void whiteboardFolderListsTheSavedFiles() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(2).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_whiteboardactivity_whiteboard_note));
        View folder = AppUser.open(WhiteboardActivity.class).getWindow().getDecorView();
        assertNotNull(AppUser.await(() -> AppUser.text(folder, "Quarterly review.pdf")));
        // Tapping the file downloads it and opens it in the phone's PDF viewer.
        ComponentName viewer = new ComponentName("com.standin.pdfviewer", "com.standin.pdfviewer.ViewerActivity");
        // A default-category VIEW filter for application/pdf, so a VIEW intent for a PDF can
        // resolve to the registered viewer.
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        // The viewer activity is added before its filter, so the filter has a component to attach
        // to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, pdf);
        View file = AppUser.text(folder, "Quarterly review.pdf");
        // Climbs from the text view to the RecyclerView's direct child, so the tap hits the list
        // item itself rather than the label inside it.
        while (!(file.getParent() instanceof RecyclerView)) {
            file = (View) file.getParent();
        }
        AppUser.tap(file);
        Intent viewed = AppUser.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Only the action is checked here; the resolved component is not.
        assertEquals(Intent.ACTION_VIEW, viewed.getAction());

        // Permission is granted before scanning, since the scanner uses the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each scanned text adds an action and a fileCode to this prefix; the messages asserted
        // expect F1 to exist and F9 not to.
        String qr = "cloudlink://meeting.example/h5page?action=";
        View opened = scan(home, qr + "OPEN_MEETING_FILE_LIST&fileCode=F1");
        assertNotNull(AppUser.await(() -> AppUser.text(opened, home.getString(R.string.hwmconf_app_scan_qr_code_success))));
        View saved = scan(home, qr + "SAVE_MEETING_FILE&fileCode=F1");
        assertNotNull(AppUser.await(() -> AppUser.text(saved, home.getString(R.string.hwmconf_whiteboard_save_success))));
        View unknown = scan(home, qr + "SAVE_MEETING_FILE&fileCode=F9");
        assertNotNull(AppUser.await(() -> AppUser.text(unknown,
            home.getString(R.string.hwmconf_app_qr_code_expired_or_not_exist))));
    }

    /** Taps more, then scan, lets the scanner read the text, and returns the result page the app opens. */
    private static View scan(HomePageActivity home, String text) throws InterruptedException {
        AppUser.tap(home.findViewById(R.id.hwmeeting_more_btn));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Taps the parent of the scan label, which is the menu entry.
        AppUser.tap((View) AppUser.text(menu.getContentView(), home.getString(R.string.hwmconf_scan)).getParent());
        Intent route = AppUser.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The scanner is built from the intent the menu started, so it gets that intent's extras.
        ActivityController<CaptureActivity> scanner = Robolectric.buildActivity(CaptureActivity.class, route).setup();
        // Hands the text to the scanner's RemoteView as though it had been read from a code.
        AppUser.find(scanner.get().getWindow().getDecorView(), RemoteView.class).deliverResult(text);
        // The scanner is torn down before the result page is looked for, so each scan uses a fresh
        // scanner.
        scanner.pause().stop().destroy();
        return AppUser.open(ScanResultActivity.class).getWindow().getDecorView();
    }
}
