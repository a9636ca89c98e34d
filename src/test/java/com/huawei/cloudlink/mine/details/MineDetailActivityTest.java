/*
 * Drives one signed-in personal user through the Me tab's profile page, with AppUser helpers doing
 * the sign-in, taps, activity lookup and polling. The name and the signature are each edited on
 * their own page. That page must finish, and the new text must then show back on the profile page.
 * A picture is then picked from the album through the source popup and the crop screen, until the
 * head view holds a rounded bitmap. Every step reuses the profile activity and decor view taken at
 * the start, so the steps depend on running in this order on that one page.
 */
package com.huawei.cloudlink.mine.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmmediapicker.media.clipimage.ClipImageActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ViewIds3;

/** The Me tab's profile of a personal user shows the user, takes a new name, signature and picture. */
@RunWith(RobolectricTestRunner.class)
public class MineDetailActivityTest {

    @Test
    public void personalUserChangesNameSignatureAndPicture() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "pete", "Pete@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_personal_info));
        Activity details = AppUser.open(MineDetailActivity.class);
        // The profile activity and its decor view are kept for the whole test; every later check
        // for new text reads this one view.
        View page = details.getWindow().getDecorView();
        // Waits for the seeded personal name before any edit, so the later text checks compare
        // against a page that has already shown the user.
        assertNotNull(AppUser.await(() -> AppUser.text(page, "Pete Personal")));

        AppUser.tap(details.findViewById(R.id.detail_nickname_layout));
        Activity name = AppUser.open(NameChangeActivity.class);
        ((EditText) name.findViewById(R.id.change_name)).setText("Pete Renamed");
        AppUser.tap(name.findViewById(R.id.change_name_btn));
        // Submitting must close the name page; the new name is then looked for on the profile
        // page, not in the edit page.
        assertTrue(name.isFinishing());
        assertNotNull(AppUser.await(() -> AppUser.text(page, "Pete Renamed")));

        AppUser.tap(details.findViewById(R.id.hwmconf_minedetail_signature_btn));
        Activity signature = AppUser.open(SignatureSubmitActivity.class);
        ((EditText) signature.findViewById(R.id.hwmconf_signaturesubmit_signature_input)).setText("Out of office today");
        AppUser.tap(signature.findViewById(R.id.hwmconf_signaturesubmit_signature_submit));
        assertTrue(signature.isFinishing());
        assertNotNull(AppUser.await(() -> AppUser.text(page, "Out of office today")));

        AppUser.tap(details.findViewById(R.id.hwmconf_minedetail_profile_picture));
        // The picture tap opens a popup, not an activity, so it is read as the application's
        // latest popup window; the take-picture item shows it is the source chooser.
        PopupWindow sources = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sources.isShowing());
        assertNotNull(AppUser.text(sources.getContentView(), details.getString(R.string.hwmconf_mine_take_picture)));

        // A 640x480 solid blue PNG in the cache dir becomes the album's chosen file; the
        // try-with-resources closes the stream so the file is complete before it is handed over.
        File picture = new File(details.getCacheDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Both the newer media permission and the older storage ones are granted before the album
        // tap, so whichever the code checks is already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View album = AppUser.text(sources.getContentView(), details.getString(R.string.hwmconf_mine_select_from_album));
        while (!album.isClickable()) { // the finger's tap goes to the item that holds the text
            album = (View) album.getParent();
        }
        AppUser.tap(album);
        // The album item starts a GET_CONTENT picker; the test answers it itself by feeding
        // RESULT_OK with the file's Uri back to the profile activity.
        Intent pick = AppUser.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity clip = AppUser.open(ClipImageActivity.class);
        View screen = clip.getWindow().getDecorView(); // a device's display draws the crop screen
        // The decor view is drawn once into an off-screen canvas of its own size, so the crop view
        // has run its drawing before the right button confirms.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        AppUser.tap(clip.findViewById(ViewIds3.right_btn));
        // The crop screen's request intent, result code and result intent are handed back to the
        // profile activity by hand.
        shadowOf(details).receiveResult(clip.getIntent(), shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // The ternary turns the drawable check into a non-null value that await can wait for.
        assertNotNull(AppUser.await(() -> ((ImageView) details.findViewById(R.id.detail_head)).getDrawable()
            instanceof RoundedBitmapDrawable ? "shown" : null));
    }
}
