/*
 * A label source with no label: getLabel returns null and isVisible is always false.
 */
package unnamed;

class EmptyLabelSource implements LabelSource {
    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
