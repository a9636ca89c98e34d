/*
 * Process-wide holder of listener objects. addListener ignores a listener already present
 * according to equals, and access to the list is synchronized on the list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObserverRegistry {
    private static ObserverRegistry instance;
    private final List listeners = new ArrayList();

    public static synchronized ObserverRegistry getInstance() {
        ObserverRegistry mainViewModelWrapper;
        synchronized (ObserverRegistry.class) {
            if (instance == null) {
                instance = new ObserverRegistry();
            }
            mainViewModelWrapper = instance;
        }
        return mainViewModelWrapper;
    }

    public void addListener(Object listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }
}
