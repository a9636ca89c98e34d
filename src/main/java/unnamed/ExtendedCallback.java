/*
 * Marker interface adding no members of its own to BaseListener.
 */
package unnamed;

public interface ExtendedCallback extends BaseListener {
}
