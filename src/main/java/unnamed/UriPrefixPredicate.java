/*
 * Predicate holding a prefix string. test casts its argument to Uri, so a non-null argument of any
 * other type throws ClassCastException, and then defers to IntentSanitizer.Builder.n.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPrefixPredicate implements Predicate {
    public final String prefix;

    public UriPrefixPredicate(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean test(Object value) {
        return IntentSanitizer.Builder.n(this.prefix, (Uri) value);
    }
}
