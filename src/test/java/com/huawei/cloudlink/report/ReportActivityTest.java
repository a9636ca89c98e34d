/*
 * Two report flows: one from the meeting participant list, checked against what the server stored,
 * and one from Me, Settings, checked against what a broken picture does to the form. The first
 * builds its own ServerStore so it can read back the posted report, and it reuses the meeting
 * helpers and app field from MeetingScreenDriver. The second feeds the page a picker result that
 * points at a text file named like a JPEG.
 */
package com.huawei.cloudlink.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.mine.setting.MineSettingActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.MeetingScreenDriver;
import com.huawei.hwmconf.presentation.view.activity.ParticipantActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends MeetingScreenDriver {
    /**
     * In the meeting, Alice reports Bob from the participant list; with no contact number the
     * report cannot be sent; with one, the server keeps it, naming Bob.
     */
    @Test
    public void hostReportsAParticipant() throws Exception {
        // The store is kept in a local variable, not hidden inside AppUser.startServer, so
        // store.reports can be read after submitting.
        ServerStore store = new ServerStore();
        store.seedDemo();
        AppUser.signIn(MeetingServerStandIn.start(store, 0), "alice", "Alice@2024");
        // Each call removes one queued start, so the loop drains every start the home page made;
        // the started calls below then see only new ones.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the home page's own starts
        }
        InMeetingActivity screen = enterMeeting();
        screen.findViewById(R.id.hwmconf_inmeeting_participants_btn).performClick();
        ParticipantActivity list = started(ParticipantActivity.class);
        await(() -> shows(laidOut(list.getWindow().getDecorView()), "Bob"));
        // Bob's menu offers a report once the list has read the server's operations address.
        for (int second = 0; second < 20; second++) {
            row(list.getWindow().getDecorView(), "Bob").performClick();
            if (listItem(R.string.hwmconf_report) != null) {
                break;
            }
            // The open menu dialog is dismissed first, so the next click on Bob's row opens a
            // fresh one.
            ShadowDialog.getLatestDialog().dismiss();
            waitASecond();
        }
        tapListItem(R.string.hwmconf_report);
        ReportActivity report = started(ReportActivity.class);

        report.findViewById(R.id.report_reason_2).performClick();
        EditText phone = report.findViewById(R.id.report_input_phone_num);
        View submit = report.findViewById(R.id.report_submit);
        // With an empty contact number the submit button must be disabled, even though a reason is
        // picked.
        phone.setText("");
        assertFalse(submit.isEnabled());
        phone.setText("+8613800000001");
        ((EditText) report.findViewById(R.id.hwmconf_feedback_feedback_input)).setText("Ads in the chat");
        // A number and a description together enable submit.
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Waits until the success view is visible, which happens only after the server has
        // answered.
        await(() -> report.findViewById(R.id.report_success).getVisibility() == View.VISIBLE);
        // The first stored report is the JSON body the app posted: its report type, violator name
        // and description are checked.
        JSONObject sent = store.reports.get(0);
        assertEquals("PGD", sent.getString("reportType"));
        assertEquals("Bob", sent.getJSONObject("violatorInfo").getString("name"));
        assertEquals("Ads in the chat", sent.getString("description"));
    }

    /** From Me, Settings, Report: a picked file that is no picture is not counted as one attached. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unreadablePictureIsNotAttached() throws Exception {
        // This test only watches the form, so the shared AppUser server set-up is enough.
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_settings));
        AppUser.tap(AppUser.open(MineSettingActivity.class).findViewById(R.id.hwmconf_minesetting_report));
        Activity report = AppUser.open(ReportActivity.class);
        AppUser.tap(report.findViewById(R.id.report_reason_2));
        // Both media read permissions are granted before the image button is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        File broken = new File(report.getCacheDir(), "broken.jpg");
        // The file holds plain text, so it cannot be decoded as a picture despite its .jpg name.
        Files.write(broken.toPath(), "not a picture".getBytes());
        AppUser.tap(report.findViewById(R.id.hwmconf_feedback_feedback_image));
        Intent pick = AppUser.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Hands the page the result of the picker intent it started, as if the user had chosen the
        // broken file.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(broken)));
        // Gives the page half a second of main-looper time to read the file before the counts are
        // checked.
        AppUser.idle(500);
        // The attached count stays "0", and the container holds a single child.
        assertEquals("0", ((TextView) report.findViewById(R.id.feedback_count_add_image)).getText().toString());
        assertEquals(1, ((ViewGroup) report.findViewById(R.id.feedback_add_image_container)).getChildCount());
    }
}
