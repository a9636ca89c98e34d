/*
 * LOW halves, NORMAL keeps and HIGH raises by half whatever value a caller scales.
 */
package unnamed;

/**
 * 不同优先级的乘数
 */
public enum PriorityMultiplier {
    LOW(0.5f),

    NORMAL(1f),

    HIGH(1.5f);

    private final float multiplier;

    PriorityMultiplier(float multiplier) {
        this.multiplier = multiplier;
    }

    public float getMultiplier() {
        return multiplier;
    }
}
