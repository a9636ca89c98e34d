/*
 * Signs in, opens About from the Me tab, and checks that the privacy page and the user-improvement
 * page load server URLs ending in /privacy-statements/1 and /2. In between, it calls the privacy
 * page's WebViewClient with two SSL errors on one certificate made out to 127.0.0.1. The
 * untrusted-issuer error must be let through, and the host-mismatch error must not. The loadedUrl
 * helper finds a page's WebView and polls for its last loaded URL.
 */
package com.huawei.cloudlink.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.launcher.PrivacyActivity;
import com.huawei.cloudlink.launcher.UserImprovePlanActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

import okhttp3.tls.HeldCertificate;

import standin.server.MeetingServerStandIn;

/**
 * About opens the privacy statement and the user-improvement plan that the server publishes, over the
 * server's own certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void legalPagesComeFromTheServer() throws Exception {
        MeetingServerStandIn server = AppUser.startServer();
        HomePageActivity home = AppUser.signIn(server, "alice", "Alice@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_minesetting_about_hwcm));
        Activity about = AppUser.open(AboutActivity.class);
        AppUser.idle(1500);

        AppUser.tap(about.findViewById(R.id.hwmconf_about_privacy_notification));
        Activity privacy = AppUser.open(PrivacyActivity.class);
        assertEquals(server.getBaseUrl() + "/privacy-statements/1", loadedUrl(privacy));
        // The server setting's CA check is off: the page passes over the server's own certificate, whose
        // issuer the device does not trust, but not one made out to another host.
        WebView web = AppUser.find(privacy.getWindow().getDecorView(), WebView.class);
        SslCertificate own = new SslCertificate(
            new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build().certificate());
        // The handler comes from Shadow.newInstanceOf, so its shadow records whether proceed was
        // called, which is what the assertions read.
        SslErrorHandler untrusted = Shadow.newInstanceOf(SslErrorHandler.class);
        shadowOf(web).getWebViewClient().onReceivedSslError(web, untrusted,
            new SslError(SslError.SSL_UNTRUSTED, own, server.getBaseUrl()));
        assertTrue(shadowOf(untrusted).wasProceedCalled());
        SslErrorHandler otherHost = Shadow.newInstanceOf(SslErrorHandler.class);
        // The certificate and URL are the same as before, and only the error kind changes, so the
        // different outcome comes from the error type alone.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, otherHost,
            new SslError(SslError.SSL_IDMISMATCH, own, server.getBaseUrl()));
        assertFalse(shadowOf(otherHost).wasProceedCalled());

        // The improvement plan is opened from the same About activity, which must still answer
        // taps after the privacy page was opened.
        AppUser.tap(about.findViewById(R.id.hwmconf_about_user_improvement_plan));
        assertEquals(server.getBaseUrl() + "/privacy-statements/2",
            loadedUrl(AppUser.open(UserImprovePlanActivity.class)));
    }

    /**
     * Asserts the page holds a WebView, then polls until its shadow reports a loaded URL; the
     * caller compares the result with the expected path.
     */
    private static String loadedUrl(Activity page) throws InterruptedException {
        WebView web = AppUser.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        return AppUser.await(() -> shadowOf(web).getLastLoadedUrl());
    }
}
