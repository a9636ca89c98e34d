/*
 * Predicate over ClipData whose test result comes entirely from IntentSanitizer.Builder.q. The
 * and, negate and or overrides hand this instance to PredicateCombinators, so combined predicates
 * still use that same test.
 */
package unnamed;

import android.content.ClipData;

import androidx.annotation.NonNull;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate<ClipData> {
    @NonNull
    @Override
    public Predicate<ClipData> and(@NonNull Predicate<? super ClipData> predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    @NonNull
    @Override
    public Predicate<ClipData> negate() {
        return PredicateCombinators.negate(this);
    }

    @NonNull
    @Override
    public Predicate<ClipData> or(@NonNull Predicate<? super ClipData> predicate) {
        return PredicateCombinators.or(this, predicate);
    }

    @Override
    public final boolean test(ClipData clipData) {
        return IntentSanitizer.Builder.q(clipData);
    }
}
