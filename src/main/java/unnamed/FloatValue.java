/*
 * Mutable holder for one float, set at construction or later through setValue.
 */
package unnamed;

public final class FloatValue {
    private float value = 0;

    public FloatValue(final float item) {
        setValue(item);
    }

    /**
     * 设置item
     *
     * @param item item
     */
    public void setValue(final float item) {
        this.value = item;
    }
}
