/*
 * Holder whose key is the single COMPANION, a CoroutineContext.Key that is passed to the base
 * constructor, plus a public mutable enabled flag.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DefaultStateHolder extends StateHolderBase {

  public static final DefaultStateHolder.Companion COMPANION = new DefaultStateHolder.Companion((sm1)null);
  public boolean enabled;

  public DefaultStateHolder() {
    super(COMPANION);
  }

  public static final class Companion implements CoroutineContext.Key {

    private Companion() {
    }

    public Companion(sm1 marker) {
      this();
    }
  }
}
