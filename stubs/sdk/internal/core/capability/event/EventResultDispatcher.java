// Stand-in for the car kit's dispatcher of event results to the request that asked for them; the
// app makes no such request, so a result reaches nobody.
package sdk.internal.core.capability.event;

import android.os.Bundle;

public class EventResultDispatcher {
    private static final EventResultDispatcher INSTANCE = new EventResultDispatcher();

    public static EventResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String serializedId, Bundle extras) {
    }
}
