/*
 * Holds two shared marker objects, each a BracketedString with a fixed label.
 */
package unnamed;

public abstract class RetryDecision {

    public static final Object noDecision = new BracketedString("NO_DECISION");

    public static final Object retryAtomic = new BracketedString("RETRY_ATOMIC");

}
