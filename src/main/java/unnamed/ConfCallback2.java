/*
 * Callback set for conference end, join, status, mute and recording events.
 */
package unnamed;

public interface ConfCallback2 {

    void onConfEnded();

    void onConfStatus(String param1, int param2, int param3);

    void onConfJoined();

    void onMuteChanged();

    void onRecordingChanged();
}
