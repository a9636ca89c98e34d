package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * The date picker of a recurring meeting's end date: it opens on the selected date and offers the
 * days from the start date to one year after it. The picked day keeps the selected time of day.
 */
public class DatePickCallbackHolder {
    private static final long ONE_YEAR_MILLIS = 365L * 24 * 60 * 60 * 1000;

    public interface DatePickListener {
        void onDatePicked(Calendar calendar);
    }

    private final Context context;

    private final DatePickListener listener;

    private final long selectedTime;

    private final Date startDate;

    public DatePickCallbackHolder(Context context, DatePickListener listener, long selectedTime, Date startDate) {
        this.context = context;
        this.listener = listener;
        this.selectedTime = selectedTime;
        this.startDate = startDate;
    }

    public void start() {
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(selectedTime);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.setTimeInMillis(selectedTime);
            picked.set(year, month, dayOfMonth);
            if (listener != null) {
                listener.onDatePicked(picked);
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTime());
            dialog.getDatePicker().setMaxDate(startDate.getTime() + ONE_YEAR_MILLIS);
        }
        dialog.show();
    }
}
