package com.huawei.contact;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contacts tab opens the enterprise directory and finds colleagues by name and by number. */
@RunWith(RobolectricTestRunner.class)
public class ContactMainFragmentTest {

    @Test
    public void directoryAndSearchShowColleagues() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppUser.idle(500);

        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_enterprise));
        View directory = AppUser.open(ContactPageActivity.class).getWindow().getDecorView();
        assertNotNull(AppUser.await(() -> AppUser.text(directory, "Head office")));
        assertNotNull(AppUser.text(directory, "Alice"));

        // The search also looks through the phone's contacts, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_search_edit));
        Activity search = AppUser.open(ContactSearchActivity.class);
        EditText input = AppUser.find(search.findViewById(R.id.hwmconf_contact_search_edit), EditText.class);
        input.setText("Bob");
        assertNotNull(AppUser.await(() -> AppUser.text(search.getWindow().getDecorView(), "Bob")));
        input.setText("");
        AppUser.idle(500);
        input.setText("99100003");
        assertNotNull(AppUser.await(() -> AppUser.text(search.getWindow().getDecorView(), "Carol")));
    }
}
