/*
 * Robolectric tests of the join-request review flow, seen once by an administrator and once by an
 * ordinary member, driven through the app's own activities against a server that AppUser starts.
 * The administrator test opens the review list from the home page's second tab and answers two
 * applicants through answer. It then reopens the list to check the rejected applicant's details,
 * and last it searches contacts for the accepted applicant. The member test only checks that the
 * review entry is absent. Rows are found by their text and then lifted by row to the list item,
 * because the item view is what takes the tap.
 */
package com.huawei.cloudlink.adminreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.contact.ContactSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The administrator opens the join requests from the contacts tab, accepts one (a member then) and rejects one, whose details then tell so. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDetailsActivityTest {

    @Test
    public void adminAcceptsOneApplicantAndRejectsAnother() throws Exception {
        // The home page is kept for the whole test: the review entry is tapped again from it
        // later, and the contact search is opened from it at the end.
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The entry is awaited by its title string because the tab's content need not be drawn at
        // once. It is kept so that the same entry can be tapped a second time.
        View entry = row(AppUser.await(() -> AppUser.text(home.getWindow().getDecorView(),
            home.getString(R.string.hwmconf_approve_title))));
        AppUser.tap(entry);
        Activity review = AppUser.open(ReviewApplicantActivity.class);
        View pending = review.getWindow().getDecorView();

        // Both answers are given before the list is reopened, so the second opening must already
        // show the updated tabs.
        answer(pending, "Erin", R.id.hwmconf_detail_agree_apply);
        answer(pending, "Finn", R.id.hwmconf_detail_reject_apply);
        // Opened again, the rejected tab lists Finn, whose details say so and offer no answer.
        AppUser.tap(entry);
        Activity again = AppUser.open(ReviewApplicantActivity.class);
        ((TabLayout) again.findViewById(R.id.apply_tl)).getTabAt(1).select();
        // Tab 1 of the review screen's own tabs is where the rejected applicant is expected. The
        // row is awaited, not read at once.
        AppUser.tap(row(AppUser.await(() -> AppUser.text(again.getWindow().getDecorView(), "Finn"))));
        Activity details = AppUser.open(ReviewDetailsActivity.class);
        assertNotNull(AppUser.text(details.getWindow().getDecorView(), details.getString(R.string.hwmconf_approve_rejected)));
        // isShown is false if the button or any of its ancestors is hidden, so a rejected request
        // must offer no agree action at all.
        assertFalse(details.findViewById(R.id.hwmconf_detail_agree_apply).isShown());

        // The accepted applicant is a member now: the contacts search finds her.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The search is started from the first home page, which is still alive under the review
        // screens.
        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_search_edit));
        Activity search = AppUser.open(ContactSearchActivity.class);
        AppUser.find(search.findViewById(R.id.hwmconf_contact_search_edit), EditText.class).setText("Erin");
        // The name is awaited because results need not appear right after setText; finding it
        // shows the accepted applicant is now a contact.
        assertNotNull(AppUser.await(() -> AppUser.text(search.getWindow().getDecorView(), "Erin")));
    }

    /** A member who is no administrator gets no entry to the join requests. */
    @Test
    public void memberSeesNoJoinRequests() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "carol", "Carol@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Waiting for a known contact first proves the tab has loaded. The absence checked next
        // then means the entry is not offered, rather than not yet drawn.
        assertNotNull(AppUser.await(() -> AppUser.text(home.getWindow().getDecorView(), "Bob")));
        assertNull(AppUser.text(home.getWindow().getDecorView(), home.getString(R.string.hwmconf_approve_title)));
    }

    /** Opens the applicant's details from the list and gives the answer there. */
    private static void answer(View pending, String name, int button) throws InterruptedException {
        // answer runs once for each applicant on the same pending decor view, so that view must
        // still hold the list when the second name is looked up.
        AppUser.tap(row(AppUser.await(() -> AppUser.text(pending, name))));
        Activity details = AppUser.open(ReviewDetailsActivity.class);
        assertNotNull(AppUser.text(details.getWindow().getDecorView(), name));
        // The expected invitee line is built with the app's own formatted string and the
        // administrator's display name, so the check follows the app's wording.
        assertNotNull(AppUser.text(details.getWindow().getDecorView(),
            details.getString(R.string.hwmconf_approve_invitee, "Alice")));
        AppUser.tap(details.findViewById(button));
        String done = details.getString(R.string.hwmconf_approve_done);
        // The supplier yields done only when the details screen is finishing and the latest toast
        // is the done message, so both the close and the confirmation are needed. On a timeout
        // await gives null and the assertion fails.
        assertEquals(done, AppUser.await(() -> details.isFinishing() && done.equals(AppUser.toast()) ? done : null));
    }

    /**
     * Climbs from the matched text view until its parent is a RecyclerView, giving the item view
     * itself. If no RecyclerView is above it, the walk fails at the top of the hierarchy.
     */
    private static View row(View text) {
        View row = text;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
