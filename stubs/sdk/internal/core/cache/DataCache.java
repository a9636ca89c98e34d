// Stand-in for the car kit's data cache, cleared when the car kit stops; the app keeps nothing in it.
package sdk.internal.core.cache;

public final class DataCache {
    private DataCache() {
    }

    public static void clear() {
    }
}
