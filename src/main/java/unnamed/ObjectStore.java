/*
 * Declares slot-indexed object storage: put values, read by slot and class, and clear.
 */
package unnamed;

public interface ObjectStore {
    void clearAll();
    void clearSlot(int i);
    Object getValue(int i, Class cls);
    Object getValueOrDefault(int i, Class cls);
    void putValue(Object obj);
}
