package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.contact.AddContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfStringIds;

@RunWith(RobolectricTestRunner.class)
public class ConfInviteTest extends MeetingScreenDriver {
    /** J24: the host's "more" menu opens the contact picker to invite people into the meeting. */
    @Test
    public void hostOpensTheContactPickerToInvite() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_toolbar_btn_invite_str);
        AddContactActivity picker = started(AddContactActivity.class);
        assertEquals("true", picker.getIntent().getStringExtra("isConfAddContact"));
        assertTrue(picker.findViewById(unnamed.HwmconfResourceIds.hwmconf_contact_add_gridview) != null);
    }
}
