package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A function that reports how many parameters it accepts.
 */
public interface Continuation2 extends Function0 {
    /**
     * Returns the arity of this function.
     */
    int getArity();
}
