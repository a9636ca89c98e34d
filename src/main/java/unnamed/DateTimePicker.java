/*
 * Shows a dialog anchored to the bottom of the screen, with day, hour and minute wheels plus a
 * year label, and reports the chosen moment to a listener as a string. The constructor turns the
 * given text or millisecond value into a timestamp and builds the dialog views. initCalendars then
 * fills the wheels: the day wheel lists every day from initialDate's year through the year after
 * the selected one, hours run 00 to 23, and minutes step by 15. show applies the stored text or
 * timestamp to selectedCalendar before opening the dialog. On confirm, buildResult reads the
 * wheels' visible labels, not selectedCalendar, and passes the joined string to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.picker.timepicker.PickerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class DateTimePicker implements View.OnClickListener, PickerView.OnSelectListener {
    private Context context;
    private boolean lenient;
    private String dateText;
    private long timestamp;
    /**
     * Set from DateTimeUtils.nextHalfHour; its year becomes the first year of the day list.
     */
    private Date initialDate;
    private boolean resetMinutes;
    /**
     * Holds the requested timestamp only until initCalendars, then initialDate; its year is the
     * origin for both fillDays and countDaysBefore.
     */
    private Calendar baseCalendar;
    /**
     * Updated by wheel selections and by setTime.
     */
    private Calendar selectedCalendar;
    private Dialog dialog;
    private TextView yearView;
    private PickerView dayPicker;
    private PickerView hourPicker;
    private PickerView minutePicker;
    private List dayList;
    private List hourList;
    private List minuteList;
    private DecimalFormat twoDigitFormat;
    private int scrollFlags;
    private OnDateTimeSelectListener listener;
    /**
     * Snapshot of the selected date taken in initCalendars; buildResult overwrites month and day
     * when the today label is chosen.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String result;
    private boolean ready;

    /**
     * Parses the text with DateUtils.parseTimestamp in lenient mode and uses the default time
     * zone. dateText is assigned after the delegated constructor returns, so it is kept even when
     * that constructor leaves the picker not ready.
     */
    public DateTimePicker(Context context, OnDateTimeSelectListener listener, String dateText, boolean resetMinutes) {
        this(context, listener, DateUtils.parseTimestamp(dateText, true), resetMinutes, null);
        this.dateText = dateText;
    }

    /**
     * Parses the text against the pattern yyyy-MM-dd HH:mm in the given zone, which also becomes
     * the zone of both calendars.
     */
    public DateTimePicker(Context context, OnDateTimeSelectListener listener, String dateText, boolean resetMinutes, TimeZone timeZone) {
        this(context, listener, DateTimeUtils.parseTimeMillis(dateText, "yyyy-MM-dd HH:mm", timeZone), resetMinutes, timeZone);
        this.dateText = dateText;
    }

    public DateTimePicker(Context context, OnDateTimeSelectListener listener, long timestamp, boolean resetMinutes, TimeZone timeZone) {
        // The lists and the formatter are created before the guard, so these fields are non-null
        // even after an early return.
        this.dayList = new ArrayList();
        this.hourList = new ArrayList();
        this.minuteList = new ArrayList();
        this.twoDigitFormat = new DecimalFormat("00");
        // bit 0: hours scrollable, bit 1: minutes scrollable
        this.scrollFlags = 1 | 1 << 1;
        // A null context, a null listener or a non-positive timestamp leaves ready false; isReady
        // then makes show and setTime do nothing.
        if (context == null || listener == null || timestamp <= 0) {
            ready = false;
            return;
        }
        this.context = context;
        this.listener = listener;
        if (timeZone == null) {
            baseCalendar = Calendar.getInstance();
            selectedCalendar = Calendar.getInstance();
        } else {
            baseCalendar = Calendar.getInstance(timeZone);
            selectedCalendar = Calendar.getInstance(timeZone);
        }
        baseCalendar.setTimeInMillis(timestamp);
        initialDate = DateTimeUtils.nextHalfHour();
        this.timestamp = timestamp;
        this.resetMinutes = resetMinutes;
        // createDialog must run before initCalendars, because setupPickers writes into the views
        // it looks up.
        createDialog();
        initCalendars();
        ready = true;
    }

    /**
     * Both conditions are needed, since ready is set only after the dialog has been built.
     */
    private boolean isReady() {
        return ready && dialog != null;
    }

    /**
     * month is 1-based while Calendar months are 0-based, so day 0 of Calendar month index month
     * rolls back to the last day of the requested month. For month 2 this lands on the last day of
     * February, 28 or 29.
     */
    private int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 0);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Adds 366 for each year divisible by 4 and 365 for every other year, from baseCalendar's year
     * up to but not including year, and returns 0 when year is not after that start. With a start
     * year not divisible by 4 and year one greater, the result is 365.
     */
    private int countDaysBefore(int year) {
        int day = 0;
        for (int i = baseCalendar.get(Calendar.YEAR); i < year; i++) {
            if (i % 4 == 0) {
                day += 366;
            } else {
                day += 365;
            }
        }
        return day;
    }

    private void initCalendars() {
        // Order matters here: selectedCalendar takes the requested time before baseCalendar is
        // moved to initialDate.
        selectedCalendar.setTimeInMillis(baseCalendar.getTimeInMillis());
        baseCalendar.setTime(initialDate);
        year = selectedCalendar.get(Calendar.YEAR);
        // The stored month is 1-based, matching the labels built in fillDays.
        month = 1 + selectedCalendar.get(Calendar.MONTH);
        day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        minute = selectedCalendar.get(Calendar.MINUTE);
        setupPickers(year, month, day);
    }

    private void setupPickers(int year, int month, int day) {
        int i;
        String date;
        // fillDays and the hour and minute loops append to the lists, so a second call would
        // duplicate entries.
        fillDays(year);
        for (i = 0; i <= 23; i++) {
            hourList.add(twoDigitFormat.format(i));
        }
        // Produces 00, 15, 30 and 45, which is why the minute index below is minute / 15.
        for (i = 0; i < 59; i += 15) {
            minuteList.add(twoDigitFormat.format(i));
        }
        date = String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_data_picker_date_format),
                twoDigitFormat.format(month), twoDigitFormat.format(day));

        Calendar calendar = Calendar.getInstance();
        String todayStr = String.format(Locale.getDefault(), AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_data_picker_date_format), twoDigitFormat.format(calendar.get(Calendar.MONTH) + 1),
                twoDigitFormat.format(calendar.get(Calendar.DAY_OF_MONTH)));

        // Scans until the first label equal to the selected month-day. Every label up to and
        // including that one that matches today's label is replaced with the today string, which
        // onItemSelected cannot parse and buildResult maps back to the current date.
        for (i = 0; i < dayList.size(); i++) {
            if (((String) dayList.get(i)).equals(date)) {
                if (((String) dayList.get(i)).equals(todayStr)) {
                    dayList.set(i, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today));
                }
                // the day list is only shown once the selected date is found in it
                dayPicker.setDataList(dayList);
                // Selects the selected date's position inside the selected year's block of the day list.
                int days = countDaysBefore(year);
                // Worked example: with a start year not divisible by 4 and a selection on day 32
                // of the next year, the index is 365 + 31 = 396.
                dayPicker.setSelected(days + selectedCalendar.get(Calendar.DAY_OF_YEAR) - 1, dialog);
                break;
            } else {
                if (((String) dayList.get(i)).equals(todayStr)) {
                    dayList.set(i, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today));
                }
            }
        }

        // buildResult later reads characters 1 to 4 of this label as the year, so the format must
        // put exactly one character before a four-digit year.
        yearView.setText(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(
                HwmconfStringIds.hwmconf_data_picker_year_format), year));
        hourPicker.setDataList(hourList);
        // Has the same effect as selecting index hour when hour is between 0 and 23.
        for (i = 0; i < 24; i++) {
            if (i == hour) {
                hourPicker.setSelected(i, null);
                break;
            }
        }
        minutePicker.setDataList(minuteList);
        if (resetMinutes) {
            minutePicker.setSelected(0, null);
        } else {
            // Rounds down to the quarter hour; for example, minute 37 gives index 2, the 30 entry.
            minutePicker.setSelected(minute / 15, null);
        }
        updateScrollable();
    }

    /**
     * Appends one month-day label for every day from baseCalendar's year through year + 1, with
     * months 1 to 12 in order.
     */
    private void fillDays(int year) {
        int i;
        int j;
        int k;
        int startYear = baseCalendar.get(Calendar.YEAR);
        for (i = startYear; i < year + 2; i++) {
            for (j = 1; j <= 12; j++) {
                for (k = 1; k <= getDaysInMonth(i, j); k++) {
                    dayList.add(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(
                                    HwmconfStringIds.hwmconf_data_picker_date_format),
                            twoDigitFormat.format(j), twoDigitFormat.format(k)));
                }
            }
        }
    }

    private void createDialog() {
        Window window;
        // The window is pinned to the bottom at full width. The title and confirm views both close
        // the dialog in onClick.
        dialog = new Dialog(context, R.style.hwmconf_data_picker);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hwmconf_comui_picker_time);
        window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        dialog.findViewById(ViewIds3.tv_title).setOnClickListener(this);
        dialog.findViewById(ViewIds3.tv_confirm).setOnClickListener(this);
        yearView = (TextView) dialog.findViewById(ViewIds3.dpv_year);
        dayPicker = (PickerView) dialog.findViewById(ViewIds3.dpv_day);
        dayPicker.setOnSelectListener(this);
        hourPicker = (PickerView) dialog.findViewById(ViewIds3.dpv_hour);
        hourPicker.setOnSelectListener(this);
        minutePicker = (PickerView) dialog.findViewById(ViewIds3.dpv_minute);
        minutePicker.setOnSelectListener(this);
    }

    /**
     * Each wheel scrolls only when it has more than one entry; hours and minutes also need their
     * bit in scrollFlags. At the value 3 both bits pass, so list size alone decides.
     */
    private void updateScrollable() {
        boolean canScroll = false;
        dayPicker.setCanScroll(dayList.size() > 1);
        hourPicker.setCanScroll(hourList.size() > 1 && (scrollFlags & 1) == 1);
        PickerView pickerView = minutePicker;
        if (minuteList.size() > 1 && (scrollFlags & 2) == 2) {
            canScroll = true;
        }
        pickerView.setCanScroll(canScroll);
    }

    /**
     * An empty or today day label is replaced by the current month and day, which also overwrite
     * the month and day fields. Otherwise the first two characters are taken as the month, and the
     * characters from index 3 onward, with non-digits removed, give the day. A label such as 03/15
     * gives 03-15.
     */
    private void buildResult() {
        String day;
        String dataContext = dayPicker.getDataContext();
        if (TextUtils.isEmpty(dataContext)
                || dataContext.equals(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_time_picker_today))) {
            month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            this.day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            day = twoDigitFormat.format(month) + "-" + twoDigitFormat.format(this.day);
        } else {
            day = dayPicker.getDataContext().substring(0, 2) + "-"
                    + Pattern.compile("[^0-9]")
                    .matcher(dayPicker.getDataContext().substring(3))
                    .replaceAll("").trim();
        }
        // Joins the pieces as year-month-day hour:minute, using the hour and minute wheels'
        // visible labels as they are.
        result = yearView.getText().toString().substring(1, 5)
                + "-" + day + " " + hourPicker.getDataContext()
                + ":" + minutePicker.getDataContext();
    }

    /**
     * Only numeric labels are applied; a parse failure, such as on the today label, returns with
     * no change. Each wheel sets its own field of selectedCalendar.
     */
    @Override
    public void onItemSelected(View view, String item, int offset) {
        if (view != null && !TextUtils.isEmpty(item)) {
            int value;
            try {
                value = Integer.parseInt(item);
            } catch (Throwable e) {
                return;
            }
            int id = view.getId();
            if (id == ViewIds3.dpv_day) {
                selectedCalendar.set(Calendar.DAY_OF_MONTH, value);
            } else if (id == ViewIds3.dpv_hour) {
                selectedCalendar.set(Calendar.HOUR_OF_DAY, value);
            } else if (id == ViewIds3.dpv_minute) {
                selectedCalendar.set(Calendar.MINUTE, value);
            }
        }
    }

    /**
     * Only updates selectedCalendar, so the wheels keep their current positions; returns true
     * whenever the picker is ready.
     */
    public boolean setTime(long timestamp) {
        if (!isReady()) {
            return false;
        }
        selectedCalendar.setTimeInMillis(timestamp);
        return true;
    }

    /**
     * Parses with the lenient field; returns false when the picker is not ready or the text is
     * empty.
     */
    public boolean setTime(String time) {
        if (!isReady() || TextUtils.isEmpty(time)) {
            return false;
        }
        return setTime(DateUtils.parseTimestamp(time, lenient));
    }

    /**
     * Prefers the stored text over the numeric timestamp. The dialog opens only when the matching
     * setTime call returns true.
     */
    public void show() {
        if (!isReady()) {
            return;
        }
        if (!TextUtils.isEmpty(dateText)) {
            if (setTime(dateText)) {
                dialog.show();

                return;
            }
            return;
        }else if(setTime(timestamp)){
            dialog.show();
        }

    }

    /**
     * Only the confirm view builds and delivers a result. Any handled click then dismisses the
     * dialog if it is showing, so a title click closes it with no result.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()== ViewIds3.tv_confirm) {
            buildResult();
            if (listener != null) {
                listener.onResult(result);
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    /**
     * Receives the string from buildResult in year-month-day hour:minute form.
     */
    public interface OnDateTimeSelectListener {
        void onResult(String str);
    }
}
