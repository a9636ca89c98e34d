/*
 * BaseHandler subclass adding no behaviour, only a no-argument constructor.
 */
package unnamed;

class DefaultHandlerImpl extends BaseHandler {
    public DefaultHandlerImpl() {
    }
}
