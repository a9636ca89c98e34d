/*
 * Checks the login-setting and server-setting pages by view position and state. The first test
 * checks that the title bar holds its back arrow and text and sits above the content. It then
 * fills in the server address and port, turns the proxy on, expects a refusal while the proxy
 * address is empty, saves a full proxy, and reopens the page to see it restored. The second test
 * types a letter into the port and expects it to be dropped. top reads a view's y in its window,
 * and inside checks vertical containment; both depend on layout having run.
 */
package com.huawei.cloudlink.login.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.huawei.CloudLink.R;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A proxy set in the server setting: refused without its address, then saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingActivityTest {

    @Test
    public void proxySwitchShowsAndProxyIsSavedAfterMissingAddressIsRefused() throws Exception {
        LoginSettingActivity loginSetting = Robolectric.buildActivity(LoginSettingActivity.class).setup().get();
        // The title bar holds its back control and title; the page starts below it.
        View bar = loginSetting.findViewById(R.id.navigation_back_container);
        assertTrue(inside(bar, loginSetting.findViewById(R.id.navigation_back)));
        assertTrue(inside(bar, loginSetting.findViewById(R.id.navigatin_back_txt)));
        // The first child of the content frame must start at or below the bar's bottom edge, so no
        // page content lies under the bar.
        assertTrue(top(((ViewGroup) loginSetting.findViewById(android.R.id.content)).getChildAt(0))
            >= top(bar) + bar.getHeight());
        AppUser.tap(loginSetting.findViewById(R.id.hwmconf_loginsetting_server_setting_btn));
        Activity setting = AppUser.open(ServerSettingActivity.class);
        EditText address = setting.findViewById(R.id.hwmconf_serversetting_server_address_input);
        address.requestFocus();
        address.setText("127.0.0.1");
        // Lets posted UI work run before the clear control's visibility and Save's position are
        // checked.
        AppUser.idle(300);
        // Typing shows the address's clear control beside it, which leaves Save in the window.
        View save = setting.findViewById(R.id.hwmconf_serversetting_save_btn);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.hwmconf_serversetting_server_address_input_clean).getVisibility());
        // Save must have a height and its bottom must fall within the decor view's height, so it
        // is still in the window.
        assertTrue(save.getHeight() > 0 && top(save) + save.getHeight() <= setting.getWindow().getDecorView().getHeight());
        ((EditText) setting.findViewById(R.id.hwmconf_serversetting_server_port_input)).setText("8443");
        View proxySwitch = setting.findViewById(R.id.proxy_server);
        assertEquals(View.VISIBLE, proxySwitch.getVisibility());
        // Tapping the switch must reveal the proxy fields below.
        AppUser.tap(proxySwitch);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.proxy_server_setting_layout).getVisibility());

        // Saving with the proxy on but its address empty must be refused with the empty-address
        // toast.
        AppUser.tap(setting.findViewById(R.id.hwmconf_serversetting_save_btn));
        String empty = setting.getString(R.string.hwmconf_proxy_server_address_empty);
        assertEquals(empty, AppUser.await(() -> empty.equals(AppUser.toast()) ? empty : null));

        ((EditText) setting.findViewById(R.id.proxy_server_address_edit)).setText("proxy.example.test");
        ((EditText) setting.findViewById(R.id.proxy_server_port_edit)).setText("3128");
        AppUser.tap(setting.findViewById(R.id.hwmconf_serversetting_save_btn));
        AppUser.idle(1000);

        // A fresh activity has to read the settings back, so the switch state and field texts
        // prove the proxy was saved and not just held by the first page.
        Activity again = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        AppUser.idle(1000);
        assertTrue(again.findViewById(R.id.proxy_server).isSelected());
        assertEquals("proxy.example.test",
            ((EditText) again.findViewById(R.id.proxy_server_address_edit)).getText().toString());
        assertEquals("3128", ((EditText) again.findViewById(R.id.proxy_server_port_edit)).getText().toString());
    }

    @Test
    public void portThatRefusesALetterHidesItsClearControl() {
        Activity setting = Robolectric.buildActivity(ServerSettingActivity.class).setup().get();
        EditText port = setting.findViewById(R.id.hwmconf_serversetting_server_port_input);
        port.requestFocus();
        port.setText("a");
        // The letter is dropped and the field stays empty, so the port's clear control must stay
        // gone.
        assertEquals("", port.getText().toString());
        assertEquals(View.GONE, setting.findViewById(R.id.hwmconf_serversetting_server_port_input_clean).getVisibility());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Index 1 holds the y coordinate; x is not used.
        return at[1];
    }

    private static boolean inside(View outer, View inner) {
        // True only for a laid-out inner view with non-zero size whose top and bottom both fall
        // within the outer view's vertical span; x is not checked. For example, an outer view at y
        // 0 and 56 high holds an inner view at y 8 and 40 high, since 8 + 40 = 48 ≤ 56.
        return inner.getHeight() > 0 && inner.getWidth() > 0 && top(inner) >= top(outer)
            && top(inner) + inner.getHeight() <= top(outer) + outer.getHeight();
    }
}
