package com.huawei.cloudlink.adminreview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.view.CreateEnterpriseActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.media.MediaStoreStandIn;
import standin.server.MeetingServerStandIn;

/**
 * J37: a personal user creates an enterprise from the contacts tab, and becomes its administrator (its join requests are its own);
 * an administrator invites members from the contacts tab's "+" menu with the enterprise's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteEnterpriseMemberActivityTest {

    @Test
    public void invitationQrCodeCarriesTheEnterpriseLink() throws Exception {
        MeetingServerStandIn server = AppUser.startServer();
        HomePageActivity home = AppUser.signIn(server, "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_add_btn));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppUser.tap(menu.getContentView().findViewById(R.id.hwmconf_invite_enterprise_members));
        Activity invite = AppUser.open(InviteEnterpriseMemberActivity.class);
        AppUser.tap(invite.findViewById(R.id.hwmconf_qrcode_invite));
        Activity qrCode = AppUser.open(QRCodeInviteActivity.class);
        String link = qrCode.getIntent().getStringExtra("shareLink");
        assertTrue(link, link.startsWith("https://" + server.getAddress() + ":" + server.getPort() + "/invite/"));
        assertTrue(((ImageView) qrCode.findViewById(R.id.qrcode_invite_img)).getDrawable() instanceof BitmapDrawable);
        // Save to album: the image goes through the system's media store into DCIM/<package>.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        AppUser.tap(qrCode.findViewById(R.id.hwmconf_download_to_album));
        File album = new File(Environment.getExternalStorageDirectory(), "DCIM/" + qrCode.getPackageName());
        assertNotNull(AppUser.await(() -> album.list() != null && album.list().length == 1 ? album.list() : null));
    }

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
        // Its join requests are its own: none of those who asked to join Stand-in Corp.
        AppUser.tap(AppUser.await(() -> home.findViewById(R.id.hwmconf_apply_item)));
        Activity review = AppUser.open(ReviewApplicantActivity.class);
        AppUser.idle(2000);
        assertNull(AppUser.text(review.getWindow().getDecorView(), "Erin"));
    }
}
