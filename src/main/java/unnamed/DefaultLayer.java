/*
 * BaseLayer subclass that adds nothing beyond an empty public constructor.
 */
package unnamed;

class DefaultLayer extends BaseLayer {
    public DefaultLayer() {}
}
