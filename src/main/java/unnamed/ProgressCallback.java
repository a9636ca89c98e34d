/*
 * Receives one progress report with current, path, content length, id, done and aborted values.
 */
package unnamed;

public interface ProgressCallback {
    public abstract void onEvent(int current, String path, int contentLength, int id, int done, int aborted);
}
