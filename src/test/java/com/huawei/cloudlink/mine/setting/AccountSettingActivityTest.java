/*
 * Signs in as bob and walks from the Me tab through settings to the account security page. It
 * first checks the bound account's shown name and that the name sits to the right of the unbind
 * label. It then checks that deregistration starts a page whose config model URL carries a nonce
 * and the deregister action. Confirming the unbind must show the success toast and clear the
 * stored name. Finally, permission management must open with a permission URL while the
 * new-feature tip stays gone.
 */
package com.huawei.cloudlink.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.launcher.perms.PermissionManagementActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmclink.webview.model.GHConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PrivateSdkApi;

/**
 * Account security opens the deregistration page with a nonce, unbinds the bound WeChat account and
 * opens the permissions page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingActivityTest {

    @Test
    public void deregisterOpensPortalPageAndWeChatIsUnbound() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "bob", "Bob@2024");
        ((TabLayout) home.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppUser.tap(home.findViewById(R.id.hwmconf_mine_settings));
        Activity settings = AppUser.open(MineSettingActivity.class);
        AppUser.tap(settings.findViewById(R.id.hwmconf_minesetting_account_security));
        Activity security = AppUser.open(AccountSettingActivity.class);
        View weChatName = security.findViewById(R.id.hwmconf_minesettingaccountsecurity_wechat_name);
        assertEquals("bob-wx", ((TextView) weChatName).getText().toString());
        // The bound account's name stands apart from "Unbind WeChat", not run into it.
        View unbind = AppUser.text(security.getWindow().getDecorView(),
            security.getString(R.string.hwmconf_account_security_unbind_wechat));
        // Window locations give each view's left edge in index 0, and the name must start past the
        // label's right edge; a label at x 40 and 200 wide needs the name's x above 240.
        int[] nameAt = new int[2];
        int[] unbindAt = new int[2];
        weChatName.getLocationInWindow(nameAt);
        unbind.getLocationInWindow(unbindAt);
        assertTrue(nameAt[0] > unbindAt[0] + unbind.getWidth());

        AppUser.tap(security.findViewById(R.id.hwmconf_minesettingaccountsecurity_deregister_account));
        // Started activities are taken from the queue until one carries a config_model extra; each
        // other intent is consumed and yields null, so await keeps polling.
        Intent page = AppUser.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started == null || !started.hasExtra("config_model") ? null : started;
        });
        String url = ((GHConfigModel) page.getSerializableExtra("config_model")).getRequestURL();
        // The URL is the assertion message, so a failing check shows what was built.
        assertTrue(url, url.contains("nonce") && url.contains("user_deregisterAccount"));

        AppUser.tap(security.findViewById(R.id.hwmconf_minesettingaccountsecurity_unbind_wechat));
        // The unbind tap shows a confirm dialog, and its sure button is found by its text inside
        // that dialog's window.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppUser.tap(AppUser.text(confirm.getWindow().getDecorView(), security.getString(R.string.hwmconf_mine_sure)));
        String done = security.getString(R.string.hwmconf_account_security_unbind_wechat_success);
        // The toast is polled until it equals the success text, so an earlier toast cannot pass
        // the check.
        assertEquals(done, AppUser.await(() -> done.equals(AppUser.toast()) ? done : null));
        // After success, the private login state must hold an empty name, not null and not the old
        // one.
        assertEquals("", PrivateSdkApi.getLoginApi().getLoginPrivateStateInfo2().getWeChatName());

        AppUser.tap(security.findViewById(R.id.hwmconf_minesettingaccountsecurity_permission_management));
        assertTrue(AppUser.open(PermissionManagementActivity.class).getIntent().getStringExtra("requestUrl").contains("permission"));
        // The tip beside permission management is checked as gone after that row has been tapped.
        assertEquals(View.GONE,
            security.findViewById(R.id.hwmconf_minesetting_permission_management_new_feature_tip).getVisibility());
    }
}
