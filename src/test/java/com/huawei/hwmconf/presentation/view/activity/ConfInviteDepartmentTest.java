package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.AddContactActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;

@RunWith(RobolectricTestRunner.class)
public class ConfInviteDepartmentTest extends MeetingScreenDriver {
    /**
     * The invite page first lists the host's own department: Alice, already in the meeting,
     * can't be picked; Dora is picked, unpicked and picked again by taps on her row, and confirm
     * calls her into the meeting.
     */
    @Test
    public void hostPicksAndUnpicksAColleagueOfTheFirstList() throws Exception {
        ServerStore store = new ServerStore();
        store.seedDemo();
        store.addUser("u-dora", "dora", "Dora", "+99100009", "+8613800000009", "corp-standin", "D1");
        AppUser.signIn(MeetingServerStandIn.start(store, 0), "alice", "Alice@2024");
        waitASecond();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the home page's own starts
        }
        InMeetingActivity screen = enterMeeting();
        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_toolbar_btn_invite_str);
        AddContactActivity picker = started(AddContactActivity.class);
        RecyclerView list = picker.findViewById(HwmconfResourceIds.hwmconf_contact_looking_list);
        await(() -> shows(laidOut(list), "Dora"));
        View confirm = picker.findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_confirm);
        assertFalse(row(list, "Alice").isEnabled());

        row(list, "Dora").performClick();
        assertTrue(confirm.isEnabled());
        waitASecond(); // the rows take one tap a second
        row(list, "Dora").performClick();
        assertFalse(confirm.isEnabled());
        waitASecond();
        row(list, "Dora").performClick();
        confirm.performClick();
        await(() -> attendee("Dora") != null);
        assertTrue(bob.getAttendeeNames().contains("Dora"));
    }
}
