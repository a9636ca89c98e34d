// Stand-in for the car kit's dispatcher of event results to the request that asked for them.
package sdk.internal.core.capability.event;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class EventResultDispatcher {
    private static final EventResultDispatcher INSTANCE = new EventResultDispatcher();

    private final Map<String, Consumer<Bundle>> pending = new ConcurrentHashMap<>();

    public static EventResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String serializedId, Bundle extras) {
        Consumer<Bundle> request = pending.remove(serializedId);
        if (request != null) {
            request.accept(extras);
        }
    }
}
