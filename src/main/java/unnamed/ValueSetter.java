package unnamed;

public interface ValueSetter extends ReadableState {
    /**
     * Write side of the readable state; the value is an untyped Object.
     */
    void setValue(Object value);
}
