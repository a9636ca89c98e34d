/*
 * A static entry point that forwards each call unchanged to PublisherFlowHelper, FlowSourceHelper
 * or FlowKtBase. The first four methods create a MessageIterable from a Publisher, an Iterator, a
 * supplier plus transform, or a single value plus transform. The others turn one MessageIterable
 * into another, a List, an Iterable, a string or its first value. The class keeps no state, and
 * its private constructor stops instances being made.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class FlowKt extends FlowKtBase {
    /**
     * Returns a raw MessageIterable, so the element type T is not carried into the caller's result
     * type.
     */
    public static final <T> MessageIterable publisherToFlow(Publisher<? extends T> publisher) {
        return PublisherFlowHelper.publisherToFlow(publisher);
    }

    public static final <T> MessageIterable iteratorToFlow(Iterator<? extends T> iterator) {
        return FlowSourceHelper.iteratorToFlow(iterator);
    }

    public static final <T> MessageIterable flowFromSource(ValueSupplier<? extends T> valueSupplier, ValueTransform<? super T, Boolean> valueTransform) {
        return FlowSourceHelper.flowFromSource(valueSupplier, valueTransform);
    }

    public static final <T> MessageIterable flowOfValue(T t, ValueTransform<? super T, Boolean> valueTransform) {
        return FlowSourceHelper.flowOfValue(t, valueTransform);
    }

    public static final <T> Iterable<T> asIterable(MessageIterable<T> messageIterable) {
        return FlowKtBase.asIterable(messageIterable);
    }

    public static final <T> MessageIterable<T> takeFlow(MessageIterable<? extends T> messageIterable, int i) {
        return FlowKtBase.takeFlow(messageIterable, i);
    }

    public static final <T> T firstValue(MessageIterable<? extends T> messageIterable) {
        // The cast is unchecked, so a wrong T only shows up where the caller uses the value.
        return (T) FlowKtBase.firstValue(messageIterable);
    }

    /**
     * Every argument is passed through unchanged, including i2 and obj.
     */
    public static final <T> String joinToString(MessageIterable<? extends T> messageIterable, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, ValueTransform<? super T, ? extends CharSequence> valueTransform, int i2, Object obj) {
        return FlowKtBase.joinToString(messageIterable, charSequence, charSequence2, charSequence3, i, charSequence4, valueTransform, i2, obj);
    }

    public static final <T, R> MessageIterable<R> mapFlow(MessageIterable<? extends T> messageIterable, ValueTransform<? super T, ? extends R> valueTransform) {
        return FlowKtBase.mapFlow(messageIterable, valueTransform);
    }

    public static final <T> MessageIterable<T> filterFlow(MessageIterable<? extends T> messageIterable, ValueTransform<? super T, Boolean> valueTransform) {
        return FlowKtBase.filterFlow(messageIterable, valueTransform);
    }

    public static final <T> List<T> toList(MessageIterable<? extends T> messageIterable) {
        return FlowKtBase.toList(messageIterable);
    }

    private FlowKt() {        super();    }
}
