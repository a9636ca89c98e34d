/*
 * Holds up to ten numbered integer settings, with a bitmask recording which ids were set. Unset
 * ids fall back to defaults in the typed getters, and merge copies only set values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class Http2Settings {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Bit i set means values[i] holds an assigned value.
     */
    private int settingsMask;

    private final int[] values = new int[10];

    public final int get(int num) { return values[num]; }

    /**
     * Each typed getter checks bit 1<<id. For example, header table size reads index 1 behind mask
     * 2 and defaults to -1, while window size uses index 7 and defaults to 65535.
     */
    public final int headerTableSize() {
        return (settingsMask & 2) != 0 ? values[1] : -1;
    }

    public final int initialWindowSize() {
        return (settingsMask & 128) != 0 ? values[7] : 65535;
    }

    public final int maxConcurrentStreams() {
        return (settingsMask & 16) != 0 ? values[4] : Integer.MAX_VALUE;
    }

    public final int maxFrameSize(int defaultValue) {
        return (settingsMask & 32) != 0 ? values[5] : defaultValue;
    }

    public final boolean isSet(int it) {
        return (settingsMask & (1 << it)) != 0;
    }

    public final void merge(Http2Settings other) {
        Intrinsics.checkNotNullParameter(other, "other");
        for (int i = 0; i < 10; ++i) {
            if (other.isSet(i)) set(i, other.get(i));
        }
    }

    public final Http2Settings set(int it, int value) {
        // Ids outside 0..9 are silently ignored, leaving both the mask and the values unchanged.
        if ((it >= 0) && (it < values.length)) {
            settingsMask |= (1 << it);
            values[it] = value;
        }
        return this;
    }

    public final int size() {
        // Counts set ids from the mask, not non-zero values.
        return Integer.bitCount(settingsMask);
    }
}
