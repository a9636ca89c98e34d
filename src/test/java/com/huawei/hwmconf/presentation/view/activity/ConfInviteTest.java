package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.contact.AddContactActivity;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfStringIds;

@RunWith(RobolectricTestRunner.class)
public class ConfInviteTest extends MeetingScreenDriver {
    /**
     * J24: the host's "more" menu opens the contact picker; Bob, already in the meeting, cannot be
     * picked again; Carol, found by name, is invited and joins the attendee list.
     */
    @Test
    public void hostInvitesAContactFromThePicker() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_toolbar_btn_invite_str);
        AddContactActivity picker = started(AddContactActivity.class);
        waitASecond();
        picker.findViewById(HwmconfResourceIds.hwmconf_contact_main_search_edit).performClick();
        EditText search = picker.findViewById(HwmconfResourceIds.hwmconf_contact_search_edit);

        search.setText("Bob");
        RecyclerView found = picker.findViewById(HwmconfResourceIds.hwmconf_contact_search_mine_contact_list);
        for (int second = 0; second < 10 && !shows(laidOut(found), "Bob"); second++) {
            waitASecond(); // the search asks the directory, the favourites and the terminals in turn
        }
        await(() -> shows(laidOut(found), "Bob"));
        assertFalse(row(found, "Bob").isEnabled());

        search.setText("Carol");
        for (int second = 0; second < 10 && !shows(laidOut(found), "Carol"); second++) {
            waitASecond(); // the search asks the directory, the favourites and the terminals in turn
        }
        await(() -> shows(laidOut(found), "Carol"));
        row(found, "Carol").performClick();
        picker.findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_contact_confirm).performClick();
        await(() -> attendee("Carol") != null);
        assertEquals(3, NativeSDK.getConfStateApi().getAttendeeList().size());
    }
}
