/*
 * Wraps a static check on IntentSanitizer.Builder as an androidx Predicate, returning its boolean
 * result for each ComponentName.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate for testing {@link ComponentName}.
 */
public final class ComponentNamePredicate implements Predicate<ComponentName> {
  @Override
  public final boolean test(ComponentName value) {
    return IntentSanitizer.Builder.a(value);
  }
}
