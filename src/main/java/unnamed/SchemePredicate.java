/*
 * Tests an object, cast to Uri, against the stored scheme by passing both to
 * IntentSanitizer.Builder.h, and builds and, or and negate through PredicateCombinators. A non-Uri
 * argument throws ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SchemePredicate implements Predicate {
   public final String scheme;

   public SchemePredicate(String scheme) {
      this.scheme = scheme;
   }

   @Override
   public Predicate and(Predicate predicate) {
      return PredicateCombinators.and(this, predicate);
   }

   @Override
   public Predicate negate() {
      return PredicateCombinators.negate(this);
   }

   @Override
   public Predicate or(Predicate predicate) {
      return PredicateCombinators.or(this, predicate);
   }

   @Override
   public final boolean test(Object o) {
      return IntentSanitizer.Builder.h(this.scheme, (Uri)o);
   }
}
