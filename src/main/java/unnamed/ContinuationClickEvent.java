package unnamed;

import android.content.Context;

/**
 * Posted when the in-meeting entry for continuing the meeting on the peer device is tapped, with
 * the context of the component that was tapped.
 */
public class ContinuationClickEvent {
    private final Context context;

    public ContinuationClickEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
