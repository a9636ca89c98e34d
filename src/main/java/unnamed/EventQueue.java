/*
 * Process-wide bounded event buffer: push wraps each object in an EventEntry of type 0 and keeps
 * only the newest 100, and drain hands over the whole list while installing a fresh one. The
 * shared instance sits in EventEntry's static field.
 */
package unnamed;

import java.util.LinkedList;

public class EventQueue {
    public static EventQueue getInstance() {
        return EventEntry.instance;
    }

    private LinkedList events = new LinkedList();

    private void trimSize() {
        // Runs after every single add, so removing one entry is enough to bring the size back to
        // 100.
        if (events.size() > 100) {
            events.removeFirst();
        }
    }

    public synchronized int size() {
        return events.size();
    }

    public synchronized LinkedList drain() {
        LinkedList ret = events;
        events = new LinkedList();
        return ret;
    }

    public synchronized void push(Object event) {
        events.add(new EventEntry(0, event));
        trimSize();
    }

    public static class EventEntry {
        private static final EventQueue instance = new EventQueue();
        public int type;
        public String tag;
        public Object data;

        EventEntry(int type, Object event) {
            this.type = type;
            this.data = event;
        }
    }
}
