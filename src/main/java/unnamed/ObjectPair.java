/*
 * Mutable holder of two untyped values, built empty with both fields null or filled through the
 * two-argument constructor.
 */
package unnamed;

public class ObjectPair {
    private Object first;
    private Object second;

    public ObjectPair() {
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public void setFirst(Object first) {
        this.first = first;
    }

    public void setSecond(Object second) {
        this.second = second;
    }

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
