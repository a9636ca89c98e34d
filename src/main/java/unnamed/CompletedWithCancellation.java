/*
 * Holds a result together with a ValueTransform for cancellation in two final public fields.
 * Instances are compared, hashed and printed by both values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {

    public final Object result;

    public final ValueTransform onCancellation;

    public CompletedWithCancellation(Object result, ValueTransform onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompletedWithCancellation)) return false;

        final CompletedWithCancellation other = (CompletedWithCancellation) o;

        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so a null
        // result matches only a null result.
        if (!Intrinsics.areEqual(result, other.result)) return false;
        if (!Intrinsics.areEqual(onCancellation, other.onCancellation)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        Object value = this.result;
        // A null result hashes as 0. For example, a null result with an onCancellation hash of 5
        // gives 0*31+5 = 5.
        int i = value != null ? value.hashCode() : 0;
        final int result = i;
        return result*31 + onCancellation.hashCode();
    }

    @Override
    public String toString() {
        return "CompletedWithCancellation(result=" + result + ", onCancellation=" + onCancellation + ")";
    }
}
