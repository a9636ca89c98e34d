/*
 * Adapts a java.util.function predicate over clipboard items to the androidx Predicate interface
 * by passing each test call straight to it.
 */
package unnamed;

import android.content.ClipData;

public final class ClipItemPredicate implements androidx.core.util.Predicate<ClipData.Item> {

    public final java.util.function.Predicate<ClipData.Item> predicate;

    public ClipItemPredicate(java.util.function.Predicate<ClipData.Item> predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(ClipData.Item item) {
        return predicate.test(item);
    }
}
