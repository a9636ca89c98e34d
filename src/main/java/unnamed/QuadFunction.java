/*
 * A listener callback that takes four untyped arguments and returns an untyped result.
 */
package unnamed;

public interface QuadFunction extends BaseListener {

    Object invoke(Object first, Object second, Object third, Object fourth);
}
