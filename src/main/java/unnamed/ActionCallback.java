package unnamed;

/**
 * Clicks on a navigation bar: the back area and the confirm text or image on the right.
 */
public interface ActionCallback {
    void onConfirm();

    void onBack();
}
