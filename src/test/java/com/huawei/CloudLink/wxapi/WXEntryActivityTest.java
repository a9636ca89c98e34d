package com.huawei.CloudLink.wxapi;

import static com.huawei.contact.AppUser.await;
import static com.huawei.contact.AppUser.tap;
import static com.huawei.contact.AppUser.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.launcher.FirstLoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LabelHolder;

/**
 * WeChat login from the first-login page of a phone set to Chinese. Without the WeChat app the
 * user is told so; an answer that is not the WeChat app's closes the callback page; a code that
 * the callback page hands on is refused, as there is no WeChat sign-in server here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WXEntryActivityTest {

    @Test
    public void weChatLoginWithoutTheWeChatAppToldAndItsCodeRefused() throws InterruptedException {
        FirstLoginActivity first = Robolectric.buildActivity(FirstLoginActivity.class).setup().get();
        Dialog privacy = await(ShadowDialog::getLatestDialog);
        privacy.findViewById(R.id.hwmconf_privacyalert_agree).performClick();
        View weChat = first.findViewById(R.id.hwmconf_welcome_login_wechat_btn);
        assertEquals(View.VISIBLE, weChat.getVisibility());
        tap(weChat);
        String absent = first.getString(R.string.hwmconf_share_cloudlink_to_wechat_uninstalled);
        assertEquals(absent, await(() -> absent.equals(toast()) ? absent : null));

        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class,
            new Intent(Intent.ACTION_VIEW).putExtra("_wxapi_command_type", 1)).setup().get();
        assertTrue(callback.isFinishing());

        EventBus.getDefault().post(new LabelHolder("wechat-code"));
        String refused = first.getString(R.string.hwmconf_weixin_login_fail);
        assertEquals(refused, await(() -> refused.equals(toast()) ? refused : null));
    }
}
