package unnamed;

import android.widget.TextView;

/**
 * Binds a text to a view so that screen readers say the same text.
 */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
        view.setContentDescription(text);
    }
}
