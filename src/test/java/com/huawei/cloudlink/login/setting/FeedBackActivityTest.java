/*
 * Signs in, opens feedback from the fourth tab, and checks three things: submit is disabled until
 * text is typed, submitting shows the success toast, and the server's store then holds exactly one
 * feedback.
 */
package com.huawei.cloudlink.login.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.MeetingServerStandIn;

/** Feedback with text and the user's phone reaches the operations server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void submitWaitsForTextAndSendsTheFeedback() throws Exception {
        MeetingServerStandIn server = AppUser.startServer();
        HomePageActivity home = AppUser.signIn(server, "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_feedback_btn));
        Activity feedback = AppUser.open(FeedBackActivity.class);

        // Submit starts disabled while the input is empty.
        assertFalse(feedback.findViewById(R.id.hwmconf_feedback_feedback_submit).isEnabled());
        ((EditText) feedback.findViewById(R.id.hwmconf_feedback_feedback_input)).setText("The camera stays dark");
        assertTrue(feedback.findViewById(R.id.hwmconf_feedback_feedback_submit).isEnabled());
        AppUser.tap(feedback.findViewById(R.id.hwmconf_feedback_feedback_submit));

        String done = feedback.getString(R.string.hwmconf_login_feedback_success);
        // The lambda gives null until the success toast is the latest toast.
        assertEquals(done, AppUser.await(() -> done.equals(AppUser.toast()) ? done : null));
        // Exactly one entry is stored, so the single tap sent exactly one feedback.
        assertEquals(1, MeetingServerStandIn.runningStore().feedbacks.size());
    }
}
