package unnamed;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * alert dialog stack
 */
public class DialogStack {

    /**
     * Shared by all instances. The queue keeps insertion order, so dismissTop dismisses the
     * earliest pushed dialog.
     */
    private static Queue<ConfProgressDialog> dialogQueue =
            new LinkedBlockingQueue<>();

    public DialogStack() {
    }

    /**
     * push dialog
     *
     * @param dialog dialog
     */
    public static void push(ConfProgressDialog dialog) {
        // LinkedBlockingQueue rejects null, so pushing null throws NullPointerException.
        dialogQueue.add(dialog);
    }

    /**
     * dismiss top
     */
    public static void dismissTop() {
        // Does nothing on an empty queue.
        if (!dialogQueue.isEmpty()) {
            ConfProgressDialog dialog = dialogQueue.remove();
            dialog.dismiss();
        }
    }

    /**
     * dialog queue size
     * @return size
     */
    public static int size() {
        return dialogQueue.size();
    }

    /**
     * remove dialog from list
     * @param dialog dialog
     */
    public static void remove(ConfProgressDialog dialog) {
        dialogQueue.remove(dialog);
    }
}
