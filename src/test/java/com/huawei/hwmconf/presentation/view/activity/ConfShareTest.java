/*
 * Registers a mail app with Robolectric's package manager, enters a meeting through the shared
 * driver, and opens the invite page's share sheet from the "more" menu. It checks that the email
 * and copy-link labels are not clipped, then taps email and reads the intent the app started. That
 * intent must be an ACTION_SENDTO whose text carries the subject, the guest password spaced as it
 * is shown, and the conference ID.
 */
package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.widget.TextView;

import com.huawei.contact.AddContactActivity;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds3;

@RunWith(RobolectricTestRunner.class)
public class ConfShareTest extends MeetingScreenDriver {
    /** On the invite page, Share → Email hands the phone's mail app the meeting's invitation with its guest password. */
    @Test
    public void shareByEmailSendsTheInvitation() throws Exception {
        // The compose activity gets a mailto filter in the default category, which an implicit
        // SENDTO intent needs to resolve to it. Both are registered before the meeting is entered
        // and the share is tapped.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.ComposeActivity");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        InMeetingActivity screen = enterMeeting();
        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_toolbar_btn_invite_str);
        AddContactActivity picker = started(AddContactActivity.class);
        waitASecond();
        picker.findViewById(HwmconfResourceIds.hwmconf_contact_main_share).performClick();
        waitASecond();
        for (int item : new int[] {ViewIds3.hwmconf_common_email_invite, ViewIds3.hwmconf_participant_meeting_link_copy}) {
            // Each item's label shows whole under its icon: what its row and the sheet leave of it is a line high.
            TextView label = ShadowDialog.getLatestDialog().findViewById(item).findViewById(ViewIds3.share_item_desc);
            Rect seen = new Rect();
            // getGlobalVisibleRect returns false when no part of the label shows, and whole is
            // false then. A label with a 40px line of which only 12px are seen also fails.
            boolean whole = label.getGlobalVisibleRect(seen) && seen.height() >= label.getLineHeight();
            assertTrue(label.getText() + " shows " + seen.height() + " of a " + label.getLineHeight() + "px line", whole);
        }
        ShadowDialog.getLatestDialog().findViewById(ViewIds3.hwmconf_common_email_invite).performClick();

        // The shadow application records the activities the app starts instead of launching them,
        // so the email intent is read from it here.
        Intent email = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Weekly review") && text.contains("246 810")
            && text.contains(NativeSDK.getConfStateApi().getMeetingInfo().getConfId()));
    }
}
