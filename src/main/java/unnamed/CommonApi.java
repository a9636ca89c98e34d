/*
 * Marker interface that adds no members of its own to Peekable.
 */
package unnamed;

public interface CommonApi extends Peekable {
}
