/*
 * Label implementation whose getLabel always returns null.
 */
package unnamed;

class NullLabelImpl extends LabelBase {
    @Override
    public String getLabel() {
        return null;
    }
}
