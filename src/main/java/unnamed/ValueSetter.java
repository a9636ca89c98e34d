package unnamed;

public interface ValueSetter extends ValueHolder {
    /**
     * Write side of the holder; the value is an untyped Object.
     */
    void setValue(Object value);
}
