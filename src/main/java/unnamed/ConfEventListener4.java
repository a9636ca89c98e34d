package unnamed;

/**
 * Told when the layers of the large view change.
 */
public interface ConfEventListener4 {
    void onDisplayModeChanged(LargeViewDisplayMode preMode, LargeViewDisplayMode curMode);
}
