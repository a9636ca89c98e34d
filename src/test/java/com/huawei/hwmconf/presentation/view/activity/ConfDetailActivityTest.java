package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;

/**
 * A booked meeting's row opens its detail page, which shares its invitation, edits its
 * subject and start and cancels it; cancelling removes it from the server's list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfDetailActivityTest {

    @Test
    public void bookedMeetingIsSharedEditedAndCancelled() throws Exception {
        String link = NativeSdkStandIn.get().book("alice", "Budget planning", "", 0);
        String confId = link.split("/")[5];
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        assertTrue(listed().contains(confId));

        // The row on the home page opens the details; its Join button would join.
        View row = AppUser.await(() -> AppUser.text(home.getWindow().getDecorView(), "Budget planning"));
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppUser.tap(row);
        ConfDetailActivity page = (ConfDetailActivity) AppUser.open(ConfDetailActivity.class);
        TextView subject = page.findViewById(R.id.conf_subject);
        assertEquals("Budget planning", AppUser.await(() -> subject.getText().length() == 0 ? null : subject.getText().toString()));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        menu(page, "SHARE_CONF");
        Dialog share = AppUser.await(ShadowDialog::getLatestDialog);
        assertTrue(button(share.getWindow().getDecorView(), page.getString(R.string.hwmconf_share_cloudlink_invite_email)) != null);
        share.dismiss();

        menu(page, "EDIT_CONF");
        EditConfActivity edit = (EditConfActivity) AppUser.open(EditConfActivity.class);
        ((EditText) edit.findViewById(R.id.conf_input_edittext)).setText("Budget review");
        // The start moves a day on: the picker's day wheel pushed up a row, as a finger does.
        long start = startOf(confId);
        AppUser.tap(edit.findViewById(R.id.conf_set_start_time_layout));
        View days = ShadowDialog.getLatestDialog().findViewById(R.id.dpv_day);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            days.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 100 : 50, 0));
        }
        AppUser.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AppUser.tap(edit.findViewById(R.id.conf_btn_one));
        assertTrue(AppUser.await(() -> edit.isFinishing() ? edit : null) != null);
        assertTrue(subjects().contains("Budget review"));
        assertEquals(1, Math.round((startOf(confId) - start) / 86400.0));

        menu(page, "CANCEL_CONF");
        Dialog confirm = AppUser.await(ShadowDialog::getLatestDialog);
        button(confirm.getWindow().getDecorView(), page.getString(R.string.hwmconf_dialog_confirm_btn_str)).performClick();
        assertTrue(AppUser.await(() -> page.isFinishing() ? page : null) != null);
        assertFalse(listed().contains(confId));
    }

    /** Opens the detail page's menu and picks the item of this type. */
    private static void menu(ConfDetailActivity page, String type) throws InterruptedException {
        ShadowDialog.reset();
        AppUser.tap(page.findViewById(R.id.navigation_sure_img));
        PopupWindow menu = AppUser.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        menu.getContentView().findViewWithTag(type).performClick();
    }

    /** The subjects of the meetings the server lists for the signed-in user. */
    private static List<String> subjects() {
        List<String> subjects = new ArrayList<>();
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            subjects.add(item.getConfSubject());
        }
        return subjects;
    }

    /** The start (in seconds) of the meeting of this ID that the server lists for the signed-in user. */
    private static long startOf(String confId) {
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            if (item.getConfId().equals(confId)) {
                return item.getStartTime();
            }
        }
        return 0;
    }

    /** The ids of the meetings the server lists for the signed-in user. */
    private static List<String> listed() {
        List<String> ids = new ArrayList<>();
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            ids.add(item.getConfId());
        }
        return ids;
    }

    /** The view under root that shows this text, or null. */
    private static View button(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
