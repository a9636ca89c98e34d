package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppStateHolder;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;

/**
 * J16: the user signs in, sets her room's guest password on the create page (too short a one is
 * refused) and starts an instant meeting; it exists on the server under its subject and the
 * in-meeting screen opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateConfActivityTest {

    @Test
    public void startCreatesTheMeetingAndOpensIt() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_create_btn));
        CreateConfActivity page = (CreateConfActivity) AppUser.open(CreateConfActivity.class);
        // The page shows the user's meeting rooms once the SDK has answered; start waits for them.
        TextView resource = page.findViewById(HwmconfResourceIds2.hwmconf_tv_conf_selected_resource);
        assertEquals(page.getString(HwmconfStringIds.hwmconf_free_personal_conf_resources),
            AppUser.await(() -> resource.getText().length() == 0 ? null : resource.getText().toString()));
        // The personal room's guest password, on its own page: three digits are too few, four are kept.
        View pwd = page.findViewById(HwmconfResourceIds2.conf_create_pwd_setting_page);
        assertFalse(pwd.isShown());
        AppUser.tap(page.findViewById(HwmconfResourceIds2.hwmconf_guest_password_setting));
        assertTrue(pwd.isShown());
        EditText input = pwd.findViewById(HwmconfResourceIds.hwmconf_password_input);
        input.setText("123");
        AppUser.tap(pwd.findViewById(HwmconfResourceIds2.conf_btn_one));
        Dialog refused = AppUser.await(ShadowDialog::getLatestDialog);
        assertNotNull(AppUser.text(refused.getWindow().getDecorView(), page.getString(HwmconfStringIds.hwmconf_password_is_empty)));
        refused.dismiss();
        input.setText("1234");
        AppUser.tap(pwd.findViewById(HwmconfResourceIds2.conf_btn_one));
        assertEquals(page.getString(HwmconfStringIds.hwmconf_change_guest_pwd_success), AppUser.await(AppUser::toast));
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        Intent meeting = AppUser.open(InMeetingActivity.class).getIntent();
        assertEquals(AppStateHolder.ACTION_CREATE_CONF, meeting.getAction());
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        String subject = meeting.getStringExtra("subject");
        assertEquals(subject, NativeSDK.getConfStateApi().getMeetingInfo().getConfSubject());
        boolean listed = false;
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            listed |= subject.equals(item.getConfSubject());
        }
        assertTrue(subject, listed);
    }
}
