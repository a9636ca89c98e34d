/*
 * Static helpers over java.util.regex. They wrap a successful find or full match in
 * MatchResultImpl, give match and group spans through MathUtils.pairOf, and OR flag values
 * together. Each public method calls one private twin.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public abstract class RegexExtensionsKt {
    public static final p14 groupRange(MatchResult matchResult, int i) {
        return toGroupRange(matchResult, i);
    }

    /**
     * Returns null when nothing matches from index i onward. Matcher.find(int) resets the matcher
     * first and throws IndexOutOfBoundsException for an index out of range.
     */
    private static final StepChain findFrom(Matcher matcher, int i, CharSequence charSequence) {
        return !matcher.find(i) ? null : new MatchResultImpl(matcher, charSequence);
    }

    private static final StepChain matchWhole(Matcher matcher, CharSequence charSequence) {
        return !matcher.matches() ? null : new MatchResultImpl(matcher, charSequence);
    }

    private static final p14 toRange(MatchResult matchResult) {
        return MathUtils.pairOf(matchResult.start(), matchResult.end());
    }

    private static final p14 toGroupRange(MatchResult matchResult, int i) {
        // start(i) and end(i) are -1 for a group that took no part in the match.
        return MathUtils.pairOf(matchResult.start(i), matchResult.end(i));
    }

    /**
     * Empty input gives 0. For example, values 2 and 8 give 10.
     */
    private static final int orFlags(Iterable<? extends FlagValue> iterable) {
        Iterator<? extends FlagValue> iterator = iterable.iterator();
        int i = 0;

        while (iterator.hasNext()) {
            i |= iterator.next().getValue();
        }
        return i;
    }

    public static final int combineFlags(Iterable iterable) {
        return orFlags(iterable);
    }

    public static final StepChain findNextMatch(Matcher matcher, int i, CharSequence charSequence) {
        return findFrom(matcher, i, charSequence);
    }

    public static final StepChain matchEntire(Matcher matcher, CharSequence charSequence) {
        return matchWhole(matcher, charSequence);
    }

    public static final p14 rangeOf(MatchResult matchResult) {
        return toRange(matchResult);
    }
}
