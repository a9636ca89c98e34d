package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.CloudLink.R;

import com.huawei.cloudlink.HomePageActivity;
import com.huawei.contact.AppUser;
import com.huawei.hwmcommonui.ui.popup.picker.timepicker.PickerView;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.ConfListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.sdk.NativeSdkStandIn;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;

/**
 * From the home page the signed-in user schedules meetings, with a subject and a guest password
 * of her own (typed in its dialog), in her zone, recorded from its start, and with the default subject and no guest password
 * (the page warns, and its OK books); a recurring one's start is confirmed on its picker, its
 * details count the meetings of its cycle and show the weekday saved on its repeat page; one meeting of it
 * edited on its own keeps the join type it is saved with; a start scrolled past December 31 is in the next year.
 */
@RunWith(RobolectricTestRunner.class)
public class BookConfActivityTest {

    @Test
    public void scheduleFromTheHomePage() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        book(home, "Weekly review", "246810", true);
        book(home, "", null, false); // no subject typed: the page's default, which names the user
        ConfListItem typed = null;
        ConfListItem named = null;
        for (ConfListItem item : NativeSDK.getConfMgrApi().getConfListInfo()) {
            typed = "Weekly review".equals(item.getConfSubject()) ? item : typed;
            named = item.getConfSubject().contains("Alice") ? item : named;
        }
        assertEquals(60 * 60, typed.getEndTime() - typed.getStartTime());
        assertEquals("246810", typed.getGuestPwd());
        // The meeting keeps the zone it was booked in (the edit page shows its start in it).
        ConfDetail[] detail = new ConfDetail[1];
        NativeSDK.getConfMgrApi().queryConfInfo(typed.getConfId(), new SdkCallback<ConfDetail>() {
            @Override
            public void onSuccess(ConfDetail result) {
                detail[0] = result;
            }

            @Override
            public void onFailed(SDKERR error) {
            }
        });
        TimeZoneUtil zones = TimeZoneUtil.getInstance();
        assertEquals(String.valueOf(zones.getZoneNumericId(zones.getDefaultZoneIndex())),
            AppUser.await(() -> detail[0]).getTimeZone());
        assertTrue(named != null);
        // Set to record automatically, it records once it begins, as Bob joins it.
        assertTrue(NativeSdkStandIn.get().join(typed.getConfId(), "246810", "Bob").isRecorded());
    }

    @Test
    public void recurringMeetingDetailsCountItsMeetings() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_schedule));
        BookConfActivity page = (BookConfActivity) AppUser.open(BookConfActivity.class);
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_input_edittext)).setText("Weekly standup");
        AppUser.tap(page.findViewById(R.id.conf_set_start_time_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        AppUser.tap(picker.findViewById(R.id.tv_confirm));
        assertFalse(picker.isShowing());
        AppUser.tap(page.findViewById(R.id.hwmconf_cycle_meeting_switch));
        // The repeat page saves the weekday picked there beside the start's own.
        AppUser.tap(page.findViewById(R.id.conf_repeat_meeting_layout));
        String preset = ((TextView) page.findViewById(R.id.conf_cycle_display_result)).getText().toString();
        String day = page.getString(preset.contains(page.getString(R.string.hwmconf_monday))
            ? R.string.hwmconf_tuesday : R.string.hwmconf_monday);
        TextView cell = AppUser.text(page.getWindow().getDecorView(), day);
        assertEquals(1, cell.getLineCount()); // the weekday's name whole in its cell
        AppUser.tap(cell);
        AppUser.tap(AppUser.text(page.getWindow().getDecorView(), page.getString(R.string.hwmconf_confirm)));
        // The page counts the meetings of the cycle ("... Recurring number sum: N"); the details count those to come.
        String count = ((TextView) page.findViewById(R.id.conf_cycle_end_by_date)).getText().toString().replaceAll(".*\\D", "");
        AppUser.tap(page.findViewById(HwmconfResourceIds2.conf_btn_one));
        ConfDetailActivity detail = (ConfDetailActivity) AppUser.open(ConfDetailActivity.class);
        TextView remaining = detail.findViewById(R.id.conf_cycle_cycle_num);
        assertEquals(detail.getString(R.string.hwmconf_recurring_remaining_meetings, count),
            AppUser.await(() -> remaining.getText().length() == 0 ? null : remaining.getText().toString()));
        assertTrue(((TextView) detail.findViewById(R.id.conf_cycle_cycle_date)).getText().toString()
            .contains(day));
        assertTrue(detail.findViewById(R.id.conf_cycle_view).getHeight() > 0);
        // Its first meeting edited on its own (the page threw on its join type) keeps the join type saved.
        EditConfActivity edit = editFirstMeeting(detail);
        AppUser.tap(edit.findViewById(R.id.hwmconf_participants_allowed));
        View company = AppUser.text(shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView(),
            edit.getString(R.string.hwmconf_conf_only_allow_in_company));
        while (!company.hasOnClickListeners()) {
            company = (View) company.getParent();
        }
        AppUser.tap(company);
        AppUser.tap(edit.findViewById(HwmconfResourceIds2.conf_btn_one));
        assertTrue(AppUser.await(() -> edit.isFinishing() ? edit : null) != null);
        TextView allowed = editFirstMeeting(detail).findViewById(R.id.conf_participant_type);
        String inCompany = detail.getString(R.string.hwmconf_enterprise_user);
        assertTrue(AppUser.await(() -> inCompany.contentEquals(allowed.getText()) ? allowed : null) != null);
    }

    @Test
    public void startPickerScrolledPastDecemberShowsTheNextYear() throws Exception {
        HomePageActivity home = AppUser.signIn(AppUser.startServer(), "alice", "Alice@2024");
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_schedule));
        BookConfActivity page = (BookConfActivity) AppUser.open(BookConfActivity.class);
        AppUser.tap(page.findViewById(R.id.conf_set_start_time_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        TextView year = picker.findViewById(R.id.dpv_year);
        int thisYear = Integer.parseInt(year.getText().toString().trim());
        // The finger drags the days up one at a time, a frame drawn after each, past December 31.
        PickerView days = picker.findViewById(R.id.dpv_day);
        Canvas frame = new Canvas(Bitmap.createBitmap(days.getWidth(), days.getHeight(), Bitmap.Config.ARGB_8888));
        float y = days.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        boolean newYear = false;
        for (int i = 1; i < 400 && !(newYear && days.getDataContext().equals("01-02")); i++) {
            y -= days.getHeight() / 5f;
            days.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 10, y, 0));
            days.draw(frame);
            newYear |= days.getDataContext().equals("01-01");
        }
        days.dispatchTouchEvent(MotionEvent.obtain(down, down + 7000, MotionEvent.ACTION_UP, 10, y, 0));
        AppUser.idle(300);
        String nextYear = page.getString(R.string.hwmconf_data_picker_year_format, thisYear + 1);
        assertEquals(nextYear, year.getText().toString());
        AppUser.tap(picker.findViewById(R.id.tv_confirm));
        // Opened again, the picker starts on that day of the next year.
        AppUser.tap(page.findViewById(R.id.conf_set_start_time_layout));
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(nextYear, ((TextView) again.findViewById(R.id.dpv_year)).getText().toString());
        assertEquals("01-02", ((PickerView) again.findViewById(R.id.dpv_day)).getDataContext());
    }

    /** Opens the edit page of a recurring meeting's first meeting from its details' menu ("edit this meeting"). */
    private static EditConfActivity editFirstMeeting(ConfDetailActivity detail) throws InterruptedException {
        AppUser.tap(detail.findViewById(R.id.navigation_sure_img));
        View menu = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewWithTag("EDIT_SUB_CONF").performClick();
        return (EditConfActivity) AppUser.open(EditConfActivity.class);
    }

    /** Taps schedule on the home page, types the subject (and a guest password in its dialog), may set it to record, and books. */
    private static void book(HomePageActivity home, String subject, String guestPwd, boolean autoRecord) throws InterruptedException {
        AppUser.tap(home.findViewById(HwmconfResourceIds.hwmconf_conflist_conf_schedule));
        BookConfActivity page = (BookConfActivity) AppUser.open(BookConfActivity.class);
        ((EditText) page.findViewById(HwmconfResourceIds2.conf_input_edittext)).setText(subject);
        if (autoRecord) {
            AppUser.tap(page.findViewById(R.id.hwmconf_advanced_settings));
            AppUser.tap(page.findViewById(R.id.hwmconf_conf_auto_record_switch));
            AppUser.tap(page.findViewById(R.id.navigation_back));
        }
        if (guestPwd != null) {
            AppUser.tap(page.findViewById(HwmconfResourceIds2.hwmconf_guest_password_setting));
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) dialog.findViewById(HwmconfResourceIds2.edit_dialog_edit_text_layout)).setText(guestPwd);
            AppUser.tap(AppUser.text(dialog, page.getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str)));
        } else {
            AppUser.tap(page.findViewById(HwmconfResourceIds2.hwmconf_guest_password));
            ShadowDialog.reset();
        }
        page.findViewById(HwmconfResourceIds2.conf_btn_one).performClick();
        if (guestPwd == null) {
            AppUser.await(ShadowDialog::getLatestDialog).findViewById(R.id.hwmconf_dialog_button_right).performClick();
        }
        assertTrue(AppUser.await(() -> page.isFinishing() ? page : null) != null);
    }
}
