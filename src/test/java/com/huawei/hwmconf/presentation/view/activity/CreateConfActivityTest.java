package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmconf.presentation.view.component.ConfCreate;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;
import standin.sdk.Participant;
import unnamed.AppStateHolder;
import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;

/**
 * The user signs in, sets her room's guest password on the create page (too short a one is
 * refused) and starts an instant meeting on the room, for enterprise users only, who wait in its waiting room
 * muted; it exists on the server under its subject and the in-meeting screen opens with it. A random-ID meeting
 * takes the guest password set on the page.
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
        // On her personal meeting ID, the room's guest password, on its own page: three digits are too few, four are kept.
        pick(page, HwmconfResourceIds2.hwmconf_meeting_id, "99100001");
        View pwd = page.findViewById(HwmconfResourceIds2.conf_create_pwd_setting_page);
        assertFalse(pwd.isShown());
        AppUser.tap(page.findViewById(HwmconfResourceIds2.set_conf_pwd_layout));
        assertTrue(pwd.isShown());
        ((CompoundButton) pwd.findViewById(HwmconfResourceIds.hwmconf_open_password)).setChecked(true);
        EditText input = pwd.findViewById(HwmconfResourceIds.hwmconf_password_input);
        input.setText("123");
        AppUser.tap(pwd.findViewById(HwmconfResourceIds2.conf_btn_one));
        Dialog refused = AppUser.await(ShadowDialog::getLatestDialog);
        // The refusal shows its words (the dialog's empty icon once squeezed it to a blank strip).
        assertTrue(AppUser.text(refused.getWindow().getDecorView(), page.getString(HwmconfStringIds.hwmconf_password_is_empty)).getWidth() > 0);
        refused.dismiss();
        input.setText("1234");
        AppUser.tap(pwd.findViewById(HwmconfResourceIds2.conf_btn_one));
        assertEquals(page.getString(HwmconfStringIds.hwmconf_change_guest_pwd_success), AppUser.await(AppUser::toast));
        // Only enterprise users (the choice threw), through the waiting room, personal clients muted as they join.
        pick(page, R.id.hwmconf_participants_allowed, page.getString(HwmconfStringIds.hwmconf_enterprise_user));
        AppUser.tap(page.findViewById(R.id.hwmconf_enable_waiting_room_switch));
        AppUser.tap(page.findViewById(R.id.hwmconf_auto_mute));
        View autoMute = shadowOf(page.getApplication()).getLatestPopupWindow().getContentView();
        autoMute.findViewById(R.id.hwmconf_personal_client_switch).setPressed(true);
        AppUser.tap(autoMute.findViewById(R.id.hwmconf_personal_client_switch));
        AppUser.tap(autoMute.findViewById(R.id.hwmconf_auto_mute_menu_close_button));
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
        // The meeting runs on the room: Bob, of her corporation, joins with the room's password and waits muted; Pete, of none, is refused.
        assertEquals("99100001", NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        Participant bob = NativeSdkStandIn.get().join("99100001", "1234", "Bob");
        assertTrue(bob.isMuted());
        assertEquals(4, bob.getRole());
        assertEquals("CMS_CONF_ONLY_ALLOW_USER_IN_ORG", assertThrows(IllegalArgumentException.class,
            () -> NativeSdkStandIn.get().join("99100001", "1234", "Pete Personal")).getMessage());
        // She leaves, as the in-meeting screen's leave does (the client stays in it from one test to the next).
        AtomicBoolean left = new AtomicBoolean();
        NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
            @Override
            public void onFailed(SDKERR error) {
            }

            @Override
            public void onSuccess(Void data) {
                left.set(true);
            }
        });
        assertTrue(AppUser.await(() -> left.get() ? left : null) != null);
    }

    @Test
    public void guestPasswordSetOnThePageIsTheMeetingsPassword() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_create_btn));
        CreateConfActivity page = (CreateConfActivity) AppUser.open(CreateConfActivity.class);
        TextView resource = page.findViewById(HwmconfResourceIds2.hwmconf_tv_conf_selected_resource);
        AppUser.await(() -> resource.getText().length() == 0 ? null : resource);
        // A room link with an escaped character is shown as it is.
        ConfCreate form = page.findViewById(HwmconfResourceIds2.conf_create_page);
        form.setMeetingIdTxt("99100001", 5, "https://127.0.0.1/r%2F1");
        assertTrue(((TextView) form.findViewById(HwmconfResourceIds2.conf_selected_meeting_id)).getText().toString().endsWith(":https://127.0.0.1/r%2F1"));
        // A random-ID meeting: the guest password row opens its dialog.
        pick(page, HwmconfResourceIds2.hwmconf_meeting_id, page.getString(HwmconfStringIds.hwmconf_random_id_conf_pwd));
        View guestPwd = page.findViewById(HwmconfResourceIds2.hwmconf_guest_password_setting);
        assertTrue(guestPwd.isShown());
        AppUser.tap(guestPwd);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(HwmconfResourceIds2.edit_dialog_edit_text_layout)).setText("24680");
        AppUser.tap(AppUser.text(dialog, page.getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str)));
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        AppUser.open(InMeetingActivity.class);
        assertNotNull(NativeSdkStandIn.get().join(NativeSDK.getConfStateApi().getMeetingInfo().getConfId(), "24680", "Bob"));
    }

    /** Taps a row that opens a list (the meeting ID, who may join) and picks this item from it. */
    private static void pick(CreateConfActivity page, int row, String text) throws InterruptedException {
        AppUser.tap(page.findViewById(row));
        View item = AppUser.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        AppUser.tap(item);
    }
}
