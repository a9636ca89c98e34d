/*
 * Immutable name and label pair, where the name must be non-null and the label may be null.
 */
package unnamed;

public class NamedLabel implements LabeledName {
    private final String name;
    private final String label;

    /**
     * A null name throws IllegalArgumentException before any field is set.
     */
    public NamedLabel(String name, String label) {
        if (name != null) {
            this.name = name;
            this.label = label;
        } else {
            throw new IllegalArgumentException("Name may not be null");
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
