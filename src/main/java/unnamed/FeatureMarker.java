/*
 * Declares no members beyond BaseMarker and serves only to tag a type.
 */
package unnamed;

public interface FeatureMarker extends BaseMarker {

}
