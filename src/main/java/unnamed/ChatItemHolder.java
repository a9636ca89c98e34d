package unnamed;

import android.widget.TextView;

/**
 * Views of a chat list row that every row kind has; a date row holds only its text.
 */
public class ChatItemHolder {
    public TextView primaryText;
}
