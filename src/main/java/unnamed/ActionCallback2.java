/*
 * Callback that receives actions (view, tray type, message id) and a completion signal.
 */
package unnamed;

public interface ActionCallback2 {
    void onAction(MeetingView3 view, int trayType, String msgId);

    void onDone();
}
