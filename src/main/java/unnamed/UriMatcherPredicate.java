/*
 * Exposes a UriMatcher as an androidx Predicate over Uri by passing the matcher and each value to
 * a UriMatcherCompat helper.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate<Uri> {
  public final UriMatcher matcher;

  public UriMatcherPredicate(UriMatcher matcher) {
    this.matcher = matcher;
  }

  @Override
  public final boolean test(Uri value) {
    return UriMatcherCompat.a(matcher, value);
  }
}
