// Stand-in for the car kit's event-change registry (the car kit is a host these machines lack):
// the app registers no event, so a change reaches nobody; clear drops the registrations on stop.
package hicar.remote.binder;

import android.os.Bundle;

public class EventChangeManager {
    private static final EventChangeManager INSTANCE = new EventChangeManager();

    public static EventChangeManager getInstance() {
        return INSTANCE;
    }

    public void onEventChange(Bundle extras) {
    }

    public void clear() {
    }
}
