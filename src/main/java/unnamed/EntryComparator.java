/*
 * Orders StringTriple entries by their first string, putting null entries last, "@" before
 * everything else and "#" after everything else.
 */
package unnamed;

import java.util.Comparator;

public class EntryComparator implements Comparator {
    public int compareEntries(StringTriple a, StringTriple b) {
        if (a == null && b == null) {
            return 0;
        }

        if (a == null) {
            return 1;
        }

        if (b == null) {
            return -1;
        }

        // Equal keys are checked before the special cases, so two "@" entries compare as 0.
        if (a.first.equals(b.first)) {
            return 0;
        }

        // '@' sorts first, '#' sorts last
        if (a.first.equals("@") || b.first.equals("#")) {
            return -1;
        } else if (a.first.equals("#") || b.first.equals("@")) {
            return 1;
        }

        // This is plain case-sensitive String order, so "B" sorts before "a".
        return a.first.compareTo(b.first);
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments are cast, so anything other than a StringTriple throws
        // ClassCastException.
        return compareEntries((StringTriple) a, (StringTriple) b);
    }
}
