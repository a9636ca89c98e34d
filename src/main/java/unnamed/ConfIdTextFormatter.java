package unnamed;

import android.widget.EditText;

/**
 * Formats a meeting ID while it is typed, in the groups of three that meeting IDs are shown in
 * elsewhere (StringHelper.formatWithSpaces): "123456789" becomes "123 456 789".
 */
public final class ConfIdTextFormatter {
    private ConfIdTextFormatter() {
    }

    /**
     * Called from onTextChanged with its arguments. The field is rewritten only when the grouping
     * differs, so the change this causes ends at the check below. The cursor stays after the same
     * digits it followed.
     */
    public static void format(CharSequence text, EditText editText, int before, int start, int count) {
        if (text == null || editText == null) {
            return;
        }
        String typed = text.toString();
        String formatted = StringHelper.formatWithSpaces(typed.replace(" ", "")).trim();
        if (formatted.equals(typed)) {
            return;
        }
        int end = Math.min(Math.max(start + count, 0), typed.length());
        int digitsBeforeCursor = typed.substring(0, end).replace(" ", "").length();
        int index = 0;
        int digits = 0;
        while (index < formatted.length() && digits < digitsBeforeCursor) {
            if (formatted.charAt(index) != ' ') {
                digits++;
            }
            index++;
        }
        editText.setText(formatted);
        DisplayUtils.setSafeSelection(editText, index);
    }
}
