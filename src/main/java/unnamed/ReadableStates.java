/*
 * Builds a ReadableState by wrapping the given ValueSetter in a new ReadOnlyState.
 */
package unnamed;

abstract class ReadableStates {
    public static final ReadableState wrap(ValueSetter source) {
        return new ReadOnlyState(source, null);
    }
}
