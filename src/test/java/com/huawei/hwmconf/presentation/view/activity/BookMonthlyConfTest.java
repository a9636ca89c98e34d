package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.huawei.CloudLink.R;

import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;

/**
 * J17: a monthly recurring meeting on a day past the month's first week. A class of its own, so the app starts once in
 * its process, as on a device (a second start in one process skips the SDK's set-up and the router opens no page).
 */
@RunWith(RobolectricTestRunner.class)
public class BookMonthlyConfTest {

    @Test
    public void monthlyMeetingOnADayPastTheFirstWeek() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_schedule));
        BookConfActivity page = (BookConfActivity) AppUser.open(BookConfActivity.class);
        AppUser.tap(page.findViewById(R.id.hwmconf_cycle_meeting_switch));
        AppUser.tap(page.findViewById(R.id.conf_repeat_meeting_layout));
        AppUser.tap(page.findViewById(R.id.conf_cycle_time_dimen_layout));
        AppUser.tap((View) AppUser.text(shadowOf(page.getApplication()).getLatestPopupWindow().getContentView(),
            page.getString(R.string.hwmconf_recurring_monthly)).getParent());
        // The month's grid shows its days past the first week, and the user picks one beside the start's own.
        TextView result = page.findViewById(R.id.conf_cycle_display_result);
        String day = result.getText().toString().contains("25") ? "26" : "25";
        TextView cell = AppUser.text(page.getWindow().getDecorView(), day);
        assertTrue(cell != null && cell.getGlobalVisibleRect(new Rect()));
        AppUser.tap(cell);
        assertTrue(result.getText().toString().contains(day));
        AppUser.tap(AppUser.text(page.getWindow().getDecorView(), page.getString(R.string.hwmconf_confirm)));
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        TextView days = ((ConfDetailActivity) AppUser.open(ConfDetailActivity.class)).findViewById(R.id.conf_cycle_cycle_date);
        assertTrue(AppUser.await(() -> days.getText().toString().contains(day) ? days : null) != null);
    }
}
