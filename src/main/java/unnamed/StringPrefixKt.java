/*
 * Returns the first count characters of a string, or the whole string when it is shorter: "hello"
 * with 3 gives "hel", and with 10 gives "hello".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

class StringPrefixKt extends PlaceholderTask {
    public StringPrefixKt() {
    }

    public static String takeFirstChars(String text, int count) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        // A negative count throws IllegalArgumentException; null text already fails the Kotlin
        // not-null check.
        if (count < 0) {
            throw new IllegalArgumentException(("Requested character count " + count + " is less than zero.").toString());
        }
        String substring2 = text.substring(0, MathUtils.minInt(count, text.length()));
        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
        return substring2;
    }
}
