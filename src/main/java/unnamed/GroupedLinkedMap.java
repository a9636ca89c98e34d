/*
 * Keeps lists of values grouped by key in a circular doubly linked list with a sentinel head, plus
 * a HashMap from key to entry. get moves the key's entry to the front and pops its newest value.
 * put appends a value and links a new key at the back. removeLast scans from the back, returning
 * the first value it finds and unlinking emptied entries. A key's execute() runs when an existing
 * key is passed in again or when removeLast drops it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GroupedLinkedMap
 *
 */
class GroupedLinkedMap {
    /**
     * Sentinel node where head.next is the front and head.prev the back; in an empty map both
     * point to head itself.
     */
    private final LinkedEntry head = new LinkedEntry();

    private final Map keyToEntry = new HashMap();

    private void moveToFront(LinkedEntry entry) {
        // A new entry's prev and next point to itself, so unlinking it first changes nothing.
        removeEntry(entry);
        entry.prev = head;
        entry.next = head.next;
        insertEntry(entry);
    }

    /**
     * Links the entry between head.prev and head, which is the back end that removeLast scans
     * first.
     */
    private void insertToFront(LinkedEntry entry) {
        removeEntry(entry);
        entry.prev = head.prev;
        entry.next = head;
        insertEntry(entry);
    }

    private static void removeEntry(LinkedEntry entry) {
        LinkedEntry next = entry.next;
        LinkedEntry previous = entry.prev;
        previous.next = next;
        next.prev = previous;
    }

    private static void insertEntry(LinkedEntry next) {
        next.next.prev = next;
        next.prev.next = next;
    }

    /**
     * get
     *
     * @param key key
     * @return Object
     */
    public Object get(Action2 key) {
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            // A new key gets an entry with no values, so this call returns null after moving it to
            // the front.
            entry = new LinkedEntry(key);
            keyToEntry.put(key, entry);
        } else {
            key.execute();
        }

        moveToFront(entry);
        return entry.removeLastValue();
    }

    /**
     * put
     *
     * @param key key
     * @param value 值
     */
    public void put(Action2 key, Object value) {
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            insertToFront(entry);

            keyToEntry.put(key, entry);
        } else {
            key.execute();
        }

        entry.add(value);
    }

    /**
     * removeLast
     *
     * @return Object
     */
    public Object removeLast() {
        LinkedEntry last = head.prev;

        while (!last.equals(head)) {
            Object removed = last.removeLastValue();
            if (removed != null) {
                return removed;
            }

            // The entry is empty, so it leaves both the list and the map. last.prev still reaches
            // its old predecessor because removeEntry rewrites only the neighbours' links.
            removeEntry(last);
            keyToEntry.remove(last.key);
            ((Action2) last.key).execute();

            last = last.prev;
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAtLeastOneItem = false;
        LinkedEntry entry = head.next;

        while (!entry.equals(head)) {
            hadAtLeastOneItem = true;
            sb.append('{').append(entry.key).append(':').append(entry.valueCount()).append("}, ");

            entry = entry.next;
        }

        if (hadAtLeastOneItem) {
            // Drops the trailing ", " so that, for example, "GroupedLinkedMap( {a:2}, " closes as
            // "GroupedLinkedMap( {a:2} )".
            sb.delete(sb.length() - 2, sb.length());
        }

        return sb.append(" )").toString();
    }

    private static class LinkedEntry {
        final Object key;
        LinkedEntry prev = this;
        LinkedEntry next = this;
        private List values;

        LinkedEntry() {
            this(null);
        }

        LinkedEntry(Object key) {
            this.key = key;
        }

        public void add(Object value) {
            if (values == null) {
                values = new ArrayList();
            }

            values.add(value);
        }

        public Object removeLastValue() {
            final int valueSize = valueCount();
            return valueSize > 0 ? values.remove(valueSize - 1) : null;
        }

        /**
         * valueCount
         *
         * @return valueCount
         */
        public int valueCount() {
            return values != null ? values.size() : 0;
        }
    }
}
