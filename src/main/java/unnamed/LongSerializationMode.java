/*
 * Converts a Long in one of two ways: DEFAULT keeps it numeric and STRING uses its decimal text,
 * so 42 becomes "42". Both map null to EmptyMarker.INSTANCE.
 */
package unnamed;

public enum LongSerializationMode {
    DEFAULT {
        @Override
        public ConvertedValue serialize(Long l) {
            return l == null ? EmptyMarker.INSTANCE : new PrimitiveValue(l);
        }
    },
    STRING {
        @Override
        public ConvertedValue serialize(Long value) {
            return value == null ? EmptyMarker.INSTANCE : new PrimitiveValue(value.toString());
        }
    };

    public abstract ConvertedValue serialize(Long value);
}
