/*
 * Builds the list of duration steps only when show is called, so setLevel and setName take effect
 * only if called before it. Each label is formatted from hours and minutes, and the picker's
 * chosen index maps back to its minutes.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The meeting-duration picker: durations in 15-minute steps up to the longest one allowed
 * (setLevel; 24 hours while none is set), opening on the selected duration. The picked duration
 * goes to the Kind listener in minutes.
 */
public class RequestConfig {
    private static final int STEP_MINUTES = 15;

    private static final int DEFAULT_MAX_MINUTES = 24 * 60;

    public interface Kind {
        void onPick(int minutes);
    }

    private final Context context;

    private final Kind kind;

    private final int selectedMinutes;

    private int maxMinutes = DEFAULT_MAX_MINUTES;

    private String title = "";

    public RequestConfig(Context context, Kind kind, int selectedMinutes) {
        this.context = context;
        this.kind = kind;
        this.selectedMinutes = selectedMinutes;
    }

    public void setLevel(int maxMinutes) {
        // Values under one step are ignored, which keeps at least the 15-minute entry in the list.
        // A maximum off the step grid ends at the step below it, for example 100 gives 90 as the
        // last entry.
        if (maxMinutes >= STEP_MINUTES) {
            this.maxMinutes = maxMinutes;
        }
    }

    public void setName(String title) {
        this.title = title;
    }

    public void show() {
        List<String> labels = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        int selectedIndex = 0;
        for (int minutes = STEP_MINUTES; minutes <= maxMinutes; minutes += STEP_MINUTES) {
            // The selected index ends on the last step not above the selected duration: with 50
            // selected, steps 15, 30 and 45 pass, giving index 2. Below 15 it stays 0.
            if (minutes <= selectedMinutes) {
                selectedIndex = values.size();
            }
            values.add(minutes);
            labels.add(format(minutes));
        }
        SingleColumnPickerDialog dialog = new SingleColumnPickerDialog(context, labels, selectedIndex,
            (text, index) -> {
                // An index outside the list, or a missing listener, drops the pick.
                if (kind != null && index >= 0 && index < values.size()) {
                    kind.onPick(values.get(index));
                }
            });
        dialog.setTitle(title);
        dialog.show();
    }

    private String format(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        Locale locale = Locale.getDefault();
        // For example, 45 uses the minutes-only format, 120 the whole-hours format with 2, and 90
        // the hours-and-minutes format with 1 and 30.
        if (hours == 0) {
            return String.format(locale, context.getString(HwmconfStringIds.hwmconf_duration_format_two), rest);
        }
        if (rest == 0) {
            return String.format(locale, context.getString(HwmconfStringIds.hwmconf_duration_format_three), hours);
        }
        return String.format(locale, context.getString(HwmconfStringIds.hwmconf_duration_format_one), hours, rest);
    }
}
