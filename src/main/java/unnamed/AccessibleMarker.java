/*
 * Marker interface that adds no members to those inherited from BaseListener.
 */
package unnamed;

public interface AccessibleMarker extends BaseListener {
}
