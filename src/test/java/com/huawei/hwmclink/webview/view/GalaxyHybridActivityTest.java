package com.huawei.hwmclink.webview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.huawei.hwmclink.webview.model.GHConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GalaxyHybridManager;

/** J52: a hybrid page opens in the web container, with scripts only for the allowed hosts. */
@RunWith(RobolectricTestRunner.class)
public class GalaxyHybridActivityTest {

    private static WebView open(String url) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GalaxyHybridManager.getInstance().openGalaxyHybrid(caller, new GHConfigModel(url));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(GalaxyHybridActivity.class.getName(), intent.getComponent().getClassName());
        GalaxyHybridActivity page = Robolectric.buildActivity(GalaxyHybridActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = find(page.getWindow().getDecorView());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        return webView;
    }

    @Test
    public void allowedPageLoadsWithScripts() {
        assertTrue(open("http://127.0.0.1:8080/help?lang=en").getSettings().getJavaScriptEnabled());
    }

    @Test
    public void otherPageLoadsWithoutScriptsAndHandsOtherSchemesToTheSystem() {
        WebView webView = open("https://example.org/page");
        assertFalse(webView.getSettings().getJavaScriptEnabled());
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:12345"));
        assertEquals("tel:12345", shadowOf(app).getNextStartedActivity().getDataString());
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
