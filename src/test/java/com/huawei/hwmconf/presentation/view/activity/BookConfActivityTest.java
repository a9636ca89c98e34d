package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;

/**
 * J17: from the home page the signed-in user schedules meetings, with a subject and a guest password
 * of her own (typed in its dialog), and with the default subject.
 */
@RunWith(RobolectricTestRunner.class)
public class BookConfActivityTest {

    @Test
    public void scheduleFromTheHomePage() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        book(home, "Weekly review", "246810");
        book(home, "", null); // no subject typed: the page's default, which names the user
        ConfListItem typed = null;
        ConfListItem named = null;
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            typed = "Weekly review".equals(item.getConfSubject()) ? item : typed;
            named = item.getConfSubject().contains("Alice") ? item : named;
        }
        assertEquals(60 * 60, typed.getEndTime() - typed.getStartTime());
        assertEquals("246810", typed.getGuestPwd());
        assertTrue(named != null);
    }

    /** Taps schedule on the home page, types the subject (and a guest password in its dialog) and books. */
    private static void book(HomePageActivity home, String subject, String guestPwd) throws InterruptedException {
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_schedule));
        BookConfActivity page = (BookConfActivity) AppUser.open(BookConfActivity.class);
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_input_edittext)).setText(subject);
        if (guestPwd != null) {
            AppUser.tap(page.findViewById(HwmconfResourceIds2.hwmconf_guest_password_setting));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(HwmconfResourceIds2.edit_dialog_edit_text_layout)).setText(guestPwd);
            AppUser.tap(AppUser.text(dialog, page.getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str)));
        }
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        assertTrue(AppUser.await(() -> page.isFinishing() ? page : null) != null);
    }
}
