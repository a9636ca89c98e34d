package unnamed;

/**
 * Works out which layers the large view shows (DisplayLayerController) and tells the listener
 * when they change.
 */
public interface DisplayStrategy {
    void setListener(ConfEventListener4 listener);

    /**
     * Forgets the last computed layers, so the next event reports a change.
     */
    void clearLastMode();

    void onFactorEvent(DisplayLayerController.UpdateEvent type, Object obj);
}
