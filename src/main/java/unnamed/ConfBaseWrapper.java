package unnamed;

/**
 * Adds nothing to ConfJoinPresenter; it only forwards the feature marker.
 */
public class ConfBaseWrapper extends ConfJoinPresenter {
    public ConfBaseWrapper(FeatureMarker featureMarker) {
        super(featureMarker);
    }
}
