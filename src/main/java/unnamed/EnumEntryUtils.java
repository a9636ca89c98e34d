/*
 * Wraps an enum constant array, after a null check, in a typed entries list.
 */
package unnamed;

public abstract class EnumEntryUtils {

    public static final TypedList enumEntries(Enum[] entries) {
        NullChecks.checkNotNullParameter(entries, "entries");
        return new EnumEntriesImpl(entries);
    }
}
