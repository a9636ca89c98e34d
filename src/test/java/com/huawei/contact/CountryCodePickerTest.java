package com.huawei.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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

/**
 * The add-contact page's country code picker lists the countries; the code picked there goes into the
 * saved number (a class of its own: a second sign-in in one process finds the app's activity stack of the first).
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCodePickerTest {

    @Test
    public void pickedCountryCodeGoesIntoTheSavedNumber() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_add_btn));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppUser.tap(menu.getContentView().findViewById(R.id.hwmconf_add_external_contacts));
        Activity add = AppUser.open(EditContactActivity.class);
        assertNotNull(AppUser.text(add.getWindow().getDecorView(), "+86"));
        AppUser.tap(add.findViewById(R.id.hwmconf_edit_contact_country_code));
        // The picker shows one row for each of several countries; the user picks Brazil.
        assertTrue(((RecyclerView) add.findViewById(R.id.conf_country_list)).getChildCount() > 1);
        // The letter index lies beside the rows, not over them.
        assertTrue(add.findViewById(R.id.hwmconf_sidebar).getWidth() < add.findViewById(R.id.conf_country_list).getWidth() / 4);
        AppUser.tap((View) AppUser.text(add.getWindow().getDecorView(), "Brazil").getParent());
        ((EditText) add.findViewById(R.id.hwmconf_edit_contact_name)).setText("Bruno Fornecedor");
        ((EditText) add.findViewById(R.id.hwmconf_edit_contact_phone)).setText("11987654321");
        AppUser.tap(add.findViewById(R.id.hwmconf_edit_contact_ok));
        String added = add.getString(R.string.hwmconf_add_contact_success_tips);
        assertEquals(added, AppUser.await(() -> added.equals(AppUser.toast()) ? added : null));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity card = EditContactActivityTest.card(home, "Bruno", "Bruno Fornecedor");
        assertNotNull(AppUser.text(card.getWindow().getDecorView(), "+55 119 8765 4321"));
    }
}
