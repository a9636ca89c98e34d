package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells listeners when casting starts or stops, and when the room device refuses a connection.
 */
public class CastStateManager {
    private final List<CastStateListener> listeners = new ArrayList<>();

    public interface CastStateListener {
        void onDenyConnect();

        void onCastStateChanged(boolean isStart);
    }

    public void unregisterCallback(CastStateListener listener) {
        listeners.remove(listener);
    }
}
