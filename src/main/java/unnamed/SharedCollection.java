/*
 * Joins a raw Collection with Kotlin's KMappedMarker, marking implementers as Kotlin-mapped
 * collections.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

public interface SharedCollection extends Collection, KMappedMarker {
}
