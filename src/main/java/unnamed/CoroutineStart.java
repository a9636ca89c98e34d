/*
 * Maps each start mode to the helper that launches a coroutine body, with a Kotlin Continuation
 * that receives the result. Both invoke overloads switch on the mode. DEFAULT, ATOMIC and
 * UNDISPATCHED each call a different helper, and LAZY starts nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public static void isLazy$annotations() {
    }

    /**
     * This is the plain body form. With LAZY the call returns without launching anything.
     */
    public final <T> void invoke(ValueTransform valueTransform, Continuation completion) {
        switch (this) {
            case DEFAULT:
                CoroutineStartKt.startCoroutine(valueTransform, completion);
                break;
            case ATOMIC:
                CoroutineStartKt2.startCoroutine(valueTransform, completion);
                break;
            case UNDISPATCHED:
                CoroutineStarter.startCoroutine(valueTransform, completion);
                break;
            case LAZY:
                break;
        }
    }

    public final boolean isLazy() {
        return this == LAZY;
    }

    /**
     * Dispatches the same way as the other invoke, but also passes r to each helper. The DEFAULT
     * branch goes through an overload that takes extra fixed arguments.
     */
    public final <R, T> void invoke(BinaryInvoker binaryInvoker, R r, Continuation completion) {
        switch (this) {
            case DEFAULT:
                CoroutineStartKt.startCoroutineDefault(binaryInvoker, r, completion, null, 4, null);
                break;
            case ATOMIC:
                CoroutineStartKt2.startCoroutineWithReceiver(binaryInvoker, r, completion);
                break;
            case UNDISPATCHED:
                CoroutineStarter.startCoroutineWithReceiver(binaryInvoker, r, completion);
                break;
            case LAZY:
                break;
        }
    }
}
