package com.huawei.cloudlink;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.huawei.contact.AppUser;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.sdk.NativeSdkStandIn;
import unnamed.HwmconfResourceIds2;

/**
 * The home page of the user who signs in lists the meetings that another user booked with her
 * (not those she is not in), without the no-meeting text, and a row's Join joins the meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @Test
    public void signedInUserSeesAndJoinsTheMeetingBookedWithHer() throws Exception {
        NativeSdkStandIn.get().book("bob", "Quarterly plan", "alice", 0);
        NativeSdkStandIn.get().book("bob", "Bob alone", "", 0);
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        View page = home.getWindow().getDecorView();
        View row = AppUser.await(() -> AppUser.text(page, "Quarterly plan"));
        assertNull(AppUser.text(page, "Bob alone"));
        assertFalse(home.findViewById(HwmconfResourceIds2.conf_no_meeting_to_attend).isShown());
        while (!(row.getParent() instanceof ViewGroup) || row.findViewById(HwmconfResourceIds2.conf_list_item_join_btn) == null) {
            row = (View) row.getParent();
        }
        View join = row.findViewById(HwmconfResourceIds2.conf_list_item_join_btn);
        assertTrue(join.isShown()); // booked for today, at any hour
        AppUser.tap(join);
        AppUser.open(InMeetingActivity.class);
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertTrue(NativeSDK.getConfStateApi().getMeetingInfo().getConfSubject().equals("Quarterly plan"));
    }
}
