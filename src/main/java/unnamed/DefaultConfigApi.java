/*
 * Package-private DefaultHandlerImpl subclass that adds nothing but an empty public constructor.
 */
package unnamed;

class DefaultConfigApi extends DefaultHandlerImpl {
    public DefaultConfigApi() {
    }
}
