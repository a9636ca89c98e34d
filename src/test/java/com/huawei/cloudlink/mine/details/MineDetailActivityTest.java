package com.huawei.cloudlink.mine.details;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J39: the Me tab's profile of a personal user shows the user, takes a new name and signature and offers the picture sources. */
@RunWith(RobolectricTestRunner.class)
public class MineDetailActivityTest {

    @Test
    public void profileShowsNameTakesSignatureAndOffersPictureSources() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "pete", "Pete@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_personal_info));
        Activity details = AppUser.open(MineDetailActivity.class);
        View page = details.getWindow().getDecorView();
        assertNotNull(AppUser.await(() -> AppUser.text(page, "Pete Personal")));

        AppUser.tap(details.findViewById(R.id.detail_nickname_layout));
        Activity name = AppUser.open(NameChangeActivity.class);
        ((EditText) name.findViewById(R.id.change_name)).setText("Pete Renamed");
        AppUser.tap(name.findViewById(R.id.change_name_btn));
        assertTrue(name.isFinishing());
        assertNotNull(AppUser.await(() -> AppUser.text(page, "Pete Renamed")));

        AppUser.tap(details.findViewById(R.id.hwmconf_minedetail_signature_btn));
        Activity signature = AppUser.open(SignatureSubmitActivity.class);
        ((EditText) signature.findViewById(R.id.hwmconf_signaturesubmit_signature_input)).setText("Out of office today");
        AppUser.tap(signature.findViewById(R.id.hwmconf_signaturesubmit_signature_submit));
        assertTrue(signature.isFinishing());
        assertNotNull(AppUser.await(() -> AppUser.text(page, "Out of office today")));

        AppUser.tap(details.findViewById(R.id.hwmconf_minedetail_profile_picture));
        PopupWindow sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sources.isShowing());
        assertNotNull(AppUser.text(sources.getContentView(), details.getString(R.string.hwmconf_mine_select_from_album)));
        assertNotNull(AppUser.text(sources.getContentView(), details.getString(R.string.hwmconf_mine_take_picture)));
    }
}
