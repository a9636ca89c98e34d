/*
 * Chat message holder that exposes an icon view and a title text view as public fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class ItemViewHolder extends ChatMsgHolder {
    public View iconView;
    public TextView titleView;
}
