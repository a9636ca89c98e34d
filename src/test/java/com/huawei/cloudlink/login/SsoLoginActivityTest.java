package com.huawei.cloudlink.login;

import static com.huawei.contact.AppUser.await;
import static com.huawei.contact.AppUser.idle;
import static com.huawei.contact.AppUser.open;
import static com.huawei.contact.AppUser.tap;
import static com.huawei.contact.AppUser.text;
import static com.huawei.contact.AppUser.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.launcher.FirstLoginActivity;
import com.huawei.cloudlink.launcher.LauncherActivity;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;

/**
 * Single sign-on from the first-login page. A domain without single sign-on and an address
 * that is no e-mail are refused; the company domain and a company e-mail open the identity
 * provider in the browser, whose link back signs in (a wrong code is refused). A WeCom link asks
 * the WeCom app, which refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoLoginActivityTest {
    private static final String DOMAIN = "standin-corp.example";

    @Test
    public void ssoByDomainAndEmailSignsInThroughTheBrowsersLinkBackAndWeComRefuses() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        Dialog privacy = await(ShadowDialog::getLatestDialog);
        privacy.findViewById(R.id.hwmconf_privacyalert_agree).performClick();
        tap(first.findViewById(R.id.hwmconf_welcome_login_sso_btn));
        SsoLoginActivity sso = (SsoLoginActivity) open(SsoLoginActivity.class);

        EditText domain = sso.findViewById(R.id.hwmconf_domain_name_input);
        domain.setText("nowhere.example");
        tap(sso.findViewById(R.id.hwmconf_domain_sso_login_btn));
        String notFound = sso.getString(R.string.hwmconf_sso_login_domain_no_found);
        assertEquals(notFound, await(() -> notFound.equals(toast()) ? notFound : null));

        domain.setText(DOMAIN);
        tap(sso.findViewById(R.id.hwmconf_domain_sso_login_btn));
        assertBrowserOpensIdentityProvider(app, sso);

        tap(sso.findViewById(R.id.hwmconf_switch_to_email));
        EditText email = sso.findViewById(R.id.hwmconf_enterprise_email_input);
        email.setText("carol");
        tap(sso.findViewById(R.id.hwmconf_email_sso_login_btn));
        String notEmail = sso.getString(R.string.hwmconf_sso_login_email_fault);
        assertEquals(notEmail, await(() -> notEmail.equals(toast()) ? notEmail : null));
        email.setText("carol@" + DOMAIN);
        tap(sso.findViewById(R.id.hwmconf_email_sso_login_btn));
        assertBrowserOpensIdentityProvider(app, sso);

        // The WeCom app is asked for a code and refuses.
        linkBack("cloudlink://welinksoftclient/page/link?page=joinConfByWeCom&domain=" + DOMAIN
            + "&conf_id=98765&enter_code=1234");
        Robolectric.buildActivity(FirstLoginActivity.class).setup();
        String weComFailed = sso.getString(R.string.hwmconf_wxwork_login_failed);
        assertEquals(weComFailed, await(() -> weComFailed.equals(toast()) ? weComFailed : null));

        // The identity provider sends the browser back with its code; a wrong one is refused.
        String code = NativeSdkStandIn.get().ssoCode(DOMAIN);
        linkBack("cloudlink://welinksoftclient/h5page?page=ssoLogin&domain=" + DOMAIN + "&code=x" + code);
        String expired = sso.getString(R.string.hwmconf_login_info_expired);
        assertNotNull(await(() -> ShadowDialog.getLatestDialog() == null ? null
            : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), expired)));
        linkBack("cloudlink://welinksoftclient/h5page?page=ssoLogin&domain=" + DOMAIN + "&code=" + code);
        open(HomePageActivity.class);
        assertEquals("carol", NativeSDK.getLoginApi().getLoginStateInfo().getAccount());
    }

    /** The app shows the provider's address to confirm; confirming opens it in the browser. */
    private static void assertBrowserOpensIdentityProvider(Application app, SsoLoginActivity sso)
        throws InterruptedException {
        String confirm = sso.getString(R.string.hwmconf_custom_dialog_confirm_fixed);
        Dialog check = await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && text(latest.getWindow().getDecorView(), confirm) != null
                ? latest : null;
        });
        text(check.getWindow().getDecorView(), confirm).performClick();
        Intent browser = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());
        assertEquals("/sso/" + DOMAIN + "/authorize", browser.getData().getPath());
    }

    /** The link comes back to the app from outside, as the browser or WeCom opens it. */
    private static void linkBack(String link) throws InterruptedException {
        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        idle(500);
    }
}
