package com.huawei.cloudlink.launcher;

import static com.huawei.contact.AppUser.await;
import static com.huawei.contact.AppUser.open;
import static com.huawei.contact.AppUser.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import unnamed.SiteConfig;

/**
 * WeCom: the launcher hands a WeCom join link to the home page, which hands it on to the WeCom
 * sign-in; the WeCom app is asked for a code and refuses. A link with the portal's nonce signs in and
 * joins its meeting; signed in on another domain, such a link first signs out.
 */
@RunWith(RobolectricTestRunner.class)
public class WeComLinkTest {

    @Test
    public void weComLinkGoesFromTheHomePageToTheWeComAppWhichRefuses() throws Exception {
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

        // She leaves, signs out and signs in by password on the server's domain; a link of the corporation's domain
        // signs her out, then in by its nonce, and joins its meeting.
        AtomicReference<Object> answer = new AtomicReference<>();
        NativeSDK.getEvvoVexApi().leaveConf(into(answer));
        await(answer::get);
        answer.set(null);
        SiteConfig.getLoginApi().refreshAuth(into(answer)); // as the settings' sign-out does
        await(answer::get);
        AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.hwmconf_privacyalert_agree) != null) {
                shown.findViewById(R.id.hwmconf_privacyalert_agree).performClick();
            }
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // The pages the sign-in opened.
        }
        String[] next = NativeSdkStandIn.get().book("bob", "Review", "alice", 0).split("/");
        String nextId = next[next.length - 2];
        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(
            "cloudlink://welinksoftclient/h5page?page=joinConfByWeCom&domain=standin-corp.example&conf_id=" + nextId
            + "&enter_code=" + next[next.length - 1] + "&nonce=" + NativeSdkStandIn.get().portalNonce("alice"))))
            .setup();
        // The launcher opens the home page of the signed-in user, then the one that takes the link.
        open(HomePageActivity.class);
        open(HomePageActivity.class);
        assertEquals(nextId, await(() -> NativeSDK.getConfMgrApi().isInConf()
            ? NativeSDK.getConfStateApi().getMeetingInfo().getConfId() : null));
    }

    private static <T> SdkCallback<T> into(AtomicReference<Object> answer) {
        return new SdkCallback<T>() {
            @Override
            public void onFailed(SDKERR error) {
                answer.set(error);
            }

            @Override
            public void onSuccess(T data) {
                answer.set(data == null ? "done" : data);
            }
        };
    }
}
