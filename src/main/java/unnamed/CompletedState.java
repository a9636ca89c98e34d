/*
 * Immutable record of a finished operation: its result plus an optional cancel handler,
 * cancellation transform, idempotent-resume value and cancel cause. The masked constructor and
 * copy$default let callers leave out arguments through bit flags, and copy builds a modified
 * instance. invokeHandlers passes the stored callbacks, together with a given cause, to a
 * CancellableContinuationHost. equals, hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class CompletedState {
    public final Object result;

    public final CancelHandler cancelHandler;

    public final ValueTransform onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    // Bits of mask select which trailing arguments fall back to null.
    public CompletedState(Object result, CancelHandler cancelHandler, ValueTransform onCancellation, Object idempotentResume, Throwable cancelCause, int mask,
            DefaultConstructorMarker marker) {
        // Bit 1 is not checked here, so result always comes from the argument. Example: mask 6
        // (bits 2 and 4) gives a null cancelHandler and onCancellation, while the other three
        // fields keep their arguments.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume,
                (mask & 16) != 0 ? null : cancelCause);
    }

    public CompletedState(Object result, CancelHandler cancelHandler, ValueTransform onCancellation, Object idempotentResume,
            Throwable cancelCause) {
        super();
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // Bits of mask select which arguments are taken from the source instead.
    public static CompletedState copy$default(CompletedState source, Object result, CancelHandler cancelHandler, ValueTransform onCancellation,
            Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
        // Example: mask 17 (bits 1 and 16) keeps result and cancelCause from source and takes the
        // other three fields from the arguments.
        if ((mask & 1) != 0) {
            result = source.result;
        }

        if ((mask & 2) != 0) {
            cancelHandler = source.cancelHandler;
        }

        if ((mask & 4) != 0) {
            onCancellation = source.onCancellation;
        }

        if ((mask & 8) != 0) {
            idempotentResume = source.idempotentResume;
        }

        if ((mask & 16) != 0) {
            cancelCause = source.cancelCause;
        }

        // Builds a new instance and leaves source unchanged.
        return source.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    public final boolean hasCancelCause() {
        // The field is final, so this answer never changes for a given instance.
        return this.cancelCause != null;
    }

    public final void invokeHandlers(CancellableContinuationHost cancelHandlerCause, Throwable cause) {
        CancelHandler handler = this.cancelHandler;
        // The handler runs before onCancellation, both receive the same cause, and any that is
        // null is skipped.
        if (handler != null) {
            cancelHandlerCause.callCancelHandler(handler, cause);
        }

        ValueTransform cancellation = this.onCancellation;
        if (cancellation != null) {
            cancelHandlerCause.callOnCancellation(cancellation, cause);
        }

    }

    public final CompletedState copy(Object result, CancelHandler cancelHandler, ValueTransform onCancellation,
            Object idempotentResume, Throwable cancelCause) {
        return new CompletedState(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompletedState)) {
            return false;
        } else {
            CompletedState that = (CompletedState)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields
            // are compared by value.
            if (!Intrinsics.areEqual(this.result, that.result)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cancelHandler, that.cancelHandler)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.idempotentResume, that.idempotentResume)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cancelCause, that.cancelCause);
            }
        }
    }

    @Override
    public int hashCode() {
        int causeHash = 0;
        Object field = this.result;
        int resultHash = field != null ? field.hashCode() : 0;
        field = this.cancelHandler;
        int handlerHash = field != null ? field.hashCode() : 0;
        Object next = this.onCancellation;
        int cancellationHash = next != null ? next.hashCode() : 0;
        next = this.idempotentResume;
        int resumeHash = next != null ? next.hashCode() : 0;
        next = this.cancelCause;
        if (next != null) {
            causeHash = next.hashCode();
        }

        // A 31-based combination in field order, where null fields contribute 0. If only result is
        // set and its hash is 1, the value is 31⁴ = 923521.
        return (((resultHash * 31 + handlerHash) * 31 + cancellationHash) * 31 + resumeHash) * 31 + causeHash;
    }

    @Override
    public String toString() {
        // The printed label is CompletedContinuation, not the class name.
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
