package com.huawei.cloudlink.launcher;

import static com.huawei.contact.AppUser.await;
import static com.huawei.contact.AppUser.open;
import static com.huawei.contact.AppUser.toast;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;

/**
 * WeCom: the launcher hands a WeCom join link to the home page, which hands it on to the WeCom
 * sign-in; the WeCom app is asked for a code and refuses. A link with the portal's nonce signs in and
 * joins its meeting.
 */
@RunWith(RobolectricTestRunner.class)
public class WeComLinkTest {

    @Test
    public void weComLinkGoesFromTheHomePageToTheWeComAppWhichRefuses() throws InterruptedException {
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        Dialog privacy = await(ShadowDialog::getLatestDialog);
        privacy.findViewById(R.id.hwmconf_privacyalert_agree).performClick();
        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
            "cloudlink://welinksoftclient/h5page?page=joinConfByWeCom&domain=standin-corp.example&conf_id=98765"))).setup();
        open(HomePageActivity.class);
        Robolectric.buildActivity(FirstLoginActivity.class).setup();
        String weComFailed = first.getString(R.string.hwmconf_wxwork_login_failed);
        assertEquals(weComFailed, await(() -> weComFailed.equals(toast()) ? weComFailed : null));

        // With the portal's nonce the link signs Alice in and joins the meeting of its ID and enter code.
        String[] meeting = NativeSdkStandIn.get().book("bob", "Planning", "alice", 0).split("/");
        String confId = meeting[meeting.length - 2];
        String nonce = NativeSdkStandIn.get().portalNonce("alice");
        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
            "cloudlink://welinksoftclient/h5page?page=joinConfByWeCom&domain=standin-corp.example&conf_id=" + confId
            + "&enter_code=" + meeting[meeting.length - 1] + "&nonce=" + nonce))).setup();
        open(HomePageActivity.class);
        assertEquals(confId, await(() -> NativeSDK.getConfMgrApi().isInConf()
            ? NativeSDK.getConfStateApi().getMeetingInfo().getConfId() : null));
    }
}
