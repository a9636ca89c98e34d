/*
 * Adds nothing to EmptyBaseHelper beyond an explicit no-argument constructor.
 */
package unnamed;

class DefaultMemoryCache extends EmptyBaseHelper {
    public DefaultMemoryCache() {
    }
}
