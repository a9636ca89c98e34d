/*
 * Provides two shared marker strings and wraps any value in a ConflatedState, substituting
 * NullSentinel.INSTANCE for null so the state is never built from a raw null.
 */
package unnamed;

public abstract class DeferredStates {
  private static final BracketedString none = new BracketedString("NONE");
  private static final BracketedString pending = new BracketedString("PENDING");

  public static final ValueSetter wrap(Object value) {
     return new ConflatedState(value == null ? NullSentinel.INSTANCE : value);
  }

  public static final BracketedString getNone() {
     return none;
  }

  public static final BracketedString getPending() {
     return pending;
  }
}
