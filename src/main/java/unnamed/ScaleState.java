/*
 * An abstract scale model that keeps current and target values, a timestamp, an offset and a
 * scale. Subclasses define the range and how pixels convert to values.
 */
package unnamed;

public abstract class ScaleState {
    protected float value = 0;
    protected float target = 0;
    protected long timestamp = 0;

    protected float offset = 0;
    protected float scale = Float.MIN_VALUE;

    protected float pixelWidth = Float.MIN_VALUE;

    public float getValue() {
        return target;
    }

    public float getOffset() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ScaleState setScale(float scale) {
        this.scale = Math.abs(scale);
        // Example: setScale(-2) stores 2 and sets pixelWidth to 125.
        this.pixelWidth = this.scale * 62.5f;
        return this;
    }

    public abstract float getMin();

    public abstract float getRange();

    public abstract float convert(float pixel);

    public abstract boolean isInRange(float v);
}
