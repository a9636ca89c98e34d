package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.AddContactActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;

import unnamed.ContactItemType;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;

@RunWith(RobolectricTestRunner.class)
public class ConfInviteTest extends MeetingScreenDriver {
    /**
     * The host's "more" menu opens the contact picker; Carol, found by name in the directory, and the
     * room terminal Room 1 are invited at once: both are called into the meeting, and Bob sees Carol there.
     * Before that, the directory's show-all list of a search that finds more than a page of 200 loads the
     * rest on a scroll, also when opened again for other text, and the external contacts' one shows them all.
     */
    @Test
    public void hostInvitesAContactFromThePicker() throws Exception {
        // The picker searches the directory on the REST server: Alice signs in to it first.
        ServerStore store = new ServerStore();
        store.seedDemo();
        for (int i = 0; i < 250; i++) {
            store.addUser("u-member" + i, "member" + i, String.format("Member %03d", i), "+99200" + i, "",
                "corp-standin", "D1");
        }
        store.addHardTerminal("t-members", "Members room", "+99109002", "corp-standin"); // a second kind of result
        for (int i = 0; i < 4; i++) {
            store.addCorpExternalContact("corp-standin", "Carol Ext " + i, "Partner", "+861370000002" + i);
        }
        AppUser.signIn(MeetingServerStandIn.start(store, 0), "alice", "Alice@2024");
        waitASecond();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the home page's own starts
        }
        InMeetingActivity screen = enterMeeting();
        waitASecond(); // the home page's own dialogs come up first
        tapMoreItem(screen, HwmconfStringIds.hwmconf_toolbar_btn_invite_str);
        AddContactActivity picker = started(AddContactActivity.class);
        waitASecond();
        picker.findViewById(HwmconfResourceIds.hwmconf_contact_main_search_edit).performClick();
        EditText search = picker.findViewById(HwmconfResourceIds.hwmconf_contact_search_edit);

        RecyclerView found = picker.findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_list);
        View results = picker.findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_layout);
        RecyclerView showAll = picker.findViewById(HwmconfResourceIds.hwmconf_contact_search_show_all_contact_list);
        for (String text : new String[] {"Member", "Membe"}) {
            search.setText(text);
            waitASecond(); // the search starts after a pause in typing, hiding the last results
            int row = -1;
            for (int second = 0; second < 30 && (row < 0 || results.getVisibility() != View.VISIBLE); second++) {
                waitASecond();
                row = -1;
                for (int i = 0; i < found.getAdapter().getItemCount() && row < 0; i++) {
                    if (found.getAdapter().getItemViewType(i)
                        == ContactItemType.ITEM_TYPE_SHOW_ALL_ENTERPRISE_CONTACT.getType()) {
                        row = i;
                    }
                }
            }
            found.scrollToPosition(row);
            laidOut(found);
            found.getLayoutManager().findViewByPosition(row).performClick();
            await(() -> showAll.isShown() && showAll.getAdapter().getItemCount() == 201);
        }
        showAll.scrollToPosition(200);
        laidOut(showAll);
        await(() -> showAll.getAdapter().getItemCount() == 251);
        search.setText("Carol");
        for (int second = 0; second < 30 && !shows(laidOut(found), "Carol"); second++) {
            waitASecond(); // the search asks the directory, the favourites and the terminals in turn
        }
        await(() -> shows(laidOut(found), "Carol"));
        // The external contacts' show-all row opens the show-all page with all four.
        row(found, app.getString(HwmconfStringIds.hwmconf_contact_search_all)).performClick();
        await(() -> showAll.isShown() && showAll.getAdapter().getItemCount() == 5);
        row(found, "Carol").performClick();
        // a second pick: the room terminal
        search.setText("Room 1");
        for (int second = 0; second < 30 && !shows(laidOut(found), "Room 1"); second++) {
            waitASecond();
        }
        assertTrue("a tap picks Room 1", row(found, "Room 1").isEnabled());
        row(found, "Room 1").performClick();
        picker.findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_confirm).performClick();
        await(() -> attendee("Carol") != null && attendee("Room 1") != null);
        assertEquals(4, NativeSDK.getConfStateApi().getAttendeeList().size());
        assertTrue(bob.getAttendeeNames().contains("Carol"));
    }
}
