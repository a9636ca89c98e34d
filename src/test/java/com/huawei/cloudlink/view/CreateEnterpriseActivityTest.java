package com.huawei.cloudlink.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.adminreview.ReviewApplicantActivity;
import com.huawei.contact.AppUser;
import com.huawei.contact.ContactPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ByteLengthFilter;

/**
 * A personal user creates an enterprise from the contacts tab, and becomes its administrator: its directory holds
 * it with its creator, and its join requests are its own. A class of its own, so the app starts once in its process, as
 * on a device: a second start in one process skips the SDK's set-up, and the app's router then opens no page.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEnterpriseActivityTest {

    @Test
    public void personalUserCreatesAnEnterprise() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "pete", "Pete@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppUser.tap(AppUser.await(() -> home.findViewById(R.id.enterprise_fragment_btn_create)));
        Activity create = AppUser.open(CreateEnterpriseActivity.class);
        ((EditText) create.findViewById(R.id.enterprise_activity_enterprise_name_et)).setText("Pete Studio");
        AppUser.tap(create.findViewById(R.id.enterprise_activity_choose_trade_layout));
        AppUser.tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose_confirm));
        AppUser.tap(create.findViewById(R.id.enterprise_activity_choose_province_layout));
        AppUser.tap(ShadowDialog.getLatestDialog().findViewById(R.id.choose_confirm));
        AppUser.tap(create.findViewById(R.id.enterprise_activity_create_btn));
        String created = create.getString(R.string.hwmconf_enterprise_create_success);
        assertNotNull(AppUser.await(() -> AppUser.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), created)));
        // The home page's contacts tab now holds the enterprise's contacts in place of the create page.
        assertNotNull(AppUser.await(() -> home.findViewById(R.id.enterprise_fragment_btn_create) == null
            ? home.findViewById(R.id.hwmconf_contact_main_search_edit) : null));
        // Its directory holds the enterprise with its creator, and none of Stand-in Corp's departments.
        AppUser.tap(home.findViewById(R.id.hwmconf_contact_main_enterprise));
        View directory = AppUser.open(ContactPageActivity.class).getWindow().getDecorView();
        assertNotNull(AppUser.await(() -> AppUser.text(directory, "Pete Personal")));
        assertNotNull(AppUser.text(directory, "Pete Studio"));
        assertNull(AppUser.text(directory, "Head office"));
        // Its join requests are its own: none of those who asked to join Stand-in Corp.
        AppUser.tap(AppUser.await(() -> home.findViewById(R.id.hwmconf_apply_item)));
        Activity review = AppUser.open(ReviewApplicantActivity.class);
        AppUser.idle(2000);
        assertNull(AppUser.text(review.getWindow().getDecorView(), "Erin"));
    }

    /** A full-length name, selected whole and typed over, gives way to the new name (a plain Application: no app start). */
    @Test
    @Config(application = Application.class)
    public void nameAtTheLimitIsReplacedWhole() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        name.setFilters(new InputFilter[] {new ByteLengthFilter(30)});
        name.setText("Pete Studio Enterprise Limited");
        name.getText().replace(0, name.length(), "Pete Studio");
        assertEquals("Pete Studio", name.getText().toString());
    }
}
