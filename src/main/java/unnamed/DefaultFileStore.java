/*
 * Subclasses MapsImpl, adding only an empty public constructor.
 */
package unnamed;

class DefaultFileStore extends MapsImpl {
    public DefaultFileStore() {}
}
