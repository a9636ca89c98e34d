/*
 * Keeps the label string given at construction and returns it; there is no setter.
 */
package unnamed;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
