/*
 * Callback that reports progress as a percentage, together with a count measured against a total.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int percent, long count, long total);
}
