package com.huawei.cloudlink.adminreview;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.media.MediaStoreStandIn;
import standin.server.MeetingServerStandIn;

/**
 * An administrator invites members from the contacts tab's "+" menu with the enterprise's QR code (a personal user
 * creating an enterprise: CreateEnterpriseActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteEnterpriseMemberActivityTest {

    @Test
    public void invitationQrCodeCarriesTheEnterpriseLink() throws Exception {
        MeetingServerStandIn server = AppUser.startServer();
        HomePageActivity home = AppUser.signIn(server, "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_add_btn));
        // Read without waiting, so the popup must already be up once the tap returns.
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
        // Polls until the album folder holds exactly one file; while the folder is missing, list()
        // returns null and the wait goes on.
        assertNotNull(AppUser.await(() -> album.list() != null && album.list().length == 1 ? album.list() : null));
    }
}
