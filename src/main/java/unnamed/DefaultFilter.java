/*
 * Adds nothing to DefaultFileStore and inherits all of its behaviour.
 */
package unnamed;

class DefaultFilter extends DefaultFileStore {
    public DefaultFilter() {
    }
}
