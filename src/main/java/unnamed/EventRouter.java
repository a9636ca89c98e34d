/*
 * Merges the lists from any number of ResultProvider instances into one list, and is itself a
 * ResultProvider, so one router can be added to another.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the results of every registered provider, in the order they were added.
 */
public class EventRouter implements ResultProvider {
    private final List<ResultProvider> listeners = new ArrayList<>();

    public synchronized void addListener(ResultProvider listener) {
        // A null provider is dropped rather than stored, so getResults never calls through a null
        // entry.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Synchronized with addListener, so a provider added during a merge waits until the merge
     * ends, and a fresh list is returned each time.
     */
    @Override
    public synchronized List getResults() {
        List results = new ArrayList();
        for (ResultProvider listener : listeners) {
            List part = listener.getResults();
            // A provider may return null when it has nothing, and that provider is then skipped.
            if (part != null) {
                results.addAll(part);
            }
        }
        return results;
    }
}
