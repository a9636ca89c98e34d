package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.huawei.CloudLink.R;

import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;

/**
 * A monthly recurring meeting on a day past the month's first week that some months lack, booked on a device whose
 * day differs from UTC's: the details show the start picked and count the meetings that the booking page counts. A class
 * of its own, so the app starts once in its process, as on a device (a second start in one process skips the SDK's set-up
 * and the router opens no page).
 */
@RunWith(RobolectricTestRunner.class)
public class BookMonthlyConfTest {
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void monthlyMeetingOnADayPastTheFirstWeek() throws Exception {
        // The start (the next half hour) falls on the day before or after its UTC day.
        TimeZone.setDefault(TimeZone.getTimeZone(ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(30).getHour() < 12
            ? "Etc/GMT+12" : "Etc/GMT-12"));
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
        // The start's month's last day, which shorter months lack, or the 25th beside a start from the 28th on (the page
        // counts a day and another moved to it in a short month apart).
        Calendar start = Calendar.getInstance();
        start.add(Calendar.MINUTE, 30);
        String day = start.get(Calendar.DAY_OF_MONTH) >= 28 ? "25" : String.valueOf(start.getActualMaximum(Calendar.DAY_OF_MONTH));
        TextView cell = AppUser.text(page.getWindow().getDecorView(), day);
        assertTrue(cell != null && cell.getGlobalVisibleRect(new Rect()));
        AppUser.tap(cell);
        assertTrue(result.getText().toString().contains(day));
        AppUser.tap(AppUser.text(page.getWindow().getDecorView(), page.getString(R.string.hwmconf_confirm)));
        String count = ((TextView) page.findViewById(R.id.conf_cycle_end_by_date)).getText().toString().replaceAll(".*\\D", "");
        String startText = ((TextView) page.findViewById(R.id.conf_selected_start_time)).getText().toString();
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        ConfDetailActivity detail = (ConfDetailActivity) AppUser.open(ConfDetailActivity.class);
        TextView days = detail.findViewById(R.id.conf_cycle_cycle_date);
        assertTrue(AppUser.await(() -> days.getText().toString().contains(day) ? days : null) != null);
        assertEquals(detail.getString(R.string.hwmconf_recurring_remaining_meetings, count),
            ((TextView) detail.findViewById(R.id.conf_cycle_cycle_num)).getText().toString());
        assertEquals(startText, ((TextView) detail.findViewById(R.id.conf_start_date)).getText().toString().substring(0, 5) + " "
            + ((TextView) detail.findViewById(R.id.conf_start_time)).getText());
    }
}
