package com.huawei.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.MeetingServerStandIn;
import standin.server.ServerStore;

/**
 * The contacts tab opens the enterprise directory, which loads colleagues past its first page of 200 on a
 * scroll, and finds colleagues by name and by number.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactMainFragmentTest {

    @Test
    public void directoryAndSearchShowColleagues() throws Exception {
        ServerStore store = new ServerStore();
        store.seedDemo();
        for (int i = 0; i < 250; i++) {
            // Each extra member gets a unique account, a name padded to three digits and a
            // distinct number, all under D1, so the directory holds more than its 200-row first
            // page.
            store.addUser("u-member" + i, "member" + i, String.format("Member %03d", i), "+99200" + i, "",
                "corp-standin", "D1");
        }
        HomePageActivity home = AppUser.signIn(MeetingServerStandIn.start(store, 0), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppUser.idle(500);

        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_enterprise));
        View directory = AppUser.open(ContactPageActivity.class).getWindow().getDecorView();
        assertNotNull(AppUser.await(() -> AppUser.text(directory, "Head office")));
        assertNotNull(AppUser.text(directory, "Alice"));
        RecyclerView list = directory.findViewById(R.id.hwmconf_contact_my_favourite_list);
        // Polls for up to 30 seconds until the list holds more than 200 items: the first page of
        // members plus the department rows above it.
        for (int second = 0; second < 30 && list.getAdapter().getItemCount() <= 200; second++) {
            AppUser.idle(1000);
        }
        // If the first page holds, say, 3 department rows and 200 members, firstPage is 203. With
        // a department count of 253, the full list must then hold 203 - 200 + 253 = 256 rows.
        int firstPage = list.getAdapter().getItemCount();
        int members = Integer.parseInt(
            ((TextView) directory.findViewById(R.id.hwmconf_contact_my_dept_count)).getText().toString());
        // The scroll only takes effect once the list is measured and laid out at a phone-sized
        // 1080 by 1920, which brings its last loaded row into view.
        list.scrollToPosition(firstPage - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertNotNull(AppUser.await(() -> list.getAdapter().getItemCount() > firstPage ? true : null));
        AppUser.idle(500);
        // the department rows, then each member once
        assertEquals(firstPage - 200 + members, list.getAdapter().getItemCount());

        // The search also looks through the phone's contacts, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_search_edit));
        Activity search = AppUser.open(ContactSearchActivity.class);
        EditText input = AppUser.find(search.findViewById(R.id.hwmconf_contact_search_edit), EditText.class);
        input.setText("Bob");
        assertNotNull(AppUser.await(() -> AppUser.text(search.getWindow().getDecorView(), "Bob")));
        // Clearing the query and idling lets the name results go before the number search starts.
        input.setText("");
        AppUser.idle(500);
        input.setText("99100003");
        // The number matches Carol, one of the users from seedDemo, so this checks the search by
        // number.
        assertNotNull(AppUser.await(() -> AppUser.text(search.getWindow().getDecorView(), "Carol")));
    }
}
