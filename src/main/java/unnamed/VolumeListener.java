/*
 * Callback for layout position changes and microphone enable changes.
 */
package unnamed;

public interface VolumeListener {
    void onLayoutChanged(int pos);

    void onMicStateChanged(boolean enable);
}
