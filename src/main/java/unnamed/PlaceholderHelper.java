/*
 * Package-private class with no state, only a public no-argument constructor.
 */
package unnamed;

class PlaceholderHelper {
    public PlaceholderHelper() {
    }
}
