package com.huawei.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;

/**
 * An external contact added from the home page's "+" menu is found in a search, opened and edited (the
 * enterprise's external contacts are not);
 * colleagues are called from their cards (audio and video): the call rings on a page that names them, and they answer
 * or reject.
 */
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Activity card = card(home, "Dora", "Dora Client");
        assertNotNull(AppUser.text(card.getWindow().getDecorView(), "Dora Client"));

        // Her name is edited from her card's menu: saved on the server, a new search finds the new name.
        View cardMenuButton = ((ViewGroup) card.findViewById(R.id.navigation_sure_img_layout)).getChildAt(0);
        assertEquals(View.VISIBLE, cardMenuButton.getVisibility());
        AppUser.tap(cardMenuButton);
        PopupWindow cardMenu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppUser.tap(cardMenu.getContentView().findViewWithTag("CONTACT_DETAIL_EDIT"));
        Activity edit = AppUser.open(EditContactActivity.class);
        ((EditText) edit.findViewById(R.id.hwmconf_edit_contact_name)).setText("Dora Customer");
        AppUser.tap(edit.findViewById(R.id.hwmconf_edit_contact_ok));
        String edited = edit.getString(R.string.hwmconf_edit_contact_success_tips);
        assertEquals(edited, AppUser.await(() -> edited.equals(AppUser.toast()) ? edited : null));
        assertNotNull(card(home, "Dora", "Dora Customer"));
        // The enterprise's own external contacts are not the user's to edit: their card has no menu.
        Activity partnerCard = card(home, "Ella", "Ella Partner");
        assertEquals(View.GONE, ((ViewGroup) partnerCard.findViewById(R.id.navigation_sure_img_layout)).getChildAt(0).getVisibility());

        // An audio call to Bob rings on a page that names him until Bob answers; a second call while in it is refused.
        Activity bobCard = card(home, "Bob", "Bob");
        // Dora's menu button does not look like Bob's not-a-favourite star.
        View bobStar = ((ViewGroup) bobCard.findViewById(R.id.navigation_sure_img_layout)).getChildAt(0);
        assertFalse(((BitmapDrawable) bobStar.getBackground()).getBitmap()
            .sameAs(((BitmapDrawable) cardMenuButton.getBackground()).getBitmap()));
        AppUser.tap(bobCard.findViewById(R.id.hwmconf_contact_detail_sip_number_audio));
        View ringing = AppUser.open(InMeetingActivity.class).findViewById(R.id.conf_p2p_conf);
        assertNotNull(AppUser.text(ringing, "Bob"));
        AppUser.idle(1500);
        assertNotEquals(bobCard.getString(R.string.hwmconf_role_change_host), AppUser.toast());
        Participant bob = NativeSdkStandIn.get().answer("bob");
        assertTrue(AppUser.await(() -> NativeSDK.getConfStateApi().getAttendeeList().size() == 2 ? true : null));
        assertTrue(AppUser.await(() -> ringing.getVisibility() == View.GONE ? true : null));
        assertTrue(bob.getAttendeeNames().contains("Alice"));
        Activity carolCard = card(home, "Carol", "Carol");
        AppUser.tap(carolCard.findViewById(R.id.hwmconf_contact_detail_sip_number_video));
        assertEquals(carolCard.getString(R.string.hwmconf_contact_detail_in_calling), AppUser.toast());
        bob.leave();
        assertTrue(AppUser.await(() -> NativeSDK.getConfMgrApi().isInConf() ? null : true));

        // A video call to Carol, which Carol rejects: the call ends.
        AppUser.tap(carolCard.findViewById(R.id.hwmconf_contact_detail_sip_number_video));
        assertNotNull(AppUser.text(AppUser.open(InMeetingActivity.class).findViewById(R.id.conf_p2p_conf), "Carol"));
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        NativeSdkStandIn.get().reject("carol");
        String refused = carolCard.getString(R.string.hwmconf_p2p_conf_callee_refused);
        assertNotNull(AppUser.await(() -> ShadowDialog.getShownDialogs().stream()
            .map(dialog -> AppUser.text(dialog.getWindow().getDecorView(), refused)).filter(t -> t != null)
            .findFirst().orElse(null)));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    /**
     * Contacts added one after another from My favourites all show there, beside a colleague collected before:
     * the reload after each add replaces only the external contacts in the local store.
     */
    @Test
    public void favouritesKeepEachAddedContact() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity bobCard = card(home, "Bob", "Bob");
        AppUser.tap(((ViewGroup) bobCard.findViewById(R.id.navigation_sure_img_layout)).getChildAt(0));
        String collected = bobCard.getString(R.string.hwmconf_contact_detail_already_collect);
        assertEquals(collected, AppUser.await(() -> collected.equals(AppUser.toast()) ? collected : null));

        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_my_favourite));
        Activity favourites = AppUser.open(ContactPageActivity.class);
        for (String[] contact : new String[][] {{"Dan Vendor", "13711112222"}, {"Gina Supplier", "13799998888"}}) {
            AppUser.tap(favourites.findViewById(R.id.hwmconf_contact_my_favourite_title_back_add_external));
            Activity add = AppUser.open(EditContactActivity.class);
            ((EditText) add.findViewById(R.id.hwmconf_edit_contact_name)).setText(contact[0]);
            ((EditText) add.findViewById(R.id.hwmconf_edit_contact_phone)).setText(contact[1]);
            AppUser.tap(add.findViewById(R.id.hwmconf_edit_contact_ok));
            assertTrue(AppUser.await(() -> add.isFinishing() ? true : null));
        }
        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_my_favourite));
        View list = AppUser.open(ContactPageActivity.class).getWindow().getDecorView();
        RecyclerView rows = list.findViewById(R.id.hwmconf_contact_my_favourite_list);
        for (String name : new String[] {"Bob", "Dan Vendor", "Gina Supplier"}) {
            rows.scrollToPosition(0);
            // a row may fill the screen: the user scrolls down the list to each
            assertNotNull(name, AppUser.await(() -> {
                rows.scrollBy(0, 50);
                return AppUser.text(list, name);
            }));
        }
    }

    /** Searches the contacts for query and opens the card of the row that shows name. */
    static Activity card(HomePageActivity home, String query, String name) throws InterruptedException {
        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_search_edit));
        Activity search = AppUser.open(ContactSearchActivity.class);
        AppUser.find(search.findViewById(R.id.hwmconf_contact_search_edit), EditText.class).setText(query);
        View row = AppUser.await(() -> AppUser.text(search.getWindow().getDecorView(), name));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppUser.tap(row);
        return AppUser.open(ContactDetailActivity.class);
    }


}
