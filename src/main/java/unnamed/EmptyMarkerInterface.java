package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members of its own. Implementers get only what KMappedMarker defines.
 */
public interface EmptyMarkerInterface extends KMappedMarker {   //标记接口
}
