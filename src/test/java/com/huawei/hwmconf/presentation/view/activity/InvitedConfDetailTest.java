package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.sdk.NativeSdkStandIn;

/**
 * A meeting that another user booked and invited the user to opens its details from the
 * home page's row; its QR page shows its guest link, and its Join joins it (on its own: the app's
 * activity stack keeps one test's pages, so a second row tap in one process opens nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class InvitedConfDetailTest {

    @Test
    public void invitedMeetingShowsItsDetailsAndQrCodeAndJoins() throws Exception {
        String link = NativeSdkStandIn.get().book("bob", "Planning sync", "alice", 0);
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        View row = AppUser.await(() -> AppUser.text(home.getWindow().getDecorView(), "Planning sync"));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppUser.tap(row);
        ConfDetailActivity page = (ConfDetailActivity) AppUser.open(ConfDetailActivity.class);
        TextView subject = page.findViewById(R.id.conf_subject);
        assertEquals("Planning sync", AppUser.await(() -> subject.getText().length() == 0 ? null : subject.getText().toString()));

        AppUser.tap(page.findViewById(R.id.conf_QR_code));
        Intent shown = AppUser.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ActivityController<QRCodeActivity> qr = Robolectric.buildActivity(QRCodeActivity.class, shown).setup();
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.get().findViewById(R.id.conf_qr_code_img)).getDrawable()).getBitmap();
        assertEquals(link, ScanUtil.decodeWithBitmap(qr.get(), code, null)[0].getOriginalValue());
        qr.pause().stop().destroy(); // back on the details

        AppUser.tap(page.findViewById(R.id.conf_btn_one));
        Intent meeting = AppUser.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(InMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
    }
}
