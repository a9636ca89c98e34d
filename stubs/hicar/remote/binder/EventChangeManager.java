// Stand-in for the car kit's event-change registry: listeners keyed by event name get the extras
// of each event-change call; clear drops them when the car kit stops.
package hicar.remote.binder;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class EventChangeManager {
    private static final EventChangeManager INSTANCE = new EventChangeManager();

    private final Map<String, Consumer<Bundle>> listeners = new ConcurrentHashMap<>();

    public static EventChangeManager getInstance() {
        return INSTANCE;
    }

    public void onEventChange(Bundle extras) {
        Consumer<Bundle> listener = extras == null ? null : listeners.get(extras.getString("event", ""));
        if (listener != null) {
            listener.accept(extras);
        }
    }

    public void clear() {
        listeners.clear();
    }
}
