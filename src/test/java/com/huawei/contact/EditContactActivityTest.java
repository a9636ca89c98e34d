package com.huawei.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J36: an external contact added from the home page's "+" menu is found in a search and opened. */
@RunWith(RobolectricTestRunner.class)
public class EditContactActivityTest {

    @Test
    public void addedExternalContactIsFoundAndOpened() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_add_btn));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppUser.tap(menu.getContentView().findViewById(R.id.hwmconf_add_external_contacts));
        Activity add = AppUser.open(EditContactActivity.class);
        ((EditText) add.findViewById(R.id.hwmconf_edit_contact_name)).setText("Dora Client");
        ((EditText) add.findViewById(R.id.hwmconf_edit_contact_phone)).setText("13912345678");
        AppUser.tap(add.findViewById(R.id.hwmconf_edit_contact_ok));
        String added = add.getString(R.string.hwmconf_add_contact_success_tips);
        assertEquals(added, AppUser.await(() -> added.equals(AppUser.toast()) ? added : null));

        // The search also looks through the phone's contacts, which the user allows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_search_edit));
        Activity search = AppUser.open(ContactSearchActivity.class);
        AppUser.find(search.findViewById(R.id.hwmconf_contact_search_edit), EditText.class).setText("Dora");
        View row = AppUser.await(() -> AppUser.text(search.getWindow().getDecorView(), "Dora Client"));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppUser.tap(row);
        Activity card = AppUser.open(ContactDetailActivity.class);
        assertNotNull(AppUser.text(card.getWindow().getDecorView(), "Dora Client"));
    }
}
