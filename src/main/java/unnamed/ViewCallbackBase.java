/*
 * An attendee-select callback base whose methods do nothing, so subclasses override only what they
 * need.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallbackBase implements AttendeeSelectCallback {
    public void bindView(View view, int position) {
    }

    @Override
    public void onItemSelected(String tag, int position) {
        // do nothing
    }
}
